package sharing;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server answer to removing a team member's shared device. On 200 the device list is fetched
 * again, and the controller's device observer closes the member screen; otherwise the status
 * turns to ERROR.
 */
public class RemoveMemberCallback implements Callback<ResponseBody> {

    public final ShareDialogController controller;

    public RemoveMemberCallback(ShareDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            controller.shareViewModel.forceRefresh = true;
            controller.shareViewModel.observeDeviceList().observe(controller.lifecycleOwner, controller.deviceObserver);
        } else {
            onError();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        onError();
    }

    private void onError() {
        controller.statusLiveData.setValue(new Resource<>(Status.ERROR, null, null, null, -1));
        SnackbarUtils.showSnackbar(controller.activity, R.string.something_went_wrong, -1);
    }
}
