/*
 * Plays the WeChat app's side with the OpenSDK's own sender and starts WXEntryActivity with the
 * intent that results. It checks that the activity logs the response's error code and finishes. A
 * blank intent must also finish.
 */
package com.sydalor.tt.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenrotec.constant.Constant;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void logsWeChatResponseAndFinishes() {
        // No init runs here to read the debug asset, so the flag is set directly or the line
        // checked below would not be logged.
        Constant.IS_DEBUG = true;
        Application application = RuntimeEnvironment.getApplication();
        // The WeChat app's part: a response sent with the OpenSDK's own sender.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(application, args);
        // Robolectric records the started intent instead of launching it, so the test can take it
        // from the shadow.
        Intent intent = shadowOf(application).getNextStartedActivity();

        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        // get(0): the response line is the first line in this tag in this test.
        assertTrue(ShadowLog.getLogsForTag("quickgame_" + Constant.MY_SDK_VERSION).get(0).msg
                .contains("errCode: " + BaseResp.ErrCode.ERR_USER_CANCEL));
        // An empty intent is not WeChat's, so the activity finishes at once in onCreate.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
