/*
 * Exercises the message list and the content page it opens, driving real screens through the
 * shared test base against the local backend. The list is expected to grow from one page of ten
 * rows to twelve on pull-up, and a further pull should only raise the end-of-data toast. Tapping
 * the last row must start the content screen with that message's id, and the test then launches
 * that screen with the same intent. page reads back the HTML the content screen last handed to its
 * WebView.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.advertising.ui.activity.DanyeActivity;
import com.lc.advertising.ui.activity.MessageActivity;

import org.junit.Test;

public class MessageTest extends AppTestSupport {

    /**
     * Reads the shadow's record of the last loadDataWithBaseURL call, so assertions see the
     * rendered HTML itself rather than a URL.
     */
    private static String page(DanyeActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void messagesPageAndOpenTheirPage() {
        login();
        MessageActivity activity = launch(MessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        WalletTest.pullUp(list);
        assertEquals(12, list.getAdapter().getItemCount());
        // Only two rows followed the first page, so this pull finds nothing new and should just
        // show the end notice.
        WalletTest.pullUp(list);
        assertEquals("数据全部加载完毕", toast());

        // Index eleven is the twelfth and last row, and its intent is expected to carry id "12".
        WalletTest.row(list, 11).performClick();
        Intent intent = nextStarted();
        assertEquals(DanyeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("id"));
        DanyeActivity page = launch(DanyeActivity.class, intent);
        assertTrue(page(page).contains("客服工作时间为每天 8:00 至 22:00。"));
    }

    @Test
    public void contentPageLoadsById() {
        login();
        DanyeActivity activity = launch(DanyeActivity.class, new Intent(app, DanyeActivity.class).putExtra("id", "31"));
        assertTrue(page(activity).contains("我们为司机提供就近接单服务。"));
    }
}
