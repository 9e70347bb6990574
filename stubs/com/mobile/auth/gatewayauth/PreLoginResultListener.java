package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the phone-number sign-in SDK, which no registry serves: the listener told which carrier's pre-login data is
 * cached.
 */
public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);
}
