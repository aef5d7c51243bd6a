/*
 * Reads the network operator name. getOperatorInfo lazily creates the shared helper, which
 * OperatorInfo needs as its enclosing instance; OperatorInfo looks up the TelephonyManager once
 * from the context and asks it for the name on each call.
 */
package com.lib.with.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyHelper {

    private static TelephonyHelper instance;

    private TelephonyHelper(){}

    private OperatorInfo createOperatorInfo(Context context) {
        return new OperatorInfo(context);
    }

    public static OperatorInfo getOperatorInfo(Context context) {
        if (instance == null) instance = new TelephonyHelper();
        return instance.createOperatorInfo(context);
    }

    public class OperatorInfo {

        private TelephonyManager telephonyManager;

        private OperatorInfo(Context context) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        public String getOperatorName() {
            return telephonyManager.getNetworkOperatorName();
        }
    }
}
