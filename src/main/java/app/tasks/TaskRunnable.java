/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor overload records an
 * integer kind and two captured objects, and run() switches on kind to perform the matching
 * action. Several kinds take a Retrofit Response and write its body into local storage, either
 * replacing device capabilities wholesale or flattening device settings and inserting them through
 * a view model repository. Other kinds update UI state such as tab positions, text selection,
 * animations, adapter contents and LiveData. Kind 13 builds the tracker shortcut list and then
 * submits a kind 14 instance that installs it in the adapter, so the two run as a chain. Kind 26
 * builds and sends a device bootstrap command, and kind 28 runs a multicast DNS lookup and posts
 * the devices it finds to the main thread executor.
 */
package app.tasks;

import app.accounts.BaseDeviceListFragment;
import app.accounts.DeviceManagementViewModel;
import app.accounts.DeviceSettingsCallback;
import app.setup.BleSetupHelper;
import app.setup.DeviceSetupController;
import app.setup.WifiListUpdateTask;
import app.pelrerex.HideBannerTask;
import app.support2.AppContextHolder;
import app.support2.DeviceSettingsUtils;
import app.sync.DeviceModelCapabilityCallback;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.databinding.DialogWifiPasswordLayoutBinding;
import app.databinding.TabPagerBinding;

import bratadex.viewholder.BrataDexViewHolder;
import bratadex.viewholder.ShortcutAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.account.LoginDeviceSettingsCallback;
import com.jalbebex.android.app.ui.account.MotherProfileViewModel;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.medialist.DeviceRefreshTask;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.tls.KeyStoreUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import app.shortcut.DeviceViewModel;


/**
 * One Runnable for many deferred actions. Each constructor fixes kind from its argument types, and
 * run() casts first and second back to those types, so a wrong pairing fails with
 * ClassCastException when the task runs. (Kinds 17 to 24 were the thermometer screens' event
 * handlers; those Kotlin screens now hold them inline. Kinds 0 and 1 were library glue, and 12 and
 * 29 are done inline by androidx.room.PostedTaskRunnable and
 * AWSThermometerListRepository.deleteUnassignedReading: nothing built them.)
 */
public final class TaskRunnable implements Runnable {
    // Selects which deferred action run() performs on the two captured objects.
    public final int kind;
    /**
     * First captured object. Its runtime type must match what run() casts it to for this kind,
     * such as a Response-handling callback, a fragment or a helper.
     */
    public final Object first;
    /**
     * Second captured object, often a Retrofit Response, a view binding or a list. It may be null
     * where the case checks for that, as kinds 7 and 26 do.
     */
    public final Object second;

