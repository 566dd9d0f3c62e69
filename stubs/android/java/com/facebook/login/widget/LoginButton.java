// Stand-in for the Facebook SDK's LoginButton: a Button that, when clicked, starts the Facebook
// sign-in for result (LoginManager.ACTION_LOGIN, LoginManager.REQUEST_CODE_LOGIN) from the
// Activity it belongs to, asking for the read permissions it was given. The result comes back to
// the callback registered through registerCallback.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    private List<String> readPermissions = new ArrayList<String>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText() == null || getText().length() == 0) {
            setText("Continue with Facebook");
        }
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<String>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    /** Runs the app's own click listener, if any, then starts the sign-in. */
    @Override
    public boolean performClick() {
        super.performClick();
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), readPermissions);
        return true;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new FacebookException("LoginButton needs to be in an Activity to start the sign-in");
    }
}
