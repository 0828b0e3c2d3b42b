/*
 * Binds SpreadActivity's views: titleBar and imgEwm as fields only, details as a field and a click
 * target, and btn_login_commit and clone as click targets only. Every click goes to the activity's
 * onClick through a debouncing listener. unbind nulls the activity fields, removes the listeners,
 * and throws if called twice.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lc.advertising.R;

public class SpreadActivity_ViewBinding implements Unbinder {
  private SpreadActivity target;

  private View view7f0800d4;

  private View view7f080088;

  private View view7f0800ad;

  /**
   * Without an explicit root, lookups start from the window's decor view.
   */
  @UiThread
  public SpreadActivity_ViewBinding(SpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadActivity_ViewBinding(final SpreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the details field and its click listener; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgEwm = Utils.findRequiredViewAsType(source, R.id.img_ewm, "field 'imgEwm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "method 'onClick'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clone, "method 'onClick'");
    view7f0800ad = view;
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
    // The local copy lets the activity's fields be cleared after this.target is already set to
    // null.
    SpreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null, so code reaching them after unbind sees null.
    target.titleBar = null;
    target.details = null;
    target.imgEwm = null;

    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
