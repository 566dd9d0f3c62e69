/*
 * Renders a bot conversation in a RecyclerView with two row kinds. Rows whose user type is "user"
 * show the sender's name, text and stored picture. Every other row is a bot message that can carry
 * an extra block of action buttons, chosen by its message type. While the newest bot message is
 * flagged as inserted, its row shows loading dots for three seconds, then reveals the text, tells
 * MainActivity whether to enable the input box, and builds the action block. Buttons are wired
 * only when the message's extra-event flag is set; a tap disables its button group and sends the
 * button text and a reply code to MainActivity.replyToBOTByUser. Received holders also take
 * network replies that fill the country spinner, app-type list and category grid, and they run the
 * Facebook login and page lookup.
 */
package com.meldadex.app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.app.MainActivity;
import com.meldadex.app.R;
import com.meldadex.app.model.AppCategoryModel;
import com.meldadex.app.model.ChatUserModel;
import com.meldadex.app.model.CountryModel;
import com.meldadex.app.model.SelectAppTypeModel;
import com.meldadex.app.model.facebookpages.Datum;
import com.meldadex.app.model.facebookpages.FacebookPageModel;
import com.meldadex.app.model.youtubevideos.Item;
import com.meldadex.app.network.NetworkResponseConstants;
import com.meldadex.app.networkserverAPI.AddCountryToUser;
import com.meldadex.app.networkserverAPI.GetAppType;
import com.meldadex.app.networkserverAPI.GetCountries;
import com.meldadex.app.networkserverAPI.NetworkCallInterface;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.UtilsHelper;
import com.eyalbira.loadingdots.LoadingDots;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Chat Adapter that shows the chat messages in a RecyclerView.
 */

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Get the Class Name.
    private static final String TAG = ChatAdapter.class.getName();

    // View for the Adapter.
    private View mView;

    // Layout Inflater for Inflating the View.
    private LayoutInflater layoutInflater;

    /**
     * Static, so the value the constructor writes is shared by every ChatAdapter instance and the
     * last one built wins. Row types come from getItemViewType, not from this field.
     */
    private static int ITEM_TYPE = 0;
    /**
     * View type for rows whose user type equals "user" in any letter case; these rows inflate
     * layout_chat_sent and bind to MyViewHolderSent.
     */
    public static final int ITEM_TYPE_SENT = 0;
    /**
     * View type for every other row; these rows bind to MyViewHolderReceived with the bot text and
     * an optional action block.
     */
    public static final int ITEM_TYPE_RECEIVED = 1;

    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter. The
     * three-second reveal in onBindViewHolder and the one-second spinner preselection in
     * onResponse both run through it and both touch views, so the adapter must be built on the
     * main thread.
     */
    final Handler handler = new Handler();

    // List of Chat Messages.
    private List<ChatUserModel> mList;

    // List to save the Website Suggestions.
    private List<String> websiteSuggestionList = new ArrayList<>();

    // List of Youtube Videos
    private ArrayList<Item> ytVideoDataList = new ArrayList<>();

    // Context.
    private Context mContext;

    // Activity.
    private Activity mActivity;

    // Adapter.
    private ChatAdapter mChatAdapter = this;

    /**
     * Kept only for the getter and setter pair near the end; it starts as an empty string rather
     * than null.
     */
    private String mHostName = "";
    /**
     * Stored and returned as given, like the host name, and empty until a caller sets it.
     */
    private String mAppName = "";

    /**
     * ChatAdapter Constructor Method.
     *
     * @param context Context.
     * @param list    List of Messages.
     */
    public ChatAdapter(Context context, List<ChatUserModel> list, int itemType) {
        this.mContext = context;
        // The cast means the context must be an Activity, or construction throws
        // ClassCastException. The MainActivity-specific calls further on still check the type
        // before casting.
        this.mActivity = (Activity) context;
        // The list is kept by reference, not copied. Binding reads it on each call and writes the
        // inserted and extra-event flags back into its items, so callers adding messages must add
        // to this same list.
        this.mList = list;
        this.ITEM_TYPE = itemType;
        // The inflater is made once from the context and reused for every holder created in
        // onCreateViewHolder.
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as sent only when its user type is "user" in any letter case; any other
        // value is received. A null user type throws NullPointerException here.
        return (mList.get(position).getUserType()).equalsIgnoreCase("user")?ITEM_TYPE_SENT:ITEM_TYPE_RECEIVED;
    }

    /**
     * Inflates one of the two row layouts and wraps it in the matching holder; the holder's
     * constructor binds the views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        RecyclerView.ViewHolder myViewHolder = null;

        // getItemViewType returns only the two constants, so one branch always runs and the
        // returned holder is not null.
        switch (viewType) {
            case ITEM_TYPE_SENT:
                // attachToRoot is false because RecyclerView adds the row itself; passing the
                // parent still gives the inflated root its layout parameters.
                mView = layoutInflater.inflate(R.layout.layout_chat_sent, parent, false);
                myViewHolder = new ChatAdapter.MyViewHolderSent(mView);
                break;
            case ITEM_TYPE_RECEIVED:
                mView = layoutInflater.inflate(R.layout.layout_chat_received, parent, false);
                myViewHolder = new ChatAdapter.MyViewHolderReceived(mView);
                break;
        }

        return myViewHolder;
    }

    /**
     * Fills a row from the message at its position. Received rows first return to plain message
     * state. The last row, while flagged as inserted, runs the delayed reveal; every other
     * received row builds its action block at once.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's own type, which matches the type returned for this position
        // when the holder was created or last used.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SENT:
                MyViewHolderSent viewHolderSent = (MyViewHolderSent)holder;
                viewHolderSent.userName.setText(mList.get(position).getUserName());
                viewHolderSent.userMessage.setText(mList.get(position).getMessage());
                // The picture comes from the stored "USER_IMAGE" preference, not from the message,
                // so every sent row shows the same current image.
                viewHolderSent.userImage.setImageURI(Uri.parse(AppSharedPreference.getPreferences(mActivity,"USER_IMAGE")));
                break;
            case ITEM_TYPE_RECEIVED:
                final MyViewHolderReceived viewHolderReceived = (MyViewHolderReceived)holder;
                viewHolderReceived.botName.setText(mList.get(position).getUserName());
                viewHolderReceived.botMessage.setText(mList.get(position).getMessage());
                // Holders are recycled between positions, so these three lines reset the row to
                // plain message state. Without them, a reused row could keep another message's
                // dots or action block.
                viewHolderReceived.messageBox.setVisibility(View.VISIBLE);
                viewHolderReceived.botDots.setVisibility(View.GONE);
                viewHolderReceived.extraEventBox.setVisibility(View.GONE);

                // The typing effect applies only to the last row and only while its inserted flag
                // is set. With five messages, position 4 flagged as inserted gets the dots, while
                // position 3, or an unflagged position 4, goes straight to extraEventActions.
                if (getItemCount()-1 == position &&
                        mList.get(position).isInserted()) {
                    // Marks the newest bot message as interactive so extraEventActions will wire
                    // its buttons; the flag stays set on the model after this bind.
                    mList.get(position).setExtraEventEnabled(true);
                    viewHolderReceived.messageBox.setVisibility(View.GONE);
                    viewHolderReceived.botDots.setVisibility(View.VISIBLE);
                    // The runnable keeps the position and holder from this bind and runs three
                    // seconds later on the handler's thread. The inserted flag stays true until
                    // then, so a rebind of this row inside the delay posts another reveal.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The model decides whether the user may type after this message; the
                            // toggle is sent only when the host is MainActivity.
                            if (mList.get(position).isMessageInputBoxEnabled()) {
                                if (mActivity != null && mActivity instanceof MainActivity) {
                                    ((MainActivity)mActivity).enableInputMessageBox();
                                }
                            } else {
                                if (mActivity != null && mActivity instanceof MainActivity) {
                                    ((MainActivity)mActivity).disableInputMessageBox();
                                }
                            }
                            // Swaps the dots back for the message text once the delay has passed.
                            viewHolderReceived.messageBox.setVisibility(View.VISIBLE);
                            viewHolderReceived.botDots.setVisibility(View.GONE);
                            // Clearing the flag stops later binds of this position from repeating
                            // the delay.
                            mList.get(position).setInserted(false);
                            // The action block is built only after the reveal, so the buttons
                            // appear together with the text.
                            extraEventActions(position,viewHolderReceived,true);
                        }
                    },3000);
                } else {
                    // Older messages, or a last message already revealed, get their action block
                    // at once. Their buttons are wired only if their extra-event flag was set on
                    // an earlier bind.
                    extraEventActions(position, viewHolderReceived,false);
                }
                break;
        }
    }

    /**
     * Shows the action area only when the message has one. It first hides every sub-box, because
     * the holder may still show views from an earlier message, then the switch reveals the box for
     * this message type. A type not listed leaves the area visible with every sub-box hidden.
     * Buttons are wired here only while the message's extra-event flag is set.
     */
    private void extraEventActions(int position,final MyViewHolderReceived viewHolderReceived,boolean isLastItem) {
        // When no extra event is available, the area stays hidden because onBindViewHolder already
        // set it to gone.
        if (mList.get(position).isExtraEventAvailable()) {
            viewHolderReceived.extraEventBox.setVisibility(View.VISIBLE);
            viewHolderReceived.countryBox.setVisibility(View.GONE);
            viewHolderReceived.countryHostNameSuggestion.setVisibility(View.GONE);
            viewHolderReceived.categoryConfirmationBox.setVisibility(View.GONE);
            viewHolderReceived.paymentActionBox.setVisibility(View.GONE);
            viewHolderReceived.liveAppBox.setVisibility(View.GONE);
            viewHolderReceived.appScreenShotBox.setVisibility(View.GONE);
            viewHolderReceived.wantWebsiteActionsBox.setVisibility(View.GONE);
            viewHolderReceived.wantWebsiteActionsNoBox.setVisibility(View.GONE);
            viewHolderReceived.selectAppTypeActionsBox.setVisibility(View.GONE);
            viewHolderReceived.mobileNoConfirmActionBox.setVisibility(View.GONE);
            viewHolderReceived.fbLoginActionsBox.setVisibility(View.GONE);
            viewHolderReceived.fbPagesActionsBox.setVisibility(View.GONE);
            viewHolderReceived.webIconClickActionsBox.setVisibility(View.GONE);
            viewHolderReceived.ytChannelConfirmActionsBox.setVisibility(View.GONE);
            viewHolderReceived.ytChannelVideosListActionsBox.setVisibility(View.GONE);
            viewHolderReceived.webAppAddingUpdatesActionsBox.setVisibility(View.GONE);
            viewHolderReceived.webAppAddingDataActionsBox.setVisibility(View.GONE);
            viewHolderReceived.webAppSuccessAddingUpdatesActionsBox.setVisibility(View.GONE);
            viewHolderReceived.mobileNoInputConfirmActionsBox.setVisibility(View.GONE);
            viewHolderReceived.finalMsgActionsBox.setVisibility(View.GONE);
            viewHolderReceived.wantAnAppConfirmationActionsBox.setVisibility(View.GONE);
            viewHolderReceived.wantAnAppConfirmAgainActionsBox.setVisibility(View.GONE);
            viewHolderReceived.userBackAgainActionsBox.setVisibility(View.GONE);
            viewHolderReceived.invalidPromoCodeActionsBox.setVisibility(View.GONE);
            // Each case reveals one box. Some types share a box: 1019 and 1022 use the success
            // box, and 1006 and 1030 use the payment box.
            switch (mList.get(position).getMessageType()) {
                // Country prompt. The spinner is unlocked and the confirm and change buttons are
                // wired only for an interactive message, but the country list is fetched on every
                // bind.
                case 1001:
                    viewHolderReceived.countryBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        viewHolderReceived.countrySpinner.setClickable(true);
                        viewHolderReceived.countrySpinner.setEnabled(true);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.countryConfirmButton,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.countryChangeButton,position);
                    }
                    // A fresh list for each bind. onResponse for GET_COUNTRY_RESPONSE fills it in
                    // reversed order and attaches the spinner adapter.
                    viewHolderReceived.countryList = new ArrayList<>();
                    // The holder is passed as the callback, so the reply lands in this row's
                    // onResponse.
                    GetCountries getCountries = new GetCountries(mActivity,viewHolderReceived, NetworkResponseConstants.GET_COUNTRY_RESPONSE,mChatAdapter);
                    getCountries.getCountriesFromServer();
                    break;
                case 1002:
                    // Suggestion box. For an interactive message, the whole box, not any single
                    // entry, gets the holder as its click listener.
                    viewHolderReceived.countryHostNameSuggestion.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.countryHostNameSuggestion,position);
                    }
                    // Uses the adapter-wide suggestion list, so every row of this type lists the
                    // same entries: those last given to setWebsiteSuggestionList.
                    viewHolderReceived.suggestionRvAdapter = new SuggestionRvAdapter(mActivity, websiteSuggestionList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                    // Fixed size tells RecyclerView that the inner list's own size does not depend
                    // on its contents, so item changes skip relayout of the list itself.
                    viewHolderReceived.rvSuggestion.setHasFixedSize(true);
                    viewHolderReceived.rvSuggestion.setAdapter(viewHolderReceived.suggestionRvAdapter);
                    viewHolderReceived.rvSuggestion.setLayoutManager(mLayoutManager);
                    viewHolderReceived.rvSuggestion.setItemAnimator(new DefaultItemAnimator());
                    // Turning nested scrolling off lets the outer chat list handle the scroll
                    // gesture instead of this inner list.
                    viewHolderReceived.rvSuggestion.setNestedScrollingEnabled(false);
                    break;
                case 1005:
                    // Category confirmation. Both buttons reply with code -108 in onClick, so only
                    // the button text tells them apart.
                    viewHolderReceived.categoryConfirmationBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.categoryConfirmationYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.categoryConfirmationChooseAnother,position);
                    }
                    break;
                case 1006:
                    // The payment box with the promo-code button visible; type 1030 shows the same
                    // box without it.
                    viewHolderReceived.paymentActionBox.setVisibility(View.VISIBLE);
                    viewHolderReceived.paymentActionPromoCode.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.paymentActionProceedWithPayment,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.paymentActionPromoCode,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.paymentActionNotRightNow,position);
                    }
                    break;
                case 1007:
                    // Live app box. "See it" opens the store page or calls
                    // MainActivity.sendMessage(125), and "share" starts a text share; onClick
                    // disables neither button.
                    viewHolderReceived.liveAppBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.liveAppSeeIt,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.liveAppShareWithFriends,position);
                    }
                    break;
                case 1008:
                    // The screenshot is wired on every bind, whatever the extra-event flag, so it
                    // can be opened from older messages too.
                    viewHolderReceived.appScreenShotBox.setVisibility(View.VISIBLE);
                    viewHolderReceived.appScreenShot1.setOnClickListener(viewHolderReceived);
                    break;
                case 1009:
                    viewHolderReceived.wantWebsiteActionsBox.setVisibility(View.VISIBLE);
                    // Logs whether the message is interactive before the yes and no buttons are
                    // wired.
                    UtilsHelper.printLog(mActivity,"ChatAdapter : Alex 1 : "+mList.get(position).isExtraEventEnabled());
                    if (mList.get(position).isExtraEventEnabled()) {
                        // In onClick, yes replies with -111 and no with -112.
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantWebsiteYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantWebsiteNo,position);
                    }
                    break;
                case 1010:
                    // Follow-up to a no. Proceed replies with -111, the same code as the earlier
                    // yes, and nope replies with -113.
                    viewHolderReceived.wantWebsiteActionsNoBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantWebsiteNoProceed,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantWebsiteNoNope,position);
                    }
                    break;
                case 1011:
                    // App-type box. Unlike the country prompt, the list is fetched only while the
                    // message is interactive, so an older message keeps whatever list the holder
                    // already shows.
                    viewHolderReceived.selectAppTypeActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.selectAppTypeActionsBox,position);
                        // Reset before the request, so onResponse for GET_APP_TYPE_RESPONSE fills
                        // a list made for this bind.
                        viewHolderReceived.selectAppTypeModelList = new ArrayList<SelectAppTypeModel>();
                        GetAppType getAppType = new GetAppType(mActivity,viewHolderReceived, NetworkResponseConstants.GET_APP_TYPE_RESPONSE,mChatAdapter);
                        getAppType.getAppTypeFromServer();
                    }
                    break;
                case 1012:
                    // Facebook login box. The image button and the login callback are set up only
                    // for an interactive message.
                    viewHolderReceived.fbLoginActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.fbLoginButton,position);
                        // Sets the permissions and login callback on the SDK button. This must
                        // happen before a tap, because tapping the image only forwards a click to
                        // that button.
                        viewHolderReceived.facebookLoginClickHandler();
                    }
                    break;
                case 1013:
                    // Facebook page box. The pages are requested on every bind, using whatever
                    // access token the SDK holds at that moment.
                    viewHolderReceived.fbPagesActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.fbPagesActionsBox,position);
                    }
                    try {
                        // Builds a Graph API request for the current user's pages; the request is
                        // sent at the end of this try block.
                        GraphRequest request = GraphRequest.newGraphPathRequest(
                                AccessToken.getCurrentAccessToken(),
                                "/me/accounts",
                                new GraphRequest.Callback() {
                                    @Override
                                    public void onCompleted(GraphResponse response) {
                                        try {
                                            // The raw text is parsed first, so text that is not a
                                            // JSON object throws into the catch below instead of
                                            // reaching Gson.
                                            JSONObject jsonObjectFBPg = new JSONObject(response.getRawResponse());
                                            Gson gson = new Gson();
                                            // Gson maps the JSON text onto FacebookPageModel,
                                            // whose data list holds one Datum per page.
                                            FacebookPageModel facebookPageModel = gson.fromJson(jsonObjectFBPg.toString(), FacebookPageModel.class);

                                            // Only a non-empty page list replaces the login box
                                            // with the page grid; an empty or missing list leaves
                                            // the row unchanged.
                                            if (facebookPageModel != null && facebookPageModel.getData()!= null && facebookPageModel.getData().size() > 0){
                                                viewHolderReceived.setFacebookPageList(facebookPageModel.getData());
                                            }
                                        } catch (Exception er) {
                                            Log.d(TAG,"facebook Pages : Alex MESSAGE_TYPE_SELECT_FB_PAGE_FROM_LIST ERROR");
                                            er.printStackTrace();
                                        }
                                    }
                                });

                        // Asks only for the name, id and picture of each page.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "name,id,picture");
                        request.setParameters(parameters);
                        // Runs asynchronously, so onCompleted fires after this bind has returned.
                        request.executeAsync();
                    } catch (Exception er) {
                        // Failures while building or sending the request are printed, and the row
                        // keeps its current box.
                        er.printStackTrace();
                    }

                    break;
                case 1014:
                    // Web icon actions. View and share launch intents and stay enabled. Add
                    // update, add data and continue reply with -125, -131 and -152, and each of
                    // them disables all three.
                    viewHolderReceived.webIconClickActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webIconClickView,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webIconClickShare,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webIconClickAddUpdate,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webIconClickAddData,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webIconClickContinue,position);
                    }
                    break;
                case 1015:
                    // Mobile number prompt: yes replies with -119 and not now with -120.
                    viewHolderReceived.mobileNoConfirmActionBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.mobileNoConfirmYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.mobileNoConfirmNotNow,position);
                    }
                    break;
                case 1016:
                    // Channel confirmation. Yes replies with -123 and not now with -118; -118 is
                    // also sent by the yes buttons of types 1025 and 1026.
                    viewHolderReceived.ytChannelConfirmActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.ytChannelConfirmYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.ytChannelConfirmNotNow,position);
                    }
                    break;
                case 1017:
                    // Video grid. It is built on every bind from the adapter-wide video list,
                    // whatever the flag, so all rows of this type show the same videos.
                    viewHolderReceived.ytChannelVideosListActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.ytChannelVideosListActionsBox,position);
                    }
                    viewHolderReceived.youtubeRvAdapter = new YoutubeChannelsListRvAdapter(mActivity, ytVideoDataList);
                    // Three columns per row of the grid.
                    RecyclerView.LayoutManager mLM = new GridLayoutManager(mActivity, 3);
                    viewHolderReceived.rvYtVideos.setHasFixedSize(true);
                    viewHolderReceived.rvYtVideos.setAdapter(viewHolderReceived.youtubeRvAdapter);
                    viewHolderReceived.rvYtVideos.setLayoutManager(mLM);
                    viewHolderReceived.rvYtVideos.setItemAnimator(new DefaultItemAnimator());
                    viewHolderReceived.rvYtVideos.setNestedScrollingEnabled(false);
                    break;
                case 1018:
                    // Update confirmation: confirm replies with -127 and change with -128.
                    viewHolderReceived.webAppAddingUpdatesActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppAddingUpdatesConfirm,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppAddingUpdatesChange,position);
                    }
                    break;
                // Listed before 1019, which makes no difference because case labels are matched by
                // value.
                case 1020:
                    // Short description confirmation: confirm replies with -135 and change with
                    // -136.
                    viewHolderReceived.webAppAddingDataActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppAddingDataShortDescConfirm,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppAddingDataShortDescChange,position);
                    }
                    break;
                case 1019:
                    // Success box. View opens the stored website URL and stays enabled. Add more
                    // replies with -129 and done replies with -130; each of these two disables
                    // only the pair.
                    viewHolderReceived.webAppSuccessAddingUpdatesActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesView,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesAddMore,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesThanksIAmDone,position);
                    }
                    break;
                case 1021:
                    // Typed number confirmation: yes replies with -139 and change with -140.
                    viewHolderReceived.mobileNoInputConfirmActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.mobileNoInputConfirmYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.mobileNoInputConfirmChange,position);
                    }
                    break;
                case 1022:
                    // Same box and buttons as type 1019, with the same reply codes.
                    viewHolderReceived.webAppSuccessAddingUpdatesActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesView,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesAddMore,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.webAppSuccessAddingUpdatesThanksIAmDone,position);
                    }
                    break;
                case 1024:
                    // Final menu. Website, mobile app and other help reply with -153, -154 and
                    // -155, the same codes as the user-back menu of type 1028.
                    viewHolderReceived.finalMsgActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.finalMsgWebsite,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.finalMsgMobileApp,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.finalMsgOtherHelp,position);
                    }

                    // Visibility comes from two stored flags and is set after the buttons are
                    // wired, so a hidden button still has its listener. Both flags true shows all
                    // three buttons. Only the website flag shows website and other help. Only the
                    // app flag also shows website and other help, with mobile app hidden. Neither
                    // flag shows other help alone.
                    if (AppSharedPreference.getBooleanPreferences(mActivity,"USER_WEBSITE_STATUS") && AppSharedPreference.getBooleanPreferences(mActivity,"USER_APP_STATUS")) {
                        viewHolderReceived.finalMsgWebsite.setVisibility(View.VISIBLE);
                        viewHolderReceived.finalMsgMobileApp.setVisibility(View.VISIBLE);
                        viewHolderReceived.finalMsgOtherHelp.setVisibility(View.VISIBLE);
                    } else if (AppSharedPreference.getBooleanPreferences(mActivity,"USER_WEBSITE_STATUS")) {
                        viewHolderReceived.finalMsgWebsite.setVisibility(View.VISIBLE);
                        viewHolderReceived.finalMsgMobileApp.setVisibility(View.GONE);
                        viewHolderReceived.finalMsgOtherHelp.setVisibility(View.VISIBLE);
                    } else if (AppSharedPreference.getBooleanPreferences(mActivity,"USER_APP_STATUS")) {
                        viewHolderReceived.finalMsgWebsite.setVisibility(View.VISIBLE);
                        viewHolderReceived.finalMsgMobileApp.setVisibility(View.GONE);
                        viewHolderReceived.finalMsgOtherHelp.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderReceived.finalMsgWebsite.setVisibility(View.GONE);
                        viewHolderReceived.finalMsgMobileApp.setVisibility(View.GONE);
                        viewHolderReceived.finalMsgOtherHelp.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1025:
                    // App confirmation: yes replies with -118 and no with -151.
                    viewHolderReceived.wantAnAppConfirmationActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantAnAppConfirmationYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantAnAppConfirmationNo,position);
                    }
                    break;
                case 1026:
                    // Repeat confirmation: yes replies with -118 and no with -150.
                    viewHolderReceived.wantAnAppConfirmAgainActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantAnAppConfirmAgainYes,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.wantAnAppConfirmAgainNo,position);
                    }
                    break;
                case 1028:
                    // User-back menu, using the same three reply codes as the final menu of type
                    // 1024.
                    viewHolderReceived.userBackAgainActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.userBackAgainWebsite,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.userBackAgainMobileApp,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.userBackAgainOtherHelp,position);
                    }
                    break;
                case 1029:
                    // Invalid promo code. Try again and skip both reply with -156, so only the
                    // button text tells them apart.
                    viewHolderReceived.invalidPromoCodeActionsBox.setVisibility(View.VISIBLE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.invalidPromoCodeTryAgain,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.invalidPromoCodeSkipThis,position);
                    }
                    break;
                case 1030:
                    // The payment box with the promo-code button hidden; for this type, the hidden
                    // button is also not wired.
                    viewHolderReceived.paymentActionBox.setVisibility(View.VISIBLE);
                    viewHolderReceived.paymentActionPromoCode.setVisibility(View.GONE);
                    if (mList.get(position).isExtraEventEnabled()) {
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.paymentActionProceedWithPayment,position);
                        enableExtraEventActions(viewHolderReceived,viewHolderReceived.paymentActionNotRightNow,position);
                    }
                    break;
            }
        }
    }

    /**
     * Makes a view react and routes its click to the holder's onClick, which dispatches on the
     * view id. The position is stored as a string tag, for example "7" for position 7.
     */
    private void enableExtraEventActions(MyViewHolderReceived viewHolderReceived,View view,int position) {
        view.setClickable(true);
        view.setEnabled(true);
        view.setOnClickListener(viewHolderReceived);
        view.setTag(""+position);
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared message list, so it changes as soon as callers
        // add to that list.
        return mList.size();
    }

    /**
     * Holder for bot rows. It binds every view of layout_chat_received, handles all action clicks,
     * and receives network replies for the requests started while binding. As an inner class, it
     * uses the adapter's activity and handler directly.
     */
    public class MyViewHolderReceived extends RecyclerView.ViewHolder implements View.OnClickListener, NetworkCallInterface {

        @BindView(R.id.bot_image)
        protected SimpleDraweeView botImage;

        @BindView(R.id.bot_name)
        protected TextView botName;

        @BindView(R.id.bot_message)
        protected TextView botMessage;

        @BindView(R.id.message_box)
        protected LinearLayout messageBox;

        @BindView(R.id.bot_dots)
        protected LoadingDots botDots;

        @BindView(R.id.extra_event_box)
        protected LinearLayout extraEventBox;

        @BindView(R.id.confirm_country_selection)
        protected LinearLayout confirmCountrySelection;

        @BindView(R.id.country_confirm_button)
        protected TextView countryConfirmButton;

        @BindView(R.id.country_change_button)
        protected TextView countryChangeButton;

        @BindView(R.id.country_box)
        protected LinearLayout countryBox;

        @BindView(R.id.country_spinner)
        protected Spinner countrySpinner;

        @BindView(R.id.country_hostname_suggestion)
        protected LinearLayout countryHostNameSuggestion;

        @BindView(R.id.rv_suggestion)
        protected RecyclerView rvSuggestion;

        @BindView(R.id.category_confirmation_box)
        protected LinearLayout categoryConfirmationBox;

        @BindView(R.id.category_confirmation_yes)
        protected TextView categoryConfirmationYes;

        @BindView(R.id.category_confirmation_choose_another)
        protected TextView categoryConfirmationChooseAnother;

        @BindView(R.id.payment_action_box)
        protected LinearLayout paymentActionBox;

        @BindView(R.id.payment_action_proceed_with_payment)
        protected TextView paymentActionProceedWithPayment;

        @BindView(R.id.payment_action_promo_code)
        protected TextView paymentActionPromoCode;

        @BindView(R.id.payment_action_not_right_now)
        protected TextView paymentActionNotRightNow;

        @BindView(R.id.live_app_box)
        protected LinearLayout liveAppBox;

        @BindView(R.id.live_app_see_it)
        protected TextView liveAppSeeIt;

        @BindView(R.id.live_app_share_with_friends)
        protected TextView liveAppShareWithFriends;

        @BindView(R.id.app_screen_shot_box)
        protected LinearLayout appScreenShotBox;

        @BindView(R.id.app_screen_shot_1)
        protected ImageView appScreenShot1;

        @BindView(R.id.want_website_actions_box)
        protected LinearLayout wantWebsiteActionsBox;

        @BindView(R.id.want_website_yes)
        protected TextView wantWebsiteYes;

        @BindView(R.id.want_website_no)
        protected TextView wantWebsiteNo;

        @BindView(R.id.want_website_actions_no_box)
        protected LinearLayout wantWebsiteActionsNoBox;

        @BindView(R.id.want_website_no_proceed)
        protected TextView wantWebsiteNoProceed;

        @BindView(R.id.want_website_no_nope)
        protected TextView wantWebsiteNoNope;

        @BindView(R.id.select_app_type_actions_box)
        protected LinearLayout selectAppTypeActionsBox;

        @BindView(R.id.rv_select_app_type)
        protected RecyclerView rvSelectAppType;

        @BindView(R.id.mobile_no_confirm_actions_box)
        protected LinearLayout mobileNoConfirmActionBox;

        @BindView(R.id.mobile_no_confirm_yes)
        protected TextView mobileNoConfirmYes;

        @BindView(R.id.mobile_no_confirm_not_now)
        protected TextView mobileNoConfirmNotNow;

        @BindView(R.id.fb_login_actions_box)
        protected LinearLayout fbLoginActionsBox;

        @BindView(R.id.fb_login_button)
        protected SimpleDraweeView fbLoginButton;

        /**
         * The SDK login button; the visible image at fb_login_button forwards its click here.
         */
        @BindView(R.id.facebook_login_button_original)
        protected LoginButton facebookLoginButtonOriginal;

        @BindView(R.id.fb_pages_actions_box)
        protected LinearLayout fbPagesActionsBox;

        @BindView(R.id.rv_fb_pages)
        protected RecyclerView rvFbPages;

        @BindView(R.id.web_icon_click_actions_box)
        protected LinearLayout webIconClickActionsBox;

        @BindView(R.id.web_icon_click_view)
        protected TextView webIconClickView;

        @BindView(R.id.web_icon_click_share)
        protected TextView webIconClickShare;

        @BindView(R.id.web_icon_click_add_update)
        protected TextView webIconClickAddUpdate;

        @BindView(R.id.web_icon_click_add_data)
        protected TextView webIconClickAddData;

        @BindView(R.id.web_icon_click_continue)
        protected TextView webIconClickContinue;

        @BindView(R.id.yt_channel_confirm_actions_box)
        protected LinearLayout ytChannelConfirmActionsBox;

        @BindView(R.id.yt_channel_confirm_yes)
        protected TextView ytChannelConfirmYes;

        @BindView(R.id.yt_channel_confirm_not_now)
        protected TextView ytChannelConfirmNotNow;

        @BindView(R.id.yt_channel_videos_list_actions_box)
        protected LinearLayout ytChannelVideosListActionsBox;

        @BindView(R.id.rv_yt_videos)
        protected RecyclerView rvYtVideos;

        @BindView(R.id.web_app_adding_updates_actions_box)
        protected LinearLayout webAppAddingUpdatesActionsBox;

        @BindView(R.id.web_app_adding_updates_confirm)
        protected TextView webAppAddingUpdatesConfirm;

        @BindView(R.id.web_app_adding_updates_change)
        protected TextView webAppAddingUpdatesChange;

        @BindView(R.id.web_app_success_adding_updates_actions_box)
        protected LinearLayout webAppSuccessAddingUpdatesActionsBox;

        @BindView(R.id.web_app_success_adding_updates_view)
        protected TextView webAppSuccessAddingUpdatesView;

        @BindView(R.id.web_app_success_adding_updates_add_more)
        protected TextView webAppSuccessAddingUpdatesAddMore;

        @BindView(R.id.web_app_success_adding_updates_thanks_iam_done)
        protected TextView webAppSuccessAddingUpdatesThanksIAmDone;

        @BindView(R.id.web_app_adding_data_actions_box)
        protected LinearLayout webAppAddingDataActionsBox;

        @BindView(R.id.web_app_adding_data_short_desc_confirm)
        protected TextView webAppAddingDataShortDescConfirm;

        @BindView(R.id.web_app_adding_data_short_desc_change)
        protected TextView webAppAddingDataShortDescChange;

        @BindView(R.id.mobile_no_input_confirm_actions_box)
        protected LinearLayout mobileNoInputConfirmActionsBox;

        @BindView(R.id.mobile_no_input_confirm_yes)
        protected TextView mobileNoInputConfirmYes;

        @BindView(R.id.mobile_no_input_confirm_change)
        protected TextView mobileNoInputConfirmChange;

        @BindView(R.id.final_msg_actions_box)
        protected LinearLayout finalMsgActionsBox;

        @BindView(R.id.final_msg_website)
        protected TextView finalMsgWebsite;

        @BindView(R.id.final_msg_mobile_app)
        protected TextView finalMsgMobileApp;

        @BindView(R.id.final_msg_other_help)
        protected TextView finalMsgOtherHelp;

        @BindView(R.id.want_an_app_confirmation_actions_box)
        protected LinearLayout wantAnAppConfirmationActionsBox;

        @BindView(R.id.want_an_app_confirmation_yes)
        protected TextView wantAnAppConfirmationYes;

        @BindView(R.id.want_an_app_confirmation_no)
        protected TextView wantAnAppConfirmationNo;

        @BindView(R.id.want_an_app_confirm_again_actions_box)
        protected LinearLayout wantAnAppConfirmAgainActionsBox;

        @BindView(R.id.want_an_app_confirm_again_yes)
        protected TextView wantAnAppConfirmAgainYes;

        @BindView(R.id.want_an_app_confirm_again_no)
        protected TextView wantAnAppConfirmAgainNo;

        @BindView(R.id.user_back_again_actions_box)
        protected LinearLayout userBackAgainActionsBox;

        @BindView(R.id.user_back_again_website)
        protected TextView userBackAgainWebsite;

        @BindView(R.id.user_back_again_mobile_app)
        protected TextView userBackAgainMobileApp;

        @BindView(R.id.user_back_again_other_help)
        protected TextView userBackAgainOtherHelp;

        @BindView(R.id.invalid_promo_code_actions_box)
        protected LinearLayout invalidPromoCodeActionsBox;

        @BindView(R.id.invalid_promo_code_try_again)
        protected TextView invalidPromoCodeTryAgain;

        @BindView(R.id.invalid_promo_code_skip_this)
        protected TextView invalidPromoCodeSkipThis;

        /**
         * Built in onResponse for the country list and set on the spinner.
         */
        private CustomSpinnerArrayAdapter mSpinnerArrayAdapter;

        /**
         * Filled by the category response and shown in a three-column grid.
         */
        private ArrayList<AppCategoryModel> modelArrayList;
        private FbPagesRvAdapter fbPagesRvAdapter;
        private YoutubeChannelsListRvAdapter youtubeRvAdapter;
        private SuggestionRvAdapter suggestionRvAdapter;
        private AppCategoryRvAdapter appCategoryRvAdapter;
        private SelectAppTypeRvAdapter selectAppTypeRvAdapter;
        private ArrayList<SelectAppTypeModel> selectAppTypeModelList;
        ProfileTracker profileTracker;
        /**
         * Copy of the page list from the last non-empty Graph response, backing the page grid.
         */
        private ArrayList<Datum> fbPageList;

        /**
         * Replaced on each bind of type 1001. The confirm button reads it, indexed by the
         * spinner's selected position.
         */
        private List<CountryModel> countryList;

        @BindView(R.id.rv_app_category)
        protected RecyclerView rvAppCategory;

        /**
         * ButterKnife binds the annotated fields from the row view, so it must run before any of
         * them is used.
         */
        public MyViewHolderReceived(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Writes the adapter-level view field, so that field holds the row of the most
            // recently created holder.
            mView = view;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. Reply branches disable their group first, then
            // send the trimmed button text and a reply code to MainActivity; they do nothing when
            // the host is not MainActivity.
            switch (v.getId()){
                case R.id.country_confirm_button:
                    // Hides the confirm row whatever follows, so confirming again needs a new
                    // spinner selection to bring it back.
                    confirmCountrySelection.setVisibility(View.GONE);
                    // Both are needed to read the selection; without them, nothing is saved or
                    // sent to the server.
                    if (countrySpinner != null && countryList != null) {
                        // Saves the selected entry's name so the reply below, and later code
                        // reading this preference, can use it.
                        AppSharedPreference.setPreferences(mActivity,"USER_COUNTRY_NAME",countryList.get(countrySpinner.getSelectedItemPosition()).getCountryName());
                        countrySpinner.setClickable(false);
                        // Locks the spinner and its shown item so the confirmed choice cannot be
                        // changed from this row.
                        countrySpinner.getSelectedView().setEnabled(false);
                        countrySpinner.setEnabled(false);
                        disableClickOnEventActions(countryConfirmButton);
                        disableClickOnEventActions(countryChangeButton);

                        // Sends the user id and chosen country id to the server. The reply comes
                        // back to this holder, whose onResponse has no case for
                        // ADD_COUNTRY_TO_USER_RESPONSE, so nothing on screen changes.
                        AddCountryToUser addCountryToUser = new AddCountryToUser(mActivity,this, NetworkResponseConstants.ADD_COUNTRY_TO_USER_RESPONSE);
                        Map<String, String> parameters = new HashMap<>();
                        parameters.put("user_id", AppSharedPreference.getPreferences(mActivity,"USER_ID"));
                        parameters.put("country_id", countryList.get(countrySpinner.getSelectedItemPosition()).getCountryId());
                        addCountryToUser.addCountryToUser(parameters);
                    }
                    // This sits outside the guard, so it runs even when nothing was saved; it
                    // replies with code -102 and whatever country name is stored.
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        ((MainActivity)mActivity).replyToBOTByUser(AppSharedPreference.getPreferences(mActivity,"USER_COUNTRY_NAME"),-102);
                    }
                    break;
                case R.id.country_change_button:
                    // Clears the stored name and unlocks the spinner without replying. Picking an
                    // entry fires onItemSelected, which shows the confirm row again.
                    AppSharedPreference.setPreferences(mActivity,"USER_COUNTRY_NAME","");
                    confirmCountrySelection.setVisibility(View.GONE);
                    countrySpinner.setClickable(true);
                    countrySpinner.setEnabled(true);
                    break;
                case R.id.category_confirmation_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(categoryConfirmationYes);
                        disableClickOnEventActions(categoryConfirmationChooseAnother);
                        ((MainActivity)mActivity).replyToBOTByUser(categoryConfirmationYes.getText().toString().trim(), -108);
                    }
                    break;
                case R.id.category_confirmation_choose_another:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(categoryConfirmationYes);
                        disableClickOnEventActions(categoryConfirmationChooseAnother);
                        ((MainActivity)mActivity).replyToBOTByUser(categoryConfirmationChooseAnother.getText().toString().trim(), -108);
                    }
                    break;
                // Promo code replies with -1009, while proceed and not now both reply with -109.
                case R.id.payment_action_promo_code:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(paymentActionProceedWithPayment);
                        disableClickOnEventActions(paymentActionPromoCode);
                        disableClickOnEventActions(paymentActionNotRightNow);
                        ((MainActivity)mActivity).replyToBOTByUser(paymentActionPromoCode.getText().toString().trim(), -1009);
                    }
                    break;
                case R.id.payment_action_proceed_with_payment:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(paymentActionProceedWithPayment);
                        disableClickOnEventActions(paymentActionPromoCode);
                        disableClickOnEventActions(paymentActionNotRightNow);
                        ((MainActivity)mActivity).replyToBOTByUser(paymentActionProceedWithPayment.getText().toString().trim(), -109);
                    }
                    break;
                case R.id.payment_action_not_right_now:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(paymentActionProceedWithPayment);
                        disableClickOnEventActions(paymentActionPromoCode);
                        disableClickOnEventActions(paymentActionNotRightNow);
                        ((MainActivity)mActivity).replyToBOTByUser(paymentActionNotRightNow.getText().toString().trim(), -109);
                    }
                    break;
                case R.id.live_app_see_it:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        // The stored app status decides. With it set, the store page for the
                        // stored package name opens; without it, MainActivity.sendMessage(125)
                        // runs instead.
                        if (AppSharedPreference.getBooleanPreferences(mActivity,"USER_APP_STATUS")) {
                            // To open in Google Play Store first.
                            try {
                                // An installed store app handles the market scheme. When no app
                                // handles it, startActivity throws ActivityNotFoundException and
                                // the catch opens the web store page for the same package.
                                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                        AppSharedPreference.getPreferences(mActivity,"USER_APP_PACKAGE_NAME"))));
                            } /*To open in Browser*/ catch (ActivityNotFoundException anfe) {
                                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                                        AppSharedPreference.getPreferences(mActivity,"USER_APP_PACKAGE_NAME"))));
                            }
                        } else {
                            ((MainActivity)mActivity).sendMessage(125);
                            // Leaves onClick at once, with the same effect as the break below.
                            return;
                        }
                    }
                    break;
                case R.id.live_app_share_with_friends:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        // Shares the store address for the stored package name as plain text; the
                        // system decides which apps are offered.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id="+
                                AppSharedPreference.getPreferences(mActivity,"USER_APP_PACKAGE_NAME"));
                        sendIntent.setType("text/plain");
                        mActivity.startActivity(sendIntent);
                    }
                    break;
                case R.id.app_screen_shot_1:
                    // Shows the bundled screenshot drawable in a cancelable dialog whose Ok button
                    // only dismisses it.
                    ImageView image = new ImageView(mActivity);
                    image.setImageResource(R.drawable.screenshot_1);

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).setView(image);

                    builder.create().show();
                    break;
                case R.id.want_website_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantWebsiteYes);
                        disableClickOnEventActions(wantWebsiteNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantWebsiteYes.getText().toString().trim(), -111);
                    }
                    break;
                case R.id.want_website_no:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantWebsiteYes);
                        disableClickOnEventActions(wantWebsiteNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantWebsiteNo.getText().toString().trim(), -112);
                    }
                    break;
                case R.id.want_website_no_proceed:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantWebsiteNoProceed);
                        disableClickOnEventActions(wantWebsiteNoNope);
                        ((MainActivity)mActivity).replyToBOTByUser(wantWebsiteNoProceed.getText().toString().trim(), -111);
                    }
                    break;
                case R.id.want_website_no_nope:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantWebsiteNoProceed);
                        disableClickOnEventActions(wantWebsiteNoNope);
                        ((MainActivity)mActivity).replyToBOTByUser(wantWebsiteNoNope.getText().toString().trim(), -113);
                    }
                    break;
                case R.id.fb_login_button:
                    // The image button disables itself, then clicks the SDK button. That button's
                    // permissions and callback were set in facebookLoginClickHandler when the
                    // message was bound as interactive.
                    disableClickOnEventActions(fbLoginButton);
                    facebookLoginButtonOriginal.performClick();
                    break;
                case R.id.web_icon_click_view:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        try {
                            // Opens the stored website URL with ACTION_VIEW. Any failure, such as
                            // no app able to open it, is caught and printed.
                            String url = AppSharedPreference.getPreferences(mActivity,"USER_WEBSITE_URL");
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            mActivity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.web_icon_click_share:
                    // Shares the stored website URL as plain text. Failures are caught and
                    // printed, and the buttons stay enabled.
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my website at: "+AppSharedPreference.getPreferences(mActivity,"USER_WEBSITE_URL"));
                            sendIntent.setType("text/plain");
                            mActivity.startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.web_icon_click_add_update:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        // The three reply buttons disable each other; view and share stay enabled.
                        disableClickOnEventActions(webIconClickAddUpdate);
                        disableClickOnEventActions(webIconClickAddData);
                        disableClickOnEventActions(webIconClickContinue);
                        ((MainActivity)mActivity).replyToBOTByUser(webIconClickAddUpdate.getText().toString().trim(), -125);
                    }
                    break;
                case R.id.web_icon_click_add_data:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webIconClickAddUpdate);
                        disableClickOnEventActions(webIconClickAddData);
                        disableClickOnEventActions(webIconClickContinue);
                        ((MainActivity)mActivity).replyToBOTByUser(webIconClickAddData.getText().toString().trim(), -131);
                    }
                    break;
                case R.id.web_icon_click_continue:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webIconClickAddUpdate);
                        disableClickOnEventActions(webIconClickAddData);
                        disableClickOnEventActions(webIconClickContinue);
                        ((MainActivity)mActivity).replyToBOTByUser(webIconClickContinue.getText().toString().trim(), -152);
                    }
                    break;
                case R.id.mobile_no_confirm_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(mobileNoConfirmYes);
                        disableClickOnEventActions(mobileNoConfirmNotNow);
                        ((MainActivity)mActivity).replyToBOTByUser(mobileNoConfirmYes.getText().toString().trim(), -119);
                    }
                    break;
                case R.id.mobile_no_confirm_not_now:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(mobileNoConfirmYes);
                        disableClickOnEventActions(mobileNoConfirmNotNow);
                        ((MainActivity)mActivity).replyToBOTByUser(mobileNoConfirmNotNow.getText().toString().trim(), -120);
                    }
                    break;
                case R.id.yt_channel_confirm_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(ytChannelConfirmYes);
                        disableClickOnEventActions(ytChannelConfirmNotNow);
                        ((MainActivity)mActivity).replyToBOTByUser(ytChannelConfirmYes.getText().toString().trim(), -123);
                    }
                    break;
                case R.id.yt_channel_confirm_not_now:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(ytChannelConfirmYes);
                        disableClickOnEventActions(ytChannelConfirmNotNow);
                        ((MainActivity)mActivity).replyToBOTByUser(ytChannelConfirmNotNow.getText().toString().trim(), -118);
                    }
                    break;
                case R.id.web_app_adding_updates_confirm:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppAddingUpdatesConfirm);
                        disableClickOnEventActions(webAppAddingUpdatesChange);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppAddingUpdatesConfirm.getText().toString().trim(), -127);
                    }
                    break;
                case R.id.web_app_adding_updates_change:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppAddingUpdatesConfirm);
                        disableClickOnEventActions(webAppAddingUpdatesChange);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppAddingUpdatesChange.getText().toString().trim(), -128);
                    }
                    break;
                case R.id.web_app_success_adding_updates_view:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        try {
                            String url = AppSharedPreference.getPreferences(mActivity,"USER_WEBSITE_URL");
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            mActivity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.web_app_success_adding_updates_add_more:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppSuccessAddingUpdatesAddMore);
                        disableClickOnEventActions(webAppSuccessAddingUpdatesThanksIAmDone);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppSuccessAddingUpdatesAddMore.getText().toString().trim(), -129);
                    }
                    break;
                case R.id.web_app_success_adding_updates_thanks_iam_done:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppSuccessAddingUpdatesAddMore);
                        disableClickOnEventActions(webAppSuccessAddingUpdatesThanksIAmDone);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppSuccessAddingUpdatesThanksIAmDone.getText().toString().trim(), -130);
                    }
                    break;
                case R.id.web_app_adding_data_short_desc_confirm:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppAddingDataShortDescConfirm);
                        disableClickOnEventActions(webAppAddingDataShortDescChange);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppAddingDataShortDescConfirm.getText().toString().trim(), -135);
                    }
                    break;
                case R.id.web_app_adding_data_short_desc_change:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(webAppAddingDataShortDescConfirm);
                        disableClickOnEventActions(webAppAddingDataShortDescChange);
                        ((MainActivity)mActivity).replyToBOTByUser(webAppAddingDataShortDescChange.getText().toString().trim(), -136);
                    }
                    break;
                case R.id.mobile_no_input_confirm_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(mobileNoInputConfirmYes);
                        disableClickOnEventActions(mobileNoInputConfirmChange);
                        ((MainActivity)mActivity).replyToBOTByUser(mobileNoInputConfirmYes.getText().toString().trim(), -139);
                    }
                    break;
                case R.id.mobile_no_input_confirm_change:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(mobileNoInputConfirmYes);
                        disableClickOnEventActions(mobileNoInputConfirmChange);
                        ((MainActivity)mActivity).replyToBOTByUser(mobileNoInputConfirmChange.getText().toString().trim(), -140);
                    }
                    break;
                case R.id.final_msg_website:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(finalMsgWebsite);
                        disableClickOnEventActions(finalMsgMobileApp);
                        disableClickOnEventActions(finalMsgOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(finalMsgWebsite.getText().toString().trim(), -153);
                    }
                    break;
                case R.id.final_msg_mobile_app:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(finalMsgWebsite);
                        disableClickOnEventActions(finalMsgMobileApp);
                        disableClickOnEventActions(finalMsgOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(finalMsgMobileApp.getText().toString().trim(), -154);
                    }
                    break;
                case R.id.final_msg_other_help:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(finalMsgWebsite);
                        disableClickOnEventActions(finalMsgMobileApp);
                        disableClickOnEventActions(finalMsgOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(finalMsgOtherHelp.getText().toString().trim(), -155);
                    }
                    break;
                case R.id.want_an_app_confirmation_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantAnAppConfirmationYes);
                        disableClickOnEventActions(wantAnAppConfirmationNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantAnAppConfirmationYes.getText().toString().trim(), -118);
                    }
                    break;
                case R.id.want_an_app_confirmation_no:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantAnAppConfirmationYes);
                        disableClickOnEventActions(wantAnAppConfirmationNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantAnAppConfirmationNo.getText().toString().trim(), -151);
                    }
                    break;
                case R.id.want_an_app_confirm_again_no:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantAnAppConfirmAgainYes);
                        disableClickOnEventActions(wantAnAppConfirmAgainNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantAnAppConfirmAgainNo.getText().toString().trim(), -150);
                    }
                    break;
                case R.id.want_an_app_confirm_again_yes:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(wantAnAppConfirmAgainYes);
                        disableClickOnEventActions(wantAnAppConfirmAgainNo);
                        ((MainActivity)mActivity).replyToBOTByUser(wantAnAppConfirmAgainYes.getText().toString().trim(), -118);
                    }
                    break;
                case R.id.user_back_again_website:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(userBackAgainWebsite);
                        disableClickOnEventActions(userBackAgainMobileApp);
                        disableClickOnEventActions(userBackAgainOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(userBackAgainWebsite.getText().toString().trim(), -153);
                    }
                    break;
                case R.id.user_back_again_mobile_app:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(userBackAgainWebsite);
                        disableClickOnEventActions(userBackAgainMobileApp);
                        disableClickOnEventActions(userBackAgainOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(userBackAgainMobileApp.getText().toString().trim(), -154);
                    }
                    break;
                case R.id.user_back_again_other_help:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(userBackAgainWebsite);
                        disableClickOnEventActions(userBackAgainMobileApp);
                        disableClickOnEventActions(userBackAgainOtherHelp);
                        ((MainActivity)mActivity).replyToBOTByUser(userBackAgainOtherHelp.getText().toString().trim(), -155);
                    }
                    break;
                case R.id.invalid_promo_code_try_again:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(invalidPromoCodeTryAgain);
                        disableClickOnEventActions(invalidPromoCodeSkipThis);
                        ((MainActivity)mActivity).replyToBOTByUser(invalidPromoCodeTryAgain.getText().toString().trim(), -156);
                    }
                    break;
                case R.id.invalid_promo_code_skip_this:
                    if (mActivity != null && mActivity instanceof MainActivity) {
                        disableClickOnEventActions(invalidPromoCodeTryAgain);
                        disableClickOnEventActions(invalidPromoCodeSkipThis);
                        ((MainActivity)mActivity).replyToBOTByUser(invalidPromoCodeSkipThis.getText().toString().trim(), -156);
                    }
                    break;
            }
        }

        /**
         * Turns off clicks without removing the listener, so a later call to
         * enableExtraEventActions can turn the same view back on.
         */
        private void disableClickOnEventActions(View view) {
            view.setClickable(false);
            view.setEnabled(false);
        }

        private void facebookLoginClickHandler() {
            // The pages permission is requested along with profile and email so the page list can
            // be read after login.
            facebookLoginButtonOriginal.setReadPermissions(Arrays.asList("public_profile", "email","pages_show_list"));
            // The cast means the host must be MainActivity; the login result reaches this callback
            // through MainActivity's callback manager.
            facebookLoginButtonOriginal.registerCallback(((MainActivity) mActivity).getCallbackManager(),
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResult) {
                            // Logs the granted token object.
                            Log.d(TAG,"facebook chat credentials"+loginResult.getAccessToken());
                            // When the package named here is installed, the pages are requested at
                            // once with the new token. Otherwise the code waits for the SDK to
                            // report a profile and sends the request then.
                            if (UtilsHelper.isPackageExisted(mActivity,"com.facebook.katana")){
                                GraphRequest request = GraphRequest.newGraphPathRequest(
                                        loginResult.getAccessToken(),
                                        "/me/accounts",
                                        new GraphRequest.Callback() {
                                            @Override
                                            public void onCompleted(GraphResponse response) {
                                                try {
                                                    // The same parse as for type 1013: text that is not
                                                    // a JSON object throws into the catch.
                                                    JSONObject jsonObjectFBPg = new JSONObject(response.getRawResponse());
                                                    Gson gson = new Gson();
                                                    FacebookPageModel facebookPageModel = gson.fromJson(jsonObjectFBPg.toString(), FacebookPageModel.class);

                                                    if (facebookPageModel != null && facebookPageModel.getData()!= null && facebookPageModel.getData().size() > 0){
                                                        // Only a non-empty list swaps the login box for the
                                                        // page grid.
                                                        setFacebookPageList(facebookPageModel.getData());
                                                    }
                                                } catch (Exception er) {
                                                    Log.d(TAG,"facebook chat credentials111TRY Catch onCompleted");
                                                    er.printStackTrace();
                                                }
                                            }
                                        });
                                Bundle parameters = new Bundle();
                                // The same field list as the other page requests: name, id and
                                // picture.
                                parameters.putString("fields", "name,id,picture");
                                request.setParameters(parameters);
                                request.executeAsync();
                            } else {
                                Log.d(TAG,"facebook chat credentials : LOGIN SUCCESS");
                                // The tracker is kept in a field so it stays reachable while
                                // waiting. The first profile it reports sends the page request
                                // and stops it.
                                profileTracker = new ProfileTracker() {
                                    @Override
                                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                        // A logout announces no profile: there are no pages to ask for.
                                        if (currentProfile == null) return;
                                        // Stopping before the request means this tracker sends at
                                        // most one request.
                                        stopTracking();
                                        // Logs a 50 by 50 picture address and the profile's first
                                        // name.
                                        Log.d(TAG,"facebook chat credentials : "+currentProfile.getProfilePictureUri(50,50));
                                        Log.d(TAG,"facebook chat credentials : "+currentProfile.getFirstName());
                                        GraphRequest request = GraphRequest.newGraphPathRequest(
                                                loginResult.getAccessToken(),
                                                "/me/accounts",
                                                new GraphRequest.Callback() {
                                                    @Override
                                                    public void onCompleted(GraphResponse response) {
                                                        // The raw response is printed before and after
                                                        // parsing as a trace.
                                                        System.out.println("facebook chat credentials : "+response.getRawResponse());
                                                        try {
                                                            System.out.println("facebook chat credentials : "+response.getRawResponse());
                                                            JSONObject jsonObjectFBPg = new JSONObject(response.getRawResponse());
                                                            System.out.println("facebook chat credentials : "+jsonObjectFBPg);

                                                            Gson gson = new Gson();
                                                            FacebookPageModel facebookPageModel = gson.fromJson(jsonObjectFBPg.toString(), FacebookPageModel.class);

                                                            // An empty or missing page list leaves the login box
                                                            // in place.
                                                            if (facebookPageModel != null && facebookPageModel.getData()!= null && facebookPageModel.getData().size() > 0){
                                                                setFacebookPageList(facebookPageModel.getData());
                                                            }
                                                        } catch (Exception er) {
                                                            Log.d(TAG,"facebook chat credentials : TRY Catch onCompleted");
                                                            er.printStackTrace();
                                                        }
                                                    }
                                                });
                                        Bundle parameters = new Bundle();
                                        parameters.putString("fields", "name,id,picture");
                                        request.setParameters(parameters);
                                        request.executeAsync();
                                    }
                                };
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and error only log; no reply is sent and the boxes stay as
                            // they are.
                            Log.d(TAG,"facebook chat credentials"+"cancelled");
                        }

                        @Override
                        public void onError(FacebookException e) {
                            Log.d(TAG,"facebook credentials : error");
                        }
                    });
        }

        /**
         * Copies the pages into a new list, shows them in a three-column grid, and swaps the login
         * box for the pages box.
         */
        private void setFacebookPageList(List<Datum> data) {
            {
                // A new list on each call, so an earlier page adapter keeps the list it was given.
                fbPageList = new ArrayList<>();
                fbPageList.clear();
                fbPageList.addAll(data);
                fbPagesRvAdapter = new FbPagesRvAdapter(mActivity, fbPageList);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
                rvFbPages.setHasFixedSize(true);
                rvFbPages.setAdapter(fbPagesRvAdapter);
                rvFbPages.setLayoutManager(mLayoutManager);
                rvFbPages.setItemAnimator(new DefaultItemAnimator());
                rvFbPages.setNestedScrollingEnabled(false);
                // Hiding the login box and showing the pages box moves the row from login to page
                // selection.
                fbLoginActionsBox.setVisibility(View.GONE);
                fbPagesActionsBox.setVisibility(View.VISIBLE);
            }
        }

        // Network Response Listener
        @Override
        public void onResponse(Object response, int responseCode) {
            // The response object is cast, without a check, to the list type that matches the
            // code, so the sender must pass the matching type for each code.
            switch (responseCode){
                case NetworkResponseConstants.GET_COUNTRY_RESPONSE:
                    // Both branches end the same way: countryList holds exactly the new entries.
                    if (countryList != null) {
                        countryList.clear();
                        List<CountryModel> modelList = (List<CountryModel>) response;
                        // Reverses the received list in place, so the caller's list is reversed
                        // too, and the spinner shows entries in the reverse of the server's order.
                        Collections.reverse(modelList);
                        countryList.addAll(modelList);
                    } else {
                        countryList = new ArrayList<>();
                        countryList.clear();
                        List<CountryModel> modelList = (List<CountryModel>) response;
                        Collections.reverse(modelList);
                        countryList.addAll(modelList);
                    }

                    // The spinner adapter is rebuilt over countryList each time a country response
                    // arrives.
                    mSpinnerArrayAdapter = new CustomSpinnerArrayAdapter(mActivity, R.layout.row_spinner_items, countryList);
                    countrySpinner.setAdapter(mSpinnerArrayAdapter);
                    // One second later, if there are more than 101 entries, the spinner moves to
                    // index 100. With 150 entries, that selects the 101st entry of the reversed
                    // list; with 101 or fewer, the selection is left alone.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (countryList.size() > 101) {
                                countrySpinner.setSelection(100);
                            }
                        }
                    }, 1000);

                    // Any selection shows the confirm row, including the first one the spinner
                    // reports after getting its adapter.
                    countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            confirmCountrySelection.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    break;
                // The same refill as for the countries, but without reversing; the list is shown
                // vertically.
                case NetworkResponseConstants.GET_APP_TYPE_RESPONSE:
                    if (selectAppTypeModelList != null) {
                        selectAppTypeModelList.clear();
                        List<SelectAppTypeModel> modelList = (List<SelectAppTypeModel>) response;
                        selectAppTypeModelList.addAll(modelList);
                    } else {
                        selectAppTypeModelList = new ArrayList<SelectAppTypeModel>();
                        selectAppTypeModelList.clear();
                        List<SelectAppTypeModel> modelList = (List<SelectAppTypeModel>) response;
                        selectAppTypeModelList.addAll(modelList);
                    }

                    // A new adapter for each response, over the list filled just above.
                    selectAppTypeRvAdapter = new SelectAppTypeRvAdapter(mActivity, selectAppTypeModelList);
                    RecyclerView.LayoutManager mLMAppType = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
                    rvSelectAppType.setHasFixedSize(true);
                    rvSelectAppType.setAdapter(selectAppTypeRvAdapter);
                    rvSelectAppType.setLayoutManager(mLMAppType);
                    rvSelectAppType.setItemAnimator(new DefaultItemAnimator());
                    rvSelectAppType.setNestedScrollingEnabled(false);
                    break;

                // The category list is refilled the same way and shown in a three-column grid.
                case NetworkResponseConstants.GET_APP_CATEGORY_RESPONSE:
                    if (modelArrayList != null) {
                        modelArrayList.clear();
                        List<AppCategoryModel> modelList = (List<AppCategoryModel>) response;
                        modelArrayList.addAll(modelList);
                    } else {
                        modelArrayList = new ArrayList<>();
                        modelArrayList.clear();
                        List<AppCategoryModel> modelList = (List<AppCategoryModel>) response;
                        modelArrayList.addAll(modelList);
                    }

                    appCategoryRvAdapter = new AppCategoryRvAdapter(mActivity, modelArrayList);
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
                    rvAppCategory.setHasFixedSize(true);
                    rvAppCategory.setAdapter(appCategoryRvAdapter);
                    rvAppCategory.setLayoutManager(mLayoutManager);
                    rvAppCategory.setItemAnimator(new DefaultItemAnimator());
                    rvAppCategory.setNestedScrollingEnabled(false);
                    break;
            }
        }

        // Network Failure Listener
        @Override
        public void onFailure(Object response, int responseCode) {

        }
    }

    /**
     * Holder for sent rows. It binds the name, text, picture and box, and its network callbacks
     * are empty.
     */
    public class MyViewHolderSent extends RecyclerView.ViewHolder implements NetworkCallInterface {

        @BindView(R.id.user_image)
        protected SimpleDraweeView userImage;

        @BindView(R.id.user_name)
        protected TextView userName;

        @BindView(R.id.user_message)
        protected TextView userMessage;

        @BindView(R.id.message_box)
        protected LinearLayout messageBox;

        public MyViewHolderSent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Overwrites the adapter-level view field, as the received holder does.
            mView = view;
        }
        // Network Response Listener
        @Override
        public void onResponse(Object response, int responseCode) {

        }

        // Network Failure Listener
        @Override
        public void onFailure(Object response, int responseCode) {

        }
    }

    /**
     * Returns the host name last set, or an empty string.
     */
    public String getHostName() {
        return mHostName;
    }

    public void setHostName(String mHostName) {
        this.mHostName = mHostName;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public List<String> getWebsiteSuggestionList() {
        return websiteSuggestionList;
    }

    /**
     * Refills the existing list object instead of replacing it, so the suggestion adapters made
     * during binding, which were passed this same object, get no new reference. Passing null
     * throws NullPointerException from addAll.
     */
    public void setWebsiteSuggestionList(List<String> list) {
        if (websiteSuggestionList == null) {
            websiteSuggestionList = new ArrayList<>();
            websiteSuggestionList.clear();
            websiteSuggestionList.addAll(list);
        } else {
            websiteSuggestionList.clear();
            websiteSuggestionList.addAll(list);
        }
    }

    public ArrayList<Item> getYtVideoDataList() {
        return ytVideoDataList;
    }

    /**
     * The same in-place refill for the video list shown by type 1017; a null argument throws from
     * addAll.
     */
    public void setYtVideoDataList(ArrayList<Item> list) {
        if (ytVideoDataList == null) {
            ytVideoDataList = new ArrayList<>();
            ytVideoDataList.clear();
            ytVideoDataList.addAll(list);
        } else {
            ytVideoDataList.clear();
            ytVideoDataList.addAll(list);
        }
    }
}
