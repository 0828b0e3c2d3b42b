// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): a computed route and its points.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {

    private final List<NaviLatLng> coordList;
    private final AMapRestrictionInfo restrictionInfo = new AMapRestrictionInfo("");

    public AMapNaviPath(List<NaviLatLng> coordList) {
        this.coordList = coordList;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }
}
