/*
 * Construction writes twelve typed views from the given root into the activity's fields. It also
 * attaches click listeners to btnTryAgain and navBack, which have no fields. unbind nulls those
 * fields, then detaches both listeners, then drops target; it can run once only. Each lookup
 * throws if its id is missing or the view has another type, so the layout must contain every id
 * listed.
 */
package com.fenrario.invit.ui.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

/**
 * Binds the pending payment's views; btnTryAgain reloads and navBack goes back.
 */
public class PaymentPendingActivity_ViewBinding<T extends PaymentPendingActivity> implements Unbinder {
  /**
   * Null after unbind; a later unbind call uses this to detect the repeat.
   */
  protected T target;

  /**
   * The btnTryAgain view, kept only so unbind can remove its listener.
   */
  private View view2131296347;

  /**
   * The navBack view, kept only so unbind can remove its listener.
   */
  private View view2131296835;

  @UiThread
  public PaymentPendingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field lookups run before the click wiring, so a missing view throws before any listener is
    // attached.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'layoutError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", MyTextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvOrderKey = Utils.findRequiredViewAsType(source, R.id.tvOrderKey, "field 'tvOrderKey'", MyTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", MyTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", MyTextView.class);
    target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tvExpiredDate, "field 'tvExpiredDate'", MyTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", MyTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", MyTextView.class);
    // btnTryAgain is bound only for its click, which reruns loadData.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'loadData'");
    view2131296347 = view;
    // The debouncing listener drops a click that arrives before it re-enables, so a double tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    // navBack sends taps to onBackPressed, the same method as the system back key.
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    view2131296835 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.layoutProgress = null;
    target.layoutError = null;
    target.tvError = null;
    target.layoutContent = null;
    target.tvOrderKey = null;
    target.tvPaymentType = null;
    target.tvCode = null;
    target.tvExpiredDate = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvTotal = null;

    // Listeners are cleared before the references are dropped, so the views stop holding closures
    // over target.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;

    this.target = null;
  }
}
