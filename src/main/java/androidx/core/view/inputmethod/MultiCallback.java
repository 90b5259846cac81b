/*
 * Adapts several unrelated screens, home-screen widgets and view models to shared callback
 * interfaces, choosing what each call does from a numeric kind that a constructor fixes together
 * with one target object. accept logs widget errors or, for the bump tracker, renews expired image
 * links, groups images into pregnancy weeks, queues a video job and refreshes the week and image
 * lists. onRefresh handles swipe-to-refresh for the device, prenatal, feeding and growth screens,
 * gating each reload on network state or a time throttle. apply turns an account-settings or
 * trusted-device-delete input into repository LiveData, or an empty LiveData when a null check
 * fails. Each method only handles the kinds it lists, plus one target type in its default branch.
 */
package androidx.core.view.inputmethod;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.core.app.JobIntentService;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.TrustedDevicesViewModel;
import app.config.KeyboardVisibilityListener;
import app.feeding3.FeedingTrackerFragment;
import app.growth3.GrowthTrackerFragment;
import app.prenatal.IntPair;
import app.securestore.WrappedSharedPreferences;
import app.support2.EmptyLiveData;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.util.LocaleUtils;
import prenatal.tracker.BumpDetailAdapter;
import prenatal.tracker.BumpTrackerAdapter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Each interface method switches on kind and casts target to that kind's type, so an instance must
 * only be handed to the interface whose switch covers its kind or whose default branch expects its
 * target type.
 */
