// Stand-in for Google Play services' Status: a status code (SUCCESS or a failure) and its message.
package com.google.android.gms.common.api;

public final class Status implements Result {

    public static final int SUCCESS = 0;
    /** No account is signed in for this app (silent sign-in found none). */
    public static final int SIGN_IN_REQUIRED = 4;
    /** The sign-in ended without an account (the user backed out or none was chosen). */
    public static final int CANCELED = 16;
    /** There was nothing to deliver (for example no app invitation). */
    public static final int NOT_FOUND = 17;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
