/*
 * Connects an InvitationDetailActivity to the views inside a given root view. The constructor
 * looks up each required view by id, stores it in the activity's fields, and attaches click
 * listeners that forward taps to the activity's handler methods. Every view that gets a listener
 * is also kept in a private field here, whether or not the activity holds it, so that unbind can
 * later detach that listener. The constructor must run once per root view before the activity uses
 * its view fields, and unbind may run only once afterwards, since a second call throws. After
 * unbind, the activity's view fields are null and no bound view forwards clicks.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.TextureVideoView;
import com.fenrario.invit.utils.text.ExpandableTextView;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve InvitationDetailActivity or a subclass of it,
 * since every field and handler is reached through T.
 */
public class InvitationDetailActivity_ViewBinding<T extends InvitationDetailActivity> implements Unbinder {
  /**
   * Holds the activity being bound. It is protected so a subclass of this binding can reach it.
   * unbind sets it to null, and that null is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each private View field below holds one view that received a click listener in the
   * constructor, and is kept only so unbind can clear that listener. The fields pair one to one
   * with the listener blocks and must be kept in step with them when a handler is added or
   * removed.
   */
  private View view2131296858;

  private View view2131296718;

  private View view2131296717;

  private View view2131296337;

  private View view2131296335;

  private View view2131296336;

  private View view2131296346;

  private View view2131296737;

  private View view2131296358;

  private View view2131296361;

  private View view2131296357;

  private View view2131296359;

  private View view2131296373;

  private View view2131296790;

  private View view2131296640;

  private View view2131296340;

  private View view2131297214;

  private View view2131296755;

  private View view2131296350;

  private View view2131296349;

  private View view2131296351;

  private View view2131296352;

  private View view2131296353;

  private View view2131296859;

