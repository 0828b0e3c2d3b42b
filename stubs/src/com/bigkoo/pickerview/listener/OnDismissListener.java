// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker was closed (o is the picker).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
