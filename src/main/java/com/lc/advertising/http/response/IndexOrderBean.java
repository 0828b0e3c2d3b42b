/*
 * Poll reply read by AppActivity.listen. Only qiangdan is used there: each order's id, juli and
 * begin_place go into the spoken text and the heard report.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 附近待抢订单
 */
public class IndexOrderBean {
    private int code;
    private String message;
    private List<QiangdanBean> qiangdan;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<QiangdanBean> getQiangdan() {
        return qiangdan;
    }

    public static class QiangdanBean {
        private String id;
        private String juli;// 千米，一位小数
        private String begin_place;
        /**
         * end_place and create_time are not read by the poll.
         */
        private String end_place;
        private String create_time;// 日期 + 全角空格(U+3000) + 时间

        public String getId() {
            return id;
        }

        public String getJuli() {
            return juli;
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
