package com.lc.advertising.base.action;

import com.lc.advertising.R;

/**
 * desc   : 动画样式列表
 */
public interface AnimAction {

    /** 默认的样式 */
    int ANIM_DEFAULT = -1;
    /** 禁用窗口动画 */
    int ANIM_EMPTY = 0;

    /** 缩放动画 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;
    /** 吐司动画 */
    int ANIM_TOAST = android.R.style.Animation_Toast;
    /** IOS 动画 */
    int ANIM_IOS = R.style.IOSAnimStyle;
    /** 底部弹出动画 */
    int ANIM_BOTTOM = R.style.BottomAnimStyle;
    /** 左边弹出动画 */
    int ANIM_LEFT = R.style.LeftAnimStyle;
    /** 右边弹出动画 */
    int ANIM_RIGHT = R.style.RightAnimStyle;
    /** 顶部弹出动画 */
    int ANIM_TOP = R.style.TopAnimStyle;
}
