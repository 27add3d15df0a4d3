/*
 * Holds one secret as a compile-time constant, unlike the reassignable ids in the other config
 * classes.
 */
package com.evtemex.jy.config;

public class UmengConfig {

    public static final String SECRET = "YOUR_UMENG_SECRET";
}
