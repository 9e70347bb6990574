package com.unicom.xiaowo.login.a;

import android.util.Base64;

/**
 * Stand-in for the phone-number sign-in SDK (not served): encodes bytes as Base64.
 */
public class b {

    public static String a(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
