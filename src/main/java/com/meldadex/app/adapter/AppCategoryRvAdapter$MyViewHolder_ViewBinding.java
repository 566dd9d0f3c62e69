/*
 * Binds the category row holder's two views, the name text and the root layout, and clears them
 * again on unbind. The constructor sets target and unbind may run once; a second call throws
 * IllegalStateException because target is then null.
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

public class AppCategoryRvAdapter$MyViewHolder_ViewBinding<T extends AppCategoryRvAdapter.MyViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Looks up each view the holder needs; a missing id or a view of another type throws while the
   * cell is created.
   */
  @UiThread
  public AppCategoryRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.appCategoryName = Utils.findRequiredViewAsType(source, R.id.app_category_name, "field 'appCategoryName'", TextView.class);
    target.appCategoryRoot = Utils.findRequiredViewAsType(source, R.id.app_category_root, "field 'appCategoryRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder no longer refers to the row's views.
    target.appCategoryName = null;
    target.appCategoryRoot = null;

    this.target = null;
  }
}
