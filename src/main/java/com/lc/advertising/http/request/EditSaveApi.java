/*
 * Describes the card edit_save request: the same fields as CardAddApi plus an id.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class EditSaveApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/card/edit_save";
    }


    /**
     * id is the only field CardAddApi lacks; the rest match it name for name, so both requests can
     * be filled from the same input.
     */
    private String id;
    private String name;
    private String mobile;
    private String cardnum;
    private String yzm;
    private String cardname;
    /**
     * Every setter returns this, so calls can be chained in any order. Fields never set stay null.
     */
    private String uid;

    public EditSaveApi setId(String id) {
        this.id = id;
        return this;
    }

    public EditSaveApi setName(String name) {
        this.name = name;
        return this;
    }

    public EditSaveApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public EditSaveApi setCardnum(String cardnum) {
        this.cardnum = cardnum;
        return this;
    }

    public EditSaveApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public EditSaveApi setCardname(String cardname) {
        this.cardname = cardname;
        return this;
    }

    public EditSaveApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
