// Stand-in for the AMap location SDK (com.amap.api.location): a fix with an error code and a description.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo;
    private String description;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        description = location.getLatitude() + "," + location.getLongitude();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getDescription() {
        return description;
    }

    /** No geocoder here: the address is the coordinate text. */
    public String getAddress() {
        return description;
    }
}
