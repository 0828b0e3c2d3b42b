// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): a traffic restriction on a route (none on
// the straight routes computed here, so the title is empty).
package com.amap.api.navi.model;

public class AMapRestrictionInfo {

    private final String restrictionTitle;

    public AMapRestrictionInfo(String restrictionTitle) {
        this.restrictionTitle = restrictionTitle;
    }

    public String getRestrictionTitle() {
        return restrictionTitle;
    }
}
