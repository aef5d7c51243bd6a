/*
 * Keeps ordered lists of steps, each with a double value, an int id and a pinned flag. get lazily
 * creates one SequenceManager and uses it only as the outer instance for a new, empty Sequence, so
 * every call returns a separate list. Reads by index return null or false past the end instead of
 * throwing.
 */
package com.comm.anim;

import java.util.ArrayList;

public class SequenceManager {
    private static SequenceManager instance;

    private SequenceManager() {
    }

    private Sequence createSequence() {
        return new Sequence();
    }

    public static Sequence get() {
        if (instance == null) {
            instance = new SequenceManager();
        }
        return instance.createSequence();
    }

    public class Sequence {
        private ArrayList<Step> steps = new ArrayList<Step>();

        private Sequence() {
        }

        public Sequence add(double value, int viewIntId) {
            steps.add(new Step(value, viewIntId));
            return this;
        }

        /**
         * Same as add except that the step starts pinned; add leaves pinned false.
         */
        public Sequence addPinned(double value, int viewIntId) {
            steps.add(new Step(value, viewIntId, true));
            return this;
        }

        public Sequence clear() {
            steps.clear();
            return this;
        }

        public boolean removeFirst() {
            return removeAt(0);
        }

        /**
         * Returns true when the list is empty after the removal or when index is past the end, and
         * false when steps remain. With two steps, removeAt(0) gives false, the next call gives
         * true, and a call on the empty list gives true again. A negative index passes the size
         * check, so ArrayList.remove throws.
         */
        public boolean removeAt(int index) {
            if (steps.size() > index) {
                steps.remove(index);
                return steps.size() == 0;
            }
            return true;
        }

        /**
         * Returns the live list, so changes made through it change this sequence.
         */
        public ArrayList<Step> getSteps() {
            return steps;
        }

        public Step getStep(int index) {
            if (steps.size() > index) {
                return steps.get(index);
            }
            return null;
        }

        public Step peekFirst() {
            return getStep(0);
        }

        public boolean isPinnedAt(int index) {
            if (steps.size() > index) {
                return steps.get(index).isPinned();
            }
            return false;
        }

        public boolean isFirstPinned() {
            return isPinnedAt(0);
        }

        public boolean hasSteps() {
            return steps.size() > 0;
        }
    }

    public static class Step {
        private double value;
        private int id;
        private boolean pinned;

        public Step(double value, int id) {
            this.value = value;
            this.id = id;
        }

        public Step(double value, int id, boolean pinned) {
            this.value = value;
            this.id = id;
            this.pinned = pinned;
        }

        /**
         * Returns the id set by the constructor or by setType.
         */
        public int getType() {
            return id;
        }

        public double getValue() {
            return value;
        }

        public boolean isPinned() {
            return pinned;
        }

        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

        public void setType(int id) {
            this.id = id;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
