/*
 * Binds fourteen views of a ProfileVisitActivity from a source view and attaches debouncing click
 * listeners for follow, unfollow, edit and back. Four of the clicked views are also held in this
 * class's own fields, so that unbind can remove their listeners. Build it once on the UI thread
 * with the target and its root view. unbind nulls the target's view fields, detaches the four
 * listeners and clears the target reference, so a second unbind throws IllegalStateException.
 */
package com.fenrario.invit.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.tab.SlidingTabLayout;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileVisitActivity_ViewBinding<T extends ProfileVisitActivity> implements Unbinder {

	protected T target;

	private View view2131296342;

	private View view2131296369;

	private View view2131296700;

	private View view2131296859;

	@UiThread
	public ProfileVisitActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup is required, so a missing id or a view of the wrong class fails here during
		// construction.
		target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
		target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
		target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
		target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", MyTextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		// The view serves both as a field and as a click source, so it is found once and then
		// cast, and the uncast reference is kept for the listener.
		view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onFollowClick'");
		target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", MyButton.class);
		view2131296342 = view;
		// The debouncing listener suppresses repeated clicks in quick succession, which keeps one
		// tap from sending two follow requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFollowClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btnUnFollow, "field 'btnUnFollow' and method 'onUnFollowClick'");
		target.btnUnFollow = Utils.castView(view, R.id.btnUnFollow, "field 'btnUnFollow'", MyButton.class);
		view2131296369 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUnFollowClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
		target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
		view2131296700 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEditClick();
			}
		});
		target.layoutFollowStatus = Utils.findRequiredViewAsType(source, R.id.layoutFollowStatus, "field 'layoutFollowStatus'", RelativeLayout.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.ivPremiumSign = Utils.findRequiredViewAsType(source, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
		// navBack only receives a listener and fills no target field, so unbind detaches it
		// through view2131296859 alone.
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
		// A null target means unbind already ran, because the field is cleared last.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.navTitle = null;
		target.navAction = null;
		target.nestedScrollView = null;
		target.tabs = null;
		target.pager = null;
		target.ivUser = null;
		target.tvUserName = null;
		target.progressBar = null;
		target.btnFollow = null;
		target.btnUnFollow = null;
		target.ivEdit = null;
		target.layoutFollowStatus = null;
		target.coordinatorLayout = null;
		target.ivPremiumSign = null;

		// These four fields exist only so that the listeners can be removed here.
		view2131296342.setOnClickListener(null);
		view2131296342 = null;
		view2131296369.setOnClickListener(null);
		view2131296369 = null;
		view2131296700.setOnClickListener(null);
		view2131296700 = null;
		view2131296859.setOnClickListener(null);
		view2131296859 = null;

		// Cleared last so that a second call to unbind hits the check at the top.
		this.target = null;
	}
}
