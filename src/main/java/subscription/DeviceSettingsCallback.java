package subscription;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import app.tasks.TaskRunnable;

import java.util.List;

import lm.b_2;
import lm.d_2;
import lm.y_2;

/**
 * Reacts to the device-settings list call for ManagePlanFragment. Work is queued on the fragment's
 * IO executor only when response.a() is true and the body b is non-null.
 */
public class DeviceSettingsCallback implements d_2<List<DeviceSettingsResponse>> {
    public final ManagePlanFragment fragment;

    public DeviceSettingsCallback(ManagePlanFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResponse(b_2<List<DeviceSettingsResponse>> call, y_2<List<DeviceSettingsResponse>> response) {
        if (response.a() && response.b != null) {
            this.fragment.appExecutors.ioExecutor.execute(new TaskRunnable(this, response));
        }
    }

    /**
     * Failures are dropped with no retry and no UI feedback.
     */
    @Override
    public void onFailure(b_2<List<DeviceSettingsResponse>> call, Throwable th) {
    }
}
