/*
 * Lifecycle hook that injects marked fragments once the FragmentManager reports them created; it
 * acts only after being registered through registerFragmentLifecycleCallbacks.
 */
package app.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.AndroidSupportInjection;

public class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        // Only fragments carrying the marker get their dependencies injected
        if (fragment instanceof SyncMarker) {
            // This callback runs after the fragment's own onCreate, so injected fields are not yet
            // available inside that onCreate.
            AndroidSupportInjection.inject(fragment);
        }
    }
}
