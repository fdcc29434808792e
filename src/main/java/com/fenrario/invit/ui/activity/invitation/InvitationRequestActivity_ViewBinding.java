/*
 * Connects InvitationRequestActivity's fields and click handlers to views under a root view. The
 * constructor looks up navTitle, navAction and etValue by id, failing when a view is absent or of
 * another type, and attaches debouncing click listeners that call onCancelClick, onOkClick and
 * onBackPressed. Each clickable view is kept in a field so unbind can detach its listener; unbind
 * clears fields and listeners and may run only once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationRequestActivity_ViewBinding<T extends InvitationRequestActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view2131297130;

  private View view2131297176;

  private View view2131296859;

  @UiThread
  public InvitationRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.etValue, "field 'etValue'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    view2131297130 = view;
    // The debouncing listener ignores a tap that lands while a previous debounced click is still
    // pending, so a fast double tap on OK reaches onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onOkClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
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
    // A second unbind finds target already null and throws, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navAction = null;
    target.etValue = null;

    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
