/*
 * Puts plain text on the system clipboard. getWriter lazily makes one shared ClipboardHelper and
 * returns a fresh ClipboardWriter on each call; the writer looks up the clipboard service from the
 * given Context once and then writes through it.
 */
package com.lib.with.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {
    private static ClipboardHelper instance;

    private ClipboardHelper() {

    }

    private ClipboardWriter createWriter(Context context) {
        return new ClipboardWriter(context);
    }

    public static ClipboardWriter getWriter(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        return instance.createWriter(context);
    }

    public class ClipboardWriter {
        private ClipboardManager clipboardManager;

        private ClipboardWriter(Context context) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        public void copy(String text) {
            // Uses a fixed clip label, while copyLabeled lets the caller pick one. Each write
            // replaces the current primary clip.
            ClipData clipData = ClipData.newPlainText("Copied Text", text);
            clipboardManager.setPrimaryClip(clipData);
        }

        public void copyLabeled(String label, String text) {
            ClipData clipData = ClipData.newPlainText(label, text);
            clipboardManager.setPrimaryClip(clipData);
        }
    }
}
