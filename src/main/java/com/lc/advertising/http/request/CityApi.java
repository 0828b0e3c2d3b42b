/*
 * Describes a request with no parameters; only its endpoint path is given.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class CityApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/sheng";
    }

}
