/*
 * Stand-in for play-services-auth's GoogleSignInClient over the machine's one local account. Silent
 * sign-in answers with the account unless the app signed out; after a sign-out it fails with
 * SIGN_IN_REQUIRED until the account picker (the sign-in intent) has been opened, whose one
 * account the next sign-in takes.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.state(context).getBoolean("signedOut", false)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        GoogleSignIn.state(context).edit().putBoolean("signedIn", true).apply();
        return Tasks.forResult(GoogleSignInAccount.LOCAL);
    }

    public Task<Void> signOut() {
        GoogleSignIn.state(context).edit().putBoolean("signedIn", false).putBoolean("signedOut", true).apply();
        return Tasks.forResult(null);
    }

    public Intent getSignInIntent() {
        GoogleSignIn.state(context).edit().putBoolean("signedOut", false).apply();
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
