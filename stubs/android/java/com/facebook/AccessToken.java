// Stand-in for the Facebook SDK's AccessToken: the token of the signed-in Facebook account. It keeps
// the account it was issued for, so Graph requests made with it answer from that account.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final String account;
    private final Set<String> permissions;
    private final Date expires;

    /**
     * @param account the signed-in account as JSON: {"id","name","email","picture","pages":[...]}
     */
    public AccessToken(String token, String userId, JSONObject account, Set<String> permissions, Date expires) {
        this.token = token;
        this.userId = userId;
        this.account = account == null ? null : account.toString();
        this.permissions = Collections.unmodifiableSet(new HashSet<String>(permissions));
        this.expires = new Date(expires.getTime());
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    static synchronized void forget() {
        currentAccessToken = null;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return !new Date().before(expires);
    }

    /** The account this token was issued for, as JSON text; null when it has none. */
    String getAccountJson() {
        return account;
    }

    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + " permissions:" + permissions + " expires:" + expires + "}";
    }
}
