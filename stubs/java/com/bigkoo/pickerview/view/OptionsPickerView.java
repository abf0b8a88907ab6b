// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options; the
// second shows the list under the first's choice, the third the list under the first two.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private List<? extends List<?>> second;
    private List<? extends List<? extends List<?>>> third;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** A single wheel. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** Three linked wheels (null leaves a wheel out). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        second = options2;
        third = options3;
        wheel1 = addWheel();
        wheel2 = options2 == null ? null : addWheel();
        wheel3 = options3 == null ? null : addWheel();
        fill(wheel1, options1);
        link(wheel1);
    }

    @Override
    protected void onWheelChanged(NumberPicker wheel) {
        link(wheel);
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), value(wheel2), value(wheel3));
        }
    }

    /** Refills the wheels after the turned one with the lists under the choices before them. */
    private void link(NumberPicker turned) {
        int i1 = wheel1.getValue();
        if (turned == wheel1 && wheel2 != null) fill(wheel2, second.get(i1));
        if (turned != wheel3 && wheel3 != null) fill(wheel3, third.get(i1).get(wheel2.getValue()));
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), value(wheel2), value(wheel3), v);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    /** Shows the items' texts on the wheel, from the first. */
    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }
}
