/*
 * Returns FragmentTransactor wrappers around a FragmentManager through a lazily created shared
 * factory instance, which is needed because FragmentTransactor is an inner class. Each transactor
 * method builds one transaction, applies one operation and commits it at once; most skip a null
 * fragment. A transactor also remembers the last fragment passed to replaceAndTrack, so
 * showCurrent can show it again. The background helpers cast the context to an Activity and the
 * found view to a LinearLayout.
 */
package com.lib.frag.parent;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lib.with.vtil.ColorPalettes;

public class FragmentTransactorFactory {

    private static FragmentTransactorFactory instance;

    private FragmentTransactorFactory() {

    }

    private FragmentTransactor create(FragmentManager manager) {
        return new FragmentTransactor(manager);
    }

    /**
     * Each call makes a new transactor, so the tracked fragment belongs to one transactor and is
     * not shared between them.
     */
    public static FragmentTransactor obtain(FragmentManager manager) {
        if (instance == null) {
            instance = new FragmentTransactorFactory();
        }
        return instance.create(manager);
    }

    public class FragmentTransactor {
        private FragmentManager manager;

        private Fragment current;

        private FragmentTransactor(FragmentManager manager) {
            this.manager = manager;
        }

        /**
         * Removes the fragments in the container and adds this one with an empty-string tag,
         * without a back-stack entry.
         */
        public void replace(int layout, Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(layout, fragment, "");
                transaction.commit();
            }

        }
        /**
         * Uses add, so fragments already in the container stay; the back-stack entry lets a back
         * press remove the new one, and transition sets the animation style.
         */
        public void replaceWithBackStack(int layout, Fragment fragment,int transition) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(layout, fragment, "");
                transaction.addToBackStack(null);
                transaction.setTransition(transition);
                transaction.commit();
            }

        }

        /**
         * Adds into the activity's root content view; nothing is removed and no back-stack entry
         * is made.
         */
        public void replaceContent(Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(android.R.id.content, fragment, "");
                transaction.commit();
            }

        }

        /**
         * current is recorded before the commit, so it stays set even if the commit throws; the
         * exception is printed and not rethrown.
         */
        public void replaceAndTrack(int layout, Fragment fragment) {

            if (fragment != null) {
                this.current = fragment;
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.add(layout, fragment, "");

                try {
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * When isParent is true, color is ignored and index picks a color from ColorPalettes;
         * otherwise color is used as a background resource id.
         */
        public void setBackgroundFor(Context context, int layout, int color,int index,boolean isParent) {

            if(isParent){
                setBackgroundColor2(context, layout, ColorPalettes.colorResolver().getColor(context,index));
            }else{
                setBackgroundResource2(context, layout, color);
            }



        }

        /**
         * Throws ClassCastException if context is not an Activity or the view found is not a
         * LinearLayout.
         */
        public void setBackgroundColor2(Context context,int layout,int color){
            ((LinearLayout) ((Activity) context).findViewById(layout)).setBackgroundColor(color);
        }

        public void setBackgroundResource2(Context context,int layout,int color){
            ((LinearLayout) ((Activity) context).findViewById(layout)).setBackgroundResource(color);
        }

        /**
         * Unlike show, there is no null check here.
         */
        public void hide(Fragment fragment) {

            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commit();

        }

        public void show(Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.show(fragment);
                fragmentTransaction.commit();
            }

        }

        public void showCurrent() {

            if (current != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.show(current);
                fragmentTransaction.commit();
            }

        }


        /**
         * Same as replace, but the fragment gets no tag.
         */
        public void attach(int layout, Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.replace(layout, fragment);
                fragmentTransaction.commit();
            }

        }

        /**
         * Uses replace, so the container's fragments are removed, and records a back-stack entry
         * so a back press restores them.
         */
        public void addWithBackStack(int layout, Fragment fragment,int transition) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.replace(layout, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.setTransition(transition);
                fragmentTransaction.commit();
            }

        }

        /**
         * Removes the fragment from the manager; it does not detach it.
         */
        public void detach(Fragment fragment) {

            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();

        }
    }
}
