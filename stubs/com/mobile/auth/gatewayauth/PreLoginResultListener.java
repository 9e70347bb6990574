package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the listener told which carrier's
 * pre-login data is cached.
 */
public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);
}
