/*
 * Tests the driver's order screens: the two-tab order list, the boarding and arrival actions on a
 * grabbed order, paging, and the details screen. grabbed marks an order in the backend's state as
 * taken by driver 1 before a screen launches, so the lists load it from the server. list finds
 * each tab's RecyclerView by fragment type, which needs the activity's fragments already attached
 * with their views. Each action is checked both on screen (button text, toasts, started
 * activities) and in the server state read through MainTest.order.
 */
package com.lc.advertising;

import static com.lc.advertising.GrabbingTest.confirm;
import static com.lc.advertising.MainTest.order;
import static com.lc.advertising.MainTest.row;
import static com.lc.advertising.MainTest.setOrder;
import static com.lc.advertising.MainTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lc.advertising.ui.activity.GrabbingDetailsActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.ui.activity.OrderActivity;
import com.lc.advertising.ui.activity.OrderListDetailsActivity;
import com.lc.advertising.ui.fragment.OrderListAllFragment;
import com.lc.advertising.ui.fragment.OrderListFragment;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyOrdersTest extends AppTestSupport {

    @Test
    public void bothTabsListBoardAndArriveAndFinishedOpensDetails() {
        login();
        grabbed(1);
        OrderActivity activity = launch(OrderActivity.class);
        TabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("抢单", tabs.getTabAt(1).getText().toString());
        RecyclerView all = list(activity, OrderListAllFragment.class);
        RecyclerView running = list(activity, OrderListFragment.class);
        // The all tab holds the grabbed order plus a finished one, while the running tab holds
        // only the grabbed order, hence 2 and 1.
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("待上车", text(row(all, 0), R.id.tv_staute));
        assertEquals("已完成", text(row(all, 1), R.id.tv_staute));
        assertEquals(1, running.getAdapter().getItemCount());
        assertEquals("确认顾客上车", text(row(running, 0), R.id.btn_qiangdan));

        // The first tap confirms boarding: the server sets queren_shangche to 1, MainActivity is
        // started, and the same row's button switches to the arrival action.
        tap(row(running, 0), R.id.btn_qiangdan);
        assertEquals("已确认顾客上车", toast());
        assertEquals(1, order(server, 1).get("queren_shangche").getAsInt());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("确认到达目的地", text(row(running, 0), R.id.btn_qiangdan));
        tap(row(running, 0), R.id.btn_qiangdan);
        // The arrival tap asks for confirmation in a dialog; confirm accepts it before the
        // completion toast can appear.
        confirm();
        assertEquals("订单已完成", toast());
        assertEquals(2, order(server, 1).get("checkinfo").getAsInt());
        // Completing the order clears the isQiang flag that grabbed set, and the running tab
        // empties once checkinfo is 2.
        assertFalse(SPUtil.get(app, "isQiang", true));
        assertEquals(0, running.getAdapter().getItemCount());

        assertEquals("查看详情", text(row(all, 1), R.id.btn_qiangdan));
        tap(row(all, 1), R.id.btn_qiangdan);
        Intent open = nextStarted();
        assertEquals(OrderListDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The finished row in the all tab opens the details screen for order 7.
        assertEquals("7", open.getStringExtra("id"));
    }

    @Test
    public void allTabOpensBoardsAndArrivesInProgressOrders() {
        login();
        grabbed(1);
        RecyclerView all = list(launch(OrderActivity.class), OrderListAllFragment.class);
        // Tapping an in-progress row in the all tab opens the grabbing details screen with the
        // order id and a latitude extra; settle lets queued work run before the started intent is
        // read.
        row(all, 0).performClick();
        settle();
        Intent open = nextStarted();
        assertEquals(GrabbingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("34.7466", open.getStringExtra("latitude"));

        tap(row(all, 0), R.id.btn_qiangdan);
        assertEquals("已确认顾客上车", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("确认到达目的地", text(row(all, 0), R.id.btn_qiangdan));
        tap(row(all, 0), R.id.btn_qiangdan);
        confirm();
        assertEquals("订单已完成", toast());
        assertEquals(2, order(server, 1).get("checkinfo").getAsInt());
        // Once the order is finished, the same row opens the order details screen instead.
        row(all, 0).performClick();
        assertEquals(OrderListDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void allTabRowWithoutAFixOpensNothing() {
        login();
        grabbed(1);
        RecyclerView all = list(launch(OrderActivity.class), OrderListAllFragment.class);
        // With the GPS provider's last known location cleared there is no fix, and the same tap is
        // then expected to start nothing.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        row(all, 0).performClick();
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void refusedBoardingReloadsWithoutLeaving() {
        login();
        grabbed(1);
        RecyclerView running = list(launch(OrderActivity.class), OrderListFragment.class);
        // Reassigning order 1 to driver 2 on the server makes the boarding request fail; the
        // screen should show the refusal, start nothing and reload the running tab, which no
        // longer lists the order.
        setOrder(server, 1, "driver_id", 2);
        tap(row(running, 0), R.id.btn_qiangdan);
        assertEquals("订单不存在或已结束", toast());
        assertNull(nextStarted());
        assertEquals(0, running.getAdapter().getItemCount());
    }

    @Test
    public void listsPageByTenAndStopAtTheEnd() {
        login();
        JsonObject state = server.state();
        // Edits the shared state under its monitor, as ProfileTest.driver also does when reading
        // it.
        synchronized (state) {
            // Adds eleven copies of order 7 with ids 8 to 18 and checkinfo 1; together with order
            // 7 the all tab has 12 rows to page through, while the running tab lists only the
            // eleven copies.
            for (int id = 8; id <= 18; id++) {
                JsonObject copy = order(server, 7);
                copy.addProperty("id", id);
                copy.addProperty("checkinfo", 1);
                state.getAsJsonArray("orders").add(copy);
            }
        }
        OrderActivity activity = launch(OrderActivity.class);
        loadsToTheEnd(list(activity, OrderListAllFragment.class), 12);
        loadsToTheEnd(list(activity, OrderListFragment.class), 11);
    }

    @Test
    public void detailsShowTheOrder() {
        login();
        OrderListDetailsActivity activity = launch(OrderListDetailsActivity.class,
                new Intent(app, OrderListDetailsActivity.class).putExtra("id", "7"));
        View screen = activity.getWindow().getDecorView();
        // The date and time are separated by U+3000, the ideographic space, so the expected text
        // needs that escape.
        assertEquals("2024-05-28\u300018:10", text(screen, R.id.time));
        assertEquals("已完成", text(screen, R.id.tv_staute));
        assertEquals("郑州火车站", text(screen, R.id.tv_start));
        assertEquals("二七万达广场", text(screen, R.id.tv_end));
        assertEquals("一口价：25.00元", text(screen, R.id.tv_price));
        assertEquals("郑先生", text(screen, R.id.tv_name));
        assertEquals("13900000007", text(screen, R.id.tv_phone));
        // Loading is over: the content container is visible and the progress view hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void unknownOrderClosesDetails() {
        login();
        OrderListDetailsActivity activity = launch(OrderListDetailsActivity.class,
                new Intent(app, OrderListDetailsActivity.class).putExtra("id", "99"));
        // An unknown id brings the server's not-found toast and the details screen finishes
        // itself.
        assertEquals("订单不存在", toast());
        assertTrue(activity.isFinishing());
    }

    /** Scrolls to the end until the list holds all rows (10 a page), then once more for the end notice. */
    private static void loadsToTheEnd(RecyclerView list, int rows) {
        // Clears earlier toasts so the end notice read later comes from this list.
        ShadowToast.reset();
        assertEquals(10, list.getAdapter().getItemCount());
        // A scroll far past the content triggers load-more, and advance lets a second of scheduled
        // work run so the next page arrives before the count is read.
        list.scrollBy(0, 100000);
        advance(1000);
        assertEquals(rows, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        advance(1000);
        assertEquals("数据全部加载完毕", toast());
        // The second pull adds no rows; for example 12 stays 12.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /**
     * Marks the order as assigned to driver 1 with checkinfo 1 and a grab time, and sets the local
     * isQiang flag, so the order lists treat it as running.
     */
    private void grabbed(int id) {
        setOrder(server, id, "driver_id", 1);
        setOrder(server, id, "checkinfo", 1);
        setOrder(server, id, "qiang_time", "2024-06-02 08:00");
        SPUtil.put(app, "isQiang", true);
    }

    /**
     * Returns null when no fragment of that type is attached; getView must be non-null, so the
     * fragment has to have created its view.
     */
    private static RecyclerView list(OrderActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
