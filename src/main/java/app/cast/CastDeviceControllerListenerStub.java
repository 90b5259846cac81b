/*
 * Turns incoming binder transactions from the device controller into CastDeviceControllerListener
 * calls. dispatchTransaction picks the callback by transaction code and reads its arguments from
 * the parcel in the order the sender wrote them. It returns true for codes 1 to 15 and false for
 * any other code. Subclasses supply the callback bodies.
 */
package app.cast;

import android.os.Parcel;

import app.cast2.BinderStub;
import app.cast2.ProfileLookup;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzu;

public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        boolean mute = false;
        switch (code) {
            case 1: {
                this.onApplicationDisconnected(data.readInt());
                break;
            }
            case 2: {
                // Argument order is fixed: metadata, then application status, then session id,
                // then an int flag where any nonzero value means the application was launched.
                this.onApplicationConnected(ProfileLookup.readParcelable(data, ApplicationMetadata.CREATOR), data.readString(), data.readString(), data.readInt() != 0);
                break;
            }
            case 3: {
                this.onStopped(data.readInt());
                break;
            }
            case 4: {
                final String namespace = data.readString();
                final double volume = data.readDouble();
                final int n = ProfileLookup.flags;
                // Booleans travel as ints, so any nonzero value, such as 1, sets mute to true,
                // while 0 leaves it false.
                if (data.readInt() != 0) {
                    mute = true;
                }
                this.onVolumeUpdated(namespace, volume, mute);
                break;
            }
            case 5: {
                this.onTextMessage(data.readString(), data.readString());
                break;
            }
            case 6: {
                // The payload is read as a raw byte array for binary messages, unlike code 5,
                // which carries text.
                this.onMessageData(data.readString(), data.createByteArray());
                break;
            }
            case 7: {
                this.onSessionEnded(data.readInt());
                break;
            }
            case 8: {
                this.onApplicationError(data.readInt());
                break;
            }
            case 9: {
                this.onRequestFailed(data.readInt());
                break;
            }
            case 10: {
                // The namespace comes first, then the request id as a long, then the status code
                // as an int. Reading these in another order would misalign the parcel.
                this.onRequestResult(data.readString(), data.readLong(), data.readInt());
                break;
            }
            case 11: {
                this.onRequestTimeout(data.readString(), data.readLong());
                break;
            }
            case 12: {
                this.onStringReceived(ProfileLookup.readParcelable(data, zzb.CREATOR));
                break;
            }
            case 13: {
                this.onStatusUpdated(ProfileLookup.readParcelable(data, zzu.CREATOR));
                break;
            }
            case 14: {
                this.onCastError(data.readInt());
                break;
            }
            case 15: {
                this.onCastAlert(data.readInt());
                break;
            }
            // Unknown codes return false without reading the parcel.
            default: {
                return false;
            }
        }
        return true;
    }
}
