// Stand-in for EasyHttp (com.hjq.http): entry point, keeps the configuration set by EasyConfig.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    static EasyConfig sConfig;

    public static EasyConfig getConfig() {
        return sConfig;
    }

    /** A POST whose callbacks are dropped once the owner is destroyed. */
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
