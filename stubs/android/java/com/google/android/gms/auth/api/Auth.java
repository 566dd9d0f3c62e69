// Stand-in for Google Play services' Auth: the sign-in APIs a GoogleApiClient is built with, and
// the Google sign-in entry point.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Api;

public final class Auth {

    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API");
    public static final Api CREDENTIALS_API = new Api("Auth.CREDENTIALS_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
