// Stand-in for the AMap map SDK (com.amap.api.maps.model): the look of the "my location" dot.
package com.amap.api.maps.model;

public class MyLocationStyle {

    int strokeColor;
    int radiusFillColor;
    boolean showMyLocation = true;
    BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
