/*
 * Static helpers for the UI layer. They test and parse strings, clip views to rounded corners,
 * measure view heights and format dates and durations. They also build a bigger-middle text span,
 * join a list with commas, and download an image into the DCIM folder. The image path runs
 * url2bitmap, then save2Album, then onSaveSuccess, and every toast is posted through the
 * activity's UI thread, so that path can run off the main thread.
 */
package com.lc.advertising.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.hjq.toast.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseUtils {

    public static final int DEFAULT_STATUS_BAR_ALPHA = 0;
    public static int statusbarHeight;//状态栏的高度


    /**
     * 判断输入的字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only strings and the literal text "null", after trimming, count as empty too,
        // so " null " gives true.
        return str == null || "".equals(str.trim()) || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * 判断输入的字符串是否既不为“”也不为null
     *
     * @param str
     * @return
     */
    public static boolean isNotNullOrEmpty(String str) {
        return !(str == null || "".equals(str.trim()) || str.trim().length() == 0 || "null".equals(str.trim()));
    }

    /**
     * 转化为整数（可能转化异常）（注意：转化失败后返回默认值0）
     *
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        // A string that cannot be parsed gives 0, so "abc" and "0" give the same result.
        int result = 0;
        if (canParseInt(str))
            result = Integer.parseInt(str);
        return result;
    }


    /**
     * 转化为整数（可能转化异常）（注意：转化失败后返回默认值0）
     *
     * @param str
     * @return
     */
    public static long parseLong(String str) {
        long result = 0;
        if (canParseLong(str))
            result = Long.parseLong(str);
        return result;
    }

    /**
     * 判断输入的字符串是否可以转成整数
     *
     * @param str
     * @return
     */
    public static boolean canParseInt(String str) {
        try {
            Integer.parseInt(str);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }


    /**
     * 判断输入的字符串是否可以转成整数
     *
     * @param str
     * @return
     */
    public static boolean canParseLong(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException ex) {
            return false;
        } catch (NullPointerException ex) {
            return false;
        }
        return true;
    }
    /**
     * 用于设置圆角
     * @param view
     * @param radius
     */
    @Deprecated
    public static void setClipViewCornerRadius(View view, int radius) {

        // Outline clipping needs API 21, so older devices keep square corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        if (view == null)
            return;

        if (radius <= 0)
            return;

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's current size each time it is asked for, so the
                // corners follow later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });


        view.setClipToOutline(true);
    }


    /**
     * 获取view的高度
     * @param margin 是否包含margin高度
     * @return
     */
    public static int getViewHeight(View v,boolean margin){
        // UNSPECIFIED specs measure the view at its natural size, not the size its parent would
        // allow.
        int measureSpecW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpecW, measureSpecH);
        int marginV=0;

        if (margin){
            try {
                // Margins are only added for LinearLayout params; other param types, or none, fail
                // here and leave the margin at 0.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                marginV = lp.topMargin+lp.bottomMargin;
            }catch (Exception ex){}
        }

        return v.getMeasuredHeight()+marginV;
    }



    /**
     * 获取当前日期
     *
     * @return
     */
    public static Date getNowDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 按格式把日期字符串转换为秒级时间戳
     * @param time
     */
    public static String date2TimeStamp(String time,String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Parses with the default time zone and divides milliseconds by 1000, giving seconds;
            // a parse failure returns "".
            return String.valueOf(sdf.parse(time).getTime()/1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取时间差【距离多久】
     * @param d1
     * @param d2
     * @return
     */
    public static String getDatePoor(Date d1, Date d2) {
        // Hours, minutes and seconds are taken modulo a day, so whole days are not in the result:
        // 90061000 ms (1 day, 1 h, 1 min, 1 s) gives "01小时01分01秒".
        long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
        long millisPerDay = 24 * 60 * 60 * 1000;// 一天的毫秒数
        // 计算差多少小时（不足一天的部分）
        long hours = diff % millisPerDay / (60 * 60 * 1000);
        // 计算差多少分钟
        long minutes = diff % (60 * 60 * 1000) / (60 * 1000);
        // 计算差多少秒
        long seconds = diff % (60 * 60 * 1000) % (60 * 1000) / 1000;

        String hour = (hours < 10) ? ("0" + hours) : (hours + "");
        String minute = (minutes < 10) ? ("0" + minutes) : (minutes + "");
        String second = (seconds < 10) ? ("0" + seconds) : (seconds + "");

        return hour + "小时" + minute + "分" + second + "秒";
    }

    public static String tryTimeConversion(int longtimes) {
        // 3725 seconds gives hour 1, n 125, min 2, sec 5, so "01:02:05"; 125 seconds gives
        // "02分钟05秒".
        long hour =   longtimes/3600;
        int n = longtimes  % 3600;
        long min = (n ) /60;
        long sec = (n  ) % 60;



        if(hour==0){
            return twoPlace(min) + "分钟" + twoPlace(sec) + "秒";

        }else {

            return twoPlace(hour) +  ":" + twoPlace(min) + ":" + twoPlace(sec);

        }

    }





    public static String timeConversion(long longtimes) {
        long hour =   longtimes/3600;
        long n = longtimes  % 3600;
        long min = (n ) /60;
        long sec = (n  ) % 60;
        // Under an hour only minutes and seconds are shown, so 125 gives "02:05" and 3725 gives
        // "01:02:05".
        if(hour==0){
            return twoPlace(min) +  ":" + twoPlace(sec);
        }else {
            return twoPlace(hour) +  ":" + twoPlace(min) + ":" + twoPlace(sec);
        }

    }

    private static String twoPlace(long n) {
        // Pads to at least two digits: 7 becomes "07", and 123 stays "123".
        return ((n < 10 ? "0" : "") + String.valueOf(n));
    }

    /**
     * 毫秒时间戳转时间
     *
     * @param time
     * @return
     */
    public static String getMillsToTime(long time) {
        Date addTime = new Date(time);
        SimpleDateFormat timeFormart = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA);
        return timeFormart.format(addTime);
    }


    /**
     * 使用 StringBuilder的方式
     * @param list
     * @return
     */
    public static String listToString1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            // Commas go only between items: ["a","b","c"] gives "a,b,c", and a null or empty list
            // gives "".
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1)
                    sb.append(list.get(i) + ",");
                else
                    sb.append(list.get(i));

            }
        }

        return sb.toString();
    }



    /**
     * 动态改变首尾字符之间文字的大小
     *
     * @param content
     * @return
     */
    public static SpannableString changTVsize(String content) {

        SpannableString styledText = new SpannableString(content);
        // Enlarges every character except the first and last to 1.7 times, so "(123)" keeps the
        // brackets small; with fewer than two characters the end index falls before the start.
        styledText.setSpan(new RelativeSizeSpan(1.7f), 1, content.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;

    }


    public static void url2bitmap(String url, Activity activity) {
        try {
            URL mUrl = new URL(url);
            URLConnection conn = mUrl.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            // The expected length, when the server sends one, sets the buffer size; when it is
            // unknown the default buffer is used.
            int length = httpConn.getContentLength();
            // 建立链接
            conn.connect();
            // 获取输入流
            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // 解码输入流
            Bitmap bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            // A failed decode gives a null bitmap, which fails in save2Album and shows the failure
            // toast there.
            save2Album(bm, url, activity);
        } catch (Exception e) {
            // The toast is posted to the UI thread because this method may run on a worker thread;
            // a non-HTTP URL fails the cast above and lands here too.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("保存失败");
                }
            });
            e.printStackTrace();
        }
    }



    public static void save2Album(Bitmap bitmap, String url, final Activity activity) {

        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");

        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file is named after the last path segment of the URL, so ".../img/b.jpg" is saved as
        // DCIM/b.jpg, replacing any file with that name.
        String[] temp = url.split("/");
        String filename = temp[temp.length - 1];

        File f = new File(dir, filename);

        try (FileOutputStream fos = new FileOutputStream(f)) {

            // JPEG at quality 100; the try block closes the stream even when compressing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(f, activity);
        } catch (final Exception e) {
            // A null bitmap or a failed write leaves no empty or partial file behind.
            f.delete();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("保存失败");
                }
            });
            e.printStackTrace();
        }

    }

    public static void onSaveSuccess(final File f, final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The media scan broadcast makes the new file show up in gallery apps.
                activity.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                ToastUtils.show("保存成功");
            }
        });

    }

}
