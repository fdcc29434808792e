/*
 * Fills the @BindView fields of a ReportArrivedImageViewHolder by finding ivImage, layout and
 * progressBar under the source view and casting each to its field type. unbind empties those
 * fields again. The constructor is marked to run on the UI thread and needs a source view that
 * holds all three ids.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;

public class ReportArrivedImageViewHolder_ViewBinding<T extends ReportArrivedImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportArrivedImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.layout = null;
    target.progressBar = null;

    this.target = null;
  }
}
