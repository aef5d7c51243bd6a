package com.lib.with.util;

public class RemoteTextLoader {

    public static final int ERROR_REQUEST = -1;

    private RemoteTextLoader() {
    }

    public static Request request(String url) {
        return new Request(url);
    }

    // fetches the text at the url in the background
    public static class Request {

        private final String url;

        private Request(String url) {
            this.url = url;
        }

        public void fetch(final Callback callback) {
            HttpRequest.newRequest().setCallback(new HttpRequest.HttpRequestBuilder.ResponseCallback() {
                @Override
                public void onResult(boolean success, String text) {
                    if (success) {
                        callback.onSuccess(text);
                    } else {
                        callback.onFailure(ERROR_REQUEST);
                    }
                }
            }).fetch(0, url);
        }

        public interface Callback {
            void onSuccess(String text);
            void onFailure(int code);
        }
    }
}
