/*
 * Describes the paged dmessage request; page is an int that stays 0 unless setPage is called.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class MessageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/dmessage";
    }


    private int page;

    public MessageApi setPage(int page) {
        this.page = page;
        return this;
    }

}
