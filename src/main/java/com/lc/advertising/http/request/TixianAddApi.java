/*
 * Describes the tixian_add request with uid, bankid and money.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class TixianAddApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/tixian_add";
    }


    private String uid;
    private String bankid;
    /**
     * money is a string, so nothing here parses it or checks its range; the value is stored
     * exactly as the caller formats it.
     */
    private String money;

    public TixianAddApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public TixianAddApi setBankid(String bankid) {
        this.bankid = bankid;
        return this;
    }

    public TixianAddApi setMoney(String money) {
        this.money = money;
        return this;
    }

}
