// Stand-in for the range picker library (not served here): a framework DialogFragment with a start and an end DatePicker.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener listener;
    private int[] date;
    private Calendar minDate, maxDate;
    private DatePicker start, end;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener, int year, int month, int day) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        fragment.date = new int[]{year, month, day};
        return fragment;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
        applyBounds();
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar;
        applyBounds();
    }

    /**
     * Ignores its argument and does nothing in this stub, unlike the library, where it turns
     * vibration on date selection on or off.
     */
    public void vibrate(boolean vibrate) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        start = new DatePicker(getActivity());
        end = new DatePicker(getActivity());
        for (DatePicker picker : new DatePicker[]{start, end}) {
            picker.updateDate(date[0], date[1], date[2]);
            layout.addView(picker);
        }
        applyBounds();
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity()).setView(scroll).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDateRangeSet(this,
                        start.getYear(), start.getMonth(), start.getDayOfMonth(),
                        end.getYear(), end.getMonth(), end.getDayOfMonth()))
                .create();
    }

    private void applyBounds() {
        for (DatePicker picker : start == null ? new DatePicker[0] : new DatePicker[]{start, end}) {
            if (minDate != null) picker.setMinDate(minDate.getTimeInMillis());
            if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
        }
    }
}
