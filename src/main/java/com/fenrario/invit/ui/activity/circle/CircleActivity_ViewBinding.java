/*
 * Connects a CircleActivity's layout to its view fields and click methods, then detaches them
 * again. The constructor looks up each required view in `source`, casts it to the field's type and
 * stores it on the target. Three views also get click listeners that call `onActionClick`,
 * `loadFirst` and `onBackPressed` on the target. Those three views are kept in private fields so
 * that `unbind` can remove their listeners. `unbind` works once per instance; a second call
 * throws.
 */
package com.fenrario.invit.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

public class CircleActivity_ViewBinding<T extends CircleActivity> implements Unbinder {
  /**
   * Held until `unbind`; null means the bindings were already cleared, which the guard in `unbind`
   * checks.
   */
  protected T target;

  /**
   * Kept only so `unbind` can remove the click listener from `navActionText`.
   */
  private View view2131296858;

  /**
   * The `btnStateSearchProgressTop` view, kept so `unbind` can remove its listener.
   */
  private View view2131296366;

  /**
   * The `navBack` view, kept so `unbind` can remove its listener.
   */
  private View view2131296859;

  @UiThread
  public CircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from `source` or
    // the view has the wrong type.
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    // `navActionText` is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.navActionText, "field 'navActionText' and method 'onActionClick'");
    target.navActionText = Utils.castView(view, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MyEditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // Only a click is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second `unbind` call fail instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navImage = null;
    target.navActionText = null;
    target.navTitle = null;
    target.layoutSearch = null;
    target.etSearch = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // The anonymous listeners hold `target`, so removing them lets the views stop referencing the
    // activity.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
