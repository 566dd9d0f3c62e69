/*
 * Covers choosing a mobile app type, naming the app, the screenshot preview dialog and the
 * category grid. Each test reads and taps the views that the chat's RecyclerView is currently
 * showing. toAppTypes walks a new user from the first message through the country and website
 * questions to the type list, and most tests continue from there. shownView, listed and tapItem
 * search the chat rows from the newest one back and skip hidden views, so an older copy of the
 * same list in the history is not used. Preferences are read back through pref to check what a tap
 * or an accepted name stored.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.networkserverAPI.GetCategories;
import com.meldadex.app.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J7 mobile app, J17 screenshot preview, J20 category grid. */
public class MobileAppTest extends AppTestSupport {
    /**
     * The four types in the order they are listed. Both the type list and the category grid are
     * checked against this exact order.
     */
    static final List<String> TYPES =
            Arrays.asList("Facebook Page App", "YouTube Channel App", "Website App", "Basic App");

    @Test
    public void typeWithoutFieldsIsNamedCreatedAndBuilt() {
        toAppTypes(this, "j7-basic@example.org");
        assertEquals(TYPES, listed(chat, R.id.rv_select_app_type, R.id.app_type_name));
        // Index 3 is "Basic App", the fourth entry of TYPES, so its amount is expected to be INR
        // 299.
        assertEquals("INR 299", listed(chat, R.id.rv_select_app_type, R.id.app_type_amount).get(3));
        tapItem(chat, R.id.rv_select_app_type, R.id.app_type_name, "Basic App");
        waitForBot("You selected 'Basic App'. Sure to proceed ?");
        // The tapped type name is echoed as the user's own message.
        assertEquals("Basic App", last(userTexts()));
        // Basic App stores an empty fields value. The id, name, amount and app type text are all
        // saved from the tapped entry.
        assertEquals(Arrays.asList("4", "Basic App", "299", "", "basic"), Arrays.asList(
                pref("USER_SELECTED_APP_TYPE_ID"), pref("USER_SELECTED_APP_TYPE_NAME"),
                pref("USER_SELECTED_APP_TYPE_AMOUNT"), pref("USER_SELECTED_APP_TYPE_FIELDS"),
                pref("USER_SELECTED_APP_TYPE_APP_TYPE_TEXT")));
        tap(R.id.category_confirmation_yes);
        waitForBot("Please enter name for your Mobile App");
        say("Corner Bakery And Fresh Breads");       // 30 characters: accepted
        waitForBot("Nice name mate");
        waitForBot("Awesome!");
        // The accepted name is stored lower-cased. The stored app state becomes pending once the
        // name is accepted.
        assertEquals("corner bakery and fresh breads", pref("USER_APP_NAME"));
        assertEquals("pending", pref("APPSTATUS_APP_STATE"));
    }

    @Test
    public void badNameAsksAgainAndChooseAnotherListsTypesAgain() {
        toAppTypes(this, "j7-again@example.org");
        tapItem(chat, R.id.rv_select_app_type, R.id.app_type_name, "Website App");
        waitForBot("You selected 'Website App'");
        // "Choose another" shows the type list again as a new row. Waiting for four bound items
        // avoids reading the list before it is filled.
        tap(R.id.category_confirmation_choose_another);
        waitForBot("Select your App Type");
        waitFor(() -> listed(chat, R.id.rv_select_app_type, R.id.app_type_name).size() == 4);
        tapItem(chat, R.id.rv_select_app_type, R.id.app_type_name, "YouTube Channel App");
        waitForBot("You selected 'YouTube Channel App'");
        // The stored id follows the latest choice: "2" for YouTube Channel App replaces the
        // earlier Website App choice.
        assertEquals("2", pref("USER_SELECTED_APP_TYPE_ID"));
        tap(R.id.category_confirmation_yes);
        waitForBot("Please enter name for your Mobile App");
        say("Corner Bakery And Fresh Breads1");      // 31 characters
        // A name one character over 30 is refused and the bot asks again. The shorter name sent
        // next is accepted.
        waitForBot("limit your app name length to 30 characters");
        say("Bakery");
        waitForBot("Nice name mate");
        // The retried name is lower-cased too.
        assertEquals("bakery", pref("USER_APP_NAME"));
    }

