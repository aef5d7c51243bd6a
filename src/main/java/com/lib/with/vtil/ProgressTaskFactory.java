/*
 * Runs a fixed number of steps on an AsyncTask while a horizontal ProgressDialog shows percent
 * complete, calling a listener for each step and once at the end. The call order is create, then
 * executeWith once: onPreExecute shows the dialog, doInBackground loops over the steps and
 * publishes progress, and onPostExecute or onCancelled dismisses it. The dialog's Cancel button
 * cancels the task.
 */
package com.lib.with.vtil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

public class ProgressTaskFactory {

    private ProgressTaskFactory(){

    }

    public static ProgressTask create(Context context, int stepCount, String title, String msg){
        return new ProgressTask(context, stepCount, title, msg);
    }

    public static class ProgressTask extends AsyncTask<Integer, Integer, Integer>{

        private Activity activity;
        private ProgressDialog dialog;
        private int stepCount;
        private ProgressListener listener;

        private ProgressTask(){

        }

        /**
         * context must be an Activity; if the cast or dialog setup fails, the error is printed and
         * dialog stays null, and every later dialog call is skipped by its null check.
         */
        private ProgressTask(Context context, int stepCount, String title, String msg){
            try{
                activity = (Activity) context;
                this.stepCount = stepCount;

                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle(title);
                dialog.setMessage(msg);
                dialog.setCancelable(false);
                dialog.setProgress(0);
                dialog.setButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cancel(true);
                    }
                });
            } catch(Exception ex){ex.printStackTrace();}
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Progress is i*100/stepCount, truncated; with stepCount 4 it publishes 0, 25, 50 and
            // 75, and 100 itself is never published. With stepCount 0 the loop does not run.
            double incStep = 100.0 / stepCount;
            for(int i=0;i<stepCount;i++){
                if(isCancelled()) break;
                publishProgress((int)(i * incStep));
                // onStep runs on the background thread, and its return value is ignored.
                if(listener!=null) listener.onStep(i);
            }
            return 100;
        }

        public void executeWith(ProgressListener listener){
            this.listener = listener;
            // AsyncTask allows a single execute per instance, so each task object can be started
            // only once.
            execute();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if(dialog!=null){
                try{
                    dialog.dismiss();
                } catch(Exception ex){ex.printStackTrace();}
            }
            // When the task is cancelled, AsyncTask calls onCancelled instead of this method, so
            // onFinished is not called.
            if(listener!=null) listener.onFinished();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if(dialog!=null){
                try{
                    dialog.setProgress(values[0]);
                } catch(Exception ex){ex.printStackTrace();}
            }
        }

        @Override
        protected void onCancelled() {
            if(dialog!=null){
                try{
                    dialog.dismiss();
                } catch(Exception ex){ex.printStackTrace();}
            }
        }

        @Override
        protected void onPreExecute() {
            if(dialog!=null) dialog.show();
        }

        public interface ProgressListener{
            int onStep(int i);
            void onFinished();
        }
    }
}
