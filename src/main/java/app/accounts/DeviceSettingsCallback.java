package app.accounts;

import app.tasks.TaskRunnable;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;

/**
 * Handles the device settings response. A result goes to a disk-IO task only when response.a() is
 * true and response.b is non-null. Failures are ignored.
 */
public class DeviceSettingsCallback implements lm.d_2<List<DeviceSettingsResponse>> {
    public final MainActivity activity;

    public DeviceSettingsCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(lm.b_2<List<DeviceSettingsResponse>> call, lm.y_2<List<DeviceSettingsResponse>> response) {
        if (response.a() && response.b != null) {
            this.activity.configManager.diskIO.execute(new TaskRunnable(this, response));
        }
    }

    @Override
    public void onFailure(lm.b_2<List<DeviceSettingsResponse>> call, Throwable th) {
    }
}
