package com.jalbebex.sdk.model.vo.response;

/**
 * Has no Gson key annotations, so if serialized, the field names as spelled here become the keys.
 */
public class SafetyNetApiResponse {

    private boolean isValidSignature;

    public long getVerifcationInterval() {
        return verifcationInterval;
    }

    public void setVerifcationInterval(long mVerifcationInterval) {
        this.verifcationInterval = mVerifcationInterval;
    }

    /**
     * No unit is fixed here, and it stays 0 until set. isValidSignature likewise stays false until
     * set.
     */
    private long verifcationInterval;

    /**
     * Whether the signature is valid
     *
     * @return boolean
     */
    public boolean isValidSignature() {
        return isValidSignature;
    }

    /**
     * Set the signature is valid or invalid
     *
     * @param isValidSignature boolean
     */
    public void setValidSignature(boolean isValidSignature) {
        this.isValidSignature = isValidSignature;
    }
}
