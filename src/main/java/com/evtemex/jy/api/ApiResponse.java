/*
 * Wraps the outcome of a Retrofit call as an HTTP code, plus a body on success or an error message
 * otherwise. A thrown error becomes code 500 with the throwable's message, so isSuccessful reports
 * false for it.
 */
package com.evtemex.jy.api;

import com.evtemex.xlog.XLog;

import java.io.IOException;

import retrofit2.Response;

public class ApiResponse<T> {

    public final int code;

    public final T body;

    public final String errorMessage;

    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            // The error body text is preferred; if it is missing, unreadable or blank, the HTTP
            // reason phrase is used instead, so a 404 with an empty body yields
            // response.message().
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    XLog.e("ApiResponse", "error while parsing response");
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
