/*
 * Drives a Razorpay checkout and then confirms the payment with the app's server. A single shared
 * PaymentManager is configured by chained setters (activity, merchant, amount, description), after
 * which startPayment opens the checkout with those values. When the checkout reports success, the
 * caller stores the payment id and calls capturePayment, which posts the id with the stored app id
 * as a header and saves the returned app status in AppSharedPreference. The capture callbacks then
 * set a success or failure result on the stored activity and finish it, so the activity must be
 * set before either call.
 */
package razorpay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.meldadex.app.model.CapturePaymentModel;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;
import com.razorpay.Checkout;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * API's Call to capture Payment Result
 */

public class PaymentManager {
    public static final String CURRENCY_TYPE_INR = "INR";
    public static final String TAG = "razorpay";
    /**
     * The one shared instance; every getInstance call and every setter chain works on this object,
     * so values persist from one payment to the next.
     */
    private static PaymentManager paymentManager = null;
    private AppCompatActivity activity;
    private String merchantName;
    private String merchantEmail;
    private String description;
    /**
     * Stored but not sent to Checkout in startPayment or to the server in capturePayment.
     */
    private String invoiceId = "";
    private int mImageId;
    private int amount;
    private String razorpayPaymentId;
    private Boolean retryPolicy = false;
    private int no_of_participants;
    private int ticket;
    /**
     * Defaults to true and is passed to Checkout.setFullScreenDisable on every startPayment.
     */
    private Boolean setFullScreenDisabled = true;
    /**
     * optional parameters, not sent with the capture call
     */

    private String participants;
    /**
     * Kept only on this object; neither startPayment nor capturePayment sends it.
     */
    private String event;

    public static PaymentManager getPaymentManager() {
        return paymentManager;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance build a new one with
     * default field values.
     */
    public static void setPaymentManager(PaymentManager paymentManager) {
        PaymentManager.paymentManager = paymentManager;
    }

    /**
     * Creates the instance on first use and returns the same object afterwards.
     */
    public static PaymentManager getInstance() {
        if (paymentManager == null) {
            paymentManager = new PaymentManager();
            return paymentManager;
        } else {
            return paymentManager;
        }
    }

    /**
     * Behaves exactly like the no-argument form; the context is not read.
     */
    public static PaymentManager getInstance(Context mContext) {
        if (paymentManager == null) {
            paymentManager = new PaymentManager();
            return paymentManager;
        } else {
            return paymentManager;
        }
    }

    @DebugLog
    public String getMerchantName() {
        return merchantName;
    }



    public String getEvent() {
        return event;
    }

    public PaymentManager setEvent(String event) {
        this.event = event;
        return this;
    }

    @DebugLog
    public int getTicket() {
        return ticket;
    }

    @DebugLog
    public PaymentManager setTicket(int ticket) {
        this.ticket = ticket;
        return this;
    }

    @DebugLog
    public String getParticipants() {
        return participants;
    }

    @DebugLog
    public PaymentManager setParticipants(String participants) {
        this.participants = participants;
        return this;
    }

    @DebugLog
    public int getNo_of_participants() {
        return no_of_participants;
    }

    @DebugLog
    public PaymentManager setNo_of_participants(int no_of_participants) {
        this.no_of_participants = no_of_participants;
        return this;
    }

    @DebugLog
    public PaymentManager setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    @DebugLog
    public PaymentManager setMerchantEmail(String merchantEmail) {
        this.merchantEmail = merchantEmail;
        return this;
    }

    @DebugLog
    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    @DebugLog
    public PaymentManager setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
        return this;
    }

    @DebugLog
    public Boolean getRetryPolicy() {
        return retryPolicy;
    }

    @DebugLog
    public PaymentManager setRetryPolicy(Boolean retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    @DebugLog
    public String getInvoiceId() {
        return invoiceId;
    }

    @DebugLog
    public PaymentManager setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
        return this;
    }

    @DebugLog
    public int getAmount() {
        return amount;
    }

    @DebugLog
    public Boolean getSetFullScreenDisabled() {
        return setFullScreenDisabled;
    }

    @DebugLog
    public PaymentManager setSetFullScreenDisabled(Boolean setFullScreenDisabled) {
        this.setFullScreenDisabled = setFullScreenDisabled;
        return this;
    }

    @DebugLog
    public PaymentManager setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    @DebugLog
    public String getDescription() {
        return description;
    }

    @DebugLog
    public String getMerchantEmail() {
        return merchantEmail;
    }

    @DebugLog
    public PaymentManager setDescription(String description) {
        this.description = description;
        return this;
    }

    @DebugLog
    public int getImageId() {
        return mImageId;
    }

    @DebugLog
    public PaymentManager setImageId(int mImageId) {
        this.mImageId = mImageId;
        return this;
    }

    @DebugLog
    public AppCompatActivity getActivity() {
        return activity;
    }

    @DebugLog
    public PaymentManager setActivity(AppCompatActivity activity) {
        this.activity = activity;
        return this;
    }

