/*
 * Builds an instance of a by reflection, feeds it JSON results through a$1, and records what its
 * listeners get as prefixed strings in results. Before each result, a test sets the pending type
 * n_2. a_2's field comment gives 1 for a login token, 2 for a mobile check and 4 for a pre-login.
 * data() wraps the given fields in resultData beside resultCode 0.
 */
package com.mobile.auth.gatewayauth.cucc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric instruments this package (robolectric.properties), so the native library is not
 * loaded and the native methods do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CuccTokenResultTest {

    private final List<String> results = new ArrayList<>();
    private a outer;

    @Before
    public void setUp() throws Exception {
        // As the native factory would.
        Constructor<a> constructor = a.class.getDeclaredConstructor(Context.class, TokenResultListener.class,
                String.class, String.class, int.class);
        // setAccessible lets the test call this constructor whatever its access.
        constructor.setAccessible(true);
        outer = constructor.newInstance(RuntimeEnvironment.getApplication(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                results.add("success " + result);
            }

            @Override
            public void onTokenFailed(String result) {
                results.add("failed " + result);
            }
        }, "primary", "secondary", 0);
        // The pre-login test shows its result reaching this listener and not the token listener.
        outer.h_2 = new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                results.add("pre-login " + vendor);
            }
        };
    }

    private void handle(int type, String result) {
        // The tests show the outcome depends on this type: 1 hands on an encoded request, 2 the
        // access code, 4 fills the pre-login cache.
        outer.n_2 = type;
        new a$1(outer).a(result);
    }

    private static String data(String fields) {
        // Example: data("\"accessCode\":\"code\"") gives
        // {"resultCode":0,"resultMsg":"ok","resultData":{"accessCode":"code"}}.
        return "{\"resultCode\":0,\"resultMsg\":\"ok\",\"resultData\":{" + fields + "}}";
    }

    @Test
    public void droppedWithoutListenerAndFailsOnBadJson() {
        TokenResultListener listener = outer.g_3;
        // With no token listener, a success result records nothing and throws nothing into the
        // test.
        outer.g_3 = null;
        handle(1, data("\"accessCode\":\"code\""));
        assertTrue(results.isEmpty());
        outer.g_3 = listener;
        handle(1, "");
        handle(1, "{broken");
        // An empty string and unparseable JSON both fail, with the raw input after the colon. For
        // "", nothing follows it.
        assertEquals("[failed 获得的手机授权码失败，json解析失败：, failed 获得的手机授权码失败，json解析失败：{broken]",
                results.toString());
    }

    @Test
    public void loginTokenHandsOnTheValidationRequest() {
        outer.m = "csrf-1";
        handle(1, data("\"accessCode\":\"code-1\""));
        assertEquals(1, results.size());
        // substring(8) drops the "success " prefix. The rest is Base64 text of a JSON request,
        // decoded with flags 0, which is Base64.DEFAULT.
        JSONObject request = JSON.parseObject(new String(Base64.decode(results.get(0).substring(8), 0)));
        assertEquals("code-1", request.getString("accessCode"));
        // The csrf comes from field m, set just before; the access code comes from resultData.
        assertEquals("csrf-1", request.getString("csrf"));
        assertEquals("cu_xw", request.getString("vendorKey"));
        assertEquals("android", request.getString("osType"));
    }

    @Test
    public void preLoginCachesAndMobileCheckGoesOn() {
        handle(4, data("\"accessCode\":\"code-4\",\"mobile\":\"186****0000\""));
        assertEquals("[pre-login CUCC]", results.toString());
        // The pre-login keeps the access code and the masked phone in map o under these keys.
        assertEquals("code-4", outer.o.get("preLoginAccesscode"));
        assertEquals("186****0000", outer.o.get("preLoginPhone"));
        // This package is instrumented, so its clock is Robolectric's.
        assertEquals(ShadowSystem.currentTimeMillis() + 600000L, outer.o.get("preLoginExpiredTime"));

        results.clear();
        handle(2, data("\"accessCode\":\"code-2\",\"mobile\":\"186****0001\""));
        // A mobile check hands on the access code, not the mobile.
        assertEquals("[success code-2]", results.toString());
    }

    @Test
    public void nonZeroResultCodeFailsWithThatCode() {
        handle(1, "{\"resultCode\":1001,\"resultMsg\":\"no sim\"}");
        // A nonzero resultCode fails with resultMsg in the message, while the code appears only in
        // the log.
        assertEquals("[failed 获得的手机授权码失败：no sim]", results.toString());
        // get(1) expects one earlier PhoneNumberAuth line before the one that carries the code.
        assertTrue(ShadowLog.getLogsForTag("PhoneNumberAuth").get(1).msg.contains("code: 1001"));
    }
}
