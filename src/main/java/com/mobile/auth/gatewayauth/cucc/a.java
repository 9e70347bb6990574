/*
 * Sets up a subclass of a_2. The private constructor stores the context, the token listener, two
 * strings and an int option in inherited fields, sets a_4 to the vendor key later used in a$1, and
 * sets b_3. The static factory and every overridden method are native and are bound through the
 * library loaded in the static block.
 */
package com.mobile.auth.gatewayauth.cucc;

import android.content.Context;

import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.a_2;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.b;

public class a extends a_2 {
    private static a t;
    private com.unicom.xiaowo.login.a_2 s;
    private b u;
    private UniAuthHelper r;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
        t = null;
    }

    private a(Context context, TokenResultListener listener, String primary, String secondary, int option) {
        this.c_3 = context;
        this.g_3 = listener;
        this.i_2 = primary;
        this.j_2 = secondary;
        r = UniAuthHelper.getInstance(this.c_3);
        this.k = option;
        a_4 = "cu_xw";
        b_3 = "CUCC";
        // Called last, so the native setup runs after every field above has been assigned.
        a();
    }

    public static native a a(Context context, TokenResultListener listener, String primary, String secondary, int option);

    @Override
    public native void a();

    @Override
    public native void a(Context context, String value);

    @Override
    public native void a(String value);

    @Override
    public native void a(String value, int option, PreLoginResultListener listener);

    @Override
    public native void b(String value);

    protected native boolean h();
}
