/*
 * Tests the settings screen's password change, logout and account cancellation against the local
 * backend, checking both the server copy of driver 1 and the stored uid. Dialog confirmations go
 * through ProfileTest.clickDialogText, and server state is read through ProfileTest.driver, which
 * returns null once the driver is removed. Success paths expect the login screen to start and the
 * settings screen to finish; refusals expect a toast and the screen left open.
 */
package com.lc.advertising;

import static com.lc.advertising.ProfileTest.clickDialogText;
import static com.lc.advertising.ProfileTest.driver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lc.advertising.ui.activity.EditPwdActivity;
import com.lc.advertising.ui.activity.LoginActivity;
import com.lc.advertising.ui.activity.SettingActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;

public class SettingTest extends AppTestSupport {

    @Test
    public void changePasswordIsSaved() {
        login();
        // The change-password item should start EditPwdActivity, which the test then launches with
        // that same intent.
        click(launch(SettingActivity.class), R.id.sb_xiugai);
        Intent open = nextStarted();
        assertEquals(EditPwdActivity.class.getName(), open.getComponent().getClassName());
        EditPwdActivity activity = launch(EditPwdActivity.class, open);
        type(activity, R.id.et_register_password1, "654321");
        type(activity, R.id.et_register_password2, "654321");
        click(activity, R.id.btn_login_commit);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", driver(server).get("password").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutOpensLogin() {
        login();
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.sb_out);
        clickDialogText("确定");
        // Logout clears uid; reading it with a default of "" means a removed key passes the check
        // as well.
        assertEquals("", SPUtil.get(app, "uid", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAccountRemovesDriverAndOpensLogin() {
        login();
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.sb_cancle);
        clickDialogText("确定");
        assertEquals("账号已注销！", toast());
        // Cancellation removes driver 1 from the server state, so driver returns null.
        assertNull(driver(server));
        assertEquals("", SPUtil.get(app, "uid", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchedOrRejectedPasswordKeepsTheScreen() {
        login();
        EditPwdActivity activity = launch(EditPwdActivity.class);
        // the server would answer a blank first password with 请输入新密码
        type(activity, R.id.et_register_password2, "654321");
        click(activity, R.id.btn_login_commit);
        assertEquals("两次输入密码不一致", toast());
        // With both fields blank the passwords match, so the request reaches the server and its
        // refusal is shown.
        type(activity, R.id.et_register_password2, "");
        click(activity, R.id.btn_login_commit);
        assertEquals("请输入新密码", toast());
        assertFalse(activity.isFinishing());
        // The server still holds the password the driver had before the attempts.
        assertEquals("123456", driver(server).get("password").getAsString());
    }

    @Test
    public void rejectedCancelKeepsSettingsAndData() {
        // uid 99 names no driver on the server, so the cancel request is refused and both the uid
        // and the screen stay.
        SPUtil.put(app, "uid", "99");
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.sb_cancle);
        clickDialogText("确定");
        assertEquals("用户不存在", toast());
        assertEquals("99", SPUtil.get(app, "uid", ""));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }
}
