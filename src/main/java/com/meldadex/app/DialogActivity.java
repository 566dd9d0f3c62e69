/*
 * Shows a title-less modal dialog where the user types a one-time code, which is sent with the
 * stored mobile number for server verification, and closes on success. onCreate binds the views,
 * wires the OK button to onClick and the resend link to resendOTP, and registers an SMS receiver
 * that stays active until onDestroy unregisters it. The receiver filters incoming messages by
 * sender, extracts a four-character code and logs it; the code sent for verification comes from
 * the typed field. Both network calls read the number from shared preferences under
 * "USER_MOBILE_NO" and report back through asynchronous Retrofit callbacks.
 */
package com.meldadex.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.model.ServerResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.UtilsHelper;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogActivity extends Activity implements View.OnClickListener{

    /**
     * Prefixes the receiver registration messages and the resend logs; the anonymous receiver
     * below declares its own TAG, which shadows this one inside it.
     */
    private static String TAG = DialogActivity.class.getSimpleName();
    private DialogActivity mActivity = this;

    private Context context = this;
    /*****************Activity context UI view***************/
    @BindView(R.id.linear_layout_autodetecting)
    LinearLayout linearLayout;

    @BindView(R.id.txt_dialog_prompt)
    TextView dialogPromptTextview;

    @BindView(R.id.resendotp)
    TextView resendotp;

    @BindView(R.id.ok_btn_id)
    Button mOkButton;

    @BindView(R.id.otp_text)
    EditText mOtpText;

    private String userEmail = null;
    private String userNumber = null;
    private String userName  = null;
    private boolean mAlreadyRegistered = false;

    /***************SMS Receiver instance*************/
    BroadcastReceiver mSmsReceiver = null;
    /*****************Debug Log Tag*****************/
    private final String LOG_TAG = getClass().getSimpleName();
    /********************************************************************************
     * Method Name	|		onCreate
     * ------------
     * Arguments	|		instance of Bundle
     * ---------
     * Returns		|  		void
     * --------
     * Description	|		Method to be invoked on activity launch.
     * -----------
     *******************************************************************************/
    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView adds content, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);

        // Taps outside the dialog window do not dismiss it, so the user leaves only via back or a
        // verified code.
        setFinishOnTouchOutside(false);

        // Must follow setContentView so the views exist; until then every @BindView field is null
        // and the listener calls below would throw NullPointerException.
        ButterKnife.bind(this);

        mOkButton.setOnClickListener(this);

        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOTP();
            }
        });

        // Registered for the whole life of the activity; onDestroy relies on mSmsReceiver being
        // non-null to know it must unregister.
        registerSMSReceiver();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /****************************************************************************************
     * Method Name		:	registerSMSReceiver
     * ------------
     * Arguments		: 	void
     * ---------
     * Returns	   		:	void
     * --------
     * Description		:	this will register the BroadcastReceiver for sms.
     ***************************************************************************************/
    private void registerSMSReceiver() {

        IntentFilter filter = new IntentFilter();
        // Platform action for incoming SMS; the system delivers it only to apps granted the
        // RECEIVE_SMS permission.
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");

        mSmsReceiver = new BroadcastReceiver() {

            private String TAG = "SMSReceiver";
            // Matched as a case-insensitive substring of the sender address, so any sender
            // containing these letters passes.
            private static final String SMS_ORIGIN = "MELDADEX";
            private static final String OTP_DELIMITER = ":";

            @DebugLog
            @Override
            public void onReceive(Context context, Intent intent) {

                final Bundle bundle = intent.getExtras();
                try {
                    if (bundle != null) {
                        // "pdus" holds one raw byte array per message part; if the key is absent
                        // this is null and the loop throws NullPointerException, which the catch
                        // below absorbs.
                        final Object[] pdusObj = (Object[]) bundle.get("pdus");

                        for (Object aPdusObj : pdusObj) {
                            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);
                            String senderAddress = currentMessage.getDisplayOriginatingAddress();
                            String message = currentMessage.getDisplayMessageBody();
                            Log.e(TAG, "Received SMS: " + message + ", Sender: " + senderAddress);

                            // The sender must contain "MELDADEX", compared case-insensitively on the
                            // display address. The first non-matching PDU returns from onReceive,
                            // so any later PDUs in the same broadcast are never examined.
                            if (!senderAddress.toLowerCase().contains(SMS_ORIGIN.toLowerCase())) {
                                return;
                            }

                            /*******verification code OTP received**********/
                            String verificationCode = getVerificationCode(message);
                            // Each matching part is parsed on its own, so a message split into
                            // several parts gives one extraction per part.
                            Log.e(TAG, "OTP received: " + verificationCode);
                        }

                    }

                } catch (Exception e) {
                    // Any failure, including a body too short for the fixed-offset substring, ends
                    // handling of this broadcast after logging.
                    e.printStackTrace();
                    Log.e(TAG, "Exception: " + e.getMessage());

                }
            }

            /**
             * Getting the OTP from sms message body.
             * The 4-digit OTP sits at a fixed offset after the first ':' in the message.
             */
            @DebugLog
            private String getVerificationCode(String message) {
                String code = null;
                // Only the first ':' counts; later ones are ignored.
                int index = message.indexOf(OTP_DELIMITER);

                if (index != -1) {
                    // Example: with the first ':' at index 10, start is 49 and the code is
                    // characters 49 to 52; a body shorter than 53 characters makes substring throw
                    // StringIndexOutOfBoundsException, caught in onReceive.
                    int start = index + 39;
                    int length = 4;
                    code = message.substring(start, start + length);
                    return code;
                }

                // Null when the body has no ':', so the caller logs "OTP received: null".
                return code;
            }
        };

        //this will register the receiver.
        registerReceiver(mSmsReceiver,filter);
        UtilsHelper.printLog(mActivity, TAG+" : receiver registered");
    }
    /****************************************************************************************
     * Method Name		:	onDestroy
     * ------------
     * Arguments		: 	void
     * ---------
     * Returns	   		:	void
     * --------
     * Description		:	Method to unregister broadcast receiver.
     ***************************************************************************************/
    @DebugLog
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so it is only called once one was assigned.
        if (mSmsReceiver!=null) {
            unregisterReceiver(mSmsReceiver);
            UtilsHelper.printLog(mActivity, TAG+" : receiver un-registered");
        }
    }

    @DebugLog
    @Override
    public void onClick(View view) {
        // Only the OK button routes here; the resend link has its own listener set in onCreate.
        switch (view.getId()) {
            case R.id.ok_btn_id:
                // Only emptiness is checked; any non-empty text, spaces included, is sent as
                // typed.
                if (!mOtpText.getText().toString().isEmpty()) {
                    verifyOTPFromServer();
                }else{
                    UtilsHelper.showToastMessage(this,"Please enter OTP sent");
                }
                break;

        }
    }

    /****************************************************************************************
     * Method Name		:	triggerFailure
     * ------------
     * Arguments		: 	JSONObject
     * ---------
     * Returns	   		:	void
     * --------
     * Description		:	method to trigger Failure.
     ***************************************************************************************/
    @DebugLog
    private void triggerFailure(JSONObject jsonObject) {
        String message;
        try {
            try{
                // Both callers pass an empty JSONObject, so getString throws JSONException here,
                // which is printed and swallowed; the toast below still shows.
                message = jsonObject.getString("error");
                Log.e("message",message);
            }catch (JSONException ex){
                ex.printStackTrace();
            }
            UtilsHelper.showToastMessage(this,"Invalid OTP");

        }catch (Exception e) {
            UtilsHelper.showToastMessage(this,"Invalid OTP");
        }

    }

    /********************************************************************************//**
     * * Method Name        :    verifyOTPFromServer()
     * ---------------------------------------------------------------------------*
     *          * Arguments        :    NA
     * ---------------------------------------------------------------------------*
     *          * Returns          :    void
     * ---------------------------------------------------------------------------*
     *          * Description      :    sends the mobile number and OTP to the server; a verified code
     *          *                          closes the dialog, a refused one shows "Invalid OTP".
     **********************************************************************************/
    @DebugLog
    private void verifyOTPFromServer(){


        HashMap<String,String> parameters = new HashMap<>();
        parameters.put("mobile",AppSharedPreference.getPreferences(this,"USER_MOBILE_NO"));
        parameters.put("otp",mOtpText.getText().toString());

        // The call is enqueued, so this method returns at once; on Android, Retrofit runs
        // onResponse and onFailure on the main thread, which lets them call finish and show
        // toasts.
        RestHttpApiClient.getClient().create(ApiInterface.class).verifyOTP(parameters).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // A non-2xx status leaves the body null, so it takes the same branch as a body
                // whose isSuccess is false.
                if (response.body() != null && response.body().isSuccess()) {
                    // Finishing leads to onDestroy, which unregisters the SMS receiver.
                    finish();
                } else {
                    triggerFailure(new JSONObject());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Network or conversion errors show the same "Invalid OTP" toast as a refused
                // code.
                triggerFailure(new JSONObject());
            }
        });
    }


    /**
     * Asks the server to send a new OTP to the stored mobile number.
     */
    @DebugLog
    private void resendOTP(){
        HashMap<String,String> parameters = new HashMap<>();
        parameters.put("mobile",AppSharedPreference.getPreferences(this,"USER_MOBILE_NO"));

        RestHttpApiClient.getClient().create(ApiInterface.class).resendOTP(parameters).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Logs true only for a 2xx response whose body reports success; nothing is shown
                // to the user in either case.
                Log.d(TAG, "resend OTP : " + (response.body() != null && response.body().isSuccess()));
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
}
