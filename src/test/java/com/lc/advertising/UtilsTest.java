/*
 * Unit checks for the app's helpers, each pinning edge behaviour with worked values:
 * BigDecimalUtils string arithmetic with half-up rounding, CourseUtils parsing and time
 * formatting, SPUtil typed preferences, and the location service's polling thread. The service
 * test supplies a context, media info, a running process entry and a notification so the service
 * can be created and started. It then counts live threads whose class name begins with the
 * service's class name. isCheck is reset in a finally block so later tests see it false even when
 * an assertion fails.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.lc.advertising.gaode.GaodeEntity;
import com.lc.advertising.gaode.GaodeLibraryService;
import com.lc.advertising.gaode.UtilsContextOfGaode;
import com.lc.advertising.util.BigDecimalUtils;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class UtilsTest extends AppTestSupport {

    @Test
    public void bigDecimalRoundsHalfUpAndCompares() {
        // Half-up at scale 2: 1.005 + 0 gives 1.01, 3 - 1.255 = 1.745 gives 1.75, 1.5 × 1.5 = 2.25
        // at scale 1 gives 2.3, and 2 / 3 gives 0.67.
        assertEquals("1.01", BigDecimalUtils.add("1.005", "0", 2));
        assertEquals("1.75", BigDecimalUtils.sub("3", "1.255", 2));
        assertEquals("2.3", BigDecimalUtils.mul("1.5", "1.5", 1));
        assertEquals("0.67", BigDecimalUtils.div("2", "3", 2));
        // 2.675 rounds to 2.68, which needs the double's decimal string form, since its exact
        // binary value lies just below 2.675.
        assertEquals(2.68, BigDecimalUtils.round(2.675, 2), 0);
        assertEquals("3", BigDecimalUtils.round("2.5", 0));
        // 10 mod 3 is 1, shown at scale 1 as "1.0".
        assertEquals("1.0", BigDecimalUtils.remainder("10", "3", 1));
        // compare is strictly greater-than, while compareEqual ignores scale, so "1.0" equals "1".
        assertTrue(BigDecimalUtils.compare("2", "1.99"));
        assertFalse(BigDecimalUtils.compare("1.0", "1"));
        assertTrue(BigDecimalUtils.compareEqual("1.0", "1"));
        assertFalse(BigDecimalUtils.compareEqual("0.99", "1"));
        // A negative scale must throw IllegalArgumentException; reaching the line after the call
        // raises the AssertionError.
        try {
            BigDecimalUtils.add("1", "1", -1);
            throw new AssertionError("negative scale accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void courseUtilsParsesAndConverts() {
        assertTrue(CourseUtils.isNullOrEmpty(null));
        assertTrue(CourseUtils.isNullOrEmpty("  "));
        // Input is trimmed first, and the literal word null counts as empty.
        assertTrue(CourseUtils.isNullOrEmpty(" null "));
        assertFalse(CourseUtils.isNullOrEmpty("0"));
        assertFalse(CourseUtils.isNotNullOrEmpty("null"));
        assertEquals(12, CourseUtils.parseInt("12"));
        // parseInt yields 0 for unparsable input, including decimals and values beyond int range,
        // which parseLong still reads.
        assertEquals(0, CourseUtils.parseInt("1.5"));
        assertEquals(0, CourseUtils.parseInt("99999999999"));
        assertEquals(99999999999L, CourseUtils.parseLong("99999999999"));
        assertEquals(0, CourseUtils.parseLong(null));

        // GregorianCalendar months are zero-based, so 2 is March; the default time zone applies on
        // both sides.
        long millis = new GregorianCalendar(2021, 2, 4, 5, 6, 7).getTimeInMillis();
        assertEquals(String.valueOf(millis / 1000), CourseUtils.date2TimeStamp("2021-03-04 05:06:07", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("", CourseUtils.date2TimeStamp("04/03/2021", "yyyy-MM-dd"));
        assertEquals("2021年03月04日", CourseUtils.getMillsToTime(millis));
        // The gap is 26 h 5 min 3 s (93903 s), yet only 02 hours are shown, so whole days are
        // dropped from the result.
        assertEquals("02小时05分03秒", CourseUtils.getDatePoor(new Date((26 * 3600 + 5 * 60 + 3) * 1000L), new Date(0)));
        // 3725 s is 1 h 2 min 5 s; below an hour the text switches to minutes and seconds, as 125
        // s shows.
        assertEquals("01:02:05", CourseUtils.tryTimeConversion(3725));
        assertEquals("02分钟05秒", CourseUtils.tryTimeConversion(125));
        assertEquals("02:05", CourseUtils.timeConversion(125));
        // 360000 s is 100 hours, so the hour field grows past two digits.
        assertEquals("100:00:00", CourseUtils.timeConversion(360000));
        assertEquals("a,b,c", CourseUtils.listToString1(Arrays.asList("a", "b", "c")));
        assertEquals("", CourseUtils.listToString1(null));
        SpannableString styled = CourseUtils.changTVsize("¥12元");
        // The size span covers the characters between ¥ and 元, that is "12" at positions 1 to 3.
        RelativeSizeSpan span = styled.getSpans(0, styled.length(), RelativeSizeSpan.class)[0];
        assertEquals(1, styled.getSpanStart(span));
        assertEquals(3, styled.getSpanEnd(span));
    }

    @Test
    public void spUtilReadsByDefaultTypeAndClears() {
        SPUtil.put(app, "i", 3);
        SPUtil.put(app, "b", true);
        SPUtil.put(app, "f", 1.5f);
        SPUtil.put(app, "l", 1L << 40);
        SPUtil.put(app, "s", "text");
        SPUtil.put(app, "d", 2.5);
        assertEquals(3, (int) SPUtil.get(app, "i", 0));
        assertTrue(SPUtil.get(app, "b", false));
        assertEquals(1.5f, SPUtil.get(app, "f", 0f), 0);
        assertEquals(1L << 40, (long) SPUtil.get(app, "l", 0L));
        assertEquals("text", SPUtil.get(app, "s", ""));
        // A double stored through put reads back as the string "2.5" when the default is a String.
        assertEquals("2.5", SPUtil.get(app, "d", ""));
        assertEquals("none", SPUtil.get(app, "missing", "none"));
        // Storing null makes the key read back as an empty string.
        SPUtil.put(app, "s", null);
        assertEquals("", SPUtil.get(app, "s", ""));
        SPUtil.clear(app);
        assertEquals(0, (int) SPUtil.get(app, "i", 0));
        assertFalse(SPUtil.get(app, "b", false));
        assertEquals(0L, (long) SPUtil.get(app, "l", 0L));
    }

    @Test
    public void locationServiceStartedTwicePollsOnceUntilDestroyed() throws InterruptedException {
        UtilsContextOfGaode.setContext(app);
        // Gives every media source an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Lists the app's own package as a running process.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null)));
        GaodeEntity.notification = new Notification();
        GaodeLibraryService.isCheck = true;
        try {
            ServiceController<GaodeLibraryService> service = Robolectric.buildService(GaodeLibraryService.class)
                    .create().startCommand(0, 1).startCommand(0, 2);
            assertEquals(1, pollers().size());
            service.destroy();
            for (Thread poller : pollers()) {
                // Gives each poller up to a second to exit after destroy before the recount.
                poller.join(1000);
            }
            assertEquals(0, pollers().size());
        } finally {
            GaodeLibraryService.isCheck = false;
        }
    }

    /**
     * Matches by class-name prefix, so nested or anonymous thread classes of the service such as
     * GaodeLibraryService$1 count, and only live threads are kept.
     */
    private static List<Thread> pollers() {
        List<Thread> pollers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(GaodeLibraryService.class.getName()) && thread.isAlive()) {
                pollers.add(thread);
            }
        }
        return pollers;
    }
}
