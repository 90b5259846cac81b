package app.navigation;

import android.os.Bundle;

/**
 * A utility class to help Android developers work with {@link Bundle} objects.
 */
public final class BundleUtils {

    /**
     * This sets the bundle's class loader to that of objectClass before the lookup. The bundle
     * passed in is changed as a result.
     */
    public static boolean hasArgument(Class<?> objectClass, Bundle bundle, String name) {
        bundle.setClassLoader(objectClass.getClassLoader());
        return bundle.containsKey(name);
    }
}
