package com.mobile.auth.gatewayauth.d;

import android.content.Context;

import com.mobile.auth.gatewayauth.utils.n;

/**
 * Stand-in for the phone-number sign-in SDK (not served): notes that pre-login data was cached.
 */
public class c {

    public static void a(Context context) {
        n.c("pre-login data cached");
    }
}
