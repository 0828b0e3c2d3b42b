/*
 * Upload reply with code and message; img stays null when the reply omits it, so check code before
 * using it.
 */
package com.lc.advertising.http.response;

/**
 * 图片上传后的地址
 */
public class UpdateImageBean {
    private int code;
    private String message;
    private String img;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getImg() {
        return img;
    }
}
