/*
 * Carries a NetworkBoundResource and an ApiResponse as a Runnable, so the work that follows a
 * fetch can run later on whichever thread executes it.
 */
package com.jalbebex.sdk.model.repository;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

public final  class NetworkBoundResourceResponseTask implements Runnable {
    public final int kind;
    public final NetworkBoundResource resource;
    public final ApiResponse response;

    public NetworkBoundResourceResponseTask(NetworkBoundResource resource, ApiResponse response, int kind) {
        this.kind = kind;
        this.resource = resource;
        this.response = response;
    }

    @Override
    public final void run() {
        // Kind 0 reloads from the database after the fetch; any other kind saves the response and
        // posts it.
        switch (this.kind) {
            case 0:
                NetworkBoundResource.reloadFromDbAfterFetch(this.resource, this.response);
                return;
            default:
                NetworkBoundResource.saveAndPostResponse(this.resource, this.response);
                return;
        }
    }
}
