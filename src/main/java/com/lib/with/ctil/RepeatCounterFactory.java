/*
 * Counts consecutive matching words, one count per RepeatCounter from getCounter. getCounter
 * lazily creates the factory that the inner class needs as its enclosing instance.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;

public class RepeatCounterFactory {
    private static RepeatCounterFactory instance;

    private RepeatCounterFactory() {
    }

    private RepeatCounter createCounter() {
        return new RepeatCounter();
    }

    public static RepeatCounter getCounter() {
        if (instance == null) {
            instance = new RepeatCounterFactory();
        }
        return instance.createCounter();
    }

    public class RepeatCounter {
        String last;
        int count;

        private RepeatCounter() {
            count = 0;
        }

        // Returns how many times in a row the same word has been seen before this call.
        public int countRepeat(String word) {
            // A sequence of match, match, no match returns 1, 2, 0; a mismatch also makes word the
            // new value to compare against.
            if (StringUtil.matcher(last).matches(word)) {
                count++;
            } else {
                count = 0;
                last = word;
            }

            return count;
        }


    }

}
