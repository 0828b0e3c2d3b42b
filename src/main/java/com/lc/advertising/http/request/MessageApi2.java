/*
 * Describes the dmshow request, which sends a single id string set by setId.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class MessageApi2 implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/dmshow";
    }


    private String id;

    public MessageApi2 setId(String id) {
        this.id = id;
        return this;
    }

}
