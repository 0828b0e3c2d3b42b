/*
 * Describes the card-list request for one user; setUid returns this so it can be chained.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class CardListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/card/card_list";
    }


    private String uid;

    public CardListApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
