/*
 * Forwards each emitted item to NetworkBoundResource as either the initial success or the loading
 * result, depending on kind.
 */
package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.Observer;

public final  class NetworkBoundResourceObserver implements Observer {
    public final int kind;
    public final NetworkBoundResource resource;

    public NetworkBoundResourceObserver(NetworkBoundResource resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void onChanged(Object item) {
        // Kind 0 means initial success; every other kind is treated as loading.
        switch (this.kind) {
            case 0:
                NetworkBoundResource.setInitialSuccessResult(this.resource, item);
                return;
            default:
                NetworkBoundResource.setLoadingResult(this.resource, item);
                return;
        }
    }
}
