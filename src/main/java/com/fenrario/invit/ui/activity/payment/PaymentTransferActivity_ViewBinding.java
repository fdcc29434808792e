/*
 * Binds PaymentTransferActivity's views and click handlers for ButterKnife. The constructor looks
 * up each required view in source, casts it to its field's type and assigns it to the activity. It
 * also attaches debounced listeners to the evidence image, the nav action and the nav back views.
 * unbind reverses all of this, and a second call throws.
 */
package com.fenrario.invit.ui.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentTransferActivity_ViewBinding<T extends PaymentTransferActivity> implements Unbinder {
  protected T target;

  private View view2131296704;

  private View view2131296857;

  private View view2131296859;

  @UiThread
  public PaymentTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyEditText.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", MyEditText.class);
    target.tvRekeningNumber = Utils.findRequiredViewAsType(source, R.id.tvRekeningNumber, "field 'tvRekeningNumber'", MyEditText.class);
    // ivEvidence is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.ivEvidence, "field 'ivEvidence' and method 'onImageClick'");
    target.ivEvidence = Utils.castView(view, R.id.ivEvidence, "field 'ivEvidence'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    // navAction and navBack are click targets only, with no matching fields. Their views are kept
    // just so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.navAction, "method 'onActionClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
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
    // target is nulled at the end of unbind, so this check makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navImage = null;
    target.navActionText = null;
    target.navTitle = null;
    target.tvName = null;
    target.tvSenderName = null;
    target.tvRekeningNumber = null;
    target.ivEvidence = null;

    // Clearing the listeners stops the views from holding the activity through these anonymous
    // listener classes.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
