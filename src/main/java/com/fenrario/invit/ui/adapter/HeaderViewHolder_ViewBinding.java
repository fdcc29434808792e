/*
 * Sets a HeaderViewHolder's layout field to the view with id layout under source, and unbind sets
 * it back to null. Unbinding twice throws IllegalStateException, because the target is dropped
 * after the first call.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;

/**
 * Binds the header holder's layout by id.
 */
public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Stored as a plain View, so no type check is made; the call throws when the id is absent.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;

    this.target = null;
  }
}
