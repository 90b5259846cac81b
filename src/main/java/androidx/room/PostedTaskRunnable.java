/*
 * Runs one of four jobs on three captured objects, with the constructor used fixing which job
 * through kind. One job keeps the UUIDs of profiles flagged as thermometer profiles and posts them
 * to a LiveData. Another rebuilds the list of owned devices for the share dialog and hands it to
 * the main thread. A third fills in and animates a show-case hint view for a navigation
 * destination. The last lists LAN services over mDNS, keeps those whose SSID matches the device's
 * prefixes and hands them to the main thread. All fields are final, so one instance repeats the
 * same job on the same objects each time it runs, and lists passed in are changed in place.
 */
package androidx.room;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.devices.DeviceLoader;
import app.setup.BleSetupHelper;
import app.setup.DeviceListUpdateTask;
import app.tasks.TaskRunnable;
import sharing.ShareDialogController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import me.toptas.fancyshowcase.FancyShowCaseQueue;

import timber.log.Timber;

/**
 * Runnable that performs one of several posted tasks, selected by {@link #kind},
 * on the objects held in {@link #first}, {@link #second} and {@link #third}.
 */
public final class PostedTaskRunnable implements Runnable {
    /**
     * Selects the task run() performs. Each constructor fixes it and the types stored in first,
     * second and third: values 4, 7, 10 and 11 each have their own case.
     */
    public final int kind;
    /**
     * Holds the profiles list (kind 4), the ShareDialogController (kind 7), the Destination (kind
     * 10) or the BleSetupHelper (kind 11), as set by the matching constructor.
     */
    public final Object first;
    /**
     * Holds the list that collects profile UUIDs (kind 4), the incoming DeviceData list (kind 7),
     * the root View (kind 10) or the mDNS service type string (kind 11).
     */
    public final Object second;
    /**
     * Holds the target MutableLiveData (kind 4), the output device list (kind 7), the
     * FancyShowCaseQueue (kind 10) or the Device whose SSID prefixes filter the scan (kind 11).
     */
    public final Object third;

