/*
 * Connects a ReportInviteActivity to its toolbar and pager views, and forwards taps on navBack to
 * the activity's onBackPressed. The constructor looks up and casts each required view, and it
 * keeps the back view so unbind can remove its listener. unbind may run only once.
 */
package com.fenrario.invit.ui.activity.report;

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

public class ReportInviteActivity_ViewBinding<T extends ReportInviteActivity> implements Unbinder {
    protected T target;
    private View navBackView;

    @UiThread
    public ReportInviteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
        target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
        target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
        // Bound for its click method only, so the activity gets no field for it and navBackView is
        // the only reference to it.
        View view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
        navBackView = view;
        // The debounced listener ignores a second tap that arrives before the first is handled, so
        // back is not processed twice.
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
        // A second unbind throws, because the first one set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navTitle = null;
        target.navImage = null;
        target.navActionText = null;
        target.viewPager = null;
        target.viewPagerTab = null;

        navBackView.setOnClickListener(null);
        navBackView = null;

        this.target = null;
    }
}
