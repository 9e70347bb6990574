package com.mobile.auth.gatewayauth.utils;

import android.util.Log;

/**
 * Stand-in for the phone-number sign-in SDK (not served): its log.
 */
public class n {

    private static final String TAG = "PhoneNumberAuth";

    public static void b(String msg) {
        Log.e(TAG, msg);
    }

    public static void c(String msg) {
        Log.i(TAG, msg);
    }
}
