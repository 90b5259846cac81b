/*
 * Receives geofencer callback transactions, reads a status code from each and routes it to the
 * GeofenceResultCallbacks subclass, whose mode decides which calls it accepts. Code 1 reports an
 * add result and completes the pending callback at most once. Codes 2 and 3 report removals by
 * request ids or by pending intent and both go to onRemoveGeofencesResult. A call that arrives in
 * the wrong mode is logged with Log.wtf and otherwise dropped.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import app.stub.BaseStub;

public abstract class GeofencerCallbacksStub extends BaseStub implements GeofencerCallbacks {
    public GeofencerCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        GeofenceResultCallbacks geofenceResultCallbacks;
        if (code == 1) {
            int statusCode = parcel.readInt();
            parcel.createStringArray();
            // The cast requires every concrete subclass to be a GeofenceResultCallbacks.
            geofenceResultCallbacks = (GeofenceResultCallbacks) this;
            // Only mode 0 accepts add results; every other mode accepts only the two removal
            // results.
            switch (geofenceResultCallbacks.mode) {
                case 0:
                    // A null callback means a result was already delivered, so a repeat call is
                    // logged and ignored.
                    if (geofenceResultCallbacks.callback == null) {
                        Log.wtf("LocationClientImpl", "onAddGeofenceResult called multiple times", new Exception());
                        break;
                    } else {
                        // Codes outside the known ranges are treated as a generic error.
                        if ((statusCode < 0 || statusCode > 1) && (statusCode < 1000 || statusCode >= 1006)) {
                            statusCode = 1;
                        }
                        // Worked values: 0 and 1003 pass through unchanged, 5 and 1006 first
                        // become 1, and 1 then becomes 13.
                        if (statusCode == 1) {
                            statusCode = 13;
                        }
                        geofenceResultCallbacks.callback.setResult(new Status(statusCode, null));
                        // Clearing the callback sends any later add result to the null branch
                        // above instead of completing the callback twice.
                        geofenceResultCallbacks.callback = null;
                        break;
                    }
                default:
                    Log.wtf("LocationClientImpl", "Unexpected call to onAddGeofencesResult", new Exception());
                    break;
            }
        } else if (code == 2) {
            int statusCode = parcel.readInt();
            parcel.createStringArray();
            geofenceResultCallbacks = (GeofenceResultCallbacks) this;
            switch (geofenceResultCallbacks.mode) {
                case 0:
                    Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByRequestIdsResult", new Exception());
                    break;
                default:
                    geofenceResultCallbacks.onRemoveGeofencesResult(statusCode);
                    break;
            }
        } else if (code != 3) {
            return false;
        } else {
            // Code 3 carries a PendingIntent rather than a string array. Only the status code
            // reaches the handler.
            int statusCode = parcel.readInt();
            ParcelUtil.readTyped(parcel, PendingIntent.CREATOR);
            geofenceResultCallbacks = (GeofenceResultCallbacks) this;
            switch (geofenceResultCallbacks.mode) {
                case 0:
                    Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByPendingIntentResult", new Exception());
                    break;
                default:
                    geofenceResultCallbacks.onRemoveGeofencesResult(statusCode);
                    break;
            }
        }
        return true;
    }
}
