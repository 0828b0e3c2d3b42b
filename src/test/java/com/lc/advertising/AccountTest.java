/*
 * Account flows tested against a fresh local backend server for each test. Registration and
 * password reset use the SMS code the server recorded after the countdown view is tapped. Other
 * tests check refusals made before any request, server refusals that keep the screen open, the
 * commit button's enabling and the 60-second countdown. Results come from the last toast, the
 * activity's finishing state, the next started activity, stored preferences and the server's
 * driver list.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.advertising.ui.activity.ForgetPwdActivity;
import com.lc.advertising.ui.activity.LoginActivity;
import com.lc.advertising.ui.activity.RegisterActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;

public class AccountTest extends AppTestSupport {

    private static final String NEW_MOBILE = "13900000000";

    /**
     * Finds a driver in the server's state by mobile while holding the state's lock, as smsCode
     * does. Null means no such driver exists.
     */
    private JsonObject driver(String mobile) {
        JsonObject state = server.state();
        synchronized (state) {
            for (JsonElement d : state.getAsJsonArray("drivers")) {
                if (mobile.equals(d.getAsJsonObject().get("mobile").getAsString())) {
                    return d.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /**
     * password1 is always "abc123", so password2 alone decides whether the two passwords match.
     */
    private void fillRegister(Activity activity, String mobile, String code, String password2, boolean agreed) {
        type(activity, R.id.et_register_phone, mobile);
        type(activity, R.id.et_register_code, code);
        type(activity, R.id.et_register_password1, "abc123");
        type(activity, R.id.et_register_password2, password2);
        ((CheckBox) activity.findViewById(R.id.check_tongyi)).setChecked(agreed);
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity activity = launch(RegisterActivity.class);
        type(activity, R.id.et_register_phone, NEW_MOBILE);
        // Tapping the countdown view with a phone entered makes the server record a code, which
        // smsCode then reads.
        click(activity, R.id.cv_register_countdown);
        fillRegister(activity, NEW_MOBILE, smsCode(NEW_MOBILE), "abc123", true);
        click(activity, R.id.btn_login_commit);
        assertEquals("注册成功", toast());
        assertTrue(activity.isFinishing());
        // The server's record proves the password was saved, not just that a toast appeared.
        assertEquals("abc123", driver(NEW_MOBILE).get("password").getAsString());
    }

    @Test
    public void resetPasswordWithCode() {
        ForgetPwdActivity activity = launch(ForgetPwdActivity.class);
        type(activity, R.id.et_register_phone, "13800000000");
        click(activity, R.id.cv_register_countdown);
        type(activity, R.id.et_register_code, smsCode("13800000000"));
        type(activity, R.id.et_register_password1, "654321");
        click(activity, R.id.btn_login_commit);
        assertEquals("密码重置成功", toast());
        assertTrue(activity.isFinishing());
        // 13800000000 belongs to a driver already on the server, whose password this flow
        // replaces.
        assertEquals("654321", driver("13800000000").get("password").getAsString());
    }

    @Test
    public void loginRefusesBlankFieldsAndKeepsScreenOnWrongPassword() {
        LoginActivity activity = launch(LoginActivity.class);
        click(activity, R.id.btn_login_commit);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.et_login_phone, "13800000000");
        click(activity, R.id.btn_login_commit);
        assertEquals("请输入密码", toast());
        type(activity, R.id.et_login_password, "000000");
        click(activity, R.id.btn_login_commit);
        // The server refuses the wrong password, so no screen starts and the uid stays unset,
        // reading back as the empty default.
        assertEquals("手机号或密码错误", toast());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
        assertEquals("", SPUtil.get(app, "uid", ""));
    }

    @Test
    public void registerRefusesBeforeRequestAndShowsWrongCode() {
        RegisterActivity activity = launch(RegisterActivity.class);
        // 已注册的手机号：若请求发出，服务器会回“该手机号已注册”
        fillRegister(activity, "13800000000", "123456", "abc124", true);
        click(activity, R.id.btn_login_commit);
        // A mismatch, then an unchecked agreement, then a blank phone are each refused locally.
        // None of these toasts is the already-registered reply, showing no request went out.
        assertEquals("两次输入密码不一致", toast());
        fillRegister(activity, "13800000000", "123456", "abc123", false);
        click(activity, R.id.btn_login_commit);
        assertEquals("请同意用户隐私协议", toast());
        type(activity, R.id.et_register_phone, " ");
        click(activity, R.id.cv_register_countdown);
        assertEquals("请输入手机号", toast());
        // A refused code request leaves the countdown enabled.
        assertTrue(activity.findViewById(R.id.cv_register_countdown).isEnabled());

        type(activity, R.id.et_register_phone, NEW_MOBILE);
        click(activity, R.id.cv_register_countdown);
        fillRegister(activity, NEW_MOBILE, "12345", "abc123", true);
        click(activity, R.id.btn_login_commit);
        // The server refuses a code other than the one it sent, and no driver is created.
        assertEquals("验证码错误或已过期", toast());
        assertFalse(activity.isFinishing());
        assertNull(driver(NEW_MOBILE));
    }

    @Test
    public void commitButtonEnabledOnlyWhenAllFieldsFilled() {
        RegisterActivity activity = launch(RegisterActivity.class);
        assertFalse(activity.findViewById(R.id.btn_login_commit).isEnabled());
        fillRegister(activity, NEW_MOBILE, "123456", "", false);
        assertFalse(activity.findViewById(R.id.btn_login_commit).isEnabled());
        type(activity, R.id.et_register_password2, "abc123");
        // The button enables with the agreement box still unchecked, so agreement is enforced only
        // on commit.
        assertTrue(activity.findViewById(R.id.btn_login_commit).isEnabled());
        type(activity, R.id.et_register_code, "");
        assertFalse(activity.findViewById(R.id.btn_login_commit).isEnabled());
    }

    @Test
    public void countdownRunsSixtySecondsAfterCodeRequest() {
        RegisterActivity activity = launch(RegisterActivity.class);
        type(activity, R.id.et_register_phone, NEW_MOBILE);
        click(activity, R.id.cv_register_countdown);
        assertFalse(activity.findViewById(R.id.cv_register_countdown).isEnabled());
        assertEquals("60 S", text(activity.getWindow().getDecorView(), R.id.cv_register_countdown));
        advance(1000);
        // One second of looper time moves the count from 60 to 59. Sixty more seconds run past
        // zero and restore the original label.
        assertEquals("59 S", text(activity.getWindow().getDecorView(), R.id.cv_register_countdown));
        advance(60000);
        assertTrue(activity.findViewById(R.id.cv_register_countdown).isEnabled());
        assertEquals("获取验证码", text(activity.getWindow().getDecorView(), R.id.cv_register_countdown));
    }
}
