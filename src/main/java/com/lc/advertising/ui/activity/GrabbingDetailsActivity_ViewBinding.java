/*
 * Wires GrabbingDetailsActivity's order screen. The constructor finds each id in the source view
 * and stores it in the activity's fields, and for the five clickable views it attaches a debounced
 * listener that forwards to onClick. unbind throws if it has already run; otherwise it nulls all
 * seventeen activity fields and detaches the five listeners through the views kept here, so the
 * anonymous listeners stop holding the activity.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.advertising.R;

/**
 * Binds GrabbingDetailsActivity's order views and map, and sends the back, grab, boarded/arrived,
 * service and call clicks to GrabbingDetailsActivity.onClick(View), which switches on the view id.
 */
public class GrabbingDetailsActivity_ViewBinding implements Unbinder {
    private GrabbingDetailsActivity target;

    /**
     * Kept apart from the activity fields so unbind can still reach the clickable views after
     * clearing those fields; image_back has only this reference.
     */
    private View btnQiangdanView;
    private View btnDestinationView;
    private View btnServiceView;
    private View tvTophoneView;
    private View imageBackView;

    public GrabbingDetailsActivity_ViewBinding(GrabbingDetailsActivity target) {
        // Uses the activity's decor view as the lookup root, so the ids must be inside the
        // window's content.
        this(target, target.getWindow().getDecorView());
    }

    public GrabbingDetailsActivity_ViewBinding(final GrabbingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source or has a different view type, so a
        // layout change that drops or retypes one of these ids fails at bind time rather than
        // later.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.zd_con = Utils.findRequiredViewAsType(source, R.id.zd_con, "field 'zd_con'", LinearLayoutCompat.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // btn_qiangdan, btn_destination and btn_service each serve as both a field and a click
        // source from a single lookup.
        view = Utils.findRequiredView(source, R.id.btn_qiangdan, "field 'btnQiangdan' and method 'onClick'");
        target.btnQiangdan = Utils.castView(view, R.id.btn_qiangdan, "field 'btnQiangdan'", Button.class);
        btnQiangdanView = view;
        // Every listener passes the clicked view itself, so onClick tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_destination, "field 'btnDestination' and method 'onClick'");
        target.btnDestination = Utils.castView(view, R.id.btn_destination, "field 'btnDestination'", Button.class);
        btnDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
        target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", Button.class);
        btnServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.staute = Utils.findRequiredViewAsType(source, R.id.staute, "field 'staute'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The id tv_tophone is bound to the field callPhone, while tvPhone holds the separate view
        // tv_phone; renaming either side must keep this pairing.
        view = Utils.findRequiredView(source, R.id.tv_tophone, "field 'callPhone' and method 'onClick'");
        target.callPhone = Utils.castView(view, R.id.tv_tophone, "field 'callPhone'", TextView.class);
        tvTophoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // route_map is bound to mRouteMapView; nothing in this class drives the map's lifecycle.
        target.mRouteMapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mRouteMapView'", MapView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDance = Utils.findRequiredViewAsType(source, R.id.tv_dance, "field 'tvDance'", TextView.class);
        target.clChouti = Utils.findRequiredViewAsType(source, R.id.cl_chouti, "field 'clChouti'", CoordinatorLayout.class);
        // image_back has no field; only its listener is attached.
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
        GrabbingDetailsActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound, so a field added to the constructor
        // needs a matching line here.
        target.time = null;
        target.imgHead = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.zd_con = null;
        target.tvPrice = null;
        target.btnQiangdan = null;
        target.btnDestination = null;
        target.btnService = null;
        target.staute = null;
        target.tvPhone = null;
        target.callPhone = null;
        target.mRouteMapView = null;
        target.bottomSheet = null;
        target.tvName = null;
        target.tvDance = null;
        target.clChouti = null;

        // Listeners are removed through the saved views rather than the activity fields, which are
        // already null at this point.
        btnQiangdanView.setOnClickListener(null);
        btnQiangdanView = null;
        btnDestinationView.setOnClickListener(null);
        btnDestinationView = null;
        btnServiceView.setOnClickListener(null);
        btnServiceView = null;
        tvTophoneView.setOnClickListener(null);
        tvTophoneView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
