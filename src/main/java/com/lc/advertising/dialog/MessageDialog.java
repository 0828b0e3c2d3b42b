/*
 * Builds a confirm/cancel message dialog in code: a title, a message padded above and below, and
 * two equal-width buttons labelled by setCancel and setConfirm. It also holds the package-level
 * helpers dp, text and button that InputDialog reuses for sizing and styling. Each button
 * dismisses before calling the listener; with no listener set, the buttons only close the dialog.
 */
package com.lc.advertising.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lc.advertising.R;
import com.lc.advertising.base.BaseDialog;

/**
 * 消息对话框：标题、内容、取消和确定；点任一按钮先关闭再回调
 */
public final class MessageDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * Button labels have no defaults; if they are not set, the buttons show no text.
         */
        private CharSequence mConfirm;
        private CharSequence mCancel;
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirm = text;
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancel = text;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(mContext);
            // Example: at density 2.0, 20dp is 40px, giving 40px side padding, 20px bottom padding
            // and 80px-high buttons.
            int padding = dp(mContext, 20);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding / 2);

            layout.addView(text(mContext, mTitle, 17, R.color.black));
            TextView message = text(mContext, mMessage, 15, R.color.text_color);
            message.setPadding(0, padding, 0, padding);
            layout.addView(message);

            LinearLayout buttons = new LinearLayout(mContext);
            TextView cancel = text(mContext, mCancel, 15, R.color.default_text_color);
            TextView confirm = text(mContext, mConfirm, 15, R.color.main_color);
            buttons.addView(cancel, button(padding));
            buttons.addView(confirm, button(padding));
            layout.addView(buttons);

            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                }
            });
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }

    static int dp(Context context, float value) {
        // Scales dp by screen density and truncates toward zero with the int cast; for example,
        // 20dp at density 2.75 is 55px and 15dp at 1.5 is 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** 居中的文字 */
    static TextView text(Context context, CharSequence text, int sp, int colorId) {
        TextView view = new TextView(context);
        view.setText(text);
        // Size is in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(context, colorId));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** 按钮平分一行 */
    static LinearLayout.LayoutParams button(int padding) {
        // Width 0 with weight 1 splits the row evenly between the buttons; the height is twice the
        // padding.
        return new LinearLayout.LayoutParams(0, padding * 2, 1);
    }
}
