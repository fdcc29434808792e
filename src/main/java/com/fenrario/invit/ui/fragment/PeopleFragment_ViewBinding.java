/*
 * Binds PeopleFragment's view fields to views found by id in its layout. It routes clicks on the
 * circle, follower and following layouts and on the retry button to the fragment's handlers
 * through debounced listeners. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind nulls every bound field, clears the listeners and then the target, and throws
 * if called again.
 */
package com.fenrario.invit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

public class PeopleFragment_ViewBinding<T extends PeopleFragment> implements Unbinder {
  protected T target;

  /**
   * The circle layout view, bound both as a field and as a click source.
   */
  private View view2131296736;

  /**
   * The retry button view, kept only to detach its listener.
   */
  private View view2131296366;

  /**
   * The follower and following layouts are not stored on the fragment; these fields exist only so
   * their listeners can be removed.
   */
  private View view2131296753;

  private View view2131296754;

  @UiThread
  public PeopleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MyEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFollowerCount = Utils.findRequiredViewAsType(source, R.id.tvFollowerCount, "field 'tvFollowerCount'", MyTextView.class);
    target.tvFollowingCount = Utils.findRequiredViewAsType(source, R.id.tvFollowingCount, "field 'tvFollowingCount'", MyTextView.class);
    target.tvCircleCount = Utils.findRequiredViewAsType(source, R.id.tvCircleCount, "field 'tvCircleCount'", MyTextView.class);
    // The description names the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.layoutCircle, "field 'layoutCircle' and method 'onCircleClick'");
    target.layoutCircle = Utils.castView(view, R.id.layoutCircle, "field 'layoutCircle'", LinearLayout.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick();
      }
    });
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // Pressing this button calls loadFirst, which clears the list and runs the current search
    // again.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFollower, "method 'onFollowerClick'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFollowing, "method 'onFollowingClick'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.tvFollowerCount = null;
    target.tvFollowingCount = null;
    target.tvCircleCount = null;
    target.layoutCircle = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // Removing the listeners drops their captured references to the fragment.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;

    // Clearing the target last marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
