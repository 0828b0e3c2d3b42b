/*
 * Describes the reg request: a mobile number, yzm, and a password given twice.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class RegisterApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/login/reg";
    }

    private String mobile;
    private String yzm;
    /**
     * password and password2 are kept apart exactly as set; the setters neither compare nor trim
     * them, so any match check happens elsewhere.
     */
    private String password;
    private String password2;

    public RegisterApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public RegisterApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPassword2(String password2) {
        this.password2 = password2;
        return this;
    }
}
