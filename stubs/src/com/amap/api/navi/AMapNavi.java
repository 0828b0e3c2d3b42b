// Stand-in for the AMap navigation SDK (com.amap.api.navi): route planning without a routing service.
// calculateDriveRoute makes one straight route start → way points → end, keeps it under a new id and
// tells the listeners on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {

    private static AMapNavi instance;
    private static int nextRouteId = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int selectedRouteId = -1;

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** A strategy code made from the route preferences (one bit each). */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        // Each preference sets its own bit here, unlike the SDK, whose strategy codes are fixed
        // numbers for each combination.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from.isEmpty() || to.isEmpty()) {
            int errorCode = from.isEmpty() ? 3 : 6;
            handler.post(() -> {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteFailure(errorCode);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(errorCode, null));
                }
            });
            return false;
        }
        // The strategy is ignored and one route results even with the multiple-route bit set,
        // unlike the SDK, which plans up to several routes by these preferences.
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from.get(0));
        coords.addAll(wayPoints);
        coords.add(to.get(0));
        int[] ids = {nextRouteId++};
        paths.clear();
        paths.put(ids[0], new AMapNaviPath(coords));
        selectedRouteId = ids[0];
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(selectedRouteId);
    }
}
