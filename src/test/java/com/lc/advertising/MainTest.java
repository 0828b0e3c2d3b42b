/*
 * Robolectric tests for MainActivity, the map screen that lists nearby open orders nearest first,
 * grabs them, reads them aloud in a spoken listing, and polls in the background for new ones.
 * RxJava's computation scheduler is replaced by a TestScheduler, so the listing's timer moves only
 * when a test advances it. RxJava errors are collected so a failure off the test thread still
 * fails the test. Speech is checked through SpeechSynthesizer's spoken list. Server state is read
 * and edited under its lock through the static order and setOrder helpers, which GrabbingTest also
 * uses.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lc.advertising.http.response.IndexOrderBean;
import com.lc.advertising.ui.activity.GrabbingDetailsActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.BackendServer;

public class MainTest extends AppTestSupport {

    /**
     * Virtual clock: nothing scheduled on it runs until advanceTimeBy moves it forward.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Cleared in prepare so each test sees only its own announcements.
     */
    private final List<String> spoken = SpeechSynthesizer.getSpokenTexts();
    /**
     * Synchronized because errors are added from the listing thread and the uncaught-exception
     * handler, and read on the test thread.
     */
    private final List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void prepare() {
        spoken.clear();
        // the spoken listing announces the rest of its orders every 15 s on RxJava's computation scheduler
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        // Routes otherwise-lost RxJava errors into the list that advanceListing asserts empty.
        RxJavaHooks.setOnError(errors::add);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    @After
    public void resetHooks() {
        // Restores the default hooks so the virtual clock does not leak into other test classes.
        RxJavaHooks.reset();
    }

    @Test
    public void locationFixListsNearbyOrdersNearestFirstAndRefreshReloads() {
        login();
        MainActivity activity = launch(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Order 6 (碧沙岗公园) is nearest at 1.2 km and heads the list.
        assertEquals(Arrays.asList("碧沙岗公园", "郑州火车站", "二七广场", "紫荆山公园", "河南博物院", "郑州东站"), places(list));
        assertEquals("1.2", text(row(list, 0), R.id.tv_dance));
        // Marking order 6 taken drops it on reload, so after refresh order 1 (郑州火车站) comes first.
        setOrder(server, 6, "checkinfo", 1);
        click(activity, R.id.refreshLayout);
        assertEquals(Arrays.asList("郑州火车站", "二七广场", "紫荆山公园", "河南博物院", "郑州东站"), places(list));
        assertEquals("刷新", text(activity.getWindow().getDecorView(), R.id.refreshLayout));
    }

    @Test
    public void grabbingFromTheListOpensItsDetails() {
        login();
        RecyclerView list = launch(MainActivity.class).findViewById(R.id.recyclerview);
        row(list, 1).performClick();
        Intent open = nextStarted();
        assertEquals(GrabbingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        assertEquals(0, order(server, 1).get("checkinfo").getAsInt());
        tap(row(list, 0), R.id.btn_qiangdan);
        open = nextStarted();
        assertEquals(GrabbingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6", open.getStringExtra("id"));
        assertEquals("113.6253", open.getStringExtra("longitude"));
        assertEquals(1, order(server, 6).get("checkinfo").getAsInt());
        assertEquals(1, order(server, 6).get("driver_id").getAsInt());
        assertTrue(SPUtil.get(app, "isQiang", false));
    }

    @Test
    public void grabbingATakenOrderAnswersAndReloads() {
        login();
        RecyclerView list = launch(MainActivity.class).findViewById(R.id.recyclerview);
        setOrder(server, 6, "checkinfo", 1);
        tap(row(list, 0), R.id.btn_qiangdan);
        assertEquals("订单已被抢", toast());
        assertEquals("订单已被抢", spoken.get(spoken.size() - 1));
        assertNull(nextStarted());
        assertEquals("郑州火车站", places(list).get(0));
        assertFalse(SPUtil.get(app, "isQiang", false));
    }

    @Test
    public void spokenListingAnnouncesEachOrderInTheSheetAndGrabsFromIt() {
        login();
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.listen);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("碧沙岗公园", text(sheet.getWindow().getDecorView(), R.id.tv_start));
        assertEquals("听单中", text(activity.getWindow().getDecorView(), R.id.listen));
        advanceListing(75);
        assertEquals("听单", text(activity.getWindow().getDecorView(), R.id.listen));
        assertTrue(activity.findViewById(R.id.listen).isEnabled());
        assertEquals(Arrays.asList("距离1.2千米从碧沙岗公园上车", "距离3.1千米从郑州火车站上车", "距离3.8千米从二七广场上车",
                "距离5.3千米从紫荆山公园上车", "距离6.2千米从河南博物院上车", "距离13.5千米从郑州东站上车"), spoken);
        assertEquals("郑州东站", text(sheet.getWindow().getDecorView(), R.id.tv_start));
        tap(sheet.getWindow().getDecorView(), R.id.btn_qiangdan);
        Intent open = nextStarted();
        assertEquals(GrabbingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("id"));
        assertEquals(1, order(server, 5).get("checkinfo").getAsInt());
        assertFalse(sheet.isShowing());
        assertEquals("听单", text(activity.getWindow().getDecorView(), R.id.listen));
    }

    @Test
    public void leavingTheMapEndsTheSpokenListing() {
        login();
        // Built through a controller rather than launch so the test can pause, stop and destroy
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(controller.get(), R.id.listen);
        controller.pause().stop().destroy();
        advanceListing(75);
        // Only the announcement made at the tap happens, since destroying the activity stops the
        // timer before any later tick.
        assertEquals(Collections.singletonList("距离1.2千米从碧沙岗公园上车"), spoken);
    }

    @Test
    public void noNearbyOrdersShowsTheEmptyView() {
        login();
        for (int id = 1; id <= 6; id++) {
            setOrder(server, id, "checkinfo", 1);
        }
        MainActivity activity = launch(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
        click(activity, R.id.listen);
        assertEquals("附近无订单", toast());
        assertTrue(spoken.isEmpty());
    }

    @Test
    public void newNearbyOrderIsAnnouncedOnceMarkedHeardAndMainReloads() {
        login();
        JsonObject state = server.state();
        synchronized (state) {
            for (int id = 1; id <= 6; id++) {
                driver(state).getAsJsonArray("heard").add(id);
            }
        }
        RecyclerView list = launch(MainActivity.class).findViewById(R.id.recyclerview);
        synchronized (state) {
            JsonObject fresh = order(server, 1);
            fresh.addProperty("id", 8);
            fresh.addProperty("begin_place", "大学路");
            fresh.addProperty("weidu", "34.7470");
            fresh.addProperty("jingdu", "113.6260");
            state.getAsJsonArray("orders").add(fresh);
        }
        advance(10000);
        assertEquals(Collections.singletonList("距离0.1千米从大学路上车"), spoken);
        assertEquals("距离0.1千米从大学路上车", toast());
        assertTrue(heard().contains("8"));
        assertEquals("大学路", places(list).get(0));
        advance(10000);
        assertEquals(1, spoken.size());
    }

    @Test
    public void listeningNeedsUidAndNoGrabInProgress() {
        launch(MainActivity.class);
        advance(10000);
        login();
        SPUtil.put(app, "isQiang", true);
        advance(10000);
        assertTrue(spoken.isEmpty());
        assertTrue(heard().isEmpty());
        SPUtil.put(app, "isQiang", false);
        advance(10000);
        assertEquals(Arrays.asList("1", "2", "3", "4", "6"), heard());
    }

    @Test
    public void spokenListingPausesBackgroundListening() {
        login();
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.listen);
        advance(10000);
        assertTrue(heard().isEmpty());
        advanceListing(75);
        assertEquals("听单", text(activity.getWindow().getDecorView(), R.id.listen));
        assertTrue(activity.findViewById(R.id.listen).isEnabled());
        advance(10000);
        assertEquals(Arrays.asList("1", "2", "3", "4", "6"), heard());
    }

    /** Runs the listing's timer on its own thread, as RxJava's computation thread would. */
    private void advanceListing(long seconds) {
        // TestScheduler runs due actions on the thread that advances it, so a separate thread puts
        // the activity's timer code off the main thread as in real use.
        Thread rx = new Thread(() -> clock.advanceTimeBy(seconds, TimeUnit.SECONDS));
        rx.setUncaughtExceptionHandler((thread, e) -> errors.add(e));
        rx.start();
        try {
            rx.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Runs main-thread work that the timer actions posted, then fails with the collected
        // errors if there are any.
        settle();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * Sorted string ids, read under the state lock, so the order in which orders were marked does
     * not matter.
     */
    private List<String> heard() {
        List<String> ids = new ArrayList<>();
        JsonObject state = server.state();
        synchronized (state) {
            for (JsonElement id : driver(state).getAsJsonArray("heard")) {
                ids.add(id.getAsString());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    private static JsonObject driver(JsonObject state) {
        // The first driver record, the one whose heard list these tests edit and read.
        return state.getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    /**
     * Reads the adapter's data rather than the views, so rows not laid out still count.
     */
    private static List<String> places(RecyclerView list) {
        List<String> places = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            places.add(((IndexOrderBean.QiangdanBean) item).getBegin_place());
        }
        return places;
    }

    /** The row's view as the list shows it. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, which
        // would throw on the next line.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    static void tap(View root, int id) {
        // Clicks, then settles so the click's follow-up work runs before assertions.
        root.findViewById(id).performClick();
        settle();
    }

    /** A copy of the order as the server now holds it. */
    static JsonObject order(BackendServer server, int id) {
        JsonObject state = server.state();
        synchronized (state) {
            for (JsonElement e : state.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    // Returns a deep copy taken under the lock, so callers can inspect it without
                    // holding the lock or changing server state; an unknown id gives null.
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * Updates every order with that id, under the state lock. A Number is stored as a number and
     * anything else is cast to String, so other types throw ClassCastException. An unknown id
     * changes nothing.
     */
    static void setOrder(BackendServer server, int id, String key, Object value) {
        JsonObject state = server.state();
        synchronized (state) {
            JsonArray orders = state.getAsJsonArray("orders");
            for (JsonElement e : orders) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    if (value instanceof Number) {
                        e.getAsJsonObject().addProperty(key, (Number) value);
                    } else {
                        e.getAsJsonObject().addProperty(key, (String) value);
                    }
                }
            }
        }
    }
}
