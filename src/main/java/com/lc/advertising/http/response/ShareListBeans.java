/*
 * Referral-list reply with a status, a page count and one page of ShareListBean entries holding an
 * avatar, a nickname and a registration time.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 推广列表，total_count 为总页数
 */
public class ShareListBeans {
    private int code;
    private String message;
    private int total_count;
    /**
     * Null when the reply omits the list; compare the requested page number with total_count to
     * know whether more pages exist.
     */
    private List<ShareListBean> share_list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<ShareListBean> getShare_list() {
        return share_list;
    }

    public static class ShareListBean {
        private String headimg;
        private String nickname;
        private String reg_time;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
