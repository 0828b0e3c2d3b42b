/*
 * Minimal reply with a status code and a text under the key msg, not message as in RegisterBean.
 */
package com.lc.advertising.http.response;

/**
 * 通用应答：code、msg
 */
public class PublicMsg {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
