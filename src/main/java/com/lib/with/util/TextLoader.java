package com.lib.with.util;

public class TextLoader {

    public static final int ERROR_REQUEST = -1;

    private TextLoader() {
    }

    public static Request fromUrl(String url) {
        return new Request(url);
    }

    // fetches the text at the url in the background
    public static class Request {

        private final String url;

        private Request(String url) {
            this.url = url;
        }

        public void load(final Callback callback) {
            HttpRequest.newRequest().setCallback(new HttpRequest.HttpRequestBuilder.ResponseCallback() {
                @Override
                public void onResult(boolean success, String text) {
                    if (success) {
                        callback.onText(text);
                    } else {
                        callback.onError(ERROR_REQUEST);
                    }
                }
            }).fetch(0, url);
        }

        public interface Callback {
            void onText(String text);
            void onError(int code);
        }
    }
}
