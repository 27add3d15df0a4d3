/*
 * Key names for client parameters; each constant's value is the same text as its own field name,
 * so a key read from the server matches the field exactly.
 */
package com.evtemex.jy.types;

public class ClientParamKeys {

    /**
     * 用户声音签名时的最大录制时长
     *
     */
    public static final String USER_AUDIO_SIGN_MAX_DUR = "USER_AUDIO_SIGN_MAX_DUR";


    /**
     * 是否显示广告页面参数
     *
     */
    public static final String SPLASH_SCREEN_AD_SHOW = "SPLASH_SCREEN_AD_SHOW";


    /**
     * 隐私协议内容页面URL参数
     *
     */
    public static final String PRIVACY_AGREEMENT_URL = "PRIVACY_AGREEMENT_URL";


    /**
     * 主页面推荐的活动处于 ClientParam 中的 paramKey
     *
     */
    public static final String ACTIVITY_PAGE_URL = "ACTIVITY_PAGE_URL";

}
