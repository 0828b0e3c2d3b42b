/*
 * Describes the ting_index request with uid, jingdu, weidu and an id, set in any order through
 * chainable setters.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class ListenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/ting_index";
    }


    private String uid;
    /**
     * The coordinates are kept as strings, so their format is whatever the caller passes; nothing
     * here parses or rounds them.
     */
    private String jingdu;
    private String weidu;
    private String id;

    public ListenApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ListenApi setJingdu(String jingdu) {
        this.jingdu = jingdu;
        return this;
    }

    public ListenApi setWeidu(String weidu) {
        this.weidu = weidu;
        return this;
    }

    public ListenApi setId(String id) {
        this.id = id;
        return this;
    }

}
