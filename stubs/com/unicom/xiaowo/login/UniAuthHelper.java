package com.unicom.xiaowo.login;

import android.content.Context;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the carrier's helper, one per application.
 */
public class UniAuthHelper {

    private static UniAuthHelper instance;

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
        }
        return instance;
    }
}
