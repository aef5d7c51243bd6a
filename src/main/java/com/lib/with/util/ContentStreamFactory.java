/*
 * Opens input streams for content URIs. The static getters lazily create one shared factory, which
 * the non-static ContentStream needs as its enclosing instance, and return a fresh ContentStream.
 * That stream holds the context's ContentResolver and a given or parsed Uri, and openStream asks
 * the resolver for a stream on that Uri.
 */
package com.lib.with.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ContentStreamFactory {

    private static ContentStreamFactory instance;

    private ContentStreamFactory(){}

    private ContentStream createContentStream(Context context, Uri uri) {
        return new ContentStream(context, uri);
    }

    private ContentStream createContentStreamFromString(Context context, String uriString) {
        return new ContentStream(context, uriString);
    }

    public static ContentStream getContentStream(Context context, Uri uri) {
        if (instance == null) instance = new ContentStreamFactory();
        return instance.createContentStream(context, uri);
    }

    public static ContentStream getContentStreamFromString(Context context, String uriString) {
        if (instance == null) instance = new ContentStreamFactory();
        return instance.createContentStreamFromString(context, uriString);
    }

    public class ContentStream {

        private ContentResolver contentResolver;
        private Uri uri;

        private ContentStream(Context context, Uri uri) {
            this.contentResolver = context.getContentResolver();
            this.uri = uri;
        }

        private ContentStream(Context context, String uri) {
            this.contentResolver = context.getContentResolver();
            // When StringUtils.isNotEmpty rejects the text, uri is left null instead of being
            // parsed.
            if (StringUtils.isNotEmpty(uri)) this.uri = Uri.parse(uri);
        }

        /**
         * Each call opens a new stream that the caller must close; FileNotFoundException is
         * printed and turned into null, while other exceptions from the resolver reach the caller.
         */
        public InputStream openStream() {
            try {
                return contentResolver.openInputStream(uri);
            }
            catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
                return null;
            }
        }
    }
}
