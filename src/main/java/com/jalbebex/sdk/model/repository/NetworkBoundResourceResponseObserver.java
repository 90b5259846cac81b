/*
 * Pairs each emitted item with an ApiResponse captured at construction and hands both to
 * NetworkBoundResource, which then records a success or an error result.
 */
package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

public final  class NetworkBoundResourceResponseObserver implements Observer {
    public final int kind;
    public final NetworkBoundResource resource;
    public final ApiResponse response;

    public NetworkBoundResourceResponseObserver(NetworkBoundResource resource, ApiResponse response, int kind) {
        this.kind = kind;
        this.resource = resource;
        this.response = response;
    }

    @Override
    public final void onChanged(Object item) {
        // Kind 0 reports success with the stored response; any nonzero kind reports an error with
        // that same response and item.
        switch (this.kind) {
            case 0:
                NetworkBoundResource.setSuccessResult(this.resource, this.response, item);
                return;
            default:
                NetworkBoundResource.setErrorResult(this.resource, this.response, item);
                return;
        }
    }
}
