package app.accounts;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;

/**
 * Handles the result of a free trial activation request for the currently selected device.
 */
public class FreeTrialCallback implements lm.d_2<DeviceFreeTrialDetailsResponse> {
    public final EventsFragment fragment;

    public FreeTrialCallback(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(lm.b_2<DeviceFreeTrialDetailsResponse> call, lm.y_2<DeviceFreeTrialDetailsResponse> response) {
        // A detached fragment has no usable binding or activity, so late responses are dropped.
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        // When a() is true the device data is reloaded and the success message shown; otherwise
        // only the failure message appears.
        if (response.a()) {
            fragment.binding.setIsRefreshing(false);
            EventsFragment.observeDeviceData(fragment, fragment.selectedRegistrationId);
            if (fragment.getActivity() != null) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_success_message, 0);
            }
        } else {
            if (fragment.getActivity() != null) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
            }
        }
    }

    @Override
    public void onFailure(lm.b_2<DeviceFreeTrialDetailsResponse> call, Throwable t) {
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
        }
    }
}
