/*
 * Binds PicInvitationListActivity's view fields to views found by id under a source view, and
 * sends clicks on two of them to the activity's loadFirst and onBackPressed. The constructor fills
 * every field and keeps the two clicked views so that unbind can later remove their listeners.
 * unbind sets every field back to null and can only run once.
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
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

/**
 * The binding holds its target only from construction until unbind; unbind clears target at its
 * end.
 */
public class PicInvitationListActivity_ViewBinding<T extends PicInvitationListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener that calls loadFirst.
   */
  private View view2131296366;

  /**
   * Kept only so that unbind can detach the click listener that calls onBackPressed.
   */
  private View view2131296859;

  @UiThread
  public PicInvitationListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MyEditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // No target field holds this view, since it is only clicked, so the untyped findRequiredView
    // is enough.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view;
    // The debouncing listener collapses rapid repeated taps, so one quick burst runs loadFirst
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so a second call fails here instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navTitle = null;
    target.layoutSearch = null;
    target.etSearch = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // The anonymous listeners capture target, so they are removed here so that these views no
    // longer reach the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
