/*
 * Binds five views of the image detail layout into ReportArrivedImageShowActivity fields. It also
 * routes navBack clicks to onBackPressed through a debouncing listener. unbind reverses this only
 * once: it nulls the fields, detaches the listener and clears target, so a second call throws.
 */
package com.fenrario.invit.ui.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;
import com.github.chrisbanes.photoview.PhotoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportArrivedImageShowActivity_ViewBinding<T extends ReportArrivedImageShowActivity> implements Unbinder {
  protected T target;

  private View viewb02;

  @UiThread
  public ReportArrivedImageShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another class, so the layout must
    // hold a CircleImageView for ivUser and a PhotoView for photoView.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvArrivedDate = Utils.findRequiredViewAsType(source, R.id.tvArrivedDate, "field 'tvArrivedDate'", MyTextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    // Kept so unbind can remove the back listener later.
    viewb02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a fast double tap calls onBackPressed once.
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUser = null;
    target.tvName = null;
    target.tvArrivedDate = null;
    target.photoView = null;
    target.progressBar = null;

    // Detaching the listener releases the anonymous class that holds target.
    viewb02.setOnClickListener(null);
    viewb02 = null;

    this.target = null;
  }
}
