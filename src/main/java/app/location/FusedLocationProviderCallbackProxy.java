/*
 * Client-side binder proxy for the fused location callback, built on BaseProxy with the callback's
 * interface descriptor.
 */
package app.location;

import android.os.IBinder;

import app.proxy.BaseProxy;

public final class FusedLocationProviderCallbackProxy extends BaseProxy implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 5);
    }
}
