/*
 * Supplies the HTTP library's server settings: form-encoded POST bodies, a host read from the
 * server.host system property with a fallback, and an empty path.
 */
package com.lc.advertising.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 请求服务
 */
public class RequestServer implements IRequestServer {

    @Override
    public BodyType getType() {//POST请求传参类型
        return BodyType.FORM;
    }

    @Override
    public String getHost() {
        return System.getProperty("server.host", "https://server.example/");//URL域名，server.host 可指向本机的后端替身
    }

    @Override
    public String getPath() {
        return "";//URL路径
    }

}
