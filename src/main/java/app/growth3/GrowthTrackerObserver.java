/*
 * One Observer class serves four LiveData streams of the growth tracker screen, and the action
 * value chosen at construction decides how each emitted object is cast and handled. Action 0 maps
 * a resource of raw profile records into a second LiveData and observes it with a new action-3
 * instance. Action 3, the default branch, rebuilds the baby list and the switcher views, then
 * starts the image and growth loads. Action 1 reacts to a change signal by reloading from cache,
 * or by flagging a refresh when a fetch is already running. Action 2 merges image metadata into
 * the fragment's per-epoch map, and every branch reads and writes the shared fragment's fields
 * directly.
 */
package app.growth3;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.image.ImageCacheKey;
import logging.AppLogger;
import app.util.LocaleUtils;
import profile.MideNixMapper;

public final class GrowthTrackerObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the profile resource, 1 for the change flag, 2 for
     * the image list, and any other value for the profile-list branch.
     */
    public final int action;
    public final GrowthTrackerFragment growthTrackerFragment;

    public GrowthTrackerObserver(GrowthTrackerFragment growthTrackerFragment, int action) {
        this.action = action;
        this.growthTrackerFragment = growthTrackerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Spinner position counter; only the default branch advances it, while it matches the
        // selected profile.
        int position = 0;
        switch (this.action) {
            case 0: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                Resource resource = (Resource) obj;
                // Throws NullPointerException if the observer was built without a fragment, before
                // any fragment field is touched.
                Objects.requireNonNull(fragment);
                // An empty or missing list does nothing, so the switcher and the growth data keep
                // their current state.
                if (resource != null && resource.data != null && ((List) resource.data).size() > 0) {
                    // The mapped profiles arrive asynchronously on a new observer with action 3,
                    // tied to the view lifecycle so delivery stops once the fragment's view is
                    // destroyed.
                    new MideNixMapper().loadBabyProfiles((List) resource.data, true, fragment.mediaRepository).observe(fragment.getViewLifecycleOwner(), new GrowthTrackerObserver(fragment, 3));
                    return;
                }
                return;
            }
            case 1: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(fragment);
                // Ignored unless the value is true and the first load has finished, so signals
                // that arrive before the initial load trigger no reload.
                if (bool != null && bool.booleanValue() && fragment.hasLoadedOnce) {
                    if (!fragment.isFetching) {
                        AppLogger.logger.log("AWSGrowthTrackerRepository data change from subscription first request", new Object[0]);
                        // Set before the load starts, so a second signal during that load takes
                        // the refreshRequested path below instead of starting another one.
                        fragment.isFetching = true;
                        GrowthTimelineAdapter adapter = fragment.growthAdapter;
                        if (adapter != null) {
                            // Cleared first so the reloaded page does not append to stale rows.
                            adapter.clear();
                        }
                        AppLogger.logger.log("Growth data change from subscription load data", new Object[0]);
                        fragment.loadGrowthPage(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
                        return;
                    }
                    AppLogger.logger.log("AWSGrowthTrackerRepository data change from subscription second concurrent request", new Object[0]);
                    // Only records that another reload is wanted; nothing in this class resets the
                    // flag.
                    fragment.refreshRequested = true;
                    return;
                }
                return;
            }
            case 2: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                List list = (List) obj;
                Objects.requireNonNull(fragment);
                if (list != null && list.size() > 0) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ImageTrackerData imageTrackerData = (ImageTrackerData) iterator.next();
                        // Each record is keyed by its epoch id, so a later record for the same
                        // epoch replaces an earlier one; link_updated_at must be a decimal number
                        // string, or Long.parseLong throws NumberFormatException.
                        fragment.entriesByEpoch.put(Integer.valueOf(imageTrackerData.getImage_epoch_id()), new ImageCacheKey(imageTrackerData.getThumbnail_link(), imageTrackerData.getFile_link(), imageTrackerData.getImage_id(), Long.parseLong(imageTrackerData.getLink_updated_at())));
                    }
                    GrowthTimelineAdapter adapter = fragment.growthAdapter;
                    // The adapter gets a reference to the same map object, not a copy, so entries
                    // added later are visible to it.
                    adapter.thumbnails = fragment.entriesByEpoch;
                    // The list is redrawn only once the adapter has items to bind thumbnails to.
                    if (adapter.items != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                GrowthTrackerFragment fragment = this.growthTrackerFragment;
                List profiles = (List) obj;
                Objects.requireNonNull(fragment);
                if (profiles != null && profiles.size() > 0) {
                    if (profiles.size() > 0) {
                        AppLogger.logger.log("Get all profile from db launch fragment.. " + profiles.size(), new Object[0]);
                        // The list is created on first use and cleared on each emission, so every
                        // emission replaces the previous profiles instead of appending to them.
                        if (fragment.babyProfiles == null) {
                            fragment.babyProfiles = new ArrayList();
                        }
                        fragment.babyProfiles.clear();
                        for (int i = 0; i < profiles.size(); i++) {
                            MideNix mideNix = (MideNix) profiles.get(i);
                            // Profiles with a future date of birth are left out of the switcher
                            // and of every load below.
                            if (!NorleRaUtils.isFutureDate(mideNix.getDateOfBirth())) {
                                fragment.babyProfiles.add(mideNix);
                            }
                        }
                        List<MideNix> filteredProfiles = fragment.babyProfiles;
                        if (filteredProfiles != null && filteredProfiles.size() > 0) {
                            // Defaults to the first profile; the loop below moves it to the
                            // profile whose id equals selectedProfileId. Example: emitted [A with
                            // a future birth date, B, C] with selectedProfileId equal to C's id
                            // gives babyProfiles [B, C] and selectedBabyIndex 1.
                            fragment.selectedBabyIndex = 0;
                            if (fragment.babyProfiles.size() > 1) {
                                fragment.babySwitchSpinner.setVisibility(View.VISIBLE);
                                fragment.babyNameText.setVisibility(View.GONE);
                                // Each name is rendered into the baby_name_spinner view of the
                                // baby_switch_spinner layout, for both the closed row and the
                                // dropdown rows.
                                ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getActivity(), R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                arrayAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                fragment.babySwitchSpinner.setAdapter(arrayAdapter);
                                Iterator<MideNix> profileIterator = fragment.babyProfiles.iterator();
                                while (profileIterator.hasNext()) {
                                    MideNix profile = profileIterator.next();
                                    arrayAdapter.add(profile.getName());
                                    if (profile.getMideNixId().equals(fragment.selectedProfileId)) {
                                        fragment.selectedBabyIndex = position;
                                    }
                                    position++;
                                }
                                arrayAdapter.notifyDataSetChanged();
                                fragment.babySwitchSpinner.setSelection(fragment.selectedBabyIndex);
                                fragment.updateViewPatternVisibility();
                                // The listener is attached only after the adapter is filled and
                                // the selection is set.
                                fragment.babySwitchSpinner.setOnItemSelectedListener(new ProfileSpinnerListener(fragment));
                            } else {
                                // With a single profile the spinner is hidden and that profile's
                                // name is shown as plain text.
                                fragment.babySwitchSpinner.setVisibility(View.GONE);
                                fragment.babyNameText.setVisibility(View.VISIBLE);
                                fragment.babyNameText.setText(fragment.babyProfiles.get(0).getName());
                            }
                        }
                        List<MideNix> selectableProfiles = fragment.babyProfiles;
                        // When every profile was filtered out, no images are requested, but the
                        // observer re-registration and the growth load below still run.
                        if (!(selectableProfiles == null || selectableProfiles.size() <= 0)) {
                            fragment.profileTrackerViewModel.loadImages(fragment.babyProfiles.get(fragment.selectedBabyIndex).getName());
                        }
                        // Removing existing observers first stops repeated profile emissions from
                        // stacking several MediaListObservers on the same LiveData.
                        fragment.profileTrackerViewModel.imagesLiveData.removeObservers(fragment.getViewLifecycleOwner());
                        fragment.profileTrackerViewModel.imagesLiveData.observe(fragment.getViewLifecycleOwner(), new MediaListObserver(fragment));
                        GrowthTimelineAdapter adapter = fragment.growthAdapter;
                        if (adapter != null) {
                            adapter.clear();
                        }
                        fragment.observeTrackerImages();
                        // Uses CACHE_FIRST here, unlike the CACHE_ONLY reload in the change-flag
                        // branch.
                        fragment.loadGrowthPage(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
