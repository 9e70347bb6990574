package com.unicom.xiaowo.login;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the carrier's callback with the JSON
 * result of an access-code request.
 */
public interface a_2 {

    void a(String result);
}
