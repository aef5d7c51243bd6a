/*
 * Creates independent pairs of int counters that can be set, stepped and compared as a unit.
 * DualCounter is an inner class, so a lazily created CounterFactory is kept to serve as the
 * enclosing instance. Each counter owns its own CounterPair and shares no state with other
 * counters. The resource variant stores the toPixels results for both codes rather than the codes.
 */
package com.lib.with.util;

import android.content.Context;

import com.lib.with.vtil.CodeTable;

public class CounterFactory {
    private static CounterFactory instance;

    /**
     * Mutable holder; the no-argument constructor leaves both values at 0.
     */
    public static class CounterPair {
        private int first;
        private int second;

        public CounterPair() {
        }

        public CounterPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getFirst() {
            return this.first;
        }

        public int getSecond() {
            return this.second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    /**
     * All arithmetic is plain int, so stepping past Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public class DualCounter {
        private CounterPair pair;

        private DualCounter() {
            this.pair = new CounterPair();
        }

        public DualCounter(int first, int second) {
            this.pair = new CounterPair(first, second);
        }

        /**
         * Calls CodeTable.getResolver once for each code and keeps only the converted values.
         */
        public DualCounter(Context context, int firstCode, int secondCode) {
            this.pair = new CounterPair(CodeTable.getResolver(context).toPixels(firstCode), CodeTable.getResolver(context).toPixels(secondCode));
        }

        public void addFirst(int val) {
            this.pair.setFirst(this.pair.getFirst() + val);
        }

        public void decrementFirst() {
            this.pair.setFirst(this.pair.getFirst() - 1);
        }

        public void incrementFirst() {
            CounterPair counterPair = this.pair;
            counterPair.setFirst(counterPair.getFirst() + 1);
        }

        public void addSecond(int val) {
            this.pair.setSecond(this.pair.getSecond() + val);
        }

        public void decrementSecond() {
            this.pair.setSecond(this.pair.getSecond() - 1);
        }

        public void incrementSecond() {
            CounterPair counterPair = this.pair;
            counterPair.setSecond(counterPair.getSecond() + 1);
        }

        public int getFirst() {
            return this.pair.getFirst();
        }

        /**
         * Returns the live pair, not a copy, so setters called on it change this counter.
         */
        public CounterPair getPair() {
            return this.pair;
        }

        public int getSecond() {
            return this.pair.getSecond();
        }

        /**
         * True only when both components match.
         */
        public boolean isEqualTo(int first, int second) {
            return this.pair.getFirst() == first && this.pair.getSecond() == second;
        }

        /**
         * Both components must be within bounds: (3,5) checked against (4,5) is true, (3,6)
         * against (4,5) is false.
         */
        public boolean isAtMost(int first, int second) {
            return this.pair.getFirst() <= first && this.pair.getSecond() <= second;
        }

        public void setFirst(int val) {
            this.pair.setFirst(val);
        }

        public void setBoth(int first, int second) {
            this.pair.setFirst(first);
            this.pair.setSecond(second);
        }

        public void setSecond(int second) {
            this.pair.setSecond(second);
        }
    }

    private CounterFactory() {
    }

    private DualCounter createDefault() {
        return new DualCounter();
    }

    private DualCounter createFromValues(int first, int second) {
        return new DualCounter(first, second);
    }

    private DualCounter createFromResources(Context context, int firstCode, int secondCode) {
        return new DualCounter(context, firstCode, secondCode);
    }

    /**
     * The counter starts at (0,0).
     */
    public static DualCounter newCounter() {
        if (instance == null)
            instance = new CounterFactory();
        return instance.createDefault();
    }

    public static DualCounter newCounter(int first, int second) {
        if (instance == null)
            instance = new CounterFactory();
        return instance.createFromValues(first, second);
    }

    /**
     * Each code passes through CodeTable's toPixels before it is stored.
     */
    public static DualCounter newCounterFromResources(Context context, int firstCode, int secondCode) {
        if (instance == null)
            instance = new CounterFactory();
        return instance.createFromResources(context, firstCode, secondCode);
    }
}
