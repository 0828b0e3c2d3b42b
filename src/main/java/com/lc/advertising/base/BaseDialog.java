/*
 * Thin AppCompat dialog that InputDialog and MessageDialog create and pass back to their
 * listeners.
 */
package com.lc.advertising.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类（无标题栏的 AppCompat 对话框）
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
