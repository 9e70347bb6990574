/*
 * Handles the result string returned for the auth object a. It parses the JSON into CUCCTokenRB
 * and stores the returned fields into a according to the pending request type n_2. It then does
 * one of three things: builds and encodes a VaildRequest for d, caches pre-login data and signals
 * token success, or calls f. Parse failures and bad results go to a's three-argument a together
 * with the raw result.
 */
package com.mobile.auth.gatewayauth.cucc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.d.c;
import com.mobile.auth.gatewayauth.model.CUCCTokenRB;
import com.mobile.auth.gatewayauth.model.VaildRequest;
import com.mobile.auth.gatewayauth.utils.b;
import com.mobile.auth.gatewayauth.utils.d;
import com.mobile.auth.gatewayauth.utils.g;
import com.mobile.auth.gatewayauth.utils.h;
import com.mobile.auth.gatewayauth.utils.i;
import com.mobile.auth.gatewayauth.utils.j;
import com.mobile.auth.gatewayauth.utils.n;
import com.unicom.xiaowo.login.a_2;

import java.util.HashMap;

class a$1 implements a_2 {
    /**
     * The outer instance whose fields this callback reads and writes; it is set once in the
     * constructor.
     */
    final a val$a;

    a$1(a outer) {
        val$a = outer;
    }

    @Override
    public void a(String result) {
        // When g_3, the token listener given to a's constructor, is null, the result is only
        // logged and then dropped before any parsing.
        if (val$a.g_3 == null) {
            n.c("cucc：mTokenListener is null return!" + result);
            return;
        }
        n.c("cucc：getAccessCode:" + result);
        CUCCTokenRB rb;
        try {
            // An empty or null result skips parsing. Like a parse exception, it leaves rb null, so
            // the branch below reports it as a JSON failure.
            if (!TextUtils.isEmpty(result)) {
                rb = JSON.parseObject(result, CUCCTokenRB.class);
            } else {
                rb = null;
            }
        } catch (Exception e) {
            n.b(h.a(e));
            rb = null;
        }
        if (rb == null) {
            val$a.a(result, "", "获得的手机授权码失败，json解析失败：" + result);
            return;
        }
        if (rb != null && rb.getResultCode() == 0 && rb.getResultData() != null) {
            // Store the returned codes according to the pending request type
            switch (val$a.n_2) {
                case 1:
                    val$a.d_3 = rb.getResultData().getAccessCode();
                    break;
                case 2:
                case 4:
                    val$a.f = rb.getResultData().getMobile();
                    val$a.e = rb.getResultData().getAccessCode();
                    break;
                case 3:
                    val$a.o = null;
                    val$a.d_3 = rb.getResultData().getAccess_token();
                    break;
                // An unknown type reports failure but does not return, so the branches below still
                // run on whatever d_3, f and e already hold.
                default:
                    val$a.a(result, "", "获得的手机授权码失败：" + result);
                    break;
            }
            // A non-empty d_3 (types 1 and 3) wins over f and e. The timing record is completed
            // and passed on, and then the code is wrapped in a VaildRequest.
            if (!TextUtils.isEmpty(val$a.d_3)) {
                val$a.l.setEndTime(b.a());
                // WholeMS is the current time in milliseconds minus b.a of the stored start time,
                // saved as a decimal string.
                val$a.l.setWholeMS(String.valueOf(System.currentTimeMillis() - b.a(val$a.l.getStartTime())));
                val$a.l.setSuccess(true);
                com.mobile.auth.gatewayauth.d.a.a(val$a.c_3).a(val$a.l, val$a.d_3, val$a.a_4);
                VaildRequest request = new VaildRequest();
                request.setAccessCode(val$a.d_3);
                request.setCsrf(val$a.m);
                request.setDeviceType(j.a());
                request.setOsType("android");
                request.setVendorKey(val$a.a_4);
                try {
                    // The request is serialized by g.a, converted to UTF-8 bytes and encoded
                    // before d receives it. Any exception here is caught and logged, and in that
                    // case d is not called.
                    val$a.d(com.unicom.xiaowo.login.a.b.a(g.a(val$a.c_3, g.a(), request).getBytes("UTF-8")));
                } catch (Exception e) {
                    n.b(h.a(e));
                }
            } else if (!TextUtils.isEmpty(val$a.f) && !TextUtils.isEmpty(val$a.e)) {
                val$a.l.setEndTime(b.a());
                val$a.l.setWholeMS(String.valueOf(System.currentTimeMillis() - b.a(val$a.l.getStartTime())));
                val$a.l.setSuccess(true);
                com.mobile.auth.gatewayauth.d.a.a(val$a.c_3).a(val$a.l, val$a.d_3, val$a.a_4);
                // Type 4 caches the pre-login data in o and reports token success with "CUCC";
                // type 2 continues through f.
                if (val$a.n_2 == 4) {
                    if (val$a.o == null) {
                        val$a.o = new HashMap<>(4);
                    }
                    val$a.o.put("preLoginAccesscode", val$a.e);
                    val$a.o.put("preLoginPhone", val$a.f);
                    val$a.o.put("preLoginVendor", i.a(val$a.c_3));
                    // Pre-login data expires ten minutes from now
                    val$a.o.put("preLoginExpiredTime", System.currentTimeMillis() + 600000L);
                    val$a.o.put("preLoginValidData", d.a());
                    c.a(val$a.c_3);
                    val$a.h_2.onTokenSuccess("CUCC");
                } else {
                    val$a.f();
                }
            } else {
                val$a.a(result, "" + rb.getResultCode(), "获得的手机授权码失败：" + rb.getResultMsg());
            }
        } else {
            val$a.a(result, "" + rb.getResultCode(), "获得的手机授权码失败：" + rb.getResultMsg());
        }
    }
}
