/*
 * Binder interface for the fused location callback, with one argument-less onResult method.
 */
package app.location;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface {
    void onResult();
}
