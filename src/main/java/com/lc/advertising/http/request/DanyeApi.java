/*
 * Describes the danye request, which sends one id; setId returns this for chaining.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class DanyeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/card/danye";
    }


    private String id;

    public DanyeApi setId(String id) {
        this.id = id;
        return this;
    }

}
