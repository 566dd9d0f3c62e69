/*
 * Binds the image, name and root views of a YouTube row to its holder, then releases them. The
 * constructor finds each id in the source view, and unbind nulls the three fields and drops the
 * target.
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

public class YoutubeChannelsListRvAdapter$MyViewHolder_ViewBinding<T extends YoutubeChannelsListRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YoutubeChannelsListRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there has another class.
    target.ytImage = Utils.findRequiredViewAsType(source, R.id.yt_image, "field 'ytImage'", SimpleDraweeView.class);
    target.ytName = Utils.findRequiredViewAsType(source, R.id.yt_name, "field 'ytName'", TextView.class);
    target.ytRoot = Utils.findRequiredViewAsType(source, R.id.yt_root, "field 'ytRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ytImage = null;
    target.ytName = null;
    target.ytRoot = null;

    this.target = null;
  }
}
