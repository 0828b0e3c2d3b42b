// Stand-in for EasyHttp (com.hjq.http): a request object; its non-null fields are the form.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path after the server's host + path. */
    String getApi();
}
