/*
 * Checks how the sync service counts free device slots: the plan's maximum minus the devices on
 * the plan that have no parent. The plan and three devices are written on a separate thread, where
 * updateDeviceLimit also runs. The result is read only after that task has finished.
 */
package com.jalbebex.android.app.sync.service;

import static org.junit.Assert.assertEquals;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plan's free device slots, as the sync service counts them from the device table. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    @Test
    public void devicesOnThePlanTakeItsSlotsAndChildDevicesDoNot() throws Exception {
        BackgroundJobIntentService service = Robolectric.buildService(BackgroundJobIntentService.class).create().get();
        // Slots are counted for the plan named in the subscription state, so this id must match
        // the stored plan's id.
        service.subscriptionState.planInfo.planId = "basic";
        SubscriptionPlanInfo plan = new SubscriptionPlanInfo();
        plan.setId("basic");
        plan.setPlanId("basic");
        plan.setMaxDevices(4);
        // Database access runs off the main thread; get() blocks until the task ends and rethrows
        // any failure from it.
        Executors.newSingleThreadExecutor().submit(() -> {
            service.subscriptionDao.insert(plan);
            service.deviceDao.insert(device("010877AABB01", null));
            service.deviceDao.insert(device("010877AABB02", null));
            // a camera attached to another device's plan (its parent) takes no slot
            DeviceList.Parent parent = new DeviceList.Parent();
            parent.setParentId("010877AABB01");
            service.deviceDao.insert(device("010877AABB03", parent));
            service.updateDeviceLimit();
        }).get();
        // 4 maximum devices minus the two without a parent gives 2; the third device has a parent
        // and takes no slot.
        assertEquals(2, service.subscriptionState.planInfo.availableDeviceSlots);
    }

    private static DeviceList.DeviceData device(String registrationId, DeviceList.Parent parent) {
        DeviceList.DeviceData device = new DeviceList.DeviceData();
        device.setRegistrationId(registrationId);
        device.setPlanId("basic");
        device.setParent(parent);
        return device;
    }
}
