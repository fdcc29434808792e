/*
 * Connects the pending-payment screen's back button to its back handler. The constructor finds the
 * required btnBack view in source and attaches a debounced click listener. unbind detaches that
 * listener and drops the screen reference.
 */
package com.fenrario.invit.ui.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;

public class PaymentPendingUnProcessActivity_ViewBinding<T extends PaymentPendingUnProcessActivity> implements Unbinder {
  protected T target;

  private View view2131296333;

  @UiThread
  public PaymentPendingUnProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    view2131296333 = view;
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
    // target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
