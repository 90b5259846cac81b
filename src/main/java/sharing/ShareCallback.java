/*
 * Retrofit callback that reports a share request's outcome through the ShareDialogController it
 * holds. A transport failure publishes an ERROR status. An HTTP 200 response forces a fresh
 * device-list load whose result goes to the controller's deviceObserver.
 */
package sharing;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import java.net.HttpURLConnection;


import app.databinding.FragmentTeamMemberDetailsBinding;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareCallback implements Callback<ResponseBody> {
    public final ShareDialogController controller;

    public ShareCallback(ShareDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Failure updates status only on a FragmentTeamMemberDetailsBinding; other bindings keep their last
        // status.
        controller.statusLiveData.setValue(new Resource<>(Status.ERROR, null, null, null,-1));
        if (controller.binding instanceof FragmentTeamMemberDetailsBinding) {
            ((FragmentTeamMemberDetailsBinding) controller.binding).setStatus(controller.statusLiveData);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any other status code, other 2xx codes included, leaves the status and the device list
        // untouched.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // The flag is set before observing, and deviceObserver sets it back to false once a
            // successful list arrives.
            controller.shareViewModel.forceRefresh = true;
            controller.shareViewModel.observeDeviceList().observe(controller.lifecycleOwner, controller.deviceObserver);
        }
    }
}
