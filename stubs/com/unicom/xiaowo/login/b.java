package com.unicom.xiaowo.login;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the carrier's log callback.
 */
public interface b {

    void a(String first, String second);

    void a(String first, String second, Throwable throwable);
}
