/*
 * Binds the three text views of ProfileBioFragment by id, checking that each is a MyTextView, and
 * clears them again in unbind; there are no click handlers here.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileBioFragment_ViewBinding<T extends ProfileBioFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileBioFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.tvDob, "field 'tvDob'");
    target.tvDob = Utils.castView(view, R.id.tvDob, "field 'tvDob'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvBio, "field 'tvBio'");
    target.tvBio = Utils.castView(view, R.id.tvBio, "field 'tvBio'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDob = null;
    target.tvAddress = null;
    target.tvBio = null;

    this.target = null;
  }
}
