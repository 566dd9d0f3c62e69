/*
 * Tests the payment prompt of an app that is waiting for payment: the checkout activity started
 * for a result, its paid and unpaid outcomes, putting payment off, and promo codes. pendingApp
 * creates the user and the app on the backend, and stores the amount on the phone before opening
 * the chat, because the prompt's price is read from there. Each checkout test builds
 * RazorPayActivity from the intent the chat started, then hands its result back with
 * receiveResult, as the system does once an activity finishes.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldadex.app.utils.AppSharedPreference;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import razorpay.RazorPayActivity;

/** J11 payment and J12 promo code, from the payment prompt (165) of an app waiting for payment. */
public class PaymentTest extends AppTestSupport {

    @Test
    public void unpaidPaymentSaysNotSuccessfulAndAsksAgain() throws IOException {
        pendingApp();
        tap(R.id.payment_action_proceed_with_payment);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        // receiveResult later matches the result to this same started intent and its request code.
        assertEquals(7, started.requestCode);
        assertEquals(RazorPayActivity.class.getName(), started.intent.getComponent().getClassName());
        // The amount extra is the string that pendingApp stored, passed on unchanged.
        assertEquals("499", started.intent.getStringExtra("merchant_amount"));

        // The Razorpay stand-in answers unpaid.
        RazorPayActivity pay = Robolectric.buildActivity(RazorPayActivity.class, started.intent).setup().get();
        waitFor(() -> pay.isFinishing());
        // The unpaid checkout finishes with result code 100. The chat answers it by showing the
        // prompt again.
        assertEquals(100, shadowOf(pay).getResultCode());
        shadowOf(chat).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitForBot("Your Payment transaction was not successful");
        // This text has no space between INR and 499, unlike the first prompt, and the check
        // depends on that exact wording.
        waitForBot("pay an amount of INR499 ");
        assertTrue(lastRowShows(R.id.payment_action_promo_code));
        // A failed payment leaves the stored app state at pending.
        assertEquals("pending", AppSharedPreference.getPreferences(chat, "APPSTATUS_APP_STATE"));
    }

    @Test
    public void paidPaymentIsCapturedAndTheAppSubmitted() throws IOException {
        pendingApp();
        tap(R.id.payment_action_proceed_with_payment);
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        RazorPayActivity pay = Robolectric.buildActivity(RazorPayActivity.class, started).setup().get();
        pay.onPaymentSuccess("pay_test"); // only a test can make the payment succeed
        // By the time the result is 101 and the activity is finishing, the package name and the
        // paid status are already stored on the phone.
        waitFor(() -> shadowOf(pay).getResultCode() == 101 && pay.isFinishing());
        assertEquals("com.meldadex.adapages", AppSharedPreference.getPreferences(chat, "USER_APP_PACKAGE_NAME"));
        assertEquals("paid", AppSharedPreference.getPreferences(chat, "APPSTATUS_PAYMENT_STATUS"));

        // Only after the result is delivered does the chat confirm the payment and report the
        // submission.
        shadowOf(chat).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitForBot("my banks confirmed me that they received the money");
        waitForBot("Your App is built and submitted to Google Play Store");
    }

    @Test
    public void notRightNowLeavesPaymentForLater() throws IOException {
        pendingApp();
        tap(R.id.payment_action_not_right_now);
        waitForBot("You can always choose to pay later");
        // Deferring the payment starts no checkout at all.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
    }

