/*
 * Wires a CardActivity's layout into its fields and click handlers, and undoes that wiring on
 * request. The constructor looks up each required view under the source view by id and type and
 * stores it in the target's fields. It then attaches debounced click listeners that call the
 * target's loadData and onBackPressed. unbind nulls those fields, detaches both listeners and
 * drops the target, so each binding can be released only once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks a binding that has already been released,
   * which unbind checks first.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener later attached to the retry view.
   */
  private View view2131297214;

  private View view2131296859;

  @UiThread
  public CardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the requested class, so a layout missing any of these ids cannot be bound.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layoutErrorConnection, "field 'layoutErrorConnection'", RelativeLayout.class);
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layoutNotFound, "field 'layoutNotFound'", RelativeLayout.class);
    target.errorNotFoundTitle = Utils.findRequiredViewAsType(source, R.id.errorNotFoundTitle, "field 'errorNotFoundTitle'", MyTextView.class);
    target.layoutErrorTop = Utils.findRequiredViewAsType(source, R.id.layoutErrorTop, "field 'layoutErrorTop'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'loadData'");
    view2131297214 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on the retry view triggers a single loadData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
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
    // A second unbind call fails here before touching any view, because the first call ends by
    // setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navActionText = null;
    target.navImage = null;
    target.swipe = null;
    target.recyclerView = null;
    target.layoutTop = null;
    target.layoutErrorConnection = null;
    target.errorWarningTitle = null;
    target.layoutNotFound = null;
    target.errorNotFoundTitle = null;
    target.layoutErrorTop = null;
    target.tvErrorMessage = null;

    // The listeners are detached as well as the fields cleared, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
