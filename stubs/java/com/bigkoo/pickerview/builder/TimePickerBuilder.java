// Stand-in for Android-PickerView's TimePickerBuilder: collects a time picker's settings and
// builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** setTimeSelectChangeListener(listener): told each time a wheel turns. */
    public TimePickerBuilder a(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** setDate(date): the time shown first. */
    public TimePickerBuilder a(Calendar date) {
        options.date = date;
        return this;
    }

    /** setRangDate(start, end): the earliest and latest time that can be chosen. */
    public TimePickerBuilder a(Calendar start, Calendar end) {
        options.startDate = start;
        options.endDate = end;
        return this;
    }

    /** setCancelColor(color). */
    public TimePickerBuilder B(int color) {
        options.cancelColor = color;
        return this;
    }

    /** setSubmitColor(color). */
    public TimePickerBuilder A(int color) {
        options.submitColor = color;
        return this;
    }

    /** setTextColorCenter(color): the values' text colour. */
    public TimePickerBuilder C(int color) {
        options.textColor = color;
        return this;
    }

    /** setType(type): which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder a(boolean[] type) {
        options.type = type;
        return this;
    }

    /** isDialog(dialog): this stand-in always shows its picker in a dialog. */
    public TimePickerBuilder j(boolean dialog) {
        return this;
    }

    /** build(). */
    public TimePickerView bb() {
        return new TimePickerView(options);
    }
}
