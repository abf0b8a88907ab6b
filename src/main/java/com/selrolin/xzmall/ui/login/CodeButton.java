package com.selrolin.xzmall.ui.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;

/**
 * The 获取验证码 button of the screens that send an SMS code (layout_sms_code): once a code is sent
 * it waits, showing the seconds left each second, then offers a new code, as the withdrawal
 * screen's does.
 */
class CodeButton {
    /** How long a sent code holds the button. */
    static final int SECONDS = 60;
    private final TextView button;
    private CountDownTimer timer;

    CodeButton(TextView button) {
        this.button = button;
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
