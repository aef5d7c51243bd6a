package com.lib.fram.receiver;

public abstract class FilterReceiverB extends FilterReceiver {
}
