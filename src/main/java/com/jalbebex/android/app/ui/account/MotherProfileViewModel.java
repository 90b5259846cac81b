/*
 * Retrofit calls onResponse for HTTP replies and onFailure for transport errors. Here a
 * non-successful reply or a null body is dropped, and onFailure does nothing, so in neither case
 * does anything reach the fragment.
 */
package com.jalbebex.android.app.ui.account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.tasks.TaskRunnable;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;

// Hands a successful device settings response over to a background task.
public class MotherProfileViewModel implements Callback<List<DeviceSettingsResponse>> {
    public final SessionShareFragment sessionShareFragment;

    public MotherProfileViewModel(SessionShareFragment sessionShareFragment) {
        this.sessionShareFragment = sessionShareFragment;
    }

    @Override
    public void onResponse(Call<List<DeviceSettingsResponse>> call, Response<List<DeviceSettingsResponse>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // TaskRunnable receives this callback and the response and runs on the thread pool of
            // the fragment's eventTracker, not on the callback thread.
            sessionShareFragment.eventTracker.threadPool.execute(new TaskRunnable(this, response));
        }
    }

    @Override
    public void onFailure(Call<List<DeviceSettingsResponse>> call, Throwable throwable) {

    }
}
