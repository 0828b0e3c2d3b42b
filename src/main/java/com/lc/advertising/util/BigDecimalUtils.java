/*
 * Decimal arithmetic on numbers given as strings with the ICU BigDecimal, each result rounded
 * half-up to a requested number of decimal places. Add, subtract, multiply, remainder and the
 * String round return strings, round(double) returns a double, and two comparisons return
 * booleans. A string that is not a number throws from the BigDecimal constructor.
 */
package com.lc.advertising.util;

import android.icu.math.BigDecimal;

public class BigDecimalUtils {


    /**
     * 带四舍五入的加法
     */
    public static String add(String first, String second, int scale) {
        // Zero places is allowed; only a negative scale is refused.
        if (scale < 0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal  b1 = new BigDecimal(first);
        BigDecimal   b2 = new BigDecimal(second);
        // The exact sum is rounded once at the end: add("1.005", "2", 2) gives 3.005, which
        // becomes "3.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 带四舍五入的减法
     */
    public static String sub(String first, String second, int scale) {
        if (scale < 0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(first);
        BigDecimal b2 = new BigDecimal(second);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 带四舍五入的乘法
     */
    public static String mul(String first, String second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(first);
        BigDecimal b2 = new BigDecimal(second);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 带四舍五入的除法
     */
    public static String div(String first, String second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        // 应该捕获异常
        BigDecimal b1 = new BigDecimal(first);
        BigDecimal b2 = new BigDecimal(second);
        // The division itself rounds to scale places: div("10", "3", 2) gives "3.33", and a zero
        // divisor throws.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 四舍五入
     *
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        // Going through Double.toString keeps the shortest decimal form of v, so round(2.675, 2)
        // rounds "2.675" and gives 2.68.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 取余，结果四舍五入
     */
    public static String remainder(String first, String second, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        // 应该捕获异常
        BigDecimal b1 = new BigDecimal(first);
        BigDecimal b2 = new BigDecimal(second);
        // remainder("10.5", "3", 1) gives 1.5, written as "1.5".
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * Returns true only when first is strictly greater than second, so equal values give false.
     */
    public static boolean compare(String first,String second){

        BigDecimal b1 = new BigDecimal(first);

        BigDecimal b2 = new BigDecimal(second);

        if(b1.compareTo(b2)>0){
            return true;
        }else {
            return false;
        }

    }



    /**
     * Same as compare but also true for equal values, so "2.0" and "2" give true.
     */
    public static boolean compareEqual(String first,String second){

        BigDecimal b1 = new BigDecimal(first);

        BigDecimal b2 = new BigDecimal(second);

        if(b1.compareTo(b2)>=0){
            return true;
        }else {
            return false;
        }
    }

}
