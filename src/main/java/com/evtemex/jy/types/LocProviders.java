/*
 * Lowercase string tags naming which location service supplies position data.
 */
package com.evtemex.jy.types;

public class LocProviders {

    /**
     * 百度定位服务
     */
    public static final String BAIDU_LOCATION = "baidu";

    /**
     * 腾讯定位服务
     *
     */
    public static final String TENCENT_LOCATION = "tencent";
}
