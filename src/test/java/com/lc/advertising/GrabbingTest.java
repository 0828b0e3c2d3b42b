/*
 * Robolectric tests for GrabbingDetailsActivity, the single-order screen a driver opens from the
 * main map. Each test opens the screen with fixed coordinates and an order id and waits for its
 * first status poll. It then taps the grab, boarding or arrival button while editing the order's
 * checkinfo, driver_id and queren_shangche on the server to choose which reply comes back. The
 * isQiang preference is checked after the steps that should set, clear or keep it. The route test
 * feeds AMapNavi paths directly and checks which one becomes current.
 */
package com.lc.advertising;

import static com.lc.advertising.MainTest.order;
import static com.lc.advertising.MainTest.setOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.lc.advertising.ui.activity.GrabbingDetailsActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrabbingTest extends AppTestSupport {

    /**
     * Grab sets checkinfo 0 to 1, boarding sets queren_shangche 0 to 1, and arrival sets checkinfo
     * to 2. The status text and button labels follow each step.
     */
    @Test
    public void grabBoardAndArriveMoveTheOrderThroughItsStates() {
        login();
        GrabbingDetailsActivity activity = open("1");
        assertEquals("状态：待接单", text(activity, R.id.staute));
        assertEquals("郑州火车站", text(activity, R.id.tv_start));
        assertEquals("139****0001", text(activity, R.id.tv_phone));
        click(activity, R.id.btn_qiangdan);
        assertEquals("抢单成功", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_qiangdan).getVisibility());
        assertEquals("顾客已上车", text(activity, R.id.btn_destination));
        assertEquals(1, order(server, 1).get("checkinfo").getAsInt());
        assertEquals(0, order(server, 1).get("queren_shangche").getAsInt());
        // Default false means a true result proves the flag was actually written.
        assertTrue(SPUtil.get(app, "isQiang", false));

        click(activity, R.id.btn_destination);
        assertEquals("已确认顾客上车", toast());
        assertEquals(1, order(server, 1).get("queren_shangche").getAsInt());
        // Confirming boarding goes back to main with CLEAR_TOP set, so the screens above it are
        // dropped.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        activity = open("1");
        assertEquals("状态：行程中", text(activity, R.id.staute));
        assertEquals("到达目的地", text(activity, R.id.btn_destination));
        click(activity, R.id.btn_destination);
        // Arrival asks for confirmation in a dialog before sending.
        confirm();
        assertEquals("订单已完成", toast());
        assertEquals(2, order(server, 1).get("checkinfo").getAsInt());
        // Default true means a false result proves the flag was written back as false, not merely
        // absent.
        assertFalse(SPUtil.get(app, "isQiang", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderTakenByAnotherDriverClosesTheScreen() {
        login();
        GrabbingDetailsActivity activity = open("1");
        // After the screen is open, the server now shows the order grabbed by driver 2, so this
        // driver's grab is refused.
        setOrder(server, 1, "checkinfo", 1);
        setOrder(server, 1, "driver_id", 2);
        click(activity, R.id.btn_qiangdan);
        assertEquals("订单已被抢", toast());
        assertTrue(activity.isFinishing());
        assertEquals(2, order(server, 1).get("driver_id").getAsInt());
        // A refused grab leaves the grab flag unset.
        assertFalse(SPUtil.get(app, "isQiang", false));

        // Clears earlier toasts so the next check reads only what the reopened screen shows.
        ShadowToast.reset();
        activity = open("1");
        // Opening an order held by another driver closes the screen at its first poll.
        assertEquals("订单已被抢", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedBoardingKeepsTheScreenRefusedArrivalClosesIt() {
        login();
        SPUtil.put(app, "isQiang", true);
        setOrder(server, 1, "driver_id", 1);
        setOrder(server, 1, "checkinfo", 1);
        GrabbingDetailsActivity activity = open("1");
        setOrder(server, 1, "checkinfo", 2);
        click(activity, R.id.btn_destination);
        assertEquals("订单不存在或已结束", toast());
        // A refused boarding neither navigates to main nor closes the screen.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        setOrder(server, 1, "checkinfo", 1);
        // The second round starts with boarding already confirmed, so the same button now means
        // arrival.
        setOrder(server, 1, "queren_shangche", 1);
        ShadowToast.reset();
        activity = open("1");
        setOrder(server, 1, "checkinfo", 2);
        click(activity, R.id.btn_destination);
        confirm();
        assertEquals("订单不存在或已结束", toast());
        assertTrue(activity.isFinishing());
        // A refused arrival closes the screen but leaves the grab flag set.
        assertTrue(SPUtil.get(app, "isQiang", false));
    }

    @Test
    public void tappingTheRouteAfterTheSelectedOneSelectsIt() throws Exception {
        login();
        GrabbingDetailsActivity activity = open("1");
        AMapNavi navi = AMapNavi.getInstance(app);
        AMapNaviPath first = new AMapNaviPath(Arrays.asList(new NaviLatLng(34.74, 113.62), new NaviLatLng(34.75, 113.68)));
        AMapNaviPath second = new AMapNaviPath(Arrays.asList(new NaviLatLng(34.74, 113.62), new NaviLatLng(34.72, 113.66),
                new NaviLatLng(34.75, 113.68)));
        navi.getNaviPaths().put(1001, first);
        navi.getNaviPaths().put(1002, second);
        activity.onCalculateRouteSuccess(new int[]{1001, 1002});
        assertSame(first, navi.getNaviPath());
        List<LatLng> points = new ArrayList<>();
        // The polyline carries exactly the second path's coordinates, converted from NaviLatLng to
        // LatLng point by point.
        for (NaviLatLng point : second.getCoordList()) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        activity.onPolylineClick(new Polyline(new ArrayList<>(), new PolylineOptions().addAll(points)));
        assertSame(second, navi.getNaviPath());
    }

    /** Opens the order screen as main does and waits for its first poll (run from a timer thread). */
    private GrabbingDetailsActivity open(String id) {
        GrabbingDetailsActivity activity = launch(GrabbingDetailsActivity.class, new Intent(app, GrabbingDetailsActivity.class)
                .putExtra("longitude", "113.6253").putExtra("latitude", "34.7466").putExtra("id", id));
        // Polls until the status text appears, the activity finishes (for example, the order was
        // taken), or 10 seconds pass, whichever comes first.
        for (long end = System.currentTimeMillis() + 10000; text(activity, R.id.staute).isEmpty()
                && !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            settle();
        }
        return activity;
    }

    private static String text(GrabbingDetailsActivity activity, int id) {
        // Searches the whole window, so views outside the content area are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps 确定 in the dialog shown last. */
    static void confirm() {
        // Uses the dialog's window root because the button is found by its label, not by an id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        settle();
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals 确定; returns
     * null if there is none. contentEquals compares the text as a CharSequence, so styled text
     * still matches. For a non-ViewGroup the loop does not run.
     */
    private static View find(View view) {
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
