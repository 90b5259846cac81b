/*
 * Looks up the subscription plan of one device and stores two of its feature flags,
 * video_analytics and smart_zone, as per-device booleans keyed by registration id. It goes through
 * the owner's fragment, so that fragment's subscriptionDao and userPrefs must be set when run; if
 * no plan is found for the plan id, nothing is written.
 */
package app.accounts;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

public class SubscriptionFeaturesRunnable implements Runnable {
    public final DeviceList.DeviceData deviceData;
    public final DevicePlanObserver owner;

    public SubscriptionFeaturesRunnable(DevicePlanObserver owner, DeviceList.DeviceData deviceData) {
        this.owner = owner;
        this.deviceData = deviceData;
    }

    @Override
    public void run() {
        SubscriptionPlanInfo planInfo = owner.fragment.subscriptionDao.getSubscriptionPlanInfo(deviceData.getPlanId());
        if (planInfo != null) {
            boolean videoAnalytics = planInfo.isIsVideoAnalytics();
            owner.fragment.userPrefs.setDeviceBoolean(deviceData.getRegistrationId(), "video_analytics", videoAnalytics);
            owner.fragment.userPrefs.setDeviceBoolean(deviceData.getRegistrationId(), "smart_zone", planInfo.isIsEvriVo());
        }
    }
}
