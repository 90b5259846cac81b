package app.accounts;

import app.tasks.TaskRunnable;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the device settings response. A result goes to a disk-IO task only when response.isSuccessful() is
 * true and response.body() is non-null. Failures are ignored.
 */
public class DeviceSettingsCallback implements Callback<List<DeviceSettingsResponse>> {
    public final MainActivity activity;

    public DeviceSettingsCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call<List<DeviceSettingsResponse>> call, Response<List<DeviceSettingsResponse>> response) {
        if (response.isSuccessful() && response.body() != null) {
            this.activity.appExecutors.singleThreadExecutor.execute(new TaskRunnable(this, response));
        }
    }

    @Override
    public void onFailure(Call<List<DeviceSettingsResponse>> call, Throwable th) {
    }
}
