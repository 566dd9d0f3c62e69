package com.meldadex.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.stub.BackendStub;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in once, resets the stored state, and plays the user in the chat. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static BackendStub backend;
    protected MainActivity chat;

    @Before
    public void resetState() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("meldadex.api.url", backend.baseUrl());
            System.setProperty("meldadex.youtube.url", backend.youtubeUrl());
        }
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
        LoginManager.getInstance().logOut();
    }

    /** The preferences a finished sign-in leaves behind. */
    protected static void signedIn(String name, String email) {
        AppSharedPreference.setPreferences(null, "USER_NAME", name);
        AppSharedPreference.setPreferences(null, "USER_FIRST_NAME", name.split(" ")[0]);
        AppSharedPreference.setPreferences(null, "USER_EMAIL", email);
        AppSharedPreference.setPreferences(null, "USER_LOGIN_TYPE", "Google");
        AppSharedPreference.setBooleanPreferences(null, "IS_USER_LOGGED_IN", true);
    }

    /**
     * Posts a form to the backend stand-in, as the app's earlier flows (or another device of the
     * same user) did, and reads the reply: the server-side state a test starts from.
     */
    protected static JsonObject server(String path, String header, String value, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        if (header != null) http.setRequestProperty(header, value);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Reader reply = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reply, JsonObject.class);
        }
    }

    /** Registers the user on the backend stand-in; returns the user id. */
    protected static String register(String email) throws IOException {
        return server("loginUser-v2", null, null, "email=" + email).getAsJsonObject("data").get("user_id").getAsString();
    }

    /** Opens the chat and waits for the first bot message to be shown. */
    protected MainActivity openChat() {
        chat = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !botTexts().isEmpty() || chat.emptyData.getVisibility() == View.VISIBLE);
        return chat;
    }

    /** Lets the app's clock run (bot delays, typing dots) while server replies arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app for the given seconds of its own clock. */
    protected static void pass(int seconds) {
        int[] ticks = {0};
        waitFor(() -> ++ticks[0] > seconds * 10);
    }

    /** Waits until the newest bot message shows this text, then until its buttons are live. */
    protected void waitForBot(String text) {
        waitFor(() -> last(botTexts()).contains(text));
        pass(1);
    }

    protected void say(String text) {
        assertTrue("the input box is closed", chat.messageInput.isEnabled());
        chat.messageInput.setText(text);
        chat.sendButton.performClick();
    }

    /** Taps the button with this id on the newest chat row that shows it. */
    protected void tap(int id) {
        RecyclerView list = chat.rvChat;
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View button = list.getChildAt(i).findViewById(id);
            if (button != null && button.isShown()) {
                assertTrue("not enabled", button.isEnabled());
                button.performClick();
                return;
            }
        }
        fail("no row shows the button");
    }

    protected List<String> botTexts() {
        return rowTexts(R.id.bot_message);
    }

    protected List<String> userTexts() {
        return rowTexts(R.id.user_message);
    }

    private List<String> rowTexts(int id) {
        List<String> texts = new ArrayList<>();
        if (chat == null || chat.rvChat.getVisibility() != View.VISIBLE) return texts;
        RecyclerView list = chat.rvChat;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) texts.add(text.getText().toString());
        }
        return texts;
    }

    protected static String last(List<String> texts) {
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1);
    }
}
