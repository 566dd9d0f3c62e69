// Stand-in for Google Play services' AppInviteInvitationResult: the status of an invitation look-up
// and, when one was found, the Intent that carries it.
package com.google.android.gms.appinvite;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class AppInviteInvitationResult implements Result {

    private final Status status;
    private final Intent invitationIntent;

    public AppInviteInvitationResult(Status status, Intent invitationIntent) {
        this.status = status;
        this.invitationIntent = invitationIntent;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Intent getInvitationIntent() {
        return invitationIntent;
    }
}
