/*
 * Binds and unbinds every view field of a TimelineViewHolder. The constructor looks up each
 * field's view by resource ID in the row's root view and casts it to the field's type, and unbind
 * sets every field back to null. Between the two calls the instance keeps the holder in target,
 * and unbind may run only once. The generic parameter lets the same binder fill subclasses of the
 * holder.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimelineViewHolder_ViewBinding<T extends TimelineViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public TimelineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    target.ivTopList = Utils.findRequiredViewAsType(source, R.id.ivTopList, "field 'ivTopList'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
    // The field name differs from the ID here: vdContent is filled from the cropTextureView view
    // as a plain ImageView.
    target.vdContent = Utils.findRequiredViewAsType(source, R.id.cropTextureView, "field 'vdContent'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.dateStartDisplay = Utils.findRequiredViewAsType(source, R.id.dateStartDisplay, "field 'dateStartDisplay'", MyTextView.class);
    target.timeStartEnd = Utils.findRequiredViewAsType(source, R.id.timeStartEnd, "field 'timeStartEnd'", MyTextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", MyTextView.class);
    target.btnResponse = Utils.findRequiredViewAsType(source, R.id.btnResponse, "field 'btnResponse'", MyButton.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btnRequest, "field 'btnRequest'", MyButton.class);
    target.btnRequestStatus = Utils.findRequiredViewAsType(source, R.id.btnRequestStatus, "field 'btnRequestStatus'", MyButton.class);
    target.btnQrCode = Utils.findRequiredViewAsType(source, R.id.btnQrCode, "field 'btnQrCode'", MyButton.class);
    target.ivPremiumSign = Utils.findRequiredViewAsType(source, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
    // This is the only untyped lookup, since the field is declared as View.
    target.webViewCover = Utils.findRequiredView(source, R.id.webViewCover, "field 'webViewCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.ivTopList = null;
    target.webView = null;
    target.layoutVideo = null;
    target.vdContent = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.dateStartDisplay = null;
    target.timeStartEnd = null;
    target.tvVenue = null;
    target.btnResponse = null;
    target.btnRequest = null;
    target.btnRequestStatus = null;
    target.btnQrCode = null;
    target.ivPremiumSign = null;
    target.webViewCover = null;

    // Clearing target last makes this instance refuse any further unbind.
    this.target = null;
  }
}
