/*
 * Wraps a WebView found inside a parent view, configures it when the static factory creates the
 * holder, and offers chainable calls for loading pages, zoom and a back callback. Link clicks are
 * loaded back into the same view by the URL client. loadPage, unlike load, installs a chrome
 * client that grants web permission requests only when their origin matches the page it loaded.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {
	public static class WebViewHolder {
		private Context context;
		private WebView webView;
		private WebViewCallback callback;
		
		/**
		 * resId must name a WebView under parentView, or the cast fails. JavaScript is on for
		 * every page, and zoom stays off until enableZoom.
		 */
		private WebViewHolder(Context context, View parentView, int resId) {
			this.context = context;
			this.webView = (WebView) parentView.findViewById(resId);

			webView.setWebViewClient(new WebViewUrlClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setLoadWithOverviewMode(true); 
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
		}

		/**
		 * Returns false after stepping back in history, meaning the back press was used; returns
		 * true when there is no history, so the caller should handle back itself.
		 */
		public boolean handleBack() {
			if (webView.canGoBack()) {
				webView.goBack();
				return false;
			} else {
				return true;
			}
		}

		public WebViewHolder loadPage(String url) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // The origin is fixed from this URL, so later navigations are still checked against
            // it. A null URL denies every permission request.
            final Uri pageUri = url != null ? Uri.parse(url) : null;
    		webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    com.nostra13.universalimageloader.utils.L.d("onPermissionRequest");
                    if (isSameOrigin(pageUri, request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            });
			
			load(url);
			return this;
		}
		
		public String getCurrentUrl() {
			String cUrl = webView.getUrl();
			if (cUrl != null && cUrl.length() > 0 && cUrl.substring(cUrl.length() - 1, cUrl.length()).equals("/")) {
				cUrl = cUrl.substring(0, cUrl.length() - 1);
            }
			return cUrl;
		}

		public WebViewHolder setCallback(WebViewCallback callback) {
			this.callback = callback;
			return this;
		}

		public void notifyBack() {
			if (callback != null) {
				callback.onBack();
			}
		}
		
		public WebViewHolder load(String url) {
			webView.loadUrl(url);
			return this;
		}

		private static boolean isSameOrigin(Uri page, Uri origin) {
			return page != null && origin != null
					&& page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
					&& page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
					&& page.getPort() == origin.getPort();
		}
		
		public WebViewHolder enableZoom(boolean supportZoom) {
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			
			return this;
		}
		
		public static interface WebViewCallback {
			public void onBack();
		}
	}
	

	// Keeps link navigation inside the WebView
	public static class WebViewUrlClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
	private WebViewHelper() {

	}

	public static WebViewHolder create(Context context, View parentView, int resId) {
		return new WebViewHolder(context, parentView, resId);
	}
}
