package com.meldadex.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.meldadex.app.utils.AppSharedPreference;

/**
 * Application class: starts Fresco and the Facebook SDK, and hands out the app's shared
 * preferences to AppSharedPreference.
 */
public class IntentDrivenApplication extends Application {

    private static IntentDrivenApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
        initializeFbSdk();
    }

    /**
     * The preferences file named AppSharedPreference.MY_PREFS_NAME.
     */
    public static SharedPreferences getAppSharedPrefInstance() {
        return mInstance.getSharedPreferences(AppSharedPreference.MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void initializeFbSdk() {
        FacebookSdk.sdkInitialize(mInstance.getApplicationContext());
    }
}
