/*
 * Applies a date chosen in LogActivity's date picker: stores it as midnight of that day in
 * activity.date, shows it on the date button as yyyy-MM-dd, then reloads the log.
 */
package com.app.gift.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

class LogDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final LogActivity activity;

    LogDatePickerListener(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, the same as GregorianCalendar's month field, so it passes
        // through unchanged; month 2 formats as 03.
        Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0, 0);
        activity.date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        activity.dateButton.setText(df.format(activity.date));

        // loadLog runs after date is set, so it sees the newly chosen day.
        activity.loadLog();
    }
}
