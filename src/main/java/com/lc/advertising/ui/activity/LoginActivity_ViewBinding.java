/*
 * Fills LoginActivity's two input fields and its commit button from the view tree. The button and
 * both text links get a debouncing listener that forwards to the activity's onClick, where the
 * view id picks the action. unbind undoes this: it sets the fields to null, then removes each
 * listener and drops its saved view. It may run only once.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

/**
 * Binds LoginActivity's fields and sends the button and both links to LoginActivity.onClick(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btnLoginCommitView;
    private View tvLoginRegisterView;
    private View tvLoginForgetView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", RegexEditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", PasswordEditText.class);
        // The commit button is looked up once as a plain View and kept for unbind. It is then cast
        // to Button for the field, and castView throws if the layout holds another view type under
        // that id.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnLoginCommit' and method 'onClick'");
        target.btnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'btnLoginCommit'", Button.class);
        btnLoginCommitView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one's frame has
        // passed, so a quick double tap does not send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two links have no field; only their listeners are attached.
        view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
        tvLoginRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
        tvLoginForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled just below, so a second unbind throws here instead of clearing anything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.etLoginPassword = null;
        target.btnLoginCommit = null;

        btnLoginCommitView.setOnClickListener(null);
        btnLoginCommitView = null;
        tvLoginRegisterView.setOnClickListener(null);
        tvLoginRegisterView = null;
        tvLoginForgetView.setOnClickListener(null);
        tvLoginForgetView = null;
    }
}
