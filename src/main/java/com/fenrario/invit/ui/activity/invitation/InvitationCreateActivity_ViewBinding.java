/*
 * Connects InvitationCreateActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's public fields, and routes clicks on the nav action, content
 * picker, venue, start and end date and time, video play button and back button to the matching
 * activity methods. It also sends spinner selections to selectTypeInvitation. Each view that has a
 * listener is also kept in a private field so unbind can detach it. unbind nulls every activity
 * field and listener and then target, so calling it twice throws IllegalStateException.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

/**
 * T lets a subclass of InvitationCreateActivity reuse these bindings.
 */
public class InvitationCreateActivity_ViewBinding<T extends InvitationCreateActivity> implements Unbinder {
  protected T target;

  private View view2131296857;

  private View view2131296782;

  private View view2131296577;

  private View view2131296980;

  private View view2131296983;

  private View view2131296981;

  private View view2131296982;

  private View view2131297005;

  private View view2131296371;

  private View view2131296859;

  @UiThread
  public InvitationCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used both as the navAction field and as the click source.
    // castView then checks it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.navAction, "field 'navAction' and method 'onNavActionClick'");
    target.navAction = Utils.castView(view, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    view2131296857 = view;
    // Debounced, so a second tap arriving before the re-enable runs is dropped and
    // onNavActionClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick();
      }
    });
    // Display-only views are fetched and cast in one step and get no listener.
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectContent, "field 'layoutSelectContent' and method 'onLayoutContentClick'");
    target.layoutSelectContent = Utils.castView(view, R.id.layoutSelectContent, "field 'layoutSelectContent'", LinearLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutContentClick();
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.videoPreview, "field 'videoPreview'", VideoView.class);
    target.tvTitleSelectContent = Utils.findRequiredViewAsType(source, R.id.tvTitleSelectContent, "field 'tvTitleSelectContent'", MyTextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", MyEditText.class);
    // etVenue is an edit text, but taps on it go to onVenueClick.
    view = Utils.findRequiredView(source, R.id.etVenue, "field 'etVenue' and method 'onVenueClick'");
    target.etVenue = Utils.castView(view, R.id.etVenue, "field 'etVenue'", MyEditText.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVenueClick();
      }
    });
    // The start date and time pickers and the end date and time pickers below follow the same
    // pattern. Each RelativeLayout becomes a field and a click target, and the matching tv text
    // views hold the displayed values.
    view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'onDateClick'");
    target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", RelativeLayout.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onTimeClick'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", RelativeLayout.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.selectEndDate, "field 'selectEndDate' and method 'onEndDateClick'");
    target.selectEndDate = Utils.castView(view, R.id.selectEndDate, "field 'selectEndDate'", RelativeLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectEndTime, "field 'selectEndTime' and method 'onEndTimeClick'");
    target.selectEndTime = Utils.castView(view, R.id.selectEndTime, "field 'selectEndTime'", RelativeLayout.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", MyTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", MyTextView.class);
    // checkboxOneTime, dateEndLayout and layoutVideo are bound as plain fields; any behaviour tied
    // to them is set up by the activity, not here.
    target.checkboxOneTime = Utils.findRequiredViewAsType(source, R.id.checkboxOneTime, "field 'checkboxOneTime'", CheckBox.class);
    target.dateEndLayout = Utils.findRequiredViewAsType(source, R.id.dateEndLayout, "field 'dateEndLayout'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", FrameLayout.class);
    // The spinner uses an item-selected listener instead of a click listener, so it is stored
    // through the AdapterView cast.
    view = Utils.findRequiredView(source, R.id.spinnerPrivate, "field 'typeInvitationSpinner' and method 'selectTypeInvitation'");
    target.typeInvitationSpinner = Utils.castView(view, R.id.spinnerPrivate, "field 'typeInvitationSpinner'", Spinner.class);
    view2131297005 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam casts the AdapterView to Spinner for the activity method and passes the
        // selected position p2. The row view p1 and the id p3 are not forwarded.
        target.selectTypeInvitation(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "selectTypeInvitation", 0), p2);
      }

      // Left empty, so clearing the selection does not notify the activity.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", MyEditText.class);
    // The toolbar is kept as a plain View with no cast and no listener.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // btnVideoPlayPause and navBack have only a click handler and no activity field, so only the
    // private fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.btnVideoPlayPause, "method 'onVideoPlayPauseClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPlayPauseClick();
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
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on.
    target.navAction = null;
    target.navImage = null;
    target.navActionText = null;
    target.navTitle = null;
    target.layoutSelectContent = null;
    target.imgView = null;
    target.videoPreview = null;
    target.tvTitleSelectContent = null;
    target.etTitle = null;
    target.etVenue = null;
    target.selectDate = null;
    target.selectTime = null;
    target.tvDate = null;
    target.tvTime = null;
    target.selectEndDate = null;
    target.selectEndTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.checkboxOneTime = null;
    target.dateEndLayout = null;
    target.layoutVideo = null;
    target.typeInvitationSpinner = null;
    target.etDescription = null;
    target.toolbar = null;

    // Each listener is removed before its view reference is dropped. Once the field is null, the
    // listener could no longer be reached.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    ((AdapterView<?>) view2131297005).setOnItemSelectedListener(null);
    view2131297005 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
