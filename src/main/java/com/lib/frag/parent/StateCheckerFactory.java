/*
 * Gives out StateChecker objects that report whether a context, when it is a StatefulFragment
 * activity, is paused. A context of any other type makes the cast fail; the error is printed, the
 * fragment reference stays null and isPaused returns false.
 */
package com.lib.frag.parent;

import android.content.Context;

public class StateCheckerFactory {

    private static StateCheckerFactory instance;

    private StateCheckerFactory() {

    }

    private StateChecker create(Context context) {
        return new StateChecker(context);
    }

    public static StateChecker obtain(Context context) {

        if (instance == null) {
            instance = new StateCheckerFactory();
        }
        return instance.create(context);
    }

    public class StateChecker {
        private Context context;
        private StatefulFragment fragment;

        private StateChecker(Context context) {
            this.context = context;

            try {
                fragment = (StatefulFragment) context;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns false both for an activity that is not paused and for a context that was not a
         * StatefulFragment.
         */
        public boolean isPaused() {

            if(fragment!=null){
                return fragment.isPaused();
            }

            return false;
        }
    }
}
