/*
 * Handles the result of a free trial activation request started from EventsFragment. Both
 * callbacks return early once the fragment is detached, and otherwise hide the loading indicator.
 * A successful HTTP status stops the refresh indicator, reloads the devices of the selected
 * registration and shows a success snackbar. An error status or a network failure shows the
 * failure snackbar.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeTrialCallback implements Callback<DeviceFreeTrialDetailsResponse> {
    public final EventsFragment fragment;

    public FreeTrialCallback(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        // isSuccessful covers only HTTP statuses 200 to 299, and the response body is never read.
        if (response.isSuccessful()) {
            fragment.binding.setIsRefreshing(false);
            EventsFragment.refreshDevices(fragment, fragment.selectedRegistrationId);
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
    public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
        }
    }
}
