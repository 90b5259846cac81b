/*
 * Binder interface with no methods, implemented by SessionProxyStub.
 */
package cast.framework;

import android.os.IInterface;

public interface SessionProxy extends IInterface {
}
