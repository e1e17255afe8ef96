// Replaces the SublimePicker view of the SublimePicker library. It hands on to Android's DatePicker (and TimePicker
// when the options ask for it), honouring the options' opening date and date range and the picker shown first.
// One date is picked: neither a date range nor a recurrence is offered.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

/** Date (and time) picker set up from SublimeOptions. */
public class SublimePicker extends LinearLayout {

    private DatePicker datePicker;
    private TimePicker timePicker;

    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options) {
        removeAllViews();
        Calendar start = Calendar.getInstance();
        if (options.isDatePickerActive()) {
            datePicker = new DatePicker(getContext());
            long min = options.getMinDate();
            long max = options.getMaxDate();
            if (min != Long.MIN_VALUE) {
                datePicker.setMinDate(min);
            }
            // A range whose end comes before its start cannot be shown: only its start applies then.
            if (max != Long.MAX_VALUE && max >= min) {
                datePicker.setMaxDate(max);
            } else {
                max = Long.MAX_VALUE;
            }
            int[] params = options.getDateParams();
            if (params != null) {
                start.set(params[0], params[1], params[2]);
            }
            if (start.getTimeInMillis() < min) {
                start.setTimeInMillis(min);
            } else if (start.getTimeInMillis() > max) {
                start.setTimeInMillis(max);
            }
            datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        }
        if (options.isTimePickerActive()) {
            timePicker = new TimePicker(getContext());
            // This stub always uses a 24-hour view. In SublimePicker, the time params in
            // SublimeOptions choose between 12-hour and 24-hour display.
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        }
        boolean timeFirst = options.getPickerToShow() == SublimeOptions.Picker.TIME_PICKER;
        addPicker(timeFirst ? timePicker : datePicker);
        addPicker(timeFirst ? datePicker : timePicker);
    }

    private void addPicker(android.view.View picker) {
        if (picker != null) {
            addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The picked day, at the picked time of day. */
    public SelectedDate getSelectedDate() {
        Calendar date = Calendar.getInstance();
        if (datePicker != null) {
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        date.set(Calendar.HOUR_OF_DAY, getHourOfDay());
        date.set(Calendar.MINUTE, getMinute());
        return new SelectedDate(date);
    }

    public int getHourOfDay() {
        return timePicker != null ? timePicker.getCurrentHour() : Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return timePicker != null ? timePicker.getCurrentMinute() : Calendar.getInstance().get(Calendar.MINUTE);
    }
}
