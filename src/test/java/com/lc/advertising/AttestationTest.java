/*
 * Robolectric tests for the certification form in AttestationActivity, run against the test server
 * whose JSON state the assertions read back. Each test logs in, launches the activity, and fills
 * the text fields, the agent spinner, the city picker and the six photo slots through shared
 * helpers. It then taps commit and checks either the toast or the driver record the server stored.
 * The full-submit test also reopens the screen to check that a saved certification comes back
 * locked. Camera permission is granted before each test, ahead of any photo pick.
 */
package com.lc.advertising;

import static com.lc.advertising.ProfileTest.driver;
import static com.lc.advertising.ProfileTest.pick;
import static com.lc.advertising.ProfileTest.pickUnanswered;
import static com.lc.advertising.ProfileTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lc.advertising.ui.activity.AttestationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

public class AttestationTest extends AppTestSupport {

    /**
     * Tap targets for the six photo slots, in the same order as the last six refusals of the
     * missing-field test, so PHOTOS[i] fills the slot whose refusal is expected just before it.
     */
    private static final int[] PHOTOS = {R.id.img_papers_front, R.id.img_papers_back, R.id.tv_driver, R.id.tv_xing,
            R.id.tv_work, R.id.tv_vehicle};
    /**
     * Server field names of the six uploaded photos. The full-submit test only checks them as a
     * set of upload URLs, so their order need not line up with PHOTOS.
     */
    private static final String[] PHOTO_FIELDS = {"zheng_pic", "fan_pic", "drive_pic", "xing_zheng", "gang_pic", "yun_ypic"};

