package com.lib.with.util;

import android.content.Intent;
import android.net.Uri;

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
    // a mail with the file at path attached
    public Intent createIntent(String path, String subject){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }
    public Intent createMailIntent(String to, String subject, String text, ArrayList<String> paths){
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(Uri.fromFile(new File(path)));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        return intent;
    }
}
