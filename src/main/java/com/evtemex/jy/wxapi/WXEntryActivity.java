/*
 * Lives only long enough to pass one WeChat callback on. Every intent goes to the SDK's
 * handleIntent with this activity as handler, which calls onReq or onResp, and every path ends in
 * finish. WXPayEntryActivity reuses this intent handling and overrides only onResp.
 */
package com.evtemex.jy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtemex.jy.Intents;
import com.evtemex.jy.config.TencentWxConfig;
import com.evtemex.jy.ui.activities.LoginActivity;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Started by WeChat with the answer to a login or share request. A login's authorization code goes
 * to LoginActivity (singleTask, read in onNewIntent); share answers are only logged.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike WxProxy's instance, this one skips the signature check and is not registered; it
        // only decodes incoming intents.
        api = WXAPIFactory.createWXAPI(this, TencentWxConfig.WX_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest callback instead of the one that created the
        // activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (RuntimeException e) {
            XLog.w(TAG, "handleIntent failed", e);
        }
        // Otherwise an intent the SDK does not recognise, or one that made it throw, would leave
        // this activity open with nothing to do.
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        XLog.d(TAG, "onResp type {}, errCode {}", resp.getType(), resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Intent intent = new Intent(this, LoginActivity.class);
            // On failure or cancel the extra is left out, so LoginActivity gets an intent without
            // a code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(Intents.EXTRA_PARAM_WX_AUTH_CODE, authResp.code);
            }
            startActivity(intent);
        }
        finish();
    }
}
