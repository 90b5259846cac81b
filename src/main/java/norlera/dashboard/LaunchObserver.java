package norlera.dashboard;

import androidx.lifecycle.Observer;

import app.norlera.widget.WidgetHelper;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * The tracker screen opened without a session in memory: the stored session is loaded first. With
 * a session the screen goes on as it does with one (extras, then profiles); without one the user
 * is sent to sign in and the screen closes.
 */
public final class LaunchObserver implements Observer<Resource<UserSessionInfo>> {
    public final NorleRaLaunchActivity activity;

    public LaunchObserver(NorleRaLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<UserSessionInfo> resource) {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        if (resource.status == Status.SUCCESS && resource.data != null
                && resource.data.getUserSessionInfo() != null
                && resource.data.getUserSessionInfo().getAuthToken() != null) {
            activity.userSession.authToken = resource.data.getUserSessionInfo().getAuthToken();
            activity.userSession.userId = activity.userSession.deviceSerial = resource.data.getUserSessionInfo().getId();
            activity.userSession.userPlan = activity.userSession.authToken;
            activity.handleIntentExtras();
            activity.loadProfileData();
        } else {
            WidgetHelper.sendLogoutBroadcast(activity);
            activity.finish();
        }
    }
}
