/*
 * Looks up each view of the fragment's layout by id, stores it in the matching public field and
 * attaches click listeners that forward to onPrevClick, onNextClick and onTryAgainClick. The
 * required lookups throw if a view is missing or has another type. The clickable views are also
 * kept in their own fields so unbind can detach their listeners, clear every fragment field and
 * then refuse a second call.
 */
package com.fenrario.invit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
  protected T target;

  /**
   * Left chevron, kept only so unbind can remove its click listener.
   */
  private View view2131297134;

  private View view2131297135;

  private View view2131296366;

  @UiThread
  public CalendarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvChevronLeft, "field 'tvChevronLeft' and method 'onPrevClick'");
    target.tvChevronLeft = Utils.castView(view, R.id.tvChevronLeft, "field 'tvChevronLeft'", MyTextView.class);
    view2131297134 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not load two months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChevronRight, "field 'tvChevronRight' and method 'onNextClick'");
    target.tvChevronRight = Utils.castView(view, R.id.tvChevronRight, "field 'tvChevronRight'", MyTextView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.layoutContentCalendar = Utils.findRequiredViewAsType(source, R.id.layoutContentCalendar, "field 'layoutContentCalendar'", RelativeLayout.class);
    target.layoutContentCalendarDay = Utils.findRequiredViewAsType(source, R.id.layoutContentCalendarDay, "field 'layoutContentCalendarDay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewInvitation = Utils.findRequiredViewAsType(source, R.id.recyclerViewInvitation, "field 'recyclerViewInvitation'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // The retry button has no fragment field; it is looked up only to attach onTryAgainClick.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'onTryAgainClick'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvChevronLeft = null;
    target.tvChevronRight = null;
    target.layoutContentCalendar = null;
    target.layoutContentCalendarDay = null;
    target.recyclerView = null;
    target.recyclerViewInvitation = null;
    target.progressBar = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the fragment through them.
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
