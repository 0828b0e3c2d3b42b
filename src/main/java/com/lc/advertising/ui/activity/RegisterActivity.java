/*
 * Registration form with a phone number, an SMS code, a password entered twice and an agreement
 * checkbox. onCreate binds the views, hands the four inputs and the submit button to
 * InputTextManager, builds the agreement text with two tappable links, and adds focus listeners
 * that highlight the row of the focused field. onClick handles the back button, the code request,
 * the submit button and taps on the rows. register checks the two passwords and the checkbox, then
 * posts all four fields; a reply with code 200 closes the screen.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.GetCodeApi;
import com.lc.advertising.http.request.RegisterApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.manager.InputTextManager;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.PasswordEditText;
import com.lc.advertising.widget.RegexEditText;

/**
 * projectName： advertising
 * desc： 注册
 */

public class RegisterActivity extends AppActivity {

    /**
     * Phone field. The code request and register both read it.
     */
    @BindView(R.id.et_register_phone)
    RegexEditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.cv_register_countdown)
    CountdownView cvRegisterCountdown;
    @BindView(R.id.et_register_password1)
    PasswordEditText etRegisterPassword1;
    @BindView(R.id.et_register_password2)
    PasswordEditText etRegisterPassword2;
    @BindView(R.id.btn_login_commit)
    Button btnLoginCommit;
    /**
     * The four row containers below switch backgrounds between the touch and disable drawables.
     * Every highlight path, whether a focus listener or an onClick case, sets all four rows so
     * that exactly one of them has the touch drawable.
     */
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.ll_password1)
    LinearLayout llPassword1;
    @BindView(R.id.ll_password2)
    LinearLayout llPassword2;
    /**
     * Agreement checkbox. Its label carries the two links, and register refuses to send unless it
     * is checked.
     */
    @BindView(R.id.check_tongyi)
    CheckBox checkTongYi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        canListen = false;

    }

    /**
     * Builds the checkbox label with two links. Worked indices: the lead-in text is 14 characters
     * long, so the first bracket pair sits at 14 and 19, the second pair at 21 and 31, and the
     * total length is 32. The link spans are therefore [14,19) and [21,31), and the colour spans
     * are [14,20) and [21,32).
     */
    private void initXieYi() {
        String content = "注册账号即表示您已阅读并同意" + "《用户协议》" + "和" + "《服务标准及违约责任》";
        SpannableString xieyi = new SpannableString(content);
        // clickable ranges stop before the closing bracket, the colour ranges include it
        xieyi.setSpan(
                new ClickableSpan() {
                    // Opens DanyeActivity with the id and title extras for the first document.
                    public void onClick(View textView) {
                        startActivity(new Intent(RegisterActivity.this, DanyeActivity.class).putExtra("id", "32").putExtra("title", "注册协议"));
                    }

                    // Left empty on purpose. ClickableSpan's default would recolour and underline
                    // the link, so the link keeps the paint it already has, and its colour comes
                    // from the ForegroundColorSpans below.
                    public void updateDrawState(TextPaint ds) {

                    }
                },
                content.indexOf("《"),
                content.indexOf("》"),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // lastIndexOf finds the second bracket pair. This works only while the text holds exactly
        // two pairs.
        xieyi.setSpan(
                new ClickableSpan() {
                    public void onClick(View textView) {
                        startActivity(new Intent(RegisterActivity.this, DanyeActivity.class).putExtra("id", "37").putExtra("title", "服务标准及违约责任"));
                    }

                    public void updateDrawState(TextPaint ds) {

                    }
                },
                content.lastIndexOf("《"),
                content.lastIndexOf("》"),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        xieyi.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.main_color)),
                content.indexOf("《"),
                content.indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The end is the text length, which equals lastIndexOf("》") + 1 only because 》 is the last
        // character. Any text added after it would also be coloured.
        xieyi.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.main_color)),
                content.lastIndexOf("《"),
                xieyi.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        checkTongYi.setText(xieyi);
        // Without LinkMovementMethod the ClickableSpans never receive taps, and the links do
        // nothing.
        checkTongYi.setMovementMethod(LinkMovementMethod.getInstance());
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
        ButterKnife.bind(this);
        // Runs after binding so that none of the views handed over is null.
        InputTextManager.with(this)
                .addView(etRegisterPhone)
                .addView(etRegisterCode)
                .addView(etRegisterPassword1)
                .addView(etRegisterPassword2)
                .setMain(btnLoginCommit)
                .build();

        // Must come after binding, because it writes to checkTongYi.
        initXieYi();

        // The four listeners act only when a field gains focus. Losing focus needs no handling,
        // since the listener of the newly focused field repaints all four rows.
        etRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                    rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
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
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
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
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                }
            }
        });
        etRegisterPassword2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                }
            }
        });

    }


    /**
     * The four input ids are bound to this handler but have no case, so taps on them do nothing
     * here. The focus listeners handle their highlighting instead.
     */
    @Override
    @OnClick({R.id.image_back, R.id.ll_phone, R.id.cv_register_countdown, R.id.rl_code, R.id.ll_password1,
            R.id.btn_login_commit, R.id.ll_password2, R.id.et_register_phone, R.id.et_register_code,
            R.id.et_register_password1, R.id.et_register_password2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_login_commit:
                register();
                break;
            // The code is requested only when the trimmed phone text is non-empty. The countdown
            // starts on a 200 reply and also on failure, but not on a non-200 reply.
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
                            public void onSucceed(RegisterBean result) {
                                toast(result.getMessage());
                                if (result.getCode() == 200) {
                                    cvRegisterCountdown.start();
                                }

                            }

                            // Runs the parent's failure handling first, then starts the countdown
                            // just as a success would.
                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                cvRegisterCountdown.start();
                            }


                        });
                // Highlights the code row right away, without waiting for the reply, since the
                // request completes through the callback.
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.ll_phone:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.rl_code:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.ll_password1:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.ll_password2:
                llPhone.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                rlCode.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                break;
        }
    }

    /**
     * Checks in order that the passwords match and then that the agreement is ticked; the phone
     * and code are not checked here. The password comparison trims both sides, so "abc " and "abc"
     * count as matching, and both raw values are still sent.
     */
    private void register() {
        if (!etRegisterPassword1.getText().toString().trim().equals(etRegisterPassword2.getText().toString().trim())) {
            toast("两次输入密码不一致");
            return;
        }
        if (!checkTongYi.isChecked()) {
            toast("请同意用户隐私协议");
            return;
        }
        EasyHttp.post(this)
                .api(new RegisterApi()
                        .setMobile(etRegisterPhone.getText().toString())
                        .setYzm(etRegisterCode.getText().toString())
                        .setPassword(etRegisterPassword1.getText().toString())
                        .setPassword2(etRegisterPassword2.getText().toString())
                )
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean result) {
                        toast(result.getMessage());
                        // Only code 200 closes the screen. Other codes leave the form filled in,
                        // with the server message shown.
                        if (result.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
