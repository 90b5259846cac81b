package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;

import app.tasks.TaskRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to be called when device settings are loaded asynchronously in {@link SocialLoginBaseFragment}
 */
public class DeviceSettingsCallback implements Callback<List<DeviceSettingsResponse>> {

    /**
     * The fragment whose appExecutors.threadPool runs the sync task.
     */
    public final SocialLoginBaseFragment owner;

    public DeviceSettingsCallback(SocialLoginBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<DeviceSettingsResponse>> call, Response<List<DeviceSettingsResponse>> response) {
        // The sync runs on networkIO only when both response checks pass. Otherwise nothing is
        // done.
        if (response.isSuccessful() && response.body() != null) {
            owner.appExecutors.threadPool.execute(new TaskRunnable(this, response));
        }
    }

    /**
     * Failures are dropped without retry or message.
     */
    @Override
    public void onFailure(Call<List<DeviceSettingsResponse>> call, Throwable t) {

    }
}
