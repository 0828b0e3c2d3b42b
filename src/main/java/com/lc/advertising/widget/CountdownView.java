/*
 * Text view that, once started, ticks on the main thread through its own Handler, reposting itself
 * every second until the count reaches zero.
 */
package com.lc.advertising.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start() 后不可点击，文字从 "60 S" 每秒减一，结束后恢复原来的文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        mHandler.post(this);
    }

    @Override
    public void run() {
        // Trace: start shows "60 S" at once and "59 S" after 1 s. After 59 s it shows "1 S", and
        // after 60 s the saved text returns with the view re-enabled.
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
        } else {
            setText(mCurrentSecond + " S");
            mCurrentSecond--;
            mHandler.postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick stops the chain once the view leaves the window.
        mHandler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
