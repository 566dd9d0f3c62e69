/*
 * Tests the free website flow: declining it twice, naming it, choosing one of the server's
 * suggestions for a taken name, and a user who already has a website. Each test puts a new user
 * directly at the free-website question by sending that message to the chat, then answers as the
 * user would. websiteIsBuilt checks the whole bot sequence after an accepted name, then the web
 * icon and the stored status and address.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldadex.app.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J6 Free website. */
public class WebsiteTest extends AppTestSupport {

    /** A new user at 127; ChatStartTest reaches 127 the user's way, so the chat is placed there. */
    private void atFreeWebsiteQuestion(String email) {
        signedIn("Ada Lovelace", email);
        // Stored before openChat so the question names the country.
        AppSharedPreference.setPreferences(null, "USER_COUNTRY_NAME", "India");
        openChat();
        waitForBot("Congrats Ada");
        chat.sendMessage(127);
        waitForBot("Hey! I love India");
    }

    private void askedForAName(String email) {
        atFreeWebsiteQuestion(email);
        tap(R.id.want_website_yes);
        waitForBot("Tell me a name for your website");
    }

    /** The 105 sequence after a free name, ending with 108 and the web icon. */
    private void websiteIsBuilt(String url) {
        waitForBot("Checking availability...");
        waitForBot("Good news Ada! This website is available");
        waitForBot("Building...");
        waitForBot("Launching...");
        waitForBot("DONE !!!");
        waitForBot("I also added a quick Website icon");
        waitForBot("Your website is live at " + url);
        // A built website shows the web icon and stores its status and address in preferences.
        assertEquals(View.VISIBLE, chat.webIconBox.getVisibility());
        assertTrue(AppSharedPreference.getBooleanPreferences(null, "USER_WEBSITE_STATUS"));
        assertEquals(url, AppSharedPreference.getPreferences(null, "USER_WEBSITE_URL"));
    }

    @Test
    public void freeNameCreatesTheWebsite() {
        askedForAName("ada.free@wb.example");
        // A name with a space is refused with a hint. The next name without one is accepted and
        // appears lower-cased in the address.
        say("ada site");
        waitForBot("So avoid space or any special characters");
        say("AdaFreeSite");
        websiteIsBuilt("http://adafreesite.sites.example");
    }

    @Test
    public void takenNameOffersTheServersSuggestions() {
        askedForAName("ada.taken@wb.example");
        say("MyBusiness");
        waitForBot("Oops! Looks like 'mybusiness.sites.example' is not available");
        // shown fails the test instead of returning null when no suggestion list is shown.
        RecyclerView list = shown(R.id.rv_suggestion);
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            suggestions.add(((TextView) list.getChildAt(i).findViewById(R.id.suggestion_text)).getText().toString());
        }
        // Suggestions appear in the server's order, and index 1 is "mybusiness2".
        assertEquals(Arrays.asList("mybusiness1", "mybusiness2", "mymybusiness", "mybusiness123"), suggestions);
        list.getChildAt(1).findViewById(R.id.suggestion_root).performClick();
        synchronized (backend) { // holds the server's reply until after the 3-s check
            // The tapped suggestion is sent as the user's own message before the check starts.
            waitFor(() -> last(userTexts()).equals("mybusiness2"));
            waitForBot("Checking availability...");
            pass(4);
        }
        websiteIsBuilt("http://mybusiness2.sites.example");
    }

    @Test
    public void userWhoAlreadyHasOneGetsTheExistingAddress() throws Exception {
        askedForAName("ada.has@wb.example");
        // Made meanwhile on another device of the same user.
        server("website", "userid", AppSharedPreference.getPreferences(null, "USER_ID"), "website=adaelsewhere");
        say("adasecond");
        waitForBot("Your website is live at http://adaelsewhere.sites.example");
        assertEquals(View.VISIBLE, chat.webIconBox.getVisibility());
    }

    @Test
    public void noWebsiteAsksAgainThenOffersAnApp() {
        atFreeWebsiteQuestion("ada.no@wb.example");
        tap(R.id.want_website_no);
        waitForBot("No Problem! Ada :) ! We can always do this later");
        waitForBot("your website will be absolutely FREE");
        tap(R.id.want_website_no_nope);
        waitForBot("Lets build this later.");
        waitForBot("I can also make a mobile app for you");
        // Declining twice leaves the web icon hidden.
        assertEquals(View.GONE, chat.webIconBox.getVisibility());
    }

    private RecyclerView shown(int id) {
        // The same newest-first search as in the other tests, but it casts the match to
        // RecyclerView and fails when nothing is shown.
        for (int i = chat.rvChat.getChildCount() - 1; i >= 0; i--) {
            View view = chat.rvChat.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) return (RecyclerView) view;
        }
        throw new AssertionError("not shown");
    }
}
