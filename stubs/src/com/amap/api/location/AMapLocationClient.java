// Stand-in for the AMap location SDK (com.amap.api.location): the location device. startLocation hands the
// platform LocationManager's last known position (GPS, else network) to the listener on the main thread,
// once or every interval; error code 12 when the permission is missing, 14 when there is no position.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static boolean privacyShow, privacyContains, privacyAgree;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = locate();
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation result;
        try {
            // Only the platform's cached last fix is read and no updates are requested, so a stale
            // cache comes back as is, unlike the SDK, which works out a fresh position.
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                return new AMapLocation(last);
            }
            result = new AMapLocation("lbs");
            result.setErrorCode(14);
            result.setErrorInfo("no position available");
        } catch (SecurityException e) {
            result = new AMapLocation("lbs");
            result.setErrorCode(12);
            result.setErrorInfo("location permission missing");
        }
        return result;
    }
}
