/*
 * Holds one app id, WX_ID, as a public static string that can be reassigned at run time.
 */
package com.evtemex.jy.config;

public class TencentWxConfig {

    public static String WX_ID = "YOUR_WX_APP_ID";
}
