package com.mobile.auth.gatewayauth.d;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorRecord;
import com.mobile.auth.gatewayauth.utils.n;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the monitor that would upload each
 * request's record; here it logs it.
 */
public class a {

    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(MonitorRecord record, String accessToken, String vendorKey) {
        n.c("monitor " + vendorKey + ": " + record);
    }
}
