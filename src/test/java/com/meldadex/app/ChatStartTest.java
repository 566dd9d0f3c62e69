/*
 * Checks what the chat screen does when it opens for a signed-in user and during onboarding. It
 * covers the stored theme colours on its views, the preferences written after the backend answers,
 * the empty view when that answer fails or there is no network, and the country question. Each
 * test seeds preferences or backend state first, then opens the chat and waits on bot texts rather
 * than fixed times. Server-side results are read back from the BackendStub over HTTP or by
 * reflection.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.meldadex.app.model.CountryModel;
import com.meldadex.app.utils.AppSharedPreference;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4 Chat start and J5 Onboarding and country. */
public class ChatStartTest extends AppTestSupport {

    private static String pref(String key) {
        return AppSharedPreference.getPreferences(null, key);
    }

    @Test
    public void newUserIsRegisteredThemedAndWelcomed() {
        signedIn("Ada Lovelace", "ada.start@example.org");
        // The theme as GetColors stores it: the ColorModel serialised by Gson.
        AppSharedPreference.setPreferences(null, "APP_COLOR_THEME", "{\"title_bg\":\"#102030\","
                + "\"title_text\":\"#A0B0C0\",\"response_bg\":\"#203040\",\"response_text_box\":\"#304050\","
                + "\"response_text\":\"#405060\",\"send_button\":\"#506070\"}");
        // Each assertion below pairs one key of the stored theme with the view property it
        // colours. title_bg colours the header background, title_text the title text, response_bg
        // the input container, response_text_box the input background, response_text the input
        // text and send_button the send button text.
        openChat();
        assertEquals(Color.parseColor("#102030"), ((ColorDrawable) chat.titleHeader.getBackground()).getColor());
        assertEquals(Color.parseColor("#A0B0C0"), chat.screenTitle.getCurrentTextColor());
        assertEquals(Color.parseColor("#203040"), ((ColorDrawable) chat.messageInputContainer.getBackground()).getColor());
        assertEquals(Color.parseColor("#304050"), ((ColorDrawable) chat.messageInput.getBackground()).getColor());
        assertEquals(Color.parseColor("#405060"), chat.messageInput.getCurrentTextColor());
        assertEquals(Color.parseColor("#506070"), chat.sendButton.getCurrentTextColor());

        waitForBot("Congrats Ada");
        // The backend assigned a numeric id, and with no website yet the status flag stays false
        // and the app state reads incomplete.
        assertTrue(pref("USER_ID").matches("\\d+"));
        assertEquals("incomplete", pref("APPSTATUS_APP_STATE"));
        assertFalse(AppSharedPreference.getBooleanPreferences(null, "USER_WEBSITE_STATUS"));
        assertEquals(View.GONE, chat.emptyData.getVisibility());
    }

    @Test
    public void returningUserWithWebsiteIsWelcomedBack() throws Exception {
        // Registers the user and gives it a website over HTTP before the app opens, so the chat
        // finds existing server state and greets the user back.
        String id = register("grace.back@example.org");
        server("website", "userid", id, "website=gracesite");
        signedIn("Grace Hopper", "grace.back@example.org");
        openChat();
        waitForBot("Hey Grace ! Glad to see you again");
        assertEquals(id, pref("USER_ID"));
        assertTrue(AppSharedPreference.getBooleanPreferences(null, "USER_WEBSITE_STATUS"));
        // The site name sent as the form value comes back inside the stored URL, so the two values
        // must change together.
        assertEquals("http://gracesite.sites.example", pref("USER_WEBSITE_URL"));
    }

    @Test
    public void serverFailureOrNoNetworkShowsTheEmptyView() {
        // The server refuses a sign-in without an email (an answer without success).
        signedIn("No Mail", "");
        // An empty email makes the backend answer without success, and the chat hides the list and
        // shows the empty view.
        openChat();
        assertEquals(View.VISIBLE, chat.emptyData.getVisibility());
        assertEquals(View.GONE, chat.rvChat.getVisibility());

        // The server cannot be reached.
        signedIn("Ada Lovelace", "ada.down@example.org");
        String url = System.getProperty("meldadex.api.url");
        // Points the API at port 1 of the loopback address so the connection fails. The finally
        // block puts the backend URL back even if openChat throws, because the system property is
        // read by every later test.
        System.setProperty("meldadex.api.url", "http://127.0.0.1:1/");
        try {
            openChat();
        } finally {
            System.setProperty("meldadex.api.url", url);
        }
        assertEquals(View.VISIBLE, chat.emptyData.getVisibility());
        assertEquals(View.GONE, chat.rvChat.getVisibility());

        // No network: no request, a toast and the empty view.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows a toast instead of sending a request.
        shadowOf(network).setActiveNetworkInfo(null);
        openChat();
        assertEquals("Sorry, No Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.emptyData.getVisibility());
        assertEquals(View.GONE, chat.rvChat.getVisibility());
    }

    @Test
    public void onboardingAsksTheCountryAndStoresIt() throws Exception {
        signedIn("Ada Lovelace", "ada.country@example.org");
        openChat();
        waitForBot("Congrats Ada");
        // Whitespace-only input is refused with a toast and adds no user row.
        say("   ");
        assertEquals("Please enter your message", ShadowToast.getTextOfLatestToast());
        assertTrue(userTexts().isEmpty());

        say("I am human");
        waitForBot("WOW Ada nice to meet you");
        waitForBot("Which country are you from ?");
        Spinner spinner = shownSpinner();
        waitFor(() -> spinner.getAdapter() != null);
        List<String> expected = new ArrayList<>();
        // Expected names are read from the backend's countries data file and reversed, because the
        // spinner shows them last entry first.
        for (JsonElement country : new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/backend/data/countries.json")), StandardCharsets.UTF_8), JsonArray.class)) {
            expected.add(country.getAsJsonObject().get("country_name").getAsString());
        }
        Collections.reverse(expected);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            shown.add(((CountryModel) spinner.getAdapter().getItem(i)).getCountryName());
        }
        assertEquals(expected, shown);
        pass(2);
        // 12 countries: fewer than 102, so the first entry stays selected.
        assertEquals(0, spinner.getSelectedItemPosition());

        // Position 2 of the reversed list is the entry the later assertions expect as South Africa
        // with country id "10", so reordering the data file changes this.
        spinner.setSelection(2);
        // Lets the selection settle before the confirm button is tapped.
        pass(1);
        tap(R.id.country_confirm_button);
        waitForBot("Hey! I love South Africa :)");
        assertEquals("South Africa", last(userTexts()));
        assertEquals("10", countryOfUser("ada.country@example.org"));
    }

    private Spinner shownSpinner() {
        // Searches rows from the bottom up so the newest shown spinner wins over older ones still
        // on screen.
        for (int i = chat.rvChat.getChildCount() - 1; i >= 0; i--) {
            View spinner = chat.rvChat.getChildAt(i).findViewById(R.id.country_spinner);
            if (spinner != null && spinner.isShown()) return (Spinner) spinner;
        }
        throw new AssertionError("no country spinner shown");
    }

    /** The country the stand-in recorded for the user (it has no endpoint that reads it back). */
    private static String countryOfUser(String email) throws Exception {
        // Reads the private usersByEmail map and the user's countryId field by reflection.
        // Renaming either in the stub's classes makes this throw NoSuchFieldException, and an
        // unknown email gives a null user and a NullPointerException.
        Field users = backend.getClass().getDeclaredField("usersByEmail");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(backend)).get(email);
        Field country = user.getClass().getDeclaredField("countryId");
        country.setAccessible(true);
        return (String) country.get(user);
    }
}
