/*
 * Binder stub that receives session manager events as transactions and turns them into
 * SessionCallback calls. Each instance must be a ListenerAdapter, since each case casts this to
 * reach its callback and type. Codes 2 to 10 each read a session binder plus at most one argument
 * and unwrap the session. They call the matching callback method only if the session is an
 * instance of the adapter's type and a callback is set. Code 1 hands back the callback itself
 * wrapped, code 11 replies with a fixed int, and any other code is reported as unhandled.
 */
package cast.framework;

import android.os.Parcel;

import app.cast2.BaseBinderStub;
import app.cast2.ParcelCompat;
import objectwrapper.ContextWrapper2;
import objectwrapper.WrappedObject;

public abstract class SessionManagerListenerStub extends BaseBinderStub implements SessionManagerListener {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override // app.cast2.BaseBinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only case 8 sets this; it stays false unless that transaction's int is nonzero.
        boolean wasSuspended = false;
        switch (code) {
            case 1: {
                // Wraps the adapter's own callback, not a session, and writes it as a strong
                // binder after the no-exception marker.
                WrappedObject wrappedCallback = new WrappedObject<>(((ListenerAdapter) this).callback);
                reply.writeNoException();
                ParcelCompat.writeStrongInterface(reply, wrappedCallback);
                return true;
            }
            case 2: {
                // The session arrives as a strong binder and is read first; cases with an extra
                // argument read it only after this, matching the order it was written.
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                // isInstance drops sessions of other Session subclasses and also a null session,
                // since isInstance(null) is false; such events are still acknowledged.
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    // A null callback is tolerated: the event is acknowledged without being
                    // forwarded.
                    if (sessionCallback != null) {
                        // The isInstance test above guarantees this cast succeeds.
                        sessionCallback.onSessionStarting((Session) listenerAdapter.type.cast(session));
                    }
                }
                // The no-exception marker is written whether or not the callback ran, so the
                // sender cannot tell a filtered event from a delivered one.
                reply.writeNoException();
                return true;
            }
            case 3: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                // Started and resuming events carry a session id string after the session binder.
                final String sessionId = data.readString();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionStarted((Session) listenerAdapter.type.cast(session), sessionId);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 4: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                // Failure and end events read an int error code after the binder and pass it
                // through unmodified.
                final int error = data.readInt();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionStartFailed((Session) listenerAdapter.type.cast(session), error);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 5: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionEnding((Session) listenerAdapter.type.cast(session));
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                final int error = data.readInt();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionEnded((Session) listenerAdapter.type.cast(session), error);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 7: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                final String sessionId = data.readString();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionResuming((Session) listenerAdapter.type.cast(session), sessionId);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 8: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                int parcelFlags = ParcelCompat.flags;
                // The boolean travels as an int: any nonzero value means true, e.g. 1 or -1 yields
                // wasSuspended true, while 0 leaves it false.
                if (data.readInt() != 0) {
                    wasSuspended = true;
                }
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionResumed((Session) listenerAdapter.type.cast(session), wasSuspended);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 9: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                final int error = data.readInt();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionResumeFailed((Session) listenerAdapter.type.cast(session), error);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 10: {
                final ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(data.readStrongBinder());
                // Suspension sends an int reason in the same position after the binder that other
                // events use for an error code.
                final int reason = data.readInt();
                ListenerAdapter listenerAdapter = (ListenerAdapter) this;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (listenerAdapter.type.isInstance(session)) {
                    SessionCallback sessionCallback = listenerAdapter.callback;
                    if (sessionCallback != null) {
                        sessionCallback.onSessionSuspended((Session) listenerAdapter.type.cast(session), reason);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 11:
                reply.writeNoException();
                // Answers with a fixed int and reads nothing from the data parcel.
                reply.writeInt(12451009);
                return true;
            default:
                // Returning false marks the code as unhandled for the caller of
                // dispatchTransaction.
                return false;
        }
    }
}
