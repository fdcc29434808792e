/*
 * Wires an InvitationCategoryActivity's four views into its fields and routes back-view clicks to
 * onBackPressed through a debounced listener. unbind clears the fields, detaches that listener and
 * drops the target, so a binding can be released only once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationCategoryActivity_ViewBinding<T extends InvitationCategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back-view listener.
   */
  private View view2131296859;

  @UiThread
  public InvitationCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has a different class.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // A second call fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navImage = null;
    target.swipe = null;
    target.recyclerView = null;

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
