/*
 * Connects the views of one bot message row to the fields of a ChatAdapter.MyViewHolderReceived.
 * The constructor looks up each id in the inflated row and stores the view in the holder, and
 * unbind clears the same fields and drops the holder. Besides the avatar, name, message text and
 * loading dots, the row holds one container per kind of reply the bot can offer, each with its own
 * choices or list. Every lookup is required, so the row layout must contain all of them. The
 * holder's fields may be read only between construction and unbind.
 */
package com.meldadex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.app.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.widget.LoginButton;

/**
 * T is the holder type or a subclass of it, so one binding also fills the fields a subclass
 * inherits.
 */
public class ChatAdapter$MyViewHolderReceived_ViewBinding<T extends ChatAdapter.MyViewHolderReceived> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null and checks that state.
   */
  protected T target;

  /**
   * Looks up each view of a bot message row, its action boxes included; a missing id or a view
   * of another type throws while the row is created.
   */
  @UiThread
  public ChatAdapter$MyViewHolderReceived_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only labels the field in Butter Knife's error message; the id and the class
    // are what the lookup uses. No lookup here is optional, so a layout change that drops any of
    // these ids breaks every row built from it.
    target.botImage = Utils.findRequiredViewAsType(source, R.id.bot_image, "field 'botImage'", SimpleDraweeView.class);
    target.botName = Utils.findRequiredViewAsType(source, R.id.bot_name, "field 'botName'", TextView.class);
    target.botMessage = Utils.findRequiredViewAsType(source, R.id.bot_message, "field 'botMessage'", TextView.class);
    // message_box is also the id the sent row's binding stores as its messageBox, so both row
    // layouts name their bubble container with the same id.
    target.messageBox = Utils.findRequiredViewAsType(source, R.id.message_box, "field 'messageBox'", LinearLayout.class);
    // The dots are a LoadingDots widget from a separate library, not a plain TextView like the
    // message text above.
    target.botDots = Utils.findRequiredViewAsType(source, R.id.bot_dots, "field 'botDots'", LoadingDots.class);
    // From here on, each block is a LinearLayout container followed by the TextViews, Spinner or
    // RecyclerView inside it. The container and its children are bound as separate fields, so code
    // can reach the container and each child directly.
    target.extraEventBox = Utils.findRequiredViewAsType(source, R.id.extra_event_box, "field 'extraEventBox'", LinearLayout.class);
    target.confirmCountrySelection = Utils.findRequiredViewAsType(source, R.id.confirm_country_selection, "field 'confirmCountrySelection'", LinearLayout.class);
    target.countryConfirmButton = Utils.findRequiredViewAsType(source, R.id.country_confirm_button, "field 'countryConfirmButton'", TextView.class);
    target.countryChangeButton = Utils.findRequiredViewAsType(source, R.id.country_change_button, "field 'countryChangeButton'", TextView.class);
    target.countryBox = Utils.findRequiredViewAsType(source, R.id.country_box, "field 'countryBox'", LinearLayout.class);
    // Typed as Spinner, so the layout may hold a Spinner or any subclass of it and still pass the
    // type check.
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.countryHostNameSuggestion = Utils.findRequiredViewAsType(source, R.id.country_hostname_suggestion, "field 'countryHostNameSuggestion'", LinearLayout.class);
    // This is the first of five RecyclerViews in the row. Each is its own list inside the message
    // and shows nothing until code sets an adapter and a layout manager on it.
    target.rvSuggestion = Utils.findRequiredViewAsType(source, R.id.rv_suggestion, "field 'rvSuggestion'", RecyclerView.class);
    target.categoryConfirmationBox = Utils.findRequiredViewAsType(source, R.id.category_confirmation_box, "field 'categoryConfirmationBox'", LinearLayout.class);
    target.categoryConfirmationYes = Utils.findRequiredViewAsType(source, R.id.category_confirmation_yes, "field 'categoryConfirmationYes'", TextView.class);
    target.categoryConfirmationChooseAnother = Utils.findRequiredViewAsType(source, R.id.category_confirmation_choose_another, "field 'categoryConfirmationChooseAnother'", TextView.class);
    target.paymentActionBox = Utils.findRequiredViewAsType(source, R.id.payment_action_box, "field 'paymentActionBox'", LinearLayout.class);
    target.paymentActionProceedWithPayment = Utils.findRequiredViewAsType(source, R.id.payment_action_proceed_with_payment, "field 'paymentActionProceedWithPayment'", TextView.class);
    target.paymentActionPromoCode = Utils.findRequiredViewAsType(source, R.id.payment_action_promo_code, "field 'paymentActionPromoCode'", TextView.class);
    target.paymentActionNotRightNow = Utils.findRequiredViewAsType(source, R.id.payment_action_not_right_now, "field 'paymentActionNotRightNow'", TextView.class);
    target.liveAppBox = Utils.findRequiredViewAsType(source, R.id.live_app_box, "field 'liveAppBox'", LinearLayout.class);
    target.liveAppSeeIt = Utils.findRequiredViewAsType(source, R.id.live_app_see_it, "field 'liveAppSeeIt'", TextView.class);
    target.liveAppShareWithFriends = Utils.findRequiredViewAsType(source, R.id.live_app_share_with_friends, "field 'liveAppShareWithFriends'", TextView.class);
    target.appScreenShotBox = Utils.findRequiredViewAsType(source, R.id.app_screen_shot_box, "field 'appScreenShotBox'", LinearLayout.class);
    // This is the only screenshot view bound. It is typed as ImageView, so the layout may hold an
    // ImageView or any subclass of it.
    target.appScreenShot1 = Utils.findRequiredViewAsType(source, R.id.app_screen_shot_1, "field 'appScreenShot1'", ImageView.class);
    target.wantWebsiteActionsBox = Utils.findRequiredViewAsType(source, R.id.want_website_actions_box, "field 'wantWebsiteActionsBox'", LinearLayout.class);
    target.wantWebsiteYes = Utils.findRequiredViewAsType(source, R.id.want_website_yes, "field 'wantWebsiteYes'", TextView.class);
    target.wantWebsiteNo = Utils.findRequiredViewAsType(source, R.id.want_website_no, "field 'wantWebsiteNo'", TextView.class);
    target.wantWebsiteActionsNoBox = Utils.findRequiredViewAsType(source, R.id.want_website_actions_no_box, "field 'wantWebsiteActionsNoBox'", LinearLayout.class);
    target.wantWebsiteNoProceed = Utils.findRequiredViewAsType(source, R.id.want_website_no_proceed, "field 'wantWebsiteNoProceed'", TextView.class);
    target.wantWebsiteNoNope = Utils.findRequiredViewAsType(source, R.id.want_website_no_nope, "field 'wantWebsiteNoNope'", TextView.class);
    target.selectAppTypeActionsBox = Utils.findRequiredViewAsType(source, R.id.select_app_type_actions_box, "field 'selectAppTypeActionsBox'", LinearLayout.class);
    target.rvSelectAppType = Utils.findRequiredViewAsType(source, R.id.rv_select_app_type, "field 'rvSelectAppType'", RecyclerView.class);
    target.mobileNoConfirmActionBox = Utils.findRequiredViewAsType(source, R.id.mobile_no_confirm_actions_box, "field 'mobileNoConfirmActionBox'", LinearLayout.class);
    target.mobileNoConfirmYes = Utils.findRequiredViewAsType(source, R.id.mobile_no_confirm_yes, "field 'mobileNoConfirmYes'", TextView.class);
    target.mobileNoConfirmNotNow = Utils.findRequiredViewAsType(source, R.id.mobile_no_confirm_not_now, "field 'mobileNoConfirmNotNow'", TextView.class);
    target.fbLoginActionsBox = Utils.findRequiredViewAsType(source, R.id.fb_login_actions_box, "field 'fbLoginActionsBox'", LinearLayout.class);
    // Despite its name, fbLoginButton is bound as a SimpleDraweeView, an image view. The Facebook
    // SDK's own LoginButton is bound separately on the next line, and both ids must be in the
    // layout.
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", SimpleDraweeView.class);
    // IntentDrivenApplication.onCreate initializes the Facebook SDK before any activity starts, so
    // the SDK is ready when a row holding this LoginButton is inflated.
    target.facebookLoginButtonOriginal = Utils.findRequiredViewAsType(source, R.id.facebook_login_button_original, "field 'facebookLoginButtonOriginal'", LoginButton.class);
    target.fbPagesActionsBox = Utils.findRequiredViewAsType(source, R.id.fb_pages_actions_box, "field 'fbPagesActionsBox'", LinearLayout.class);
    target.rvFbPages = Utils.findRequiredViewAsType(source, R.id.rv_fb_pages, "field 'rvFbPages'", RecyclerView.class);
    // The web icon box has five choices, more than any other box in the row.
    target.webIconClickActionsBox = Utils.findRequiredViewAsType(source, R.id.web_icon_click_actions_box, "field 'webIconClickActionsBox'", LinearLayout.class);
    target.webIconClickView = Utils.findRequiredViewAsType(source, R.id.web_icon_click_view, "field 'webIconClickView'", TextView.class);
    target.webIconClickShare = Utils.findRequiredViewAsType(source, R.id.web_icon_click_share, "field 'webIconClickShare'", TextView.class);
    target.webIconClickAddUpdate = Utils.findRequiredViewAsType(source, R.id.web_icon_click_add_update, "field 'webIconClickAddUpdate'", TextView.class);
    target.webIconClickAddData = Utils.findRequiredViewAsType(source, R.id.web_icon_click_add_data, "field 'webIconClickAddData'", TextView.class);
    target.webIconClickContinue = Utils.findRequiredViewAsType(source, R.id.web_icon_click_continue, "field 'webIconClickContinue'", TextView.class);
    // The channel step uses two boxes: a yes/not-now pair here, then a box holding rvYtVideos.
    target.ytChannelConfirmActionsBox = Utils.findRequiredViewAsType(source, R.id.yt_channel_confirm_actions_box, "field 'ytChannelConfirmActionsBox'", LinearLayout.class);
    target.ytChannelConfirmYes = Utils.findRequiredViewAsType(source, R.id.yt_channel_confirm_yes, "field 'ytChannelConfirmYes'", TextView.class);
    target.ytChannelConfirmNotNow = Utils.findRequiredViewAsType(source, R.id.yt_channel_confirm_not_now, "field 'ytChannelConfirmNotNow'", TextView.class);
    target.ytChannelVideosListActionsBox = Utils.findRequiredViewAsType(source, R.id.yt_channel_videos_list_actions_box, "field 'ytChannelVideosListActionsBox'", LinearLayout.class);
    target.rvYtVideos = Utils.findRequiredViewAsType(source, R.id.rv_yt_videos, "field 'rvYtVideos'", RecyclerView.class);
    target.webAppAddingUpdatesActionsBox = Utils.findRequiredViewAsType(source, R.id.web_app_adding_updates_actions_box, "field 'webAppAddingUpdatesActionsBox'", LinearLayout.class);
    target.webAppAddingUpdatesConfirm = Utils.findRequiredViewAsType(source, R.id.web_app_adding_updates_confirm, "field 'webAppAddingUpdatesConfirm'", TextView.class);
    target.webAppAddingUpdatesChange = Utils.findRequiredViewAsType(source, R.id.web_app_adding_updates_change, "field 'webAppAddingUpdatesChange'", TextView.class);
    target.webAppSuccessAddingUpdatesActionsBox = Utils.findRequiredViewAsType(source, R.id.web_app_success_adding_updates_actions_box, "field 'webAppSuccessAddingUpdatesActionsBox'", LinearLayout.class);
    target.webAppSuccessAddingUpdatesView = Utils.findRequiredViewAsType(source, R.id.web_app_success_adding_updates_view, "field 'webAppSuccessAddingUpdatesView'", TextView.class);
    target.webAppSuccessAddingUpdatesAddMore = Utils.findRequiredViewAsType(source, R.id.web_app_success_adding_updates_add_more, "field 'webAppSuccessAddingUpdatesAddMore'", TextView.class);
    target.webAppSuccessAddingUpdatesThanksIAmDone = Utils.findRequiredViewAsType(source, R.id.web_app_success_adding_updates_thanks_iam_done, "field 'webAppSuccessAddingUpdatesThanksIAmDone'", TextView.class);
    target.webAppAddingDataActionsBox = Utils.findRequiredViewAsType(source, R.id.web_app_adding_data_actions_box, "field 'webAppAddingDataActionsBox'", LinearLayout.class);
    target.webAppAddingDataShortDescConfirm = Utils.findRequiredViewAsType(source, R.id.web_app_adding_data_short_desc_confirm, "field 'webAppAddingDataShortDescConfirm'", TextView.class);
    target.webAppAddingDataShortDescChange = Utils.findRequiredViewAsType(source, R.id.web_app_adding_data_short_desc_change, "field 'webAppAddingDataShortDescChange'", TextView.class);
    target.mobileNoInputConfirmActionsBox = Utils.findRequiredViewAsType(source, R.id.mobile_no_input_confirm_actions_box, "field 'mobileNoInputConfirmActionsBox'", LinearLayout.class);
    target.mobileNoInputConfirmYes = Utils.findRequiredViewAsType(source, R.id.mobile_no_input_confirm_yes, "field 'mobileNoInputConfirmYes'", TextView.class);
    target.mobileNoInputConfirmChange = Utils.findRequiredViewAsType(source, R.id.mobile_no_input_confirm_change, "field 'mobileNoInputConfirmChange'", TextView.class);
    target.finalMsgActionsBox = Utils.findRequiredViewAsType(source, R.id.final_msg_actions_box, "field 'finalMsgActionsBox'", LinearLayout.class);
    target.finalMsgWebsite = Utils.findRequiredViewAsType(source, R.id.final_msg_website, "field 'finalMsgWebsite'", TextView.class);
    target.finalMsgMobileApp = Utils.findRequiredViewAsType(source, R.id.final_msg_mobile_app, "field 'finalMsgMobileApp'", TextView.class);
    target.finalMsgOtherHelp = Utils.findRequiredViewAsType(source, R.id.final_msg_other_help, "field 'finalMsgOtherHelp'", TextView.class);
    target.wantAnAppConfirmationActionsBox = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirmation_actions_box, "field 'wantAnAppConfirmationActionsBox'", LinearLayout.class);
    target.wantAnAppConfirmationYes = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirmation_yes, "field 'wantAnAppConfirmationYes'", TextView.class);
    target.wantAnAppConfirmationNo = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirmation_no, "field 'wantAnAppConfirmationNo'", TextView.class);
    target.wantAnAppConfirmAgainActionsBox = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirm_again_actions_box, "field 'wantAnAppConfirmAgainActionsBox'", LinearLayout.class);
    target.wantAnAppConfirmAgainYes = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirm_again_yes, "field 'wantAnAppConfirmAgainYes'", TextView.class);
    target.wantAnAppConfirmAgainNo = Utils.findRequiredViewAsType(source, R.id.want_an_app_confirm_again_no, "field 'wantAnAppConfirmAgainNo'", TextView.class);
    // This box and finalMsgActionsBox offer the same three choices (website, mobile app and other
    // help) under different ids, so each set is bound and handled on its own.
    target.userBackAgainActionsBox = Utils.findRequiredViewAsType(source, R.id.user_back_again_actions_box, "field 'userBackAgainActionsBox'", LinearLayout.class);
    target.userBackAgainWebsite = Utils.findRequiredViewAsType(source, R.id.user_back_again_website, "field 'userBackAgainWebsite'", TextView.class);
    target.userBackAgainMobileApp = Utils.findRequiredViewAsType(source, R.id.user_back_again_mobile_app, "field 'userBackAgainMobileApp'", TextView.class);
    target.userBackAgainOtherHelp = Utils.findRequiredViewAsType(source, R.id.user_back_again_other_help, "field 'userBackAgainOtherHelp'", TextView.class);
    target.invalidPromoCodeActionsBox = Utils.findRequiredViewAsType(source, R.id.invalid_promo_code_actions_box, "field 'invalidPromoCodeActionsBox'", LinearLayout.class);
    target.invalidPromoCodeTryAgain = Utils.findRequiredViewAsType(source, R.id.invalid_promo_code_try_again, "field 'invalidPromoCodeTryAgain'", TextView.class);
    target.invalidPromoCodeSkipThis = Utils.findRequiredViewAsType(source, R.id.invalid_promo_code_skip_this, "field 'invalidPromoCodeSkipThis'", TextView.class);
    // Unlike the other four lists, rvAppCategory has no container field bound around it, so code
    // reaches this RecyclerView directly.
    target.rvAppCategory = Utils.findRequiredViewAsType(source, R.id.rv_app_category, "field 'rvAppCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; afterwards the holder's view fields stay null.
    T target = this.target;
    // The check reads the local copy before any field is touched, so a repeated call fails without
    // changing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, in the same order. A view added to the constructor
    // needs a matching line here, or the holder keeps a reference to it after unbind.
    target.botImage = null;
    target.botName = null;
    target.botMessage = null;
    target.messageBox = null;
    target.botDots = null;
    target.extraEventBox = null;
    target.confirmCountrySelection = null;
    target.countryConfirmButton = null;
    target.countryChangeButton = null;
    target.countryBox = null;
    target.countrySpinner = null;
    target.countryHostNameSuggestion = null;
    target.rvSuggestion = null;
    target.categoryConfirmationBox = null;
    target.categoryConfirmationYes = null;
    target.categoryConfirmationChooseAnother = null;
    target.paymentActionBox = null;
    target.paymentActionProceedWithPayment = null;
    target.paymentActionPromoCode = null;
    target.paymentActionNotRightNow = null;
    target.liveAppBox = null;
    target.liveAppSeeIt = null;
    target.liveAppShareWithFriends = null;
    target.appScreenShotBox = null;
    target.appScreenShot1 = null;
    target.wantWebsiteActionsBox = null;
    target.wantWebsiteYes = null;
    target.wantWebsiteNo = null;
    target.wantWebsiteActionsNoBox = null;
    target.wantWebsiteNoProceed = null;
    target.wantWebsiteNoNope = null;
    target.selectAppTypeActionsBox = null;
    target.rvSelectAppType = null;
    target.mobileNoConfirmActionBox = null;
    target.mobileNoConfirmYes = null;
    target.mobileNoConfirmNotNow = null;
    target.fbLoginActionsBox = null;
    target.fbLoginButton = null;
    target.facebookLoginButtonOriginal = null;
    target.fbPagesActionsBox = null;
    target.rvFbPages = null;
    target.webIconClickActionsBox = null;
    target.webIconClickView = null;
    target.webIconClickShare = null;
    target.webIconClickAddUpdate = null;
    target.webIconClickAddData = null;
    target.webIconClickContinue = null;
    target.ytChannelConfirmActionsBox = null;
    target.ytChannelConfirmYes = null;
    target.ytChannelConfirmNotNow = null;
    target.ytChannelVideosListActionsBox = null;
    target.rvYtVideos = null;
    target.webAppAddingUpdatesActionsBox = null;
    target.webAppAddingUpdatesConfirm = null;
    target.webAppAddingUpdatesChange = null;
    target.webAppSuccessAddingUpdatesActionsBox = null;
    target.webAppSuccessAddingUpdatesView = null;
    target.webAppSuccessAddingUpdatesAddMore = null;
    target.webAppSuccessAddingUpdatesThanksIAmDone = null;
    target.webAppAddingDataActionsBox = null;
    target.webAppAddingDataShortDescConfirm = null;
    target.webAppAddingDataShortDescChange = null;
    target.mobileNoInputConfirmActionsBox = null;
    target.mobileNoInputConfirmYes = null;
    target.mobileNoInputConfirmChange = null;
    target.finalMsgActionsBox = null;
    target.finalMsgWebsite = null;
    target.finalMsgMobileApp = null;
    target.finalMsgOtherHelp = null;
    target.wantAnAppConfirmationActionsBox = null;
    target.wantAnAppConfirmationYes = null;
    target.wantAnAppConfirmationNo = null;
    target.wantAnAppConfirmAgainActionsBox = null;
    target.wantAnAppConfirmAgainYes = null;
    target.wantAnAppConfirmAgainNo = null;
    target.userBackAgainActionsBox = null;
    target.userBackAgainWebsite = null;
    target.userBackAgainMobileApp = null;
    target.userBackAgainOtherHelp = null;
    target.invalidPromoCodeActionsBox = null;
    target.invalidPromoCodeTryAgain = null;
    target.invalidPromoCodeSkipThis = null;
    target.rvAppCategory = null;

    // Dropping the holder last is what makes the null check above fail on a repeated call. The
    // binding keeps no other reference to the holder.
    this.target = null;
  }
}
