// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with three linked platform
// NumberPickers over the three lists; confirm calls onOptionsSelect, any dismissal onDismiss.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mSelect1, mSelect2, mSelect3;
    private boolean mOutSideCancelable;
    private OnDismissListener mDismissListener;
    private AlertDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect1 = option1;
        mSelect2 = option2;
        mSelect3 = option3;
    }

    /** A tap outside the dialog closes it. */
    public void setDialogOutSideCancelable() {
        mOutSideCancelable = true;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mContext);
        NumberPicker p1 = addPicker(row), p2 = addPicker(row), p3 = addPicker(row);
        fill(p1, mOptions1, mSelect1);
        // mOptions2 and mOptions3 must be non-null here, or this throws NullPointerException; the
        // library's picker accepts null lower lists and shows fewer wheels.
        fill(p2, mOptions2.get(p1.getValue()), mSelect2);
        fill(p3, mOptions3.get(p1.getValue()).get(p2.getValue()), mSelect3);
        p1.setOnValueChangedListener((p, old, value) -> {
            fill(p2, mOptions2.get(value), p2.getValue());
            fill(p3, mOptions3.get(value).get(p2.getValue()), p3.getValue());
        });
        p2.setOnValueChangedListener((p, old, value) ->
                fill(p3, mOptions3.get(p1.getValue()).get(value), p3.getValue()));
        mDialog = new AlertDialog.Builder(mContext)
                .setView(row)
                .setPositiveButton("确定", (d, w) ->
                        mSelectListener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), row))
                .setNegativeButton("取消", null)
                .create();
        mDialog.setCanceledOnTouchOutside(mOutSideCancelable);
        mDialog.setOnDismissListener(d -> {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(this);
            }
        });
        mDialog.show();
    }

    private static NumberPicker addPicker(LinearLayout row) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the items (getPickerViewText() if they have it, else toString()) at the given index. */
    private static void fill(NumberPicker picker, List<?> items, int select) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            try {
                // Any public getPickerViewText method is found by reflection here, whereas the
                // library calls it only on items that implement its IPickerViewData interface.
                texts[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (ReflectiveOperationException e) {
                texts[i] = String.valueOf(item);
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(select, texts.length - 1));
    }
}
