// Stand-in for the AMap map SDK (com.amap.api.maps): the SDK's checked exception.
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
