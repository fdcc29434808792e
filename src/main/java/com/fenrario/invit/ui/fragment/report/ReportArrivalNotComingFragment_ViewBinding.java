/*
 * Looks up the fragment's search, list and state-panel views in an inflated layout and stores them
 * in the target's fields. It also makes the retry button call the target's loadFirst. The
 * constructor does the binding; unbind later clears every field and the click listener, and can
 * run only once per binding.
 */
package com.fenrario.invit.ui.fragment.report;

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

public class ReportArrivalNotComingFragment_ViewBinding<T extends ReportArrivalNotComingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the target has no field for this button.
   */
  private View btnStateSearchProgressTop;

  @UiThread
  public ReportArrivalNotComingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so the layout must contain every one of these ids with these types.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MyEditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    View view;
    // The description string appears only in the exception thrown when the view is missing, naming
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    btnStateSearchProgressTop = view;
    // The debouncing listener drops a tap that comes while an earlier tap is still being handled,
    // so one quick double tap does not start two first-page loads.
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
    // A second unbind finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSearch = null;
    target.etSearch = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // Clearing the listener drops the anonymous class's reference to the target, so the button no
    // longer keeps the fragment reachable.
    btnStateSearchProgressTop.setOnClickListener(null);
    btnStateSearchProgressTop = null;

    // Nulling target last is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
