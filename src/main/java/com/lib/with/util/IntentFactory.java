/*
 * Builds one Intent at a time for a given context and starts it. Each set or share method replaces
 * the held intent and returns the builder, so the last one called wins. start does nothing until
 * one of them has run, and it prints the error rather than throwing when the launch fails.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentFactory {

    private static IntentFactory instance;

    private IntentFactory() {

    }

    private IntentBuilder newBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder getBuilder(Context context) {
        if (instance == null) {
            instance = new IntentFactory();
        }
        return instance.newBuilder(context);
    }

    public class IntentBuilder {

        private Context context;
        private Intent intent;

        private IntentBuilder(Context context) {
            this.context = context;
        }

        public void start() {
            if (intent != null) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public IntentBuilder setDefault() {
            this.intent = MailSender.getInstance().createMoreAppsIntent();
            return this;
        }

        public IntentBuilder setAppLink() {
            this.intent = MailSender.getInstance().buildIntent(
                    AppInfo.of(context).getLink());
            return this;
        }

        public IntentBuilder setUrl(String url) {
            this.intent = MailSender.getInstance().buildIntent(url);
            return this;
        }

        /**
         * A null text becomes empty. The subject is the app name, a space and the text, and the
         * body is a store listing link built from this app's package name. The send intent is
         * wrapped in a chooser, so start shows the app picker.
         */
        public IntentBuilder shareText(String text) {
            text = text == null ? "" : text;
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    AppInfo.of(context).getName() + " " + text);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                    + context.getPackageName());
            intent = Intent.createChooser(intent, "공유하기");
            return this;
        }

        public IntentBuilder setViewUrl(String url) {
            this.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            return this;
        }

        /**
         * Setting the package limits handling of the URL to the YouTube app; if that app is
         * absent, the launch fails and start prints the error.
         */
        public IntentBuilder setYoutubeUrl(String url) {
            this.intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)).setData(
                    Uri.parse(url)).setPackage("com.google.android.youtube");
            return this;
        }
    }
}
