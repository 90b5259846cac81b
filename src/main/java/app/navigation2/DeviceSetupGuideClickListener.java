/*
 * Click handler for a DeviceSetupGuideFragment. Mode 0 retries setup, and any other mode sends a
 * back press to the hosting activity.
 */
package app.navigation2;

import android.view.View;

import com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment;

public final class DeviceSetupGuideClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceSetupGuideFragment fragment;

    public DeviceSetupGuideClickListener(DeviceSetupGuideFragment deviceSetupGuideFragment, int mode) {
        this.mode = mode;
        this.fragment = deviceSetupGuideFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.retrySetup();
                return;
            default:
                // The back press goes to the activity, so its normal back handling decides what
                // closes.
                fragment.requireActivity().onBackPressed();
                return;
        }
    }
}
