/*
 * Copies the activity's annotated views into its fields and clears them again. The constructor
 * looks up each view by id in the given root and assigns it into the target's fields; unbind nulls
 * those fields and drops the target, so a second unbind throws.
 */
package com.meldadex.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view is not of the stated class.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_autodetecting, "field 'linearLayout'", LinearLayout.class);
    target.dialogPromptTextview = Utils.findRequiredViewAsType(source, R.id.txt_dialog_prompt, "field 'dialogPromptTextview'", TextView.class);
    target.resendotp = Utils.findRequiredViewAsType(source, R.id.resendotp, "field 'resendotp'", TextView.class);
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.ok_btn_id, "field 'mOkButton'", Button.class);
    target.mOtpText = Utils.findRequiredViewAsType(source, R.id.otp_text, "field 'mOtpText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.dialogPromptTextview = null;
    target.resendotp = null;
    target.mOkButton = null;
    target.mOtpText = null;

    this.target = null;
  }
}
