/*
 * Fills RegisterActivity's eleven view fields from the layout and sends clicks from eleven views
 * to its single onClick(View), then reverses both in unbind. Every lookup is required, so a
 * missing id or a mismatched type fails during construction, with a message naming the field or
 * method. Each listener passes the clicked view on, so onClick can switch on its id. checkTongYi
 * gets a field but no listener, and image_back gets a listener but no field. Each listener drops
 * rapid repeat clicks.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private RegisterActivity target;

    /**
     * These keep the clickable views so that unbind can detach their listeners after the
     * activity's fields have been set to null.
     */
    private View etRegisterPhoneView;
    private View etRegisterCodeView;
    private View cvRegisterCountdownView;
    private View etRegisterPassword1View;
    private View etRegisterPassword2View;
    private View llPhoneView;
    private View rlCodeView;
    private View llPassword1View;
    private View llPassword2View;
    private View btnLoginCommitView;
    private View imageBackView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Finding the view and casting it are separate steps, because the same untyped view is
        // then used for the listener.
        view = Utils.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone' and method 'onClick'");
        target.etRegisterPhone = Utils.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'", RegexEditText.class);
        etRegisterPhoneView = view;
        // Passes p0, the clicked view, so that onClick sees its id. This block repeats for each
        // view that has both a field and onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode' and method 'onClick'");
        target.etRegisterCode = Utils.castView(view, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        etRegisterCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cvRegisterCountdown' and method 'onClick'");
        target.cvRegisterCountdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cvRegisterCountdown'", CountdownView.class);
        cvRegisterCountdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_register_password1, "field 'etRegisterPassword1' and method 'onClick'");
        target.etRegisterPassword1 = Utils.castView(view, R.id.et_register_password1, "field 'etRegisterPassword1'", PasswordEditText.class);
        etRegisterPassword1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_register_password2, "field 'etRegisterPassword2' and method 'onClick'");
        target.etRegisterPassword2 = Utils.castView(view, R.id.et_register_password2, "field 'etRegisterPassword2'", PasswordEditText.class);
        etRegisterPassword2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
        target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        rlCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password1, "field 'llPassword1' and method 'onClick'");
        target.llPassword1 = Utils.castView(view, R.id.ll_password1, "field 'llPassword1'", LinearLayout.class);
        llPassword1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password2, "field 'llPassword2' and method 'onClick'");
        target.llPassword2 = Utils.castView(view, R.id.ll_password2, "field 'llPassword2'", LinearLayout.class);
        llPassword2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnLoginCommit' and method 'onClick'");
        target.btnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'btnLoginCommit'", Button.class);
        btnLoginCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox is only read, through isChecked in register, so it gets no click listener.
        target.checkTongYi = Utils.findRequiredViewAsType(source, R.id.check_tongyi, "field 'checkTongYi'", CheckBox.class);
        // The back image is needed only for its click, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The target is cleared first, so a second call fails the null check. After that the activity
     * fields are set to null and the listeners are removed.
     */
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterPhone = null;
        target.etRegisterCode = null;
        target.cvRegisterCountdown = null;
        target.etRegisterPassword1 = null;
        target.etRegisterPassword2 = null;
        target.llPhone = null;
        target.rlCode = null;
        target.llPassword1 = null;
        target.llPassword2 = null;
        target.btnLoginCommit = null;
        target.checkTongYi = null;

        // Listeners are removed through the held references, because the activity's own fields
        // were set to null above.
        etRegisterPhoneView.setOnClickListener(null);
        etRegisterPhoneView = null;
        etRegisterCodeView.setOnClickListener(null);
        etRegisterCodeView = null;
        cvRegisterCountdownView.setOnClickListener(null);
        cvRegisterCountdownView = null;
        etRegisterPassword1View.setOnClickListener(null);
        etRegisterPassword1View = null;
        etRegisterPassword2View.setOnClickListener(null);
        etRegisterPassword2View = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        rlCodeView.setOnClickListener(null);
        rlCodeView = null;
        llPassword1View.setOnClickListener(null);
        llPassword1View = null;
        llPassword2View.setOnClickListener(null);
        llPassword2View = null;
        btnLoginCommitView.setOnClickListener(null);
        btnLoginCommitView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
