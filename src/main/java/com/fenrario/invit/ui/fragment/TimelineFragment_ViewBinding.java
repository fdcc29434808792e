/*
 * Wires a TimelineFragment to the views of its inflated layout. The constructor looks up six views
 * by id, stores them in the fragment's fields and attaches a tap handler to the try-again view,
 * and unbind undoes all of it. Each lookup throws if the id is missing from the source view, with
 * the quoted field or method named in the message. A layout without one of these ids therefore
 * fails when it is bound, not later.
 */
package com.fenrario.invit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class TimelineFragment_ViewBinding<T extends TimelineFragment> implements Unbinder {
  protected T target;

  private View tvTryAgainView;

  @UiThread
  public TimelineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = Utils.castView(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The two error layouts are stored as plain View with no cast, so any view type under these
    // ids is accepted.
    target.layoutErrorConnection = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutErrorConnection'");
    target.layoutErrorNotFound = Utils.findRequiredView(source, R.id.layout_error_not_found, "field 'layoutErrorNotFound'");
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    target.errorNotFoundTitle = Utils.findRequiredViewAsType(source, R.id.errorNotFoundTitle, "field 'errorNotFoundTitle'", MyTextView.class);
    // One click runs onTryAgain(). The debouncing listener collapses rapid repeat clicks into one.
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    // Kept only so unbind can detach the listener; the try-again view is not stored on the
    // fragment.
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe = null;
    target.recyclerView = null;
    target.layoutErrorConnection = null;
    target.layoutErrorNotFound = null;
    target.errorWarningTitle = null;
    target.errorNotFoundTitle = null;

    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;

    this.target = null;
  }
}
