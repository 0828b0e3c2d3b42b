/*
 * Describes the paged order index request: uid, jingdu and weidu as strings, plus a page number.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class IndexOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/index";
    }


    private String uid;
    private String jingdu;
    private String weidu;
    /**
     * page is an int, so if setPage is never called it stays 0 rather than null.
     */
    private int page;

    public IndexOrderApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public IndexOrderApi setJingdu(String jingdu) {
        this.jingdu = jingdu;
        return this;
    }

    public IndexOrderApi setWeidu(String weidu) {
        this.weidu = weidu;
        return this;
    }

    public IndexOrderApi setPage(int page) {
        this.page = page;
        return this;
    }
}
