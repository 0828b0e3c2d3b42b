/*
 * Describes the paged wallet request for a uid, with a type string. page is an int and stays 0
 * until setPage runs, while type and uid stay null.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class WalletApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/wallet";
    }


    private String type;
    private int page;
    private String uid;

    public WalletApi setType(String type) {
        this.type = type;
        return this;
    }

    public WalletApi setPage(int page) {
        this.page = page;
        return this;
    }

    public WalletApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
