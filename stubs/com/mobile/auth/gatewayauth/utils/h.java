package com.mobile.auth.gatewayauth.utils;

import android.util.Log;

/**
 * Stand-in for the phone-number sign-in SDK (not served): an exception as text for the log.
 */
public class h {

    public static String a(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
