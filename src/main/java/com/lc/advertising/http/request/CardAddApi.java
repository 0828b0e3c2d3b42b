/*
 * Describes the add-card request with six string fields. Each setter stores its value and returns
 * this, so calls chain in any order, and a field never set stays null.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class CardAddApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/card/add";
    }


    /**
     * The fields have no getters, so nothing in this class reads them back. The setters do no
     * checks, so any validation is up to the caller.
     */
    private String name;
    private String mobile;
    private String cardnum;
    private String yzm;
    private String cardname;
    private String uid;

    public CardAddApi setName(String name) {
        this.name = name;
        return this;
    }

    public CardAddApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CardAddApi setCardnum(String cardnum) {
        this.cardnum = cardnum;
        return this;
    }

    public CardAddApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public CardAddApi setCardname(String cardname) {
        this.cardname = cardname;
        return this;
    }

    public CardAddApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
