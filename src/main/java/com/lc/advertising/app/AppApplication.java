/*
 * Application entry that records itself for static access and sets up the activity manager on
 * every start. Third-party setup runs in initSdk only once the stored isAgree flag is true, so a
 * first launch skips it until the user agrees. That setup covers the HTTP client and server,
 * toasts, the location context and privacy consent, and speech.
 */
package com.lc.advertising.app;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.SpeechUtility;
import com.lc.advertising.gaode.UtilsContextOfGaode;
import com.lc.advertising.http.model.RequestServer;
import com.lc.advertising.manager.ActivityManager;
import com.lc.advertising.util.SPUtil;

import okhttp3.OkHttpClient;

/**
 * 应用入口；需要用户同意协议后才初始化的 SDK 放在 initSdk
 */
public class AppApplication extends Application {

    /** 讯飞开放平台的应用 id */
    private static final String SPEECH_APPID = "appid=00000000";

    private static AppApplication sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ActivityManager.getInstance().init(this);
        if (SPUtil.get(this, "isAgree", false)) {
            initSdk(this);
        }
    }

    public static AppApplication getApp() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    /**
     * 用户同意协议后调用（启动页同意时，或已同意过的启动）
     */
    public static void initSdk(Application application) {
        EasyConfig.with(new OkHttpClient())
                .setServer(new RequestServer())
                .into();
        ToastUtils.init(application);
        UtilsContextOfGaode.setContext(application);
        // Tells the location SDK that the privacy notice was shown and accepted, before any
        // location client is created.
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
        SpeechUtility.createUtility(application, SPEECH_APPID);
    }
}
