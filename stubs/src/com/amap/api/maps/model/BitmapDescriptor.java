// Stand-in for the AMap map SDK (com.amap.api.maps.model): an icon, kept as the view or resource it came from
// (nothing is rendered).
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {

    private final View view;
    private final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }

    public View getView() {
        return view;
    }

    public int getResourceId() {
        return resourceId;
    }
}
