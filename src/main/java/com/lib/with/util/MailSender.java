package com.lib.with.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class MailSender {
    private static final String MORE_APPS_QUERY = "pub:mcu";
    private static MailSender instance;

    private MailSender(){}

    public static MailSender getInstance(){
        if (instance == null) instance = new MailSender();
        return instance;
    }
    public static MailSender create(){
        return new MailSender();
    }

    public Intent buildIntent(String url){
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
    public Intent createRateIntent(String packageName){
        return buildIntent("market://details?id=" + packageName);
    }
    public Intent createMoreAppsIntent(){
        return buildIntent("market://search?q=" + MORE_APPS_QUERY);
    }
    public Intent createShareIntent(String title, String text, String packageName){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, title);
    }
    // a content uri that the mail app may read: from Android 7, a file uri handed to another app throws
    private Uri shareUri(Context context, String path){
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
    // a mail with the file at path attached
    public Intent createIntent(Context context, String path, String subject){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
    public Intent createMailIntent(Context context, String to, String subject, String text, ArrayList<String> paths){
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(shareUri(context, path));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
