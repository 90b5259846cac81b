package subscription;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import app.tasks.TaskRunnable;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Reacts to the device-settings list call for ManagePlanFragment. Work is queued on the fragment's
 * IO executor only when response.isSuccessful() is true and the body b is non-null.
 */
public class DeviceSettingsCallback implements Callback<List<DeviceSettingsResponse>> {
    public final ManagePlanFragment fragment;

    public DeviceSettingsCallback(ManagePlanFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResponse(Call<List<DeviceSettingsResponse>> call, Response<List<DeviceSettingsResponse>> response) {
        if (response.isSuccessful() && response.body() != null) {
            this.fragment.appExecutors.singleThreadExecutor.execute(new TaskRunnable(this, response));
        }
    }

    /**
     * Failures are dropped with no retry and no UI feedback.
     */
    @Override
    public void onFailure(Call<List<DeviceSettingsResponse>> call, Throwable th) {
    }
}
