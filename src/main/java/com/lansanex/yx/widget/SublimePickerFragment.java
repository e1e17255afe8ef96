/*
 * Builds its picker and two buttons in code each time the view is created. It takes options from
 * the arguments and lays any range set earlier over them. Both buttons, and a cancel of the
 * dialog, report to the callback. The callback may be null; without one, closing just dismisses.
 */
package com.lansanex.yx.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * Dialog that shows a SublimePicker set up from the "SUBLIME_OPTIONS" argument and the range given to
 * setSEDate. 确定 reports the picked date to the callback and closes; 取消 (or cancelling the dialog) reports
 * onCancelled.
 */
public class SublimePickerFragment extends DialogFragment {

    private Callback mCallback;
    /**
     * Set only by setSEDate; until then the options keep whatever range they came with.
     */
    private boolean hasRange;
    private long startDate;
    private long endDate;

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public SublimePickerFragment() {
    }

    /** The range of selectable dates, in milliseconds. */
    public void setSEDate(long start, long end) {
        hasRange = true;
        startDate = start;
        endDate = end;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SublimeOptions options = null;
        if (getArguments() != null) {
            options = getArguments().getParcelable("SUBLIME_OPTIONS");
        }
        // When there are no arguments, or they lack that entry, the picker starts from default
        // options.
        if (options == null) {
            options = new SublimeOptions();
        }
        if (hasRange) {
            options.setDateRange(startDate, endDate);
        }
        final SublimePicker picker = new SublimePicker(getActivity());
        picker.initializePicker(options);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(picker);
        // Height 0 with weight 1 gives the scroll view all the space the button row leaves, so the
        // buttons stay on screen under a tall picker.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getActivity());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCancelled();
                }
                // dismiss() does not call onCancel, so onCancelled is reported once here, not
                // twice.
                dismiss();
            }
        });
        Button ok = new Button(getActivity());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Only the date and time are reported; recurrence is always DOES_NOT_REPEAT
                    // with no rule.
                    mCallback.onDateTimeRecurrenceSet(picker.getSelectedDate(), picker.getHourOfDay(), picker.getMinute(),
                            SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    /**
     * Runs when the dialog is cancelled, for example by back or by a tap outside it, but not when
     * a button dismisses it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }

    /** Told of the picked date, or that the picker was closed without one. */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }
}
