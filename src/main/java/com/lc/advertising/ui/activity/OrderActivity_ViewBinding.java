/*
 * Assigns OrderActivity's tab layout and pager fields by id and sends taps on the back image to
 * onClick(), which takes no argument. unbind clears the fields and detaches the listener, and it
 * throws if the bindings were already cleared.
 */
package com.lc.advertising.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.advertising.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f08012c;

  /**
   * Searches the decor view, so the content view must be set before this runs.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back image has no field of its own; it is looked up only to attach the listener and is
    // kept here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;

    // Detaching the listener releases the anonymous listener that captures the activity.
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
  }
}
