/*
 * Connects ForgetPwdActivity to its layout by finding each required view under a root view and
 * assigning the activity's eight view fields. Clicks on the password row, commit button, phone
 * row, countdown view, code row and back image are sent to the activity's onClick. The six
 * clickable views are held here so that unbind can remove their listeners. The activity's fields
 * are null before binding and after unbinding, and unbind may be called only once.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View llPassword1View;
  private View btnLoginCommitView;
  private View llPhoneView;
  private View cvRegisterCountdownView;
  private View rlCodeView;
  private View imageBackView;

  /**
   * Roots the search at the window's decor view, so the activity's content must already be set.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Input fields get only a typed lookup and no listener; findRequiredViewAsType throws if the
    // id is missing or the view has another type.
    target.etRegisterPassword1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'etRegisterPassword1'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_password1, "field 'llPassword1' and method 'onClick'");
    target.llPassword1 = Utils.castView(view, R.id.ll_password1, "field 'llPassword1'", LinearLayout.class);
    llPassword1View = view;
    // Debounced, so a second tap that arrives while the first is being handled is dropped; on the
    // countdown view, each handled tap posts a code request.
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
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", RegexEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", AppCompatEditText.class);
    // The countdown view is both a field, so the activity can start it, and a click target that
    // requests a code.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cvRegisterCountdown' and method 'onClick'");
    target.cvRegisterCountdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cvRegisterCountdown'", CountdownView.class);
    cvRegisterCountdownView = view;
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
    // The back image only needs a click listener, so no field is assigned.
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
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException.
    target.etRegisterPassword1 = null;
    target.llPassword1 = null;
    target.btnLoginCommit = null;
    target.etRegisterPhone = null;
    target.llPhone = null;
    target.etRegisterCode = null;
    target.cvRegisterCountdown = null;
    target.rlCode = null;

    // Each stored view drops its listener, which held the activity, so the views can no longer
    // call onClick.
    llPassword1View.setOnClickListener(null);
    llPassword1View = null;
    btnLoginCommitView.setOnClickListener(null);
    btnLoginCommitView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    cvRegisterCountdownView.setOnClickListener(null);
    cvRegisterCountdownView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
