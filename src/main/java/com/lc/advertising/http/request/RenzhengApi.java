/*
 * Describes the renzheng request under mobile/index, which sends only the user's uid.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class RenzhengApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/renzheng";
    }


    private String uid;// 用户ID

    public RenzhengApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