    @Before
    public void grantCamera() {
        // Granted on the application shadow so any camera request the activity makes during a pick
        // is already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Happy path: every field and photo is filled and the agreement is checked, then the stored
     * form is compared field by field, and a second launch must show it read-only.
     */
    @Test
    public void certificationIsSavedAndReadOnlyWhenReopened() {
        login();
        AttestationActivity activity = launch(AttestationActivity.class);
        type(activity, R.id.et_username, "王五");
        type(activity, R.id.et_carnum, "豫A12345");
        type(activity, R.id.et_cardata, "白色轿车");
        chooseAgent(activity);
        chooseCity(activity);
        // The picker's first province, city and area are joined with single spaces, and the same
        // string is expected in the saved city field below.
        assertEquals("河北省 石家庄市 长安区", shown(activity, R.id.tv_city));
        for (int id : PHOTOS) {
            pick(activity, id);
        }
        ((CheckBox) activity.findViewById(R.id.check_tongyi)).setChecked(true);
        click(activity, R.id.btn_login_commit);
        // A successful submit finishes the activity rather than leaving the form open.
        assertTrue(activity.isFinishing());

        JsonObject d = driver(server);
        // The server keeps certified as the string "1" on the driver and the submitted values
        // under renzheng.
        assertEquals("1", d.get("is_renzheng").getAsString());
        JsonObject form = d.getAsJsonObject("renzheng");
        assertEquals("王五", form.get("name").getAsString());
        assertEquals("豫A12345", form.get("car_number").getAsString());
        assertEquals("白色轿车", form.get("car_info").getAsString());
        assertEquals("河北省 石家庄市 长安区", form.get("city").getAsString());
        // Spinner position 1, chosen by chooseAgent, is expected to save as agent id 1.
        assertEquals(1, form.get("daili_id").getAsLong());
        // A set is used so that six distinct URLs prove each slot got its own upload rather than
        // several sharing one.
        Set<String> urls = new HashSet<>();
        for (String field : PHOTO_FIELDS) {
            assertTrue(form.get(field).getAsString().startsWith("http://127.0.0.1:" + server.port() + "/upload/"));
            urls.add(form.get(field).getAsString());
        }
        assertEquals(6, urls.size());

        // A fresh launch after the save must load the stored values and lock every input.
        AttestationActivity again = launch(AttestationActivity.class);
        assertEquals("王五", shown(again, R.id.et_username));
        assertEquals(View.GONE, again.findViewById(R.id.btn_login_commit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.agree_lin).getVisibility());
        assertFalse(again.findViewById(R.id.et_username).isEnabled());
        assertFalse(again.findViewById(R.id.tv_city).isEnabled());
        assertFalse(again.findViewById(R.id.tv_daili).isEnabled());
        // Tapping a photo slot on the locked screen must not start any activity for result.
        click(again, R.id.img_work);
        assertNull(shadowOf(again).getNextStartedActivityForResult());
    }

    /**
     * Starts a pick for the front slot and leaves it unanswered, then completes a pick for the
     * back slot. Both private fields must end up as different upload URLs, so a late result still
     * lands in the slot it was requested for.
     */
    @Test
    public void photoFillsTheSlotItWasPickedForWhenAnotherIsTappedMeanwhile() {
        login();
        AttestationActivity activity = launch(AttestationActivity.class);
        pickUnanswered(activity, R.id.img_papers_front);
        pick(activity, R.id.img_papers_back);
        // Read by reflection under the private field names zheng and fan, as they stand in the
        // activity.
        String front = ReflectionHelpers.getField(activity, "zheng");
        String back = ReflectionHelpers.getField(activity, "fan");
        assertTrue(front.startsWith("http://127.0.0.1:" + server.port() + "/upload/"));
        assertTrue(back.startsWith("http://127.0.0.1:" + server.port() + "/upload/"));
        assertNotEquals(front, back);
    }

    /**
     * Walks the validation order. Each commit must be refused with the next expected message, and
     * only then is the matching input filled, so refusals[i] and fills[i] must stay aligned.
     */
    @Test
    public void missingFieldOrPhotoIsRefusedBeforeAnyRequest() {
        login();
        AttestationActivity a = launch(AttestationActivity.class);
        click(a, R.id.btn_login_commit);
        // The agreement check is refused first, before any field is looked at.
        assertEquals("请同意用户协议", toast());
        ((CheckBox) a.findViewById(R.id.check_tongyi)).setChecked(true);
        String[] refusals = {"请输入用户名", "请输入车牌号", "请输入车辆信息", "请选择代理商", "请选择城市", "请上传身份证正面照片",
                "请上传身份证国徽面照片", "请上传驾驶证照片", "请上传驾行驶证照片", "请上传上岗证", "请上传车辆运营证"};
        Runnable[] fills = {() -> type(a, R.id.et_username, "王五"), () -> type(a, R.id.et_carnum, "豫A12345"),
                () -> type(a, R.id.et_cardata, "白色轿车"), () -> chooseAgent(a), () -> chooseCity(a),
                () -> pick(a, PHOTOS[0]), () -> pick(a, PHOTOS[1]), () -> pick(a, PHOTOS[2]), () -> pick(a, PHOTOS[3]),
                () -> pick(a, PHOTOS[4]), () -> pick(a, PHOTOS[5])};
        // Eleven rounds: after the last fill no commit is tapped, so every input is valid yet
        // nothing has been sent.
        for (int i = 0; i < refusals.length; i++) {
            click(a, R.id.btn_login_commit);
            assertEquals(refusals[i], toast());
            fills[i].run();
        }
        // No form reached the server, so renzheng is still JSON null.
        assertTrue(driver(server).get("renzheng").isJsonNull());

        JsonObject state = server.state();
        // The server copy is edited under its state lock to mark the driver as already certified,
        // so the next commit is refused as under review and the screen stays open.
        synchronized (state) {
            state.getAsJsonArray("drivers").get(0).getAsJsonObject().addProperty("is_renzheng", "1");
        }
        click(a, R.id.btn_login_commit);
        assertEquals("认证资料审核中，请勿重复提交", toast());
        assertFalse(a.isFinishing());
    }

    /**
     * Selects position 1, then settle() runs anything the selection queued before the next step.
     */
    private static void chooseAgent(AttestationActivity activity) {
        ((Spinner) activity.findViewById(R.id.tv_daili)).setSelection(1);
        settle();
    }

    /** tv_city opens the city picker; confirm keeps its first province, city and area. */
    private static void chooseCity(AttestationActivity activity) {
        click(activity, R.id.tv_city);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
