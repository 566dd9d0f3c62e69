/*
 * Binds the sent-message holder's four views (picture, name, message text and box) from the row,
 * and clears them on unbind. Construction must come first; unbind may run once, and a second call
 * throws IllegalStateException since target is then null.
 */
package com.meldadex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatAdapter$MyViewHolderSent_ViewBinding<T extends ChatAdapter.MyViewHolderSent> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks and then clears it.
   */
  protected T target;

  /**
   * Looks up each view of a user message row; a missing id or a view of another type throws
   * while the row is created.
   */
  @UiThread
  public ChatAdapter$MyViewHolderSent_ViewBinding(T target, View source) {
    this.target = target;

    // userImage must be a SimpleDraweeView, the Fresco view type, not a plain ImageView, or the
    // cast check throws.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", TextView.class);
    target.messageBox = Utils.findRequiredViewAsType(source, R.id.message_box, "field 'messageBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is cleared before target, so a failed unbind cannot leave target null with views
    // still held.
    target.userImage = null;
    target.userName = null;
    target.userMessage = null;
    target.messageBox = null;

    this.target = null;
  }
}
