/*
 * Paged message list response; code is an Integer here, so a missing value stays null rather than
 * 0.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 消息列表，total_count 为总页数
 */
public class MeassageBean {
    private Integer code;
    private String message;
    /**
     * Example: total_count 3 means pages 1 to 3 exist, so a caller can stop loading after page 3.
     */
    private int total_count;
    private List<DmessageBean> dmessage;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<DmessageBean> getDmessage() {
        return dmessage;
    }

    public static class DmessageBean {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
