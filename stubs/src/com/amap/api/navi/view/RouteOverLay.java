// Stand-in for the AMap navigation SDK (com.amap.api.navi.view): draws a route on the map model as one
// polyline through its points.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {

    private final AMap aMap;
    private final AMapNaviPath path;
    private Polyline polyline;
    private boolean trafficLine;
    /**
     * The traffic flag and the start and end bitmaps are only stored, and the context is ignored;
     * unlike the SDK overlay, this one draws no traffic colouring and no start or end markers.
     */
    private Bitmap startPointBitmap, endPointBitmap;

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng coord : path.getCoordList()) {
            points.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points));
    }

    public void removeFromMap() {
        polyline.remove();
    }

    public void setTransparency(float transparency) {
        polyline.setTransparency(transparency);
    }

    public void setZindex(int zIndex) {
        polyline.setZIndex(zIndex);
    }

    /** Centres the camera on the route and zooms so its larger span fits (the padding is ignored). */
    public void zoomToSpan(int padding) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (NaviLatLng coord : path.getCoordList()) {
            minLat = Math.min(minLat, coord.getLatitude());
            maxLat = Math.max(maxLat, coord.getLatitude());
            minLng = Math.min(minLng, coord.getLongitude());
            maxLng = Math.max(maxLng, coord.getLongitude());
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 0.0001);
        float zoom = (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }
}
