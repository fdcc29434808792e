/*
 * Binds the three profile text views of a ProfileVisitBioFragment by id and type, and unbind
 * clears them again. The constructor fails when a view is missing or has another type, and unbind
 * throws when it is called a second time.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileVisitBioFragment_ViewBinding<T extends ProfileVisitBioFragment> implements Unbinder {
  protected T target;

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDob = null;
    target.tvAddress = null;
    target.tvBio = null;

    this.target = null;
  }

	@UiThread
	public ProfileVisitBioFragment_ViewBinding(T target, View view) {
		this.target = target;

		target.tvDob = Utils.findRequiredViewAsType(view, R.id.tvDob, "field 'tvDob'", MyTextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
		target.tvBio = Utils.findRequiredViewAsType(view, R.id.tvBio, "field 'tvBio'", MyTextView.class);
	}
}
