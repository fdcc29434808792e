/*
 * Connects QRCodeActivity's annotated fields and click handlers to the views inside a source view.
 * The constructor looks up each required view by id, casts it to the field's type, and attaches
 * debounced click listeners. These listeners call onDownloadClick, getData and onBackPressed.
 * unbind undoes all of this by nulling every field, detaching the three listeners and dropping the
 * target. A second unbind call throws.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These three fields keep the views that received click listeners, so unbind can detach exactly
   * those listeners.
   */
  private View view2131296341;

  private View view2131297214;

  private View view2131296859;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field or method in the message.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", MyTextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", MyTextView.class);
    // btnDownloadPDF is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnDownloadPDF, "field 'btnDownloadPDF' and method 'onDownloadClick'");
    target.btnDownloadPDF = Utils.castView(view, R.id.btnDownloadPDF, "field 'btnDownloadPDF'", MyButton.class);
    view2131296341 = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    target.layoutErrorConnection = Utils.findRequiredView(source, R.id.layoutErrorConnection, "field 'layoutErrorConnection'");
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    // tvTryAgain and navBack are not fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'getData'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData();
      }
    });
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
    // Guards against a second call, since the fields and listener views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.progressBar = null;
    target.content = null;
    target.navImage = null;
    target.ivBarcode = null;
    target.imgLogo = null;
    target.tvInfo = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvTime = null;
    target.tvVenue = null;
    target.btnDownloadPDF = null;
    target.layoutErrorConnection = null;
    target.errorWarningTitle = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
