package com.selrolin.xzmall.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.selrolin.xzmall.R;

/**
 * Tells that the user's points don't cover the order; its button closes it.
 */
public class LackIntegralDialog extends Dialog {

    public LackIntegralDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_lack_integral);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
