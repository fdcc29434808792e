/*
 * Attaches an InvitationReminderActivity to its layout. Seven views go into the activity's fields,
 * and five clickable views get debounced listeners that call loadData, sendData, onDateClick,
 * onTimeClick and onBackPressed. tvPreviousReminderValue and btnSetReminder are both stored and
 * clickable, so each is looked up once and then cast. Every clickable view is also kept in a
 * private field here so unbind can remove its listener. unbind runs once and throws on a second
 * call.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationReminderActivity_ViewBinding<T extends InvitationReminderActivity> implements Unbinder {
  /**
   * Becomes null after unbind; a later unbind detects this and throws.
   */
  protected T target;

  /**
   * Same view as target.tvPreviousReminderValue, kept here because unbind nulls the activity's
   * field before it removes the listener.
   */
  private View view2131297183;

  private View view2131296364;

  private View view2131296980;

  private View view2131296983;

  private View view2131296859;

  @UiThread
  public InvitationReminderActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    target.navTitle = Utils.findRequiredViewAsType(view, R.id.navTitle, "field 'navTitle'", MyTextView.class);
    target.navAction = Utils.findRequiredViewAsType(view, R.id.navAction, "field 'navAction'", RelativeLayout.class);
    target.pbReminderDate = Utils.findRequiredViewAsType(view, R.id.pbReminderDate, "field 'pbReminderDate'", ProgressBar.class);
    // One lookup serves both the field and the listener; castView fails, naming the field, if the
    // view is not a MyTextView.
    view2 = Utils.findRequiredView(view, R.id.tvPreviousReminderValue, "field 'tvPreviousReminderValue' and method 'loadData'");
    target.tvPreviousReminderValue = Utils.castView(view2, R.id.tvPreviousReminderValue, "field 'tvPreviousReminderValue'", MyTextView.class);
    view2131297183 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    view2 = Utils.findRequiredView(view, R.id.btnSetReminder, "field 'btnSetReminder' and method 'sendData'");
    target.btnSetReminder = Utils.castView(view2, R.id.btnSetReminder, "field 'btnSetReminder'", MyButton.class);
    view2131296364 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
    // selectDate and selectTime only need listeners, so they are not stored on the activity.
    view2 = Utils.findRequiredView(view, R.id.selectDate, "method 'onDateClick'");
    view2131296980 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.selectTime, "method 'onTimeClick'");
    view2131296983 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.navBack, "method 'onBackPressed'");
    view2131296859 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local variable and checked for null before any clearing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields can be nulled first, because the private view fields below still hold
    // the views needed to remove the listeners.
    target.navTitle = null;
    target.navAction = null;
    target.pbReminderDate = null;
    target.tvPreviousReminderValue = null;
    target.tvDate = null;
    target.tvTime = null;
    target.btnSetReminder = null;

    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // Cleared last, which marks the binding as used.
    this.target = null;
  }
}
