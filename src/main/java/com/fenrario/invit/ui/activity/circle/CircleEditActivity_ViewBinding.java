/*
 * Connects the views in CircleEditActivity's layout to its annotated fields and click methods, and
 * undoes that on unbind. The constructor looks up each view in source by id and stores it in the
 * target. For circleImage, btnSave and navBack it installs listeners that call onImageClick,
 * onSaveClick and onBackPressed. Those three clickable views are also kept here, so unbind can
 * detach their listeners and clear every field.
 */
package com.fenrario.invit.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleEditActivity_ViewBinding<T extends CircleEditActivity> implements Unbinder {
  protected T target;

  private View circleImageView;

  private View btnSaveView;

  private View navBackView;

  @UiThread
  public CircleEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout mismatch shows up at bind time.
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.circleImage, "field 'circleImage' and method 'onImageClick'");
    target.circleImage = Utils.castView(view, R.id.circleImage, "field 'circleImage'", CircleImageView.class);
    circleImageView = view;
    // The debouncing listener ignores clicks that come too close together, so a quick double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.etCircleName = Utils.findRequiredViewAsType(source, R.id.etCircleName, "field 'etCircleName'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", MyButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // navBack has no field; only its listener is installed.
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    navBackView = view;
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
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navTitle = null;
    target.circleImage = null;
    target.etCircleName = null;
    target.btnSave = null;

    // Removing the listeners drops the views' references back to the activity.
    circleImageView.setOnClickListener(null);
    circleImageView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
