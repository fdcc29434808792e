/*
 * Binds PaymentMethodActivity's three view fields and its retry click by looking views up by id in
 * a source view, and undoes that in unbind. A required view that is missing makes the constructor
 * fail. unbind nulls the fields, detaches the click listener and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.fenrario.invit.ui.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentMethodActivity_ViewBinding<T extends PaymentMethodActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View tvTryAgainView;

  @UiThread
  public PaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutError = Utils.findRequiredView(source, R.id.layoutError, "field 'layoutError'");
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgainClick'");
    tvTryAgainView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so fast taps on retry do
    // not post the same body several times at once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.layoutError = null;
    target.errorWarningTitle = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity through it.
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;

    this.target = null;
  }
}
