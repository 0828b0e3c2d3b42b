/*
 * Describes the cz_add request with uid and price as strings; price is stored as given, with no
 * numeric check here.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class CzAddApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/cz_add";
    }


    private String uid;
    private String price;

    public CzAddApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public CzAddApi setPrice(String price) {
        this.price = price;
        return this;
    }

}
