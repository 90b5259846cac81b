/*
 * Runs one of two deferred actions that take a boolean: updating the activity's flavour-based user
 * profile, or starting the device-list observation in the registration fragment. The constructor
 * that was used fixes both the type and the target's class, so the cast in run always matches.
 */
package app.callbacks;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public final class PendingAction implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;

    public PendingAction(FlavourBaseActivity activity, boolean flag) {
        this.type = 0;
        this.target = activity;
        this.flag = flag;
    }

    public PendingAction(DeviceRegisterFragment fragment, boolean flag) {
        this.type = 1;
        this.target = fragment;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((FlavourBaseActivity) this.target).updateFlavourBasedUserProfile(this.flag);
                return;
            default:
                DeviceRegisterFragment deviceRegisterFragment = (DeviceRegisterFragment) this.target;
                boolean forceRefresh = this.flag;
                // forceRefresh is set before observeDeviceList is called, so that call sees the
                // new value. The fragment's view must exist when this runs, because
                // getViewLifecycleOwner throws otherwise.
                deviceRegisterFragment.registerViewModel.forceRefresh = forceRefresh;
                deviceRegisterFragment.registerViewModel.observeDeviceList().observe(deviceRegisterFragment.getViewLifecycleOwner(), deviceRegisterFragment.deviceListObserver);
                return;
        }
    }
}
