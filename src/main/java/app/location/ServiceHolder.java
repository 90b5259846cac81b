/*
 * Wraps a BinderHolder and returns its held object as a LocationManagerService, casting it on each
 * getService call.
 */
package app.location;

public final class ServiceHolder {
    public final BinderHolder holder;

    public ServiceHolder(BinderHolder binderHolder) {
        this.holder = binderHolder;
    }

    public final LocationManagerService getService() {
        return (LocationManagerService) this.holder.get();
    }
}
