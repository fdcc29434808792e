/*
 * Connects MainActivity's layout to its fields and click handlers, and unbind undoes that. The
 * constructor finds each view by id inside source, casts it to the field's type and stores it on
 * the target. The six clickable views are also kept in private fields of this class so unbind can
 * later remove their listeners. The string given with each lookup names the field or method that
 * needs the view, and it appears in the error raised when the layout lacks that id.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to the six views that get click listeners, held only so unbind can detach
   * them.
   */
  private View view2131296611;

  private View view2131296643;

  private View view2131296496;

  private View view2131296495;

  private View view2131296494;

  private View view2131296932;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.tollBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'tollBarTitle'", MyTextView.class);
    // The floating action button is looked up once and serves both as the floatingActionButton
    // field and as the view that calls fabOnClick.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'fabOnClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131296611 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one is
    // processed, so a fast double tap calls fabOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabOnClick();
      }
    });
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layoutCreate, "field 'layoutCreate'", LinearLayout.class);
    target.bagdeNotif = Utils.findRequiredViewAsType(source, R.id.bagdeNotif, "field 'bagdeNotif'", MyTextView.class);
    // icTab1 is bound only to onNotificationClick and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.icTab1, "method 'onNotificationClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.createVideo, "method 'onVideoClick'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.createPhoto, "method 'onPhotoClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.createCard, "method 'onCardClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCodeScanner, "method 'onScannerClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the activity's bound view fields read null, so any later use of them must
    // not happen.
    target.viewPager = null;
    target.viewPagerTab = null;
    target.tollBarTitle = null;
    target.floatingActionButton = null;
    target.layoutCreate = null;
    target.bagdeNotif = null;

    // Removing each listener releases the anonymous listeners that hold the final target, so views
    // that outlive the binding no longer reach the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;

    this.target = null;
  }
}
