/*
 * Covers launch routing and both sign-in paths. The splash screen chooses between login and chat
 * after a delay, based on the login flag and a stored name. The Facebook and Google buttons are
 * driven by answering the activity each starts for a result with a crafted Intent. After a
 * successful sign-in the tests expect the chat to start, the login screen to finish, and the name,
 * first name, email, image and login type to be stored. startedBy advances the looper until a
 * start is recorded.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.Gson;
import com.meldadex.app.model.ColorModel;
import com.meldadex.app.utils.AppSharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J1 launch, J2 Facebook sign-in (both paths), J3 Google sign-in (tap and silent). */
public class LaunchAndSignInTest extends AppTestSupport {

    private static String pref(String key) {
        return AppSharedPreference.getPreferences(null, key);
    }

    /** The activity this one started, after waiting for it. */
    private static Intent startedBy(Activity activity) {
        // Peeking leaves the intent queued while waiting, and the final get consumes it, so a
        // second call sees only later starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every stored field is compared, including the image URL, whose form differs between the two
     * Facebook paths.
     */
    private static void assertSignedIn(String type, String name, String first, String email, String image) {
        assertEquals(name, pref("USER_NAME"));
        assertEquals(first, pref("USER_FIRST_NAME"));
        assertEquals(email, pref("USER_EMAIL"));
        assertEquals(image, pref("USER_IMAGE"));
        assertEquals(type, pref("USER_LOGIN_TYPE"));
        assertTrue(AppSharedPreference.getBooleanPreferences(null, "IS_USER_LOGGED_IN"));
    }

    @Test
    public void launchStoresThemeThenOpensLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Checked right after setup, before any looper time passes.
        assertNull("waits 1 s", shadowOf(splash).peekNextStartedActivity());
        Intent next = startedBy(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The theme is stored separately from the routing, so the check waits until the preference
        // is non-empty before parsing it.
        waitFor(() -> !pref("APP_COLOR_THEME").isEmpty());
        assertEquals("#F5F5F5", new Gson().fromJson(pref("APP_COLOR_THEME"), ColorModel.class).getMainBgColor());
    }

    @Test
    public void launchOpensChatOnlyWithLoginFlagAndName() {
        // The flag alone is not enough: with no stored name the splash still routes to login.
        AppSharedPreference.setBooleanPreferences(null, "IS_USER_LOGGED_IN", true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("no name: sign in again", LoginActivity.class.getName(),
                startedBy(splash).getComponent().getClassName());

        signedIn("Ada Lovelace", "ada@example.org");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = startedBy(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the full stored name, not the first name "Ada" that signedIn also
        // stores.
        assertEquals("Ada Lovelace", next.getStringExtra("USER_FIRST_NAME"));
        assertTrue(splash.isFinishing());
    }

    // ---------------------------------------------------------------- Facebook

    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two seconds let the login content reveal finish before any button is tapped.
        pass(2);
        assertEquals("content revealed", View.VISIBLE, login.findViewById(R.id.linear_layout_login).getVisibility());
        return login;
    }

    /** Taps the Facebook button and answers the sign-in it starts as the Facebook app would. */
    private static void facebookAnswers(LoginActivity login, int resultCode, String name, String email) {
        login.findViewById(R.id.sign_in_facebook).performClick();
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric records a start for result in both queues. This get drops the same intent
        // from the plain queue so that startedBy later sees only the chat start.
        shadowOf(login).getNextStartedActivity();
        assertEquals(LoginManager.REQUEST_CODE_LOGIN, started.requestCode);
        Intent data = new Intent().putExtra(LoginManager.EXTRA_ACCOUNT, "{\"id\":\"fb-" + email
                + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\",\"picture\":\"http://img.example/"
                + email + ".png\",\"pages\":[{\"id\":\"p1\",\"name\":\"Page\",\"picture\":\"http://img.example/p1.png\"}]}");
        shadowOf(login).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void facebookSignInWithFacebookAppReadsGraphMe() {
        // Registers an installed package of this name before the login screen opens. With it the
        // picture URL is stored unchanged, while without it (next test) size parameters are
        // appended.
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebookApp);
        LoginActivity login = openLogin();
        facebookAnswers(login, Activity.RESULT_OK, "Ada King Lovelace", "ada.fb1@example.org");
        Intent next = startedBy(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertSignedIn("Facebook", "Ada King Lovelace", "Ada", "ada.fb1@example.org",
                "http://img.example/ada.fb1@example.org.png");
        assertTrue(login.isFinishing());
    }

    @Test
    public void facebookSignInWithoutAppWaitsForProfileAndCancelStays() {
        LoginActivity login = openLogin();
        facebookAnswers(login, Activity.RESULT_CANCELED, "Grace Hopper", "grace.fb2@example.org");
        // After a cancel, two seconds pass with no new activity, the screen stays open and the
        // login flag stays false.
        pass(2);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(AppSharedPreference.getBooleanPreferences(null, "IS_USER_LOGGED_IN"));

        facebookAnswers(login, Activity.RESULT_OK, "Grace Hopper", "grace.fb2@example.org");
        // One second is checked to be too early, then startedBy waits for the later start.
        pass(1);
        assertNull("moves on 1.5 s after the profile", shadowOf(login).peekNextStartedActivity());
        Intent next = startedBy(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Grace", next.getStringExtra("USER_FIRST_NAME"));
        // Without the package, the stored image gains "?width=50&height=50".
        assertSignedIn("Facebook", "Grace Hopper", "Grace", "grace.fb2@example.org",
                "http://img.example/grace.fb2@example.org.png?width=50&height=50");
        assertTrue(login.isFinishing());
    }

    // ---------------------------------------------------------------- Google

    /** Taps the Google button and answers the sign-in it starts (no email: no account chosen). */
    private static void googleAnswers(LoginActivity login, int resultCode, String name, String email) {
        View button = login.findViewById(R.id.google_sign_in_button_main);
        button.performClick();
        // The button is disabled as soon as it is tapped, so a second tap cannot start another
        // sign-in.
        assertFalse("no second tap while signing in", button.isEnabled());
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        // The result below is delivered for this started intent, so the action and the request
        // code 9002 pinned here must match what the app starts.
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, started.intent.getAction());
        assertEquals(9002, started.requestCode);
        Intent data = new Intent();
        if (email != null) {
            data.putExtra(GoogleSignInApi.EXTRA_EMAIL, email).putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, name)
                    .putExtra(GoogleSignInApi.EXTRA_PHOTO_URL, "http://img.example/" + email + ".png");
        }
        shadowOf(login).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void googleSignInAfterAFailedTry() {
        LoginActivity login = openLogin();
        googleAnswers(login, Activity.RESULT_CANCELED, null, null);
        pass(2);
        // After the cancelled try the button is enabled again and nothing else was started.
        assertTrue("button usable again", login.findViewById(R.id.google_sign_in_button_main).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());

        googleAnswers(login, Activity.RESULT_OK, "Alan Turing", "alan.g1@example.org");
        Intent next = startedBy(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertSignedIn("Google", "Alan Turing", "Alan", "alan.g1@example.org",
                "http://img.example/alan.g1@example.org.png");
        assertTrue(login.isFinishing());
    }

    @Test
    public void rememberedGoogleAccountSignsInSilently() {
        LoginActivity first = openLogin();
        googleAnswers(first, Activity.RESULT_OK, "Joan Clarke", "joan.g2@example.org");
        startedBy(first);
        // Only the app's preferences are cleared, so the Google account stays remembered and the
        // next login screen signs in with no tap.
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = startedBy(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Two more seconds must bring no second start of the chat.
        pass(2);
        assertNull("opens the chat once", shadowOf(again).getNextStartedActivity());
        // The stored fields, the image URL included, are rebuilt from the remembered account.
        assertSignedIn("Google", "Joan Clarke", "Joan", "joan.g2@example.org",
                "http://img.example/joan.g2@example.org.png");
    }
}
