package com.lib.with.util;

public class PageLoader {

    public static final int ERROR_REQUEST = -1;

    private PageLoader() {
    }

    public static PageRequest request(String url) {
        return new PageRequest(url);
    }

    // fetches the text at the url in the background
    public static class PageRequest {

        private final String url;

        private PageRequest(String url) {
            this.url = url;
        }

        public void start(final Listener callback) {
            HttpRequest.newRequest().setCallback(new HttpRequest.HttpRequestBuilder.ResponseCallback() {
                @Override
                public void onResult(boolean success, String text) {
                    if (success) {
                        callback.onResult(text);
                    } else {
                        callback.onError(ERROR_REQUEST);
                    }
                }
            }).fetch(0, url);
        }

        public interface Listener {
            void onResult(String text);
            void onError(int code);
        }
    }
}
