// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private final MarkerOptions options;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void remove() {
        map.remove(this);
    }
}