    @Override
    public final void run() {
        // Copied to a local before the switch. Each case reads first and second once and casts
        // them to the types its constructor took.
        int kind = this.kind;
        // Index for the kind 6 scan only.
        int i = 0;
        // Holds the latest matching profile during the kind 6 scan. It stays null when nothing
        // matches, and null is then posted.
        ProfileRegistrationResponse profileRegistrationResponse = null;
        // There is no default branch, so a kind with no case here does nothing and run() simply
        // returns.
        switch (kind) {
            case 2:
                DeviceModelCapabilityCallback deviceModelCapabilityCallback = (DeviceModelCapabilityCallback) this.first;
                Response response = (Response) this.second;
                // deleteAll runs before insertAll, so the table ends up holding exactly the
                // capabilities in this response; reversing the order would wipe the fresh rows.
                // The body is cast to an array, so the response must carry
                // DeviceModelCapability[].
                deviceModelCapabilityCallback.service.deviceCapabilityDao.deleteAll();
                deviceModelCapabilityCallback.service.deviceCapabilityDao.insertAll((DeviceModelCapability[]) response.body());
                return;
            case 3:
                com.jalbebex.android.app.ui.account.DeviceSettingsCallback deviceSettingsCallback = (com.jalbebex.android.app.ui.account.DeviceSettingsCallback) this.first;
                Response response2 = (Response) this.second;
                DeviceManagementViewModel deviceManagementViewModel = deviceSettingsCallback.owner.deviceListViewModel;
                // Kinds 3, 4, 5, 8 and 16 share this step. The response body, a list, is flattened
                // by DeviceSettingsUtils into DeviceSettings rows and inserted through the owning
                // screen's DeviceManagementViewModel repository; only the path to that view model
                // differs.
                List<DeviceSettings> flattenDeviceSettings = DeviceSettingsUtils.flattenDeviceSettings((List) response2.body());
                deviceManagementViewModel.repository.insertDeviceSettings(flattenDeviceSettings);
                return;
            case 4:
                LoginDeviceSettingsCallback deviceSettingsCallback2 = (LoginDeviceSettingsCallback) this.first;
                Response response3 = (Response) this.second;
                DeviceManagementViewModel deviceManagementViewModel2 = deviceSettingsCallback2.fragment.userSessionViewModel;
                List<DeviceSettings> flattenDeviceSettings2 = DeviceSettingsUtils.flattenDeviceSettings((List) response3.body());
                deviceManagementViewModel2.repository.insertDeviceSettings(flattenDeviceSettings2);
                return;
            case 5:
                MotherProfileViewModel motherProfileViewModel = (MotherProfileViewModel) this.first;
                Response response4 = (Response) this.second;
                DeviceManagementViewModel deviceManagementViewModel3 = motherProfileViewModel.sessionShareFragment.deviceViewModel;
                List<DeviceSettings> flattenDeviceSettings3 = DeviceSettingsUtils.flattenDeviceSettings((List) response4.body());
                deviceManagementViewModel3.repository.insertDeviceSettings(flattenDeviceSettings3);
                return;
            case 6:
                List list = (List) this.first;
                MutableLiveData mutableLiveData = (MutableLiveData) this.second;
                // Walks every profile and keeps the last one that either has type BABY or has an
                // IS_MOTHER_PROFILE settings key; a non-matching entry leaves the previous pick in
                // place. For example, [other, baby, other] posts the baby, and [other] posts null.
                while (i < list.size()) {
                    ProfileRegistrationResponse profileRegistrationResponse2 = (ProfileRegistrationResponse) list.get(i);
                    if ((profileRegistrationResponse2.getType() == null || !profileRegistrationResponse2.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString())) && !profileRegistrationResponse2.getProfileSettings().containsKey("IS_MOTHER_PROFILE")) {
                        profileRegistrationResponse2 = profileRegistrationResponse;
                    }
                    i++;
                    profileRegistrationResponse = profileRegistrationResponse2;
                }
                // postValue rather than setValue lets this case run off the main thread; observers
                // receive the value later on the main thread.
                mutableLiveData.postValue(profileRegistrationResponse);
                return;
            case 7:
                BaseDeviceListFragment baseDeviceListFragment = (BaseDeviceListFragment) this.first;
                List list2 = (List) this.second;
                // Publishes the fragment's own devices list as the fallback list, independent of
                // the second argument.
                baseDeviceListFragment.deviceListViewModel.fallbackDeviceList.setValue(baseDeviceListFragment.devices);
                // isDeleted becomes true only when the second list is non-null and has at least
                // one element; null or empty gives false.
                baseDeviceListFragment.prenatalViewModel.isDeleted.setValue(Boolean.valueOf(list2 != null && list2.size() > 0));
                return;
            case 8:
                DeviceSettingsCallback deviceSettingsCallback3 = (DeviceSettingsCallback) this.first;
                Response response5 = (Response) this.second;
                FlavourBaseActivity flavourBaseActivity = deviceSettingsCallback3.activity;
                DeviceManagementViewModel deviceManagementViewModel4 = flavourBaseActivity.deviceViewModel;
                List<DeviceSettings> flattenDeviceSettings4 = DeviceSettingsUtils.flattenDeviceSettings((List) response5.body());
                deviceManagementViewModel4.repository.insertDeviceSettings(flattenDeviceSettings4);
                // Runs after the insert above so getDeviceSettingsByMac can find the rows just
                // stored. Each device in deviceDataList gets its settings reattached by its MAC
                // address.
                for (Device next : flavourBaseActivity.deviceDataList) {
                    next.setDeviceSettings(flavourBaseActivity.deviceViewModel.getDeviceSettingsByMac(next.getDeviceData().getMacAddress()));
                }
                return;
            case 9:
                MediaListActivity mediaListActivity = (MediaListActivity) this.first;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) this.second;
                // Settings are looked up by the MAC of the passed DeviceData and attached to
                // mediaListActivity.device, so both must describe the same device.
                mediaListActivity.device.setDeviceSettings(mediaListActivity.deviceViewModel.getDeviceSettingsByMac(deviceData.getMacAddress()));
                // The refresh is posted through runOnUiThread because this task may run off the UI
                // thread.
                mediaListActivity.runOnUiThread(new DeviceRefreshTask(mediaListActivity));
                return;
            case 10:
                PregnancyTipsFragment pregnancyTipsFragment = (PregnancyTipsFragment) this.first;
                TabPagerBinding tabPagerBinding = (TabPagerBinding) this.second;
                // A null fragment fails here with NullPointerException before the binding is
                // touched.
                Objects.requireNonNull(pregnancyTipsFragment);
                // targetFragment is the tab index to jump to. Both the pager and the tab strip
                // move to it, so the two stay in step.
                tabPagerBinding.viewPager.setCurrentItem(pregnancyTipsFragment.targetFragment, true);
                tabPagerBinding.tabLayout.setScrollPosition(pregnancyTipsFragment.targetFragment, 0.0f, true);
                // Setting -1 marks the pending jump as consumed.
                pregnancyTipsFragment.targetFragment = -1;
                return;
            case 11:
                DeviceDiscoverSuccessFragment deviceDiscoverSuccessFragment = (DeviceDiscoverSuccessFragment) this.first;
                DialogWifiPasswordLayoutBinding deviceDiscoverSuccessBinding2 = (DialogWifiPasswordLayoutBinding) this.second;
                Objects.requireNonNull(deviceDiscoverSuccessFragment);
                // Moves the cursor to the end of the name text. getText() can return null, hence
                // the check before reading its length.
                if (deviceDiscoverSuccessBinding2.nameInput.getText() != null) {
                    TextInputEditText textInputEditText = deviceDiscoverSuccessBinding2.nameInput;
                    textInputEditText.setSelection(textInputEditText.getText().length());
                }
                // Passing null clears every pending callback and message on the fragment's
                // handler, not just one.
                deviceDiscoverSuccessFragment.handler.removeCallbacksAndMessages((Object) null);
                return;
            case 13:
                PelrerexDetailFragment pelrerexDetailFragment = (PelrerexDetailFragment) this.first;
                Boolean bool = (Boolean) this.second;
                Objects.requireNonNull(pelrerexDetailFragment);
                // Result list for the shortcut adapter. Selected trackers come first, in the order
                // of activeTrackerIds.
                CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
                List<Long> activeTrackerIds = pelrerexDetailFragment.loadShortcutIds();
                // Candidate trackers not yet selected. A CopyOnWriteArrayList lets entries be
                // removed while an iterator over it is live.
                CopyOnWriteArrayList copyOnWriteArrayList2 = new CopyOnWriteArrayList();
                // Candidates are built only while the fragment is added. Otherwise no id can
                // match, and the result ends up as the placeholder alone.
                if (pelrerexDetailFragment.isAdded()) {
                    Resources resources = AppContextHolder.context.getResources();
                    String string = resources.getString(R.string.feeding_tracker_msg);
                    Drawable drawable = resources.getDrawable(R.drawable.avd_feeding_tracker_icon);
                    Boolean bool2 = Boolean.FALSE;
                    // Each candidate starts unselected with id 1, 2 or 3, status 1 and the count
                    // text "0 Times".
                    copyOnWriteArrayList2.add(new DeviceViewModel(1L, string, "0 Times", 1, "", drawable, bool2));
                    String string2 = resources.getString(R.string.sytalio_tracker_msg);
                    copyOnWriteArrayList2.add(new DeviceViewModel(2L, string2, "0 Times", 1, "", resources.getDrawable(R.drawable.avd_diaper_tracker_icon), bool2));
                    String string3 = resources.getString(R.string.growth_tracker_msg);
                    copyOnWriteArrayList2.add(new DeviceViewModel(3L, string3, "0 Times", 1, "", resources.getDrawable(R.drawable.avd_growth_tracker_icon), bool2));
                }
                Resources resources2 = AppContextHolder.context.getResources();
                for (Long next2 : activeTrackerIds) {
                    // The iterator works on a snapshot, so removing the matched candidate inside
                    // the loop does not disturb the scan.
                    Iterator it = copyOnWriteArrayList2.iterator();
                    while (it.hasNext()) {
                        DeviceViewModel deviceViewModel = (DeviceViewModel) it.next();
                        if (deviceViewModel.id == next2.longValue()) {
                            copyOnWriteArrayList2.remove(deviceViewModel);
                            deviceViewModel.selected = Boolean.TRUE;
                            // Ids 1, 2 and 3 match the feeding, sytalio and growth candidates built
                            // above.
                            if (next2.longValue() == 1L) {
                                // Feeding shows the chartItems count with plural or singular
                                // wording and the age of the first item's id via getTimeAgo. For
                                // example, 3 items give "3 " plus the times string, and 1 item
                                // gives the time string. With no items, status and texts keep
                                // their defaults.
                                if (pelrerexDetailFragment.chartItems.size() > 0) {
                                    deviceViewModel.status = 2;
                                    if (pelrerexDetailFragment.chartItems.size() > 1) {
                                        deviceViewModel.countText = pelrerexDetailFragment.chartItems.size() + " " + resources2.getString(R.string.times);
                                    } else {
                                        deviceViewModel.countText = pelrerexDetailFragment.chartItems.size() + " " + resources2.getString(R.string.time);
                                    }
                                    deviceViewModel.detail = NorleRaUtils.getTimeAgo(pelrerexDetailFragment.chartItems.get(0).id, false);
                                }
                            } else if (next2.longValue() == 2L) {
                                // Sytalio uses alertList the same way, with the first alert's
                                // timestamp as the source for the time-ago text.
                                if (pelrerexDetailFragment.alertList.size() > 0) {
                                    deviceViewModel.status = 2;
                                    if (pelrerexDetailFragment.alertList.size() > 1) {
                                        deviceViewModel.countText = pelrerexDetailFragment.alertList.size() + " " + resources2.getString(R.string.times);
                                    } else {
                                        deviceViewModel.countText = pelrerexDetailFragment.alertList.size() + " " + resources2.getString(R.string.time);
                                    }
                                    deviceViewModel.detail = NorleRaUtils.getTimeAgo(pelrerexDetailFragment.alertList.get(0).timestamp, false);
                                }
                            } else if (next2.longValue() == 3L && pelrerexDetailFragment.cachedRecords.size() > 0) {
                                deviceViewModel.status = 2;
                                deviceViewModel.countText = pelrerexDetailFragment.cachedRecords.size() + " " + resources2.getString(R.string.time);
                                deviceViewModel.detail = resources2.getString(R.string.today);
                            }
                            // Added even when its source list was empty, so a selected tracker
                            // still appears, just with its default texts.
                            copyOnWriteArrayList.add(deviceViewModel);
                        }
                    }
                }
                // When second is false, the unselected candidates follow the selected ones in id
                // order 1, 2, 3. When it is true, only selected trackers are shown.
                if (!bool.booleanValue() && copyOnWriteArrayList2.size() > 0) {
                    copyOnWriteArrayList.addAll(copyOnWriteArrayList2);
                }
                // An empty result gets one placeholder entry with id 0, and HideBannerTask is
                // submitted to the thread pool.
                if (copyOnWriteArrayList.size() == 0) {
                    copyOnWriteArrayList.add(new DeviceViewModel(0L, "Empty", "", 0, "", resources2.getDrawable(R.drawable.ic_baby_placeholder), Boolean.TRUE));
                    pelrerexDetailFragment.appExecutors.threadPool.execute(new HideBannerTask(pelrerexDetailFragment));
                }
                // Chains to kind 14: the List overload hands the finished list to the adapter
                // update, submitted on the same thread pool.
                pelrerexDetailFragment.appExecutors.threadPool.execute(new TaskRunnable(pelrerexDetailFragment, copyOnWriteArrayList));
                return;
            case 14:
                PelrerexDetailFragment pelrerexDetailFragment2 = (PelrerexDetailFragment) this.first;
                List shortcuts = (List) this.second;
                ShortcutAdapter shortcutAdapter = pelrerexDetailFragment2.shortcutAdapter;
                // clear() empties the previous list object in place before items is repointed to
                // shortcuts, so any other holder of the old list sees it empty.
                shortcutAdapter.items.clear();
                shortcutAdapter.items = shortcuts;
                // The whole list was swapped, so every row is redrawn.
                shortcutAdapter.notifyDataSetChanged();
                return;
            case 15:
                BrataDexViewHolder brataDexViewHolder = (BrataDexViewHolder) this.first;
                FragmentActivity fragmentActivity = (FragmentActivity) this.second;
                brataDexViewHolder.syncFloatingWindow(fragmentActivity);
                return;
            case 16:
                subscription.DeviceSettingsCallback deviceSettingsCallback5 = (subscription.DeviceSettingsCallback) this.first;
                Response response6 = (Response) this.second;
                DeviceManagementViewModel deviceManagementViewModel5 = deviceSettingsCallback5.fragment.planViewModel;
                List<DeviceSettings> flattenDeviceSettings5 = DeviceSettingsUtils.flattenDeviceSettings((List) response6.body());
                deviceManagementViewModel5.repository.insertDeviceSettings(flattenDeviceSettings5);
                return;
            case 25:
                ((TextView) this.first).startAnimation((Animation) this.second);
                return;
            case 26:
                DeviceSetupController deviceSetupController = (DeviceSetupController) this.first;
                BootStrapURLResponse bootStrapURLResponse = (BootStrapURLResponse) this.second;
                Objects.requireNonNull(deviceSetupController);
                // The stored bootstrap value is used below as a format pattern whose single
                // argument is the query suffix built here.
                String bootStrap = KeyStoreUtils.getBootStrap();
                StringBuilder sb = new StringBuilder();
                if (bootStrapURLResponse != null) {
                    if (bootStrapURLResponse.getStunURL() != null) {
                        sb.append("&stunUrl=" + bootStrapURLResponse.getStunURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getApiURL() != null) {
                        sb.append("&apiUrl=" + bootStrapURLResponse.getApiURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getTalkBackURL() != null) {
                        sb.append("&talkbackUrl=" + bootStrapURLResponse.getTalkBackURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getCSURL() != null) {
                        sb.append("&csUrl=" + bootStrapURLResponse.getCSURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getIdentityURL() != null) {
                        sb.append("&identityUrl=" + bootStrapURLResponse.getIdentityURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getUploadURL() != null) {
                        sb.append("&uploadUrl=" + bootStrapURLResponse.getUploadURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getPingURL() != null) {
                        sb.append("&pingUrl=" + bootStrapURLResponse.getPingURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getBootStrapURL() != null) {
                        sb.append("&bootstrapUrl=" + bootStrapURLResponse.getBootStrapURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getMqttURL() != null) {
                        sb.append("&mqttUrl=" + bootStrapURLResponse.getMqttURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getWowzaURL() != null) {
                        sb.append("&wowzaUrl=" + bootStrapURLResponse.getWowzaURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getNtpURL() != null) {
                        sb.append("&ntpUrl=" + bootStrapURLResponse.getNtpURL().replaceAll("https://", ""));
                    }
                    if (bootStrapURLResponse.getOtaURL() != null) {
                        sb.append("&otaUrl=" + bootStrapURLResponse.getOtaURL().replaceAll("https://", ""));
                    }
                    // The discriminator is appended as given, with nothing stripped.
                    if (bootStrapURLResponse.getDiscriminator() != null) {
                        sb.append("&discriminator=" + bootStrapURLResponse.getDiscriminator());
                    }
                }
                String sb2 = sb.toString();
                // Locale.ENGLISH keeps the formatting independent of the device locale.
                String bootStrapUrl = String.format(Locale.ENGLISH, bootStrap, new Object[]{sb2});
                // The command is addressed by remoteDevice.bssid, with the string "60000" passed
                // as the third argument.
                deviceSetupController.sendCommandToDevice(deviceSetupController.remoteDevice.bssid, bootStrapUrl, String.valueOf(60000));
                return;
            case 27:
                DeviceSetupController deviceSetupController2 = (DeviceSetupController) this.first;
                Objects.requireNonNull(deviceSetupController2);
                // second is the raw reply text, passed unchanged to handleResponse.
                deviceSetupController2.handleResponse((String) this.second);
                return;
            case 28:
                BleSetupHelper bleSetupHelper = (BleSetupHelper) this.first;
                String serviceType = (String) this.second;
                Objects.requireNonNull(bleSetupHelper);
                try {
                    // Opens an mDNS client bound to the helper's local address. list() blocks
                    // while collecting answers for serviceType, and the client is closed before
                    // the records are processed.
                    JmDNS discoveryClient = JmDNS.create(bleSetupHelper.getLocalInetAddress(), null);
                    ServiceInfo[] services = discoveryClient.list(serviceType);
                    discoveryClient.close();
                    ArrayList remoteDevices = new ArrayList();
                    for (ServiceInfo discoveryRecord : services) {
                        String ip = discoveryRecord.getPropertyString("ip");
                        String ssid = discoveryRecord.getPropertyString("ssid");
                        // Falls back to the upper-case SSID property when the lower-case one is
                        // missing or empty. The device id below falls back from bssid to mac in
                        // the same way.
                        if (ssid == null || ssid.length() == 0) {
                            ssid = discoveryRecord.getPropertyString("SSID");
                        }
                        discoveryRecord.getPropertyString("mode");
                        String deviceId = discoveryRecord.getPropertyString("bssid");
                        if (deviceId == null || deviceId.length() == 0) {
                            deviceId = discoveryRecord.getPropertyString("mac");
                        }
                        RemoteDevice remoteDevice = new RemoteDevice();
                        remoteDevice.ssid = ssid;
                        // bssid holds the record's ip property here; kind 26 also addresses its
                        // command by remoteDevice.bssid.
                        remoteDevice.bssid = ip;
                        remoteDevice.deviceId = deviceId;
                        remoteDevices.add(remoteDevice);
                    }
                    // The collected devices are handed to WifiListUpdateTask on the main thread
                    // executor.
                    bleSetupHelper.appExecutors.mainThreadExecutor.execute(new WifiListUpdateTask(bleSetupHelper, remoteDevices));
                    return;
                } catch (UnknownHostException e) {
                    System.out.println(e.getMessage());
                    bleSetupHelper.appExecutors.mainThreadExecutor.execute(new WifiListUpdateTask(bleSetupHelper, new ArrayList()));
                    return;
                } catch (IOException e2) {
                    System.out.println(e2.getMessage());
                    bleSetupHelper.appExecutors.mainThreadExecutor.execute(new WifiListUpdateTask(bleSetupHelper, new ArrayList()));
                    return;
                }
        }
    }

    /**
     * Each overload stores both arguments unchanged and fixes kind. This pairing of argument types
     * to a kind is the only link between construction and the casts in run().
     */
    public TaskRunnable(DeviceSettingsCallback first, Response second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(BaseDeviceListFragment first, List second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(subscription.DeviceSettingsCallback first, Response second) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(TextView first, Animation second) {
        this.kind = 25;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(MotherProfileViewModel first, Response second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(com.jalbebex.android.app.ui.account.DeviceSettingsCallback first, Response second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(LoginDeviceSettingsCallback first, Response second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(MediaListActivity first, DeviceList.DeviceData second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(PregnancyTipsFragment first, TabPagerBinding second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(DeviceDiscoverSuccessFragment first, DialogWifiPasswordLayoutBinding second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }

    /**
     * The Boolean and List overloads for PelrerexDetailFragment select kinds 13 and 14. The static
     * type of the argument decides which action runs.
     */
    public TaskRunnable(PelrerexDetailFragment first, Boolean second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }

    /**
     * A literal null as second for a PelrerexDetailFragment does not compile, because both the
     * Boolean and the List overloads fit. The same holds for the two DeviceSetupController
     * overloads.
     */
    public TaskRunnable(PelrerexDetailFragment first, List second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(DeviceModelCapabilityCallback first, Response second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6: first is a list of ProfileRegistrationResponse, and second is the LiveData that
     * receives the chosen profile or null.
     */
    public TaskRunnable(List first, MutableLiveData second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }


    /**
     * Kind 26 accepts a null response, which yields an empty query suffix.
     */
    public TaskRunnable(DeviceSetupController first, BootStrapURLResponse second) {
        this.kind = 26;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(DeviceSetupController first, String second) {
        this.kind = 27;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 28 performs the mDNS lookup inside run(), so whichever thread runs it is blocked until
     * list() returns.
     */
    public TaskRunnable(BleSetupHelper first, String second) {
        this.kind = 28;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(BrataDexViewHolder first, FragmentActivity second) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }
}
