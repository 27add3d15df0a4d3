package com.evtemex.jy.types;

/**
 * 推送服务提供商
 *
 */
public class PushProviders {

    /**
     * Umeng
     */
    public static final String UMENG = "Umeng";

    /**
     * JPUSH
     */
    public static final String JPUSH = "jpush";


    /**
     * GETUI
     */
    public static final String GETUI = "getui";
}
