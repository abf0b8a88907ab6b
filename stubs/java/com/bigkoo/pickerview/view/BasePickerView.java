// Stand-in for Android-PickerView's BasePickerView: a dialog at the bottom with cancel, title and
// confirm over a row of wheels (NumberPickers).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    private final LinearLayout container;
    private final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(text("取消", options.cancelColor, 0), new LinearLayout.LayoutParams(-2, -2));
        bar.addView(text(options.title, options.titleColor, 1), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text("确定", options.submitColor, 2), new LinearLayout.LayoutParams(-2, -2));
        container.addView(bar);
        wheels = new LinearLayout(context);
        container.addView(wheels);
        dialog = new Dialog(context);
        dialog.setContentView(container);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** 0 cancels, 1 is the title, 2 confirms. */
    private TextView text(String text, int color, final int role) {
        TextView view = new TextView(options.context);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        if (role != 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (role == 2) onSubmit(v);
                }
            });
        }
        return view;
    }

    /** Hands the chosen values to the select listener. */
    protected abstract void onSubmit(View v);

    /** Turning the wheel calls onWheelChanged(wheel). */
    protected NumberPicker addWheel() {
        final NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text colour and size only from API 29. Below that, textColor and
        // textSize are dropped here, whereas the library's own wheels draw their text in those
        // settings on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColor);
            if (options.textSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
                        options.context.getResources().getDisplayMetrics()));
            }
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged(wheel);
            }
        });
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    protected abstract void onWheelChanged(NumberPicker wheel);

    public void show() {
        dialog.show();
    }

    /**
     * This dialog always exists in this stub, whereas the library creates one only for a picker
     * built as a dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's root view in its dialog. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
