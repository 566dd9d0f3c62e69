/*
 * Tests what a returning user with a website can do from the web icon row: add an update, add a
 * description and mobile number, view the site and share it. It also tests the live-app row's
 * store and share actions. returningUser builds the backend state under a per-run id, keeps the
 * app id and address in fields for the assertions, and brings the chat to the right row. For a
 * live app it waits until no HTTP call is running, then writes the live state, so that write comes
 * after the app status reply.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.AppSharedPreference;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** J13 website updates and J14 live app, for a returning user with a website (and a paid app). */
public class WebsiteUpdatesTest extends AppTestSupport {
    /**
     * Set by returningUser in each test: the app id returned with the website, used for the
     * appData query.
     */
    private String appId;
    /**
     * The website address built from the same per-run id, compared with the view and share
     * intents.
     */
    private String url;

    @Test
    public void addUpdatePostsToTheWebsite() throws IOException {
        returningUser(false);
        tap(R.id.web_icon_click_add_update);
        waitForBot("you can add new updates to your website");
        waitForBot("Please type the content you want to add to your website.");
        say("Open on Sunday");
        waitForBot("Adding Update 'Open on Sunday'");
        // "Change" puts the pending update back into the input box. Sending it with an added "s"
        // gives the edited update.
        tap(R.id.web_app_adding_updates_change);
        assertEquals("Open on Sunday", chat.messageInput.getText().toString());
        say(chat.messageInput.getText() + "s");
        waitForBot("Adding Update 'Open on Sundays'");
        tap(R.id.web_app_adding_updates_confirm);
        waitForBot("Added Successfully.");
        waitForBot("You can view your post now.");
        tap(R.id.web_app_success_adding_updates_view);
        // View opens the website address with ACTION_VIEW.
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void addDataSavesDescriptionAndTenDigitMobileNumber() throws IOException {
        returningUser(false);
        tap(R.id.web_icon_click_add_data);
        waitForBot("Lets make your website more interesting.");
        waitForBot("Please tell me a short description for your product.");
        say("Fresh bread daily");
        waitForBot("Your short description 'Fresh bread daily'");
        tap(R.id.web_app_adding_data_short_desc_confirm);
        waitForBot("Do you want to add one?");
        assertEquals("Fresh bread daily", AppSharedPreference.getPreferences(chat, "USER_INPUT_SHORT_DESC_FOR_WEBSITE"));
        tap(R.id.mobile_no_confirm_yes);
        waitForBot("Tell me the mobile number");
        // Nine digits are refused with a toast. Exactly ten digits are accepted and stored.
        say("987654321");
        assertEquals("Please enter correct mobile number", ShadowToast.getTextOfLatestToast());
        say("9876543210");
        waitForBot("Adding contact no. '9876543210'");
        assertEquals("9876543210", AppSharedPreference.getPreferences(chat, "USER_MOBILE_NO"));
        tap(R.id.mobile_no_input_confirm_yes);
        waitForBot("you can visit your website by clicking the web icon");
        waitForBot("Your website is live at " + url);
        // What the server now keeps for the website (an empty update changes nothing).
        JsonObject saved = server("appData", "appid", appId, "about_us=&contact_number=");
        // The server returns both fields as the chat saved them.
        assertEquals("9876543210", saved.get("contact_number").getAsString());
        assertEquals("Fresh bread daily", saved.get("about_us").getAsString());
    }

    @Test
    public void webIconRowViewsAndSharesTheWebsite() throws IOException {
        returningUser(false);
        chat.webIconBox.performClick();
        // The row quotes the address in its question.
        waitForBot("Hi, your website is live at '" + url + "'. What do you want to do?");
        tap(R.id.web_icon_click_view);
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        tap(R.id.web_icon_click_share);
        Intent share = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share sends a plain-text message that ends with the address.
        assertEquals("Hey check out my website at: " + url, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void liveAppRowOpensTheStoreAndShares() throws IOException {
        returningUser(true);
        tap(R.id.live_app_see_it);
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Without activity checking, Robolectric accepts the market: link, so that link is the one
        // started.
        assertEquals("market://details?id=com.meldadex.adapages", store.getDataString());
        tap(R.id.live_app_share_with_friends);
        Intent share = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.meldadex.adapages"));
    }

    @Test
    public void seeItWithoutStoreOpensTheBrowserAndWithoutAppStatusAnswers125() throws IOException {
        returningUser(true);
        // No store app on this phone, only a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(chat.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        tap(R.id.live_app_see_it);
        assertEquals("https://play.google.com/store/apps/details?id=com.meldadex.adapages",
                shadowOf(chat).getNextStartedActivity().getDataString());

        // With the app status false, see-it starts nothing. It adds exactly one bot row with the
        // live message instead.
        AppSharedPreference.setBooleanPreferences(chat, "USER_APP_STATUS", false);
        int rows = chat.rvChat.getAdapter().getItemCount();
        tap(R.id.live_app_see_it);
        pass(1);
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals(rows + 1, chat.rvChat.getAdapter().getItemCount());
        assertTrue(last(botTexts()).startsWith("Cheers! Your App is live on Google Play Store."));
    }

    /**
     * A returning user whose website (and, when asked, paid app "Ada Pages") the backend stand-in
     * already holds, as the J6/J7/J11 flows leave them. Without an app: the 184 website row. With
     * one: the 123 live-app row, after the store has put it live (the stand-in has no way to do
     * that, so the state the server would then report is put here).
     */
    private void returningUser(boolean liveApp) throws IOException {
        // nanoTime in base 36 gives a short id for each run, used in both the email and the
        // website name.
        String id = Long.toString(System.nanoTime(), 36);
        String userId = register("web" + id + "@example.org");
        // The website reply carries the app id that the payment capture and appData calls use.
        appId = server("website", "userid", userId, "website=ada" + id).get("app_id").getAsString();
        url = "http://ada" + id + ".sites.example";
        if (liveApp) {
            server("createApp", "userid", userId, "appName=Ada+Pages&category_id=1");
            // The payment is captured on the server directly, without the checkout activity.
            server("capturePayment", "appid", appId, "razorpay_payment_id=pay_test");
        }
        signedIn("Ada Lovelace", "web" + id + "@example.org");
        openChat();
        waitForBot("Glad to see you again");
        if (liveApp) {
            // The client's call factory is its OkHttpClient, whose dispatcher shows when the app
            // status request has finished.
            OkHttpClient http = (OkHttpClient) RestHttpApiClient.getClient().callFactory();
            waitFor(() -> http.dispatcher().runningCallsCount() == 0); // the app status reply is in
            pass(1);
            // Written after the status reply has arrived, so the tap below reads live.
            AppSharedPreference.setPreferences(chat, "APPSTATUS_APP_STATE", "live");
            tap(R.id.user_back_again_mobile_app);
            waitForBot("Cheers! Your App is live on Google Play Store.");
        } else {
            tap(R.id.user_back_again_website);
            waitForBot("Your website is live at " + url);
        }
    }
}
