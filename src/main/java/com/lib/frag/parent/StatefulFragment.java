/*
 * Activity base with the same delayed start sequence as HandlerFragment, where msgStart runs
 * onInit and queues msgLoad for onLoad, but with a 50 ms delay. It also keeps a pause flag and
 * forwards permission results. isPaused turns true in onPause and false in onResume, and
 * StateChecker reads it through the context.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import com.lib.with.util.PermissionHelper;

public abstract class StatefulFragment extends FragmentActivity {

    public boolean isPaused(){
        return isPaused;
    }

    /**
     * false until the first onPause; both lifecycle methods set it after calling super.
     */
    private boolean isPaused;

    public Intent resultIntent;
    private int resultCode;

    /**
     * 50 ms per step, so onInit runs about 50 ms after onCreate and onLoad about 100 ms after it.
     */
    public int messageDelay = 50;
    protected Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            try {
                if (msg.what == msgStart) {

                    onInit();
                    StatefulFragment.this.sendMessage(msgLoad);

                } else if (msg.what == msgLoad) {
                    onLoad();
                } else if (msg.what == msgResult) {
                    onResult(resultCode);
                }
            } catch (Exception er) {
                er.printStackTrace();
            }

            super.handleMessage(msg);
        }
    };

    public static int msgStart = 0;
    public static int msgLoad = 1;
    public static int msgResult = 2;

    public FragmentTransactorFactory.FragmentTransactor navigator;
    public Context appContext;

    public abstract Context resolveContext();

    public abstract void onInit();

    public abstract void onResult(int resultCode);

    public abstract void onLoad();


    protected void superBackPressed() {
        super.onBackPressed();
    }

    public void sendMessage(int msg) {

        Message message = Message.obtain();
        message.what = msg;
        handler.sendMessageDelayed(message, messageDelay);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // As in HandlerFragment, the request code, not the result code, is what onResult later
            // receives.
            this.resultCode = requestCode;

            if (data != null && data.getBooleanExtra("resultRefresh", false)) {
                this.resultIntent = data;
                sendMessage(msgResult);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        navigator = FragmentTransactorFactory.obtain(getSupportFragmentManager());
        appContext = resolveContext();

        sendMessage(msgStart);
    }

    /**
     * Subclasses must assign this before any permission result arrives, since results are
     * forwarded to it.
     */
    protected PermissionHelper.PermissionRequest permissionHandler;


    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Called after the superclass handler; a NullPointerException follows here if
        // permissionHandler was never assigned.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
