/*
 * Describes the driver_edit request: uid, yzm, name, dheadimg and mobile, each set through a
 * setter that returns this.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class DriverEditApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/driver_edit";
    }


    /**
     * Fields left unset stay null. The setters do no validation, so any checks belong to the
     * caller or to the server.
     */
    private String uid;
    private String yzm;
    private String name;
    private String dheadimg;
    private String mobile;

    public DriverEditApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public DriverEditApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public DriverEditApi setName(String name) {
        this.name = name;
        return this;
    }

    public DriverEditApi setDheadimg(String dheadimg) {
        this.dheadimg = dheadimg;
        return this;
    }

    public DriverEditApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

}
