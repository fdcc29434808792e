/*
 * Finds the title, action area, ViewPager and SmartTabLayout of the arrival report layout and
 * stores them in ReportArrivedV2Activity fields. It also forwards debounced navBack clicks to
 * onBackPressed. unbind may run only once: it clears every field, removes the listener and nulls
 * target.
 */
package com.fenrario.invit.ui.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportArrivedV2Activity_ViewBinding<T extends ReportArrivedV2Activity> implements Unbinder {
  protected T target;

  private View viewb02;

  @UiThread
  public ReportArrivedV2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class, naming the
    // field in the error.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    // The ids are lowercase viewpager and viewpagertab while the fields are camelCase, so renaming
    // either one means changing both this lookup and the activity's binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    // Held so unbind can detach the back listener.
    viewb02 = view;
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
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navAction = null;
    target.viewPager = null;
    target.viewPagerTab = null;

    viewb02.setOnClickListener(null);
    viewb02 = null;

    this.target = null;
  }
}
