/*
 * Binds ProfileFragment to its layout. Six views are found by id, type-checked and stored in its
 * fields, and the edit icon gets a click handler that calls onEditClick. unbind reverses every
 * step, and after that the binding cannot be reused.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.tab.SlidingTabLayout;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  private View view2131296700;

  @UiThread
  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout id scrollView fills a field named nestedScrollView. The quoted text in each
    // lookup names the field, so an error message points at the Java field rather than the id.
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'nestedScrollView'");
    target.nestedScrollView = Utils.castView(view, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = Utils.castView(view, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.ivPremiumSign, "field 'ivPremiumSign'");
    target.ivPremiumSign = Utils.castView(view, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
    // The edit icon is looked up only for its click and is not stored on the fragment;
    // view2131296700 keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onEditClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nestedScrollView = null;
    target.tabs = null;
    target.pager = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.ivPremiumSign = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;

    this.target = null;
  }
}
