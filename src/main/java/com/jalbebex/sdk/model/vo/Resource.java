/*
 * Pairs a result with its Status, an optional message, okhttp headers and a numeric code. Callers
 * build it through the three factories. error carries a message, success has none, and loading has
 * no headers and code -1. status, data and message are final, while headers and code can still be
 * reassigned after construction.
 */
package com.jalbebex.sdk.model.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Headers;

/**
 * A generic class that holds a value with its loading status.
 *
 * @param <T> type of the held value
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public Headers headers;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    @Nullable
    public int code;

    @SuppressWarnings("unused")
    public Resource(@NonNull Status status,
                    @Nullable T data,
                    @Nullable String message,
                    @Nullable Headers header,
                    @Nullable int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.headers = header;
        this.code = code;
    }

    public static <T> Resource<T> error(String msg, @Nullable T data, @Nullable Headers header, int code) {
        return new Resource<>(Status.ERROR, data, msg, header, code);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        // A loading Resource has no response yet, so headers are null and -1 marks that no code is
        // available.
        return new Resource<>(Status.LOADING, data, null, null, -1);
    }

    public static <T> Resource<T> success(@Nullable T data, @Nullable Headers header, int code) {
        return new Resource<>(Status.SUCCESS, data, null, header, code);
    }

    /**
     * Equality compares only status, message and data. Headers and code are ignored, so two
     * successes with equal data but different codes compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) {
            return false;
        }
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" + "status=" + status + ", message='" + message + '\'' + ", data=" + data + '}';
    }
}
