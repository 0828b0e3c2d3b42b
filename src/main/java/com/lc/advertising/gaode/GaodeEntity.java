/*
 * Drives continuous location for one screen. Callers set the listeners they need, then call
 * startLocation and later closeLocation, which reverses each start step: client, service flag,
 * service and receiver. startLocation fills the static notification and sets
 * GaodeLibraryService.isCheck before starting that service, so both are ready when it starts. Only
 * fixes with error code 0 replace the stored last location, so a failed fix never breaks the chain
 * of distances.
 */
package com.lc.advertising.gaode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.advertising.R;

/**
 * 高德连续定位：每 2 秒一次，把位置、与上一次的距离（米）依次交给监听，再通知绘制轨迹；
 * 定位期间开着前台服务 GaodeLibraryService，它在后台时广播 "LOCATION" 让定位重新启动
 */
public class GaodeEntity implements AMapLocationListener {

    private static final String CHANNEL_ID = "gaode_location";
    private static final String ACTION_LOCATION = "LOCATION";

    /** 前台服务的通知 */
    public static Notification notification;

    private final Context mContext;
    private AMapLocationClient mLocationClient;
    /**
     * Last fix with error code 0; distances are measured from it. It starts null, so the first
     * successful fix reports no distance.
     */
    private AMapLocation mLastLocation;

    private OnGaodeLibraryListen.LocationListen mLocationListen;
    private OnGaodeLibraryListen.DistanceListen mDistanceListen;
    private OnGaodeLibraryListen.DrawTraceListen mDrawTraceListen;

    /**
     * Restarts the client whenever a LOCATION broadcast arrives while the receiver is registered.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mLocationClient.startLocation();
        }
    };

    public GaodeEntity(Context context) {
        mContext = context;
        UtilsContextOfGaode.setContext(context);
        try {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    public void setLocationListen(OnGaodeLibraryListen.LocationListen listen) {
        mLocationListen = listen;
    }

    public void setDistanceListen(OnGaodeLibraryListen.DistanceListen listen) {
        mDistanceListen = listen;
    }

    public void setDrawTraceListen(OnGaodeLibraryListen.DrawTraceListen listen) {
        mDrawTraceListen = listen;
    }

    public void startLocation() {
        notification = buildNotification();
        GaodeLibraryService.isCheck = true;
        ContextCompat.startForegroundService(mContext, new Intent(mContext, GaodeLibraryService.class));
        IntentFilter filter = new IntentFilter(ACTION_LOCATION);
        // Android 13 added the exported flag for runtime receivers; NOT_EXPORTED accepts only
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        mLocationClient.startLocation();
    }

    /**
     * Must follow startLocation: unregisterReceiver throws IllegalArgumentException when the
     * receiver is not registered, for example on a second closeLocation.
     */
    public void closeLocation() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        GaodeLibraryService.isCheck = false;
        mContext.stopService(new Intent(mContext, GaodeLibraryService.class));
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Called for every fix, failed ones included, so the listener must check the error code
        // itself.
        if (mLocationListen != null) {
            mLocationListen.getCurrentGaodeLocation(location);
        }
        // 只用定位成功（错误码 0）的点计算距离
        if (location.getErrorCode() == 0) {
            if (mLastLocation != null && mDistanceListen != null) {
                float[] results = new float[1];
                // distanceBetween writes the distance in meters into results[0]; two fixes about
                // 0.0001° of latitude apart give roughly 11 m.
                Location.distanceBetween(mLastLocation.getLatitude(), mLastLocation.getLongitude(),
                        location.getLatitude(), location.getLongitude(), results);
                mDistanceListen.getDistance(results[0]);
            }
            mLastLocation = location;
        }
        // Runs after every fix, failed ones included, and after the location and distance
        // callbacks.
        if (mDrawTraceListen != null) {
            mDrawTraceListen.drawTrace();
        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        // From Android 8.0 a notification needs a channel; creating the same id again does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance, so the notification is shown without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台定位", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        return builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText("正在定位")
                .build();
    }
}
