/*
 * Builds full URLs from a base URL plus encoded terms and loads them one at a time on a background
 * thread, reporting each response to a listener. UrlList stores only the encoded suffixes and
 * prefixes the base when an item is read. Fetcher counts outstanding requests and calls onFinished
 * once the last result or error has arrived. fetch returns at once, and the callbacks run on
 * whatever thread PageLoader uses for its responses.
 */
package com.lib.with.ctil;

import com.lib.with.util.PageLoader;
import com.lib.with.util.StringUtils;
import com.lib.with.util.UrlEncoder;

import java.util.ArrayList;

public class FetcherFactory {
    private FetcherFactory(){}
    public static Fetcher create(UrlList builder){
        return new Fetcher(builder);
    }
    public static class UrlList{
        private String baseUrl;
        private ArrayList<String> items;
        public UrlList(String baseUrl) {
            this.baseUrl = baseUrl;
            items = new ArrayList<String>();
        }
        /**
         * Stores only the encoded term; the base URL is added in itemAt.
         */
        public void addEncoded(String string){
            UrlEncoder.EncodedUrl encoder = UrlEncoder.encode(string);
            String encoded = encoder.getValue();
            items.add(encoded);
        }
        public int size() {
            return items != null ? items.size() : 0;
        }
        /**
         * An out-of-range index is caught, its stack trace printed, and an empty string returned
         * instead of an exception.
         */
        public String itemAt(int i){
            try {
                return baseUrl + items.get(i);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        public String getBaseUrl() {
            return baseUrl;
        }
    }
    public static class Fetcher {
        private UrlList urls;
        private FetchListener listener; 
        /**
         * Set to the URL count when the thread starts and decremented once per callback;
         * onFinished fires when it reaches zero. With zero URLs no request is made and onFinished
         * is never called.
         */
        private int pending;

        private Fetcher(UrlList urls){
            this.urls = urls;
        }
        public static interface FetchListener{
            public void onResult(final String result);
            public void onFailure();
            public void onFinished();
        }
        public Fetcher fetch(FetchListener listener) {
            this.listener = listener;
            Thread thread = new Thread(new Runnable() {
                public void run(){
                    pending = urls.size(); 
                    for(int i=0; i<urls.size(); i++){
                        try {
                            // Waits 100 ms before each request to space them out; an interrupt
                            // only prints its trace and the loop carries on.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        PageLoader.request(urls.itemAt(i)).start(new PageLoader.PageRequest.Listener() {    
                            @Override
                            public void onResult(final String result) {
                                // A null or blank body counts as a failure. When no listener is
                                // set, the callback does nothing, not even the decrement.
                                if (Fetcher.this.listener != null){
                                    if (StringUtils.hasText(result)){
                                        Fetcher.this.listener.onResult(result);
                                    }else{
                                        Fetcher.this.listener.onFailure();
                                    }
                                    pending--;
                                    if (pending == 0){
                                        Fetcher.this.listener.onFinished();
                                    }
                                }

                            }
                            @Override
                            public void onError(int status) {
                                if (Fetcher.this.listener != null){
                                    Fetcher.this.listener.onFailure();
                                    pending--;
                                    if (pending == 0){
                                        Fetcher.this.listener.onFinished();
                                    }
                                }
                            }
                        });
                    }

                }
            });
            thread.start();
            return this;
        }

    }
}
