/*
 * Tests the profile screen and the profile editor: server data on display, a name change, an
 * avatar upload and a phone change that needs an SMS code. The static helpers are shared with
 * other test classes. driver snapshots driver 1 from the server state, clickDialogText and
 * confirmInput walk the newest dialog's view tree through find, and pick answers the image
 * picker's result intent with a small temporary file. openEditor logs in and opens the editor
 * through the avatar tap, so the intent carries whatever the profile screen passes, and camera
 * permission is granted before each test.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.advertising.ui.activity.PeopleCenterActivity;
import com.lc.advertising.ui.activity.PeopleDataActivity;
import com.lc.advertising.util.SettingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.BackendServer;

public class ProfileTest extends AppTestSupport {

    @Before
    public void grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void profileShowsServerNamePhoneStatusAndOrderCount() {
        // Marks driver 1 as verified and gives a plate number on the server before login, so the
        // profile loads both.
        JsonObject state = server.state();
        synchronized (state) {
            JsonObject d = state.getAsJsonArray("drivers").get(0).getAsJsonObject();
            d.addProperty("is_renzheng", "2");
            d.addProperty("car_number", "豫A12345");
        }
        login();
        PeopleCenterActivity activity = launch(PeopleCenterActivity.class);
        assertEquals("张师傅", shown(activity, R.id.tv_name));
        assertEquals("13800000000", shown(activity, R.id.tv_phone));
        // The verified status appears as the setting bar's right text and reveals the car block
        // with its plate.
        assertEquals("已审核", ((SettingBar) activity.findViewById(R.id.sb_renzheng)).getRightText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_cart).getVisibility());
        assertEquals("豫A12345", shown(activity, R.id.tv_cart_num));
        assertEquals("1", shown(activity, R.id.tv_order_num));
    }

    @Test
    public void editedNameAndUploadedAvatarAreSaved() {
        PeopleDataActivity activity = launch(PeopleDataActivity.class, openEditor());
        click(activity, R.id.sb_edit_name);
        confirmInput("李师傅");
        assertEquals("李师傅", shown(activity, R.id.tv_name));
        // The test expects the picked file to be removed once the upload has finished.
        File picked = pick(activity, R.id.img_head);
        assertFalse(picked.exists());
        click(activity, R.id.btn_login_commit);
        JsonObject d = driver(server);
        assertEquals("李师傅", d.get("nickname").getAsString());
        // The saved avatar URL points at the local server's upload path, so the returned URL of
        // the upload is what was stored.
        assertTrue(d.get("dheadimg").getAsString().startsWith("http://127.0.0.1:" + server.port() + "/upload/"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneChangeNeedsTheSmsCode() {
        // opened before the profile had loaded, the editor has no phone to keep
        login();
        click(launch(PeopleDataActivity.class), R.id.btn_login_commit);
        assertEquals("请正确输入验证码", toast());
        PeopleDataActivity activity = launch(PeopleDataActivity.class, openEditor());
        click(activity, R.id.sb_phone);
        confirmInput("13900000001");
        // A code typed before any code was sent is refused with the same prompt as a missing code.
        type(activity, R.id.et_register_code, "12345");
        click(activity, R.id.btn_login_commit);
        assertEquals("请正确输入验证码", toast());
        // Asking for a code makes the server hold one for the new number, which smsCode reads
        // back.
        click(activity, R.id.cv_register_countdown);
        String code = smsCode("13900000001");
        // Chooses a wrong code that differs from the real one whatever it is, so the server's
        // mismatch answer is exercised and the stored mobile stays unchanged.
        type(activity, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_login_commit);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(activity.isFinishing());
        assertEquals("13800000000", driver(server).get("mobile").getAsString());
        type(activity, R.id.et_register_code, code);
        click(activity, R.id.btn_login_commit);
        assertEquals("13900000001", driver(server).get("mobile").getAsString());
        assertTrue(activity.isFinishing());
    }

    /** The editor as the profile screen opens it (avatar tap) for the logged-in driver. */
    private Intent openEditor() {
        login();
        click(launch(PeopleCenterActivity.class), R.id.my_pic);
        return nextStarted();
    }

    /**
     * Fills the first EditText found in the newest dialog, then presses the dialog's confirm text.
     */
    private static void confirmInput(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(text);
        clickDialogText("确定");
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A copy of driver 1 as the server now holds it. */
    static JsonObject driver(BackendServer server) {
        JsonObject state = server.state();
        // Reads under the state's monitor, as the tests that edit it also do.
        synchronized (state) {
            for (JsonElement e : state.getAsJsonArray("drivers")) {
                if (e.getAsJsonObject().get("id").getAsInt() == 1) {
                    // A deep copy, so later changes to the server state do not show through the
                    // returned object and callers cannot change that state.
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        // Null means driver 1 no longer exists, which the account cancellation test relies on.
        return null;
    }

    static void clickDialogText(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
        // settle lets the work posted by the click run before the caller asserts.
        settle();
    }

    /**
     * Depth-first search returning the first view of the given type whose text matches, where a
     * null text matches any view; when text is non-null the view is cast to TextView, so callers
     * searching by text must pass a TextView type.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, then hands a small real image back as the picker's result; returns the picked file. */
    static File pick(Activity activity, int id) {
        File file = pickUnanswered(activity, id);
        settle();
        return file;
    }

    /** Picks as above, leaving the upload's answer unhandled. */
    static File pickUnanswered(Activity activity, int id) {
        // the picker ignores a second open within 800 ms; a user waits that long between taps
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(activity, id);
        // Takes the picker's request so the result below is matched to it; the click must have
        // started the picker for a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        try {
            File file = File.createTempFile("pick", ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = new LocalMedia();
            // Only the compress path is set, so the screen is expected to read the image from
            // there.
            media.setCompressPath(file.getPath());
            // Delivers RESULT_OK with the media list as the picker would; the upload's answer
            // stays queued until settle runs, which pick does and pickUnanswered does not.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
