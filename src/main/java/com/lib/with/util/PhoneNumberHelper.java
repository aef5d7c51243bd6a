/*
 * Holds one phone number, taken either from the device's first line or from a given string, and
 * returns it formatted, stripped, raw, hashed or checked as a global number. Both factories lazily
 * create the shared instance and return a new PhoneNumber.
 */
package com.lib.with.util;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

public class PhoneNumberHelper {

    private static PhoneNumberHelper instance;

    private PhoneNumberHelper() {};

    private PhoneNumber newFromContext(Context context) {

        return new PhoneNumber(context);
    }

    private PhoneNumber newFromString(String number) {

        return new PhoneNumber(number);
    }


    public static PhoneNumber getPhoneFromContext(Context context) {

        if(instance == null) {

            instance = new PhoneNumberHelper();
        }

        return instance.newFromContext(context);
    }

    public static PhoneNumber getPhoneFromString(String number) {

        if(instance == null) {

            instance = new PhoneNumberHelper();
        }

        return instance.newFromString(number);
    }

    public class PhoneNumber {


        private String number;


        /**
         * Swaps the +82 country prefix for a leading 0 and removes separators, so "+82
         * 10-0000-0000" becomes "01000000000". When getLine1Number returns null, replace throws,
         * the error is printed and number stays null.
         */
        private PhoneNumber(Context context) {

            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            number = manager.getLine1Number();

            try {
                String nationalCode = "+82";
                number = number.replace(nationalCode, "0");

                number = PhoneNumberUtils.stripSeparators(number);
            } catch(Exception e) {

                e.printStackTrace();
            }
        }

        private PhoneNumber(String number) {

            this.number = number;
        }


        /**
         * A null number yields null here and in getStripped.
         */
        public String getFormatted() {

            if(number != null) {
                return PhoneNumberUtils.formatNumber(number);
            }

            return null;
        }

        public String getStripped() {

            if(number != null) {
                return PhoneNumberUtils.stripSeparators(number);
            }

            return null;

        }

        public String getRawNumber() {

            return number;
        }

        /**
         * Hashes the formatted number through ListUtil; any exception gives an empty string.
         */
        public String getDigest() {

            try {
                return ListUtil.of(getFormatted()).hash();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";

        }


        public boolean isGlobal() {

            return PhoneNumberUtils.isGlobalPhoneNumber(number);
        }
    }
}
