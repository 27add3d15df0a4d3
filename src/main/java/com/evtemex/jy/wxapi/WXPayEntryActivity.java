/*
 * Reuses the parent's intent handling and replaces only its onResp, sending payment answers to one
 * of two purchase screens and finishing on every path.
 */
package com.evtemex.jy.wxapi;

import android.content.Intent;

import com.evtemex.jy.Intents;
import com.evtemex.jy.ui.activities.RechargeActivity;
import com.evtemex.jy.ui.activities.VipActivity;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Started by WeChat with the answer to a payment. VipActivity (singleTask) gets it in onNewIntent
 * through EXTRA_PARAM_PAY_UI_CALLBACK (the result code as text) and reloads the VIP state.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onResp(BaseResp resp) {
        XLog.d(TAG, "onResp type {}, errCode {}", resp.getType(), resp.errCode);
        // Responses that are not payments start no screen; the activity just finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // extData tells which purchase screen made the request: "shellPay" is RechargeActivity's.
            boolean shells = resp instanceof PayResp && "shellPay".equals(((PayResp) resp).extData);
            Intent intent = new Intent(this, shells ? RechargeActivity.class : VipActivity.class);
            // The code travels as text, so ERR_OK, which is 0, becomes "0"; any extData other than
            // "shellPay", including null, routes to VipActivity.
            intent.putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, String.valueOf(resp.errCode));
            startActivity(intent);
        }
        finish();
    }
}
