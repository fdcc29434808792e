/*
 * Connects the activity's fields and back button to its inflated layout. The constructor looks up
 * each required view by id, assigns it to the target, and attaches a debounced click listener on
 * navBack that calls onBackPressed. unbind undoes all of this and may only run once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class InvitationCreateInviteActivity_ViewBinding<T extends InvitationCreateInviteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the navBack view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131296859;

  @UiThread
  public InvitationCreateInviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    view2131296859 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not call onBackPressed twice.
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
    // The second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navImage = null;
    target.navActionText = null;
    target.viewPager = null;
    target.viewPagerTab = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
