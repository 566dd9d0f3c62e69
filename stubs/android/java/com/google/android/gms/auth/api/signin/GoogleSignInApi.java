// Stand-in for Google Play services' GoogleSignInApi. getSignInIntent gives an Intent (ACTION_SIGN_IN)
// that the app starts for result; the result Intent carries the chosen account as EXTRA_EMAIL,
// EXTRA_DISPLAY_NAME and EXTRA_PHOTO_URL (no email: no account chosen). A successful account is
// remembered for the application that signed in, for silentSignIn, until signOut or revokeAccess
// (a different application, as in a new process or a new Robolectric test, has none).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.action.SIGN_IN";
    /** Result Intent extras: the chosen account. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.extra.EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.extra.DISPLAY_NAME";
    public static final String EXTRA_PHOTO_URL = "com.google.android.gms.auth.api.signin.extra.PHOTO_URL";

    private static Context application;
    private static GoogleSignInAccount rememberedAccount;

    public Intent getSignInIntent(GoogleApiClient client) {
        useApplicationOf(client);
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null, new Status(Status.CANCELED, "no Google account was chosen"));
        }
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra(EXTRA_DISPLAY_NAME),
                photoUrl == null ? null : Uri.parse(photoUrl));
        synchronized (GoogleSignInApi.class) {
            rememberedAccount = account;
        }
        return new GoogleSignInResult(account, new Status(Status.SUCCESS));
    }

    /** Done at once with the remembered account; otherwise not done, and the callback gets a failure. */
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        useApplicationOf(client);
        GoogleSignInAccount account;
        synchronized (GoogleSignInApi.class) {
            account = rememberedAccount;
        }
        if (account != null) {
            return new OptionalPendingResult<GoogleSignInResult>(
                    new GoogleSignInResult(account, new Status(Status.SUCCESS)), true);
        }
        return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(null,
                new Status(Status.SIGN_IN_REQUIRED, "no Google account is signed in")), false);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return forget(client);
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return forget(client);
    }

    private PendingResult<Status> forget(GoogleApiClient client) {
        useApplicationOf(client);
        synchronized (GoogleSignInApi.class) {
            rememberedAccount = null;
        }
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }

    /** The remembered account belongs to one application; a client of another one starts with none. */
    private static synchronized void useApplicationOf(GoogleApiClient client) {
        if (client == null || client.getContext() == null) {
            return;
        }
        Context app = client.getContext().getApplicationContext();
        if (app != null && app != application) {
            application = app;
            rememberedAccount = null;
        }
    }
}
