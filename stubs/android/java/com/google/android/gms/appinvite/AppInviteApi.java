// Stand-in for Google Play services' AppInviteApi: there are no app invitations here, so
// getInvitation always delivers a not-successful result without an invitation Intent.
package com.google.android.gms.appinvite;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInviteApi {

    public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity,
                                                                  boolean launchDeepLink) {
        return new PendingResult<AppInviteInvitationResult>(new AppInviteInvitationResult(
                new Status(Status.NOT_FOUND, "no app invitation"), null));
    }
}
