// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): records the initialisation parameters.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static String params;

    public static SpeechUtility createUtility(Context context, String params) {
        SpeechUtility.params = params;
        return new SpeechUtility();
    }
}
