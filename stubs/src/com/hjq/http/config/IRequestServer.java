// Stand-in for EasyHttp (com.hjq.http): the server every request goes to.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    String getPath();

    BodyType getType();
}
