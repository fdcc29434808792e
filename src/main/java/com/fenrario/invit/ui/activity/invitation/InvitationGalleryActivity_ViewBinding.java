/*
 * Wires an InvitationGalleryActivity to its inflated layout. The constructor looks up nine views
 * by id into the activity's fields and attaches click listeners that forward to loadFirst,
 * onActionClick and onBackPressed. The three clickable views are kept in private fields so that
 * unbind can detach their listeners later. unbind is meant to run once after the constructor; a
 * second call throws because the first one clears the target reference at its end.
 */
package com.fenrario.invit.ui.activity.invitation;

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
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationGalleryActivity_ViewBinding<T extends InvitationGalleryActivity> implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131296366;

  private View view2131296857;

  private View view2131296859;

  @UiThread
  public InvitationGalleryActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    // The quoted description is what the lookup uses to name the field in its error when the id is
    // missing or the view has another type.
    target.navTitle = Utils.findRequiredViewAsType(view, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(view, R.id.navImage, "field 'navImage'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateSearchText = Utils.findRequiredViewAsType(view, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
    target.tvStateSearchText = Utils.findRequiredViewAsType(view, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
    target.stateSearchProgress = Utils.findRequiredViewAsType(view, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
    target.stateSearchError = Utils.findRequiredViewAsType(view, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
    target.tvStateSearchError = Utils.findRequiredViewAsType(view, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
    // These three views get listeners but are not stored on the activity.
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls the method once.
    view2 = Utils.findRequiredView(view, R.id.btnStateSearchProgressTop, "method 'loadFirst'");
    view2131296366 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadFirst();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.navAction, "method 'onActionClick'");
    view2131296857 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.navBack, "method 'onBackPressed'");
    view2131296859 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local once; it is checked for null first and then used for all the
    // clearing below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to the views after the binding is
    // released.
    target.navTitle = null;
    target.navImage = null;
    target.swipe = null;
    target.recyclerView = null;
    target.stateSearchText = null;
    target.tvStateSearchText = null;
    target.stateSearchProgress = null;
    target.stateSearchError = null;
    target.tvStateSearchError = null;

    // The private fields are the only handles left to these views, so each listener is removed
    // before its field is nulled.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Cleared last, so any later unbind call fails the null check above.
    this.target = null;
  }
}
