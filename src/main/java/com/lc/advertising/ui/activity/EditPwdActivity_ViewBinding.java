/*
 * Connects EditPwdActivity to its layout by finding each required view under a root view and
 * assigning the activity's fields. Clicks on the two password rows, the commit button and the back
 * image are routed to the activity's onClick. The clickable views are also kept in fields of this
 * class so that unbind can detach their listeners and release every reference.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.widget.PasswordEditText;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View llPassword1View;
  private View llPassword2View;
  private View btnLoginCommitView;
  private View imageBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterPassword1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'etRegisterPassword1'", PasswordEditText.class);
    // findRequiredView throws if the id is absent under the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_password1, "field 'llPassword1' and method 'onClick'");
    target.llPassword1 = Utils.castView(view, R.id.ll_password1, "field 'llPassword1'", LinearLayout.class);
    llPassword1View = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'etRegisterPassword2'", PasswordEditText.class);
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
    // The back image has no activity field, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPassword1 = null;
    target.llPassword1 = null;
    target.etRegisterPassword2 = null;
    target.llPassword2 = null;
    target.btnLoginCommit = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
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
