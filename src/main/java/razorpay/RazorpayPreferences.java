/*
 * Holds the intent extra keys and result codes shared by the launching screen, RazorPayActivity
 * and PaymentManager.
 */
package razorpay;

/**
 * Intent extra keys and result codes for the Razorpay payment flow
 */

public class RazorpayPreferences {
    /**
     * Set as the activity result by RazorPayActivity on a checkout error and by PaymentManager
     * when capture fails or returns no success.
     */
    public static final int PAYMENT_FAILURE = 100;
    /**
     * Set only after the server confirms the capture.
     */
    public static final int PAYMENT_SUCCESS = 101;
    public static final String EXTRA_MERCHANT_NAME = "merchantName";
    public static final String EXTRA_MERCHANT_DESCRIPTION = "merchant_description";
    public static final String EXTRA_MERCHANT_EMAIL="merchantEmail";
    public static final String EXTRA_CUSTOMERS="customers";
    public static final String EXTRA_NO_OF_CUSTOMERS="noofcustomers";
    /**
     * The value under this key must be a String holding whole rupees, since RazorPayActivity
     * parses it with Integer.parseInt.
     */
    public static final String EXTRA_MERCHANT_AMOUNT = "merchant_amount";
    public static final String EXTRA_INVOICE_ID = "extra_invoice_id";
    public static final String EXTRA_RETRY_PAYMENT="extra_retry_payment";
    public static final String EXTRA_TICKET_ID="ticket";
    public static final String EXTRA_EVENT_ID="eventid";

}
