/*
 * Describes the pic upload request; its one field is a File rather than text, set through a
 * chainable setter.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * 上传图片到服务器
 */
public class UpdateImageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/pic";
    }

    private File pic;

    public UpdateImageApi setPic(File pic) {
        this.pic = pic;
        return this;
    }

}
