/*
 * Common reply with code and message; uid stays null in replies without it, so read it only after
 * a successful login call.
 */
package com.lc.advertising.http.response;

/**
 * 通用应答：code、message；登录应答另带 uid
 */
public class RegisterBean {
    private int code;
    private String message;
    private String uid;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }
}
