/*
 * Binder interface that returns the Cast context wrapper; the call may throw RemoteException.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ContextWrapper2;

public interface ICastContextProvider extends IInterface {
    ContextWrapper2 getCastContext() throws RemoteException;
}
