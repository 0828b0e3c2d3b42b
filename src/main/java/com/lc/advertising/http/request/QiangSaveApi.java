/*
 * Describes the qiang_save request, which sends uid, jingdu, weidu and id.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class QiangSaveApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/qiang_save";
    }


    /**
     * QiangShowApi and ListenApi have these same four fields, and only getApi tells the three
     * apart. A class copied from one of them must have its path changed.
     */
    private String uid;
    private String jingdu;
    private String weidu;
    private String id;

    public QiangSaveApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public QiangSaveApi setJingdu(String jingdu) {
        this.jingdu = jingdu;
        return this;
    }

    public QiangSaveApi setWeidu(String weidu) {
        this.weidu = weidu;
        return this;
    }

    public QiangSaveApi setId(String id) {
        this.id = id;
        return this;
    }

}
