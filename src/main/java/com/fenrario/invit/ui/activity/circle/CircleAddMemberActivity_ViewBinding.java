/*
 * Connects a CircleAddMemberActivity's layout views to its public fields and the `navBack` view to
 * `onBackPressed`, then detaches them in `unbind`. Every lookup is required, so a layout that
 * lacks any of these ids, or has the wrong view type for one, makes construction fail with the
 * quoted field description. Only one view gets a click listener, and it is kept in a field so
 * `unbind` can remove it. `unbind` nulls every bound field on the target, so the activity must not
 * touch them afterwards. A second call throws.
 */
package com.fenrario.invit.ui.activity.circle;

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

public class CircleAddMemberActivity_ViewBinding<T extends CircleAddMemberActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind`; the null check in `unbind` relies on this.
   */
  protected T target;

  /**
   * The `navBack` view, kept only so `unbind` can remove its click listener.
   */
  private View view2131296859;

  @UiThread
  public CircleAddMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // Only a click is bound for `navBack`; the activity has no field for it.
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
    // Stops a second `unbind` from running on bindings that are already cleared.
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

    // Removing the listener drops the anonymous class's reference to `target`, so the view no
    // longer holds the activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
