/*
 * Forwards the events chosen by Analytics to the GDTAction SDK. init must run first with a JSON
 * config holding "actionSetID" and "secretKey". The other methods report start-up, registration,
 * login and purchase actions.
 */
package com.fenrotec.platform;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;

public class GdtPlatform {

    private static GdtPlatform INSTANCE;

    public static GdtPlatform getInstance() {
        if(INSTANCE == null) {
            synchronized (GdtPlatform.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GdtPlatform();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Application application, JSONObject config) {
        Log.d("quickgame", "GdtPlatform init");
        try {
            // getString throws if either key is missing; the catch shows a toast instead of
            // propagating, leaving the SDK uninitialised.
            GDTAction.init(application, config.getString("actionSetID"), config.getString("secretKey"), ChannelType.CHANNEL_TENCENT, "1");
        } catch (Exception e) {
            Toast.makeText(application.getApplicationContext(), "广点通参数不正确", Toast.LENGTH_SHORT).show();
        }
    }

    public void active() {
        GDTAction.logAction("START_APP");
        Log.d("quickgame", "GdtPlatform active");
    }

    public void reg() {
        ActionUtils.onRegister("shuiyu", true);
        Log.d("quickgame", "GdtPlatform reg");
    }

    public void login() {
        ActionUtils.onLogin("shuiyu", true);
        Log.d("quickgame", "GdtPlatform login");
    }

    public void pay(int amount) {
        // The amount comes from Analytics.pay in hundredths of the price. It is used both in the
        // item names and as the purchase value, with quantity 1 and currency CNY.
        ActionUtils.onPurchase("金币", "金币" + amount, "gold" + amount, 1, "微信支付", "CNY", amount,
                true);
        Log.d("quickgame", "GdtPlatform pay");
    }
}
