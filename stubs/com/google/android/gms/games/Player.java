/*
 * Stand-in for Google Play Games Services v1 (not served by any registry): a player's name and icon.
 */
package com.google.android.gms.games;

import android.net.Uri;

public class Player {

    private final String displayName;
    private final Uri iconImageUri;

    Player(String displayName, Uri iconImageUri) {
        this.displayName = displayName;
        this.iconImageUri = iconImageUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getIconImageUri() {
        return iconImageUri;
    }
}
