/*
 * Robolectric tests that drive the chat from the app-naming step through each app type's data
 * step. Each test acts as the user with taps and typed answers, and waits for the bot's replies. A
 * test ends by checking either what reached BackendStub, read by reflection, or which activity
 * started. Facebook sign-in is answered by feeding an account result back to the chat activity.
 */
package com.meldadex.app;

import static com.meldadex.app.MobileAppTest.listed;
import static com.meldadex.app.MobileAppTest.pref;
import static com.meldadex.app.MobileAppTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import com.facebook.login.LoginManager;
import com.meldadex.stub.BackendStub;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** J8 Facebook page, J9 YouTube, J10 website URL: the data step after the app is named. */
public class AppDataTest extends AppTestSupport {

    @Test
    public void facebookPageIsPickedAfterSignInAndSent() throws Exception {
        toDataStep("Facebook Page App", "j8-page@example.org");
        waitForBot("Please Login through Facebook");
        // The two pages come back in the account's "pages" array, and the list must show them in
        // that order.
        signInFromChat("{\"id\":\"pg1\",\"name\":\"Corner Bakery\",\"picture\":\"http://img.example/pg1.png\"},"
                + "{\"id\":\"pg2\",\"name\":\"Travel Notes\",\"picture\":\"http://img.example/pg2.png\"}");
        waitFor(() -> listed(chat, R.id.rv_fb_pages, R.id.fb_page_name).size() == 2);
        assertEquals(Arrays.asList("Corner Bakery", "Travel Notes"), listed(chat, R.id.rv_fb_pages, R.id.fb_page_name));
        tapItem(chat, R.id.rv_fb_pages, R.id.fb_page_name, "Corner Bakery");
        waitForBot("Checking your Facebook Page...");
        waitForBot("Awesome!");
        // The comparison ignores case, so the stored value may differ in capitals from the page
        // name shown.
        assertTrue("Corner Bakery".equalsIgnoreCase(storedAppData().get("page_url"))); // the page name
        // The first screenshot view appearing marks the move past the data step. The payment
        // prompt that follows quotes INR 499.
        waitFor(() -> MobileAppTest.shownView(chat, R.id.app_screen_shot_1) != null);
        waitForBot("pay an amount of INR 499");
    }

