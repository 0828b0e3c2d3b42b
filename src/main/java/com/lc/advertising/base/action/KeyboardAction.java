/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the given
 * view's context; a null view or an unavailable manager makes each call do nothing.
 */
package com.lc.advertising.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * desc   : 软键盘相关意图
 */
public interface KeyboardAction {

    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 asks for a plain show with no forcing, aimed at the given view.
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // * InputMethodManager.SHOW_FORCED 表示强制显示
        // * InputMethodManager.HIDE_NOT_ALWAYS  表示不一定隐藏，有可能隐藏不了
        // * InputMethodManager.HIDE_IMPLICIT_ONLY 表示只有用户没有主动显示软键盘时才隐藏
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works on the view's window token rather than on the view itself, so any view
            // in the same window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 切换软键盘的状态
     * 如当前为收起变为弹出,若当前为弹出变为收起
     */
    default void toggleSoftInput(View view) {
        if (view == null) return;

        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggling is global: the view supplies only the context, and the zero flags add no
            // show or hide options.
            imm.toggleSoftInput(0, 0);
        }
    }




}
