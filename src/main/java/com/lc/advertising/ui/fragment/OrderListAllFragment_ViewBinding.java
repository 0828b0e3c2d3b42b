/*
 * Binds the fragment's recyclerview and refreshLayout fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.lc.advertising.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.advertising.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListAllFragment_ViewBinding implements Unbinder {
  private OrderListAllFragment target;

  public OrderListAllFragment_ViewBinding(OrderListAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // field name appears in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAllFragment target = this.target;
    // A second unbind throws. The target is nulled first, so this binding keeps no reference to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
