/*
 * Client-side proxy that sends session manager requests over a binder, with one transaction code
 * per method. The listener methods write the listener as a strong binder and expect only an
 * exception status back. The two session getters read a single binder from the reply and convert
 * it to a ContextWrapper2. setNotificationEnabled sends two ints.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast2.ParcelCompat;
import binderproxy.BaseProxy;
import objectwrapper.ContextWrapper2;

public final class SessionManagerProxy extends BaseProxy implements SessionManager {
    public SessionManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager", 3);
    }

    @Override // cast.framework.SessionManager
    public final void addProviderListener(SessionProviderListener sessionProviderListener) {
        Parcel parcel = obtainData();
        ParcelCompat.writeStrongInterface(parcel, sessionProviderListener);
        // Code 5 adds a provider listener and code 4 removes one; codes 2 and 3 do the same for
        // session manager listeners, so swapping a code would invert the operation.
        transactAndReadException(5, parcel);
    }

    @Override // cast.framework.SessionManager
    public final void addSessionManagerListener(SessionManagerListener sessionManagerListener) {
        Parcel parcel = obtainData();
        ParcelCompat.writeStrongInterface(parcel, sessionManagerListener);
        transactAndReadException(2, parcel);
    }

    @Override // cast.framework.SessionManager
    public final ContextWrapper2 getWrappedCurrentSession() throws RemoteException {
        // This method and getWrappedSession differ only in the code sent, 1 here and 7 there; each
        // reads one strong binder from the reply.
        Parcel parcel = transactAndReadReply(1, obtainData());
        ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it; reading after
        // recycle would see released data.
        parcel.recycle();
        return wrapper;
    }

    @Override // cast.framework.SessionManager
    public final ContextWrapper2 getWrappedSession() throws RemoteException {
        Parcel parcel = transactAndReadReply(7, obtainData());
        ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override // cast.framework.SessionManager
    public final void removeProviderListener(SessionProviderListener sessionProviderListener) {
        Parcel parcel = obtainData();
        ParcelCompat.writeStrongInterface(parcel, sessionProviderListener);
        transactAndReadException(4, parcel);
    }

    @Override // cast.framework.SessionManager
    public final void removeSessionManagerListener(SessionManagerListener sessionManagerListener) {
        Parcel parcel = obtainData();
        ParcelCompat.writeStrongInterface(parcel, sessionManagerListener);
        transactAndReadException(3, parcel);
    }

    @Override // cast.framework.SessionManager
    public final void setNotificationEnabled(boolean first, boolean enabled) {
        Parcel parcel = obtainData();
        int parcelFlags = ParcelCompat.flags;
        // The first flag is always sent as true.
        parcel.writeInt(1);
        // The request carries exactly two ints, 1 and then enabled as 1 or 0; e.g.
        // setNotificationEnabled(false, true) sends 1, 1.
        parcel.writeInt(enabled ? 1 : 0);
        transactAndReadException(6, parcel);
    }
}