  /**
   * Must run on the main thread, because Android views may only be touched there. A missing id in
   * source, or a view of the wrong class, makes the lookup throw. A layout lacking any id used
   * below therefore fails on the first absent view rather than leaving a field null.
   */
  @UiThread
  public InvitationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks its class in one step. The quoted text is
    // used only in the error message if the lookup fails.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    // One local is reused for every view that needs both a field and a listener. The same found
    // view is cast for the activity field, saved for unbind, and given its listener.
    View view;
    // For a view with a handler, lookup and cast are split so the uncast View can be stored and
    // wired. The description names both the field and the method, so a failure points to either.
    view = Utils.findRequiredView(source, R.id.navActionText, "field 'navActionText' and method 'onFinishClick'");
    target.navActionText = Utils.castView(view, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    view2131296858 = view;
    // DebouncingOnClickListener collapses rapid repeated taps so the handler runs once per burst.
    // The clicked view argument is ignored, and every handler called here takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener. The listener
        // therefore keeps the activity reachable until unbind removes it from the view.
        target.onFinishClick();
      }
    });
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'clickPhoto'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.ivTopList, "field 'ivTopList' and method 'onTopListClick'");
    target.ivTopList = Utils.castView(view, R.id.ivTopList, "field 'ivTopList'", ImageView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopListClick();
      }
    });
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'layoutDetail'", RelativeLayout.class);
    target.layoutResponseDiv = Utils.findRequiredViewAsType(source, R.id.layoutResponseDiv, "field 'layoutResponseDiv'", RelativeLayout.class);
    // These four response containers are bound as plain View with no class check. The layout may
    // use any view type for them, but the activity can only call View methods on them without
    // casting.
    target.layoutResponse = Utils.findRequiredView(source, R.id.layoutResponse, "field 'layoutResponse'");
    target.layoutResponseYes = Utils.findRequiredView(source, R.id.layoutResponseYes, "field 'layoutResponseYes'");
    target.layoutResponseMaybe = Utils.findRequiredView(source, R.id.layoutResponseMaybe, "field 'layoutResponseMaybe'");
    target.layoutResponseNo = Utils.findRequiredView(source, R.id.layoutResponseNo, "field 'layoutResponseNo'");
    // The three confirm controls are cast to LinearLayout. If the layout changes their type, the
    // cast here must change too or binding throws.
    view = Utils.findRequiredView(source, R.id.btnConfirmYes, "field 'btnConfirmYes' and method 'onConfirmYesClick'");
    target.btnConfirmYes = Utils.castView(view, R.id.btnConfirmYes, "field 'btnConfirmYes'", LinearLayout.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMaybe, "field 'btnConfirmMaybe' and method 'onConfirmMaybeClick'");
    target.btnConfirmMaybe = Utils.castView(view, R.id.btnConfirmMaybe, "field 'btnConfirmMaybe'", LinearLayout.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmMaybeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmNo, "field 'btnConfirmNo' and method 'onConfirmNoClick'");
    target.btnConfirmNo = Utils.castView(view, R.id.btnConfirmNo, "field 'btnConfirmNo'", LinearLayout.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.dateStartDisplay = Utils.findRequiredViewAsType(source, R.id.dateStartDisplay, "field 'dateStartDisplay'", MyTextView.class);
    target.timeStartEnd = Utils.findRequiredViewAsType(source, R.id.timeStartEnd, "field 'timeStartEnd'", MyTextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", MyTextView.class);
    // btnMaybe calls onMaybeTimeClick, which is a separate handler from the onConfirmMaybeClick
    // wired to btnConfirmMaybe above.
    view = Utils.findRequiredView(source, R.id.btnMaybe, "field 'btnMaybe' and method 'onMaybeTimeClick'");
    target.btnMaybe = Utils.castView(view, R.id.btnMaybe, "field 'btnMaybe'", MyButton.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaybeTimeClick();
      }
    });
    // The views bound from here through layoutTime get no listener. In unbind they are released
    // only by nulling the activity field.
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.etOtherReason, "field 'etOtherReason'", MyEditText.class);
    target.tvResponseNoSuccess = Utils.findRequiredViewAsType(source, R.id.tvResponseNoSuccess, "field 'tvResponseNoSuccess'", MyTextView.class);
    target.layoutResponseSelect = Utils.findRequiredViewAsType(source, R.id.layoutResponseSelect, "field 'layoutResponseSelect'", LinearLayout.class);
    target.layoutResponseOther = Utils.findRequiredViewAsType(source, R.id.layoutResponseOther, "field 'layoutResponseOther'", LinearLayout.class);
    target.tvResponseMaybeSuccess = Utils.findRequiredViewAsType(source, R.id.tvResponseMaybeSuccess, "field 'tvResponseMaybeSuccess'", MyTextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutComment, "field 'layoutComment' and method 'onCommentClick'");
    target.layoutComment = Utils.castView(view, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onReportClick'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", MyButton.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResponse, "field 'btnResponse' and method 'onResponseClick'");
    target.btnResponse = Utils.castView(view, R.id.btnResponse, "field 'btnResponse'", MyButton.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResponseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQrCode, "field 'btnQrCode' and method 'onQrCodeClick'");
    target.btnQrCode = Utils.castView(view, R.id.btnQrCode, "field 'btnQrCode'", MyButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick();
      }
    });
    // btnRequestStatus is bound without a listener, so taps on it reach no handler through this
    // class, unlike btnRequest just after it.
    target.btnRequestStatus = Utils.findRequiredViewAsType(source, R.id.btnRequestStatus, "field 'btnRequestStatus'", MyButton.class);
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onRequestClick'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", MyButton.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
    target.ivGallery = Utils.findRequiredViewAsType(source, R.id.ivGallery, "field 'ivGallery'", ImageView.class);
    target.layoutErrorConnection = Utils.findRequiredView(source, R.id.layoutErrorConnection, "field 'layoutErrorConnection'");
    target.errorWarningTitle = Utils.findRequiredViewAsType(source, R.id.errorWarningTitle, "field 'errorWarningTitle'", MyTextView.class);
    // The layout id is webview in lower case while the activity field is webView. A rename on
    // either side must keep this pair matched.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.videoPreview, "field 'videoPreview'", VideoView.class);
    // cropTextureView must be a TextureVideoView in the layout, or the cast throws.
    target.cropTextureView = Utils.findRequiredViewAsType(source, R.id.cropTextureView, "field 'cropTextureView'", TextureVideoView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnViewQrCode, "field 'btnViewQrCode' and method 'onViewQrCodeClick'");
    target.btnViewQrCode = Utils.castView(view, R.id.btnViewQrCode, "field 'btnViewQrCode'", MyButton.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewQrCodeClick();
      }
    });
    // tvDescription must be an ExpandableTextView, whereas tvDescriptionLarge below is checked
    // only as a MyTextView.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", ExpandableTextView.class);
    target.scDescription = Utils.findRequiredViewAsType(source, R.id.scDescription, "field 'scDescription'", ScrollView.class);
    target.tvDescriptionLarge = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLarge, "field 'tvDescriptionLarge'", MyTextView.class);
    target.ivPremiumSign = Utils.findRequiredViewAsType(source, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutTopName, "field 'layoutTopName' and method 'clickProfile'");
    target.layoutTopName = Utils.castView(view, R.id.layoutTopName, "field 'layoutTopName'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfile();
      }
    });
    // From here on, views are looked up only to attach a handler, and the activity gets no field
    // for them. The private field saved here is unbind's only reference for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.icClose, "method 'onCloseDescriptionClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDescription, "method 'onBtnDescriptionClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDescriptionClick();
      }
    });
    // Tapping tvTryAgain reruns getData, so getData must take no arguments and be safe to call
    // more than once.
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'getData'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGallery, "method 'onGalleryClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
    // Each of these four buttons calls its own onConfirmNo handler. The id btnNoHaveTIme keeps its
    // exact spelling, which must match the layout.
    view = Utils.findRequiredView(source, R.id.btnNoHaveSchedule, "method 'onConfirmNoHaveASchedule'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoHaveASchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoFar, "method 'onConfirmNoFar'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoFar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoHaveTIme, "method 'onConfirmNoHaveATime'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoHaveATime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoOther, "method 'onConfirmNoOther'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoOther();
      }
    });
    // btnNoOtherSubmit is the last of the no-response buttons, and its handler is
    // onConfirmNoSubmit rather than onConfirmNoOther.
    view = Utils.findRequiredView(source, R.id.btnNoOtherSubmit, "method 'onConfirmNoSubmit'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmNoSubmit();
      }
    });
    // navBack is routed to the activity's onBackPressed, so a tap acts like the system back action
    // unless the activity overrides that method.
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
    // Reads the field into a local so the null check and the clears below all work on one
    // reference.
    T target = this.target;
    // A null target means unbind already ran, because the last step below sets it to null. A
    // second call throws here instead of failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field set in the constructor, so the activity stops holding views from
    // this layout. The listener-only views have no activity field to clear.
    target.layoutMain = null;
    target.navTitle = null;
    target.navActionText = null;
    target.navImage = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.ivTopList = null;
    target.ivContent = null;
    target.layoutDetail = null;
    target.layoutResponseDiv = null;
    target.layoutResponse = null;
    target.layoutResponseYes = null;
    target.layoutResponseMaybe = null;
    target.layoutResponseNo = null;
    target.btnConfirmYes = null;
    target.btnConfirmMaybe = null;
    target.btnConfirmNo = null;
    target.tvTitle = null;
    target.dateStartDisplay = null;
    target.timeStartEnd = null;
    target.tvVenue = null;
    target.btnMaybe = null;
    target.etOtherReason = null;
    target.tvResponseNoSuccess = null;
    target.layoutResponseSelect = null;
    target.layoutResponseOther = null;
    target.tvResponseMaybeSuccess = null;
    target.layoutTime = null;
    target.layoutComment = null;
    target.tvCommentCount = null;
    target.btnReport = null;
    target.btnResponse = null;
    target.btnQrCode = null;
    target.btnRequestStatus = null;
    target.btnRequest = null;
    target.ivGallery = null;
    target.layoutErrorConnection = null;
    target.errorWarningTitle = null;
    target.webView = null;
    target.videoPreview = null;
    target.cropTextureView = null;
    target.videoLayout = null;
    target.btnViewQrCode = null;
    target.tvDescription = null;
    target.scDescription = null;
    target.tvDescriptionLarge = null;
    target.ivPremiumSign = null;
    target.layoutTopName = null;

    // Each saved view loses its listener before its field is cleared. Otherwise the listener would
    // keep pointing at the activity through the captured target and could still call its handlers.
    // Swapping the two steps in a pair would call setOnClickListener on null.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Cleared last, so the guard above only marks the binding as released once every step has
    // finished. An exception earlier leaves target set.
    this.target = null;
  }
}
