// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): only named by listener methods; no navigation runs here.
package com.amap.api.navi.model;

public class NaviInfo {
}
