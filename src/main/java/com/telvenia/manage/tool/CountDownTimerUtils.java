package com.telvenia.manage.tool;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" text: while running the text shows the seconds left and cannot
 * be tapped; at the end it reads "重新获取" and can be tapped again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }
}
