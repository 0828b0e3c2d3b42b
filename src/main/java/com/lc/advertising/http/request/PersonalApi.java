/*
 * Describes the driver_index request under mobile/personal, which sends only the user's uid.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class PersonalApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/personal/driver_index";
    }


    private String uid;

    public PersonalApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