    @Test
    public void logoutAfterChatFacebookSignInOpensLogin() {
        signedIn("Ada Lovelace", "j8-logout@example.org");
        openChat();
        // Placed at 134; facebookPageIsPickedAfterSignInAndSent reaches it the user's way.
        chat.sendMessage(134);
        waitForBot("Please Login through Facebook");
        signInFromChat("{\"id\":\"pg1\",\"name\":\"Corner Bakery\",\"picture\":\"http://img.example/pg1.png\"}");
        waitFor(() -> listed(chat, R.id.rv_fb_pages, R.id.fb_page_name).size() == 1);
        // The help icon opens a PopupMenu; the test takes the latest one from Robolectric and
        // fires its logout item directly.
        chat.helpIconBox.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item_logout));
        pass(1);
        assertEquals(LoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void youtubeVideoOfUserNameIsPickedAndSent() throws Exception {
        toDataStep("YouTube Channel App", "j9-user@example.org");
        waitForBot("Do You have youtube channel?");
        tap(R.id.yt_channel_confirm_yes);
        waitForBot("Please enter your youtube channel id or youtube username.");
        say("cookingcorner");
        waitForBot(" Your YouTube List : ");
        waitFor(() -> listed(chat, R.id.rv_yt_videos, R.id.yt_name).size() == 3);
        tapItem(chat, R.id.rv_yt_videos, R.id.yt_name, "Easy Vegetable Curry");
        waitForBot("Analysing your Youtube Channel...");
        waitForBot("Awesome!");
        Map<String, String> expected = new HashMap<>();
        expected.put("channel_id", "ckVid00002b");
        expected.put("channel_name", "Easy Vegetable Curry");
        // This compares the whole map, so a missing key or any key beyond channel_id and
        // channel_name fails the test.
        assertEquals(expected, storedAppData());
    }

    @Test
    public void youtubeUnknownNameAsksAgainAndChannelIdFallsBack() throws Exception {
        toDataStep("YouTube Channel App", "j9-channel@example.org");
        waitForBot("Do You have youtube channel?");
        tap(R.id.yt_channel_confirm_yes);
        waitForBot("Please enter your youtube channel id or youtube username.");
        say("nosuchchannel");
        // The bot answers an unknown name with a retry prompt, and the next answer is taken as a
        // channel id.
        waitForBot("Either you don't have any youtube channel or your username is incorrect.");
        say("UCtrav0000000000000000002");
        waitForBot(" Your YouTube List : ");
        waitFor(() -> listed(chat, R.id.rv_yt_videos, R.id.yt_name).size() == 2);
        tapItem(chat, R.id.rv_yt_videos, R.id.yt_name, "Packing Light");
        waitForBot("Awesome!");
        Map<String, String> expected = new HashMap<>();
        expected.put("channel_id", "UCtrav0000000000000000002");
        expected.put("channel_name", "Travel Notes");
        // Here channel_id is the typed id and channel_name is the channel's title, not the tapped
        // entry "Packing Light".
        assertEquals(expected, storedAppData());
    }

    @Test
    public void websiteUrlIsCheckedThenSent() throws Exception {
        toDataStep("Website App", "j10-url@example.org");
        waitForBot("Please enter your website url.");
        // Text containing a space fails the URL check, so the bot asks again instead of sending
        // it.
        say("my bakery");
        waitForBot("Sorry !!! Please enter an valid website url.");
        say("https://www.CornerBakery.com");
        waitForBot("Checking your website...");
        waitForBot("Awesome!");
        assertEquals("https://www.cornerbakery.com", storedAppData().get("website_url"));
    }

    /** Taps the chat's Facebook button and answers the sign-in with an account owning these pages. */
    private void signInFromChat(String pages) {
        tap(R.id.fb_login_button);
        // The Facebook button starts a sign-in activity for a result. The test fetches that intent
        // so it can send the reply back to it.
        Intent signIn = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, signIn.getAction());
        // The request must ask for "pages_show_list", the permission tied to listing the user's
        // pages.
        assertTrue(signIn.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS).contains("pages_show_list"));
        // Answers RESULT_OK with the account as JSON. The caller's page objects are spliced into
        // its "pages" array, so each one must be a complete JSON object.
        shadowOf(chat).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ACCOUNT,
                "{\"id\":\"fb1\",\"name\":\"Ada Lovelace\",\"email\":\"ada@example.org\","
                + "\"picture\":\"http://img.example/ada.png\",\"pages\":[" + pages + "]}"));
    }

    /** Picks the app type, confirms it and names the app; returns at 111 ("Nice name mate"). */
    private void toDataStep(String type, String email) {
        MobileAppTest.toAppTypes(this, email);
        tapItem(chat, R.id.rv_select_app_type, R.id.app_type_name, type);
        waitForBot("Sure to proceed ?");
        tap(R.id.category_confirmation_yes);
        waitForBot("Please enter name for your Mobile App");
        say("Corner Bakery");
        waitForBot("Nice name mate");
    }

    /** What setAppData stored on the backend stand-in for the user's app. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> storedAppData() throws Exception {
        // Reads BackendStub's private "apps" map by reflection. Renaming that field, or "data",
        // makes getDeclaredField throw and the test fail.
        Field apps = BackendStub.class.getDeclaredField("apps");
        apps.setAccessible(true);
        // The app is looked up by the id saved under USER_APP_ID. If that id matches no app, app
        // is null and the next line throws.
        Object app = ((Map<String, Object>) apps.get(backend)).get(pref("USER_APP_ID"));
        Field data = app.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return (Map<String, String>) data.get(app);
    }
}
