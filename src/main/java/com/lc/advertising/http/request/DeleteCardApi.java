/*
 * Describes the card-delete request for a user and a list of ids.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class DeleteCardApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/card/card_delete";
    }


    /**
     * setIds keeps the caller's list itself, not a copy, so later changes to that list show up in
     * this request.
     */
    private ArrayList<String> ids;
    private String uid;

    public DeleteCardApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public DeleteCardApi setIds(ArrayList<String> ids) {
        this.ids = ids;
        return this;
    }

}
