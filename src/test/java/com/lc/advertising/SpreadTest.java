/*
 * Tests the referral screens: loading the QR image and saving it to the album, and the paged
 * referral list. waitFor keeps settling for up to ten seconds of wall-clock time until a condition
 * holds, since the image load and the save finish on other threads. It returns quietly on timeout,
 * so each call is followed by an assertion of the same condition. The list test also shows that a
 * page the server refuses is not counted and is requested again on the next pull.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.advertising.ui.activity.SpreadActivity;
import com.lc.advertising.ui.activity.SpreadDataActivity;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

public class SpreadTest extends AppTestSupport {

    /** Settles until work on other threads (Glide, the saving thread) has shown its result. */
    private static void waitFor(BooleanSupplier done) {
        // Uses the wall clock, not the scheduler clock, because the awaited work runs on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    @Test
    public void qrImageLoadsAndSavesToAlbum() throws IOException {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SpreadActivity activity = launch(SpreadActivity.class);
        ImageView image = activity.findViewById(R.id.img_ewm);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        click(activity, R.id.btn_login_commit);
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals("保存成功", toast());
        // The save is expected at DCIM/1.png under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/1.png");
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // Joins the first two bytes big-endian, masking each with 0xFF to undo sign extension:
        // bytes FF and D8 give (0xFF << 8) | 0xD8 = 0xFFD8, the JPEG start-of-image marker.
        assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);
        assertEquals(400, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast should be the media-scan request for the saved file.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void referralListLoadsItsLastPageThenStops() {
        login();
        SpreadDataActivity activity = launch(SpreadDataActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // The list starts at the highest-numbered entry; the last of the twelve rows is 乘客01.
        assertEquals("乘客12", text(WalletTest.row(list, 0), R.id.tv_user));
        // a page that the server refuses is asked for again on the next pull
        SPUtil.put(app, "uid", "99");
        WalletTest.pullUp(list);
        assertEquals(10, list.getAdapter().getItemCount());
        // Logging in again restores a valid uid, so the retried page succeeds.
        login();
        WalletTest.pullUp(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("乘客01", text(WalletTest.row(list, 11), R.id.tv_user));
        WalletTest.pullUp(list);
        assertEquals("数据全部加载完毕", toast());
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
