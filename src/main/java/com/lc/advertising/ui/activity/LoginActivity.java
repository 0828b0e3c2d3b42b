/*
 * Login screen that checks the phone and password fields for blank input locally, then posts them
 * as a LoginApi request through EasyHttp. On code 200 the returned uid is saved under the "uid"
 * preference and MainActivity replaces this screen; otherwise the server's message is toasted. The
 * commit button and the register and forgot-password links all arrive in onClick, wired by the
 * ButterKnife binding.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.LoginApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.manager.InputTextManager;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

/**
 * 登录：手机号 + 密码，另有注册和忘记密码入口。
 */
public class LoginActivity extends AppActivity {

    @BindView(R.id.et_login_phone)
    RegexEditText etLoginPhone;
    @BindView(R.id.et_login_password)
    PasswordEditText etLoginPassword;
    @BindView(R.id.btn_login_commit)
    Button btnLoginCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // 登录前不接单
        canListen = false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNewOrderData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind, and bind looks views up in the window.
        // So it must follow super.onCreate and precede InputTextManager, which receives those
        // fields.
        ButterKnife.bind(this);
        InputTextManager.with(this)
                .addView(etLoginPhone)
                .addView(etLoginPassword)
                .setMain(btnLoginCommit)
                .build();
    }

    @Override
    @OnClick({R.id.btn_login_commit, R.id.tv_login_register, R.id.tv_login_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_commit:
                login();
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                startActivity(ForgetPwdActivity.class);
                break;
        }
    }

    //登录
    private void login() {
        // The blank check trims, so "  " counts as empty. The request below still sends the text
        // as typed, spaces included.
        if (CourseUtils.isNullOrEmpty(etLoginPhone.getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }
        if (CourseUtils.isNullOrEmpty(etLoginPassword.getText().toString().trim())) {
            toast("请输入密码");
            return;
        }
        EasyHttp.post(this)
                .api(new LoginApi()
                        .setMobile(etLoginPhone.getText().toString())
                        .setPassword(etLoginPassword.getText().toString()))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean result) {
                        // A delivered reply without code 200, such as a wrong password, keeps this
                        // screen open and writes nothing, so any earlier uid stays as it was.
                        if (result.getCode() == 200) {
                            // SPUtil stores by the value's runtime type, so readers of "uid" must
                            // pass a default of that same type.
                            SPUtil.put(LoginActivity.this, "uid", result.getUid());
                            startActivity(MainActivity.class);
                            // finish takes login off the back stack, so pressing back in
                            // MainActivity does not return here.
                            finish();
                        } else {
                            toast(result.getMessage());
                        }
                    }
                });
    }
}
