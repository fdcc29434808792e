/*
 * Connects an InvitationCreateQuotaActivity to its layout. The constructor looks up each required
 * view under the given root view and stores it in the activity's fields. It also attaches
 * debouncing click listeners that forward taps to the activity's handler methods. Clickable views
 * are kept in this object's own fields so unbind can detach their listeners later. unbind clears
 * each view field the constructor assigned, removes every listener it set and drops the target, so
 * a second call throws.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationCreateQuotaActivity_ViewBinding<T extends InvitationCreateQuotaActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each view… field holds a view that got a click listener, so unbind can remove that listener.
   * For navAction, tvInvite and navBack this is the only reference kept, because no activity field
   * is assigned for them.
   */
  private View view2131296935;

  private View view2131296938;

  private View view2131296937;

  private View view2131297194;

  private View view2131296441;

  private View view2131296857;

  private View view2131297169;

  private View view2131296859;

  /**
   * Must run on the UI thread. Each Utils lookup throws, with the quoted description, when the id
   * is absent under source or the view has the wrong class, so the layout must contain every one
   * of these views.
   */
  @UiThread
  public InvitationCreateQuotaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped, cast into
    // the activity field, stored for unbind, then given its listener.
    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.contentImage, "field 'contentImage'", ImageView.class);
    target.contentVideo = Utils.findRequiredViewAsType(source, R.id.contentVideo, "field 'contentVideo'", VideoView.class);
    target.etQuota = Utils.findRequiredViewAsType(source, R.id.etQuota, "field 'etQuota'", MyEditText.class);
    // The description names both the field and the handler, so a lookup failure says which of them
    // depended on the missing view.
    view = Utils.findRequiredView(source, R.id.rbFree, "field 'rbFree' and method 'onRadioFreeClick'");
    target.rbFree = Utils.castView(view, R.id.rbFree, "field 'rbFree'", RadioButton.class);
    view2131296935 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap reaches onRadioFreeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioFreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbQrSystem, "field 'rbQrSystem' and method 'onRadioQrClick'");
    target.rbQrSystem = Utils.castView(view, R.id.rbQrSystem, "field 'rbQrSystem'", RadioButton.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioQrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPremium, "field 'rbPremium' and method 'onRadioPremiumClick'");
    target.rbPremium = Utils.castView(view, R.id.rbPremium, "field 'rbPremium'", RadioButton.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioPremiumClick();
      }
    });
    target.layoutDescType = Utils.findRequiredViewAsType(source, R.id.layoutDescType, "field 'layoutDescType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRp, "field 'tvRp' and method 'onRpClick'");
    target.tvRp = Utils.castView(view, R.id.tvRp, "field 'tvRp'", MyTextView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeDesc, "field 'closeDesc' and method 'onCloseDescClick'");
    target.closeDesc = Utils.castView(view, R.id.closeDesc, "field 'closeDesc'", MyTextView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseDescClick();
      }
    });
    target.tvDescType = Utils.findRequiredViewAsType(source, R.id.tvDescType, "field 'tvDescType'", MyTextView.class);
    target.layoutCardPrice = Utils.findRequiredViewAsType(source, R.id.layoutCardPrice, "field 'layoutCardPrice'", RelativeLayout.class);
    target.tvTitlePremiumCardTemplate = Utils.findRequiredViewAsType(source, R.id.tvTitlePremiumCardTemplate, "field 'tvTitlePremiumCardTemplate'", MyTextView.class);
    target.tvPremiumCardPrice = Utils.findRequiredViewAsType(source, R.id.tvPremiumCardPrice, "field 'tvPremiumCardPrice'", MyTextView.class);
    target.layoutPriceType = Utils.findRequiredViewAsType(source, R.id.layoutPriceType, "field 'layoutPriceType'", RelativeLayout.class);
    target.tvSubtotalTitle = Utils.findRequiredViewAsType(source, R.id.tvSubtotalTitle, "field 'tvSubtotalTitle'", MyTextView.class);
    target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSubtotalPrice, "field 'tvSubtotalPrice'", MyTextView.class);
    target.layoutPriceTotal = Utils.findRequiredViewAsType(source, R.id.layoutPriceTotal, "field 'layoutPriceTotal'", RelativeLayout.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", MyTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", MyTextView.class);
    target.layoutTrial = Utils.findRequiredViewAsType(source, R.id.layoutTrial, "field 'layoutTrial'", LinearLayout.class);
    target.tvTimeLeftValue = Utils.findRequiredViewAsType(source, R.id.tvTimeLeftValue, "field 'tvTimeLeftValue'", MyTextView.class);
    // navAction, tvInvite and navBack only get listeners and assign no activity field. Because of
    // that, the field-clearing part of unbind does not touch them.
    view = Utils.findRequiredView(source, R.id.navAction, "method 'onNextClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "method 'onInviteClick'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The nav bar back view calls the activity's onBackPressed directly, so it follows
        // whatever back handling the activity defines.
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. A second call fails here instead of calling
    // setOnClickListener on view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navTitle = null;
    target.navActionText = null;
    target.navImage = null;
    target.contentImage = null;
    target.contentVideo = null;
    target.etQuota = null;
    target.rbFree = null;
    target.rbQrSystem = null;
    target.rbPremium = null;
    target.layoutDescType = null;
    target.tvRp = null;
    target.closeDesc = null;
    target.tvDescType = null;
    target.layoutCardPrice = null;
    target.tvTitlePremiumCardTemplate = null;
    target.tvPremiumCardPrice = null;
    target.layoutPriceType = null;
    target.tvSubtotalTitle = null;
    target.tvSubtotalPrice = null;
    target.layoutPriceTotal = null;
    target.tvTotalTitle = null;
    target.tvTotalPrice = null;
    target.layoutTrial = null;
    target.tvTimeLeftValue = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so views that outlive this binding would otherwise keep the activity reachable.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Cleared last, because this null is the marker the check at the top reads on a later call.
    this.target = null;
  }
}
