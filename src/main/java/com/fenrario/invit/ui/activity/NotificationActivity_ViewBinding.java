/*
 * Connects NotificationActivity's view fields to the views of a layout and wires the navBack view
 * to onBackPressed. The constructor looks up each id under source and assigns the view to the
 * matching field on target, failing when a view is missing or of another type. unbind later nulls
 * those fields, removes the click listener and drops target, so the activity no longer holds the
 * views through this object.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewNavBack;

  @UiThread
  public NotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.tvStateSearchProgressTop = Utils.findRequiredViewAsType(source, R.id.tvStateSearchProgressTop, "field 'tvStateSearchProgressTop'", MyTextView.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    viewNavBack = view;
    // The debouncing listener ignores clicks that follow each other too closely, so a quick double
    // tap on navBack calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of writing to
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navAction = null;
    target.navTitle = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.tvStateSearchProgressTop = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;

    this.target = null;
  }
}
