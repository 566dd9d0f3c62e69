// Stand-in for Google Play services' GoogleSignInAccount: the Google account the user signed in with.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Keeps only email, display name and photo Uri; Google's class also gives the account id and ID
 * token.
 */
public final class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + email + ", " + displayName + "}";
    }
}