    @Test
    public void promoCodeLowersThePriceToPay() throws IOException {
        pendingApp();
        // The adapter position of the INR 499 prompt, kept so it can be rebound later.
        int prompt = chat.rvChat.getAdapter().getItemCount() - 1;
        tap(R.id.payment_action_promo_code);
        waitForBot("Hey you've got a code! Can you enter it now?");
        // FLAT100 takes 100 off 499, giving the INR 399 prompt. That prompt offers payment but
        // hides the promo code button.
        say("FLAT100");
        waitForBot("pay an amount of INR 399 ");
        assertTrue(lastRowShows(R.id.payment_action_proceed_with_payment));
        assertFalse(lastRowShows(R.id.payment_action_promo_code));

        // The list reuses a row's holder for another row: the 1030 one, bound to the 1006 prompt,
        // offers the promo code again.
        RecyclerView.Adapter rows = chat.rvChat.getAdapter();
        RecyclerView.ViewHolder reused = chat.rvChat.findViewHolderForAdapterPosition(rows.getItemCount() - 1);
        // Binding the older prompt into the newest row's holder must set the promo button visible
        // again. Otherwise the hidden state from the 399 row would carry over.
        rows.bindViewHolder(reused, prompt);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.payment_action_promo_code).getVisibility());

        tap(R.id.payment_action_proceed_with_payment);
        // The checkout now starts with the discounted amount instead of the stored 499.
        assertEquals("399", shadowOf(chat).getNextStartedActivityForResult().intent.getStringExtra("merchant_amount"));
    }

    @Test
    public void turningThePhoneKeepsTheOneCheckout() throws IOException {
        pendingApp();
        tap(R.id.payment_action_proceed_with_payment);
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        // After the checkout activity is recreated, exactly one "Checkout" log entry must exist.
        // This shows recreating the activity does not open a second checkout.
        Robolectric.buildActivity(RazorPayActivity.class, started).setup().recreate();
        pass(1);
        assertEquals(1, ShadowLog.getLogsForTag("Checkout").size());
    }

    @Test
    public void fullDiscountIsCapturedForFree() throws IOException {
        pendingApp();
        tap(R.id.payment_action_promo_code);
        waitForBot("Can you enter it now?");
        // FREE100 brings the price to zero. No INR amount is shown, and the app ends up complete
        // and paid.
        say("FREE100");
        waitForBot("is ready to go live on the Google Play Store. ");
        assertFalse(last(botTexts()).contains("INR"));
        waitForBot("Your App is built and submitted to Google Play Store");
        assertEquals("complete", AppSharedPreference.getPreferences(chat, "APPSTATUS_APP_STATE"));
        assertEquals("paid", AppSharedPreference.getPreferences(chat, "APPSTATUS_PAYMENT_STATUS"));
    }

    @Test
    public void unknownCodeIsInvalidAndCanBeTriedAgain() throws IOException {
        pendingApp();
        tap(R.id.payment_action_promo_code);
        waitForBot("Can you enter it now?");
        say("NOSUCHCODE");
        waitForBot("Invalid Promo code.");
        // The invalid-code row offers both skipping and trying again. Trying again leads back to
        // the code question.
        assertTrue(lastRowShows(R.id.invalid_promo_code_skip_this));
        tap(R.id.invalid_promo_code_try_again);
        waitForBot("Hey you've got a code! Can you enter it now?");
        say("FLAT100");
        waitForBot("INR 399");
    }

    /**
     * A returning user (backend state made as the app's J5-J7 flow leaves it: a Facebook Page App,
     * INR 499, waiting for payment) opens the chat and taps "Mobile app": the payment prompt 165.
     * The amount is kept on the phone by the type tap (J7) only.
     */
    private void pendingApp() throws IOException {
        // nanoTime makes each run's email, and so its backend user, new.
        String email = "pay" + System.nanoTime() + "@example.org";
        String userId = register(email);
        server("createApp", "userid", userId, "appName=Ada+Pages&category_id=1");
        // Stored before openChat, so the prompt reached below shows INR 499.
        AppSharedPreference.setPreferences(null, "USER_SELECTED_APP_TYPE_AMOUNT", "499");
        signedIn("Ada Lovelace", email);
        openChat();
        waitForBot("Glad to see you again");
        tap(R.id.user_back_again_mobile_app);
        waitForBot("pay an amount of INR 499 ");
    }

    private boolean lastRowShows(int id) {
        // Looks at the last laid-out child only. A row without this view makes the call fail with
        // a NullPointerException instead of returning false.
        View row = chat.rvChat.getChildAt(chat.rvChat.getChildCount() - 1);
        return row.findViewById(id).isShown();
    }
}
