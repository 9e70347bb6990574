/*
 * Controls debug logging through the shared Constant.IS_DEBUG flag. setIsDebug can switch the flag
 * on at runtime from an asset file. The static doDebug methods log only while it is set, tagging
 * output with the SDK version.
 */
package com.fenrotec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenrotec.constant.Constant;

import java.io.IOException;
import java.io.InputStream;

public class LogUtils {

    public void setIsDebug(Context context) {
        // Only consulted while debug is off; this method can turn the flag on but never off.
        if(!Constant.IS_DEBUG){
            try {
                ///assets文件夹下的debug.txt 文件
                InputStream stream = context.getAssets().open("quickgame_sdk/debug.txt");
                String content = readFromStream(stream);
                stream.close();
                // Requires an exact match, so a file holding "10" plus a trailing newline or
                // spaces leaves debug off.
                if(content!=null && !TextUtils.isEmpty(content) && content.equals("10")) {
                    Constant.IS_DEBUG = true;
                }
            } catch (Exception e) {
                Log.d("quickgame", e.toString());
            }

        }
    }

    /**
     * 输出日志的方法
     *
     * @param msg 输出的消息
     */
    public static void doDebug(String msg) {
        if (Constant.IS_DEBUG) {
            Log.d("quickgame_" + Constant.MY_SDK_VERSION, msg);
        }
    }

    public static void doDebug(String msg, String method) {
        if (Constant.IS_DEBUG) {
            // "e" logs at error level and any other value at debug level; a null method throws
            // because equals is called on it.
            if(method.equals("e")) {
                Log.e("quickgame_" + Constant.MY_SDK_VERSION, msg);
            }else {
                Log.d("quickgame_" + Constant.MY_SDK_VERSION, msg);
            }
        }
    }

    /**
     * Same chunked UTF-8 read as in Analytics, returning partial content on an IOException.
     */
    private String readFromStream(InputStream is) {
        StringBuilder out = new StringBuilder();
        byte[] b = new byte[100];
        try {
            for (int n; (n = is.read(b)) != -1; ) {
                out.append(new String(b, 0, n, "utf-8"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