    /**
     * Casts first, second and third back to the types their constructor stored and runs the job
     * for kind, which only the four constructors set, to 4, 7, 10 or 11. The switch has no
     * default.
     */
    @Override
    public final void run() {
        // Loop index shared by the two index-driven loops, for kind 4 and kind 11. Only one case
        // runs per call, so starting at 0 is enough for either.
        int i = 0;
        switch (this.kind) {
            case 4: {
                List profiles = (List) this.first;
                List profileIds = (List) this.second;
                MutableLiveData liveData = (MutableLiveData) this.third;
                // Walks every profile in order. profileIds is appended to, not cleared, so a
                // second run on the same list adds the same UUIDs again.
                while (i < profiles.size()) {
                    ProfileRegistrationResponse profile = (ProfileRegistrationResponse) profiles.get(i);
                    // A profile is looked at only if its type is the BABY profile type or its
                    // settings carry the IS_THERMOMETER_PROFILE key. A null type skips the first
                    // test instead of throwing.
                    if ((profile.getType() != null && profile.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString())) || profile.getProfileSettings().containsKey("IS_THERMOMETER_PROFILE")) {
                        // Only the exact value "1" keeps the profile. For example, a BABY profile
                        // with no such setting is skipped, and any profile whose setting is "1" is
                        // kept.
                        if ("1".equals(profile.getProfileSettings().get("IS_THERMOMETER_PROFILE"))) {
                            // UUID.fromString throws IllegalArgumentException for an ID that is
                            // not in UUID form, which ends the run before anything is posted.
                            profileIds.add(UUID.fromString(profile.getID()));
                        }
                    }
                    i++;
                }
                // postValue can be called from a background thread and delivers the list to
                // observers on the main thread.
                liveData.postValue(profileIds);
                return;
            }
            case 7: {
                ShareDialogController controller = (ShareDialogController) this.first;
                List deviceDataList = (List) this.second;
                List devices = (List) this.third;
                // A null or empty input leaves devices untouched, so the previous contents are
                // posted again unchanged.
                if (deviceDataList != null && deviceDataList.size() > 0) {
                    // The output list is cleared only once there is new data, so it holds exactly
                    // the owned devices rebuilt from this input.
                    devices.clear();
                    for (DeviceList.DeviceData deviceData : (List<DeviceList.DeviceData>) deviceDataList) {
                        // Shared devices are left out, so the result holds only devices registered
                        // to this account.
                        if (!deviceData.isSharedDevice()) {
                            // Takes the characters at indices 2 to 5 of the registration ID. For
                            // example, "AB1234XYZ" gives "1234". An ID shorter than six characters
                            // makes substring throw StringIndexOutOfBoundsException.
                            String prefix = deviceData.getRegistrationId().substring(2, 6);
                            // The four-character piece picks the device model. When DeviceLoader
                            // finds none, the entry is skipped rather than added as null.
                            Device device = DeviceLoader.loadDevice(controller.activity, prefix);
                            if (device == null) {
                                continue;
                            }
                            device.setDeviceData(deviceData);
                            // Each device carries its DeviceData and the subscription plan looked
                            // up by that data's plan ID from the controller's DAO.
                            device.setSubscriptionPlanInfo(controller.subscriptionDao.getSubscriptionPlanInfo(deviceData.getPlanId()));
                            devices.add(device);
                        }
                    }
                }
                // The device list is always handed back on the main thread, whether or not it
                // changed.
                controller.executor.mainThreadExecutor.execute(() -> controller.shareViewModel.fallbackDeviceList.setValue(devices));
                return;
            }
            case 10: {
                // The destination picks both the layout set to use and the title and description
                // text shown in it.
                AppNavigation.Destination destination = (AppNavigation.Destination) this.first;
                View root = (View) this.second;
                FancyShowCaseQueue queue = (FancyShowCaseQueue) this.third;
                ConstraintLayout layout;
                TextView titleView;
                TextView nextButton;
                TextView skipButton;
                TextView descriptionView;
                // Five destinations use the prenatal show-case layout and its own title,
                // description, skip and next views.
                if (destination == AppNavigation.Destination.TRENDS || destination == AppNavigation.Destination.LISTEN_TO_ROO || destination == AppNavigation.Destination.SLEEP_HEART || destination == AppNavigation.Destination.THERMOMETER_PROFILES || destination == AppNavigation.Destination.THERMOMETER_NEW_READING) {
                    layout = root.findViewById(R.id.prenatal_show_case_view);
                    titleView = root.findViewById(R.id.prenatal_feature_title);
                    descriptionView = root.findViewById(R.id.prenatal_feature_desc);
                    skipButton = root.findViewById(R.id.prenatal_skip_button);
                    nextButton = root.findViewById(R.id.prenatal_next_button);
                } else if (destination == AppNavigation.Destination.DEVICE_PRIVACY) {
                    layout = root.findViewById(R.id.layout_privacy_hint);
                    titleView = root.findViewById(R.id.text_title);
                    descriptionView = root.findViewById(R.id.text_description);
                    skipButton = root.findViewById(R.id.done_button);
                    nextButton = root.findViewById(R.id.done_button);
                } else {
                    layout = root.findViewById(R.id.show_case_view);
                    titleView = root.findViewById(R.id.feature_title);
                    descriptionView = root.findViewById(R.id.feature_desc);
                    skipButton = root.findViewById(R.id.skip_button);
                    nextButton = root.findViewById(R.id.next_button);
                }
                // Any destination not listed in the switch below leaves title and description
                // null, and they reach setText as null.
                String description = null;
                boolean useHtml = false;
                String title = null;
                // Each case loads the hint strings from the root view's Context. Cases that set
                // the next button to ok or done and hide the skip button make that hint a
                // single-button end point.
                switch (destination) {
                    case HOME:
                        title = root.getContext().getString(R.string.dash_board);
                        description = root.getContext().getString(R.string.home_hint_desc);
                        break;
                    case GALLERY:
                        title = root.getContext().getString(R.string.gallery);
                        description = root.getContext().getString(R.string.gallery_hint_desc);
                        break;
                    case EVENTS:
                        title = root.getContext().getString(R.string.events);
                        description = root.getContext().getString(R.string.event_hint_desc);
                        break;
                    case PLAN:
                        title = root.getContext().getString(R.string.plans);
                        description = root.getContext().getString(R.string.plans_hint_desc);
                        break;
                    case ACCOUNT:
                        title = root.getContext().getString(R.string.account);
                        description = root.getContext().getString(R.string.account_hint_desc);
                        break;
                    case ADD_DEVICE:
                        title = root.getContext().getString(R.string.add_device);
                        description = root.getContext().getString(R.string.add_device_hint_desc);
                        break;
                    case PARENTING_TIPS:
                        title = root.getContext().getString(R.string.parenting_tips);
                        description = root.getContext().getString(R.string.parenting_tips_hint_desc);
                        break;
                    case BABY_TRACKER:
                        title = root.getContext().getString(R.string.baby_tracker);
                        description = root.getContext().getString(R.string.baby_tracker_hint_desc);
                        break;
                    case MULTI_VIEW:
                        title = root.getContext().getString(R.string.multi_view);
                        description = root.getContext().getString(R.string.multi_view_desc);
                        break;
                    case MULTI_VIEW_PROMO:
                        title = root.getContext().getString(R.string.multi_view);
                        description = root.getContext().getString(R.string.multi_view_desc);
                        nextButton.setText(R.string.ok);
                        // GONE: the skip button takes no space and only the renamed next button
                        // remains.
                        skipButton.setVisibility(View.GONE);
                        break;
                    case DEVICE_SETTINGS:
                        title = root.getContext().getString(R.string.device_settings_hint_title);
                        description = root.getContext().getString(R.string.device_settings_hint_desc);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case DEVICE_SETTINGS_WITH_REORDER:
                        title = root.getContext().getString(R.string.device_settings_hint_title);
                        description = root.getContext().getString(R.string.device_settings_hint_desc);
                        break;
                    case DEVICE_SETTINGS_NEXT:
                        title = root.getContext().getString(R.string.device_settings);
                        description = root.getContext().getString(R.string.device_settings_hint_desc);
                        break;
                    case DEVICE_PRIVACY:
                        title = root.getContext().getString(R.string.privacy_hint_title);
                        description = root.getContext().getString(R.string.privacy_hint_description);
                        break;
                    // With no break, CAMERA_REORDER falls through into the next case. It changes
                    // the buttons and then shares the reorder title and description with
                    // CAMERA_REORDER_WITH_PRIVACY.
                    case CAMERA_REORDER:
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                    case CAMERA_REORDER_WITH_PRIVACY:
                        title = root.getContext().getString(R.string.reorder_camera_title);
                        description = root.getContext().getString(R.string.reorder_camera_description);
                        break;
                    case LISTEN_TO_ROO:
                        title = root.getContext().getString(R.string.listen_with_roo_hint_title);
                        description = root.getContext().getString(R.string.listen_with_roo_hint_desc);
                        break;
                    case TRENDS:
                        title = root.getContext().getString(R.string.heartbeat_trends_hint_title);
                        description = root.getContext().getString(R.string.heartbeat_trends_hint_desc);
                        break;
                    case PREGNANCY_FACTS:
                        title = root.getContext().getString(R.string.pregnancy_facts_hint_title);
                        description = root.getContext().getString(R.string.pregnancy_facts_hint_desc);
                        break;
                    case BABY_DESCRIPTION:
                        title = root.getContext().getString(R.string.baby_size_hint_title);
                        description = root.getContext().getString(R.string.baby_size_hint_desc);
                        break;
                    case PREGNANCY_TIPS:
                        title = root.getContext().getString(R.string.pregnancy_tips_hint_title);
                        description = root.getContext().getString(R.string.pregnancy_tips_hint_desc);
                        break;
                    case TOOLS:
                        title = root.getContext().getString(R.string.pregnancy_tools_hint_title);
                        // The description is a format string with one argument. It is first filled
                        // with an empty string and replaced below when AppNavigation.enabled is
                        // set.
                        description = root.getContext().getString(R.string.pregnancy_tools_hint_desc, "");
                        if (AppNavigation.enabled) {
                            // With the flag set, the argument is the alexa_google_assistant
                            // string, so the description names that feature.
                            description = root.getContext().getString(R.string.pregnancy_tools_hint_desc, root.getContext().getString(R.string.alexa_google_assistant));
                        }
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case SLEEP_HEART:
                        title = root.getContext().getString(R.string.sleep_heart_rate_title);
                        description = root.getContext().getString(R.string.sleep_heart_rate_desc);
                        break;
                    case SLEEP_DASHBOARD_BREATHING:
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        title = root.getContext().getString(R.string.sleep_breath_rate_title);
                        description = root.getContext().getString(R.string.sleep_breath_rate_desc);
                        break;
                    case SLEEP_BREATHING:
                    case SLEEP_BREATHING_WITH_MOVE:
                        title = root.getContext().getString(R.string.sleep_breath_rate_title);
                        description = root.getContext().getString(R.string.sleep_breath_rate_desc);
                        break;
                    case LUX_CC_LINK:
                        title = root.getContext().getString(R.string.lux_cc_link_title);
                        description = root.getContext().getString(R.string.lux_cc_link_desc);
                        break;
                    case LUX_CC_UN_LINK:
                        title = root.getContext().getString(R.string.lux_cc_un_link_title);
                        description = root.getContext().getString(R.string.lux_cc_un_link_desc);
                        break;
                    case SLEEP_DASHBOARD_LUX_CC_LINK:
                        title = root.getContext().getString(R.string.lux_cc_link_title);
                        description = root.getContext().getString(R.string.lux_cc_link_desc);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case SLEEP_ALERT:
                        title = root.getContext().getString(R.string.sleep_alert_title);
                        description = root.getContext().getString(R.string.sleep_alert_desc);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case LUX_CC_PIN_ALONE:
                        title = root.getContext().getString(R.string.show_comfort_cloud_widget_pin_title);
                        description = root.getContext().getString(R.string.comfort_cloud_pin_description);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case LUX_CC_PIN:
                        title = root.getContext().getString(R.string.show_comfort_cloud_widget_pin_title);
                        description = root.getContext().getString(R.string.comfort_cloud_pin_description);
                        break;
                    case LUX_CC_WIDGET:
                        title = root.getContext().getString(R.string.comfort_cloud_widget_title);
                        description = root.getContext().getString(R.string.comfort_cloud_widget_description);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case THERMOMETER_SETTINGS:
                    case THERMOMETER_DASHBOARD_SETTINGS:
                        title = root.getContext().getString(R.string.thermometer_settings_hint_title);
                        description = root.getContext().getString(R.string.thermometer_settings_hint_msg);
                        break;
                    case THERMOMETER_TIPS:
                        title = root.getContext().getString(R.string.thermometer_hint_tips_title);
                        description = root.getContext().getString(R.string.thermometer_hint_tips_msg);
                        break;
                    case THERMOMETER_NEW_READING:
                        title = root.getContext().getString(R.string.thermometer_hint_readings_title);
                        description = root.getContext().getString(R.string.thermometer_hint_readings_msg);
                        break;
                    case THERMOMETER_TOOLS:
                        title = root.getContext().getString(R.string.thermometer_hint_tools_title);
                        description = root.getContext().getString(R.string.thermometer_hint_tools_msg);
                        break;
                    case THERMOMETER_MEDICINE:
                        title = root.getContext().getString(R.string.thermometer_medicine_hint_title);
                        description = root.getContext().getString(R.string.thermometer_medicine_hint_msg);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case THERMOMETER_PROFILES:
                    case THERMOMETER_DASHBOARD_PROFILES:
                        title = root.getContext().getString(R.string.thermometer_hint_profiles_title);
                        description = root.getContext().getString(R.string.thermometer_hint_profiles_msg);
                        break;
                    case THERMOMETER_TIMELINE:
                        title = root.getContext().getString(R.string.thermometer_hint_timeline_title);
                        description = root.getContext().getString(R.string.thermometer_hint_timeline_msg);
                        break;
                    case THERMOMETER_QUICK_ACCESS:
                    case THERMOMETER_DASHBOARD_QUICK_ACCESS:
                        // Both quick-access destinations share the HTML hint. Only the dashboard
                        // variant becomes a single done button.
                        if (destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_QUICK_ACCESS) {
                            nextButton.setText(R.string.done);
                            skipButton.setVisibility(View.GONE);
                        }
                        title = root.getContext().getString(R.string.timeline);
                        description = root.getContext().getString(R.string.html);
                        // Marks this hint for HTML rendering, which hides the title below and
                        // parses the description as HTML.
                        useHtml = true;
                        break;
                    case BABY_VIDEO_SUMMARY_PROMO:
                        title = root.getContext().getString(R.string.video_sleep_dairy);
                        description = root.getContext().getString(R.string.daily_summary_hint, root.getContext().getString(R.string.video_sleep_dairy));
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case DAILY_SUMMARY_PROMO:
                        title = root.getContext().getString(R.string.daily_summary);
                        description = root.getContext().getString(R.string.daily_summary_hint, root.getContext().getString(R.string.daily_summary));
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                    case SMART_ZONE_PROMO:
                        title = root.getContext().getString(R.string.smart_zone);
                        description = root.getContext().getString(R.string.smart_zone_hint_message);
                        nextButton.setText(R.string.done);
                        skipButton.setVisibility(View.GONE);
                        break;
                }
                // useHtml is true only for the two quick-access destinations.
                if (useHtml) {
                    // The HTML description stands alone, so the title is hidden rather than shown
                    // with the timeline string loaded into it.
                    titleView.setVisibility(View.GONE);
                    descriptionView.setText(Html.fromHtml(description));
                    // setTextSize(float) uses scaled-pixel units, so HTML hints show at 14sp and
                    // plain hints at 18sp.
                    descriptionView.setTextSize(14.0f);
                } else {
                    // VISIBLE is set again because the same title view may have been hidden for an
                    // earlier HTML hint.
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                    descriptionView.setText(description);
                    descriptionView.setTextSize(18.0f);
                }
                // For these three destinations the title is moved toward the top of its constraint
                // range by cloning the layout's current constraints, changing one bias and
                // applying them back.
                if (destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_PROFILES || destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_QUICK_ACCESS || destination == AppNavigation.Destination.THERMOMETER_QUICK_ACCESS) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(layout);
                    // A vertical bias of 0.1 places the view 10% of the way from the top of its
                    // available space instead of the default 0.5 center.
                    constraintSet.setVerticalBias(titleView.getId(), 0.1f);
                    constraintSet.applyTo(layout);
                }
                // Only the skip button cancels the show-case queue. On the privacy hint it is the
                // done button.
                skipButton.setOnClickListener(v -> queue.cancel(true));
                // The title and description each get their own Animation instance from the same
                // slide-in resource, so each can run on its own.
                Animation titleAnimation = AnimationUtils.loadAnimation(root.getContext(), R.anim.slide_in_left);
                // setFillAfter keeps each view in its end position after the slide-in instead of
                // snapping back.
                titleAnimation.setFillAfter(true);
                Animation descriptionAnimation = AnimationUtils.loadAnimation(root.getContext(), R.anim.slide_in_left);
                descriptionAnimation.setFillAfter(true);
                titleView.startAnimation(titleAnimation);
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one, such as the main thread. The description's animation is
                // handed to TaskRunnable and posted 80 ms after the title animation starts.
                new Handler().postDelayed(new TaskRunnable(descriptionView, descriptionAnimation), 80L);
                return;
            }
            case 11: {
                BleSetupHelper bleSetupHelper = (BleSetupHelper) this.first;
                String serviceType = (String) this.second;
                Device device = (Device) this.third;
                try {
                    // The mDNS lookup is bound to the local address reported by the helper.
                    InetAddress localAddress = bleSetupHelper.getLocalInetAddress();
                    JmDNS jmDNS = JmDNS.create(localAddress, (String) null);
                    ServiceInfo[] services;
                    try {
                        // list blocks while the lookup runs and returns the services of the given
                        // type found so far.
                        services = jmDNS.list(serviceType);
                    } finally {
                        // The JmDNS instance is closed in finally, so its sockets are released
                        // even when list throws. The returned array stays usable after close.
                        jmDNS.close();
                    }
                    // Matches are collected into a new list each run, and that list is what
                    // reaches the main thread.
                    ArrayList remoteDevices = new ArrayList();
                    int length = services.length;
                    while (i < length) {
                        ServiceInfo service = services[i];
                        String ip = service.getPropertyString("ip");
                        String ssid = service.getPropertyString("ssid");
                        // A missing or empty lower-case "ssid" property falls back to the
                        // upper-case "SSID" key. For example, a service with ssid "" and SSID
                        // "CAM-01" yields "CAM-01".
                        if (ssid == null || ssid.length() == 0) {
                            ssid = service.getPropertyString("SSID");
                        }
                        Timber.d("Lan device ssid %s", ssid);
                        service.getPropertyString("mode");
                        // A service matches when its SSID starts with the device's first prefix,
                        // or with its second prefix when that one is set. A null SSID never
                        // matches. For example, with prefix "CAM" the SSID "CAM-01" is kept.
                        if ((ssid != null && ssid.startsWith(device.getSSIDPrefix())) || (device.getSSIDPrefix1() != null && ssid != null && ssid.startsWith(device.getSSIDPrefix1()))) {
                            RemoteDevice remoteDevice = new RemoteDevice();
                            remoteDevice.ssid = ssid;
                            // The service's "ip" property is stored in the bssid field of the
                            // remote device.
                            remoteDevice.bssid = ip;
                            remoteDevice.type = 3;
                            // Each match takes its TLS support from the Device being set up, not
                            // from the service.
                            remoteDevice.tlsSupported = device.isTLSSupported();
                            remoteDevices.add(remoteDevice);
                        }
                        i++;
                    }
                    // The result list is delivered through DeviceListUpdateTask on the main thread
                    // executor, even when it is empty.
                    bleSetupHelper.appExecutors.mainThreadExecutor.execute(new DeviceListUpdateTask(bleSetupHelper, remoteDevices));
                    return;
                } catch (UnknownHostException unknownHostException) {
                    System.out.println(unknownHostException.getMessage());
                    return;
                } catch (IOException ioException) {
                    System.out.println(ioException.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * Builds the show-case hint job (kind 10) for one destination, its root view and the queue the
     * skip button cancels.
     */
    public PostedTaskRunnable(AppNavigation.Destination destination, View root, FancyShowCaseQueue queue) {
        kind = 10;
        first = destination;
        this.second = root;
        this.third = queue;
    }

    /**
     * Builds the profile-filter job (kind 4). The profiles are read, UUIDs are appended to
     * profileIds, and that same list is posted to liveData.
     */
    public PostedTaskRunnable(List profiles, List profileIds, MutableLiveData liveData) {
        kind = 4;
        first = profiles;
        this.second = profileIds;
        this.third = liveData;
    }

    /**
     * Builds the LAN discovery job (kind 11), which looks up serviceType and filters by the
     * device's SSID prefixes.
     */
    public PostedTaskRunnable(BleSetupHelper bleSetupHelper, String serviceType, Device device) {
        kind = 11;
        first = bleSetupHelper;
        this.second = serviceType;
        this.third = device;
    }

    /**
     * Builds the share-dialog device job (kind 7). The devices list is refilled from
     * deviceDataList and then posted to the controller's view model.
     */
    public PostedTaskRunnable(ShareDialogController controller, List deviceDataList, List devices) {
        kind = 7;
        first = controller;
        this.second = deviceDataList;
        this.third = devices;
    }

}
