/*
 * Robolectric tests drive the wallet, recharge and withdrawal screens against the in-memory
 * BackendServer and read its state back through server.state(). Each test logs in, launches a
 * screen, acts on its views and then checks what the screen shows and what the server stored. The
 * assertions expect twelve seeded records, three of them withdrawals, and the first driver holding
 * 100.00. The server pages lists ten rows at a time, so the full wallet needs one pull to get rows
 * 11 and 12 and another pull to reach an empty page.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.advertising.ui.activity.RechargeActivity;
import com.lc.advertising.ui.activity.WalletActivity;
import com.lc.advertising.ui.activity.WithdrawalActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;

public class WalletTest extends AppTestSupport {

    /** Shows the last row, then drags the list up as a user pulls for more; the screens act 1 s later. */
    protected static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(100);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move ends 40 px above the press point, so the content is dragged upward.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 40, 0));
        advance(1000);
    }

    /** The row at a position of the list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        advance(100);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // scroll and the 100 ms advance must come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonArray records() {
        // The server appends each new record to this array, so with twelve seeded entries the
        // first record a test adds is at index 12.
        return server.state().getAsJsonArray("records");
    }

    private String balance() {
        JsonObject state = server.state();
        // The server changes this object inside synchronized (state) on its own HTTP thread, so
        // the read holds the same lock.
        synchronized (state) {
            // Drivers index 0 is the driver whose 100.00 the assertions expect after login.
            return state.getAsJsonArray("drivers").get(0).getAsJsonObject().get("balance").getAsString();
        }
    }

    @Test
    public void walletShowsBalanceRecordsAndFiltersByType() {
        login();
        WalletActivity activity = launch(WalletActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals("￥100.00元", text(activity.getWindow().getDecorView(), R.id.tv_money));
        // The first page holds the server's page size of 10 of the twelve records.
        assertEquals(10, list.getAdapter().getItemCount());
        // Rows are sorted newest first, so row 0 is the latest record, an order payout of type 4
        // shown with a "+" sign.
        assertEquals("订单", text(row(list, 0), R.id.tv_name));
        assertEquals("+25.00", text(row(list, 0), R.id.tv_money));

        chooseType(activity, "提现");
        // Filtering by type 3 leaves the three withdrawals, and the server prefixes type 3 amounts
        // with "-".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("提现", text(row(list, 0), R.id.tv_name));
        assertEquals("-60.00", text(row(list, 0), R.id.tv_money));
    }

    @Test
    public void walletLoadsItsLastPageThenStops() {
        login();
        WalletActivity activity = launch(WalletActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // a page that the server refuses is asked for again on the next pull
        SPUtil.put(app, "uid", "99");
        pullUp(list);
        assertEquals(10, list.getAdapter().getItemCount());
        // Logging in again restores the real uid before the retried pull.
        login();
        pullUp(list);
        // Page 2 brings rows 11 and 12, and row 11 is the oldest record.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("2024-05-01 09:00", text(row(list, 11), R.id.tv_date));
        // Page 3 starts at row 20, past the twelve rows, so the server returns an empty page and
        // the screen shows this toast.
        pullUp(list);
        assertEquals("数据全部加载完毕", toast());
        assertEquals(12, list.getAdapter().getItemCount());
        // picking a type starts paging over
        chooseType(activity, "全部");
        // Choosing a type reloads from page 1, so the count drops back to 10.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    private static void chooseType(WalletActivity activity, String name) {
        click(activity, R.id.sb_type);
        ViewGroup items = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // contentEquals compares the CharSequence from getText directly; a name that matches
            // no item clicks nothing.
            if (name.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        settle();
    }

    @Test
    public void rechargeRecordsPendingPaymentAndKeepsBalance() {
        login();
        RechargeActivity activity = launch(RechargeActivity.class);
        type(activity, R.id.et_money, "50");
        click(activity, R.id.btn_recharge);
        assertEquals("充值订单已提交，待支付", toast());
        assertTrue(activity.isFinishing());
        JsonObject record = records().get(12).getAsJsonObject();
        // Type 2 is a recharge, and the server formats the amount "50" to two decimals as "50.00".
        assertEquals(2, record.get("type").getAsInt());
        assertEquals("50.00", record.get("money").getAsString());
        assertEquals("待支付", record.get("zhuangtai").getAsString());
        // The balance stays 100.00 because recharge only adds a pending record.
        assertEquals("100.00", balance());
    }

    @Test
    public void withdrawalToCardLowersBalance() {
        login();
        WithdrawalActivity activity = launch(WithdrawalActivity.class);
        type(activity, R.id.et_money, "30");
        click(activity, R.id.btn_recharge);
        assertEquals("提现申请已提交", toast());
        assertTrue(activity.isFinishing());
        // 100.00 minus 30 gives 70.00, and the withdrawal is stored as a type 3 record.
        assertEquals("70.00", balance());
        assertEquals(3, records().get(12).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void blankAmountIsRefusedBeforeAnyRequest() {
        login();
        RechargeActivity recharge = launch(RechargeActivity.class);
        type(recharge, R.id.et_money, "  ");
        click(recharge, R.id.btn_recharge);
        assertEquals("请输入充值金额", toast());
        assertFalse(recharge.isFinishing());

        WithdrawalActivity withdrawal = launch(WithdrawalActivity.class);
        click(withdrawal, R.id.btn_recharge);
        assertEquals("请输入提现金额", toast());
        assertFalse(withdrawal.isFinishing());
        // Twelve records and an unchanged balance show that neither blank amount reached the
        // server.
        assertEquals(12, records().size());
        assertEquals("100.00", balance());
    }

    @Test
    public void withdrawalAboveBalanceKeepsScreenWithServerMessage() {
        login();
        WithdrawalActivity activity = launch(WithdrawalActivity.class);
        // 100.01 has two decimals, so the server accepts it as an amount and then refuses it as
        // more than the 100.00 balance.
        type(activity, R.id.et_money, "100.01");
        click(activity, R.id.btn_recharge);
        assertEquals("余额不足", toast());
        assertFalse(activity.isFinishing());
        assertEquals("100.00", balance());
        assertEquals(12, records().size());
    }
}
