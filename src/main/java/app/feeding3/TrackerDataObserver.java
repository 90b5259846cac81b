/*
 * Reacts to LiveData results for the feeding tracker fragment, with mode choosing how rawValue is
 * cast and handled. Mode 0 handles a save result by possibly scheduling a reminder, then reloading
 * or reporting an error. Mode 1 reloads after a true result. Mode 2 passes a profile Resource
 * through MideNixMapper into a new observer in mode 4. Mode 3 fills the thumbnail map. Every other
 * mode rebuilds the baby profiles, the baby switcher and the image and feeding loads, all through
 * the fragment's fields.
 */
package app.feeding3;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.image.ImageCacheKey;
import logging.AppLogger;
import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.Resource;
import profile.MideNixMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TrackerDataObserver implements Observer {
    public final FeedingTrackerFragment owner;
    public final int mode;

    public TrackerDataObserver(FeedingTrackerFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object rawValue) {
        // Counts spinner positions in the default branch to find the profile matching babyId.
        int index = 0;
        switch (mode) {
            case 0: {
                FeedingTrackerFragment owner = this.owner;
                Boolean result = (Boolean) rawValue;

                Objects.requireNonNull(owner);
                NorleRaUtils.dismissProgressDialog();
                AppLogger.Logger logger = AppLogger.logger;
                logger.log("Feeding data saved successfully", new Object[0]);
                // The reminder flag is per baby and defaults to enabled, and the reminder is
                // scheduled whether or not the save reported success.
                if (owner.ratingPreferences.getBoolean("feeding_reminder_enable_flag_" + owner.babyId.toString(), true)) {
                    LocaleUtils.ReminderType reminderType = LocaleUtils.ReminderType.ALARM;
                    ReminderAlarmFactory.create(reminderType);
                    LocaleUtils.ReminderType reminderType2 = LocaleUtils.ReminderType.JOBSCH;
                    ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(reminderType2);
                    long reminderDuration = owner.ratingPreferences.getLong("feeding_reminder_duration_" + owner.babyId.toString(), 10800000L);
                    logger.log("Feeding scheduler reminder at %s", reminderDuration);
                    // babyProfiles must contain selectedBabyIndex, since the profile name is read
                    // from that position.
                    reminderAlarm.schedule(FeedingTrackerJobService.class, owner.babyId.toString(), owner.babyProfiles.get(owner.selectedBabyIndex).getName(), 6030, reminderDuration, 1);
                }
                // A null result counts as failure: only true clears and reloads the list and
                // resumes tracking, and any other value shows the error snackbar.
                if (result != null && result) {
                    owner.clearAndReload();
                    owner.resumeTracking();
                    NorleRaUtils.showStatusSnackbar(owner.appContext, false, owner.navigator.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.feeding_success_msg), null, null);
                    owner.hubbleAnalyticsManager.logBasicEvent("tracker_feeding");
                } else {
                    NorleRaUtils.showStatusSnackbar(owner.appContext, true, owner.navigator.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.feeding_error_msg), null, null);
                }
                break;
            }
            case 1: {
                FeedingTrackerFragment owner = this.owner;
                Boolean result = (Boolean) rawValue;

                Objects.requireNonNull(owner);
                NorleRaUtils.dismissProgressDialog();
                // Reload runs only after a true result with ratedOnce set; while a refresh is
                // already running, pendingObserve is set instead, so a second clearAndReload does
                // not start on top of it.
                if (result != null && result) {
                    if (owner.ratedOnce) {
                        if (!owner.refreshing) {
                            owner.refreshing = true;
                            owner.clearAndReload();
                        } else {
                            owner.pendingObserve = true;
                        }
                    }
                }
                break;
            }
            case 2: {
                FeedingTrackerFragment owner = this.owner;
                Resource resource = (Resource) rawValue;

                Objects.requireNonNull(owner);
                // Null or empty data is ignored; otherwise the profiles go to MideNixMapper, and
                // its result reaches a new observer in mode 4, which falls to the default branch.
                if (resource != null) {
                    List dataList = (List) resource.data;
                    if (dataList != null && dataList.size() > 0) {
                        List mideNixList = (List) resource.data;
                        // Observing on the view lifecycle owner stops delivery once the fragment's
                        // view is destroyed.
                        new MideNixMapper().loadBabyProfiles(mideNixList, true, owner.appExecutors).observe(owner.getViewLifecycleOwner(), new TrackerDataObserver(owner, 4));
                    }
                }
                break;
            }
            case 3: {
                FeedingTrackerFragment owner = this.owner;
                List imageTrackerItems = (List) rawValue;

                Objects.requireNonNull(owner);
                // A null or empty list leaves imageMap and the adapter untouched.
                if (imageTrackerItems != null && imageTrackerItems.size() > 0) {
                    for (Object o : imageTrackerItems) {
                        ImageTrackerData imageData = (ImageTrackerData) o;
                        // Epoch id and update time are parsed from strings, so a non-numeric value
                        // throws NumberFormatException out of this update; an item whose epoch id
                        // is already in imageMap replaces the earlier key.
                        int epochId = Integer.parseInt(imageData.getImage_epoch_id());
                        owner.imageMap.put(epochId, new ImageCacheKey(imageData.getThumbnail_link(), imageData.getFile_link(), imageData.getImage_id(), Long.parseLong(imageData.getLink_updated_at())));
                    }
                    // The adapter gets the whole map and redraws only when it already has records.
                    owner.timelineAdapter.thumbnails = owner.imageMap;
                    if (owner.timelineAdapter.records != null) {
                        owner.timelineAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                FeedingTrackerFragment owner = this.owner;
                List resource = (List) rawValue;

                Objects.requireNonNull(owner);
                if (resource != null) {
                    if (resource.size() > 0 && resource.size() > 0) {
                        AppLogger.logger.log("Get all profile from db launch fragment.. %d", resource.size());
                        if (owner.babyProfiles == null) {
                            owner.babyProfiles = new ArrayList<>();
                        }
                        // Rebuilt on each delivery so profiles from an earlier load do not linger.
                        owner.babyProfiles.clear();
                        for (int j = 0; j < resource.size(); j++) {
                            MideNix mideNix = (MideNix) resource.get(j);
                            // Profiles with a birth date in the future are skipped
                            if (!NorleRaUtils.isFutureDate(mideNix.getDateOfBirth())) {
                                owner.babyProfiles.add(mideNix);
                            }
                        }
                        // If every profile has a future birth date the list ends up empty: the
                        // switcher keeps its state and no images are requested, but the steps from
                        // removeObservers on still run.
                        if (owner.babyProfiles != null && owner.babyProfiles.size() > 0) {
                            // With several profiles the loop below moves this to the one whose id
                            // equals babyId, e.g. profiles A, B, C with babyId matching B gives 1;
                            // with no match, or a single profile, it stays 0.
                            owner.selectedBabyIndex = 0;
                            if (owner.babyProfiles.size() > 1) {
                                // Several babies get the spinner, and a single baby gets a plain
                                // name label.
                                owner.babySwitchSpinner.setVisibility(View.VISIBLE);
                                owner.babyNameText.setVisibility(View.GONE);
                                ArrayAdapter arrayAdapter = new ArrayAdapter<>(owner.appContext, R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                arrayAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                owner.babySwitchSpinner.setAdapter(arrayAdapter);
                                for (MideNix mideNix : owner.babyProfiles) {
                                    arrayAdapter.add(mideNix.getName());
                                    if (mideNix.getMideNixId().equals(owner.babyId)) {
                                        owner.selectedBabyIndex = index;
                                    }
                                    index++;
                                }
                                arrayAdapter.notifyDataSetChanged();
                                owner.babySwitchSpinner.setSelection(owner.selectedBabyIndex);
                                owner.babySwitchSpinner.setOnItemSelectedListener(new BabySwitchListener(owner));
                            } else {
                                owner.babySwitchSpinner.setVisibility(View.GONE);
                                owner.babyNameText.setVisibility(View.VISIBLE);
                                owner.babyNameText.setText(owner.babyProfiles.get(0).getName());
                            }
                        }
                        if (owner.babyProfiles != null && owner.babyProfiles.size() > 0) {
                            owner.profileViewModel.loadImages(owner.babyProfiles.get(owner.selectedBabyIndex).getName());
                        }
                        // Removing old observers first keeps repeated profile loads from stacking
                        // several MediaListObserver instances on the same LiveData.
                        owner.profileViewModel.imagesLiveData.removeObservers(owner.getViewLifecycleOwner());
                        owner.profileViewModel.imagesLiveData.observe(owner.getViewLifecycleOwner(), new MediaListObserver(owner));
                        if (owner.timelineAdapter != null) {
                            owner.timelineAdapter.clear();
                        }
                        owner.observeImages();
                        // Fetched for the fragment's babyId rather than the selected profile's id,
                        // reading the cache first.
                        owner.fetchFeedingList(owner.babyId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                    }
                }
            }
        }
    }
}
