/*
 * Describes the yidu request, which sends a uid and an id; both are strings and stay null until
 * their setters run.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class ListenDApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/yidu";
    }


    private String uid;
    private String id;

    public ListenDApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ListenDApi setId(String id) {
        this.id = id;
        return this;
    }

}
