/*
 * Connects RegisterActivity's three text fields and three click handlers to views found in a
 * source view. unbind nulls those fields, detaches the listeners, and clears the target so a
 * second call throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the views given click listeners (sign up, terms, login) so unbind can detach
   * them.
   */
  private View view2131296365;

  private View view2131296367;

  private View view2131296344;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", MyEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MyEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUpClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTermCondition, "method 'onTermClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermClick();
      }
    });
    // The login button gets only a listener, no field, and it calls onBackPressed.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onBackPressed'");
    view2131296344 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    this.target = null;
  }
}
