/*
 * Response wrapper that adds the JSON "data" object, read as a PinSetResponse, to the code,
 * message, more_info and status fields it inherits from HubbleResponse.
 */
package com.jalbebex.sdk.model.vo;

import com.jalbebex.sdk.model.vo.response.PinSetResponse;
import com.google.gson.annotations.SerializedName;


public class HubblePinSetResponse extends HubbleResponse {

    //Data from response
    @SerializedName("data")
    private PinSetResponse mPinSetResponse;

    public PinSetResponse getPinSetResponse() {
        return mPinSetResponse;
    }

    public void setPinSetResponse(PinSetResponse pinSetResponse) {
        mPinSetResponse = pinSetResponse;
    }
}
