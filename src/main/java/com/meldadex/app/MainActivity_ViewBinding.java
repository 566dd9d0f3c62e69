/*
 * Connects MainActivity's view fields to the inflated layout for the Butter Knife Unbinder
 * contract. The constructor looks up seventeen views by ID in the source view, and each must exist
 * with the given type. The description string in each call names the field in the error raised
 * when a view is missing or has the wrong type. unbind sets every one of those fields back to null
 * and then drops the target, so it can run only once.
 */
package com.meldadex.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Kept until unbind, which sets it to null; its being null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment needs the view with that ID to be present and of the listed class, or the
    // lookup fails; it never leaves the field null.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'messageInput'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", TextView.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.messageInputContainer = Utils.findRequiredViewAsType(source, R.id.message_input_container, "field 'messageInputContainer'", RelativeLayout.class);
    target.userWebsiteIcon = Utils.findRequiredViewAsType(source, R.id.user_website_icon, "field 'userWebsiteIcon'", SimpleDraweeView.class);
    target.userAppIcon = Utils.findRequiredViewAsType(source, R.id.user_app_icon, "field 'userAppIcon'", SimpleDraweeView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    target.appIconBox = Utils.findRequiredViewAsType(source, R.id.app_icon_box, "field 'appIconBox'", LinearLayout.class);
    target.webIconBox = Utils.findRequiredViewAsType(source, R.id.web_icon_box, "field 'webIconBox'", LinearLayout.class);
    target.helpIconBox = Utils.findRequiredViewAsType(source, R.id.help_icon_box, "field 'helpIconBox'", LinearLayout.class);
    target.userOnlineStatus = Utils.findRequiredViewAsType(source, R.id.user_online_status, "field 'userOnlineStatus'", LinearLayout.class);
    target.onlineConnectedWith = Utils.findRequiredViewAsType(source, R.id.online_connected_with, "field 'onlineConnectedWith'", TextView.class);
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleHeader'", RelativeLayout.class);
    target.userAppIconText = Utils.findRequiredViewAsType(source, R.id.user_app_icon_text, "field 'userAppIconText'", TextView.class);
    target.userWebsiteIconText = Utils.findRequiredViewAsType(source, R.id.user_website_icon_text, "field 'userWebsiteIconText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvChat = null;
    target.messageInput = null;
    target.sendButton = null;
    target.screenTitle = null;
    target.messageInputContainer = null;
    target.userWebsiteIcon = null;
    target.userAppIcon = null;
    target.progressBar = null;
    target.emptyData = null;
    target.appIconBox = null;
    target.webIconBox = null;
    target.helpIconBox = null;
    target.userOnlineStatus = null;
    target.onlineConnectedWith = null;
    target.titleHeader = null;
    target.userAppIconText = null;
    target.userWebsiteIconText = null;

    // Cleared last, after the fields, so the binding no longer holds the activity.
    this.target = null;
  }
}
