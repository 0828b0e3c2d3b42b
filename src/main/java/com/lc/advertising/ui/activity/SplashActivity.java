/*
 * Launch screen that either waits three seconds and routes onward, or first asks for agreement
 * consent. onCreate reads the "isAgree" flag: if set, a Timer calls toApp on the UI thread after
 * 3000 ms; if not, AgreementDialog is shown. Affirming the dialog stores the flag, initialises the
 * SDK and calls toApp at once. toApp chooses GuideActivity, LoginActivity or MainActivity from
 * stored values and then finishes the splash. onDestroy cancels any pending timer, and
 * initActivity closes an extra copy opened from the launcher.
 */
package com.lc.advertising.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.app.AppApplication;
import com.lc.advertising.dialog.AgreementDialog;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 启动页
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppActivity {
    private AgreementDialog agreementDialog;//注册同意协议
    private Timer timer;

    @Override
    protected void initView() {
        canListen = false;
    }

    private void showAgreementDailog() {
        // The anonymous subclass supplies all four button callbacks of the dialog.
        agreementDialog = new AgreementDialog(this) {
            @Override
            public void onAffirm() {
                // Storing the flag before routing makes the next launch take the timer path and
                // skip the dialog.
                SPUtil.put(SplashActivity.this, "isAgree", true);
                dismiss();
                AppApplication.initSdk(AppApplication.getApp());
                toApp();
            }

            @Override
            public void onCancle() {
                // Declining stores nothing, so the dialog appears again on the next launch.
                ToastUtils.s(getContext(), "请阅读并同意协议，否则无法使用！");
                SplashActivity.this.finish();
            }

            @Override
            public void onUserAgreement() {
                // The agreement and privacy links open DanyeActivity on top while the dialog stays
                // up.
                startActivity(new Intent(SplashActivity.this, DanyeActivity.class).putExtra("id", "32").putExtra("title", "用户协议"));
            }

            @Override
            public void onPrivacy() {
                startActivity(new Intent(SplashActivity.this, DanyeActivity.class).putExtra("id", "39").putExtra("title", "隐私协议"));
            }
        };
        // Not cancelable, so back or an outside tap cannot close it; only its buttons do.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    private void toApp() {
        // Example: "agree" holding "1" with an empty uid leads to LoginActivity, the same with a
        // stored uid leads to MainActivity, and an empty "agree" leads to GuideActivity.
        if (!"".equals(SPUtil.get(this, "agree", ""))
                && !SPUtil.get(this, "agree", "").isEmpty()
                && SPUtil.get(this, "agree", "") != null) {
            Intent intent;
            // isNullOrEmpty covers the empty default returned when no uid has been stored.
            if (CourseUtils.isNullOrEmpty(SPUtil.get(this, "uid", ""))) {
                intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            } else {
                intent = new Intent(getContext(), MainActivity.class);
                getContext().startActivity(intent);
            }
            // Both branches finish the splash so back from the next screen does not return here.
            finish();
        } else {
            Intent intent = new Intent(getContext(), GuideActivity.class);
            getContext().startActivity(intent);
            finish();
        }


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so a fresh install goes to the agreement dialog.
        if (SPUtil.get(this, "isAgree", false)) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread; runOnUiThread moves toApp, which
                    // starts activities, onto the main thread.
                    runOnUiThread(() -> toApp());
                }
            };
            // One-shot: the task runs once, 3000 ms after scheduling.
            timer.schedule(timerTask, 3000);
        } else {
            showAgreementDailog();
        }

    }


    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 隐藏状态栏和导航栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initActivity() {
        // 如果当前不是任务的根 Activity（不是第一个启动的Activity）则不进行初始化操作
        if (!isTaskRoot()) {
            // A splash that is not the task root and was started by the launcher's MAIN action is
            // a second launch into an existing task, so it finishes before base setup runs.
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        super.initActivity();
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread; a splash closed early no longer routes.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Back is ignored, so only the dialog or the timer can leave this screen; the base method is
     * deliberately not called.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNewOrderData() {

    }

}
