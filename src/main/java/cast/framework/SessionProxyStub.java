/*
 * Binder stub that routes session proxy transactions to the Session held by Session.ProxyBinder;
 * each instance must be one, since each case casts this. Codes 2, 3, 7 and 8 read a Bundle and
 * call start, resume, onStarting or onResuming. Code 4 ends the session with a boolean, and code 5
 * returns the remaining time. Code 1 returns the session wrapped, and code 6 returns a fixed int.
 */
package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import app.cast2.BaseBinderStub;
import app.cast2.ParcelCompat;
import objectwrapper.WrappedObject;

public abstract class SessionProxyStub extends BaseBinderStub implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override // app.cast2.BaseBinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean handled;
        switch (code) {
            case 1: {
                // Wraps the session object itself, so the caller receives it as a strong binder.
                WrappedObject wrappedSession = new WrappedObject<>(((Session.ProxyBinder) this).session);
                reply.writeNoException();
                ParcelCompat.writeStrongInterface(reply, wrappedSession);
                return true;
            }
            case 2: {
                // Bundle arguments are read through ParcelCompat.readTypedParcelable with
                // Bundle.CREATOR, the same way in cases 3, 7 and 8.
                Bundle bundle = ParcelCompat.readTypedParcelable(data, Bundle.CREATOR);
                ((Session.ProxyBinder) this).session.start(bundle);
                handled = true;
                reply.writeNoException();
                return handled;
            }
            case 3: {
                Bundle bundle = ParcelCompat.readTypedParcelable(data, Bundle.CREATOR);
                ((Session.ProxyBinder) this).session.resume(bundle);
                handled = true;
                reply.writeNoException();
                return handled;
            }
            case 4: {
                int parcelFlags = ParcelCompat.flags;
                // The boolean arrives as an int; nonzero means true, e.g. 2 gives true and 0 gives
                // false.
                boolean flag = data.readInt() != 0;
                ((Session.ProxyBinder) this).session.end(flag);
                reply.writeNoException();
                return true;
            }
            case 5: {
                long remainingTime = ((Session.ProxyBinder) this).session.getSessionRemainingTimeMs();
                reply.writeNoException();
                // Written as a long right after the no-exception marker, with no other payload.
                reply.writeLong(remainingTime);
                return true;
            }
            case 6:
                reply.writeNoException();
                // Replies with the same fixed int the other stubs return; nothing is read from
                // data.
                reply.writeInt(12451009);
                return true;
            case 7: {
                Bundle bundle = ParcelCompat.readTypedParcelable(data, Bundle.CREATOR);
                ((Session.ProxyBinder) this).session.onStarting(bundle);
                handled = true;
                reply.writeNoException();
                return handled;
            }
            case 8: {
                Bundle bundle = ParcelCompat.readTypedParcelable(data, Bundle.CREATOR);
                ((Session.ProxyBinder) this).session.onResuming(bundle);
                handled = true;
                reply.writeNoException();
                return handled;
            }
            default:
                // Unknown codes are left unhandled and nothing is written to reply.
                return false;
        }
    }
}
