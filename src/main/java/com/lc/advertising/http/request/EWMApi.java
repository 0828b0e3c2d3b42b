/*
 * Describes the ewm request under mobile/personal, which sends only the user's uid.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class EWMApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/ewm";
    }


    private String uid;

    public EWMApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
