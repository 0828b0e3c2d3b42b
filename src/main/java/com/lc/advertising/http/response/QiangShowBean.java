/*
 * Order-detail reply with a status, the platform phone, the driver verification flag and the
 * nested order in QiangdanBean. No setters exist, so the fields are filled from outside; an absent
 * int reads as 0 and an absent object or string reads as null.
 */
package com.lc.advertising.http.response;

/**
 * 订单详情
 */
public class QiangShowBean {
    private int code;
    private String message;
    private String pt_mobile;// 平台电话
    /**
     * Compare this only with 1; an absent field reads as 0.
     */
    private int renzheng;// 1 司机已通过认证
    /**
     * Null if the reply lacks the order object, so check it before use.
     */
    private QiangdanBean qiangdan;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPt_mobile() {
        return pt_mobile;
    }

    public int getRenzheng() {
        return renzheng;
    }

    public QiangdanBean getQiangdan() {
        return qiangdan;
    }

    public static class QiangdanBean {
        /**
         * Because an absent int reads as 0, a missing checkinfo looks the same as the first state
         * listed in the comment.
         */
        private int checkinfo;// 0待抢 1已抢 2已完成
        private int queren_shangche;
        /**
         * Apart from checkinfo and queren_shangche, every field here is a String, so any numeric
         * use needs parsing by the caller, who must handle null or malformed text.
         */
        private String zhuangtai;
        private String julis;
        private String yuji;
        private String begin_place;
        private String end_place;
        private String weidu;
        private String jingdu;
        private String zweidu;
        private String zjingdu;
        private String member_nickname;
        private String member_mobile;
        private String member_headimg;
        private String intro;
        private String create_time;

        public int getCheckinfo() {
            return checkinfo;
        }

        public int getQueren_shangche() {
            return queren_shangche;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getJulis() {
            return julis;
        }

        public String getYuji() {
            return yuji;
        }

        public String getBegin_place() {
            return begin_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public String getWeidu() {
            return weidu;
        }

        public String getJingdu() {
            return jingdu;
        }

        public String getZweidu() {
            return zweidu;
        }

        public String getZjingdu() {
            return zjingdu;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_headimg() {
            return member_headimg;
        }

        public String getIntro() {
            return intro;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
