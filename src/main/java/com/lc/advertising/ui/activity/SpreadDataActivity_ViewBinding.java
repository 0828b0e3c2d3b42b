/*
 * Binds SpreadDataActivity's recyclerview and refreshLayout fields, with no click listeners; each
 * lookup throws if the view is missing or has another type. unbind sets both fields back to null,
 * and a second call throws.
 */
package com.lc.advertising.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpreadDataActivity_ViewBinding implements Unbinder {
  private SpreadDataActivity target;

  @UiThread
  public SpreadDataActivity_ViewBinding(SpreadDataActivity target) {
    // With no explicit root, both views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadDataActivity_ViewBinding(SpreadDataActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    SpreadDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
