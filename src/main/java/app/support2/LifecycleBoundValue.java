/*
 * Holds a value tied to one fragment's view and sets it to null once that view is destroyed, so
 * code reading value after that must check for null.
 */
package app.support2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class LifecycleBoundValue<T> {
    public T value;

    public LifecycleBoundValue(Fragment fragment, T t) {
        // getFragmentManager returns null when the fragment is not attached, so this constructor
        // must run while the fragment is attached.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Drop the value once the owning fragment's view is destroyed
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager manager, Fragment destroyedFragment) {
                if (destroyedFragment == fragment) {
                    LifecycleBoundValue.this.value = null;
                    // The callback unregisters itself after the first matching event, so the value
                    // is cleared once and the listener is not left registered.
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = t;
    }
}
