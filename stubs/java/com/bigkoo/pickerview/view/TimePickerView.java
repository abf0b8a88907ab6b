// Stand-in for Android-PickerView's TimePickerView: wheels for the chosen fields of a date and time
// (year, month, day, hour, minute, second), kept within the given range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar time;

    public TimePickerView(PickerOptions options) {
        super(options);
        time = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) wheels[i] = addWheel();
        }
        if (wheels[1] != null) {
            wheels[1].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int month) {
                    return String.valueOf(month + 1);
                }
            });
        }
        showTime();
    }

    /** Clamps the time into the range and shows each field's value within its bounds. */
    private void showTime() {
        if (options.startDate != null && time.before(options.startDate)) time.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && time.after(options.endDate)) time.setTimeInMillis(options.endDate.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            int year = time.get(Calendar.YEAR);
            int min = i == 0 ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : year - 100) : time.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : year + 100) : time.getActualMaximum(FIELDS[i]);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(max);
            wheels[i].setMinValue(min);
            wheels[i].setValue(time.get(FIELDS[i]));
        }
    }

    @Override
    protected void onWheelChanged(NumberPicker wheel) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != wheel) continue;
            // A day past the new month's end becomes its last day, so 31 March to February gives 28 or 29.
            int day = time.get(Calendar.DAY_OF_MONTH);
            time.set(Calendar.DAY_OF_MONTH, 1);
            time.set(FIELDS[i], wheel.getValue());
            if (i != 2) time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        showTime();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(time.getTime());
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(time.getTime(), v);
    }
}
