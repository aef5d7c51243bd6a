/*
 * Reads the KeyEvent carried by a media-button broadcast intent and shows a toast naming the
 * pressed media key. getDispatcher lazily creates the shared instance and returns a new
 * MediaKeyDispatcher per intent; the constructor extracts the event once, and dispatch, isKeyCode
 * and isAction all read that stored event.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lib.with.vtil.ToastHelper;

public class MediaKeyHelper {

    private static MediaKeyHelper instance;

    private MediaKeyHelper() {}

    private MediaKeyDispatcher newDispatcher(Context context, Intent intent) {

        return new MediaKeyDispatcher(context, intent);

    }


    public static MediaKeyDispatcher getDispatcher(Context context, Intent intent) {

        if (instance == null) {
            instance = new MediaKeyHelper();
        }

        return instance.newDispatcher(context, intent);
    }

    public class MediaKeyDispatcher {

        private Context context;
        private Intent intent;

        private KeyEvent keyEvent;
        /**
         * The intent must carry extras; a missing EXTRA_KEY_EVENT leaves keyEvent null, which only
         * getKeyCode tolerates.
         */
        private MediaKeyDispatcher(Context context, Intent intent) {

            this.context = context;
            this.intent = intent;

            Bundle extras = intent.getExtras();

            keyEvent = (KeyEvent)extras.get(Intent.EXTRA_KEY_EVENT);

        }


        /**
         * Acts only on key-down, so a press followed by a release shows one toast. The key codes
         * tested are distinct, so at most one branch matches; any other key still shows a toast,
         * with empty text.
         */
        public void dispatch() {

            if( isAction(KeyEvent.ACTION_DOWN )) {

                String toastMessage = "";

                if(isKeyCode(KeyEvent.KEYCODE_HEADSETHOOK)) {
                    toastMessage = "KEYCODE_HEADSETHOOK";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                    toastMessage = "KEYCODE_MEDIA_PLAY_PAUSE";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY)) {
                    toastMessage = "KEYCODE_MEDIA_PLAY";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_PAUSE)) {
                    toastMessage = "KEYCODE_MEDIA_PAUSE";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT)) {
                    toastMessage = "KEYCODE_MEDIA_NEXT";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
                    toastMessage = "KEYCODE_MEDIA_PREVIOUS";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK)) {
                    toastMessage = "KEYCODE_MEDIA_AUDIO_TRACK";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_CLOSE)) {
                    toastMessage = "KEYCODE_MEDIA_CLOSE";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)) {
                    toastMessage = "KEYCODE_MEDIA_FAST_FORWARD";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_REWIND)) {
                    toastMessage = "KEYCODE_MEDIA_REWIND";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD)) {
                    toastMessage = "KEYCODE_MEDIA_SKIP_BACKWARD";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD)) {
                    toastMessage = "KEYCODE_MEDIA_SKIP_FORWARD";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD)) {
                    toastMessage = "KEYCODE_MEDIA_STEP_BACKWARD";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_STEP_FORWARD)) {
                    toastMessage = "KEYCODE_MEDIA_STEP_FORWARD";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_STOP)) {
                    toastMessage = "KEYCODE_MEDIA_STOP";
                }else if(isKeyCode(KeyEvent.KEYCODE_MEDIA_TOP_MENU)) {
                    toastMessage = "KEYCODE_MEDIA_TOP_MENU";
                }


                ToastHelper.getSimpleToastWithText(context, toastMessage).show();
            }

        }

        /**
         * Returns 0 when the intent carried no key event.
         */
        public int getKeyCode() {

            if(keyEvent != null)
                return keyEvent.getKeyCode();
            else
                return 0;
        }

        /**
         * Requires a non-null keyEvent and compares its code with the given one.
         */
        public boolean isKeyCode(int keycode) {

            if(keyEvent.getKeyCode() == keycode)
                return true;
            else
                return false;
        }


        /**
         * Like isKeyCode, requires a non-null keyEvent.
         */
        public boolean isAction(int action) {

            if(keyEvent.getAction() == action)
                return true;
            else
                return false;
        }
    }

}
