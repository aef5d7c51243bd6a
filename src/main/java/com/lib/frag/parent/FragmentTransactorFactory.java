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

        public void replace(int layout, Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.r();
                transaction.c(layout, fragment, "");
                transaction.m();
            }

        }
        public void replaceWithBackStack(int layout, Fragment fragment,int transition) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.r();
                transaction.c(layout, fragment, "");
                transaction.k(null);
                transaction.T(transition);
                transaction.m();
            }

        }

        public void replaceContent(Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction transaction = manager.r();
                transaction.c(android.R.id.content, fragment, "");
                transaction.m();
            }

        }

        public void replaceAndTrack(int layout, Fragment fragment) {

            if (fragment != null) {
                this.current = fragment;
                FragmentTransaction fragmentTransaction = manager.r();
                fragmentTransaction.c(layout, fragment, "");

                try {
                    fragmentTransaction.m();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        public void setBackgroundFor(Context context, int layout, int color,int index,boolean isParent) {

            if(isParent){
                setBackgroundColor2(context, layout, ColorPalettes.colorResolver().getColor(context,index));
            }else{
                setBackgroundResource2(context, layout, color);
            }



        }

        public void setBackgroundColor2(Context context,int layout,int color){
            ((LinearLayout) ((Activity) context).findViewById(layout)).setBackgroundColor(color);
        }

        public void setBackgroundResource2(Context context,int layout,int color){
            ((LinearLayout) ((Activity) context).findViewById(layout)).setBackgroundResource(color);
        }

        public void hide(Fragment fragment) {

            FragmentTransaction fragmentTransaction = manager.r();
            fragmentTransaction.v(fragment);
            fragmentTransaction.m();

        }

        public void show(Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.r();
                fragmentTransaction.y(fragment);
                fragmentTransaction.m();
            }

        }

        public void showCurrent() {

            if (current != null) {
                FragmentTransaction fragmentTransaction = manager.r();
                fragmentTransaction.y(current);
                fragmentTransaction.m();
            }

        }


        public void attach(int layout, Fragment fragment) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.r();
                fragmentTransaction.z(layout, fragment);
                fragmentTransaction.m();
            }

        }

        public void addWithBackStack(int layout, Fragment fragment,int transition) {

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.r();
                fragmentTransaction.A(layout, fragment, "");
                fragmentTransaction.k(null);
                fragmentTransaction.T(transition);
                fragmentTransaction.m();
            }

        }

        public void detach(Fragment fragment) {

            FragmentTransaction fragmentTransaction = manager.r();
            fragmentTransaction.V(fragment);
            fragmentTransaction.m();

        }
    }
}
