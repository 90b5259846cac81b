/*
 * Copies two plan features onto a device as a Runnable handed to an executor. It looks up the plan
 * info for the device's plan id through the owner's DAO. When the plan is found, it stores the
 * video-analytics and smart-zone flags as device booleans. When no plan is found, nothing changes.
 */
package subscription;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

public class PlanAnalyticsTask implements Runnable {
    public final DeviceList.DeviceData deviceData;
    public final PlanDevicesObserver observer;

    public PlanAnalyticsTask(PlanDevicesObserver observer, DeviceList.DeviceData deviceData) {
        this.observer = observer;
        this.deviceData = deviceData;
    }

    @Override
    public void run() {
        SubscriptionPlanInfo planInfo = observer.owner.subscriptionDao.getSubscriptionPlanInfo(deviceData.getPlanId());
        if (planInfo != null) {
            boolean hasVideoAnalytics = planInfo.isIsVideoAnalytics();
            observer.owner.deviceRepository.setDeviceBoolean(deviceData.getRegistrationId(), "video_analytics", hasVideoAnalytics);
            observer.owner.deviceRepository.setDeviceBoolean(deviceData.getRegistrationId(), "smart_zone", planInfo.isIsEvriVo());
        }
    }
}
