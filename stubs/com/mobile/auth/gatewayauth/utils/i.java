package com.mobile.auth.gatewayauth.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the SIM card's carrier (MCC and MNC).
 */
public class i {

    public static String a(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }
}
