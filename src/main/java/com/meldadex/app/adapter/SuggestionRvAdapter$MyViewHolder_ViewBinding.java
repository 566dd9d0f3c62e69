/*
 * Binds a suggestion row holder's text and root views, and clears them on unbind. unbind may run
 * once; a second call throws IllegalStateException since target is then null.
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

public class SuggestionRvAdapter$MyViewHolder_ViewBinding<T extends SuggestionRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of another type throws while the suggestion row is built.
   */
  @UiThread
  public SuggestionRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.suggestionText = Utils.findRequiredViewAsType(source, R.id.suggestion_text, "field 'suggestionText'", TextView.class);
    target.suggestionRoot = Utils.findRequiredViewAsType(source, R.id.suggestion_root, "field 'suggestionRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggestionText = null;
    target.suggestionRoot = null;

    this.target = null;
  }
}
