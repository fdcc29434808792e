/*
 * Connects InvitationRequestConfirmActivity's nine view fields and four click handlers to views
 * under a root view. The constructor looks each view up by id, requiring the type for fields
 * declared as RelativeLayout or MyTextView and accepting any View for the three declared as View.
 * The retry, accept, reject and back views get debouncing listeners calling loadData,
 * onAcceptClick, onRejectClick and onBackPressed. unbind nulls every field, detaches the four
 * listeners and then drops the target, so it can run only once.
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
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationRequestConfirmActivity_ViewBinding<T extends InvitationRequestConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View view2131297214;

  private View view2131297124;

  private View view2131297189;

  private View view2131296859;

  @UiThread
  public InvitationRequestConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MyTextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
    // Looked up without a type check because the activity declares this field as plain View.
    target.layoutError = Utils.findRequiredView(source, R.id.layoutError, "field 'layoutError'");
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgress, "field 'layoutProgress'");
    target.layoutHasAction = Utils.findRequiredView(source, R.id.layoutHasAction, "field 'layoutHasAction'");
    target.tvHasActionMessage = Utils.findRequiredViewAsType(source, R.id.tvHasActionMessage, "field 'tvHasActionMessage'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'loadData'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccept, "method 'onAcceptClick'");
    view2131297124 = view;
    // A tap landing while a previous debounced click is still pending is ignored, which keeps a
    // rapid double tap on accept from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReject, "method 'onRejectClick'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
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
    // A null target marks a finished unbind; calling again throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navTitle = null;
    target.tvMessage = null;
    target.layoutContent = null;
    target.layoutError = null;
    target.errorWarningTitle = null;
    target.layoutProgress = null;
    target.layoutHasAction = null;
    target.tvHasActionMessage = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back to the activity.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
