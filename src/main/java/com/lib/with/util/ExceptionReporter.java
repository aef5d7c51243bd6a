/*
 * Prints the current call stack on demand through a Reporter.
 */
package com.lib.with.util;

public class ExceptionReporter {

    private static ExceptionReporter instance;

    private ExceptionReporter() {

    }

    private Reporter newReporter() {
        return new Reporter();
    }

    public static Reporter getReporter() {
        if (instance == null) {
            instance = new ExceptionReporter();
        }
        return instance.newReporter();
    }

    public class Reporter {

        private Reporter() {

        }

        /**
         * Throwing and catching a fresh exception captures the stack at this call, which
         * printStackTrace then writes to standard error.
         */
        public void report() {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
