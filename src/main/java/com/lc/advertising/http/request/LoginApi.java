/*
 * Login request for the HTTP library: getApi gives the path relative to the configured server, and
 * chained setters fill mobile and password before the request is sent.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/login/login";
    }

    /**
     * Each field name is sent as its form key.
     */
    private String mobile;
    private String password;

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
