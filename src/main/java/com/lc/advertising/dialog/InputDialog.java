/*
 * Builds a single-line input dialog in code, with no layout file: a title, an edit box prefilled
 * with the given content, then cancel and confirm buttons side by side. Sizes and text views come
 * from MessageDialog's package-level helpers. Either button dismisses the dialog first and then
 * calls the listener, so the listener always gets a dismissed dialog.
 */
package com.lc.advertising.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.advertising.R;
import com.lc.advertising.base.BaseDialog;

/**
 * 输入对话框：标题、输入框、取消和确定；确定时把输入的文字交给监听
 */
public final class InputDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        /**
         * Has a default, so onConfirm is the only callback an implementer must write.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(mContext);
            // 20dp in pixels; the same value sets the button height (twice the padding) and,
            // halved, the bottom padding.
            int padding = MessageDialog.dp(mContext, 20);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding / 2);
            layout.addView(MessageDialog.text(mContext, mTitle, 17, R.color.black));

            EditText input = new EditText(mContext);
            input.setSingleLine(true);
            // The title doubles as the hint shown while the box is empty.
            input.setHint(mTitle);
            input.setText(mContent);
            // Moves the cursor after the prefilled text; with no content the length is 0.
            input.setSelection(input.getText().length());
            layout.addView(input);

            LinearLayout buttons = new LinearLayout(mContext);
            TextView cancel = MessageDialog.text(mContext, mContext.getString(R.string.common_cancel), 15, R.color.default_text_color);
            TextView confirm = MessageDialog.text(mContext, mContext.getString(R.string.common_confirm), 15, R.color.main_color);
            buttons.addView(cancel, MessageDialog.button(padding));
            buttons.addView(confirm, MessageDialog.button(padding));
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
                    // The text is read at click time, so it includes the user's edits; an empty
                    // box passes an empty string.
                    mListener.onConfirm(dialog, input.getText().toString());
                }
            });
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }
}
