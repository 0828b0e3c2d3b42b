/*
 * Connects PeopleCenterActivity's annotated fields and click handler to the views of its window.
 * The constructor looks up every id and assigns the seven fields. For the ten clickable ids it
 * installs a listener that forwards to target.onClick, keeping each clicked view in its own field.
 * unbind reverses this: it nulls the activity's fields, removes each listener and drops the kept
 * views, and a second call throws.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.util.SettingBar;

public class PeopleCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    private PeopleCenterActivity target;

    /**
     * Each of these holds one view that received a click listener, kept only so unbind can remove
     * that listener; the assignment in the constructor shows which id each one holds.
     */
    private View view7f0802df;
    private View view7f0801c1;
    private View view7f08022e;
    private View view7f08012c;
    private View view7f0802d2;
    private View view7f0802d5;
    private View view7f080230;
    private View view7f08022d;
    private View view7f08022f;
    private View view7f080229;

    @UiThread
    public PeopleCenterActivity_ViewBinding(PeopleCenterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleCenterActivity_ViewBinding(final PeopleCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method so the error points at this binding; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view7f0802df = view;
        // Every listener here is ButterKnife's debouncing listener, which filters rapid repeat
        // clicks before forwarding the clicked view to onClick, where the switch on its id picks
        // the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only read or written, not clicked, are found and type-checked in one call
        // and are not kept here.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_pic, "field 'myPic' and method 'onClick'");
        target.myPic = Utils.castView(view, R.id.my_pic, "field 'myPic'", ImageView.class);
        view7f0801c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_renzheng, "field 'sbRenzheng' and method 'onClick'");
        target.sbRenzheng = Utils.castView(view, R.id.sb_renzheng, "field 'sbRenzheng'", SettingBar.class);
        view7f08022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.carLin = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'carLin'", LinearLayout.class);
        // For ids with a handler but no field, only the listener is installed; the view is still
        // required, so a layout without image_back fails here.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view7f0802d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
        view7f0802d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_tuiguang, "method 'onClick'");
        view7f080230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_qianbao, "method 'onClick'");
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_setting, "method 'onClick'");
        view7f08022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_message, "method 'onClick'");
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleCenterActivity target = this.target;
        // The target is read and cleared before anything else, so a second unbind finds null and
        // throws instead of touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any later use of them fails with a NullPointerException
        // rather than reaching views from the old layout.
        target.tvName = null;
        target.tvPhone = null;
        target.tvCartNum = null;
        target.tvOrderNum = null;
        target.myPic = null;
        target.sbRenzheng = null;
        target.carLin = null;

        // Removing each listener drops the anonymous listener's reference to the activity, and
        // nulling the field drops this object's reference to the view.
        view7f0802df.setOnClickListener(null);
        view7f0802df = null;
        view7f0801c1.setOnClickListener(null);
        view7f0801c1 = null;
        view7f08022e.setOnClickListener(null);
        view7f08022e = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f0802d2.setOnClickListener(null);
        view7f0802d2 = null;
        view7f0802d5.setOnClickListener(null);
        view7f0802d5 = null;
        view7f080230.setOnClickListener(null);
        view7f080230 = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f08022f.setOnClickListener(null);
        view7f08022f = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
    }
}
