/*
 * Binds the callback interface b to native code. Both overloads of a are native, and the static
 * block loads their library when the class is initialized.
 */
package com.mobile.auth.gatewayauth.cucc;

import com.unicom.xiaowo.login.b;

class a$2 implements b {
    final a val$a;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
    }

    a$2(a outer) {
        val$a = outer;
    }

    @Override
    public native void a(String first, String second);

    @Override
    public native void a(String first, String second, Throwable throwable);
}
