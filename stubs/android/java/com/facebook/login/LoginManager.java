// Stand-in for the Facebook SDK's LoginManager: starts the Facebook sign-in for result and reads
// the result that comes back. The result Intent carries the account the user signed in with as
// JSON text in EXTRA_ACCOUNT: {"id","name","email","picture":"<url>","pages":[{"id","name",
// "picture":"<url>"}]}. RESULT_OK with an account makes it the current AccessToken and Profile and
// calls onSuccess; the profile change is announced after onSuccess returns. RESULT_CANCELED calls
// onCancel; anything else (or an account that cannot be read) calls onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    /** Action of the sign-in Intent started for result. */
    public static final String ACTION_LOGIN = "com.facebook.login.action.LOGIN";
    /** Request code of the sign-in started for result. */
    public static final int REQUEST_CODE_LOGIN = 0xFB1;
    /** Sign-in Intent extra: the read permissions asked for (ArrayList of String). */
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.extra.PERMISSIONS";
    /** Result Intent extra: the signed-in account as JSON text. */
    public static final String EXTRA_ACCOUNT = "com.facebook.login.extra.ACCOUNT";

    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(60);
    private static LoginManager instance;

    private Set<String> requestedPermissions = new HashSet<String>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<String>(permissions);
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /** Sign-in results reaching the callback manager go to this callback (the last one registered). */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE_LOGIN, new CallbackManagerImpl.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleResult(resultCode, data, callback);
            }
        });
    }

    private void handleResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        String accountJson = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (resultCode != Activity.RESULT_OK || accountJson == null) {
            callback.onError(new FacebookException("Facebook sign-in gave no account (result code " + resultCode + ")"));
            return;
        }
        JSONObject account;
        try {
            account = new JSONObject(accountJson);
            if (account.optString("id").isEmpty()) {
                throw new JSONException("the account has no id");
            }
        } catch (JSONException e) {
            callback.onError(new FacebookException("Facebook sign-in gave an unreadable account", e));
            return;
        }
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), account.optString("id"), account,
                requestedPermissions, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
        // Made current (and announced to the trackers on the main looper) once onSuccess returned,
        // so a tracker created in onSuccess hears it.
        Profile.setCurrentProfile(new Profile(account.optString("id"),
                account.isNull("name") ? null : account.optString("name"),
                account.isNull("picture") ? null : account.optString("picture")));
    }

    /** Forgets the signed-in account: no current token, no current profile (announced). */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
