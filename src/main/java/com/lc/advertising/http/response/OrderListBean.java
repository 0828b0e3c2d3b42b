/*
 * Page of the user's orders with a total count. Its items reuse the name QiangdanBean but differ
 * from IndexOrderBean's: id is an Integer, and status is held in checkinfo, queren_shangche and
 * zhuangtai.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 我的订单，total_count 为总条数
 */
public class OrderListBean {
    private int code;
    private String message;
    /**
     * Counts items, not pages, unlike MeassageBean.total_count.
     */
    private int total_count;
    private List<QiangdanBean> qiangdan;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<QiangdanBean> getQiangdan() {
        return qiangdan;
    }

    public static class QiangdanBean {
        /**
         * Boxed, so a missing id stays null instead of 0.
         */
        private Integer id;
        private int checkinfo;// 1进行中 2已完成
        private int queren_shangche;
        private String zhuangtai;
        private String begin_place;
        private String end_place;
        private String create_time;

        public Integer getId() {
            return id;
        }

        public int getCheckinfo() {
            return checkinfo;
        }

        public int getQueren_shangche() {
            return queren_shangche;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getBegin_place() {
            return begin_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
