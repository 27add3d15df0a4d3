/*
 * Holds one app id as a public static string that can be reassigned at run time.
 */
package com.evtemex.jy.config;

public class TencentBuglyConfig {

    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
