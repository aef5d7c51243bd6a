/*
 * Stand-in for Google Play Games Services v1 (not served by any registry): the current player is the
 * signed-in account, with its name and photo.
 */
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player(account.getDisplayName(), account.getPhotoUrl()));
    }
}
