package guard;

import android.os.Binder;

/**
 * Binder that SecurityService hands to its clients: tells whether the device is rooted.
 */
public abstract class RootChecker extends Binder {
    public abstract boolean isDeviceRooted();
}
