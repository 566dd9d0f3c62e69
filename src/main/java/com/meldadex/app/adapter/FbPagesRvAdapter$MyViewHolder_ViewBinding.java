/*
 * Binds the three views of a Facebook page row to a holder and later releases them. The
 * constructor finds each id in the source view and sets the holder's field. After that, unbind
 * clears those fields and drops the target, so one binder can be unbound only once.
 */
package com.meldadex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FbPagesRvAdapter$MyViewHolder_ViewBinding<T extends FbPagesRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FbPagesRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class.
    target.fbPageImage = Utils.findRequiredViewAsType(source, R.id.fb_page_image, "field 'fbPageImage'", SimpleDraweeView.class);
    target.fbPageName = Utils.findRequiredViewAsType(source, R.id.fb_page_name, "field 'fbPageName'", TextView.class);
    target.fbPageRoot = Utils.findRequiredViewAsType(source, R.id.fb_page_root, "field 'fbPageRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fbPageImage = null;
    target.fbPageName = null;
    target.fbPageRoot = null;

    this.target = null;
  }
}
