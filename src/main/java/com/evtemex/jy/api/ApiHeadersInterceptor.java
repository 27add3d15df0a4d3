/*
 * Stamps every outgoing OkHttp request with client details: OS name, app version code, device
 * token, and push channel name and id. The values are read again on each request, so a token or
 * channel obtained after the client was built still reaches the server.
 */
package com.evtemex.jy.api;

import android.app.Application;
import android.text.TextUtils;

import com.evtemex.jy.Constants;
import com.evtemex.jy.content.PushHelper;
import com.evtemex.jy.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiHeadersInterceptor implements Interceptor {

    private final Application application;

    public ApiHeadersInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int versionCode = Utils.getAppVersionCode(application);
        String deviceToken = Utils.getDeviceToken(application);

        String channel = PushHelper.getPushChannel();
        String channelId = PushHelper.getPushChannelID(application);

        // OkHttp's header() rejects null values, so missing or empty values are sent as empty
        // strings, and each header is always present.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = "";
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        if (TextUtils.isEmpty(channelId)) {
            channelId = "";
        }

        // header() replaces any value already set under the same name instead of adding a second
        // one.
        return chain.proceed(request.newBuilder()
                .header(ApiHeaders.HEADER_OS, Constants.OS)
                .header(ApiHeaders.HEADER_CLIENT_VERSION, String.valueOf(versionCode))
                .header(ApiHeaders.HEADER_DEVICE_TOKEN, deviceToken)
                .header(ApiHeaders.HEADER_CHANNEL, channel)
                .header(ApiHeaders.HEADER_CHANNEL_ID, channelId)
                .build());
    }
}
