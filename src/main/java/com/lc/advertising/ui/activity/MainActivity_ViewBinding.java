/*
 * Looks up MainActivity's required views by id inside a root view, stores them in the activity's
 * fields, and sends taps on the refresh text and on the people-center image to the activity's
 * onClick(View). The constructor does every lookup up front. unbind reverses that work and may run
 * only once. The two tappable views are also kept in fields of this class so that unbind can
 * detach their listeners.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.advertising.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f080201;

  private View view7f08013d;

  /**
   * With no root given, the window's decor view is searched, so this only works once the
   * activity's content view has been set; otherwise the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.clChouti = Utils.findRequiredViewAsType(source, R.id.cl_chouti, "field 'clChouti'", LinearLayoutCompat.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // One lookup serves both the refreshText field and the click handler, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshText' and method 'onClick'");
    target.refreshText = Utils.castView(view, R.id.refreshLayout, "field 'refreshText'", TextView.class);
    view7f080201 = view;
    // Both listeners pass the tapped view to onClick, which lets one method tell the refresh text
    // apart from the people-center image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listen = Utils.findRequiredViewAsType(source, R.id.listen, "field 'listen'", Button.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.img_people_center, "method 'onClick'");
    view7f08013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind finds null
    // and throws instead of touching the views again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerview = null;
    target.clChouti = null;
    target.bottom = null;
    target.refreshText = null;
    target.listen = null;
    target.message = null;
    target.dw = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
  }
}