    @Test
    public void screenshotOpensPreviewDialog() {
        signedIn("Ada Lovelace", "j17-shot@example.org");
        openChat();
        // Placed at 167; typeWithoutFieldsIsNamedCreatedAndBuilt reaches it the user's way.
        chat.sendMessage(167);
        // shownView returns null until the row with the screenshot has been bound and shown.
        waitFor(() -> shownView(chat, R.id.app_screen_shot_1) != null);
        shownView(chat, R.id.app_screen_shot_1).performClick();
        // The click shows an AlertDialog, taken as the latest dialog Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // findImage returns the first shown image with a drawable in the dialog's window. That
        // image must be built from the first screenshot resource.
        ImageView image = findImage(dialog.getWindow().getDecorView());
        assertEquals(R.drawable.screenshot_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the positive "Ok" button dismisses the dialog.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void categoriesFillGridThreeARow() {
        signedIn("Ada Lovelace", "j20-grid@example.org");
        openChat();
        // GetCategories is given the first chat row's received-message holder. The grid it fills
        // is then looked up inside that holder's view.
        ChatAdapter.MyViewHolderReceived holder =
                (ChatAdapter.MyViewHolderReceived) chat.rvChat.getChildViewHolder(chat.rvChat.getChildAt(0));
        new GetCategories(chat, holder, 1004, (ChatAdapter) chat.rvChat.getAdapter()).getCategoriesFromServer();
        RecyclerView grid = holder.itemView.findViewById(R.id.rv_app_category);
        // Waits until all four category cells are laid out before reading them.
        waitFor(() -> grid.getChildCount() == 4);
        // With three columns, cells 0 and 2 share a top edge, and cell 3 starts a second row lower
        // down.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_category_name)).getText().toString());
        }
        assertEquals(TYPES, names);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
    }

    /**
     * A new user's way to the app types: answers 161, confirms the country, says No and Nope to
     * the website (128, 129, 131), and Yes to 132; returns once 133 lists the types.
     */
    static void toAppTypes(AppTestSupport user, String email) {
        // Static, so another test class can pass itself as user. signedIn is called statically,
        // while the chat that user.openChat returns is the one searched afterwards.
        signedIn("Ada Lovelace", email);
        MainActivity chat = user.openChat();
        user.waitForBot("Type anything");
        user.say("hi");
        // The country step is detected by its confirm button being shown, not by any bot text.
        waitFor(() -> shownView(chat, R.id.country_confirm_button) != null);
        user.tap(R.id.country_confirm_button);
        user.waitForBot("Do you really want a free website?");
        user.tap(R.id.want_website_no);
        user.waitForBot("absolutely FREE");
        user.tap(R.id.want_website_no_nope);
        user.waitForBot("Do you want me to make your mobile app now?");
        user.tap(R.id.want_an_app_confirmation_yes);
        user.waitForBot("Select your App Type");
        // Returns only once all four types are bound, so callers can read or tap the list straight
        // away.
        waitFor(() -> listed(chat, R.id.rv_select_app_type, R.id.app_type_name).size() == TYPES.size());
    }

    /** The newest shown view with this id in the chat rows, or null. */
    static View shownView(MainActivity chat, int id) {
        // Counts down from the last child so the newest row wins. isShown also skips views inside
        // hidden rows.
        for (int i = chat.rvChat.getChildCount() - 1; i >= 0; i--) {
            View view = chat.rvChat.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** The texts (textId) of the items of the newest shown list (listId) in the chat. */
    static List<String> listed(MainActivity chat, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) shownView(chat, listId);
        // With no list shown, the result is an empty list instead of an exception, so waitFor can
        // poll on its size.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the item of the newest shown list (listId) whose text (textId) is this one. */
    static void tapItem(MainActivity chat, int listId, int textId, String text) {
        RecyclerView list = (RecyclerView) shownView(chat, listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Matches the whole text exactly, and only the first matching item is clicked.
            if (((TextView) item.findViewById(textId)).getText().toString().equals(text)) {
                item.performClick();
                return;
            }
        }
        // Reached when no list is shown or no item carries this text.
        fail("no item " + text);
    }

    static String pref(String key) {
        // Reads with a null context, the same form the tests use to write these keys.
        return AppSharedPreference.getPreferences(null, key);
    }

    /**
     * Searches the view tree depth-first for the first ImageView that is shown and has a drawable.
     * Returns null when there is none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
