/*
 * Describes the edit_password request for a uid.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class EditPasswordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/login/edit_password";
    }

    private String uid;
    /**
     * password and password2 are stored separately, exactly as given. Nothing here compares them,
     * so any match check must happen outside this object.
     */
    private String password;
    private String password2;

    public EditPasswordApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public EditPasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public EditPasswordApi setPassword2(String password2) {
        this.password2 = password2;
        return this;
    }

}
