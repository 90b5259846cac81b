package sharing;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import java.net.HttpURLConnection;

import lm.b_2;
import lm.d_2;
import lm.y_2;
import mi.e0_2;

import app.databinding.TeamMemberBinding;

/**
 * Only a 200 response forces a device-list refresh through the controller's deviceObserver; other
 * codes change nothing.
 */
public class ShareCallback implements d_2<e0_2> {
    public final ShareDialogController controller;

    public ShareCallback(ShareDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(b_2<e0_2> call, Throwable throwable) {
        // Failure updates status only on a TeamMemberBinding; other bindings keep their last
        // status.
        controller.statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null,-1));
        if (controller.binding instanceof TeamMemberBinding) {
            ((TeamMemberBinding) controller.binding).setStatus(controller.statusLiveData);
        }
    }

    @Override
    public void onResponse(b_2<e0_2> call, y_2<e0_2> response) {
        if (response.a.g == HttpURLConnection.HTTP_OK) {
            controller.shareViewModel.forceRefresh = true;
            controller.shareViewModel.observeDeviceList().observe(controller.lifecycleOwner, controller.deviceObserver);
        }
    }
}
