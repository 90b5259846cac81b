/*
 * Carries a list of verification codes, each paired with its type, as one JSON object whose array
 * sits under the "verificationOTPList" key. The getter hands back the same array the setter
 * stored, so edits to that array show in the request.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class VerificationOTP {
    @SerializedName("verificationOTPList")
    private VerificationType[] mVerificationType;

    public VerificationType[] getVerificationType() {
        return mVerificationType;
    }

    public void setVerificationType(VerificationType[] mVerificationType) {
        this.mVerificationType = mVerificationType;
    }

    /**
     * One entry of the list, which Gson writes as an object with "type" and "verificationCode".
     */
    public static class VerificationType {
        @SerializedName("type")
        private String mType;
        @SerializedName("verificationCode")
        private String mVerificationCode;

        public String getType() {
            return mType;
        }

        public String getVerificationCode() {
            return mVerificationCode;
        }

        public void setType(String mType) {
            this.mType = mType;
        }

        public void setVerificationCode(String mVerificationCode) {
            this.mVerificationCode = mVerificationCode;
        }
    }
}
