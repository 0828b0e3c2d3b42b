/*
 * Unbound service that keeps the process busy by looping a silent audio clip under a partial wake
 * lock, and runs one polling thread that every five seconds broadcasts an Intent with action
 * LOCATION while the app's process is not in the foreground. Each pass also calls startForeground
 * with the notification read from GaodeEntity.notification. The static isCheck must be true when
 * the service starts for the thread to loop.
 */
package com.lc.advertising.gaode;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;

import com.lc.advertising.R;

import java.util.List;

public class GaodeLibraryService extends Service {

    private MediaPlayer mediaPlayer;
    private Thread pollThread;
    public static boolean isCheck;
    public static boolean isRunning;
    public static final String Tag = "GaodeLibraryService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The audio and the wake mode use the context from UtilsContextOfGaode rather than the
        // service, so that context has to be available before onCreate runs.
        mediaPlayer = MediaPlayer.create(UtilsContextOfGaode.getContext(), R.raw.slient);
        mediaPlayer.setWakeMode(UtilsContextOfGaode.getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setLooping(true);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mediaPlayer != null) {
            // Runs on every start command, not only the first; starting a player that is already
            // playing keeps it playing.
            mediaPlayer.start();
        }
        // One polling thread per service: a repeated start leaves the running one in place.
        if (pollThread != null && pollThread.isAlive()) {
            return super.onStartCommand(intent, flags, startId);
        }
        pollThread = new Thread() {

            @Override
            public void run() {
                // Polls every 5 seconds while the static isCheck stays true. Clearing it ends the
                // loop after the current sleep, and if it is false at start the thread does
                // nothing. onDestroy interrupts the sleep, which ends the loop at once.
                while (isCheck) {
                    try {
                        if (isBackground(UtilsContextOfGaode.getContext())) {//判读在后台运行
                            Intent intent = new Intent();
                            intent.setAction("LOCATION");
                            sendBroadcast(intent);
                        }
                        // Called on each pass, so the service is foreground even before the first
                        // broadcast; the fixed id 1 keeps a single notification that is replaced
                        // rather than duplicated.
                        startForeground(1, GaodeEntity.notification);
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }

            }
        };
        pollThread.start();


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollThread != null) {
            pollThread.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // true also removes the notification posted by startForeground.
        stopForeground(true);
    }

    /**
     * Finds this app's process by package name; any importance other than FOREGROUND counts as
     * background, so VISIBLE (200) or SERVICE (300) returns true, while a process that is not
     * found returns false.
     */
    private boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                /*
                BACKGROUND=400 EMPTY=500 FOREGROUND=100
                GONE=1000 PERCEPTIBLE=130 SERVICE=300 ISIBLE=200
                 */
                if (ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == appProcess.importance) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

}
