/*
 * Asks the user to accept a privacy policy shown in a WebView inside a non-cancellable alert
 * dialog. checkAndShow reads an agreement flag from a private SharedPreferences file and shows the
 * dialog only while that flag is false. Agreeing stores true, so later calls show nothing; exiting
 * finishes the hosting Activity. The flag can also be read or reset directly through the public
 * helpers.
 */
package com.lib.with.vtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class PrivacyPolicy {

	private PrivacyPolicy() {
	}
	
	public static PrivacyPolicyDialog create(Context context){
		return new PrivacyPolicyDialog(context);
	}
	
	
	public static class PolicyWebViewClient extends WebViewClient {  

		/**
		 * Loads every link inside the same WebView and returns true, so navigation stays in the
		 * dialog instead of opening another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {     
			view.loadUrl(url);   
			return true;    
		}
	}

	public static class PrivacyPolicyDialog {

		private static final String policyUrl = "https://firebasestorage.googleapis.com/v0/b/app.example/o/privacy_none.html?alt=media&token=STORAGE_TOKEN";

		private Context context;

		private WebView webView;
		private LinearLayout layout;

		/**
		 * Public, so callers may read or write other keys in the same preferences file.
		 */
		public SharedPreferences prefs;

		private String titleText;
		private String agreeText;
		private String exitText;

		private PrivacyPolicyDialog(Context context) {
			this.context = context;

			prefs = context.getSharedPreferences("WDialogPrivacyNo", Context.MODE_PRIVATE);

			titleText = "개인정보취급방침(Privacy Policy)";
			agreeText = "동의(Agree)";
			exitText = "종료(Exit)";

			// The views are built up front, so showDialog only needs to load the page and attach
			// the layout.
			initViews();
		}

		private void initViews(){
			layout = new LinearLayout(context);
			LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
			layout.setLayoutParams(vlp);
			layout.setOrientation(LinearLayout.VERTICAL);

			webView = new WebView(context);
			webView.setWebViewClient(new PolicyWebViewClient());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			// Overview mode and a wide viewport together fit the page to the view width, and zoom
			// is turned off so that fit stays fixed.
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setDefaultFontSize(50);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
			LinearLayout.LayoutParams wvlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);		
			webView.setLayoutParams(wvlp);
			layout.addView(webView);
		}

		private void showDialog(){

			try{
				// The page load starts before the dialog is built, so the page may still be
				// loading when the dialog appears.
				webView.loadUrl(policyUrl);
				// Because the dialog is not cancellable, back presses and outside taps cannot
				// close it; the user must choose agree or exit.
				new AlertDialog.Builder(context)
				.setTitle(titleText)
				.setView(layout)
				.setCancelable(false)
				.setPositiveButton(agreeText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setAgreed(true);
					}
				})
				.setNegativeButton(exitText, new DialogInterface.OnClickListener() {
					// The context must be an Activity; finishing it stores no answer, so the
					// dialog appears again next time.
					public void onClick(DialogInterface dialog, int whichButton) {
						((Activity)context).finish();
					}
				})
				.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		public PrivacyPolicyDialog checkAndShow(){
			// Once the user has agreed nothing is shown; until then every call opens a new dialog.
			if(!isAgreed()) showDialog();
			return this;
		}

		public boolean isAgreed(){
			return readBoolean("agree", false);
		}

		public boolean readBoolean(String key, boolean defVal){
			return prefs.getBoolean(key, defVal);	
		}

		public void setAgreed(boolean agreed){
			writeBoolean("agree",agreed);
		}

		public void writeBoolean(String key,boolean val){
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean(key, val);
			// commit writes synchronously, and its success result is ignored.
			edit.commit();
		}
	}
}
