/*
 * Response carrying a code, a message and one image address in ewm1.
 */
package com.lc.advertising.http.response;

/**
 * 推广二维码图片地址
 */
public class EwmBean {
    private int code;
    private String message;
    private String ewm1;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getEwm1() {
        return ewm1;
    }
}
