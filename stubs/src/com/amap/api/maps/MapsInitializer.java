// Stand-in for the AMap map SDK (com.amap.api.maps): records the privacy consent flags.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static boolean privacyShow, privacyContains, privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
