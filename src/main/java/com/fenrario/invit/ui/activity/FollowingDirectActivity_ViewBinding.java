/*
 * Connects FollowingDirectActivity to its layout. The constructor assigns the three display views,
 * then looks up the Follow and Cancel buttons once each. Each button is stored in the activity's
 * field and given a debounced listener that calls onFollowClick or onCancelClick. unbind clears
 * the fields, detaches both listeners and drops the target.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowingDirectActivity_ViewBinding<T extends FollowingDirectActivity> implements Unbinder {
  protected T target;

  /**
   * Hold the two buttons so unbind can remove their listeners: view2131296342 is btnFollow and
   * view2131296334 is btnCancel.
   */
  private View view2131296342;

  private View view2131296334;

  @UiThread
  public FollowingDirectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MyTextView.class);
    // One lookup serves both the field and the click; castView then checks the view is a MyButton
    // and throws otherwise.
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onFollowClick'");
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", MyButton.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", MyButton.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUser = null;
    target.tvName = null;
    target.tvMessage = null;
    target.btnFollow = null;
    target.btnCancel = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    this.target = null;
  }
}
