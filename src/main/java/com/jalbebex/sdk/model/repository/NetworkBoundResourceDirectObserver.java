/*
 * Forwards each LiveData emission to one of three static result setters on
 * NetworkBoundResourceDirect, chosen by the kind given at construction.
 */
package com.jalbebex.sdk.model.repository;

import androidx.lifecycle.Observer;

public final  class NetworkBoundResourceDirectObserver implements Observer {
    public final int kind;
    public final NetworkBoundResourceDirect resource;

    public NetworkBoundResourceDirectObserver(NetworkBoundResourceDirect resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void onChanged(Object item) {
        // Kind 0 maps to the loading result and 1 to the initial success; any other value, for
        // example 2, sets the success result.
        switch (this.kind) {
            case 0:
                NetworkBoundResourceDirect.setLoadingResult(this.resource, item);
                return;
            case 1:
                NetworkBoundResourceDirect.setInitialSuccessResult(this.resource, item);
                return;
            default:
                NetworkBoundResourceDirect.setSuccessResult(this.resource, item);
                return;
        }
    }
}
