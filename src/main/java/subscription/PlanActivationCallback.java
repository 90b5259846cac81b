/*
 * Retrofit callback for a plan-activation request made for a BasePlanDialogFragment. Both outcomes
 * re-read the device list through observeFreeTrial. A failure also hides progress and shows an
 * error snackbar; a response marks the device type's trial as activated and shows a success
 * message with the plan label formatted in.
 */
package subscription;

import android.widget.Toast;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanActivationCallback implements Callback<ResponseBody> {

    public final BasePlanDialogFragment fragment;

    public PlanActivationCallback(BasePlanDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        BasePlanDialogFragment.observeFreeTrial(fragment, fragment.deviceRegistrationId);
        fragment.setProgressVisible(false);
        // The fragment may be detached when the call completes, so snackbars are shown only while
        // getActivity is non-null.
        if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbar(fragment.getActivity(),
                    R.string.plan_activation_failure_msg
                    , Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BasePlanDialogFragment.observeFreeTrial(fragment, fragment.deviceRegistrationId);
        PermissionUtils.setFreeTrialActivated(fragment.getContext(), PermissionUtils.getDeviceType(fragment.deviceRegistrationId), true);
        if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbarText(fragment.getActivity(), String.format(
                    fragment.getResources().getString(R.string.plan_activation_success),
                    fragment.account.planInfo.planLabel), Toast.LENGTH_SHORT);
        }
    }
}
