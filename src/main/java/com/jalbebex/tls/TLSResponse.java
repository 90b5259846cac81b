/*
 * Holds the status code and reply text of a device command, and reclassifies error replies by
 * their text so callers only need to test the code.
 */
package com.jalbebex.tls;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class TLSResponse {

    private static final int UNSUPPORTED_COMMAND = -10;
    private static final int INVALID_COMMAND = -11;

    private int code;
    private String response;

    @Keep
    public TLSResponse(int code, String response) {
        this.code = code;
        this.response = response;

        // The prefix test runs on a trimmed copy, while the stored field keeps the original text;
        // a reply "  Unsupported command x" with code 0 ends up with code -10.
        if (response != null) {
            response = response.trim();
            if (response.startsWith("Unsupported command")) {
                this.code = UNSUPPORTED_COMMAND;
            } else if (response.startsWith("Invalid command")) {
                this.code = INVALID_COMMAND;
            }
        }
    }

    @Keep
    public int getCode() {
        return code;
    }

    @Keep
    public String getResponse() {
        // Trims on every read, so callers never see surrounding whitespace.
        if (response != null) {
            return response.trim();
        }

        return response;
    }

    @NonNull
    @Override
    @Keep
    public String toString() {
        if (response != null) {
            response = response.trim();
        }

        return "Response code: " + code + ", response data: \"" + response + "";
    }
}
