/*
 * Routes app start, registration, login and payment events to an ad-attribution backend chosen at
 * startup. init calls checkPlatform, which reads the app's manifest meta-data. On success it
 * builds a JSON config and sets the static platformName. init then passes that config to
 * GdtPlatform.init. active, reg, login and pay forward to GdtPlatform only while platformName is
 * "gdt", so they do nothing until init has found a complete configuration.
 */
package com.fenrotec.platform;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONObject;

public class Analytics {

    /**
     * Created lazily by getInstance with double-checked locking, so only one instance is built
     * even if threads race on the first call.
     */
    private static Analytics INSTANCE;

    public static Analytics getInstance() {
        if(INSTANCE == null) {
            synchronized (Analytics.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Analytics();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Config handed to GdtPlatform.init; it holds string keys "actionSetID" and "secretKey" and
     * stays null until checkPlatform or checkParams builds it.
     */
    private JSONObject jsonObject;

    /**
     * Static, so it is shared by every caller; an empty string means no backend is active and
     * every forwarding method becomes a no-op.
     */
    static private String platformName = "";
    /**
     * Names that checkParams accepts from the config file's "name" field.
     */
    private final String []platformList = new String[]{"gdt"};

    public void init(Application application) {
        Log.d("quickgame", "Analytics init");
        if(checkPlatform(application.getApplicationContext())){
            // If checkPlatform succeeds it has already set platformName and jsonObject, which is
            // why both can be read here.
            if(platformName.equals("gdt")) {
                GdtPlatform.getInstance().init(application, jsonObject);
            }
        }
    }

    public void active(){
        Log.d("quickgame", "Analytics active");
        if(platformName.equals("gdt")) {
            GdtPlatform.getInstance().active();
        }
    }

    public void reg(String username){
        Log.d("quickgame", "Analytics reg username: "+username);
        if(platformName.equals("gdt")) {
            GdtPlatform.getInstance().reg();
        }
    }

    public void login(String username){
        Log.d("quickgame", "Analytics login username: " + username);
        if(platformName.equals("gdt")) {
            GdtPlatform.getInstance().login();
        }
    }

    public void pay(String price){
        Log.d("quickgame", "Analytics pay amount: "+price);
        if(platformName.equals("gdt")){
            // Converts the price to an integer in hundredths. For example, "6.5" becomes 650.0f
            // and then 650. A null or non-numeric string throws from parseFloat.
            int amount = Float.valueOf(Float.parseFloat(price)*100).intValue();
            GdtPlatform.getInstance().pay(amount);
        }
    }


    //检查配置是否正确
    private boolean checkParams(Context context) {
        try {
            InputStream stream = context.getAssets().open("quickgame_sdk/platform_config.txt");
            String config = readFromStream(stream);
            stream.close();
            try {
                // The asset must be a JSON object with a "name" field; if that field is missing,
                // getString throws and the format toast is shown.
                jsonObject = new JSONObject(config);
                platformName = jsonObject.getString("name");
                if(!Arrays.asList(platformList).contains(platformName)){
                    platformName = "";
                    Toast.makeText(context, "媒体名称不存在", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            } catch (Exception e) {
                Toast.makeText(context, "媒体格式不对", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Log.d("quickgame", "platform config is not exist");
        }
        // Reached when the asset is missing or unparsable, so a failed check always leaves no
        // backend selected.
        platformName = "";
        return false;
    }

    /**
     * Reads in 100-byte chunks until read returns -1, decoding each chunk as UTF-8; on an
     * IOException it returns whatever was read so far instead of throwing.
     */
    private String readFromStream(InputStream is) {
        StringBuffer out = new StringBuffer();
        byte[] b = new byte[100];
        try {
            for (int n; (n=is.read(b)) != -1;) {
                out.append(new String(b, 0, n, "utf-8"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toString();
    }
    private boolean checkPlatform(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without any meta-data leaves metaData null, which counts as not configured.
            if(applicationInfo.metaData == null){
                platformName = "";
                return false;
            }
            // Bundle.getInt returns 0 for a missing key, so an absent switch or ID fails the check
            // below.
            int gdt = applicationInfo.metaData.getInt("shuiyuGdtIsOpen");
            int gdtActionSetID = applicationInfo.metaData.getInt("shuiyuGdtActionSetID");
            String gdtSecretKey = applicationInfo.metaData.getString("shuiyuGdtSecretKey");
            // All three must hold: the switch equals exactly 1, the ID is non-zero and the secret
            // key is non-empty.
            if(gdt == 1 && gdtActionSetID != 0 && gdtSecretKey != null && !TextUtils.isEmpty(gdtSecretKey)){
                try {
                    jsonObject = new JSONObject();
                    // Stored as a string because GdtPlatform.init reads it back with getString.
                    jsonObject.put("actionSetID", String.valueOf(gdtActionSetID));
                    jsonObject.put("secretKey", gdtSecretKey);
                    platformName = "gdt";
                    return true;
                } catch (Exception e) {
                    Log.d("quickgame", "no json "+e.getMessage());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("quickgame", "no field shuiyuGdtActionSetID or shuiyuGdtSecretKey");
        }
        // Any incomplete or failing configuration clears platformName, disabling all later event
        // forwarding.
        platformName = "";
        return false;
    }
}
