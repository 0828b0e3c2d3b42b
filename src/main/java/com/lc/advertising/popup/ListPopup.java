/*
 * Builds a drop-down popup of text rows from a string list. showAsDropDown creates one TextView
 * per string, stacks the rows vertically, shows the popup under the anchor and returns it. Tapping
 * a row dismisses the popup and then reports the row's index and text to the listener.
 */
package com.lc.advertising.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lc.advertising.R;
import com.lc.advertising.base.BasePopupWindow;

import java.util.Arrays;
import java.util.List;

/**
 * 下拉列表弹窗：点击一项后关闭并回调
 */
public final class ListPopup {

    /**
     * Generic over the item type, though Builder only uses it with String.
     */
    public interface OnListener<T> {
        void onSelected(BasePopupWindow popupWindow, int position, T data);
    }

    public static final class Builder {

        private final Context mContext;
        private List<String> mList;
        private OnListener<String> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setList(String... data) {
            mList = Arrays.asList(data);
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }

        /**
         * setList must be called first, because mList is read here and a null list fails at
         * size().
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            BasePopupWindow popup = new BasePopupWindow(mContext);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // 12 dp is converted to pixels and truncated; at a density of 2.0 this gives 24 px
            // vertically and, doubled, 48 px horizontally.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            for (int i = 0; i < mList.size(); i++) {
                final int position = i;
                final String data = mList.get(i);
                TextView item = new TextView(mContext);
                item.setText(data);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                item.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                item.setPadding(padding * 2, padding, padding * 2, padding);
                // The popup is dismissed before the callback runs. The listener is read at click
                // time, so a listener set on the Builder after showing still receives the
                // selection.
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    if (mListener != null) {
                        mListener.onSelected(popup, position, data);
                    }
                });
                layout.addView(item);
            }
            popup.setContentView(layout);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
