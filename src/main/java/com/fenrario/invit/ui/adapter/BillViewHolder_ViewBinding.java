/*
 * Wires a BillViewHolder's fields to its views by ID and clears them again. The constructor finds
 * tvType and tvBillValue in the source view and requires each to exist as a MyTextView. unbind
 * sets both fields and the stored target to null.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class BillViewHolder_ViewBinding<T extends BillViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", MyTextView.class);
    target.tvBillValue = Utils.findRequiredViewAsType(source, R.id.tvBillValue, "field 'tvBillValue'", MyTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvBillValue = null;

    this.target = null;
  }
}
