/*
 * Connects an InvitationEditActivity to the views under a given root view and routes clicks on
 * eight of those views to the activity's handler methods. The constructor looks up each required
 * view by id and type, stores it in the matching activity field, and attaches a click listener
 * where a handler exists. Each view that gets a listener is also kept in a private field so that
 * unbind can detach it later. unbind can run only once: it clears the activity's fields, removes
 * the listeners and then drops the target, and a second call throws IllegalStateException.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

/**
 * The type parameter lets the same binding serve InvitationEditActivity or any subclass, with the
 * fields and handlers reached through T.
 */
public class InvitationEditActivity_ViewBinding<T extends InvitationEditActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds a view that was given a click listener, so unbind can remove
   * that listener; the numbers in the names are used as they stand.
   */
  private View view2131296577;

  private View view2131296980;

  private View view2131296981;

  private View view2131296982;

  private View view2131296983;

  private View view2131296782;

  private View view2131296857;

  private View view2131296859;

  /**
   * Runs on the UI thread because it touches views and sets listeners; the required lookups fail
   * if a view is absent or has the wrong type.
   */
  @UiThread
  public InvitationEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that both fills an activity field and receives a
    // listener.
    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navImage = Utils.findRequiredViewAsType(source, R.id.navImage, "field 'navImage'", ImageView.class);
    target.navActionText = Utils.findRequiredViewAsType(source, R.id.navActionText, "field 'navActionText'", MyTextView.class);
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.videoPreview, "field 'videoPreview'", VideoView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvTitleSelectContent = Utils.findRequiredViewAsType(source, R.id.tvTitleSelectContent, "field 'tvTitleSelectContent'", MyTextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", MyEditText.class);
    // Lookup and cast are split so the untyped View can be stored for unbind and given a listener,
    // while the cast result fills the typed field; the description string names both the field and
    // the handler for the error message.
    view = Utils.findRequiredView(source, R.id.etVenue, "field 'etVenue' and method 'onVenueClick'");
    target.etVenue = Utils.castView(view, R.id.etVenue, "field 'etVenue'", MyEditText.class);
    view2131296577 = view;
    // The debouncing base class drops clicks that arrive in quick succession and passes the rest
    // to doClick, which calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVenueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'onDateClick'");
    target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", RelativeLayout.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onTimeClick'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", RelativeLayout.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    target.checkboxOneTime = Utils.findRequiredViewAsType(source, R.id.checkboxOneTime, "field 'checkboxOneTime'", CheckBox.class);
    target.dateEndLayout = Utils.findRequiredViewAsType(source, R.id.dateEndLayout, "field 'dateEndLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.selectEndDate, "field 'selectEndDate' and method 'onEndDateClick'");
    target.selectEndDate = Utils.castView(view, R.id.selectEndDate, "field 'selectEndDate'", RelativeLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.selectEndTime, "field 'selectEndTime' and method 'onEndTimeClick'");
    target.selectEndTime = Utils.castView(view, R.id.selectEndTime, "field 'selectEndTime'", RelativeLayout.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", MyTextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectContent, "field 'layoutSelectContent' and method 'onSelectContentClick'");
    target.layoutSelectContent = Utils.castView(view, R.id.layoutSelectContent, "field 'layoutSelectContent'", LinearLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectContentClick();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // navAction and navBack only get listeners, so no activity field is set for them and unbind
    // only detaches them.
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
    // Reading the field into a local first lets the null check reject a second unbind before
    // anything is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity holds no view references once unbinding is done.
    target.navTitle = null;
    target.navImage = null;
    target.navActionText = null;
    target.videoPreview = null;
    target.imgView = null;
    target.tvTitleSelectContent = null;
    target.etTitle = null;
    target.etVenue = null;
    target.selectDate = null;
    target.tvDate = null;
    target.selectTime = null;
    target.tvTime = null;
    target.checkboxOneTime = null;
    target.dateEndLayout = null;
    target.selectEndDate = null;
    target.tvEndDate = null;
    target.selectEndTime = null;
    target.tvEndTime = null;
    target.etDescription = null;
    target.layoutSelectContent = null;
    target.layout = null;

    // The listeners are removed before the references are dropped because each anonymous listener
    // captures target and would otherwise keep calling into it.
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
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Cleared last, so any later call to unbind hits the IllegalStateException above.
    this.target = null;
  }
}
