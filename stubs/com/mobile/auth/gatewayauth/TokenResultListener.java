package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the listener that gets a carrier's
 * token, or why there is none.
 */
public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
