/*
 * Exercises device-level parts of the app outside the chat: the push messaging service posting a
 * notification that opens the splash screen, the OTP dialog checking codes with the backend and
 * reading one from an incoming SMS, the Res colour wrapper, and AnimationHelper's fades and
 * reveal. The SMS test builds a raw GSM SMS-DELIVER PDU by hand with smsDeliverPdu and gsm7, then
 * sends it as an SMS_RECEIVED broadcast. Animation tests sample alpha at chosen times instead of
 * waiting for frames.
 */
package com.meldadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.meldadex.app.notification.MessagingService;
import com.meldadex.app.utils.AnimationHelper;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.Res;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J18 push notification, J19 OTP dialog, J21 colour remap, J22 animations. */
public class DeviceJobsTest extends AppTestSupport {

    @Test
    public void pushMessagePostsNotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, MessagingService.class).putExtra("title", "Your app is live")
                .putExtra("body", "Open it from the store").putExtra("status", "live");
        // Creates the service and delivers the push as a start command with flags 0 and start id
        // 1, so onStartCommand sees the title, body and status extras.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the push must post nothing else.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your app is live", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open it from the store", shown.extras.getString(Notification.EXTRA_TEXT));
        // From Android 8 a notification without a channel of the app is not shown.
        assertNotNull("channel", shown.getChannelId() == null ? null : manager.getNotificationChannel(shown.getChannelId()));

        // Sending the content intent must start SplashScreenActivity, which is recorded on the
        // application's shadow.
        shown.contentIntent.send();
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- OTP dialog

    @Test
    public void otpDialogChecksTheCodeWithTheServer() {
        // A per-run phone number keeps the backend's last OTP from an earlier run out of the test.
        // For example, nanoTime 123456789012 gives 56789012; adding 100000000 gives 156789012, and
        // the number 98156789012.
        String mobile = "98" + (System.nanoTime() % 100_000_000L + 100_000_000L);
        AppSharedPreference.setPreferences(null, "USER_MOBILE_NO", mobile);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        EditText code = dialog.findViewById(R.id.otp_text);
        View ok = dialog.findViewById(R.id.ok_btn_id);

        // Tapping OK with no code is rejected locally with a toast.
        ok.performClick();
        assertEquals("Please enter OTP sent", ShadowToast.getTextOfLatestToast());

        // Resend asks the backend for an OTP, and the test reads the code the backend recorded for
        // this number.
        dialog.findViewById(R.id.resendotp).performClick();
        waitFor(() -> backend.lastOtp(mobile) != null);
        String sent = backend.lastOtp(mobile);
        // Picks a code that surely differs from the sent one: 1001 if the sent code is 1000,
        // otherwise 1000.
        code.setText(sent.equals("1000") ? "1001" : "1000");
        ok.performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isFinishing());

        // The right code makes the dialog finish once the backend confirms it.
        code.setText(sent);
        ok.performClick();
        waitFor(dialog::isFinishing);
    }

    @Test
    public void otpDialogReadsTheCodeFromAnSmsOfMeldadex() {
        // The dialog is set up before the broadcast is sent. The assertion expects the digits at
        // the end of the body, 4821, to be logged under the SMSReceiver tag.
        Robolectric.buildActivity(DialogActivity.class).setup();
        String body = "Your code:" + " use it to sign in, it ends in 10 min " + "4821";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsDeliverPdu("MELDADEX", body)}).putExtra("format", "3gpp"));
        pass(1);
        assertTrue(ShadowLog.getLogsForTag("SMSReceiver").stream()
                .anyMatch(log -> log.msg.equals("OTP received: 4821")));
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, 7-bit text. */
    private static byte[] smsDeliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] address = gsm7(sender);
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        // For example, "MELDADEX" has 8 characters, or 56 bits, and (56 + 3) / 4 gives 14
        // semi-octets.
        pdu.write((sender.length() * 7 + 3) / 4); // address length in semi-octets
        pdu.write(0xD0); // alphanumeric address
        pdu.write(address, 0, address.length);
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit
        pdu.write(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7); // time stamp
        byte[] body = gsm7(text);
        // The user data length counts septets, one per character, not packed bytes.
        pdu.write(text.length());
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** Packs ASCII letters, digits and the punctuation used here as GSM 7-bit septets. */
    private static byte[] gsm7(String text) {
        // Bit i of the output is bit i % 7 of character i / 7, placed at bit i % 8 of byte i / 8.
        // So n characters take (7n + 7) / 8 bytes, and 8 characters fill exactly 7 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length() * 7; i++) {
            if ((text.charAt(i / 7) >> (i % 7) & 1) != 0) packed[i / 8] |= 1 << (i % 8);
        }
        return packed;
    }

    // ---------------------------------------------------------------- colours and animations

    @Test
    public void themeColoursComeBackRedOthersAsDefined() {
        // colorWhite and colorPrimaryDark come back as red through both getColor overloads, while
        // colorLightGrey keeps its resource value.
        Res res = new Res(RuntimeEnvironment.getApplication().getResources());
        assertEquals(Color.RED, res.getColor(R.color.colorWhite));
        assertEquals(Color.RED, res.getColor(R.color.colorPrimaryDark, null));
        assertEquals(0xFFE0E0E0, res.getColor(R.color.colorLightGrey));
    }

    private static float alphaAt(Animation animation, long time) {
        // Fills a Transformation for the given animation time and returns its alpha. With the
        // start time set to 0, the time is milliseconds since the start.
        Transformation t = new Transformation();
        animation.getTransformation(time, t);
        return t.getAlpha();
    }

    @Test
    public void fadesSetTheAnimationAndRevealHideChangeVisibility() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(view, 100, 100);
        activity.setContentView(frame);
        // Lets a layout pass run so the view is attached before animating.
        pass(1);

        AnimationHelper.getInstance().fadeIn(view);
        Animation fade = view.getAnimation();
        // Fixing the start time at 0 makes the alpha samples independent of the looper clock.
        fade.setStartTime(0);
        assertEquals(0f, alphaAt(fade, 0), 0.01f);
        assertEquals(1f, alphaAt(fade, 1000), 0.01f);
        // fadeOut replaces the view's animation, so it is read again and restarted at 0.
        AnimationHelper.getInstance().fadeOut(view);
        fade = view.getAnimation();
        fade.setStartTime(0);
        assertEquals("waits 1 s", 1f, alphaAt(fade, 1000), 0.01f);
        assertEquals(0f, alphaAt(fade, 2000), 0.01f);

        view.setVisibility(View.INVISIBLE);
        // A zero delay and a 300 ms duration end within the one-second pass, after which the view
        // is visible.
        AnimationHelper.getInstance().getRevealAnimationInstance().setMyView(view).setDelay(0).setDuration(300)
                .revealInvisibleView();
        pass(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The hide keeps the view visible until the shrink ends and only then sets GONE, so the
        // first check must come before the pass.
        AnimationHelper.getInstance().getRevealAnimationInstance().setMyView(view).setDuration(300).hideVisibleView();
        assertEquals("shown while the circle shrinks", View.VISIBLE, view.getVisibility());
        pass(1);
        assertEquals(View.GONE, view.getVisibility());
    }
}
