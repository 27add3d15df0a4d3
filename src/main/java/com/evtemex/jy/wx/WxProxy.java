/*
 * Builds WeChat SDK requests and hands them all to one IWXAPI, created and registered under the
 * app's WeChat ID in the constructor. Login sends an authorization request. Sharing wraps a URL in
 * a web-page message titled with the app name, and the int scene picks chat or Moments. The
 * overloads without a URL default to the download page.
 */
package com.evtemex.jy.wx;

import android.content.Context;

import com.evtemex.jy.Constants;
import com.evtemex.jy.R;
import com.evtemex.jy.config.TencentWxConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and web-page sharing. Each call returns whether the request went out to WeChat;
 * the answers come back through wxapi.WXEntryActivity.
 */
public class WxProxy {

    private final IWXAPI api;

    public WxProxy(Context context) {
        // The true argument turns on the SDK's signature check; registering once here means every
        // later sendReq goes out under the same ID.
        api = WXAPIFactory.createWXAPI(context, TencentWxConfig.WX_ID, true);
        api.registerApp(TencentWxConfig.WX_ID);
    }

    /**
     * Asks WeChat for an authorization code; LoginActivity receives it.
     */
    public boolean sendLoginReq() {
        SendAuth.Req req = new SendAuth.Req();
        // The state string comes back unchanged in the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "jy_wx_login";
        return api.sendReq(req);
    }

    /**
     * Shares the app's download page to a WeChat chat.
     */
    public boolean shareToWxSession(Context context) {
        return shareToWxSession(context, Constants.URLS.APP_SHARE_DOWNLOAD_URL);
    }

    /**
     * Shares the app's download page to WeChat Moments.
     */
    public boolean shareToWxTimeline(Context context) {
        return shareToWxTimeline(context, Constants.URLS.APP_SHARE_DOWNLOAD_URL);
    }

    public boolean shareToWxSession(Context context, String url) {
        return shareWebPage(context, url, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareToWxTimeline(Context context, String url) {
        return shareWebPage(context, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private boolean shareWebPage(Context context, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = context.getString(R.string.app_name);
        message.description = "快来和我一起玩" + message.title + "吧";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction string distinct per millisecond, so an answer can
        // be matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }
}
