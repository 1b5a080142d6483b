package com.mimevio.seller.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复原文字
 */
public class CountDownButton {

    private final int seconds;
    private final boolean disableWhileCounting;
    private TextView button;
    private CharSequence defaultText;
    private CountDownTimer timer;

    /**
     * @param seconds              倒计时秒数
     * @param disableWhileCounting 计时中是否禁用按钮
     */
    public CountDownButton(int seconds, boolean disableWhileCounting) {
        this.seconds = seconds;
        this.disableWhileCounting = disableWhileCounting;
    }

    public void init(Context context, TextView button) {
        this.button = button;
        this.defaultText = button.getText();
    }

    public void start() {
        cancel();
        if (disableWhileCounting) {
            button.setEnabled(false);
        }
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                setDefault();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 恢复原文字并可点
     */
    public void setDefault() {
        button.setText(defaultText);
        button.setEnabled(true);
    }
}
