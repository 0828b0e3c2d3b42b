/*
 * Describes the send_sms_yzm2 request, which sends only a mobile number; setMobile returns this
 * for chaining.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class GetCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/login/send_sms_yzm2";
    }

    private String mobile;

    public GetCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

}
