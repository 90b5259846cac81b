/*
 * On a successful response with a body, hands this callback and the response to a TaskRunnable on
 * the fragment's thread pool, so the device settings are processed off the thread that delivered
 * the callback; anything else is ignored.
 */
package com.jalbebex.android.app.ui.account;

import app.tasks.TaskRunnable;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;


public class LoginDeviceSettingsCallback implements retrofit2.Callback<List<DeviceSettingsResponse>> {
    public final LoginFragment fragment;

    public LoginDeviceSettingsCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<DeviceSettingsResponse>> call, retrofit2.Response<List<DeviceSettingsResponse>> response) {
        if (response.isSuccessful() && response.body() != null) {
            fragment.appExecutors.threadPool.execute(
                    new TaskRunnable(this, response));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<DeviceSettingsResponse>> call, Throwable t) {

    }

}
