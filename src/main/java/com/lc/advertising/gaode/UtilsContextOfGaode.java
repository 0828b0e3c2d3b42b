/*
 * Static holder for the application context; storing getApplicationContext() means an activity
 * passed in is not retained.
 */
package com.lc.advertising.gaode;

import android.content.Context;

/**
 * 保存应用的 Context，供定位服务使用
 */
public class UtilsContextOfGaode {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        UtilsContextOfGaode.context = context.getApplicationContext();
    }
}
