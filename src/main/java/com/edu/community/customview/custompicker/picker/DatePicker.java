package com.edu.community.customview.custompicker.picker;

import android.app.Activity;

/**
 * A year-month-day picker: a {@link DateTimePicker} without the time wheels. Its
 * {@link DateTimePicker.OnYearMonthDayTimePickListener} gets hour and minute as "00".
 * mode: 0 (year-month-day), the only date mode there is.
 */
public class DatePicker extends DateTimePicker {

    public DatePicker(Activity activity, int mode) {
        super(activity, mode, NONE);
    }
}
