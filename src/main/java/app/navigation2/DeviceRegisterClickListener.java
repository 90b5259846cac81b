/*
 * A click listener for the device registration screen, where the constructor index chooses the
 * action. Index 0 sends the host activity back, and every other index calls the fragment's
 * navigateToDeviceCategory.
 */
package app.navigation2;

import android.view.View;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public final class DeviceRegisterClickListener implements View.OnClickListener {

    public final DeviceRegisterFragment fragment;
    public final int index;

    public DeviceRegisterClickListener(DeviceRegisterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.requireActivity().onBackPressed();
                return;
            case 1:
                this.fragment.navigateToDeviceCategory();
                return;
            // Any index above 1, or below 0, behaves the same as index 1.
            default:
                this.fragment.navigateToDeviceCategory();
                return;
        }
    }
}
