/*
 * Describes the order queren request, which sends an id and a uid; both setters return this, so
 * they chain in either order.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class OrderQuerenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/queren";
    }


    private String id;
    private String uid;

    public OrderQuerenApi setId(String id) {
        this.id = id;
        return this;
    }

    public OrderQuerenApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
