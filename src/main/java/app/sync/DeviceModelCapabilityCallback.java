/*
 * Processes the device-model capability list. The response is handed to a TaskRunnable on
 * AsyncTask's shared executor. A map from registration id to device model is built and published
 * in the shared subscription state. The current time is then stored in user preferences under the
 * capability-check key, so later checks can tell when the list was last fetched.
 */
package app.sync;

import android.os.AsyncTask;

import app.tasks.TaskRunnable;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DeviceModelCapabilityCallback implements Callback<DeviceModelCapability[]> {
    public final BackgroundJobIntentService service;

    public DeviceModelCapabilityCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<DeviceModelCapability[]> call, Response<DeviceModelCapability[]> response) {
        // A null body stops here, before the map is replaced or the timestamp is written.
        if (response == null || response.body() == null) {
            return;
        }

        AsyncTask.execute(new TaskRunnable(this, response));

        HashMap<String, DeviceModelCapability.DeviceModel> modelHashMap = new HashMap<>();

        // Duplicate registration ids keep the model of the last matching entry, because put
        // overwrites.
        for (DeviceModelCapability deviceModelCapability : response.body()) {
            modelHashMap.put(deviceModelCapability.getRegistrationId(), deviceModelCapability.getDeviceModel());
        }
        service.subscriptionState.modelCapabilities = modelHashMap;
        service.userPrefs.editor.rawEditor.putLong("device_model_capability_check_interval", System.currentTimeMillis());
        service.userPrefs.editor.commit();
        Timber.d(response.body().toString(), new Object[0]);
    }

    @Override
    public void onFailure(Call<DeviceModelCapability[]> call, Throwable t) {
        Timber.d("Fetch device capability failed", new Object[0]);
    }
}
