package com.qq.gdt.action;

import android.util.Log;

/**
 * Stand-in for the GDT ad-tracking SDK, which no registry serves: each event logs what it was given
 * under the tag GDTAction instead of reporting it.
 */
public class ActionUtils {

    public static void onRegister(String method, boolean success) {
        Log.d("GDTAction", "onRegister method=" + method + " success=" + success);
    }

    public static void onLogin(String method, boolean success) {
        Log.d("GDTAction", "onLogin method=" + method + " success=" + success);
    }

    public static void onPurchase(String type, String name, String id, int num, String channel, String currency,
                                  int value, boolean success) {
        Log.d("GDTAction", "onPurchase type=" + type + " name=" + name + " id=" + id + " num=" + num + " channel="
                + channel + " currency=" + currency + " value=" + value + " success=" + success);
    }
}
