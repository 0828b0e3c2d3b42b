// Stand-in for TitleBar (com.hjq.bar): a bar with a left (back) text, a centered title and a right
// text, set from the layout attributes bar_leftTitle (default "返回"), bar_title and bar_rightTitle.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds the bar from three TextViews with 12dp padding, placed at the start, center and end,
 * which all send their taps to onClick. onClick passes each tap on to the one listener that was
 * set, and drops it while none is set.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String left = array.getString(R.styleable.TitleBar_bar_leftTitle);
        mLeftView = addText(left != null ? left : "返回", Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addText(array.getString(R.styleable.TitleBar_bar_title), Gravity.CENTER);
        mRightView = addText(array.getString(R.styleable.TitleBar_bar_rightTitle), Gravity.END | Gravity.CENTER_VERTICAL);
        array.recycle();
    }

    private TextView addText(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }
}
