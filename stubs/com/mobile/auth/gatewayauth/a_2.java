package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorRecord;
import com.mobile.auth.gatewayauth.utils.b;
import com.mobile.auth.gatewayauth.utils.n;

import java.util.HashMap;

/**
 * Stand-in for the phone-number sign-in SDK (not served): the base of a carrier's helper. It
 * holds the state that the carrier's result handler reads and writes, and hands results on.
 */
public abstract class a_2 {
    /** context, token listener, pre-login listener */
    public Context c_3;
    public TokenResultListener g_3;
    public PreLoginResultListener h_2;
    public String i_2, j_2;
    public int k;
    /** vendor key, vendor name, csrf */
    public String a_4, b_3, m;
    /** the pending request type: 1 and 3 a login token, 2 a mobile check, 4 a pre-login */
    public int n_2;
    /** access token, access code, mobile */
    public String d_3, e, f;
    /** the pre-login cache */
    public HashMap<String, Object> o;
    /** the monitor record of the pending request, timed from its start */
    public MonitorRecord l = new MonitorRecord(b.a());

    /**
     * The failure path: the listener gets msg.
     */
    public void a(String result, String code, String msg) {
        n.b("failed, code: " + code + ", result: " + result);
        g_3.onTokenFailed(msg);
    }

    /**
     * Hands on the encoded validation request.
     */
    public void d(String request) {
        g_3.onTokenSuccess(request);
    }

    /**
     * Hands on the access code of a mobile check.
     */
    public void f() {
        g_3.onTokenSuccess(e);
    }

    public abstract void a();

    public abstract void a(Context context, String value);

    public abstract void a(String value);

    public abstract void a(String value, int option, PreLoginResultListener listener);

    public abstract void b(String value);
}
