/*
 * Client-side proxy for the remote device controller. Each method fills a parcel from obtainParcel
 * with its arguments in a fixed order. It then hands the parcel to sendTransaction under a fixed
 * code, which the remote side uses to pick the operation. The writes must match the order and
 * types the receiver reads, so changing a signature means changing both ends. Calls with no
 * arguments send an empty parcel.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BaseProxy;
import app.cast2.ProfileLookup;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbg;

public final class CastDeviceControllerProxy extends BaseProxy implements CastDeviceController {
    public CastDeviceControllerProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController", 3);
    }

    @Override
    public final void setVolume(final boolean ignoreVolume, final double volume, final boolean mute) {
        final Parcel parcel = this.obtainParcel();
        final int n = ProfileLookup.flags;
        // Booleans are encoded as ints, 1 for true and 0 for false. For example, setVolume(false,
        // 0.5, true) writes 0, 0.5, 1 under code 8.
        parcel.writeInt(ignoreVolume ? 1 : 0);
        parcel.writeDouble(volume);
        parcel.writeInt(mute ? 1 : 0);
        this.sendTransaction(8, parcel);
    }

    @Override
    public final void launchApplication(final String applicationId, final LaunchOptions launchOptions) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(applicationId);
        // The launch options follow the application id, so the receiver must read the string
        // first.
        ProfileLookup.writeParcelable(parcel, launchOptions);
        this.sendTransaction(13, parcel);
    }

    @Override
    public final void stopApplication(final String sessionId) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(sessionId);
        this.sendTransaction(12, parcel);
    }

    @Override
    public final void sendMessage(final String namespace, final String message, final zzbg zzbg) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(namespace);
        parcel.writeString(message);
        ProfileLookup.writeParcelable(parcel, zzbg);
        this.sendTransaction(14, parcel);
    }

    @Override
    public final void sendRequest(final String namespace, final String data, final long requestId) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(namespace);
        parcel.writeString(data);
        // The request id is written as a 64-bit long after the namespace and payload strings.
        parcel.writeLong(requestId);
        this.sendTransaction(9, parcel);
    }

    @Override
    public final void requestStatus() {
        this.sendTransaction(17, this.obtainParcel());
    }

    @Override
    public final void sendRequestWithData(final String namespace, final String data, final long requestId, final String clientData) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(namespace);
        parcel.writeString(data);
        parcel.writeLong(requestId);
        // Uses the same layout as sendRequest plus a trailing client data string, but is sent
        // under code 15 instead of 9.
        parcel.writeString(clientData);
        this.sendTransaction(15, parcel);
    }

    @Override
    public final void removeListener() {
        // Code 19 pairs with setListener's code 18 and sends no arguments.
        this.sendTransaction(19, this.obtainParcel());
    }

    @Override
    public final void setListener(final CastDeviceControllerListener castDeviceControllerListener) {
        final Parcel parcel = this.obtainParcel();
        // The listener goes across as a binder object, so the remote side can call back into it
        // using the transaction codes CastDeviceControllerListenerStub decodes.
        ProfileLookup.writeBinder(parcel, castDeviceControllerListener);
        this.sendTransaction(18, parcel);
    }

    @Override
    public final void registerNamespace(final String namespace) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(namespace);
        this.sendTransaction(11, parcel);
    }

    @Override
    public final void joinApplication(final String applicationId) {
        final Parcel parcel = this.obtainParcel();
        parcel.writeString(applicationId);
        this.sendTransaction(5, parcel);
    }

    @Override
    public final void disconnect() {
        this.sendTransaction(1, this.obtainParcel());
    }
}
