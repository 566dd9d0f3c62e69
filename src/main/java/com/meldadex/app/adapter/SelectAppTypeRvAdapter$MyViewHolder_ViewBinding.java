/*
 * Binds the app type row holder's name, price and root views, and clears them on unbind. unbind
 * may run once; a second call throws IllegalStateException because target is then null.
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

public class SelectAppTypeRvAdapter$MyViewHolder_ViewBinding<T extends SelectAppTypeRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor; a missing id or a view of
   * another type throws while the row is built.
   */
  @UiThread
  public SelectAppTypeRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.appTypeName = Utils.findRequiredViewAsType(source, R.id.app_type_name, "field 'appTypeName'", TextView.class);
    target.appTypeAmount = Utils.findRequiredViewAsType(source, R.id.app_type_amount, "field 'appTypeAmount'", TextView.class);
    target.appTypeRoot = Utils.findRequiredViewAsType(source, R.id.app_type_root, "field 'appTypeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appTypeName = null;
    target.appTypeAmount = null;
    target.appTypeRoot = null;

    this.target = null;
  }
}
