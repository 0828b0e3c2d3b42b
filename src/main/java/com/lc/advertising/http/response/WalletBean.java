/*
 * Wallet reply with a status, the balance in zonge, the page count and one page of JiluBean
 * records.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 钱包：余额和交易记录，count 为总页数
 */
public class WalletBean {
    private int code;
    private String message;
    /**
     * Kept as a String, like JiluBean.money, so it displays exactly as sent; parse it before doing
     * arithmetic.
     */
    private String zonge;
    private int count;
    /**
     * Null when the reply omits the records.
     */
    private List<JiluBean> jilu;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getZonge() {
        return zonge;
    }

    public int getCount() {
        return count;
    }

    public List<JiluBean> getJilu() {
        return jilu;
    }

    public static class JiluBean {
        private String leixing;
        private String money;
        private String create_time;
        private String zhuangtai;

        public String getLeixing() {
            return leixing;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }
    }
}
