/*
 * Shows the dialog_jump_password layout with two buttons, both handled by onClick. Either button
 * closes the dialog, and only the confirm button then calls the OnClick given to setOnClick, so
 * that must be set before the dialog is shown.
 */
package com.selrolin.xzmall.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.selrolin.xzmall.R;

/**
 * Tells that no pay password is set yet; "去设置" closes it and goes to OnClick.onJump().
 */
public class JumpPasswordDialog extends Dialog implements View.OnClickListener {

    public interface OnClick {
        void onJump();
    }

    private OnClick onClick;

    public JumpPasswordDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_jump_password);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // dismiss runs first for both buttons, so the dialog is already closed when onJump runs;
        // the cancel button does nothing more.
        if (v.getId() == R.id.tv_dialog_confirm) onClick.onJump();
    }
}
