/*
 * Binds and releases the views of a CalendarInvitationViewHolder. The constructor finds each of
 * the seven views by ID in the source and requires it to be present and of the field's type.
 * unbind sets every field, then the stored target, to null.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalendarInvitationViewHolder_ViewBinding<T extends CalendarInvitationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CalendarInvitationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used to name the field when the view is
    // missing or has the wrong type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", MyTextView.class);
    target.ivPremiumSign = Utils.findRequiredViewAsType(source, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulled the target, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvCountDown = null;
    target.ivPremiumSign = null;

    // The target is dropped last. This lets the holder be released and marks the binding as
    // cleared.
    this.target = null;
  }
}
