/*
 * Drives the chat screen's header icons, its popup menu and the returning-user choice row end to
 * end under Robolectric. Each scenario first puts a user on the backend through register and
 * server. Some scenarios also add a website or an app there. The test then signs in and opens the
 * chat, so the bot greets a known user. The icon test rewrites the stored app state between
 * clicks, because the app icon's reply changes with that preference. The logout test checks that
 * the stored email, the logged-in flag, the Facebook token and the Google session are all cleared
 * before the login screen starts.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.meldadex.app.utils.AppSharedPreference;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** J15 Header and menu, J16 Returning user menu. */
public class MenuTest extends AppTestSupport {

    /** Signs in a user the stand-in already knows, with a website and/or a pending app, and opens the chat at 182. */
    private void returningUser(String email, String website, boolean app) throws Exception {
        // The id that register returns is the one the following server calls attach the website
        // and the app to.
        String id = register(email);
        if (website != null) server("website", "userid", id, "website=" + website);
        if (app) server("createApp", "userid", id, "appName=AdaApp&category_id=4");
        signedIn("Ada Lovelace", email);
        openChat();
        // A registered email gets the returning-user greeting instead of the new-user "Congrats"
        // line. Waiting for it shows the chat recognised the user.
        waitForBot("Hey Ada ! Glad to see you again");
    }

    /**
     * Writes the key the app icon reads, with a null context. The click that follows then takes
     * the branch for that state.
     */
    private static void setState(String state) {
        AppSharedPreference.setPreferences(null, "APPSTATUS_APP_STATE", state);
    }

    @Test
    public void headerIconsRouteByTheStoredState() throws Exception {
        returningUser("ada.icons@menu.example", "adaicons", true);
        // With a website on record, the web icon answers with its address instead of starting the
        // website flow.
        chat.webIconBox.performClick();
        waitForBot("Hi, your website is live at 'http://adaicons.sites.example'");

        chat.appIconBox.performClick(); // pending, as the server said
        waitForBot("Yaay! Congratulations Ada");
        assertEquals(View.VISIBLE, chat.appIconBox.getVisibility());
        // From here on, each set-then-click pair checks one branch of the stored state: complete,
        // then live, then incomplete. Incomplete falls back to the app type list.
        setState("complete");
        chat.appIconBox.performClick();
        waitForBot("Your App is built and submitted");
        waitForBot("Your website is live at http://adaicons.sites.example");
        setState("live");
        chat.appIconBox.performClick();
        waitForBot("Cheers! Your App is live on Google Play Store");
        setState("incomplete");
        chat.appIconBox.performClick();
        waitForBot("Select your App Type");
    }

    @Test
    public void menuHelpAndLogout() throws Exception {
        // With the email extra set, these calls leave the Google sign-in API signed in. The isDone
        // check before logout confirms this, and the one after logout shows logout ended it.
        GoogleApiClient google = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build();
        Auth.GoogleSignInApi.getSignInIntent(google);
        Auth.GoogleSignInApi.getSignInResultFromIntent(
                new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, "ada.menu@menu.example"));
        // A Facebook token valid for one more hour (3,600,000 ms), so it is still current when
        // logout runs and the null check afterwards tests logout itself.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1", null, Collections.<String>emptySet(),
                new Date(System.currentTimeMillis() + 3_600_000)));
        signedIn("Ada Lovelace", "ada.menu@menu.example");
        openChat();
        // This user was never registered, so the bot gives the new-user greeting.
        waitForBot("Congrats Ada");

        chooseFromMenu(R.id.menu_item_help);
        waitForBot("Ada ! Sorry to hear that. I will connect you with the real person.");

        assertTrue(Auth.GoogleSignInApi.silentSignIn(google).isDone());
        chooseFromMenu(R.id.menu_item_logout);
        pass(1);
        // Logout leaves the email as an empty string, not null, and sets the logged-in flag to
        // false.
        assertEquals("", AppSharedPreference.getPreferences(null, "USER_EMAIL"));
        assertFalse(AppSharedPreference.getBooleanPreferences(null, "IS_USER_LOGGED_IN"));
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(Auth.GoogleSignInApi.silentSignIn(google).isDone());
        // Logout must both start the login activity and finish the chat, so the back button cannot
        // return to it.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    /**
     * Calls the popup's own click listener with the found menu item. This runs the same handler a
     * tap on that item would run.
     */
    private void chooseFromMenu(int item) {
        chat.helpIconBox.performClick();
        // Depends on the help icon click having just created a PopupMenu. Otherwise an older
        // popup, or none, would be returned.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void returningUserWithWebsiteMenu() throws Exception {
        returningUser("ada.back@menu.example", "adaback", false);
        // After the help reply the bot repeats the returning-user greeting, so the same choice row
        // can be used again.
        tap(R.id.user_back_again_other_help);
        waitForBot("Ada ! Sorry to hear that. I will connect you with the real person.");
        waitForBot("Hey Ada ! Glad to see you again");
        // With a website on record, this choice answers with the address and shows the web icon.
        tap(R.id.user_back_again_website);
        waitForBot("Your website is live at http://adaback.sites.example");
        assertEquals(View.VISIBLE, chat.webIconBox.getVisibility());
        tap(R.id.web_icon_click_continue);
        waitForBot("Hey Ada ! Glad to see you again");
        // With no app on record, the mobile app choice leads to the app type list.
        tap(R.id.user_back_again_mobile_app);
        waitForBot("Select your App Type");
    }

    @Test
    public void returningUserWithAnAppOnlyMenu() throws Exception {
        returningUser("ada.apponly@menu.example", null, true);
        // With an app on record, this choice gives the congratulations line instead of the type
        // list.
        tap(R.id.user_back_again_mobile_app);
        waitForBot("Yaay! Congratulations Ada");
        openChat(); // the user comes back once more
        waitForBot("Hey Ada ! Glad to see you again");
        // With no website on record, the website choice starts the free-website flow.
        tap(R.id.user_back_again_website);
        waitForBot("Let's Start with setting up your Free website");
    }
}
