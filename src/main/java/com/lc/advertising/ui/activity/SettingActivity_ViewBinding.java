/*
 * Connects SettingActivity's seven setting rows to its onClick method. The constructor looks up
 * each row by id under the source view, keeps it in a field, and gives it a
 * DebouncingOnClickListener that forwards the tapped view. unbind detaches every listener and
 * drops the references. It may run only once, because the target field doubles as the bound flag.
 */
package com.lc.advertising.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are active; unbind uses it to reject a second call.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one row view so unbind can later remove that view's listener.
   */
  private View view7f080223;

  private View view7f080232;

  private View view7f080227;

  private View view7f080233;

  private View view7f080228;

  private View view7f08022a;

  private View view7f080224;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.sb_banben, "method 'onClick'");
    view7f080223 = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup order here is independent of the @OnClick list order; each row is bound on its own.
    view = Utils.findRequiredView(source, R.id.sb_xieyi, "method 'onClick'");
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_guanyu, "method 'onClick'");
    view7f080227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_xiugai, "method 'onClick'");
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_kefu, "method 'onClick'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_out, "method 'onClick'");
    view7f08022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_cancle, "method 'onClick'");
    view7f080224 = view;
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
    // A second unbind throws instead of dereferencing the views it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f080227.setOnClickListener(null);
    view7f080227 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
  }
}
