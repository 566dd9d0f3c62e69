// Stand-in for Google Play services' AppInviteReferral: reads the deep link an invitation Intent
// carries (its data).
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {

    private AppInviteReferral() {
    }

    public static String getDeepLink(Intent intent) {
        return intent == null ? null : intent.getDataString();
    }
}
