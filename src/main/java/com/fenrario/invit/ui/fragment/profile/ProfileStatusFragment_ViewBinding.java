/*
 * Connects a ProfileStatusFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it into the matching public field, and wires the
 * create-invitation and retry buttons to onCreateInvitationClick and loadFirst. unbind reverses
 * this: it nulls the fields, detaches both click listeners and drops the target, so the fragment
 * no longer holds the views.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileStatusFragment_ViewBinding<T extends ProfileStatusFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296339;

  private View view2131296366;

  @UiThread
  public ProfileStatusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type, so a layout mismatch fails during binding.
    view = Utils.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = Utils.castView(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutEmptyTimeline, "field 'layoutEmptyTimeline'");
    target.layoutEmptyTimeline = Utils.castView(view, R.id.layoutEmptyTimeline, "field 'layoutEmptyTimeline'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.stateSearchProgress, "field 'stateSearchProgress'");
    target.stateSearchProgress = Utils.castView(view, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.stateSearchError, "field 'stateSearchError'");
    target.stateSearchError = Utils.castView(view, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStateSearchError, "field 'tvStateSearchError'");
    target.tvStateSearchError = Utils.castView(view, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateInvitation, "method 'onCreateInvitationClick'");
    view2131296339 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap opens a single
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateInvitationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe = null;
    target.recyclerView = null;
    target.layoutEmptyTimeline = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
