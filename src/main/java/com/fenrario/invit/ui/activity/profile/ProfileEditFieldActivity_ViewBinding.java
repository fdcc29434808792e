/*
 * Connects ProfileEditFieldActivity's view fields and click handlers to its layout. The
 * constructor finds each required view in source, casts it into the matching activity field, and
 * sets click listeners that call onActionClick, onCancelClick, onSubmitClick and onBackPressed.
 * The four View fields keep the clicked views so that unbind can remove their listeners, clear the
 * activity's fields and then drop the target.
 */
package com.fenrario.invit.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileEditFieldActivity_ViewBinding<T extends ProfileEditFieldActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the navAction view so unbind can remove its click listener; the next three fields do the
   * same for tvCancel, tvOk and navBack.
   */
  private View view2131296857;

  private View view2131297130;

  private View view2131297176;

  private View view2131296859;

  @UiThread
  public ProfileEditFieldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // navAction is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.navAction, "field 'navAction' and method 'onActionClick'");
    target.navAction = Utils.castView(view, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    view2131296857 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its reset
    // has been posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.includeView = Utils.findRequiredViewAsType(source, R.id.includeView, "field 'includeView'", LinearLayout.class);
    // tvCancel, tvOk and navBack are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onSubmitClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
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

  /**
   * May run only once: a second call finds target null and throws IllegalStateException. It nulls
   * the bound fields, removes each listener and releases the target.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navImage = null;
    target.navTitle = null;
    target.includeView = null;

    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
