package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the phone-number sign-in SDK (not served): serialises requests as JSON.
 */
public class g {

    /**
     * The time stamp of a new request.
     */
    public static String a() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String a(Context context, String timestamp, Object request) {
        JSONObject json = (JSONObject) JSON.toJSON(request);
        json.put("packageName", context.getPackageName());
        json.put("timestamp", timestamp);
        return json.toJSONString();
    }
}
