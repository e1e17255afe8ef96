// Replaces SelectedDate of the SublimePicker library: the date a SublimePicker hands back.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** The picked date. */
public class SelectedDate {

    private final Calendar firstDate;

    public SelectedDate(Calendar firstDate) {
        this.firstDate = firstDate;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
