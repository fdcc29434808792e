/*
 * Fills the five @BindView fields of a ReportArrivedViewHolder by looking up each id under the
 * source view and casting the view to the field type. The fields are the outer layout, the user
 * image, the name, the arrival date and the arrival time. unbind sets every field and the stored
 * target back to null, which drops these view references and makes any later unbind call fail.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportArrivedViewHolder_ViewBinding<T extends ReportArrivedViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportArrivedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvArrivedDate = Utils.findRequiredViewAsType(source, R.id.tvArrivedDate, "field 'tvArrivedDate'", MyTextView.class);
    target.tvArrivedTime = Utils.findRequiredViewAsType(source, R.id.tvArrivedTime, "field 'tvArrivedTime'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvArrivedDate = null;
    target.tvArrivedTime = null;

    this.target = null;
  }
}
