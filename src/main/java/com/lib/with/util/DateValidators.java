/*
 * Provides inclusive range checks for calendar fields through a validator that comes from a shared
 * factory created on first use. Each check looks at one field alone, so day 31 passes whatever the
 * month.
 */
package com.lib.with.util;

public class DateValidators {
    private static DateValidators instance;

    private DateValidators(){}

    private DateValidator createValidator(){
        return new DateValidator();
    }

    /**
     * Only the outer factory is shared; every call returns a new DateValidator.
     */
    public static DateValidator getInstance(){
        if(instance == null){
            instance = new DateValidators();
        }
        return instance.createValidator();
    }

    public class DateValidator {
        private DateValidator(){}

        public boolean isValidMonth(int month){
            if(month < 1 || month > 12){
                return false;
            }
            return true;
        }

        public boolean isValidHour(int hour){
            if(hour < 0 || hour > 23){
                return false;
            }
            return true;
        }

        public boolean isValidMinute(int minute){
            if(minute < 0 || minute > 59){
                return false;
            }
            return true;

        }

        /**
         * Days of the week are 1-based here, 1 to 7 inclusive.
         */
        public boolean isValidDayOfWeek(int dayOfWeek){
            if(dayOfWeek < 1 || dayOfWeek > 7){
                return false;
            }
            return true;
        }

        public boolean isValidDayOfMonth(int dayOfMonth){
            if(dayOfMonth < 1 || dayOfMonth > 31){
                return false;
            }
            return true;
        }
    }

}
