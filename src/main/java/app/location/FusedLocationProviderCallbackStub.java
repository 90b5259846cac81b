/*
 * Receives fused location callback transactions and completes the task source of the
 * LocationCallbacks subclass. Code 1 carries a zzaa status result and code 2 triggers onResult.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

import app.locationservices.LocationCallbacks;
import app.results.ResultHandlers;
import app.status.StatusExceptions;
import app.stub.BaseStub;

public abstract class FusedLocationProviderCallbackStub extends BaseStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        LocationCallbacks locationCallbacks;
        // Codes other than 1 and 2 return false, reporting the transaction as not handled; the
        // handled codes return true.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onResult();
        } else {
            zzaa result = ParcelUtil.readTyped(parcel, zzaa.CREATOR);
            // The cast requires every concrete subclass to be a LocationCallbacks, otherwise it
            // throws ClassCastException.
            locationCallbacks = (LocationCallbacks) this;
            Status status = result.a;
            // Mode 0 maps status code 0 to Boolean.TRUE and any other code to an exception from
            // StatusExceptions. Other modes pass the status and a null result to the shared
            // ResultHandlers helper.
            switch (locationCallbacks.mode) {
                case 0:
                    // A null status fails the task with a status of code 8 instead of leaving it
                    // pending.
                    if (status == null) {
                        locationCallbacks.completionSource.setException(new ApiException(new Status(8, "Got null status from location service")));
                        break;
                    } else {
                        int statusCode = status.c;
                        if (statusCode == 0) {
                            locationCallbacks.completionSource.task.setResult(Boolean.TRUE);
                            break;
                        } else {
                            locationCallbacks.completionSource.setException(StatusExceptions.fromStatus(status));
                            break;
                        }
                    }
                default:
                    ResultHandlers.setResultOrApiException(status, null, locationCallbacks.completionSource);
                    break;
            }
        }
        return true;
    }
}
