/*
 * Describes the find_password request, which sends mobile, yzm and password. Unlike
 * EditPasswordApi it carries no uid and only one password field.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class FindPasswordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/login/find_password";
    }

    private String mobile;
    private String yzm;
    private String password;

    public FindPasswordApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public FindPasswordApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public FindPasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

}
