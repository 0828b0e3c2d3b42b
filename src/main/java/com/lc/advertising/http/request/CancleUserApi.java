/*
 * Describes the account-cancel request; its one uid field is set through a setter that returns
 * this, so it can be chained.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class CancleUserApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/cancel";
    }


    private String uid;

    public CancleUserApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
