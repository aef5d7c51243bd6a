/*
 * Cycles through a list of named integer options. Values are appended, selectValue makes one of
 * them current, and nextLabel or nextValue move to the next option, wrapping back to the start.
 * Each getInstance call returns a new cycler with empty lists and index 0.
 */
package com.lib.with.util;

import java.util.ArrayList;

public class OptionCyclerFactory {
    private static OptionCyclerFactory instance;

    private OptionCyclerFactory() {
    }

    private OptionCycler createCycler() {
        return new OptionCycler();
    }

    public static OptionCycler getInstance() {
        if (instance == null)
            instance = new OptionCyclerFactory();
        return instance.createCycler();
    }

    public class OptionCycler {
        ArrayList<PairFactory.IntPair> intOptions = new ArrayList<>();
        ArrayList<PairFactory.StringPair> stringOptions = new ArrayList<>();
        int index;

        private OptionCycler() {
        }

        public OptionCycler addValue(int value) {
            // A value added without a name is labelled by its position, so the first addValue gets
            // the name "0" and the second gets "1".
            intOptions.add(PairFactory.getInstance().createIntPair(intOptions.size() + "", value));
            return this;
        }

        public OptionCycler addNamedValue(String name, int value) {
            intOptions.add(PairFactory.getInstance().createIntPair(name, value));
            return this;
        }

        public OptionCycler addStringOption(String name, String value) {
            stringOptions.add(PairFactory.getInstance().createStringPair(name, value));
            return this;
        }

        public OptionCycler selectValue(int selected) {
            // Every option is scanned and the last match wins. If nothing matches, the index keeps
            // its previous value.
            for (int i = 0; i < intOptions.size(); i++)
                if (intOptions.get(i).getValue() == selected)
                    index = i;
            return this;
        }

        public OptionCycler reset() {
            // Clears both lists and returns to the first position.
            index = 0;
            intOptions = new ArrayList<>();
            stringOptions = new ArrayList<>();
            return this;
        }

        public String nextLabel() {
            // The index moves forward before reading, so the current option itself is never
            // returned. With three options and index 2, the next call wraps to 0. On an empty
            // list, get(0) throws IndexOutOfBoundsException.
            index++;
            if (index > intOptions.size() - 1)
                index = 0;
            return intOptions.get(index).getName();
        }

        public int nextValue() {
            // nextValue and nextLabel share one index, so each call to either method advances it.
            // Use one method per step, not both.
            index++;
            if (index > intOptions.size() - 1)
                index = 0;
            return intOptions.get(index).getValue();
        }
    }
}
