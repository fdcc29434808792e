/*
 * Fills and clears the four view fields of a DialogCustom. The constructor finds each view by id
 * in the source view and stores it on the target. unbind nulls the same fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.fenrario.invit.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class DialogCustom_ViewBinding<T extends DialogCustom> implements Unbinder {
  protected T target;

  @UiThread
  public DialogCustom_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // the layout or the view has another type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MyTextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", MyButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", MyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.btnNegative = null;
    target.divider = null;
    target.btnPositive = null;

    this.target = null;
  }
}
