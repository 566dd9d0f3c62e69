/*
 * Shows the splash layout, starts a color fetch through GetColors, and after one second opens the
 * next screen. A user who is marked logged in and has a non-empty stored name goes straight to
 * MainActivity with their name and image. Any other user goes to LoginActivity. In both cases the
 * splash closes itself.
 */
package com.meldadex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.app.networkserverAPI.GetColors;
import com.meldadex.app.utils.AppSharedPreference;

public class SplashScreenActivity extends AppCompatActivity {

    private SplashScreenActivity mActivity = this;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash_screen);

        GetColors colors = new GetColors(mActivity);
        // The fetch is started but not awaited; navigation follows the fixed one-second timer.
        colors.getColorsFromServer();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen();
            }
        }, 1000);

    }

    private void openNextScreen() {
        // Both conditions must hold. The logged-in flag alone, with an empty USER_NAME, still
        // leads to LoginActivity.
        if (AppSharedPreference.getBooleanPreferences(mActivity, "IS_USER_LOGGED_IN") && !AppSharedPreference.getPreferences(mActivity, "USER_NAME").equalsIgnoreCase("")) {
            final Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("USER_FIRST_NAME", AppSharedPreference.getPreferences(mActivity, "USER_NAME"));
            intent.putExtra("USER_PROFILE_IMAGE", AppSharedPreference.getPreferences(mActivity, "USER_IMAGE"));

            startActivity(intent);
            finish();
        } else {

            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
