/*
 * Drives the app through launch, Google sign-in and one chat exchange with Robolectric, advancing
 * the main looper clock between steps so delayed starts and bot replies happen. Each activity is
 * built from the intent the one before it recorded, so the steps must stay in this order.
 */
package com.meldadex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app in its host (README: "Start the app"): launches SplashScreenActivity against the backend
 * stand-in, signs in with Google as the user, answers the bot once, and prints each screen reached
 * with its visible texts. Not part of the test suite (its name matches no test pattern).
 */
public class AppHost extends AppTestSupport {

    @Test
    public void run() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        print(splash);
        // Two seconds let the splash screen's delayed start fire before its intent is read.
        pass(2);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        pass(3);
        print(login);

        System.out.println("> the user taps the Google button and picks Ada Lovelace <ada@example.org>");
        login.findViewById(R.id.google_sign_in_button_main).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, "ada@example.org")
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Ada Lovelace"));
        pass(2);
        // Stored in the inherited chat field, which botTexts and say read.
        chat = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> !botTexts().isEmpty());
        print(chat);

        System.out.println("> the user types \"hello\" and taps SEND");
        say("hello");
        // Eight seconds covers the bot's reply delays before the last dump.
        pass(8);
        print(chat);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth first: isShown is false when the view or any ancestor is hidden, so a hidden branch
     * prints nothing. EditText is tested first because it is also a TextView, and it prints its
     * hint rather than its text.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            System.out.println("   [input: " + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
