/*
 * Runs one HTTP GET or POST on its own thread and hands the response body, parsed as JSON, to a
 * callback. post and get only build an unstarted HttpRequestThread. Timeouts and logging must be
 * set before withCallback, which stores the callback and starts the thread. run opens the
 * connection, reads the body only on HTTP 200, parses it into a JSONObject and reports on the
 * worker thread, then disconnects. Any exception, including a body that is not a JSON object,
 * reports failure with a null response.
 */
package com.lib.with.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpRequests {
    private HttpRequests() {}

    public static HttpRequestThread post(String url) {
        return new HttpRequestThread(true, url);
    }

    public static HttpRequestThread get(String url) {
        return new HttpRequestThread(false, url);
    }


    /**
     * Each instance can run only once, since withCallback calls Thread.start.
     */
    public static class HttpRequestThread extends Thread {
        private boolean isPost;
        private String url;
        private ResponseCallback callback;
        private HttpURLConnection connection;
        private boolean logEnabled = true;
        private int connectTimeoutMillis = 20000;
        private int readTimeoutMillis = 25000;

        private HttpRequestThread(boolean isPost, String url) {
            this.isPost = isPost;
            this.url = url;
        }

        /**
         * Copies the stream in 1024-byte chunks until end of stream. On a read error it prints the
         * trace and returns null; the String construction in run then throws, and failure is
         * reported.
         */
        private byte[] readFully(InputStream input) {
            byte[] buffer = null;
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data, 0, data.length)) != -1) {
                    output.write(data, 0, count);
                }
                buffer = output.toByteArray();
            } catch(Exception exception) {
                exception.printStackTrace();
            }
            return buffer;
        }

        /**
         * Starts the thread at once, so timeouts and logging need to be configured before this
         * call.
         */
        public HttpRequestThread withCallback(ResponseCallback callback) {
            this.callback = callback;
            start();
            return this;
        }

        public int getReadTimeout() {
            return readTimeoutMillis;
        }

        public int getConnectTimeout() {
            return connectTimeoutMillis;
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }

        public void setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
        }

        public void setReadTimeout(int milliseconds) {
            this.readTimeoutMillis = milliseconds;
        }

        public void setConnectTimeout(int milliseconds) {
            this.connectTimeoutMillis = milliseconds;
        }

        @Override
        public void run() {
            super.run();
            JSONObject jsonResponse = null;
            try {
                URL urll = new URL(this.url);
                StringBuilder result;
                // A JVM-wide system property: keep-alive is turned off for every connection in the
                // process, not only this one.
                System.setProperty("http.keepAlive", "false");
                this.connection = (HttpURLConnection) urll.openConnection();
                this.connection.setReadTimeout(getConnectTimeout());
                this.connection.setConnectTimeout(getReadTimeout());
                if (this.isPost) {
                    this.connection.setRequestMethod("POST");
                    // A chunk length of 0 selects the default chunk size.
                    this.connection.setChunkedStreamingMode(0);
                } else {
                    this.connection.setRequestMethod("GET");
                }
                if (this.isPost) {
                    this.connection.setDoOutput(true);
                    this.connection.setDoInput(true);
                } else {
                    this.connection.setDoOutput(false);
                }
                if (this.logEnabled) {
                    Logger2.debug(this.url);
                    Logger2.debug("ResponseCode", this.connection.getResponseCode());
                }
                // The first getResponseCode call sends the request and waits for the status line;
                // later calls reuse that result, so logging it first does not send the request
                // twice.
                if (this.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = new StringBuilder();
                    result.append(new String(readFully(this.connection.getInputStream()), "UTF-8"));
                    if (this.logEnabled) {
                        Logger2.debug("result", result.toString());
                    }
                    // A body that is not a JSON object throws here and is reported through the
                    // catch as a failure.
                    jsonResponse = new JSONObject(result.toString());
                }
                if (this.callback != null) {
                    // Success is true only for HTTP 200; any other status reports false with a
                    // null response. If onResponse throws, the catch calls it a second time with
                    // false and null.
                    this.callback.onResponse(this.connection.getResponseCode() == HttpURLConnection.HTTP_OK, jsonResponse);
                }
            } catch (Exception exception) {
                if (this.callback != null) {
                    this.callback.onResponse(false, null);
                }
                exception.printStackTrace();
            } finally {
                // Runs on every path, including failures before any response arrived.
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            }

        }

        /**
         * Called on the request thread, not the caller's; response is null whenever success is
         * false.
         */
        public interface ResponseCallback {
            void onResponse(boolean success, JSONObject response);
        }
    }

}
