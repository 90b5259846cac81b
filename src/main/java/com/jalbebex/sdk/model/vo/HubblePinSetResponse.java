package com.jalbebex.sdk.model.vo;

import com.jalbebex.sdk.model.vo.response.PinSetResponse;

import x8.b_2;

/**
 * This adds a pin set payload to the common code, message and status fields of HubbleResponse.
 */
public class HubblePinSetResponse extends HubbleResponse {

    //Data from response
    @b_2("data")
    private PinSetResponse mPinSetResponse;

    /**
     * This is null when the payload was never set.
     */
    public PinSetResponse getPinSetResponse() {
        return mPinSetResponse;
    }

    public void setPinSetResponse(PinSetResponse pinSetResponse) {
        mPinSetResponse = pinSetResponse;
    }
}
