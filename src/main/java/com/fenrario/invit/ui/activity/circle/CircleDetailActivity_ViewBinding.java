/*
 * Binds CircleDetailActivity's annotated fields to views found under a given root view and
 * connects its three click handlers; unbind undoes all of it. The constructor looks each view up
 * by id and fails with a message naming the field or method when a view is missing or has the
 * wrong type. The three clickable views are also kept in this object's own fields so unbind can
 * remove their listeners after the activity's fields are nulled. Clicks go through
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.fenrario.invit.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleDetailActivity_ViewBinding<T extends CircleDetailActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these three keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296700;

  private View view2131296708;

  private View view2131296366;

  @UiThread
  public CircleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that has a click method, because the untyped view is needed for the
    // listener and the cast view for the field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circleImage, "field 'circleImage'", CircleImageView.class);
    target.circleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'circleName'", MyTextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // The description names both the field and the click method, so a lookup failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    // The retry button has no field; it is looked up only to route its clicks to loadFirst.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
      }
    });
  }

  /**
   * May run once per binding: the second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.circleImage = null;
    target.circleName = null;
    target.fab = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;
    target.ivEdit = null;
    target.ivLeft = null;

    // Removing the listeners drops the views' references to the activity through target, in
    // addition to the activity's own fields being nulled above.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
