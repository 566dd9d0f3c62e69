/*
 * Runs a scripted chat bot that guides a signed-in user through getting a free website, building
 * and paying for a mobile app, and adding posts, a description or a contact number. onCreate binds
 * the views and starts a login request. A successful answer is copied into shared preferences by
 * setLoginData, which then requests the app status and lets init build the chat list and post the
 * first bot message. Bot turns come from sendMessage(step), which appends rows, sets REPLY_TO_BOT
 * and schedules follow-ups on a main-thread Handler, mostly 3000 ms apart. Typed replies go from
 * onClick to replyToBOTByUser(text, REPLY_TO_BOT), which picks the next step, while network
 * helpers report back through onResponse and onFailure by integer code and account and app state
 * live in AppSharedPreference keys.
 */
package com.meldadex.app;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.adapter.MeldadexBot;
import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.model.AddDataModel;
import com.meldadex.app.model.AddPostModel;
import com.meldadex.app.model.CapturePaymentModel;
import com.meldadex.app.model.ChatUserModel;
import com.meldadex.app.model.CheckAppStatusModel;
import com.meldadex.app.model.ColorModel;
import com.meldadex.app.model.CreateAppModel;
import com.meldadex.app.model.LoginModel;
import com.meldadex.app.model.LoginResponse;
import com.meldadex.app.model.PromoCodeModel;
import com.meldadex.app.model.ServerResponse;
import com.meldadex.app.model.WebsiteModel;
import com.meldadex.app.model.youtubevideos.Item;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.NetworkResponseConstants;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.networkserverAPI.AddData;
import com.meldadex.app.networkserverAPI.AddPost;
import com.meldadex.app.networkserverAPI.ApplyPromoCode;
import com.meldadex.app.networkserverAPI.CaptureFreePayment;
import com.meldadex.app.networkserverAPI.CheckAppStatus;
import com.meldadex.app.networkserverAPI.CreateApp;
import com.meldadex.app.networkserverAPI.CreateWebsite;
import com.meldadex.app.networkserverAPI.GetYoutubeChannelVideos;
import com.meldadex.app.networkserverAPI.NetworkCallInterface;
import com.meldadex.app.networkserverAPI.SetAppData;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginManager;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razorpay.RazorPayActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the target for three kinds of callbacks: view clicks go to onClick, Google API
 * connection failures to onConnectionFailed, and results of the networkserverAPI helpers to
 * onResponse and onFailure. Each helper is constructed with this activity and an int code, and
 * that same code comes back as responseCode, which is how onResponse tells the calls apart, for
 * example 1012 for the status check and 10005 for the promo code.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener,
        NetworkCallInterface {
    private static final String TAG = "DYNAMIC_LINK";
    /**
     * Static, so the message id sequence is shared by every instance of this activity in the
     * process and is not reset when init builds a new chat list. Rows take their id from "" +
     * ++counter, a pre-increment, so with counter at 0 the first row gets id "1" and the next "2".
     */
    private static int counter = 0;
    /**
     * Written only by the invitation callback in handleDynamicLink, which keeps the part of the
     * link between the first '=' and the following '&'.
     */
    String deepLink;
    @BindView(R.id.screen_title)
    protected TextView screenTitle;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.header_title)
    protected RelativeLayout titleHeader;
    @BindView(R.id.user_website_icon)
    protected SimpleDraweeView userWebsiteIcon;
    @BindView(R.id.user_app_icon)
    protected SimpleDraweeView userAppIcon;
    @BindView(R.id.user_website_icon_text)
    protected TextView userWebsiteIconText;
    @BindView(R.id.user_app_icon_text)
    protected TextView userAppIconText;
    @BindView(R.id.web_icon_box)
    protected LinearLayout webIconBox;
    @BindView(R.id.app_icon_box)
    protected LinearLayout appIconBox;
    @BindView(R.id.rv_chat)
    protected RecyclerView rvChat;
    @BindView(R.id.message_input_container)
    protected RelativeLayout messageInputContainer;
    @BindView(R.id.message_input)
    protected EditText messageInput;
    @BindView(R.id.send_button)
    protected TextView sendButton;
    @BindView(R.id.online_connected_with)
    protected TextView onlineConnectedWith;
    @BindView(R.id.user_online_status)
    protected LinearLayout userOnlineStatus;
    @BindView(R.id.help_icon_box)
    protected LinearLayout helpIconBox;
    @BindView(R.id.empty_data)
    protected TextView emptyData;
    /**
     * Alias for this activity so that anonymous callbacks and runnables can pass it as a Context,
     * as the click listener or as the NetworkCallInterface without writing MainActivity.this.
     */
    private MainActivity mActivity = this;
    /**
     * Created in init together with mChatList and bound to rvChat there. The adapter is built
     * around the same list object, so sendMessage and replyToBOTByUser add rows by appending to
     * mChatList and then calling adapterNotifyItemInserted. Both fields stay null until a
     * successful login reaches init.
     */
    private ChatAdapter mChatAdapter;
    private List<ChatUserModel> mChatList;

    /**
     * Filled in onResponse when the create-website call answers "Subdomain unavailable" with a
     * non-empty suggestion list, then handed to the adapter by step 106 of sendMessage.
     */
    private List<String> websiteSuggestionList;

    /**
     * Holds the videos returned for the YouTube channel id. onResponse replaces it with a fresh
     * list on each non-empty result and gives it to the adapter just before the video list row is
     * added.
     */
    private ArrayList<Item> ytVideoDataList;

    /**
     * Created when the activity instance is constructed on the main thread, so every runnable
     * posted to it, including the chained 3000 ms bot steps, runs on the UI thread and may touch
     * views and mChatList directly.
     */
    final Handler handler = new Handler();
    InputFilter[] mInputFilterArray = new InputFilter[1];
    /**
     * Facebook SDK callback manager; onActivityResult forwards every result to it so that a
     * Facebook login started from this screen can deliver its outcome.
     */
    protected CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Replaced by a newly built client in each onStart and again in handleDynamicLink; signOut and
     * revokeAccess act on whichever client the field holds at that moment.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Read once in onCreate from the USER_FIRST_NAME preference and used in greeting texts and as
     * the sender name of every user row.
     */
    private String mUserName = "";
    private String mUserImage = "";
    private String mUserTypeOnCountry = "";
    /**
     * Website host name typed by the user, lower-cased by cases -103, -104 and -105 of
     * replyToBOTByUser. Step 104 sends it as the website parameter, and the adapter receives it
     * through setHostName. Example: typing MyShop stores myshop.
     */
    private String hostName = "";
    /**
     * App name accepted by case -106, stored lower-cased and sent by step 110; several payment
     * texts also insert it.
     */
    private String appName = "";
    private String SELECTED_APP_TYPE = "";
    /**
     * Set by onResponse from the create-website result and polled by the runnable in step 104,
     * where the empty string means no answer has arrived yet.
     */
    private String WEBSITE_CREATE_RESPONSE_MSG = "";
    private String mSelectedCategoryId = "";
    private String YOUTUBE_CHANNEL_ID = "";
    /**
     * Shared holder for typed input that a later step needs: the short description (-134), the
     * post text (-126), the mobile number (-121) and the promo code (-11009) all land here. Each
     * consumer reads whatever the most recent of those steps stored, so step 153 sends the
     * description only while no later step has overwritten it with a number or post.
     */
    private String INPUT_MESSAGE = "";
    private String APP_CREATE_RESPONSE_MSG = "";
    /**
     * Website URL from case -142, lower-cased, or the empty string when the URL check fails; step
     * 169 sends it under the first field name of the selected app type.
     */
    private String WEBVIEW_INPUT = "";
    /**
     * Facebook page text from case -141, lower-cased, sent by step 162 under the first field name
     * of the selected app type.
     */
    private String FB_PAGE_INPUT = "";
    private String YOUTUBE_CHANNEL_NAME = "";

    /**
     * Bot display name, shown as the screen title and used as the sender of every bot row.
     */
    private final String mAndroidBot = "Meldadex";
    /**
     * Selects which case of replyToBOTByUser handles the next message typed and sent. sendMessage
     * steps set it before waiting for input; for example, step 103 sets -103 so a typed name goes
     * to the host-name check. Starting at -101 means the first typed reply runs case -101, which
     * answers with bot step 101.
     */
    private int REPLY_TO_BOT = -101;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens; the layout-change
        // listener added in setListeners reacts to that shrink by scrolling to the newest message.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        screenTitle.setText(mAndroidBot);
        setColorTheme();
        if (getIntent() != null) {
            // The "" + concatenation always yields a String; if the getter returns null, the name
            // becomes the text null.
            mUserName = "" + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME");
            try {
                System.out.println("USER_PROFILE_IMAGE : " + getIntent().getStringExtra("USER_PROFILE_IMAGE"));
                // getStringExtra returns null when the extra is absent rather than throwing, so
                // mUserImage can be null after this line; the catch only sets the empty string if
                // an exception does occur.
                mUserImage = getIntent().getStringExtra("USER_PROFILE_IMAGE");
            } catch (Exception e) {
                e.printStackTrace();
                mUserImage = "";
            }
            userOnlineStatus.setVisibility(View.VISIBLE);
            // Shows the connected-with status line at once, before the login call returns, using
            // the first name already in preferences.
            onlineConnectedWith.setText(getString(R.string.connected_with) + " " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME"));
            getUserLoginData();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();


        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mGoogleApiClient.connect();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects the client that onStart connected; the next start builds a new one.
        mGoogleApiClient.disconnect();
    }


    /**
     * Signs the Google account out through mGoogleApiClient and finishes this activity from the
     * result callback, so the finish happens asynchronously after this method has returned.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {

                    @Override
                    public void onResult(Status status) {
                        Log.d("signout", "111 : signed out successfully");
                        finish();
                    }
                });
    }

    /**
     * Revokes the app's Google account access through the same client and finishes the activity
     * once the result arrives.
     */
    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        // Google Account Access revoked
                        Log.d("signout", "222 : signed out successfully");
                        finish();
                    }
                });
    }


    /**
     * Sends the stored email, name, photo URL and login type to the login endpoint and turns the
     * answer into one of two screen states: the chat list visible with setLoginData run, or the
     * empty-data view. Without a connection it shows a toast and the empty view and makes no
     * request. Retrofit's enqueue delivers callbacks on the Android main thread, which is why the
     * views are changed in them directly.
     */
    private void getUserLoginData() {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                // Loading state: only the progress bar is visible, with the list and the empty
                // view hidden.
                progressBar.setVisibility(View.VISIBLE);
                rvChat.setVisibility(View.GONE);
                emptyData.setVisibility(View.GONE);
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                Map<String, String> parameters = new HashMap<>();
                parameters.put("email", AppSharedPreference.getPreferences(mActivity, "USER_EMAIL"));
                parameters.put("name", AppSharedPreference.getPreferences(mActivity, "USER_NAME"));
                parameters.put("photo_url", AppSharedPreference.getPreferences(mActivity, "USER_IMAGE"));
                parameters.put("loginType", AppSharedPreference.getPreferences(mActivity, "USER_LOGIN_TYPE"));
                Call<LoginResponse> call = apiService.userLogin(parameters);
                call.enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        try {
                            // Retrofit's body() is null for non-2xx responses, so this check also
                            // sends HTTP errors to the empty-data state.
                            if (response != null && response.body() != null) {
                                progressBar.setVisibility(View.GONE);
                                rvChat.setVisibility(View.VISIBLE);
                                emptyData.setVisibility(View.GONE);
                                System.out.println("Login Response Jordan : " + String.valueOf(response.body()));
                                LoginModel loginModel = response.body().getData();
                                // Both the success flag and a non-null data object are required; a
                                // success answer without data still ends in the empty view, after
                                // the list was briefly made visible above.
                                if (response.body().isSuccess() && loginModel != null) {
                                    setLoginData(loginModel);
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    emptyData.setVisibility(View.VISIBLE);
                                    rvChat.setVisibility(View.GONE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                emptyData.setVisibility(View.VISIBLE);
                                rvChat.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // Log error here since request failed
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.VISIBLE);
                        rvChat.setVisibility(View.GONE);
                        Log.e(TAG, t.toString());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
            progressBar.setVisibility(View.GONE);
            rvChat.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the login answer into shared preferences, which the rest of the class reads instead
     * of keeping the model. The status keys are first reset to defaults (empty URL, package and
     * payment status, state incomplete, not live) and then overwritten only with values the server
     * sent, so a missing field keeps the default rather than a value from an earlier login.
     * USER_APP_ID is not reset and is written only when the answer carries one.
     */
    private void setLoginData(LoginModel loginModel) {
        AppSharedPreference.setPreferences(mActivity, "USER_ID", loginModel.getUserId());
        AppSharedPreference.setBooleanPreferences(mActivity, "USER_WEBSITE_STATUS", loginModel.isWebsiteStatus());
        AppSharedPreference.setBooleanPreferences(mActivity, "USER_APP_STATUS", loginModel.isAppStatus());

        AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_URL", "");
        AppSharedPreference.setPreferences(mActivity, "USER_APP_PACKAGE_NAME", "");
        AppSharedPreference.setPreferences(mActivity, "APPSTATUS_PAYMENT_STATUS", "");
        AppSharedPreference.setPreferences(mActivity, "APPSTATUS_APP_STATE", "incomplete");
        AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_LIVE", false);

        if (loginModel.isWebsiteStatus() && loginModel.getWebsite() != null) {
            AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_URL", loginModel.getWebsite());
        }
        if (loginModel.getAppId() != null) {
            AppSharedPreference.setPreferences(mActivity, "USER_APP_ID", loginModel.getAppId());
        }
        if (loginModel.getPackageName() != null) {
            AppSharedPreference.setPreferences(mActivity, "USER_APP_PACKAGE_NAME", loginModel.getPackageName());
        }
        if (loginModel.getAppState() != null) {
            AppSharedPreference.setPreferences(mActivity, "APPSTATUS_APP_STATE", loginModel.getAppState());
        }
        if (loginModel.getPaymentStatus() != null) {
            AppSharedPreference.setPreferences(mActivity, "APPSTATUS_PAYMENT_STATUS", loginModel.getPaymentStatus());
        }
        if (loginModel.isAppLive()) {
            AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_LIVE", loginModel.isAppLive());
        }
        // The status request is asynchronous while init runs at once, so init's first-message
        // choice uses the login values just stored. The status answer (code 1012 in onResponse)
        // can overwrite the APPSTATUS_* values afterwards and affects only later branches.
        callAPIforCheckAppStatus();
        init();
        setListeners();
    }

    @DebugLog
    private void init() {
        helpIconBox.setVisibility(View.VISIBLE);
        helpIconBox.setOnClickListener(this);
        appIconBox.setOnClickListener(this);
        webIconBox.setOnClickListener(this);
        mUserTypeOnCountry = "";
        mChatList = new ArrayList<>();
        mChatAdapter = new ChatAdapter(mActivity, mChatList, 1);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) mLayoutManager).setStackFromEnd(true);
        rvChat.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
        rvChat.setAdapter(mChatAdapter);
        rvChat.setLayoutManager(mLayoutManager);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        rvChat.setNestedScrollingEnabled(false);
        // First-time users get the welcome message, returning users the "welcome back" one
        if (AppSharedPreference.getBooleanPreferences(mActivity, "USER_WEBSITE_STATUS") || !AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
            // Worked case: a user with no website but APPSTATUS_APP_STATE pending passes the
            // second test and gets step 182, the welcome-back message; only a user with no website
            // and state incomplete gets step 161.
            sendMessage(182);
        } else {
            sendMessage(161);
        }


    }

    @DebugLog
    private void setListeners() {
        sendButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            rvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Only a shrinking bottom edge triggers the scroll, for example bottom moving
                    // from 1800 to 1100 pixels; growth or an unchanged height does nothing. The
                    // 300 ms delay lets the new layout settle before scrolling to the last row.
                    if (bottom < oldBottom) {
                        rvChat.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvChat.smoothScrollToPosition(
                                        rvChat.getAdapter().getItemCount() - 1);
                            }
                        }, 300);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                UtilsHelper.hideSoftKeyboard(mActivity);
                String msg = messageInput.getText().toString().trim();
                // Clears the hint as well; the next bot step sets a new hint where it expects
                // particular input.
                messageInput.setHint("");
                messageInput.setText("");
                if (!msg.equalsIgnoreCase("")) {
                    replyToBOTByUser(msg, REPLY_TO_BOT);
                } else {
                    messageInput.setText("");
                    UtilsHelper.showToastMessage(mActivity, "Please enter your message");
                }
                break;
            case R.id.app_icon_box:
            case R.id.user_app_icon:
                // Routes by the app state stored in preferences: incomplete shows the app type
                // list (133), pending the payment offer (165), complete the submitted message
                // (122) and live the live message (123). Any other stored state matches no branch,
                // and nothing is posted.
                if (!AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                    if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                        sendMessage(165);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                        sendMessage(122);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                        sendMessage(123);
                    }
                } else {
                    sendMessage(133);
                }
                break;
            case R.id.web_icon_box:
            case R.id.user_website_icon:
                // The website box always opens the website menu message 137, whatever the stored
                // website status.
                sendMessage(137);
                break;
            case R.id.help_icon_box:
                // The popup is anchored to the tapped help box. The listener below returns true
                // for every item, so the menu treats each click as consumed.
                PopupMenu popup = new PopupMenu(mActivity, v);
                popup.getMenuInflater().inflate(R.menu.header_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_item_help:
                                sendMessage(126);
                                break;
                            case R.id.menu_item_logout:
                                // Preferences are cleared before signing out, so every stored key,
                                // including USER_ID and APPSTATUS_APP_STATE, is gone before
                                // LoginActivity starts.
                                AppSharedPreference.clearPreferences(mActivity);
                                signOut();
                                // Facebook logout runs only when a current access token exists, so
                                // it is skipped when no Facebook session is present.
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                    IntentDrivenApplication.initializeFbSdk();
                                }
                                // LoginActivity is started and this activity finished at once,
                                // without waiting for the asynchronous Google sign-out result.
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            default:
                break;
        }
    }

    @DebugLog
    private void handleDynamicLink() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(AppInvite.API)
                .build();
        boolean autoLaunchDeepLink = false;
        AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, autoLaunchDeepLink)
                .setResultCallback(
                        new ResultCallback<AppInviteInvitationResult>() {
                            @Override
                            public void onResult(@NonNull AppInviteInvitationResult result) {
                                if (result.getStatus().isSuccess()) {
                                    Intent intent = result.getInvitationIntent();
                                    deepLink = AppInviteReferral.getDeepLink(intent);
                                    Log.d("deep_link", deepLink);
                                    // Keeps the text after the first '=' and then cuts it at the
                                    // first '&'. Example: for the text p?id=abc&src=x, the first
                                    // step leaves abc&src=x and the second leaves abc.
                                    deepLink = deepLink.substring(deepLink.indexOf("=") + 1);
                                    deepLink = deepLink.substring(0, deepLink.indexOf("&"));
                                    Log.d("deep_link", deepLink);

                                } else {
                                    Log.d(TAG, "getInvitation: no deep link found.");
                                }
                            }
                        });
    }

    //****************************************************
    //************* REPLY TO BOT BY USER *****************
    //****************************************************

    @DebugLog
    public void replyToBOTByUser(String msg, int replyToBot) {
        // Handles one sent user message according to the negative code in replyToBot. Almost every
        // case appends the text as a user row, notifies the adapter and calls sendMessage with the
        // next bot step, some after validating or storing the text. A code with no case falls to
        // default, so the text, already cleared from the box by onClick, is dropped without a row.
        // The negative codes this class stores in REPLY_TO_BOT are -100, -101, -103, -106, -121,
        // -122, -126, -134, -142, -155, -1009 and -11009; the other cases run only when a caller
        // passes the code directly.
        switch (replyToBot) {
            //PROMO CODE FLOW
            case -11009:
                // Most cases disable the input box before the next bot step; within this class it
                // is re-enabled only by cases -156, -140, -136 and -128.
                disableInputMessageBox();
                INPUT_MESSAGE = msg;
                // The promo code is stored in both INPUT_MESSAGE and the PROMO_CODE preference;
                // step 12113 reads the preference when it builds the coupon request.
                AppSharedPreference.setPreferences(mActivity, "PROMO_CODE", msg);
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(12113);
                break;
            // REPLY_TO_BOT holds -1009 after step 124, the failed-payment message, so whatever the
            // user types next leads to the promo code prompt, step 1211.
            case -1009:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(1211);
                break;
            case -156:
                // Compared case-insensitively, so try again in any casing also re-enables input
                // and returns to the promo code prompt.
                if (msg.equalsIgnoreCase("Try Again")) {
                    enableInputMessageBox();
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(1211);
                } else {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(12112);
                }
                break;
            case -155:
                // Step 183 sets -155, so a reply here leads back into 183, which shows the
                // hand-off text and then the welcome-back step 182.
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(183);
                break;
            case -154:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                // Same state routing as a tap on the app icon box: incomplete shows the app type
                // list 133, and pending, complete and live show 165, 122 and 123.
                if (!AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                    if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                        sendMessage(165);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                        sendMessage(122);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                        sendMessage(123);
                    }
                } else {
                    sendMessage(133);
                }
                break;
            case -153:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                // Users with a website see the live-website message 184; everyone else gets the
                // free-website offer 178.
                if (AppSharedPreference.getBooleanPreferences(mActivity, "USER_WEBSITE_STATUS")) {
                    sendMessage(184);
                } else {
                    sendMessage(178);
                }
                break;
            case -152:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                // Step 182 sets USER_BACK_AGAIN_STATUS to yes, so once a user has seen the
                // welcome-back message this case keeps returning to it instead of routing by app
                // state.
                if (AppSharedPreference.getPreferences(mActivity, "USER_BACK_AGAIN_STATUS").equalsIgnoreCase("yes")) {
                    sendMessage(182);
                } else {
                    if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                        sendMessage(177);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                        sendMessage(165);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                        sendMessage(122);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                        sendMessage(123);
                    }
                }
                break;
            case -151:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(176);
                break;
            case -150:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(180);
                break;
            case -146:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(126);
                break;
            case -145:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(125);
                break;
            case -144:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(137);
                break;
            case -143:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(171);
                break;
            case -142:
                // UtilsHelper.isValidURL sees the lower-cased text, and the stored value is
                // lower-cased too, path included. A rejected URL clears WEBVIEW_INPUT and goes to
                // 170, which sets REPLY_TO_BOT back to -142, so the user can retry until a URL
                // passes.
                if (UtilsHelper.isValidURL(msg.toLowerCase())) {
                    WEBVIEW_INPUT = msg.toLowerCase();
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(169);
                } else {
                    WEBVIEW_INPUT = "";
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(170);
                }
                break;
            case -141:
                disableInputMessageBox();
                // The page text is stored lower-cased and sent by step 162 as the value of the
                // first field name of the selected app type.
                FB_PAGE_INPUT = msg.toLowerCase();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(162);
                break;
            case -140:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                enableInputMessageBox();
                // Re-enables the box and puts the number held in INPUT_MESSAGE back with a phone
                // keyboard, so it can be edited rather than retyped.
                messageInput.setText(INPUT_MESSAGE);
                messageInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case -139:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(157);
                break;
            case -138:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(156);
                break;
            case -137:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(155);
                break;
            case -136:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                enableInputMessageBox();
                // Re-enables the box and puts INPUT_MESSAGE back into it for editing, keeping the
                // current keyboard type.
                messageInput.setText(INPUT_MESSAGE);
                break;
            case -135:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(153);
                break;
            case -134:
                disableInputMessageBox();
                // The short description is kept in INPUT_MESSAGE so step 152 can echo it and step
                // 153 can send it as about_us.
                INPUT_MESSAGE = msg;
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(152);
                break;
            case -131:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(151);
                break;
            case -130:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(137);
                break;
            case -129:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(149);
                break;
            case -128:
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                enableInputMessageBox();
                // Same as -136: the stored INPUT_MESSAGE returns to the re-enabled box for
                // editing.
                messageInput.setText(INPUT_MESSAGE);
                break;
            case -127:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(147);
                break;
            case -126:
                disableInputMessageBox();
                // The post text waits in INPUT_MESSAGE; step 146 echoes it for confirmation and
                // step 147 sends it.
                INPUT_MESSAGE = msg;
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(146);
                break;
            case -125:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(145);
                break;
            case -124:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(143);
                break;
            case -123:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(142);
                break;
            case -122:
                // The channel id or user name is stored as typed, with only onClick's trim
                // applied, and step 144 fetches its videos.
                YOUTUBE_CHANNEL_ID = msg;
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(144);
                break;
            case -121:
                // Only the length is checked: exactly 10 characters after onClick's trim, so
                // characters are counted rather than digits. On failure no row is added and
                // REPLY_TO_BOT stays -121, so the next attempt returns here. On success the
                // keyboard goes back to plain text and the number is also saved as USER_MOBILE_NO.
                // Example: 9876543210 is accepted, while 98765 raises the toast.
                if (msg.length() == 10) {
                    disableInputMessageBox();
                    INPUT_MESSAGE = msg;
                    AppSharedPreference.setPreferences(mActivity, "USER_MOBILE_NO", msg);
                    messageInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(141);
                } else {
                    messageInput.setText("");
                    UtilsHelper.showToastMessage(mActivity, "Please enter correct mobile number");
                }
                break;
            case -120:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(108);
                break;
            case -119:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(139);
                break;
            case -118:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(133);
                break;
            case -116:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(135);
                break;
            case -115:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(134);
                break;
            case -113:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(131);
                break;
            case -112:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(128);
                break;
            case -111:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(103);
                break;
            case -109:
                disableInputMessageBox();
                if (msg.equalsIgnoreCase("Proceed With Payment")) {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    razorPay();
                } else if (msg.equalsIgnoreCase("I have a promo code")) {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(1211);
                } else {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(121);
                }
                break;
            case -108:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                // The word confirm, in any casing, goes to the app name prompt 109; anything else
                // reopens the app type list 133.
                if (msg.equalsIgnoreCase("confirm")) {
                    sendMessage(109);
                } else {
                    sendMessage(133);
                }
                break;
            case -107:
                disableInputMessageBox();
                // SELECTED_APP_TYPE keeps the raw text for the confirmation question of step 115.
                SELECTED_APP_TYPE = msg;
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(115);
                break;
            case -106:
                disableInputMessageBox();
                // The name must pass UtilsHelper.isAlphaNumericSpace and be at most 30 characters.
                // A 30-character name passes the length test and goes to step 110, while a
                // 31-character one gets reminder 113, which sets REPLY_TO_BOT back to -106 for
                // another try.
                if (UtilsHelper.isAlphaNumericSpace(msg) && msg.length() <= 30) {
                    appName = msg.toLowerCase();
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(110);
                } else {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(113);
                }
                break;
            case -105:
                disableInputMessageBox();
                // Stores the host name without the check of -103 and goes straight to the app name
                // prompt 109.
                hostName = msg.toLowerCase();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(109);
                break;
            case -104:
                disableInputMessageBox();
                // Stores the host name and jumps to the website-available sequence 105, skipping
                // the create-website request of step 104.
                hostName = msg.toLowerCase();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(105);
                break;
            case -103:
                disableInputMessageBox();
                // Only text that passes UtilsHelper.isAlphaNumeric reaches step 104, which sends
                // the create-website request; otherwise step 107 explains the host-name rule and
                // sets REPLY_TO_BOT to -103 again.
                if (UtilsHelper.isAlphaNumeric(msg)) {
                    hostName = msg.toLowerCase();
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(104);
                } else {
                    mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                    adapterNotifyItemInserted();
                    sendMessage(107);
                }
                break;
            case -102:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(127);
                break;
            case -101:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                sendMessage(101);
                break;
            case -100:
                disableInputMessageBox();
                mChatList.add(new ChatUserModel("" + ++counter, mUserName, "user", msg, 0, true, false, false));
                adapterNotifyItemInserted();
                // Fallback after steps that set -100: any text gets the reply of step 100, which
                // leaves REPLY_TO_BOT unchanged, so later text loops back here.
                sendMessage(100);
                break;
            default:
                break;
        }
    }


    @DebugLog
    public void sendMessage(int REPLY_TO_USER) {
        switch (REPLY_TO_USER) {
            case 100:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Sorry, I don't understand what you are asking for.", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 101:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "WOW " + mUserName + " nice to meet you, as I already told you that I can make you a mobile app and website! But before we proceed,I'd love to know about you a little", 0, true, false, false));
                adapterNotifyItemInserted();
                // Step 101 chains into the country question 102 after 3 seconds; case -101
                // disabled the box just before, so the user cannot type in between.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(102);
                    }
                }, 3000);
                break;
            // NEW USER
            case 102:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Which country are you from ?", 1001, true, true, false));
                adapterNotifyItemInserted();
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));
                break;
            // FREE USER
            case 103:
                // Setting -103 before the prompt sends the typed website name to the host-name
                // check.
                REPLY_TO_BOT = -103;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey thanks :) ! Lets get your FREE website up and running now. Tell me a name for your website (yourchoice.sites.example)", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("TYPE YOUR CHOICE HERE");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
            case 104:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Checking availability...", 0, true, false, false));
                adapterNotifyItemInserted();
                // Starts website creation for hostName with the user id as a header. createWebsite
                // returns before the answer, which arrives in onResponse under
                // CREATE_WEBSITE_RESPONSE and reaches this step only through
                // WEBSITE_CREATE_RESPONSE_MSG.
                final CreateWebsite createWebsite = new CreateWebsite(mActivity, mActivity, NetworkResponseConstants.CREATE_WEBSITE_RESPONSE);
                Map<String, String> parameters = new HashMap<>();
                Map<String, String> headers = new HashMap<>();
                parameters.put("website", hostName);
                headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
                WEBSITE_CREATE_RESPONSE_MSG = "";
                createWebsite.createWebsite(headers, parameters);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable reads WEBSITE_CREATE_RESPONSE_MSG 3000 ms after the create
                        // request was queued, and again every 3000 ms while it is still empty. The
                        // field is cleared before the request and set only in onResponse case
                        // 1002. If the message is anything other than the three exact strings
                        // below, no follow-up step is sent. The switch on a String is
                        // case-sensitive, so the server text must match exactly, unlike the
                        // equalsIgnoreCase check in onResponse.
                        switch (WEBSITE_CREATE_RESPONSE_MSG) {
                            case "":
                                handler.postDelayed(this, 3000);
                                break;
                            // Timing example: if the answer arrives 1.2 s after the request, the
                            // first check at 3 s sees it and step 106 follows at 6 s; an answer at
                            // 4 s is seen by the second check at 6 s, and 106 follows at 9 s.
                            case "Subdomain unavailable":
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendMessage(106);
                                    }
                                }, 3000);
                                break;
                            case "website created":
                                // Hands the new host name to the adapter, then runs the success
                                // sequence 105 three seconds later.
                                mChatAdapter.setHostName(hostName);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendMessage(105);
                                    }
                                }, 3000);
                                break;
                            case "You already have a website":
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendMessage(108);
                                    }
                                }, 3000);
                                break;
                            default:
                                break;
                        }
                    }
                }, 3000);
                break;
            case 105:
                // Five nested posts, each 3000 ms after the previous one: Good news at 0 s,
                // Building at 3 s, Launching at 6 s, DONE at 9 s, the icon hint at 12 s and step
                // 108 at 15 s. Each inner runnable is posted only when the outer one runs, so the
                // order is fixed.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Good news " + mUserName + "! This website is available ", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Building... ", 0, true, false, false));
                        adapterNotifyItemInserted();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Launching... ", 0, true, false, false));
                                adapterNotifyItemInserted();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "DONE !!! ", 0, true, false, false));
                                        adapterNotifyItemInserted();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey !!! I also added a quick Website icon at top right corner, You can anytime click that icon and see all website related functions !!! ", 0, true, false, false));
                                                adapterNotifyItemInserted();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        sendMessage(108);
                                                    }
                                                }, 3000);
                                            }
                                        }, 3000);
                                    }
                                }, 3000);
                            }
                        }, 3000);
                    }
                }, 3000);
                break;
            case 106:
                // Setting -103 sends a typed alternative through the host-name check again, and
                // the adapter receives the suggestion list that onResponse stored.
                REPLY_TO_BOT = -103;
                mChatAdapter.setHostName(hostName);
                mChatAdapter.setWebsiteSuggestionList(websiteSuggestionList);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Oops! Looks like '" + hostName + ".sites.example' is not available. Try something else", 1002, true, true, true));
                adapterNotifyItemInserted();
                break;
            case 107:
                REPLY_TO_BOT = -103;
                messageInput.setHint("TYPE YOUR CHOICE HERE");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + mUserName + "! Forgot to mention that I am only looking for your website host name (hostname.sites.example) So avoid space or any special characters. Please tell me your new choice :)", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 108:
                // Reads the URL from preferences, so it shows what setLoginData or the
                // create-website answer stored. The step also reveals the website icon box, and
                // three seconds later the app state decides what follows; state incomplete adds
                // nothing further.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Your website is live at " + AppSharedPreference.getPreferences(mActivity, "USER_WEBSITE_URL"), 1014, true, true, false));
                adapterNotifyItemInserted();
                webIconBox.setVisibility(View.VISIBLE);
                userWebsiteIcon.setImageURI(Uri.parse("http://icons.example/media/app/icons/website_icon.png"));
                webIconBox.setOnClickListener(this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                            if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                                sendMessage(165);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                                sendMessage(122);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                                sendMessage(123);
                            }
                        }
                    }
                }, 3000);
                break;
            // APP FLOW
            case 109:
                // Setting -106 sends the typed app name to the name rule in replyToBOTByUser.
                REPLY_TO_BOT = -106;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", " Please enter name for your Mobile App so that my neural network can start processing it.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("Enter Your App Name");

                break;
            case 110:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Analysing...", 0, true, false, false));
                adapterNotifyItemInserted();
                // The category id comes from the USER_SELECTED_APP_TYPE_ID preference, which this
                // class never writes. The answer arrives in onResponse under CREATE_APP_RESPONSE:
                // success leads to 111 after 3 s, and any other answer leads back to the name
                // prompt 109.
                CreateApp createApp = new CreateApp(mActivity, mActivity, NetworkResponseConstants.CREATE_APP_RESPONSE);
                Map<String, String> parametersApp = new HashMap<>();
                Map<String, String> headersApp = new HashMap<>();
                parametersApp.put("appName", appName);
                parametersApp.put("category_id", AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_ID"));
                headersApp.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
                createApp.createApp(headersApp, parametersApp);
                break;
            case 111:
                REPLY_TO_BOT = -106;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Nice name mate ! ", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A usable field list must be non-null, non-empty and not the literal text
                        // null. With fields present, the app type text picks the next step:
                        // facebook 134, youtube 135, webview 168; any other text matches no case
                        // and nothing follows. Without fields, the build sequence 167 starts
                        // directly.
                        if (AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS") != null && !AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS").equalsIgnoreCase("") && !AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS").equalsIgnoreCase("null")) {
                            String selectedAppType = AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_APP_TYPE_TEXT");
                            switch (selectedAppType) {
                                case "facebook":
                                    sendMessage(134);
                                    break;
                                case "youtube":
                                    sendMessage(135);
                                    break;
                                case "webview":
                                    sendMessage(168);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            sendMessage(167);
                        }
                    }
                }, 3000);
                break;
            case 112:
                REPLY_TO_BOT = -106;
                mChatAdapter.setHostName(hostName);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Oops! Looks like '" + appName + "' is not available. Try something else", 1002, true, true, true));
                adapterNotifyItemInserted();
                break;
            case 113:
                REPLY_TO_BOT = -106;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + mUserName + "! Forgot to mention that I am only looking for your app name. So avoid any special characters and limit your app name length to 30 characters. Thanks :)", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 115:
                REPLY_TO_BOT = 116;
                mChatAdapter.setHostName(hostName);
                // Echoes the app type typed in case -107 and asks for confirmation.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "You selected '" + SELECTED_APP_TYPE + "'. Sure to proceed ?", 1005, true, true, false));
                adapterNotifyItemInserted();
                break;

            // PAYMENT
            case 119:
                // Reached from onActivityResult when the payment screen returns 101. After 3 s the
                // stored app state picks 165, 122 or 123; there is no branch for incomplete, so
                // that state adds nothing.
                REPLY_TO_BOT = -100;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Thanks " + mUserName + " my banks confirmed me that they received the money, Let me fetch it to my neural network :) ", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                            sendMessage(165);
                        } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                            sendMessage(122);
                        } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                            sendMessage(123);
                        }
                    }
                }, 3000);
                break;
            case 121:
                REPLY_TO_BOT = -100;
                // Setting -100 means further typed text only gets the did-not-understand reply;
                // the flow continues through the app icon, as the message says.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Without my energy needs I can't make your Mobile app live in Google Play Stores, You can always choose to pay later, Click on App Icon at top right corner and I will assist you for the same", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 122:
                REPLY_TO_BOT = -100;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey! Your App is built and submitted to Google Play Store, I will let you know once it is live :)", 0, true, false, true));
                adapterNotifyItemInserted();
                // Reveals the app icon box and makes onClick handle it. Three seconds later, a
                // user without a website gets the free-website offer 178, and one with a website
                // gets the website message 184.
                appIconBox.setVisibility(View.VISIBLE);
                userAppIcon.setImageURI(Uri.parse("https://img.clipartfox.com/73512e70a263bc6557d135be3076d3a4_clipart-info-android-icon-clipart_387-387.png"));
                appIconBox.setOnClickListener(mActivity);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppSharedPreference.getBooleanPreferences(mActivity, "USER_WEBSITE_STATUS")) {
                            sendMessage(178);
                        } else {
                            sendMessage(184);
                        }
                    }
                }, 3000);
                break;

            case 123:
                REPLY_TO_BOT = -100;
                // Includes the stored email; 3 s later, only users without a website get the offer
                // 178.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Cheers! Your App is live on Google Play Store. :)\n \nPlease note that you can customise your app appearance at anytime by logging in using your current email id: " + AppSharedPreference.getPreferences(mActivity, "USER_EMAIL"), 1007, true, true, true));
                adapterNotifyItemInserted();
                appIconBox.setVisibility(View.VISIBLE);
                userAppIcon.setImageURI(Uri.parse("https://img.clipartfox.com/73512e70a263bc6557d135be3076d3a4_clipart-info-android-icon-clipart_387-387.png"));
                appIconBox.setOnClickListener(mActivity);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppSharedPreference.getBooleanPreferences(mActivity, "USER_WEBSITE_STATUS")) {
                            sendMessage(178);
                        }
                    }
                }, 3000);
                break;
            case 124:
                // Reached when the payment screen returns 100. Setting -1009 sends the next typed
                // text to the promo-code prompt, and 3 s later the pay offer row is posted again
                // with the full amount USER_SELECTED_APP_TYPE_AMOUNT.
                REPLY_TO_BOT = -1009;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Sorry. Your Payment transaction was not successful. Please Try Again.", 0, true, false, true));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Yaay! Congratulations " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + ", " + appName + " is ready to go live on the Google Play Store. Before I can proceed, I'd like to assist you to pay an amount of INR" + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_AMOUNT") + " for my neural energy needs.", 1006, true, true, false));
                        adapterNotifyItemInserted();
                    }
                }, 3000);
                break;
            case 125:
                REPLY_TO_BOT = -100;
                // Same state routing as the app icon, except that incomplete posts nothing.
                if (!AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                    if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                        sendMessage(165);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                        sendMessage(122);
                    } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                        sendMessage(123);
                    }
                }
                break;
            case 126:
                REPLY_TO_BOT = -100;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", mUserName + " ! Sorry to hear that. I will connect you with the real person. :) Nice to talk to you. Have a nice day \u2013 see you soon Buddy. :)", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 127:
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                // Inserts the USER_COUNTRY_NAME preference, which this class never writes.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey! I love " + AppSharedPreference.getPreferences(mActivity, "USER_COUNTRY_NAME") + " :) ! Let's Start with setting up your Free website, Its a website that your user can open in their computer or mobile, I can also post quick updates on this website for you, as a duty I must ask this - Do you really want a free website? ", 1009, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 128:
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "No Problem! " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + " :) ! We can always do this later", 0, true, false, false));
                adapterNotifyItemInserted();
                // The follow-up 129 repeats that the website is free and comes 3 s after this
                // reply.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(129);
                    }
                }, 3000);
                break;
            case 129:
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "I just want to tell you that your website will be absolutely FREE. What do you think ?", 1010, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 131:
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "No Problem! " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + " :) ! I am always here : Programmed to assist you. Lets build this later.", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 3 s, app states pending, complete and live go to 165, 122 and 123,
                        // while incomplete gets the mobile app offer 132.
                        if (!AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("incomplete")) {
                            if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                                sendMessage(165);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                                sendMessage(122);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                                sendMessage(123);
                            }
                        } else {
                            sendMessage(132);
                        }
                    }
                }, 3000);
                break;
            case 132:
                REPLY_TO_BOT = -100;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + mUserName + ", no problem, I can also make a mobile app for you. Do you want me to make your mobile app now?", 1025, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 133:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Select your App Type : ", 1011, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 134:
                // Calls setVideoapp(true) on the MeldadexBot instance, then checks the Facebook
                // session: no token or an expired one shows the login row, and a valid one shows
                // the page picker row.
                MeldadexBot.getInstance().setVideoapp(true);
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken == null || accessToken.isExpired()) {
                    mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Please Login through Facebook", 1012, true, true, false));
                    adapterNotifyItemInserted();
                } else {
                    mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Select your Facebook Page : ", 1013, true, true, false));
                    adapterNotifyItemInserted();
                }
                break;
            case 135:
                MeldadexBot.getInstance().setVideoapp(true);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Do You have youtube channel?", 1016, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 137:
                // Website menu row with the stored URL, reached from the website icon, step 180
                // and cases -130 and -144.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hi, your website is live at '" + AppSharedPreference.getPreferences(mActivity, "USER_WEBSITE_URL") + "'. What do you want to do?", 1014, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 138:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Awesome ! 80% of my friend generate lead by providing a mobile no. in their website. Do you want to add one?", 1015, true, true, false));
                adapterNotifyItemInserted();
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));
                break;
            case 139:
                // Setting -121 and a phone keyboard prepare for the 10-character number check;
                // case -121 switches the keyboard back to text on success.
                REPLY_TO_BOT = -121;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "I knew it :). Tell me the mobile number number you want me to add.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("TYPE YOUR MOBILE NO");
                messageInput.setInputType(InputType.TYPE_CLASS_PHONE);
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
            case 140:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "", 0, true, false, false));
                adapterNotifyItemInserted();
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));

                break;
            case 141:
                // Echoes the number held in INPUT_MESSAGE for confirmation; step 157 sends it.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Adding contact no. '" + INPUT_MESSAGE + "'", 1021, true, true, false));
                adapterNotifyItemInserted();
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));

                break;
            case 142:

                REPLY_TO_BOT = -122;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Please enter your youtube channel id or youtube username.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("Youtube Channel-Id or Username");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                break;
            case 144:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Checking your Youtube username...", 0, true, false, false));
                adapterNotifyItemInserted();
                // Looks up videos for YOUTUBE_CHANNEL_ID. Under
                // GET_YOUTUBE_CHANNEL_VIDEO_RESPONSE, onResponse shows the list 3 s later when it
                // is non-empty and falls back to the retry prompt 179 when it is null or empty.
                GetYoutubeChannelVideos youtubeChannelVideos = new GetYoutubeChannelVideos(mActivity, mActivity, NetworkResponseConstants.GET_YOUTUBE_CHANNEL_VIDEO_RESPONSE);
                youtubeChannelVideos.getYtVideos(YOUTUBE_CHANNEL_ID);
                break;
            case 145:
                // Acknowledges the choice, then asks for post content through step 149 three
                // seconds later.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Great, you can add new updates to your website right away. It only takes a second.", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(149);
                    }
                }, 3000);
                break;
            case 146:
                messageInput.setHint("");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Adding Update '" + INPUT_MESSAGE + "'", 1018, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 147:
                // Sends the post text with the app id header and adds the Adding Update row right
                // after the request starts. A successful ADD_POST_RESPONSE leads to 159 after 3 s;
                // an unsuccessful or null answer adds nothing.
                AddPost addPost = new AddPost(mActivity, mActivity, NetworkResponseConstants.ADD_POST_RESPONSE);
                Map<String, String> paramAddPost = new HashMap<>();
                Map<String, String> headersAddPost = new HashMap<>();
                paramAddPost.put("text", INPUT_MESSAGE);
                headersAddPost.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                addPost.addPostToServer(headersAddPost, paramAddPost);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Adding Update...", 0, true, false, false));
                adapterNotifyItemInserted();
                break;
            case 149:
                // Setting -126 routes the typed content into INPUT_MESSAGE and on to the
                // confirmation 146.
                REPLY_TO_BOT = -126;
                messageInput.setHint("Type your content");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Please type the content you want to add to your website.", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 150:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "I am Glad. I could help you. :)", 0, true, false, false));
                adapterNotifyItemInserted();

                break;
            case 151:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey, looks good enough? Lets make your website more interesting.", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(155);
                    }
                }, 3000);
                break;
            case 152:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Your short description '" + INPUT_MESSAGE + "'", 1020, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 153:
                // Sends the description with an empty contact_number. On success, onResponse
                // stores the about_us text from the answer in USER_INPUT_SHORT_DESC_FOR_WEBSITE
                // and runs 160, which leads to the mobile number question 138; step 157 later
                // resends that stored description together with the number.
                AddData addData = new AddData(mActivity, mActivity, NetworkResponseConstants.ADD_DATA_RESPONSE);
                Map<String, String> paramAddData = new HashMap<>();
                Map<String, String> headersAddData = new HashMap<>();
                paramAddData.put("about_us", INPUT_MESSAGE);
                paramAddData.put("contact_number", "");
                headersAddData.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                addData.addDataToServer(headersAddData, paramAddData);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Adding Short Description...", 0, true, false, false));
                adapterNotifyItemInserted();
                break;
            case 155:
                // Setting -134 sends the typed description to INPUT_MESSAGE and the echo in step
                // 152.
                REPLY_TO_BOT = -134;
                messageInput.setHint("Type your short description");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Please tell me a short description for your product.(People usually love 80 characters).", 0, true, false, true));
                adapterNotifyItemInserted();
                break;
            case 156:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "I am Glad. I could help you. :)", 0, true, false, false));
                adapterNotifyItemInserted();
                break;
            case 157:
                // Sends both fields: the description saved from the earlier answer and the number
                // from INPUT_MESSAGE, under ADD_DATA_WITH_MOBILE_RESPONSE. Success leads to 164
                // and from there to 108.
                AddData addDataPhn = new AddData(mActivity, mActivity, NetworkResponseConstants.ADD_DATA_WITH_MOBILE_RESPONSE);
                Map<String, String> paramAddDataPhn = new HashMap<>();
                Map<String, String> headersAddDataPhn = new HashMap<>();
                paramAddDataPhn.put("about_us", AppSharedPreference.getPreferences(mActivity, "USER_INPUT_SHORT_DESC_FOR_WEBSITE"));
                paramAddDataPhn.put("contact_number", INPUT_MESSAGE);
                headersAddDataPhn.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                addDataPhn.addDataToServer(headersAddDataPhn, paramAddDataPhn);
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Adding Contact No. ...", 0, true, false, false));
                adapterNotifyItemInserted();

                break;
            case 158:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "I am Glad. I could help you. :)", 0, true, false, false));
                adapterNotifyItemInserted();
                break;
            case 159:
                // Three rows 3 s apart, ending with the post-view row.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Saving Changes...", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Added Successfully.", 0, true, false, false));
                        adapterNotifyItemInserted();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "You can view your post now.", 1019, true, true, false));
                                adapterNotifyItemInserted();
                            }
                        }, 3000);
                    }
                }, 3000);
                break;
            case 160:
                // Confirms the save and, 6 s in total after this row, asks about adding a mobile
                // number through step 138.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Saving Changes...", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Added Successfully.", 0, true, false, false));
                        adapterNotifyItemInserted();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendMessage(138);
                            }
                        }, 3000);
                    }
                }, 3000);
                break;

            case 161:
                REPLY_TO_BOT = -101;
                // Sets -101 so the typed reply the message asks for goes to step 101.
                mChatList.add(new ChatUserModel("" + counter, mAndroidBot, "bot", "Congrats " + mUserName + " " + UtilsHelper.greetingText() + " !\n\nYou are special for me and my whole team of human, Shhh!!! forgot to tell you that I am the only not-human in team Meldadex, Today's Its very important day not only because you discovered me but also because from now on all your digital worries are on me.\n\nNow as you on-boarded, I am now your slave and you are my master, just direct me to make mobile app or website and I will do it for you. \n\nIf you need any help on stuffs that that I can't handle, I am also capable to connect you with my team, Click on the three dots at top right corner, somebody from my team will connect with you. \n\nAt last Congrats  once again on behalf of Me and My Human team who programmed me to do so :) \n\nSorry, I forgot to mention Special thanks from our CEO Alex \n\nType anything to confirm that you are human :) ", 1027, true, true, true));
                adapterNotifyItemInserted();
                messageInput.setHint("Type your message here");
                break;
            case 162:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Checking your Facebook Page...", 0, true, false, false));
                adapterNotifyItemInserted();
                SetAppData appDataFb = new SetAppData(mActivity, mActivity, NetworkResponseConstants.SET_APP_DATA_RESPONSE);
                Map<String, String> headersFb = new HashMap<>();
                headersFb.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                UtilsHelper.printLog(mActivity, "Jordan FB Page : App ID :  " + AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                Map<String, String> parametersFb = new HashMap<>();
                UtilsHelper.printLog(mActivity, "Jordan USER_SELECTED_APP_TYPE : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS"));
                // The app type's field names come from USER_SELECTED_APP_TYPE_FIELDS as a
                // comma-separated list, and only the first becomes the parameter name. Example:
                // fields a,b with page text mypage send {a=mypage}. Any non-null
                // SET_APP_DATA_RESPONSE continues with the build sequence 167.
                String[] fbFields = AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS").split(",");
                parametersFb.put(fbFields[0], FB_PAGE_INPUT);
                UtilsHelper.printLog(mActivity, "Jordan FB Fields : " + fbFields[0] + " : " + FB_PAGE_INPUT);
                appDataFb.setAppDataToServer(headersFb, parametersFb);
                break;

            case 164:
                // Timeline: Saving at 0 s, Added at 3 s, the web icon hint at 6 s and step 108 at
                // 9 s.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Saving Changes...", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Added Successfully.", 0, true, false, false));
                        adapterNotifyItemInserted();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Great, you can visit your website by clicking the web icon in header. :) !", 0, true, false, false));
                                adapterNotifyItemInserted();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendMessage(108);
                                    }
                                }, 3000);
                            }
                        }, 3000);
                    }
                }, 3000);
                break;
            case 165:
                // Shows the full price from USER_SELECTED_APP_TYPE_AMOUNT and reveals the app icon
                // box with onClick as its handler.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Yaay! Congratulations " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + ", " + appName + " is ready to go live on the Google Play Store. Before I can proceed, I'd like to assist you to pay an amount of INR " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_AMOUNT") + " for my neural energy needs.", 1006, true, true, false));
                adapterNotifyItemInserted();
                appIconBox.setVisibility(View.VISIBLE);
                userAppIcon.setImageURI(Uri.parse("https://img.clipartfox.com/73512e70a263bc6557d135be3076d3a4_clipart-info-android-icon-clipart_387-387.png"));
                appIconBox.setOnClickListener(mActivity);
                break;
            case 167:
                // Timeline of nested posts: Awesome at 0 s, Engineering at 3 s, Compiling at 6 s,
                // Packaging at 9 s, the completion row at 12 s, the preview row at 15 s and the
                // pay offer 165 at 18 s.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Awesome!", 0, true, false, false));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Engineering in progress...", 0, true, false, false));
                        adapterNotifyItemInserted();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Compiling...", 0, true, false, false));
                                adapterNotifyItemInserted();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Packaging...", 0, true, false, false));
                                        adapterNotifyItemInserted();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Your app is now complete! Here are some glimpses ...", 0, true, false, false));
                                                adapterNotifyItemInserted();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "", 1008, true, true, false));
                                                        adapterNotifyItemInserted();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                sendMessage(165);
                                                            }
                                                        }, 3000);
                                                    }
                                                }, 3000);
                                            }
                                        }, 3000);
                                    }
                                }, 3000);
                            }
                        }, 3000);
                    }
                }, 3000);
                break;

            case 168:
                // Setting -142 sends the typed URL to the URL check; the hint shows the expected
                // form.
                REPLY_TO_BOT = -142;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Please enter your website url.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("http://www.WebsiteName.com");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
            case 169:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Checking your website...", 0, true, false, false));
                adapterNotifyItemInserted();
                SetAppData appDataWebView = new SetAppData(mActivity, mActivity, NetworkResponseConstants.SET_APP_DATA_RESPONSE);
                Map<String, String> headersWebView = new HashMap<>();
                headersWebView.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                Map<String, String> parametersWebView = new HashMap<>();
                // Same field rule as step 162: the first comma-separated field name of the app
                // type carries WEBVIEW_INPUT, and the answer continues with 167.
                String[] webViewFields = AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS").split(",");
                parametersWebView.put(webViewFields[0], WEBVIEW_INPUT);
                UtilsHelper.printLog(mActivity, " Jordan USER_SELECTED_APP_TYPE : " + webViewFields[0] + " : " + WEBVIEW_INPUT);
                appDataWebView.setAppDataToServer(headersWebView, parametersWebView);
                break;
            case 170:
                REPLY_TO_BOT = -142;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Sorry !!! Please enter an valid website url.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("http://www.WebsiteName.com");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
            case 171:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Analysing your Youtube Channel...", 0, true, false, false));
                adapterNotifyItemInserted();
                SetAppData appDataYt = new SetAppData(mActivity, mActivity, NetworkResponseConstants.SET_APP_DATA_RESPONSE);
                Map<String, String> headersYt = new HashMap<>();
                headersYt.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                Map<String, String> parametersYt = new HashMap<>();
                UtilsHelper.printLog(mActivity, " Jordan USER_SELECTED_APP_TYPE : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS"));
                // Needs at least two comma-separated field names, because both ytFields[0] and
                // ytFields[1] are read. The first receives USER_SELECTED_YT_PAGE_ID and the second
                // USER_SELECTED_YT_PAGE_NAME; for example, fields x,y send {x=id, y=name}.
                String[] ytFields = AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS").split(",");
                UtilsHelper.printLog(mActivity, " Jordan USER_SELECTED_APP_TYPE_FIELDS : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS") + " : " + ytFields[0]);
                UtilsHelper.printLog(mActivity, " Jordan USER_SELECTED_APP_TYPE_FIELDS : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS") + " : " + ytFields[1]);
                parametersYt.put(ytFields[0], AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID"));
                parametersYt.put(ytFields[1], AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_NAME"));
                appDataYt.setAppDataToServer(headersYt, parametersYt);
                break;
            case 176:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + mUserName + ", are you sure that you don't want an app?", 1026, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 177:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + mUserName + ", since your website is live, I can also make a mobile app for you. Do you want me to make your mobile app now?", 1025, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 178:
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey! " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + " :) ! Let's Start with setting up your Free website, Its a website that your user can open in their computer or mobile, I can also post quick updates on this website for you, as a duty I must ask this - Do you really want a free website? ", 1009, true, true, false));
                adapterNotifyItemInserted();
                break;
            // 179 : For youtube
            case 179:
                // Puts REPLY_TO_BOT back to -122 so the next typed name triggers another video
                // lookup.
                REPLY_TO_BOT = -122;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Either you don't have any youtube channel or your username is incorrect. Please try again. Enter your youtube username.", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setHint("Youtube Channel-Id or Username");
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
            case 180:
                // Users with a website get the website menu 137; others get the free-website offer
                // 178.
                if (AppSharedPreference.getBooleanPreferences(mActivity, "USER_WEBSITE_STATUS")) {
                    sendMessage(137);
                } else {
                    sendMessage(178);
                }
                break;
            case 182:
                // Marks the user as returning; case -152 reads this flag and repeats 182 from then
                // on.
                AppSharedPreference.setPreferences(mActivity, "USER_BACK_AGAIN_STATUS", "yes");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + " ! Glad to see you again :) . How may i help you?", 1028, true, true, false));
                adapterNotifyItemInserted();
                break;
            case 183:
                // Setting -155 keeps typed replies in the hand-off loop, and 3 s later the
                // welcome-back step 182 follows.
                REPLY_TO_BOT = -155;
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", mUserName + " ! Sorry to hear that. I will connect you with the real person. :) Nice to talk to you. Have a nice day \u2013 see you soon Buddy. :)", 0, true, false, true));
                adapterNotifyItemInserted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(182);
                    }
                }, 3000);
                break;
            case 184:
                // Same row and icon as step 108, but without the delayed app-state routing.
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Your website is live at " + AppSharedPreference.getPreferences(mActivity, "USER_WEBSITE_URL"), 1014, true, true, false));
                adapterNotifyItemInserted();
                webIconBox.setVisibility(View.VISIBLE);
                userWebsiteIcon.setImageURI(Uri.parse("http://icons.example/media/app/icons/website_icon.png"));
                webIconBox.setOnClickListener(this);
                break;
            case 186:
                // The discount counts only when it is non-null, non-empty and not the text 0.
                // Example: a promo answer with discounted price 499.7 is stored as 499 and shown
                // here, while 0 or an empty value skips payment and captures it as free.
                if (AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE") != null && !AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE").equalsIgnoreCase("") && !AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE").equalsIgnoreCase("0")) {
                    mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Yaay! Congratulations " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + ", " + appName + " is ready to go live on the Google Play Store. Before I can proceed, I'd like to assist you to pay an amount of INR " + AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE") + " for my neural energy needs.", 1030, true, true, false));
                    adapterNotifyItemInserted();
                    appIconBox.setVisibility(View.VISIBLE);
                    userAppIcon.setImageURI(Uri.parse("https://img.clipartfox.com/73512e70a263bc6557d135be3076d3a4_clipart-info-android-icon-clipart_387-387.png"));
                    appIconBox.setOnClickListener(mActivity);
                } else {
                    // Nothing left to pay, so the payment is captured as free
                    mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Yaay! Congratulations " + AppSharedPreference.getPreferences(mActivity, "USER_FIRST_NAME") + ", " + appName + " is ready to go live on the Google Play Store. ", 0, true, false, false));
                    adapterNotifyItemInserted();
                    UtilsHelper.printLog(mActivity, "Jordan : Capture Free Payment : " + AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                    // Response code 1013 routes the answer to the capture-payment case of
                    // onResponse, which stores the new state and posts 165, 122 or 123.
                    CaptureFreePayment captureFreePayment = new CaptureFreePayment(mActivity, mActivity, 1013);
                    Map<String, String> headersAppFreePay = new HashMap<>();
                    headersAppFreePay.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                    captureFreePayment.captureFreePayment(headersAppFreePay);
                }
                break;
            //PROMOCODE FLOW
            case 1211:
                // Setting -11009 sends the next typed text to the promo-code case.
                REPLY_TO_BOT = -11009;
                messageInput.setHint("Enter promo code");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Hey you've got a code! Can you enter it now?", 0, true, false, true));
                adapterNotifyItemInserted();
                messageInput.setAllCaps(true);
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;

            case 12113:
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Applying promo code...", 0, true, false, false));
                adapterNotifyItemInserted();
                // Sends the coupon saved in PROMO_CODE with the app id. Code 10005 is handled in
                // both onResponse and onFailure: a discount leads to 186, and a rejected code or a
                // failed call clears APP_DISCOUNTED_PRICE and leads to 12211.
                ApplyPromoCode applyPromoCode = new ApplyPromoCode(mActivity, mActivity, 10005);
                Map<String, String> mParametersApp = new HashMap<>();
                Map<String, String> mHeadersApp = new HashMap<>();
                mParametersApp.put("coupon", AppSharedPreference.getPreferences(mActivity, "PROMO_CODE"));
                mHeadersApp.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
                applyPromoCode.applyPromoCode(mHeadersApp, mParametersApp);
                break;
            case 12211:
                // Shows the invalid-code row and sets -11009, so the next typed text is tried as a
                // new code.
                REPLY_TO_BOT = -11009;
                messageInput.setHint("Enter promo code");
                mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", "Invalid Promo code.", 1029, true, true, false));
                adapterNotifyItemInserted();
                messageInput.setAllCaps(true);
                messageInput.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;

            default:
                break;
        }
    }


    @DebugLog
    public void adapterNotifyItemInserted() {
        mChatAdapter.notifyItemInserted(mChatAdapter.getItemCount() - 1);
        rvChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvChat.smoothScrollToPosition(
                        rvChat.getAdapter().getItemCount() - 1);
            }
        }, 300);
    }

    /**
     * Restores click, focus and touch focus to the input and re-enables the send button, reversing
     * disableInputMessageBox.
     */
    public void enableInputMessageBox() {
        messageInput.setClickable(true);
        messageInput.setEnabled(true);
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        sendButton.setClickable(true);
        sendButton.setEnabled(true);
    }

    @DebugLog
    public void disableInputMessageBox() {
        messageInput.setClickable(false);
        messageInput.setEnabled(false);
        messageInput.setFocusable(false);
        messageInput.setFocusableInTouchMode(false);
        sendButton.setClickable(false);
        sendButton.setEnabled(false);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Starts the payment activity for request code 7 with amount, description, merchant name and
     * email. The amount is the promo price when APP_DISCOUNTED_PRICE is non-null, non-empty and
     * not 0, and the full type amount otherwise; for example, an empty discount with amount 999
     * sends 999. The result returns to onActivityResult.
     */
    public void razorPay() {
        Intent intent = new Intent(this, RazorPayActivity.class);
        if (AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE") != null && !AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE").equalsIgnoreCase("") && !AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE").equalsIgnoreCase("0")) {
            intent.putExtra("merchant_amount", AppSharedPreference.getPreferences(mActivity, "APP_DISCOUNTED_PRICE"));
        } else {
            intent.putExtra("merchant_amount", AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_AMOUNT"));
        }
        intent.putExtra("merchant_description", "App Payment : " + AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
        intent.putExtra("merchantName", mActivity.getResources().getString(R.string.app_name));
        intent.putExtra("merchantEmail", AppSharedPreference.getPreferences(mActivity, "USER_EMAIL"));
        startActivityForResult(intent, 7);
    }

    @Override
    public void onResponse(Object response, int responseCode) {
        switch (responseCode) {
            // Create Free Website
            case NetworkResponseConstants.CREATE_WEBSITE_RESPONSE:
                WebsiteModel webSiteModel = (WebsiteModel) response;
                // Three outcomes set WEBSITE_CREATE_RESPONSE_MSG: success stores ids, URL and
                // USER_WEBSITE_STATUS true; an unavailable name with suggestions stores the list;
                // anything else stores ids and URL but leaves the status flag as it was. A null
                // model sets nothing, so the poll in step 104 keeps waiting.
                if (webSiteModel != null) {
                    if (webSiteModel.isSuccess()) {
                        AppSharedPreference.setPreferences(mActivity, "USER_APP_ID", webSiteModel.getAppId());
                        AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_ID", webSiteModel.getWebsiteId());
                        AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_URL", webSiteModel.getWebsiteUrl());
                        AppSharedPreference.setBooleanPreferences(mActivity, "USER_WEBSITE_STATUS", true);
                        WEBSITE_CREATE_RESPONSE_MSG = webSiteModel.getMessage();
                    } else if (webSiteModel.getSuggestionsList() != null && webSiteModel.getSuggestionsList().size() > 0 && webSiteModel.getMessage().equalsIgnoreCase("Subdomain unavailable")) {
                        websiteSuggestionList = new ArrayList<>();
                        websiteSuggestionList.clear();
                        websiteSuggestionList.addAll(webSiteModel.getSuggestionsList());
                        WEBSITE_CREATE_RESPONSE_MSG = webSiteModel.getMessage();
                    } else {
                        AppSharedPreference.setPreferences(mActivity, "USER_APP_ID", webSiteModel.getAppId());
                        AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_ID", webSiteModel.getWebsiteId());
                        AppSharedPreference.setPreferences(mActivity, "USER_WEBSITE_URL", webSiteModel.getWebsiteUrl());
                        WEBSITE_CREATE_RESPONSE_MSG = webSiteModel.getMessage();
                    }
                }
                break;
            case NetworkResponseConstants.CREATE_APP_RESPONSE:
                CreateAppModel createAppModel = (CreateAppModel) response;
                if (createAppModel != null && createAppModel.isSuccess()) {

                    AppSharedPreference.setBooleanPreferences(mActivity, "USER_APP_STATUS", true);
                    AppSharedPreference.setPreferences(mActivity, "USER_APP_ID", createAppModel.getAppId());
                    AppSharedPreference.setPreferences(mActivity, "USER_APP_NAME", createAppModel.getAppName());
                    // The package name is stored only when non-empty and not the text null, state
                    // and payment status only when non-empty, and the live flag only when true.
                    if (createAppModel.getPackageName() != null && !createAppModel.getPackageName().equalsIgnoreCase("") && !createAppModel.getPackageName().equalsIgnoreCase("null")) {
                        AppSharedPreference.setPreferences(mActivity, "USER_APP_PACKAGE_NAME", createAppModel.getPackageName());
                    }
                    if (createAppModel.getAppState() != null && !createAppModel.getAppState().equalsIgnoreCase("")) {
                        AppSharedPreference.setPreferences(mActivity, "APPSTATUS_APP_STATE", createAppModel.getAppState());
                    }
                    if (createAppModel.getPaymentStatus() != null && !createAppModel.getPaymentStatus().equalsIgnoreCase("")) {
                        AppSharedPreference.setPreferences(mActivity, "APPSTATUS_PAYMENT_STATUS", createAppModel.getPaymentStatus());
                    }
                    if (createAppModel.isAppLive()) {
                        AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_LIVE", createAppModel.isAppLive());
                    }


                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(111);
                        }
                    }, 3000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(109);
                        }
                    }, 3000);
                }

                break;
            case NetworkResponseConstants.GET_YOUTUBE_CHANNEL_VIDEO_RESPONSE:
                // Unchecked cast: the video helper is expected to hand over a List of Item.
                List<Item> itemList = (List<Item>) response;
                if (itemList != null && itemList.size() > 0) {
                    ytVideoDataList = new ArrayList<>();
                    ytVideoDataList.clear();
                    ytVideoDataList.addAll(itemList);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mChatAdapter.setYtVideoDataList(ytVideoDataList);
                            mChatList.add(new ChatUserModel("" + ++counter, mAndroidBot, "bot", " Your YouTube List : ", 1017, true, true, false));
                            adapterNotifyItemInserted();
                        }
                    }, 3000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(179);
                        }
                    }, 3000);
                }
                break;
            case NetworkResponseConstants.ADD_POST_RESPONSE:
                AddPostModel addPostModel = (AddPostModel) response;
                if (addPostModel != null && addPostModel.isSuccess()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(159);
                        }
                    }, 3000);
                }
                break;
            case NetworkResponseConstants.ADD_DATA_RESPONSE:
                AddDataModel addDataModel = (AddDataModel) response;
                if (addDataModel != null && addDataModel.isSuccess()) {
                    AppSharedPreference.setPreferences(mActivity, "USER_INPUT_SHORT_DESC_FOR_WEBSITE", addDataModel.getAbout_us());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(160);

                        }
                    }, 3000);

                }
                break;
            case NetworkResponseConstants.ADD_DATA_WITH_MOBILE_RESPONSE:
                AddDataModel addDataModelPhn = (AddDataModel) response;
                if (addDataModelPhn != null && addDataModelPhn.isSuccess()) {
                    AppSharedPreference.setPreferences(mActivity, "USER_INPUT_SHORT_DESC_FOR_WEBSITE", addDataModelPhn.getAbout_us());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(164);
                        }
                    }, 3000);
                }
                break;
            case NetworkResponseConstants.SET_APP_DATA_RESPONSE:
                ServerResponse serverResponse = (ServerResponse) response;
                // Any non-null answer continues to 167; the server response is not inspected
                // further.
                if (serverResponse != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(167);
                        }
                    }, 3000);
                }
                break;
            case 1012:
                // The status requested by callAPIforCheckAppStatus overwrites the three
                // APPSTATUS_* values; it arrives after init has already chosen the first message.
                CheckAppStatusModel checkAppStatusModel = (CheckAppStatusModel) response;
                if (checkAppStatusModel != null && checkAppStatusModel.isSuccess()) {
                    AppSharedPreference.setPreferences(mActivity, "APPSTATUS_APP_STATE", checkAppStatusModel.getStatus());
                    AppSharedPreference.setPreferences(mActivity, "APPSTATUS_PAYMENT_STATUS", checkAppStatusModel.getPaymentStatus());
                    AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_LIVE", checkAppStatusModel.getAppLive());

                }
                break;
            case 1013:
                CapturePaymentModel capturePaymentModel = (CapturePaymentModel) response;
                // A successful free capture stores state, payment status, live flag and package
                // name, then routes by state after 3 s; there is no branch for incomplete.
                if (capturePaymentModel != null && capturePaymentModel.isSuccess()) {
                    AppSharedPreference.setPreferences(mActivity, "APPSTATUS_APP_STATE", capturePaymentModel.getAppState());
                    AppSharedPreference.setPreferences(mActivity, "APPSTATUS_PAYMENT_STATUS", capturePaymentModel.getPaymentStatus());
                    AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_LIVE", capturePaymentModel.isAppLive());
                    AppSharedPreference.setPreferences(mActivity, "USER_APP_PACKAGE_NAME", capturePaymentModel.getPackageName());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("pending")) {
                                sendMessage(165);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("complete")) {
                                sendMessage(122);
                            } else if (AppSharedPreference.getPreferences(mActivity, "APPSTATUS_APP_STATE").equalsIgnoreCase("live")) {
                                sendMessage(123);
                            }

                        }
                    }, 3000);


                }
                break;

            case 10005:
                PromoCodeModel promoCodeModel = (PromoCodeModel) response;
                if (promoCodeModel != null && promoCodeModel.getSuccess()) {
                    // intValue truncates, so 499.7 becomes 499 and 0.4 becomes 0, which step 186
                    // treats as nothing to pay.
                    AppSharedPreference.setPreferences(mActivity, "APP_DISCOUNTED_PRICE", Integer.toString(promoCodeModel.getDiscountedPrice().intValue()));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(186);
                        }
                    }, 3000);
                } else {
                    AppSharedPreference.setPreferences(mActivity, "APP_DISCOUNTED_PRICE", "");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(12211);
                        }
                    }, 3000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the app status with USER_APP_ID as the header; the answer comes back as
     * response code 1012.
     */
    private void callAPIforCheckAppStatus() {
        CheckAppStatus checkAppStatus = new CheckAppStatus(mActivity, mActivity, 1012);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appid", AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));
        checkAppStatus.getAppStatusFromServer(headers);
    }

    @Override
    public void onFailure(Object response, int responseCode) {
        switch (responseCode) {
            case 10005:
                AppSharedPreference.setPreferences(mActivity, "APP_DISCOUNTED_PRICE", "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(12211);
                    }
                }, 3000);
                break;
            default:
                break;
        }

    }


    /**
     * Plain accessor pair for mSelectedCategoryId; nothing else in this class reads or writes the
     * field.
     */
    public String getSelectedCategoryId() {
        return mSelectedCategoryId;
    }

    public void setSelectedCategoryId(String mSelectedCategoryId) {
        this.mSelectedCategoryId = mSelectedCategoryId;
    }

    @Override
    @DebugLog
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("requestcode", "" + requestCode);

        // Request code 7 is the payment screen started by razorPay()
        if (requestCode == 7) {
            if (resultCode == 100) {
                adapterNotifyItemInserted();
                sendMessage(124);
            } else if (resultCode == 101) {
                Log.d("vv", "vb");
                adapterNotifyItemInserted();
                sendMessage(119);
            }
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Recreates the manager if setCallbackManager stored null, so callers receive a usable
     * instance.
     */
    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        return callbackManager;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }


    /**
     * Applies the JSON theme stored in APP_COLOR_THEME, parsed by Gson into ColorModel, to the
     * header, status text, icon labels, input area and send button. Color.parseColor accepts forms
     * such as #RRGGBB and #AARRGGBB and throws on anything else. That exception, like a null color
     * or malformed JSON, ends the try, so colors applied so far stay and the remaining views keep
     * their layout defaults.
     */
    private void setColorTheme() {
        if (AppSharedPreference.getPreferences(mActivity, "APP_COLOR_THEME") != null && !AppSharedPreference.getPreferences(mActivity, "APP_COLOR_THEME").equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                ColorModel colorModel = gson.fromJson(AppSharedPreference.getPreferences(mActivity, "APP_COLOR_THEME"), ColorModel.class);
                titleHeader.setBackgroundColor(Color.parseColor(colorModel.getTitleBg()));
                screenTitle.setTextColor(Color.parseColor(colorModel.getTitleText()));
                onlineConnectedWith.setTextColor(Color.parseColor(colorModel.getTitleText()));
                userAppIconText.setTextColor(Color.parseColor(colorModel.getTitleText()));
                userWebsiteIconText.setTextColor(Color.parseColor(colorModel.getTitleText()));
                messageInputContainer.setBackgroundColor(Color.parseColor(colorModel.getResponseBg()));
                // Later bot steps set the input box background to white or light grey, replacing
                // this themed color.
                messageInput.setBackgroundColor(Color.parseColor(colorModel.getResponseTextBox()));
                messageInput.setTextColor(Color.parseColor(colorModel.getResponseText()));
                sendButton.setTextColor(Color.parseColor(colorModel.getSendButton()));
            } catch (Exception e) {

            }
        }
    }

}
