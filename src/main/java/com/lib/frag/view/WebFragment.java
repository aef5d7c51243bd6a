/*
 * Fragment showing a single WebView that keeps all link navigation inside itself. createView
 * inflates the layout, configures the WebView with JavaScript, plugins, default caching, overview
 * and wide-viewport modes and zoom controls, and stores it. goBack, getCurrentUrl and loadUrl all
 * use that stored view, so they need createView to have run first.
 */
package com.lib.frag.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lib.frag.parent.BaseFragment;
import com.mcu.game.word.remind.free.R;

public class WebFragment extends BaseFragment {

    private WebView webView;

    public static WebFragment newInstance() {

        return new WebFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View layout = inflate(
            R.layout.fragment_web,
            inflater,
            container);

        webView = (WebView) layout.findViewById(R.id.web_view);
        webView.setWebViewClient(new UrlOverrideClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        return layout;
    }

    // Returns true when there is no page left to go back to
    public boolean goBack() {

        if (webView.canGoBack()) {

            webView.goBack();

            // The back action was consumed by moving one page back in history.
            return false;
        }

        return true;
    }

    // Current URL without a trailing slash
    public String getCurrentUrl() {

        String url = webView.getUrl();

        if (
            url != null &&
                url.length() > 0 &&
                url.substring(url.length() - 1, url.length()).equals("/")) {

            // Removes a single trailing slash only: "a/b//" becomes "a/b/"; null or empty URLs are
            // returned as they are.
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    public void loadUrl(String url) {

        webView.loadUrl(url);
    }

    class UrlOverrideClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every requested URL is loaded in this same view, and returning true tells the
            // WebView the request was handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