    @DebugLog
    public void startPayment() {
        // A new Checkout object is built on each call, while the values come from the shared
        // fields.
        Checkout co = new Checkout();
        co.setImage(getImageId());
        // The Boolean is unboxed here, before the try block, so a null value throws instead of
        // reaching the log below.
        co.setFullScreenDisable(getSetFullScreenDisabled());
        final Activity activity = getActivity();
        try {
            JSONObject options = new JSONObject();
            options.put("name",getMerchantName());
            options.put("prefill.email",getMerchantEmail());
            options.put("description",getDescription());
            options.put("currency",CURRENCY_TYPE_INR);
            // Appends two zeros as text to convert whole rupees to the smallest unit, so an amount
            // of 499 is sent as "49900".
            options.put("amount", getAmount()+"00");
            // Opens the checkout over the stored activity; its success or error is delivered to
            // that activity's PaymentResultListener methods, not returned here.
            co.open(activity, options);
        } catch (Exception e) {
            // A failure to build the options or open the checkout is only logged, leaving the
            // activity open with no result set.
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    public void capturePayment() {

        // Without a connection only a toast is shown; no result is set and the activity is not
        // finished.
        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                final Map<String, String> postVar = new HashMap<String, String>();


                // Expects the id stored by the caller through setRazorpayPaymentId just before
                // this call.
                postVar.put("razorpay_payment_id", getRazorpayPaymentId());
                Log.d("Received result : ", "RAZORPAY API_RAZOR_PAYMENT_ID"+getRazorpayPaymentId());
                Log.d("Received result : ", "RAZORPAY API_HEADER_USER_ID"+AppSharedPreference.getPreferences(getActivity(), AppSharedPreference.USER_APP_ID));

                final Map<String, String> headers = new HashMap<String, String>();
                // Reads the stored app id; if none was saved the header is sent as "".
                headers.put("appid", AppSharedPreference.getPreferences(getActivity(), AppSharedPreference.USER_APP_ID));

                Call<CapturePaymentModel> call;
                // The condition compares two fixed strings that differ, so the call always goes to
                // capturePayment.
                if("real".equalsIgnoreCase("testing")){
                    call = apiService.capturePaymentTest(headers, postVar);

                } else {
                    call = apiService.capturePayment(headers, postVar);

                }

                // The request runs asynchronously, and both callbacks call getActivity when they
                // run, so they act on whatever activity the shared instance holds at that moment.
                call.enqueue(new Callback<CapturePaymentModel>() {
                    @Override
                    public void onResponse(Call<CapturePaymentModel> call, Response<CapturePaymentModel> response) {
                        // The body is null for an unsuccessful HTTP response, which leads to the
                        // failure result below.
                        CapturePaymentModel capturePaymentModel = response.body();
                        try {
                            // Only a non-null body that reports success stores the app status and
                            // returns PAYMENT_SUCCESS.
                            if (capturePaymentModel != null && capturePaymentModel.isSuccess()) {
                                /**
                                 * Set App Status True here
                                 */
                                AppSharedPreference.setBooleanPreferences(getActivity(),AppSharedPreference.USER_APP_STATUS,true);

                                // Skips null, empty and the literal text "null", so a missing
                                // package name never overwrites a saved one.
                                if (capturePaymentModel.getPackageName() != null && !capturePaymentModel.getPackageName().equalsIgnoreCase("") && !capturePaymentModel.getPackageName().equalsIgnoreCase("null"))
                                    AppSharedPreference.setPreferences(getActivity(),AppSharedPreference.USER_APP_PACKAGE_NAME,capturePaymentModel.getPackageName());

                                if (capturePaymentModel.getAppState() != null && !capturePaymentModel.getAppState().equalsIgnoreCase(""))
                                    AppSharedPreference.setPreferences(getActivity(),AppSharedPreference.APPSTATUS_APP_STATE,capturePaymentModel.getAppState());
                                if (capturePaymentModel.getPaymentStatus() != null && !capturePaymentModel.getPaymentStatus().equalsIgnoreCase(""))
                                    AppSharedPreference.setPreferences(getActivity(),AppSharedPreference.APPSTATUS_PAYMENT_STATUS,capturePaymentModel.getPaymentStatus());

                                // Writes the live flag only when it is true, so it always stores
                                // true.
                                if (capturePaymentModel.isAppLive())
                                    AppSharedPreference.setBooleanPreferences(getActivity(),AppSharedPreference.APPSTATUS_APP_LIVE,capturePaymentModel.isAppLive());

                                getActivity().setResult(RazorpayPreferences.PAYMENT_SUCCESS);

                            } else {
                                getActivity().setResult(RazorpayPreferences.PAYMENT_FAILURE);
                            }
                            // Runs for both the success and the failure branch, so the caller
                            // always gets a result once a response arrives.
                            getActivity().finish();

                        } catch (Exception e) {
                            // Any exception while reading the response or storing values turns
                            // into a failure result and finishes the activity.
                            e.printStackTrace();
                            getActivity().setResult(RazorpayPreferences.PAYMENT_FAILURE);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<CapturePaymentModel> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        // A network or parsing failure shows a toast before returning
                        // PAYMENT_FAILURE and closing the activity.
                        UtilsHelper.showToastMessage(getActivity(), "Something went wrong");
                        getActivity().setResult(RazorpayPreferences.PAYMENT_FAILURE);
                        getActivity().finish();

                    }

                });
            } catch (Exception e) {
                // An exception while building the request is only printed; the activity stays open
                // with no result.
                e.printStackTrace();
            }
        }else {
            UtilsHelper.showToastMessage(getActivity(), "Sorry, No Internet Connection!!!");
        }
    }

    @NonNull
    @DebugLog
    private String scrapInvoiceFromResponse(String event) {
        // If "pay/" is missing, indexOf gives -1, so the substring starts at index 1.
        int startIndex = event.indexOf("pay/");
        int endIndex = event.length() - 2;
        // Takes from two characters past the start of "pay/" up to, but not including, the last
        // two characters; a string whose end index falls before that start throws
        // StringIndexOutOfBoundsException.
        return event.substring(startIndex + 2, endIndex);
    }

}
