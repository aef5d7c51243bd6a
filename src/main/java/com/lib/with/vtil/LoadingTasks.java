/*
 * Runs a TaskCallback's work on an AsyncTask background thread while a spinner ProgressDialog
 * shows on the activity. start stores the callback and executes. onPreExecute shows the dialog,
 * doInBackground calls runInBackground, and onPostExecute dismisses the dialog and passes the
 * result to onResult. Because start calls execute, each LoadingTask can be started only once.
 */
package com.lib.with.vtil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lib.with.util.StringUtils;

public class LoadingTasks {

	public static class LoadingTask extends AsyncTask<Void, Void, Boolean> {

		private TaskCallback callback;
		private ProgressDialog progressDlg;
		private Activity activity;
		private String message;

		private LoadingTask() {

		}

		private LoadingTask(Context context, String message) {
			try {

				// A context that is not an Activity makes this cast throw; the exception is
				// ignored and both activity and message stay null.
				activity = (Activity) context;
				if (StringUtils.isValid(message)) this.message = message;

			} catch (Exception ignore) {

			}

		}

		protected Boolean doInBackground(Void... param) {

			// With no callback the task reports false.
			return callback instanceof TaskCallback ? callback
					.runInBackground() : Boolean.FALSE;

		}

		public void start(TaskCallback callback) {

			this.callback = callback;
			execute();
		}

		protected void onPostExecute(final Boolean result) {

			try {

				if (progressDlg instanceof ProgressDialog && progressDlg.isShowing()) {
					progressDlg.dismiss();
					progressDlg = null;
				}

			} catch (Exception ignore) {
			}

			if (callback instanceof TaskCallback)
				callback.onResult(result);

		}

		protected void onPreExecute() {

			try {
				// Failures while building or showing the dialog are ignored, so the task still
				// runs without one.
				this.progressDlg = new ProgressDialog(activity);
				this.progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.progressDlg.setMessage(this.message);
				this.progressDlg.show();
			} catch (Exception ignore) {
			}

		}

		public static interface TaskCallback {

			public abstract boolean runInBackground();

			public abstract void onResult(boolean result);

		}
	}

	private LoadingTasks() {

	}

	public static LoadingTask newTask(Context context) {

		// The context is not stored, so the task has no activity for its dialog.
		return new LoadingTask();

	}

	public static LoadingTask newTaskWithMessage(Context context, String msg) {

		return new LoadingTask(context, msg);
	}

	public static LoadingTask newDefaultTask(Context context) {

		return new LoadingTask(context, "Loading...");
	}

}
