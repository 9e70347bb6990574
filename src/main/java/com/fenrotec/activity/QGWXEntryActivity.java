package com.fenrotec.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenrotec.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Takes WeChat's callbacks; the game's own wxapi.WXEntryActivity extends it. It finishes after
 * each callback, and at once when the intent is not WeChat's.
 */
public class QGWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.doDebug("WeChat response, type: " + resp.getType() + ", errCode: " + resp.errCode);
        finish();
    }
}
