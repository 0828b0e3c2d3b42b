/*
 * Base for the app's screens: onCreate inflates getLayoutId(), applies the status-bar style, then
 * calls initView() before initData(), so subclasses can rely on views existing when data loads.
 * While a screen is resumed it polls for nearby orders on a main-thread handler; onResume restarts
 * the poll, and onPause and onDestroy cancel it. A non-empty reply becomes one sentence that is
 * toasted and spoken, each order is reported back as heard, and initNewOrderData() lets the
 * subclass refresh. It is also the default request listener, toasting failure messages.
 */
package com.lc.advertising.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lc.advertising.R;
import com.lc.advertising.http.request.ListenApi;
import com.lc.advertising.http.request.ListenDApi;
import com.lc.advertising.http.response.IndexOrderBean;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.SPUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.List;

/**
 * Activity 基类：布局、状态栏、initView()/initData()，网络回调的失败提示，
 * 以及前台时每 10 秒一次的听单（新订单提示、播报并标为已读，然后 initNewOrderData()）
 */
public abstract class AppActivity extends AppCompatActivity implements View.OnClickListener, OnHttpListener<Object> {

    /** 听单间隔 */
    private static final long LISTEN_INTERVAL = 10 * 1000;

    /** 登录前的页面设为 false，不听单 */
    protected boolean canListen = true;
    /**
     * Left for subclasses; the poll below reads coordinates from SPUtils storage, not from these
     * fields.
     */
    protected String longitude, latitude;

    /**
     * Main-looper handler, so listen() runs on the UI thread; removeCallbacks with this same
     * runnable instance is what cancels a pending poll.
     */
    private final Handler mListenHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance, because a new method reference each time would not match in
     * removeCallbacks.
     */
    private final Runnable mListenRunnable = this::listen;
    /**
     * Set in onResume and cleared in onPause; listen() checks it, so a poll that fires after the
     * screen has left the foreground ends the loop instead of rescheduling.
     */
    private boolean mResumed;
    /**
     * Created lazily on the first announcement and reused after that; stopped in onDestroy.
     */
    private SpeechSynthesizer mTts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    /**
     * Order matters: setContentView must inflate the views before initView() looks them up, and
     * initData() runs only after views exist.
     */
    protected void initActivity() {
        setContentView(getLayoutId());
        createStatusBarConfig().init();
        initView();
        initData();
    }

    /** 状态栏：白底深色文字，布局不延伸到状态栏下 */
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** 听到新订单后调用，页面据此刷新 */
    protected abstract void initNewOrderData();

    @Override
    protected void onResume() {
        super.onResume();
        // Set before initNewListen, so the first poll, 10 seconds later, sees the screen as
        // resumed.
        mResumed = true;
        initNewListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        stopListen();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending poll before teardown so listen() never runs on a destroyed activity;
        // stopSpeaking cuts off an announcement that is still playing.
        stopListen();
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        super.onDestroy();
    }

    /** 重新开始听单（10 秒后第一次） */
    public void initNewListen() {
        // Removing first keeps at most one poll pending, so repeated calls never stack two
        // 10-second loops.
        mListenHandler.removeCallbacks(mListenRunnable);
        mListenHandler.postDelayed(mListenRunnable, LISTEN_INTERVAL);
    }

    public void stopListen() {
        mListenHandler.removeCallbacks(mListenRunnable);
    }

    /**
     * 页面在前台且 canListen 时每 10 秒执行一次；已登录且没有进行中的抢单时才发请求
     */
    private void listen() {
        // Returning without reposting ends the loop; only initNewListen(), for example on the next
        // onResume, starts it again.
        if (!mResumed || !canListen) {
            return;
        }
        // Rescheduled before the login and grab checks, so a logged-out user or a grab in progress
        // only skips this round, and polling picks up by itself once uid is set or isQiang clears.
        mListenHandler.postDelayed(mListenRunnable, LISTEN_INTERVAL);
        String uid = SPUtil.get(this, "uid", "");
        // An empty uid means not logged in; isQiang true means a grab is in progress, and then no
        // new orders are announced.
        if (TextUtils.isEmpty(uid) || SPUtil.get(this, "isQiang", false)) {
            return;
        }
        EasyHttp.post(this)
                .api(new ListenApi()
                        .setUid(uid)
                        .setJingdu(SPUtils.getInstance().getString("longitude"))
                        .setWeidu(SPUtils.getInstance().getString("latitude")))
                .request(new HttpCallback<IndexOrderBean>(this) {
                    @Override
                    public void onSucceed(IndexOrderBean data) {
                        List<IndexOrderBean.QiangdanBean> orders = data.getQiangdan();
                        // A null or empty list is a normal no-orders reply: there is no toast,
                        // speech or refresh.
                        if (orders == null || orders.isEmpty()) {
                            return;
                        }
                        StringBuilder text = new StringBuilder();
                        for (IndexOrderBean.QiangdanBean order : orders) {
                            // The separator goes only between entries. Example: orders at 1.2 and
                            // 3.5 km from A and B give 距离1.2千米从A上车，距离3.5千米从B上车.
                            if (text.length() > 0) {
                                text.append("，");
                            }
                            text.append("距离").append(order.getJuli()).append("千米从")
                                    .append(order.getBegin_place()).append("上车");
                            // Each order is reported as heard inside the loop, before the toast
                            // and speech, without waiting for the result.
                            markHeard(uid, order.getId());
                        }
                        toast(text);
                        speak(text.toString());
                        // Reached only when at least one order arrived, after the announcement has
                        // started.
                        initNewOrderData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // 后台轮询失败不打扰用户，下一轮再试
                    }
                });
    }

    /** 标记订单已播报 */
    private void markHeard(String uid, String id) {
        // Both callbacks are empty, so a failed mark is neither retried nor shown to the user.
        EasyHttp.post(this)
                .api(new ListenDApi().setUid(uid).setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean data) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void speak(String text) {
        if (mTts == null) {
            // Created from the application context so the synthesizer does not hold this activity;
            // the init result code is ignored.
            mTts = SpeechSynthesizer.createSynthesizer(getApplicationContext(), code -> { });
        }
        // Every listener callback is empty, so speech progress and errors are not observed.
        mTts.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shortcut that starts the given activity class with no extras.
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Success is ignored here; each request supplies its own callback.
     */
    @Override
    public void onSucceed(Object result) {
    }

    /**
     * Default failure handling for requests that use this activity as listener: toast the
     * exception message.
     */
    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
