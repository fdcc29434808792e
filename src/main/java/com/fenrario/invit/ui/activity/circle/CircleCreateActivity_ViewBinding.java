/*
 * Links the activity's layout views to its fields and click handlers, and later undoes that link.
 * The constructor finds each required view in source, casts it, assigns the target field and, for
 * clickable views, keeps the view so its listener can be removed. unbind clears the fields, the
 * listeners and finally target, so it can run only once.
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

public class CircleCreateActivity_ViewBinding<T extends CircleCreateActivity> implements Unbinder {
  protected T target;

  private View view2131296436;

  private View view2131296362;

  private View view2131296859;

  @UiThread
  public CircleCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view is reused for the three clickable lookups, and each is copied into its own
    // field before the next reassignment.
    View view;
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.circleImage, "field 'circleImage' and method 'onImageClick'");
    target.circleImage = Utils.castView(view, R.id.circleImage, "field 'circleImage'", CircleImageView.class);
    view2131296436 = view;
    // Taps go through a debouncing listener, so rapid repeated taps are not all forwarded to
    // onImageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.etCircleName = Utils.findRequiredViewAsType(source, R.id.etCircleName, "field 'etCircleName'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", MyButton.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // navBack gets no field; only its view is kept, and its tap goes to onBackPressed.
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
    // A second call throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navTitle = null;
    target.circleImage = null;
    target.etCircleName = null;
    target.btnSave = null;

    // Removing the listeners means the stored views no longer reference the activity after
    // unbinding.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
