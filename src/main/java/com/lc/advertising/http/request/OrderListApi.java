/*
 * Describes the paged order_list request for a uid, with a type string.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class OrderListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/order/order_list";
    }

    private String uid;
    private String type;
    /**
     * page stays 0 when unset, because an int field cannot be null; type and uid stay null
     * instead.
     */
    private int page;

    public OrderListApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public OrderListApi setType(String type) {
        this.type = type;
        return this;
    }

    public OrderListApi setPage(int page) {
        this.page = page;
        return this;
    }

}
