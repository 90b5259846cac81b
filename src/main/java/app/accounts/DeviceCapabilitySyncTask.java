/*
 * Copies each device's plan flags into hintStore, queues a forced capability fetch when needed,
 * and records the sync time in preferences. For each device in the list, the subscription plan is
 * looked up by plan id and its video analytics and smart zone flags are stored under the
 * registration id. If any device's registration id is missing from registeredDevices, one
 * capability job is enqueued. Work stops at once if the fragment is detached.
 */
package app.accounts;

import android.content.Intent;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.HashMap;
import java.util.List;

/**
 * A standalone class to process the Device and Subscription plan mapping, trigger service for
 * device capability update and update the sync time.
 */
public class DeviceCapabilitySyncTask implements Runnable {
    public final DevicesFragment devicesFragment;
    public final List devices2;
    public final HashMap registeredDevices;

    public DeviceCapabilitySyncTask(DevicesFragment devicesFragment, List devices2, HashMap registeredDevices) {
        this.devicesFragment = devicesFragment;
        this.devices2 = devices2;
        this.registeredDevices = registeredDevices;
    }

    @Override
    public void run() {
        // A detached fragment returns here before anything is written, including the sync
        // timestamp.
        if (!devicesFragment.isAdded()) return;
        boolean reCheckCapabilities = false;
        // The raw list is cast to List<Device>, so an element of any other type throws
        // ClassCastException.
        for (Device device : (List<Device>) this.devices2) {
            SubscriptionPlanInfo planInfo = devicesFragment.subscriptionDao.getSubscriptionPlanInfo(device.getDeviceData().getPlanId());
            // A device with no stored plan gets no hint update, but it still counts in the
            // registration check below.
            if (planInfo != null) {
                boolean isVideoAnalyticsFound = planInfo.isIsVideoAnalytics();
                devicesFragment.hintStore.setDeviceBoolean(device.getDeviceData().getRegistrationId(), "video_analytics", isVideoAnalyticsFound);
                devicesFragment.hintStore.setDeviceBoolean(device.getDeviceData().getRegistrationId(), "smart_zone", planInfo.isIsEvriVo());
            }
            // Once set, the flag stays true. For example, devices A and B with registeredDevices
            // holding only A set it on B. A null map never sets it.
            if (!reCheckCapabilities && registeredDevices != null && !registeredDevices.containsKey(device.getDeviceData().getRegistrationId())) {
                reCheckCapabilities = true;
            }
        }
        // isAdded is checked again because requireContext throws if the fragment detached during
        // the loop.
        if (reCheckCapabilities && devicesFragment.isAdded()) {

            Intent intent = new Intent(devicesFragment.requireContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_device_capability");
            intent.putExtra("BackgroundJobIntentService.extra.force.fetch", true);
            BackgroundJobIntentService.enqueue(devicesFragment.requireContext(), intent);

        }
        // The timestamp is written whether or not a fetch was queued.
        devicesFragment.preferences.editor.prefsEditor.putLong("device_interval_sync_time", System.currentTimeMillis());
        devicesFragment.preferences.editor.commit();
    }
}
