package com.mobile.auth.gatewayauth.utils;

import java.util.UUID;

/**
 * Stand-in for the phone-number sign-in SDK (not served): marks each piece of pre-login data.
 */
public class d {

    public static String a() {
        return UUID.randomUUID().toString();
    }
}
