// Replaces SublimeRecurrencePicker of the SublimePicker library, only for its RecurrenceOption type. No recurrence
// picker is offered: a picked date never repeats.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

/** Holds the recurrence option type. */
public final class SublimeRecurrencePicker {

    private SublimeRecurrencePicker() {
    }

    /** How a picked date repeats. */
    public enum RecurrenceOption {
        /**
         * Only one value; the library's enum also has daily, weekly and other repeats.
         */
        DOES_NOT_REPEAT
    }
}
