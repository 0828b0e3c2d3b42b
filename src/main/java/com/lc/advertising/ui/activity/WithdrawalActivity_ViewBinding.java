/*
 * Binds WithdrawalActivity's amount field and list, and routes taps on the back, submit and
 * add-card views to its onClick, in the same way as the wallet screen's binding. Every lookup is
 * required, so a layout missing any of these ids fails at binding time. unbind clears the fields
 * and detaches the three listeners, and may be called only once.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewImageBack;

  private View viewRecharge;

  private View viewAddBank;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // With no source view given, the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addbank, "method 'onClick'");
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.recyclerview = null;

    // Removing the listeners drops the reference to the activity that each one holds through the
    // final target.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
  }
}
