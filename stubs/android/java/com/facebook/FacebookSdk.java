// Stand-in for the Facebook SDK's FacebookSdk: binds the sign-in state to the application. A
// different application (a new process, as each Robolectric test is) starts with no token, no
// profile and no profile trackers; initializing again for the same application keeps them.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            applicationContext = app;
            AccessToken.forget();
            Profile.forget();
            ProfileTracker.forgetAll();
        }
    }
}
