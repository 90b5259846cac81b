/*
 * Applies LiveData updates to a SleepTrackerDashboardFragment, with observerType choosing what the
 * update holds. Type 0 takes a Resource with a profile list and passes it to MideNixMapper, whose
 * result is observed by a new type-2 instance. Type 1 takes image tracker records. Every other
 * type rebuilds the baby profile list and the views that depend on it. Cases 1 and the default
 * write straight into the fragment's public fields (imageInfoByEpoch, sleepAdapter, babyProfiles,
 * selectedBabyIndex, the spinner views), so those must be set up and the view lifecycle must exist
 * before updates arrive. The default path ends by observing imagesLiveData with MediaObserver and
 * starting a cache-first sleep fetch for selectedProfileId.
 */
package app.norlera.sleep;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.Resource;

import app.util.LocaleUtils;
import app.image.ImageCacheKey;
import profile.MideNixMapper;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class FragmentObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 and 1 have their own cases, and any other value, including
     * the 2 that case 0 passes, takes the default branch.
     */
    public final int observerType;
    public final SleepTrackerDashboardFragment fragment;

    public FragmentObserver(SleepTrackerDashboardFragment sleepTrackerDashboardFragment, int n) {
        this.observerType = n;
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.observerType) {
            case 0: {
                Resource resource = (Resource) object;
                if (resource != null) {
                    Object data = resource.data;
                    // A null Resource, null data or an empty list skips the mapper, so no type-2
                    // observer is attached and the profiles on screen stay as they were.
                    if (data != null && ((List) data).size() > 0) {
                        List profiles = (List) resource.data;
                        // The type-2 observer is bound to the view lifecycle, so it stops with the
                        // fragment's view.
                        new MideNixMapper().loadBabyProfiles(profiles, true, fragment.dataHelper)
                                .observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 2));
                    }
                }
                return;
            }
            case 1: {
                List list = (List) object;
                if (list != null && list.size() > 0) {
                    for (ImageTrackerData data : (List<ImageTrackerData>) list) {
                        // Keyed by image epoch id, so a later record with the same id replaces an
                        // earlier one. Long.parseLong throws NumberFormatException if
                        // link_updated_at is not a decimal number.
                        fragment.imageInfoByEpoch.put(Integer.valueOf(data.getImage_epoch_id()),
                                new ImageCacheKey(data.getThumbnail_link(), data.getFile_link(), data.getImage_id(),
                                        Long.parseLong(data.getLink_updated_at())));
                    }
                    SleepTimelineAdapter adapter = fragment.sleepAdapter;
                    // The adapter gets a reference to the fragment's own map, so later puts are
                    // visible to it. The redraw is skipped while the adapter has no items.
                    adapter.profileImages = fragment.imageInfoByEpoch;
                    if (adapter.items != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                List list = (List) object;
                if (list != null && list.size() > 0 && list.size() > 0) {
                    Timber.d("Get all profile from db launch fragment.. " + list.size(), new Object[0]);
                    int index = 0;
                    // The list object is reused and cleared rather than replaced, so anything
                    // holding fragment.babyProfiles sees the new contents.
                    if (fragment.babyProfiles == null) {
                        fragment.babyProfiles = new ArrayList<>();
                    }
                    fragment.babyProfiles.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MideNix profile = (MideNix) list.get(i);
                        // Profiles whose date of birth isFutureDate reports as future are left
                        // out, so they never reach the spinner or the selection.
                        if (!NorleRaUtils.isFutureDate(profile.getDateOfBirth())) {
                            fragment.babyProfiles.add(profile);
                        }
                    }
                    // A non-zero sleepStartEpoch opens the quick-track panel. A sleepEndEpoch of
                    // zero then calls startSleep, and any other value calls endSleep.
                    if (fragment.sleepStartEpoch != 0) {
                        fragment.expandQuickTrack();
                        if (fragment.sleepEndEpoch == 0) {
                            fragment.startSleep();
                        } else {
                            fragment.endSleep();
                        }
                    }
                    List<MideNix> profiles = fragment.babyProfiles;
                    if (profiles != null && profiles.size() > 0) {
                        // The index starts at the first profile. With several profiles it moves to
                        // the one whose id equals selectedProfileId, and stays 0 if none matches.
                        // Example: for profiles A, B, C with C's id selected, the index is 2.
                        fragment.selectedBabyIndex = 0;
                        if (fragment.babyProfiles.size() > 1) {
                            fragment.babySwitchSpinner.setVisibility(View.VISIBLE);
                            fragment.babyNameText.setVisibility(View.GONE);
                            fragment.spinnerAdapter = new ArrayAdapter<>(fragment.appContext, R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                            fragment.spinnerAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                            fragment.babySwitchSpinner.setAdapter(fragment.spinnerAdapter);
                            for (MideNix profile : fragment.babyProfiles) {
                                fragment.spinnerAdapter.add(profile.getName());
                                if (profile.getMideNixId().equals(fragment.selectedProfileId)) {
                                    fragment.selectedBabyIndex = index;
                                }
                                index++;
                            }
                            fragment.spinnerAdapter.notifyDataSetChanged();
                            fragment.babySwitchSpinner.setSelection(fragment.selectedBabyIndex);
                            fragment.babySwitchSpinner.setOnItemSelectedListener(new SleepProfileSelectListener(fragment));
                        } else {
                            // With exactly one profile the spinner is hidden and that profile's
                            // name is shown as plain text.
                            fragment.babySwitchSpinner.setVisibility(View.GONE);
                            fragment.babyNameText.setVisibility(View.VISIBLE);
                            fragment.babyNameText.setText(fragment.babyProfiles.get(0).getName());
                        }
                    }
                    List<MideNix> currentProfiles = fragment.babyProfiles;
                    if (currentProfiles != null && currentProfiles.size() > 0) {
                        // Images are requested by the selected profile's name, not by its id.
                        fragment.mideNixViewModel.loadImages(fragment.babyProfiles.get(fragment.selectedBabyIndex).getName());
                    }
                    // Observers of imagesLiveData for this view are removed first, so repeated
                    // profile updates do not stack several MediaObserver instances.
                    fragment.mideNixViewModel.imagesLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    fragment.mideNixViewModel.imagesLiveData.observe(fragment.getViewLifecycleOwner(), new MediaObserver(fragment));
                    SleepTimelineAdapter adapter = fragment.sleepAdapter;
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    SleepTrackerDashboardFragment.updateOwnProfileState(fragment);
                    // selectedProfileId is used as it stands, even when no profile matched it. Its
                    // cached sleep days are dropped before the cache-first fetch rebuilds the
                    // timeline.
                    SleepDataCache.getInstance().remove(fragment.selectedProfileId.toString());
                    fragment.fetchSleepData(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                }
                return;
            }
        }
    }
}
