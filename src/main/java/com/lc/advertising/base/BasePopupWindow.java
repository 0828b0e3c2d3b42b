/*
 * Popup base that takes focus and closes on an outside touch; a background drawable is set so that
 * touches outside the popup are caught.
 */
package com.lc.advertising.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 弹窗基类：白底，点击外部关闭
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
