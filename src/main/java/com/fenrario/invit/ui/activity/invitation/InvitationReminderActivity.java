/*
 * Lets the user view and set a reminder time for one invitation. The invitation id arrives in the
 * "invitation_id" extra. The activity asks InvitationReminderPresenter to load the saved reminder
 * and, after the user picks a date and a time, to send the new one, passing the session token each
 * time. The presenter reports back through the InvitationReminderView callbacks, each tagged with
 * an action code. Those codes decide whether the inline progress bar or a blocking dialog is used.
 * A missing or zero id closes the activity before any request is made.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReminderModel;
import com.fenrario.invit.pattern.presenter.InvitationReminderPresenter;
import com.fenrario.invit.pattern.view.InvitationReminderView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.Calendar;

import javax.inject.Inject;

public class InvitationReminderActivity extends BaseApp implements InvitationReminderView {

    private static final String TAG = InvitationReminderActivity.class.getSimpleName();

    /**
     * Filled by getDeps().inject in onCreate; this must happen before initView, which hands it to
     * the presenter.
     */
    @Inject
    public Service service;

    private InvitationReminderPresenter presenter;
    private SessionManager session;

    /**
     * Zero means no usable invitation; initView finishes the activity in that case instead of
     * loading.
     */
    private int invitationId;
    /**
     * Date in the sending format from formatSendDate, set together with tvDate's display text; it
     * is null until a date has been picked.
     */
    private String dateValue;
    private ProgressDialog progressDialog;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    @BindView(R.id.navAction)
    public RelativeLayout navAction;

    @BindView(R.id.pbReminderDate)
    public ProgressBar pbReminderDate;

    @BindView(R.id.tvPreviousReminderValue)
    public MyTextView tvPreviousReminderValue;

    @BindView(R.id.tvDate)
    public MyTextView tvDate;

    @BindView(R.id.tvTime)
    public MyTextView tvTime;

    @BindView(R.id.btnSetReminder)
    public MyButton btnSetReminder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_reminder);
        // Injection and binding come before initView, because initView reads service and the bound
        // views.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.title_set_reminder));
        navAction.setVisibility(View.GONE);
    }

    private void initView() {
        presenter = new InvitationReminderPresenter(service, this);
        session = new SessionManager(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        invitationId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            onAttachError();
            return;
        }

        // getInt returns 0 when the key is absent, so a missing "invitation_id" takes the same
        // exit as an explicit 0.
        invitationId = extras.getInt("invitation_id");
        if (invitationId == 0) {
            onAttachError();
            return;
        }

        loadData();
    }

    /**
     * Also bound to taps on tvPreviousReminderValue, so after a failed load the error text shown
     * there works as a retry.
     */
    @OnClick(R.id.tvPreviousReminderValue)
    public void loadData() {
        presenter.loadData(session.getToken(), invitationId);
    }

    @OnClick(R.id.btnSetReminder)
    public void sendData() {
        // Validation reads the visible texts, and only one error is reported per tap: a missing
        // date is flagged before the time is checked.
        String date = tvDate.getText().toString();
        String time = tvTime.getText().toString();

        if (date.isEmpty()) {
            tvDate.setError(getResources().getString(R.string.please_select_date));
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.please_select_date));
            return;
        }

        if (time.isEmpty()) {
            tvTime.setError(getResources().getString(R.string.please_select_time));
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.please_select_time));
            return;
        }

        // The value sent is dateValue, a space, then the HH:mm time, for example dateValue
        // followed by " 09:05".
        presenter.sendData(session.getToken(), invitationId, dateValue + " " + time);
    }

    /**
     * Shows the default error message and closes the screen; used when the invitation id cannot be
     * obtained.
     */
    public void onAttachError() {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
        finish();
    }

    @OnClick(R.id.selectDate)
    public void onDateClick() {
        showDateDialog((datePicker, year, month, dayOfMonth) -> {

            // DatePicker months start at zero, so picking March gives month 2, and 3 is passed to
            // both formatters.
            tvDate.setText(Utils.formatDisplayDate(dayOfMonth, month + 1, year));
            dateValue = Utils.formatSendDate(dayOfMonth, month + 1, year);
        });
    }

    @OnClick(R.id.selectTime)
    public void onTimeClick() {
        showTimeDialog((timePicker, h, m) -> {
            // Zero-padded 24-hour text: h=9 and m=5 give "09:05".
            String time = String.format("%02d:%02d", h, m);
            tvTime.setText(time);
        });
    }

    public void showDateDialog(DatePickerDialog.OnDateSetListener listener) {
        // Both pickers open at the current date or time.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener, year, month, day);
        datePickerDialog.show();
    }

    public void showTimeDialog(TimePickerDialog.OnTimeSetListener listener) {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The final true selects the 24-hour view, which matches the HH:mm text built in
        // onTimeClick.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, listener, hour, minute, true);
        timePickerDialog.show();
    }

    @Override
    public void onLoadingStart(int action) {
        // Action codes other than 12 and 13 are ignored here and in the other callbacks.
        switch (action) {
            case 12: // loading the saved reminder
                pbReminderDate.setVisibility(View.VISIBLE);
                tvPreviousReminderValue.setVisibility(View.GONE);
                break;
            case 13: // sending a new reminder
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLoadingFinish(int action) {
        switch (action) {
            case 12:
                // Only hides the bar; tvPreviousReminderValue becomes visible again in
                // onSuccessLoad or onFailure.
                pbReminderDate.setVisibility(View.GONE);
                break;
            case 13:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(NetworkError error, int action) {
        Log.d(TAG, "onFailure: " + error.getMessage());

        // Every failure shows a message; a failed send also gets a dialog below.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());

        switch (action) {
            case 12:
                // The error text takes the place of the reminder value and stays clickable, so a
                // tap retries loadData.
                tvPreviousReminderValue.setVisibility(View.VISIBLE);
                tvPreviousReminderValue.setText(getResources().getString(R.string.error_unable_to_load));
                break;
            case 13:
                Utils.showDialog(this, error.getAppErrorMessage(), dialog -> dialog.dismiss());
                break;
        }
    }

    @Override
    public void onSuccessLoad(ReminderModel model) {
        tvPreviousReminderValue.setVisibility(View.VISIBLE);
        tvPreviousReminderValue.setText(model.getReminderDisplay());
    }

    @Override
    public void onSuccessSend(ReminderModel model) {
        // The reminder just sent becomes the displayed saved value without a reload.
        tvPreviousReminderValue.setVisibility(View.VISIBLE);
        tvPreviousReminderValue.setText(model.getReminderDisplay());

        Utils.showDialog(this, model.getMessage(), dialog -> dialog.dismiss());
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down so that it does not outlive its
        // window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // Called last, after the dialog is gone and super.onDestroy has run.
        presenter.onUnSubscribe();
    }
}
