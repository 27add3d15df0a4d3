/*
 * Holds the server base URL, web site root, asset file paths and a data suffix that copies
 * BuildConfig.BUILD_TYPE.
 */
package com.evtemex.jy;

public class Env {

    public static final String DATA_SUFFIX = BuildConfig.BUILD_TYPE;

    public static final String CRT_FILE = "crt/server.crt";

    public static final String PRIVACY_POLICY_FILE = "doc/privacy_policy.txt";

    public static final String BASE_URL = "https://app-site.example:20443/jy-app-api/";

    public static final String WEB_SITE = "http://app-site.example/";

}
