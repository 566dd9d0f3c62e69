// Stand-in for Razorpay's Checkout. It is billing, and no payment service is reachable here: open()
// always answers unpaid, posting to the main looper a call of the activity's
// PaymentResultListener.onPaymentError that names the amount asked. Nothing in it can report a
// payment as made.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {

    /** onPaymentError code: the payment was not made. */
    public static final int PAYMENT_CANCELED = 0;
    /** onPaymentError code: the options given to open() were not usable. */
    public static final int INVALID_OPTIONS = 3;

    private int imageResId;
    private boolean fullScreenDisabled;

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setFullScreenDisable(boolean fullScreenDisabled) {
        this.fullScreenDisabled = fullScreenDisabled;
    }

    public void open(final Activity activity, JSONObject options) {
        final int code;
        final String message;
        String amount = options == null ? "" : options.optString("amount").trim();
        if (!amount.matches("\\d+") || amount.matches("0+")) {
            code = INVALID_OPTIONS;
            message = "Payment not made: the amount \"" + amount + "\" is not a number of paise above 0";
        } else {
            code = PAYMENT_CANCELED;
            message = "Payment of " + amount + " paise not made: no payment service here";
        }
        Log.d("Checkout", message + " [image " + imageResId + ", full screen disabled " + fullScreenDisabled + "]");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof PaymentResultListener) {
                    ((PaymentResultListener) activity).onPaymentError(code, message);
                }
            }
        });
    }
}
