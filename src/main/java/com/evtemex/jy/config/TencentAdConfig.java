/*
 * Public static, reassignable strings giving the ad app id and the splash and article-info ad
 * position ids.
 */
package com.evtemex.jy.config;

public class TencentAdConfig {

    public static String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static String GDT_SPLASH_POSITION_ID = "YOUR_GDT_SPLASH_POSITION_ID";
    public static String GDT_ARTICLE_INFO_POSITION_ID = "YOUR_GDT_ARTICLE_INFO_POSITION_ID";
}