public final class MultiCallback implements
        Function,
        SwipeRefreshLayout.OnRefreshListener,
        Consumer,
        KeyboardVisibilityListener.Callback {
    /**
     * Fixed per constructor, from 13 to 28. Values must stay distinct because the switches below
     * dispatch on them, and any kind a switch does not list goes to that switch's default branch.
     */
    public final int kind;
    /**
     * Holds the object passed to the constructor; every branch casts it back to that constructor's
     * parameter type, so kind and target must always stay paired.
     */
    public final Object target;

    /**
     * Each constructor pairs one target type with one kind; the values 15, 19 and 20 are never
     * assigned by any constructor here.
     */
    public MultiCallback(FeedingTrackerFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public MultiCallback(GrowthTrackerFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public MultiCallback(FeedingAppWidgetProviderX2 target) {
        this.kind = 16;
        this.target = target;
    }

    public MultiCallback(FeedingAppWidgetProviderX4 target) {
        this.kind = 17;
        this.target = target;
    }

    public MultiCallback(FeedingWidgetReceiver target) {
        this.kind = 18;
        this.target = target;
    }

    public MultiCallback(ProfileSettingsViewModel target) {
        this.kind = 21;
        this.target = target;
    }

    public MultiCallback(DevicesFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public MultiCallback(TrustedDevicesViewModel target) {
        this.kind = 23;
        this.target = target;
    }

    public MultiCallback(PrenatalFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public MultiCallback(PrenatalTrendsFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public MultiCallback(RooSettingsFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public MultiCallback(BumpTrackerFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public MultiCallback(MotherProfileCreationFragment target) {
        this.kind = 28;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 18 has no case of its own and reaches the default branch, which casts target to
        // FeedingWidgetReceiver.
        switch (kind) {
            case 16: {
                FeedingAppWidgetProviderX2 feedingAppWidgetProviderX2 = (FeedingAppWidgetProviderX2) target;
                String tag = feedingAppWidgetProviderX2.className;
                // Kinds 16 to 18 expect `value` to be a Throwable, logged with the prefix "Error:"
                // under the target's tag.
                Log.e(tag, new StringBuilder("Error:").append(((Throwable) value).getMessage()).toString());
                break;
            }
            case 17: {
                FeedingAppWidgetProviderX4 feedingAppWidgetProviderX4 = (FeedingAppWidgetProviderX4) target;
                String tag = feedingAppWidgetProviderX4.className;
                Log.e(tag, new StringBuilder("Error:").append(((Throwable) value).getMessage()).toString());
                break;
            }
            // For kind 27, value is the bump tracker's image list, and the branch rebuilds all
            // week data from it.
            case 27: {
                BumpTrackerFragment bumpTrackerFragment = (BumpTrackerFragment) target;
                List images = (List) value;
                // The linkChecked flag makes the link-expiry check run at most once per fragment,
                // on the first non-empty list.
                if (!bumpTrackerFragment.linkChecked && images.size() > 0) {
                    bumpTrackerFragment.linkChecked = true;
                    // The stored expiry is multiplied by 60000, i.e. treated as minutes; a stored
                    // 30 gives 1,800,000 ms.
                    long expiryMillis = bumpTrackerFragment.prenatalRepository.getLong("baby_image_link_expiry") * 60000L;
                    ArrayList expiredImageIds = new ArrayList();
                    Iterator iterator = images.iterator();
                    while (iterator.hasNext()) {
                        ImageTrackerData imageTrackerData = (ImageTrackerData) iterator.next();
                        long elapsed = System.currentTimeMillis() - Long.valueOf(imageTrackerData.getLink_updated_at());
                        Timber.d("testPic,timediff %d", Long.valueOf(elapsed));
                        // An image whose link is exactly as old as the expiry counts as expired,
                        // since the test is >=.
                        if (elapsed >= expiryMillis) {
                            expiredImageIds.add(imageTrackerData.getImage_id());
                        }
                    }
                    // The server is only called when at least one image expired, and all expired
                    // ids go in one request.
                    if (expiredImageIds.size() > 0) {
                        Timber.d("testPic,update link server call %d", Integer.valueOf(expiredImageIds.size()));
                        bumpTrackerFragment.bumpViewModel.repository.updateImageLinkFromServer(
                                bumpTrackerFragment.trackerSession.userId, "hubble_pregnancy_tracker",
                                (UUID[]) expiredImageIds.toArray(new UUID[0]));
                    }
                }
                // The week list is rebuilt from weeklyFacts on every call, so image details
                // attached earlier are dropped unless re-added below.
                List bumps = PrenatalUtils.buildBumpData(bumpTrackerFragment.trackerInfo.weeklyFacts);
                bumpTrackerFragment.allBumps = bumps;
                bumpTrackerFragment.reversedBumps.clear();
                bumpTrackerFragment.reversedBumps.addAll(bumps);
                Collections.reverse(bumpTrackerFragment.reversedBumps);
                // This null check comes after images.size() was already called at the linkChecked
                // test.
                if (images != null && images.size() > 0) {
                    ArrayList<BumpDetailData> weekImages = new ArrayList<>();
                    // weekIndex is a 1-based week number, read as allBumps.get(weekIndex - 1); it
                    // stays 0 until the first matching image sets it, and weekImages is empty
                    // until then, so index -1 is never read.
                    int weekIndex = 0;
                    int previousEpochId = 0;
                    for (ImageTrackerData imageTrackerData : (List<ImageTrackerData>) images) {
                        List<IntPair> weekRanges = bumpTrackerFragment.trackerInfo.weeklyFacts;
                        // The epoch id string must parse as an int, or parseInt throws
                        // NumberFormatException.
                        int imageEpochId = Integer.parseInt(imageTrackerData.getImage_epoch_id());
                        Iterator<IntPair> rangeIterator = weekRanges.iterator();
                        IntPair weekRange;
                        // the last range is used when the image falls in none of them
                        do {
                            if (!rangeIterator.hasNext()) {
                                weekRange = weekRanges.get(weekRanges.size() - 1);
                                break;
                            }
                            weekRange = rangeIterator.next();
                        } while (imageEpochId < weekRange.first || imageEpochId > weekRange.second);
                        // Only images whose epoch equals the start of their range are kept; with
                        // ranges (1,7),(8,14), epoch 8 is added but epoch 9 is skipped.
                        if (weekRange.first == imageEpochId) {
                            // A new epoch closes the current group: collected images go to the
                            // previous week, then weekIndex moves to the new week. All images of
                            // one epoch must be adjacent in the list, or a later group for the
                            // same week replaces the earlier one.
                            if (previousEpochId != imageEpochId) {
                                int nextWeekIndex = PrenatalUtils.findWeekIndex(bumpTrackerFragment.trackerInfo.weeklyFacts, Integer.valueOf(imageTrackerData.getImage_epoch_id()));
                                if (!weekImages.isEmpty()) {
                                    bumpTrackerFragment.allBumps.get(weekIndex - 1).setBumpDetailData(weekImages);
                                    weekImages.clear();
                                }
                                weekIndex = nextWeekIndex;
                            }
                            weekImages.add(new BumpDetailData(imageTrackerData.getImage_id(), imageTrackerData.getThumbnail_link(), imageTrackerData.getFile_link(), imageTrackerData.getDescription()));
                        }
                        // previousEpochId advances for skipped images too. Epochs 8, 8, 15 with
                        // ranges starting at 8 and 15 put two images on week find(8) and open a
                        // new group at 15.
                        previousEpochId = imageEpochId;
                    }
                    // The last group is never closed inside the loop, so it is stored here.
                    if (bumpTrackerFragment.allBumps.size() > 0 && weekImages.size() > 0) {
                        bumpTrackerFragment.allBumps.get(weekIndex - 1).setBumpDetailData(weekImages);
                    }
                    Timber.i("Bump called ");
                    // The job runs only when images exist, and receives the whole week list, with
                    // image details attached, under the key "bump_image_list".
                    Intent intent = new Intent(bumpTrackerFragment.requireContext(), BumpVideoGeneratorJobIntentService.class);
                    Bundle bundle = new Bundle();
                    // allBumps must be Serializable, or this cast fails.
                    bundle.putSerializable("bump_image_list", (Serializable) bumpTrackerFragment.allBumps);
                    intent.putExtras(bundle);
                    // JobIntentService requires every enqueue for the same service class to use
                    // the same job id, here 1024.
                    JobIntentService.enqueueWork(bumpTrackerFragment.requireContext(), BumpVideoGeneratorJobIntentService.class, 1024, intent);
                    // Reversed again because allBumps now carries the attached image details.
                    bumpTrackerFragment.reversedBumps.clear();
                    bumpTrackerFragment.reversedBumps.addAll(bumpTrackerFragment.allBumps);
                    Collections.reverse(bumpTrackerFragment.reversedBumps);
                    // A selectedWeek of 0 means none is chosen, so the current week is shown; if
                    // both are 0 the image list is left as it was. Week 12 reads allBumps.get(11).
                    int week = bumpTrackerFragment.selectedWeek;
                    if (week == 0) {
                        week = bumpTrackerFragment.currentWeek;
                    }
                    if (week != 0) {
                        bumpTrackerFragment.bumpDetails = bumpTrackerFragment.allBumps.get(week - 1).getBumpDetailData();
                        BumpDetailAdapter bumpDetailAdapter = bumpTrackerFragment.imageAdapter;
                        bumpDetailAdapter.items = bumpTrackerFragment.bumpDetails;
                        bumpDetailAdapter.notifyDataSetChanged();
                    }
                    BumpTrackerAdapter bumpTrackerAdapter = bumpTrackerFragment.weekAdapter;
                    bumpTrackerAdapter.items = bumpTrackerFragment.reversedBumps;
                    bumpTrackerAdapter.notifyDataSetChanged();
                    bumpTrackerFragment.weekAdapter.notifyDataSetChanged();
                    break;
                }
                // With no images, reversedBumps holds the rebuilt weeks, but neither adapter is
                // notified here.
                break;
            }
            // Any kind without its own case, in practice 18, is treated as the feeding widget
            // receiver's error logger.
            default: {
                FeedingWidgetReceiver feedingWidgetReceiver = (FeedingWidgetReceiver) target;
                String tag = feedingWidgetReceiver.tag;
                Log.e(tag, new StringBuilder("Error:").append(((Throwable) value).getMessage()).toString());
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The default branch sits before cases 13 and 14, but a switch still jumps straight to a
        // matching case; both default paths end in break, so nothing falls through into case 13.
        switch (kind) {
            case 22: {
                DevicesFragment devicesFragment = (DevicesFragment) target;
                // When offline, a message is shown and the spinner that the swipe started is
                // stopped, with no reload.
                if (!NetworkMonitor.isNetworkConnected(devicesFragment.requireContext())) {
                    SnackbarUtils.showSnackbar(devicesFragment.requireActivity(), R.string.no_network_msg, -1);
                    devicesFragment.binding.value.refreshLayout.setRefreshing(false);
                    break;
                } else {
                    devicesFragment.binding.value.refreshLayout.setRefreshing(true);
                    devicesFragment.binding.value.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
                    // A null device list skips the cleanup but still triggers the reload.
                    List<Device> list = devicesFragment.devices;
                    if (list != null) {
                        for (Device device : list) {
                            // Four per-device interval entries are removed, each keyed by the
                            // device's MAC address.
                            devicesFragment.hintStore.removeDevice(device.getDeviceData().getMacAddress(), "sd_card_interval");
                            devicesFragment.hintStore.removeDevice(device.getDeviceData().getMacAddress(), "temperature_interval");
                            devicesFragment.hintStore.removeDevice(device.getDeviceData().getMacAddress(), "battery_interval");
                            devicesFragment.hintStore.removeDevice(device.getDeviceData().getMacAddress(), "wifi_fetch_interval");
                        }
                    }
                    // Both flags are raised before the navigation event is published, so observers
                    // see the loading state first.
                    devicesFragment.devicesViewModel.isLoading.setValue(true);
                    devicesFragment.devicesViewModel.isRefreshing.setValue(true);
                    // MainActivity fetches the list again and clears both flags when it arrives.
                    devicesFragment.devicesViewModel.publishNavigationEvent(true);
                    break;
                }
            }
            // Reached by kind 24 and by any other kind not listed; the target is cast to
            // PrenatalFragment.
            default: {
                PrenatalFragment prenatalFragment = (PrenatalFragment) target;
                if (!NetworkMonitor.isNetworkConnected(prenatalFragment.requireContext())) {
                    SnackbarUtils.showSnackbar(prenatalFragment.requireActivity(), R.string.no_network_msg, -1);
                    prenatalFragment.binding.value.refreshLayout.setRefreshing(false);
                    break;
                } else {
                    // A stored time of 0 means no swipe refresh has been recorded yet.
                    long lastRefreshTime = prenatalFragment.feedbackPrefs.preferences.getLong("prefs.user.swipe_to_refresh_time", 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    // toMinutes truncates, so more than 5 means at least 6 whole minutes. A gap of
                    // 5 min 59 s gives 5 and takes the plain update; 7 min gives 7, stores the new
                    // time and calls the update with true.
                    if (lastRefreshTime == 0L || TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis - lastRefreshTime) > 5L) {
                        WrappedSharedPreferences wrappedSharedPreferences = prenatalFragment.feedbackPrefs;
                        wrappedSharedPreferences.editor.prefsEditor.putLong("prefs.user.swipe_to_refresh_time", currentTimeMillis);
                        wrappedSharedPreferences.editor.commit();
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).updateFlavourBasedUserProfile(true);
                    } else {
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).updateFlavourBasedUserProfile();
                    }
                    // The spinner is turned on after the update call is made, and the view model's
                    // refreshing flag is set to TRUE.
                    prenatalFragment.binding.value.refreshLayout.setRefreshing(true);
                    prenatalFragment.binding.value.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
                    prenatalFragment.rooViewModel.refreshing.setValue(Boolean.TRUE);
                    break;
                }
            }
            case 13: {
                FeedingTrackerFragment feedingTrackerFragment = (FeedingTrackerFragment) target;
                Log.d(feedingTrackerFragment.className, "User is refreshing. Loading all feedingData");
                // The selected profile id must be a valid UUID string, or UUID.fromString throws
                // IllegalArgumentException.
                feedingTrackerFragment.babyId = UUID.fromString(feedingTrackerFragment.sessionPrefs.preferences.getString("selected_profile", "selected_profile"));
                LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
                // The network is used only if more than 30 s passed since the last network load
                // and a network is available; a refresh 20 s after the last one reads the cache
                // only. The timestamp moves only when the network path is chosen.
                if (30000L < System.currentTimeMillis() - feedingTrackerFragment.pendingElapsed && LocaleUtils.isNetworkAvailable()) {
                    feedingTrackerFragment.pendingElapsed = System.currentTimeMillis();
                    cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
                }
                // The adapter may be null before the list is set up, so clearing is skipped then.
                if (feedingTrackerFragment.timelineAdapter != null) {
                    feedingTrackerFragment.timelineAdapter.clear();
                }
                feedingTrackerFragment.fetchFeedingList(feedingTrackerFragment.babyId.toString(), cacheOption, null);
                break;
            }
            case 14: {
                GrowthTrackerFragment growthTrackerFragment = (GrowthTrackerFragment) target;
                // Throws NullPointerException at once if the target is null.
                Objects.requireNonNull(growthTrackerFragment);
                Timber.d("User is refreshing. Loading all growthData", new Object[0]);
                growthTrackerFragment.selectedProfileId = UUID.fromString(growthTrackerFragment.userSessionPrefs.preferences.getString("selected_profile", "selected_profile"));
                LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
                // Same 30-second throttle as the feeding case, tracked in the growth fragment's
                // lastRefreshTime.
                if (30000L < System.currentTimeMillis() - growthTrackerFragment.lastRefreshTime && LocaleUtils.isNetworkAvailable()) {
                    growthTrackerFragment.lastRefreshTime = System.currentTimeMillis();
                    cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
                }
                if (growthTrackerFragment.growthAdapter != null) {
                    growthTrackerFragment.growthAdapter.clear();
                }
                growthTrackerFragment.loadGrowthPage(growthTrackerFragment.selectedProfileId.toString(), cacheOption, null);
                break;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 21 is handled by its case; every other kind goes to the trusted-devices branch.
        switch (kind) {
            case 21: {
                ProfileSettingsViewModel accountSettingsViewModel = (ProfileSettingsViewModel) target;
                AccountSettings accountSettings = (AccountSettings) input;
                Objects.requireNonNull(accountSettingsViewModel);
                // The input is only checked for null; the request itself uses the view model's
                // userId and isLinked fields.
                return accountSettings == null ? EmptyLiveData.create() : accountSettingsViewModel.accountRepository.accountSettings(accountSettingsViewModel.userId, accountSettingsViewModel.isLinked);
            }
            default:
                // Reached by kind 23 and by any other kind not listed; the target is cast to
                // TrustedDevicesViewModel.
                TrustedDevicesViewModel trustedDevicesViewModel = (TrustedDevicesViewModel) target;
                TrustedDevicesDeleteReq trustedDevicesDeleteReq = (TrustedDevicesDeleteReq) input;
                // The null check is on the view model's deleteRequest field, not on the input,
                // while the input is what gets passed to deleteDevices.
                return trustedDevicesViewModel.deleteRequest == null ? EmptyLiveData.create() : trustedDevicesViewModel.accountRepository.deleteDevices(trustedDevicesViewModel.userId, trustedDevicesDeleteReq);
        }
    }
}
