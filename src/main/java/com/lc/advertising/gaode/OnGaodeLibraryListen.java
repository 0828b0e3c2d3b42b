/*
 * Container for four single-method callback interfaces, which deliver an AMapLocation, a
 * Notification, a distance as a double, or a bare signal with no data.
 */
package com.lc.advertising.gaode;

import android.app.Notification;

import com.amap.api.location.AMapLocation;

public interface OnGaodeLibraryListen {

    interface LocationListen {
        void getCurrentGaodeLocation(AMapLocation location);

    }

    interface NotificationListen {
        void getNotificationListen(Notification notification);
    }

    interface DistanceListen {
        void getDistance(double distance);
    }

    interface DrawTraceListen {
        void drawTrace();
    }
}
