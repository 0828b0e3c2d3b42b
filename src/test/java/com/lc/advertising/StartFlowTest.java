/*
 * Tests the splash screen's first-launch agreement dialog, its routing on later launches, and the
 * guide's start button. routedFrom stores an earlier agreement plus the given agree and uid
 * values, launches the splash, checks that no dialog appears and then settles for up to six
 * seconds of wall-clock time, because the splash routes from a real timer thread. It returns the
 * class name the splash started. The routes checked are login for agree without uid, main for
 * agree with uid, and the guide for uid without agree.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.lc.advertising.ui.activity.GuideActivity;
import com.lc.advertising.ui.activity.LoginActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.ui.activity.SplashActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartFlowTest extends AppTestSupport {

    /** Launches the splash after an earlier agreement and waits for its 3 s timer (a real thread) to route. */
    private String routedFrom(Object agree, Object uid) {
        SPUtil.put(app, "isAgree", true);
        // agree and uid may be null here, and SPUtil.put is given those nulls as they are.
        SPUtil.put(app, "agree", agree);
        SPUtil.put(app, "uid", uid);
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Six seconds leaves margin over the three-second timer.
        long end = System.currentTimeMillis() + 6000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue(splash.isFinishing());
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreementLeadsToGuideOrFinishes() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting stores isAgree, closes the dialog, starts the guide and finishes the splash.
        dialog.findViewById(R.id.agreement_agreement).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtil.get(app, "isAgree", false));
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clearing the preferences makes the next launch count as a first launch again, so the
        // dialog reappears.
        SPUtil.clear(app);
        splash = launch(SplashActivity.class);
        // Declining finishes the splash with a toast, starts nothing and leaves isAgree false.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel).performClick();
        settle();
        assertTrue(splash.isFinishing());
        assertEquals("请阅读并同意协议，否则无法使用！", toast());
        assertNull(nextStarted());
        assertFalse(SPUtil.get(app, "isAgree", false));
    }

    @Test
    public void laterLaunchRoutesByAgreeAndUid() {
        assertEquals(LoginActivity.class.getName(), routedFrom("agree", null));
        assertEquals(MainActivity.class.getName(), routedFrom("agree", "1"));
        assertEquals(GuideActivity.class.getName(), routedFrom(null, "1"));
    }

    @Test
    public void guideButtonOpensLoginOrMainWhenLoggedIn() {
        Activity guide = launch(GuideActivity.class);
        click(guide, R.id.btn_guide_start);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Once logged in, the same button leads to the main screen instead of login.
        login();
        click(launch(GuideActivity.class), R.id.btn_guide_start);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
