/*
 * Hosts a Razorpay payment: it reads merchant name, description, email, amount and invoice id from
 * its launching intent, loads them into the shared PaymentManager and opens the checkout on first
 * creation. Razorpay reports back through the PaymentResultListener methods. On success the
 * payment id is stored and the server capture is started, which later sets the result and finishes
 * this activity; on any error the activity returns PAYMENT_FAILURE at once.
 */
package razorpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.razorpay.PaymentResultListener;

import hugo.weaving.DebugLog;

/**
 * Razorpay Payment response base don payment
 */

public class RazorPayActivity extends AppCompatActivity implements PaymentResultListener {
    Boolean RETRY_PAYMENT = false;
    PaymentManager paymentManager;
    private Context context = this;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        String merchantName = intent.getStringExtra(RazorpayPreferences.EXTRA_MERCHANT_NAME);
        String description = intent.getStringExtra(RazorpayPreferences.EXTRA_MERCHANT_DESCRIPTION);
        String merchantEmail = intent.getStringExtra(RazorpayPreferences.EXTRA_MERCHANT_EMAIL);
        // The amount arrives as a String extra, and parseInt throws if it is missing or not a
        // whole number, so the activity fails before the checkout opens.
        int amount = Integer.parseInt(intent.getStringExtra(RazorpayPreferences.EXTRA_MERCHANT_AMOUNT));
        String invoiceId = intent.getStringExtra(RazorpayPreferences.EXTRA_INVOICE_ID);
        // Only decides which log line is written; the payment is set up and started either way.
        if (merchantName != null && description != null && String.valueOf(amount) != null) {
            Log.d(PaymentManager.TAG, "merchantName : " + merchantName + " description : " + description + " amount : " + amount);
        } else {
            Log.d(PaymentManager.TAG, "no no");
        }
        // Reuses the shared manager. Fields not set here, such as image id and retry policy,
        // carry over from any earlier payment.
        paymentManager = PaymentManager.getInstance().setActivity(this).
                setMerchantName(merchantName).setAmount(amount).setMerchantEmail(merchantEmail).setDescription(description).setInvoiceId(invoiceId);

        // A recreated activity (e.g. after a rotation) keeps the checkout already open.
        if (savedInstanceState == null) {
            PaymentManager.getInstance().startPayment();
        }

    }

    @Override
    @DebugLog
    public void onPaymentSuccess(String s) {
        // The id must be stored before capturePayment, which reads it back from the shared
        // instance to send it to the server.
        PaymentManager.getInstance().setRazorpayPaymentId(s);
        PaymentManager.getInstance().capturePayment();
        Log.d("razorpayment_id",PaymentManager.getInstance().getRazorpayPaymentId());
    }

    @Override
    @DebugLog
    public void onPaymentError(int i, String s) {

            // Logged for every error code, before the code-specific message below.
            Log.d(PaymentManager.TAG, "There was a network error, like internet connection going down etc.");
            // 2: network error, 3: invalid options, 0: cancelled by the user
            if (i == 2) {
                Log.d(PaymentManager.TAG, "There was a network error, like internet connection going down etc.");

            } else if (i == 3) {
                Log.d(PaymentManager.TAG, "In case of issue in options passed in checkout.open");
            } else if (i == 0) {
                Log.d(PaymentManager.TAG, "User cancelled the payment");

            }
        // Every error code, including a cancellation, returns PAYMENT_FAILURE to the caller.
        setResult(RazorpayPreferences.PAYMENT_FAILURE);
        finish();
    }


}
