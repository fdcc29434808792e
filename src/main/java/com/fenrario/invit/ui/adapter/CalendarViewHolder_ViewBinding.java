/*
 * Binds and clears a CalendarViewHolder's views. The constructor finds each view by ID in the
 * source view. unbind nulls all five fields and the target, and a second unbind throws.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class CalendarViewHolder_ViewBinding<T extends CalendarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CalendarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // These three fields are plain View, so they are looked up without a type check. In contrast,
    // layout must be a RelativeLayout and tvDate a MyTextView.
    target.layoutSelected = Utils.findRequiredView(source, R.id.layoutSelected, "field 'layoutSelected'");
    target.layoutCurrent = Utils.findRequiredView(source, R.id.layoutCurrent, "field 'layoutCurrent'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.hasInvitation = Utils.findRequiredView(source, R.id.hasInvitation, "field 'hasInvitation'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.layoutSelected = null;
    target.layoutCurrent = null;
    target.tvDate = null;
    target.hasInvitation = null;

    this.target = null;
  }
}
