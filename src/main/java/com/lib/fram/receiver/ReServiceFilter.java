package com.lib.fram.receiver;

public class ReServiceFilter {

    public static final String actionReService = "com.lib.fram.receiver.action.RE_SERVICE";

    private ReServiceFilter() {
    }
}
