/*
 * Binds VerificationActivity's email field and two buttons from a root view and sends the button
 * clicks to onVerificationClick and onLogoutClick. The button views are kept in fields so that
 * unbind can detach their listeners. target is cleared last, so a second unbind throws
 * IllegalStateException.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;

public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {
  protected T target;

  private View view2131296370;

  private View view2131296345;

  @UiThread
  public VerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and its message
    // names the field given here.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerification, "method 'onVerificationClick'");
    view2131296370 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not send two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onLogoutClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etEmail = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
