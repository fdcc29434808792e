/*
 * Binds PlacePickerActivity's view fields to views found by id under a source view, and routes
 * clicks on tvStart, locationMarkerText and navBack to the matching activity methods. The
 * constructor keeps each clicked view so that unbind can remove its listener. unbind sets every
 * field to null and can run only once.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PlacePickerActivity_ViewBinding<T extends PlacePickerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three saved views exists only so that unbind can detach its click listener.
   */
  private View view2131297197;

  private View view2131296833;

  private View view2131296859;

  @UiThread
  public PlacePickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    // tvStart is both a field and a click target, so it is found once with findRequiredView and
    // then cast with castView, which throws if it is not a MyTextView.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onInputStartClick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", MyTextView.class);
    view2131297197 = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputStartClick();
      }
    });
    target.etOrigin = Utils.findRequiredViewAsType(source, R.id.etOrigin, "field 'etOrigin'", AutoCompleteTextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", RelativeLayout.class);
    // Like tvStart, this view is found once and used both as a field and as the trigger for
    // onMarkerClick, which returns the chosen place.
    view = Utils.findRequiredView(source, R.id.locationMarkerText, "field 'locationMarkerText' and method 'onMarkerClick'");
    target.locationMarkerText = Utils.castView(view, R.id.locationMarkerText, "field 'locationMarkerText'", MyTextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkerClick();
      }
    });
    // navBack is not stored in a field; a click on it goes through the activity's own
    // onBackPressed logic.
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
    // this.target is cleared at the end of unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navAction = null;
    target.navTitle = null;
    target.tvStart = null;
    target.etOrigin = null;
    target.llStart = null;
    target.locationMarkerText = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
