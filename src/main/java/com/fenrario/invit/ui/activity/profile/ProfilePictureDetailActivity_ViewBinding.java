/*
 * Binds a ProfilePictureDetailActivity's photo view and progress bar from a source view, and wires
 * three clickable views to its onDownloadClick, onEditClick and onBackPressed methods. The three
 * clicked views are kept in fields only so that unbind can detach their listeners. The constructor
 * must run on the UI thread before the activity touches its bound fields. unbind then clears the
 * target's fields and listeners, and it throws if it is called a second time.
 */
package com.fenrario.invit.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ProfilePictureDetailActivity_ViewBinding<T extends ProfilePictureDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296860;

  private View view2131296700;

  private View view2131296859;

  @UiThread
  public ProfilePictureDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids fails here at construction
    // instead of leaving a null field behind.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.navImage, "method 'onDownloadClick'");
    view2131296860 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap calls
    // onDownloadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onEditClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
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
    // A null target means unbind already ran, because its last step nulls this field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.progressBar = null;

    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
