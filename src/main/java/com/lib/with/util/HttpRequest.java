/*
 * Fetches a URL's body as text and reports it through a callback. A builder holds the URL,
 * callback, timeout and header choice. fetch fills in the URL and header and then starts the
 * request at once through DelayedTaskFactory's runInBackground. The task opens the connection,
 * applies the header and timeout, reads the whole body and calls back with success or failure. Set
 * the callback before calling fetch, because the task reads the builder's fields when it runs.
 */
package com.lib.with.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpRequest {

    private HttpRequest() {}

    public static HttpRequestBuilder newRequest() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder newRequestWithTimeout(int timeoutMillis) {
        return new HttpRequestBuilder(timeoutMillis);
    }

    public static class HttpRequestBuilder {
        String url;
        ResponseCallback callback;
        /**
         * Zero, which newRequest leaves in place, keeps the connection's own timeouts; a positive
         * value is used for both the connect and the read timeout.
         */
        int timeout;
        int userAgentMode;
        String headerName;
        String headerValue;

        HttpRequestBuilder() {
        }

        private HttpRequestBuilder(int timeoutMillis) {
            timeout = timeoutMillis;
        }

        private void execute(){
            DelayedTaskFactory.create().runInBackground(new DelayedTaskFactory.DelayedTask.Callback() {
                @Override
                public void run() {
                    try {
                        URL requestUrl = new URL(url);
                        URLConnection conn = requestUrl.openConnection();
                        // setUserAgent fills the header pair only for mode 1; mode 0 clears it,
                        // and this step is skipped.
                        if(userAgentMode > 0) {
                            conn.setRequestProperty(headerName, headerValue);
                        }
                        if(timeout > 0) {
                            conn.setConnectTimeout(timeout);
                            conn.setReadTimeout(timeout);
                        }
                        if(callback != null) {
                            // getInputStream sends the request. If reading the body fails after
                            // that, readStream yields null and the callback still receives success
                            // true.
                            callback.onResult(true, readStream(conn.getInputStream()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure to build the URL, connect or get the stream ends here, with
                        // success false and null text.
                        if(callback != null) {
                            callback.onResult(false, null);
                        }
                    }
                }
            });
        }

        private String readStream(InputStream in) {
            String resultText;
            try {
                // Uses the platform default charset and drops line breaks, so a body "a\nb" comes
                // back as "ab".
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer buffer = new StringBuffer();
                String line;
                while((line = reader.readLine()) != null){
                    buffer.append(line);
                }
                reader.close();
                resultText = buffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                resultText = null;
            }
            return resultText;
        }

        public interface ResponseCallback {
            void onResult(boolean success, String text);
        }

        public HttpRequestBuilder setCallback(ResponseCallback callback) {
            this.callback = callback;
            return this;
        }

        public HttpRequestBuilder fetch(int mode, String url) {
            this.url = url;
            setUserAgent(mode);
            execute();
            return this;
        }

        public HttpRequestBuilder setUserAgent(int mode) {
            this.userAgentMode = mode;
            if(this.userAgentMode == 0) {
                this.headerName = null;
                this.headerValue = null;
            } else if(this.userAgentMode == 1) {
                this.headerName = "User-Agent";
                this.headerValue = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.101 Safari/537.36";
            }
            return this;
        }
    }
}
