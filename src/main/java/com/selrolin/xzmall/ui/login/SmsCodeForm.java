package com.selrolin.xzmall.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * What the screens whose request carries an SMS code share (layout_sms_code): the 获取验证码 button,
 * which has the screen send a code to its mobile and, once sent, waits, showing the seconds left
 * each second, then offers a new code, as the withdrawal screen's does; and the check that the
 * fields are filled before the request.
 */
class SmsCodeForm {
    /** How long a sent code holds the button. */
    static final int SECONDS = 60;
    private final UserBaseActivity screen;
    private final TextView button;
    private CountDownTimer timer;

    /** The screen's side: the mobile the code goes to (empty when not given) and its action's send. */
    interface CodeSender {
        String codeMobile();

        void sendCode(String mobile);
    }

    SmsCodeForm(final UserBaseActivity screen, final CodeSender sender) {
        this.screen = screen;
        button = screen.findViewById(R.id.tv_get_code);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = sender.codeMobile();
                if (TextUtils.isEmpty(mobile)) {
                    screen.showToast(R.string.mobile_hint);
                } else if (CheckNetwork.checkNetwork2(screen)) {
                    screen.loadDialog(ResUtil.getString(R.string.main_process));
                    sender.sendCode(mobile);
                }
            }
        });
    }

    /** What is typed in the screen's field. */
    String text(int editTextId) {
        return ((EditText) screen.findViewById(editTextId)).getText().toString();
    }

    /**
     * Whether the screen's request may go: every field is filled (else a toast asks for them all,
     * and nothing is sent) and the network is there. The loading dialog then shows.
     */
    boolean readyToSend(String... fields) {
        for (String field : fields) {
            if (TextUtils.isEmpty(field)) {
                screen.showToast(R.string.input_incomplete);
                return false;
            }
        }
        if (!CheckNetwork.checkNetwork2(screen)) {
            return false;
        }
        screen.hideInput();
        screen.loadDialog(ResUtil.getString(R.string.main_process));
        return true;
    }

    /** Counts the seconds down, each shown in the text, e.g. login_tip_6's "%s后重新获取". */
    void start(final String text, int seconds) {
        reset();
        button.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(FormatUtils.format(text, FormatUtils.format(ResUtil.getString(R.string.code_time), millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    /** Offers a new code at once: the code was not sent, the wait is over, or the screen goes. */
    void reset() {
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(true);
        button.setText(R.string.login_tip_7);
    }
}
