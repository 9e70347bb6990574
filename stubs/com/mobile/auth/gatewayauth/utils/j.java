package com.mobile.auth.gatewayauth.utils;

import android.os.Build;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the device type.
 */
public class j {

    public static String a() {
        return Build.MODEL;
    }
}
