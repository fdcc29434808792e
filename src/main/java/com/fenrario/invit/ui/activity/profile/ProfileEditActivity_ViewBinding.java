/*
 * Connects a profile edit screen to its layout. The constructor finds each view by id under the
 * given root and stores the ones the screen keeps as fields. It also attaches a debouncing click
 * listener to each clickable view, which calls the matching screen method. unbind clears those
 * fields and every listener, then drops target, so it can succeed only once.
 */
package com.fenrario.invit.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding<T extends ProfileEditActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * This field and the ten that follow each hold one clickable view, so unbind can remove its
   * listener; all eleven are set in the constructor.
   */
  private View view2131296745;

  private View view2131296728;

  private View view2131296718;

  private View view2131296857;

  private View view2131296859;

  private View view2131296761;

  private View view2131297123;

  private View view2131297133;

  private View view2131297172;

  private View view2131297170;

  private View view2131296730;

  @UiThread
  public ProfileEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the view is absent or of another type. A layout
    // change that drops or retypes a view therefore breaks binding instead of leaving a null
    // field.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    // ivUser is both a field and a click target. It is found once as a plain View, cast to
    // CircleImageView for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onPictureClick'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    view2131296718 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", MyTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
    target.tvBio = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBio'", MyTextView.class);
    // tvChangePassword, tvLanguage and tvLogout follow the same find, cast and listen pattern as
    // ivUser.
    view = Utils.findRequiredView(source, R.id.tvChangePassword, "field 'tvChangePassword' and method 'onChangePasswordClick'");
    target.tvChangePassword = Utils.castView(view, R.id.tvChangePassword, "field 'tvChangePassword'", MyTextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onLanguageClick'");
    target.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", MyTextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onLogoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", MyTextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // The layout rows, tvAbout, navAction and navBack only carry click handlers, so they are
    // looked up as plain Views and are not stored on the screen.
    view = Utils.findRequiredView(source, R.id.layoutName, "method 'onNameClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onAboutClick'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDob, "method 'onDobClick'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDobClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'onAddressClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBio, "method 'onBioClick'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBioClick();
      }
    });
    // navAction and navBack both end the screen, because onActionClick calls onBackPressed.
    view = Utils.findRequiredView(source, R.id.navAction, "method 'onActionClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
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
    // Reading target into a local first lets a second unbind fail with IllegalStateException
    // rather than a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the screen throws NullPointerException, so the screen
    // must not touch its views once unbound.
    target.navTitle = null;
    target.navImage = null;
    target.navActionText = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvDob = null;
    target.tvAddress = null;
    target.tvBio = null;
    target.tvChangePassword = null;
    target.tvLanguage = null;
    target.tvLogout = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the screen through target.
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Clearing target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
