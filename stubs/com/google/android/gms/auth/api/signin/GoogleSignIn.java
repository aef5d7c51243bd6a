/*
 * Stand-in for Google Sign-In of play-services-auth, which needs Google Play services on the device:
 * the machine has one local account. The account stays signed in, in the app's preferences, from a
 * sign-in until the app signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    static SharedPreferences state(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return state(context).getBoolean("signedIn", false) ? GoogleSignInAccount.LOCAL : null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext());
    }
}
