package com.jalbebex.sdk.model.vo.response;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * The outcome of one REST call: the HTTP code and headers, and either the body (2xx) or an
 * error message (the error body, else the HTTP message, else the exception's message).
 */
public class ApiResponse<T> {

    public final int code;

    @Nullable
    public final T body;

    @Nullable
    public final String errorMessage;

    @Nullable
    public final Headers headers;

    /** A call that failed before any response came back. */
    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        headers = null;
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        headers = response.headers();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    // falls back to the HTTP message below
                }
            }
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
