/*
 * Response wrapper for one single-page text; the text sits one level down and is read as
 * getFind().getContent().
 */
package com.lc.advertising.http.response;

/**
 * 单页内容（版本、关于我们、协议等）
 */
public class DanyeBean {
    private int code;
    private String message;
    private FindBean find;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FindBean getFind() {
        return find;
    }

    public static class FindBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
