/*
 * Assigns twelve of OrderListDetailsActivity's view fields by id from a root view and sends taps
 * on the phone text to onClick(). Each lookup is required, so a layout without one of these ids
 * fails during construction. unbind nulls all twelve fields and removes the click listener, and it
 * throws if called after the bindings are already cleared.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

public class OrderListDetailsActivity_ViewBinding implements Unbinder {
  private OrderListDetailsActivity target;

  private View view7f0802ed;

  /**
   * Uses the decor view as the root, so the content view must be set before this constructor runs.
   */
  public OrderListDetailsActivity_ViewBinding(OrderListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListDetailsActivity_ViewBinding(final OrderListDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvStaute = Utils.findRequiredViewAsType(source, R.id.tv_staute, "field 'tvStaute'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.zd_lin = Utils.findRequiredViewAsType(source, R.id.zd_lin, "field 'zd_lin'", LinearLayout.class);
    // The same view is both the callPhone field and the click target, so one lookup covers both,
    // and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tophone, "field 'callPhone' and method 'onClick'");
    target.callPhone = Utils.castView(view, R.id.tv_tophone, "field 'callPhone'", TextView.class);
    // Kept so unbind can remove the listener later.
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view argument, because only this one view is wired to it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target into a local and clearing the field makes a second unbind throw.
    OrderListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.tvStaute = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvPrice = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.progress = null;
    target.lin = null;
    target.zd_lin = null;
    target.callPhone = null;

    // Removing the listener frees the anonymous listener that captures the activity.
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
  }
}
