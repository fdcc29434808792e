/*
 * Connects an about screen to its layout. The constructor finds the title and action views under
 * the given root, stores them in the screen's fields, and sends clicks on the back view to
 * onBackPressed. unbind reverses this, and a second call throws because target is already null.
 */
package com.fenrario.invit.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileAboutActivity_ViewBinding<T extends ProfileAboutActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296859;

  @UiThread
  public ProfileAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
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
    // Checking the local copy lets a repeated unbind fail with a clear message instead of a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navAction = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Clearing target last is what makes a later unbind hit the check above.
    this.target = null;
  }
}
