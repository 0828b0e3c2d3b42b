/*
 * Binding has two steps. The constructor fills the activity's rvGuide field and attaches a click
 * forwarder. unbind later clears the field and detaches the listener, so the view no longer holds
 * the activity. Lookups go through Utils.findRequiredView, which throws when an id is absent from
 * the searched tree.
 */
package com.lc.advertising.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

/**
 * Binds GuideActivity's list and sends the start button to GuideActivity.onClick(View).
 */
public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View btnGuideStartView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_guide_start, "method 'onClick'");
        btnGuideStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target is nulled on the first call, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGuide = null;

        btnGuideStartView.setOnClickListener(null);
        btnGuideStartView = null;
    }
}
