/*
 * Wires an InvitationCardActivity's layout into its fields and click handlers, and undoes that
 * wiring on request. The constructor looks up nine required views under the source view by id and
 * type. It attaches debounced listeners that call onMoreClick, onNavClick and onBackPressed.
 * unbind clears the fields, detaches the three listeners and drops the target, so a binding can be
 * released only once.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationCardActivity_ViewBinding<T extends InvitationCardActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks an already released binding.
   */
  protected T target;

  /**
   * These three view fields keep the clicked views so that unbind can detach their listeners.
   */
  private View view2131296853;

  private View view2131296857;

  private View view2131296859;

  @UiThread
  public InvitationCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has a different class.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // The field webView is bound to the id webview; the two names differ only in case.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBarCard = Utils.findRequiredViewAsType(source, R.id.progressBarCard, "field 'progressBarCard'", ProgressBar.class);
    // The more view opens the full card list through onMoreClick.
    view = Utils.findRequiredView(source, R.id.more, "method 'onMoreClick'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    // The navAction view is distinct from the navActionText field bound above; clicks go to
    // onNavClick.
    view = Utils.findRequiredView(source, R.id.navAction, "method 'onNavClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick();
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
    // A second call fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navActionText = null;
    target.navImage = null;
    target.layout = null;
    target.webView = null;
    target.progressBar = null;
    target.image = null;
    target.recyclerView = null;
    target.progressBarCard = null;

    // Detaching the listeners matters because each one captures target and would otherwise keep
    // the activity reachable from its view.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
