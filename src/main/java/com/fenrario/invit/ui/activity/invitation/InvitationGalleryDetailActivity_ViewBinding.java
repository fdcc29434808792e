/*
 * Connects an InvitationGalleryDetailActivity to its layout. It fills photoView and progressBar,
 * and routes taps on navImage and navBack to onDownloadClick and onBackPressed through debounced
 * listeners. unbind undoes all of this once and throws if it is called again.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.github.chrisbanes.photoview.PhotoView;

public class InvitationGalleryDetailActivity_ViewBinding<T extends InvitationGalleryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View view2131296860;

  private View view2131296859;

  @UiThread
  public InvitationGalleryDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    target.photoView = Utils.findRequiredViewAsType(view, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view2 = Utils.findRequiredView(view, R.id.navImage, "method 'onDownloadClick'");
    view2131296860 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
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
    // A null target means a previous unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.progressBar = null;

    // Once their listeners are removed, these views no longer call into the activity.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
