package com.evtemex.jy.types;

/**
 * 分享渠道
 *
 */
public class ShareChannels {

    /**
     * 微信会话消息分享
     */
    public static final String WX_SESSION = "WX_SESSION";        //微信会话

    /**
     * 微信朋友圈消息分享
     */
    public static final String WX_TIMELINE = "WX_TIMELINE";      //微信朋友圈消息
}
