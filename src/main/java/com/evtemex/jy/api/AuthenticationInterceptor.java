/*
 * Adds the logged-in user's id and login token to each OkHttp request, reading them fresh from
 * LoginHelper on every call.
 */
package com.evtemex.jy.api;

import android.app.Application;

import com.evtemex.jy.content.LoginHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * An OkHttp request interceptor that adds the login headers.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final Application application;

    public AuthenticationInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        String uid = LoginHelper.getLoginUserId(application);
        String loginToken = LoginHelper.getLoginToken(application);
        // isBlank also catches whitespace-only values, so a uid of "  " is sent as an empty
        // string, and both headers are sent even when no user is logged in.
        if (StringUtils.isBlank(uid)) {
            uid = "";
        }
        if (StringUtils.isBlank(loginToken)) {
            loginToken = "";
        }

        // header() overwrites any Uid or LoginToken already on the request.
        builder.header(ApiHeaders.HEADER_UID, uid)
                .header(ApiHeaders.HEADER_LOGIN_TOKEN, loginToken);

        Request request = builder.build();

        return chain.proceed(request);
    }
}
