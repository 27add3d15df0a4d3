/*
 * Names HTTP request header keys; ApiHeadersInterceptor sets the OS, version, device token and
 * channel headers, and AuthenticationInterceptor sets Uid and LoginToken.
 */
package com.evtemex.jy.api;

public class ApiHeaders {

    public static final String HEADER_OS = "OS";

    public static final String HEADER_CLIENT_VERSION = "ClientVersion";

    public static final String HEADER_DEVICE_TOKEN = "DeviceToken";

    public static final String HEADER_CHANNEL = "Channel";

    public static final String HEADER_CHANNEL_ID = "ChannelId";


    public static final String HEADER_UID = "Uid";

    public static final String HEADER_LOGIN_TOKEN = "LoginToken";

    public static final String HEADER_AUTHORIZATION = "Authorization";

}
