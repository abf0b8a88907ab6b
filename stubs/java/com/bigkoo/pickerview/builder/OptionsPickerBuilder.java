// Stand-in for Android-PickerView's OptionsPickerBuilder: collects an options picker's settings and
// builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    /** setOptionsSelectChangeListener(listener): told each time a wheel turns. */
    public OptionsPickerBuilder a(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    /** setCancelColor(color). */
    public OptionsPickerBuilder u(int color) {
        options.cancelColor = color;
        return this;
    }

    /** setSubmitColor(color). */
    public OptionsPickerBuilder t(int color) {
        options.submitColor = color;
        return this;
    }

    /** setTextColorCenter(color): the options' text colour. */
    public OptionsPickerBuilder y(int color) {
        options.textColor = color;
        return this;
    }

    /** setTitleColor(color). */
    public OptionsPickerBuilder z(int color) {
        options.titleColor = color;
        return this;
    }

    /** setContentTextSize(sp): the options' text size. */
    public OptionsPickerBuilder x(int sp) {
        options.textSize = sp;
        return this;
    }

    /** setTitleText(title). */
    public OptionsPickerBuilder E(String title) {
        options.title = title;
        return this;
    }

    /** build(). */
    public OptionsPickerView ba() {
        return new OptionsPickerView(options);
    }
}
