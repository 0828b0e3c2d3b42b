/*
 * Resets a forgotten password using a phone number, a texted verification code and a new password.
 * onCreate binds the views, registers the three inputs and the commit button with
 * InputTextManager, and adds focus listeners that highlight one of three input rows at a time.
 * onClick handles the back image and taps on the rows. A tap on the countdown view requests a
 * code, and the commit button calls find_password. Both requests are EasyHttp posts whose
 * callbacks show the server message and act only on code 200, either starting the countdown or
 * closing the screen.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.FindPasswordApi;
import com.lc.advertising.http.request.GetCodeApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.manager.InputTextManager;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

/**
 * Fields are null until ButterKnife.bind in onCreate assigns them.
 */
public class ForgetPwdActivity extends AppActivity {

    @BindView(R.id.et_register_phone)
    RegexEditText etRegisterPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_register_code)
    AppCompatEditText etRegisterCode;
    @BindView(R.id.cv_register_countdown)
    CountdownView cvRegisterCountdown;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_register_password1)
    PasswordEditText etRegisterPassword1;
    @BindView(R.id.ll_password1)
    LinearLayout llPassword1;
    @BindView(R.id.btn_login_commit)
    Button btnLoginCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {
        canListen = false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow binding, since it receives the bound views.
        InputTextManager.with(this)
                .addView(etRegisterPhone)
                .addView(etRegisterCode)
                .addView(etRegisterPassword1)
                .setMain(btnLoginCommit)
                .build();

        // Each listener acts only on gaining focus and sets all three rows, so exactly one row is
        // highlighted after a field gains focus.
        etRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                    rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                }
            }
        });

        etRegisterCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                }
            }
        });
        etRegisterPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                }
            }
        });

    }

    @Override
    protected void initNewOrderData() {

    }

    @OnClick({R.id.btn_login_commit, R.id.rl_code, R.id.image_back, R.id.cv_register_countdown, R.id.ll_phone, R.id.ll_password1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // A phone that is empty or only spaces is rejected before any request is made, while
            // the request itself sends the untrimmed text.
            case R.id.cv_register_countdown:
                if (CourseUtils.isNullOrEmpty(etRegisterPhone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                EasyHttp.post(this)
                        .api(new GetCodeApi()
                                .setMobile(etRegisterPhone.getText().toString()))
                        .request(new HttpCallback<RegisterBean>(this) {
                            @Override
                            public void onSucceed(RegisterBean registerBean) {
                                toast(registerBean.getMessage());
                                if (registerBean.getCode() == 200) {
                                    // The countdown starts only on code 200; after any other code
                                    // only the message is shown.
                                    cvRegisterCountdown.start();
                                }
                            }
                        });
                // These run right after the request is queued, not in the callback, so the code
                // row is highlighted whether or not the send succeeds.
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            // Row taps set the same three-row pattern as the focus listeners but do not move
            // focus.
            case R.id.ll_phone:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.rl_code:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.ll_password1:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                break;
            case R.id.btn_login_commit:
                find_password();
                break;
            default:
                break;
        }
    }

    //修改密码
    private void find_password() {
        // Sends the code, new password and phone exactly as typed, without trimming. The reply
        // message is always shown; code 200 closes the screen, and any other code keeps the
        // entries for correction.
        EasyHttp.post(this)
                .api(new FindPasswordApi()
                        .setYzm(etRegisterCode.getText().toString())
                        .setPassword(etRegisterPassword1.getText().toString())
                        .setMobile(etRegisterPhone.getText().toString())
                )
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean registerBean) {
                        toast(registerBean.getMessage());
                        if (registerBean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }


}
