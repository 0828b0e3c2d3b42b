/*
 * Describes the shangche_queren request, which sends uid and id; both setters return this, so the
 * request can be built in one chain.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class ShangCheApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/shangche_queren";
    }


    private String uid;
    private String id;

    public ShangCheApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ShangCheApi setId(String id) {
        this.id = id;
        return this;
    }

}
