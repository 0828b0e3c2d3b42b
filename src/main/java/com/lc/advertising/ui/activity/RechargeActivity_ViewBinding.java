/*
 * Connects RechargeActivity's amount field and recharge button to views in the layout, and later
 * undoes that in unbind. Both lookups are required, so a missing id or a wrong view type fails at
 * construction. A button click calls the activity's onClick through a listener that drops rapid
 * repeat clicks. After unbind, a second unbind throws.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View btnRechargeView;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;

        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
