/*
 * Describes the paged share_list request for a uid; page stays 0 and uid stays null until their
 * setters are called.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class ShareListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/share_list";
    }


    private int page;
    private String uid;

    public ShareListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ShareListApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
