/*
 * Takes a pay password in one EditText whose watcher calls OnFinishInput each time the text
 * becomes exactly LENGTH characters long. The callback must be set before typing starts.
 * clearPassword empties the field, after which six new characters call the callback again.
 */
package com.selrolin.xzmall.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.xzmall.R;

/**
 * Takes the six-digit pay password; once the sixth digit is in, hands it to OnFinishInput.
 */
public class PayPasswordDialog extends Dialog {

    public interface OnFinishInput {
        void inputFinish(String password);
    }

    private static final int LENGTH = 6;
    private final EditText passwordEt;
    private OnFinishInput onFinishInput;

    public PayPasswordDialog(Context context, int style, String title) {
        super(context, style);
        setContentView(R.layout.dialog_pay_password);
        ((TextView) findViewById(R.id.tv_password_title)).setText(title);
        passwordEt = findViewById(R.id.et_pay_password);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is for equality, so the callback runs each time the text becomes six
                // characters long. For example, deleting the sixth character and typing it again
                // calls it a second time.
                if (s.length() == LENGTH) onFinishInput.inputFinish(s.toString());
            }
        });
        // Asks for the soft keyboard to be shown whenever this dialog's window has focus, so
        // digits can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setOnFinishInput(OnFinishInput onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public void clearPassword() {
        passwordEt.setText("");
    }
}
