/*
 * Stand-in for play-services-auth's GoogleSignInAccount: the machine's one local account, a name
 * with no photo.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    static final GoogleSignInAccount LOCAL = new GoogleSignInAccount("Player");

    private final String displayName;

    private GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
