/*
 * Describes the qiang_show request with an id, a uid and a pair of coordinates.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class QiangShowApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/qiang_show";
    }


    private String id;
    private String uid;
    /**
     * jingdu and weidu are plain strings, stored exactly as passed; nothing here checks that they
     * hold numbers or a valid range.
     */
    private String jingdu;
    private String weidu;

    public QiangShowApi setId(String id) {
        this.id = id;
        return this;
    }

    public QiangShowApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public QiangShowApi setJingdu(String jingdu) {
        this.jingdu = jingdu;
        return this;
    }

    public QiangShowApi setWeidu(String weidu) {
        this.weidu = weidu;
        return this;
    }

}
