/*
 * Connects PeopleDataActivity's six annotated view fields and click handler to the views of its
 * window. The constructor finds each id and assigns the fields. On the six clickable ids it
 * installs a listener forwarding to target.onClick, keeping each such view in its own field.
 * unbind clears the target first, so a second call throws, then nulls the fields and removes every
 * listener.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.util.SettingBar;
import com.lc.advertising.widget.CountdownView;

public class PeopleDataActivity_ViewBinding implements Unbinder {
    private PeopleDataActivity target;

    /**
     * Each holds a view that was given a listener, only so unbind can detach it; the constructor's
     * assignments show which id each one holds.
     */
    private View view7f08013a;
    private View view7f080226;
    private View view7f08022b;
    private View view7f0800c5;
    private View view7f08012c;
    private View view7f080088;

    @UiThread
    public PeopleDataActivity_ViewBinding(PeopleDataActivity target) {
        // Binds against the whole window by starting the lookup at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleDataActivity_ViewBinding(final PeopleDataActivity target, View source) {
        this.target = target;

        View view;
        // Fields with no click handler are found and type-checked in one call; a missing id or a
        // wrong view type throws with the field named in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Views that are both fields and click targets are found once, cast to the field's type,
        // and given a debouncing listener that filters rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        view7f08013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_edit_name, "field 'sbEditName' and method 'onClick'");
        target.sbEditName = Utils.castView(view, R.id.sb_edit_name, "field 'sbEditName'", SettingBar.class);
        view7f080226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_phone, "field 'sbPhone' and method 'onClick'");
        target.sbPhone = Utils.castView(view, R.id.sb_phone, "field 'sbPhone'", SettingBar.class);
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cvRegisterCountdown' and method 'onClick'");
        target.cvRegisterCountdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cvRegisterCountdown'", CountdownView.class);
        view7f0800c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit button has no field; only its listener is installed and kept for removal.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "method 'onClick'");
        view7f080088 = view;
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
        PeopleDataActivity target = this.target;
        // Reading and clearing target before any other step is what makes a repeated unbind throw
        // instead of dereferencing views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.imgHead = null;
        target.sbEditName = null;
        target.sbPhone = null;
        target.etRegisterCode = null;
        target.cvRegisterCountdown = null;

        // Removing each listener breaks the listener's reference back to the activity; the field
        // is then nulled so this object no longer holds the view.
        view7f08013a.setOnClickListener(null);
        view7f08013a = null;
        view7f080226.setOnClickListener(null);
        view7f080226 = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f0800c5.setOnClickListener(null);
        view7f0800c5 = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
    }
}
