/*
 * Pairs an int value with a digit count, taken either from two numbers or from a digit string
 * whose length sets the count. It renders the value with leading zeros and reports the largest
 * value that fits the count. The shared factory is created lazily because PaddedNumber is a
 * non-static inner class.
 */
package com.lib.with.util;

public class PaddedNumberFactory2 {

    private static PaddedNumberFactory2 instance;

    private PaddedNumberFactory2(){}

    private PaddedNumber createPaddedNumber(int numDigits, int value) {
        return new PaddedNumber(numDigits, value);
    }

    private PaddedNumber parsePaddedNumber(String value) {
        return new PaddedNumber(value);
    }

    public static PaddedNumber getPaddedNumber(int numDigits, int value) {
        if (instance == null) instance = new PaddedNumberFactory2();
        return instance.createPaddedNumber(numDigits, value);
    }

    public static PaddedNumber getPaddedNumberFromString(String s) {
        if (instance == null) instance = new PaddedNumberFactory2();
        return instance.parsePaddedNumber(s);
    }

    public class PaddedNumber {

        private int numDigits;
        private int value;

        private
        PaddedNumber(
                int numDigits,
                int value) {
            this.numDigits = numDigits;
            this.value = value;
        }

        /**
         * The count comes from the raw text before parsing, so "007" gives 3 digits and the value
         * 7; if parsing fails, the count stays set and the value stays 0.
         */
        private
        PaddedNumber(String stringValue) {
            try {
                numDigits = stringValue.length();
                value = Integer.parseInt(stringValue);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public
        int getValue() {
            return value;
        }

        /**
         * Caps the value at the largest number with numDigits digits and stores the cap, so 1234
         * with 3 digits becomes 999, while smaller values are left as they are.
         */
        public
        int clampValue() {
            int safe = 1;
            for (int x = 0; x < numDigits; x++) {
                safe *= 10;
            }
            if (value > safe - 1) {
                value = safe - 1;
            }
            return value;
        }

        public
        int getMaxValue() {
            int safe = 1;
            for (int x = 0; x < numDigits; x++) {
                safe *= 10;
            }
            return safe - 1;
        }

        /**
         * Adds a zero while the text is shorter than each length from 1 to numDigits, so 7 with 3
         * digits becomes "007"; longer text is never cut, so 1234 stays "1234".
         */
        public
        String toPaddedString() {
            String text = value + "";
            for (int x = 0; x < numDigits; x++) {
                int length = x + 1;
                if (text.length() < length) {
                    text = "0" + text;
                }
            }
            return text;
        }

        /**
         * Uses the same calculation as getMaxValue but returns text, for example "99" for 2
         * digits.
         */
        public
        String getMaxValueText() {
            int value = 1;
            for (int x = 0; x < numDigits; x++) {
                value *= 10;
            }
            return (value - 1) + "";
        }
    }
}
