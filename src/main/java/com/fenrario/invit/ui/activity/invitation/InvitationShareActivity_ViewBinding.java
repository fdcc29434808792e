/*
 * A ButterKnife binding for the share activity. The constructor looks up three views into the
 * activity's fields and attaches debounced click listeners to five views, each calling one
 * handler. Each clicked view is kept in a field so that unbind can remove its listener later.
 * unbind reverses every step and can run only once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationShareActivity_ViewBinding<T extends InvitationShareActivity> implements Unbinder {
  protected T target;

  private View view2131296759;

  private View view2131296784;

  private View view2131296785;

  private View view2131297162;

  private View view2131296859;

  @UiThread
  public InvitationShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutInvite, "method 'onInviteClick'");
    view2131296759 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the same
    // flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onShareClick'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareFacebook, "method 'onShareFacebookClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onFinishClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // The back arrow calls the overridden onBackPressed directly, so it gets the same task-root
    // handling as the system back key.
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
    // target is cleared at the end of unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navAction = null;
    target.layout = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through their listeners.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
