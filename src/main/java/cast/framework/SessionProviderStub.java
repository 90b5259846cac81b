/*
 * Binder stub for a session provider. It maps transaction codes 1 to 3 to the abstract
 * createSession, isSessionAvailable and getCategory methods and answers code 4 with a fixed int.
 * Each reply starts with the no-exception marker before any result. SessionProvider.ProviderBinder
 * supplies the implementations.
 */
package cast.framework;

import android.os.Parcel;

import app.cast2.BaseBinderStub;
import app.cast2.ParcelCompat;
import objectwrapper.ContextWrapper2;

public abstract class SessionProviderStub extends BaseBinderStub {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    // Implemented by SessionProvider.ProviderBinder on behalf of its provider.
    public abstract ContextWrapper2 createSession(String str);

    public abstract String getCategory();

    public abstract boolean isSessionAvailable();

    @Override // app.cast2.BaseBinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 reads the session id string first, then writes the created session as a strong
        // binder, which may be null.
        if (code == 1) {
            ContextWrapper2 sessionWrapper = createSession(data.readString());
            reply.writeNoException();
            ParcelCompat.writeStrongInterface(reply, sessionWrapper);
        } else if (code == 2) {
            boolean sessionAvailable = isSessionAvailable();
            reply.writeNoException();
            int parcelFlags = ParcelCompat.flags;
            // The boolean is sent as an int, 1 for available and 0 otherwise.
            reply.writeInt(sessionAvailable ? 1 : 0);
        } else if (code == 3) {
            String category = getCategory();
            reply.writeNoException();
            reply.writeString(category);
        } else {
            // Any code outside 1 to 4 returns false and leaves reply untouched.
            if (code != 4) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(12451009);
        }
        return true;
    }
}
