/*
 * Logs in through LoginActivity with a phone and password the test server accepts, then checks
 * that uid "1" is stored and that MainActivity is started next.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;

import com.lc.advertising.ui.activity.LoginActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;

public class LoginTest extends AppTestSupport {

    @Test
    public void loginStoresUidAndOpensMain() {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.et_login_phone, "13800000000");
        type(activity, R.id.et_login_password, "123456");
        click(activity, R.id.btn_login_commit);
        assertEquals("1", SPUtil.get(app, "uid", ""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
