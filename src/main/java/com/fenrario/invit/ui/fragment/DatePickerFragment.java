/*
 * Opens a date picker preset to today and passes the chosen year, month and day to a
 * DatePickerListener.
 */
package com.fenrario.invit.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    DatePickerListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and DatePickerDialog expects that same
        // range.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The date goes to the listener unchanged, so the month stays zero-based; listener must be
        // assigned before the user picks a date.
        listener.onDateSet(year, month, day);
    }

    public interface DatePickerListener {
        void onDateSet(int year, int month, int day);
    }
}
