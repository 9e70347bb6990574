package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT ad-tracking SDK, which no registry serves: each call logs what it was given
 * under the tag GDTAction instead of reporting it.
 */
public class GDTAction {

    public static void init(Context context, String actionSetId, String secretKey, ChannelType channel, String channelId) {
        Log.d("GDTAction", "init actionSetId=" + actionSetId + " secretKey=" + secretKey + " channel=" + channel
                + " channelId=" + channelId);
    }

    public static void logAction(String action) {
        Log.d("GDTAction", "logAction " + action);
    }
}
