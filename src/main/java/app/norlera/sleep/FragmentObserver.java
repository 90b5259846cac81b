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

/**
 * One observer class for several fragment streams. observerType picks the handling: 0 for a
 * profile resource, 1 for image tracker rows, and any other value for the mapped profile list.
 */
public final class FragmentObserver implements Observer {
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
                    // Nothing happens for a null resource or an empty profile list, so the
                    // fragment keeps its previous profiles.
                    if (data != null && ((List) data).size() > 0) {
                        List profiles = (List) resource.data;
                        // The mapped result comes back through this class with type 2, which takes
                        // the default branch.
                        new MideNixMapper().mapProfiles(profiles, true, fragment.profileMappingHelper)
                                .observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 2));
                    }
                }
                return;
            }
            case 1: {
                List list = (List) object;
                if (list != null && list.size() > 0) {
                    for (ImageTrackerData data : (List<ImageTrackerData>) list) {
                        // Long.parseLong throws on a null or non-numeric link_updated_at. Entries
                        // with the same image epoch id overwrite each other.
                        fragment.imageCacheMap.put(data.getImage_epoch_id(),
                                new ImageCacheKey(data.getThumbnail_link(), data.getFile_link(), data.getImage_id(),
                                        Long.parseLong(data.getLink_updated_at())));
                    }
                    SleepAdapter adapter = fragment.sleepAdapter;
                    adapter.imageCache = fragment.imageCacheMap;
                    // Redraws only once the adapter has items. Otherwise the cache is simply used
                    // when items arrive.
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
                    if (fragment.babyProfiles == null) {
                        fragment.babyProfiles = new ArrayList<>();
                    }
                    fragment.babyProfiles.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MideNix profile = (MideNix) list.get(i);
                        // Profiles whose birth date is in the future are left out of the selector.
                        if (!NorleRaUtils.isFutureDate(profile.getDateOfBirth())) {
                            fragment.babyProfiles.add(profile);
                        }
                    }
                    if (fragment.trackerMode != 0) {
                        fragment.resetChart();
                        if (fragment.chartMode == 0) {
                            fragment.showDailyChart();
                        } else {
                            fragment.showWeeklyChart();
                        }
                    }
                    List<MideNix> profiles = fragment.babyProfiles;
                    if (profiles != null && profiles.size() > 0) {
                        // Falls back to the first profile when selectedProfileId matches none of
                        // the shown profiles.
                        fragment.selectedProfileIndex = 0;
                        // A spinner appears only for two or more profiles. A single profile shows
                        // its name as plain text.
                        if (fragment.babyProfiles.size() > 1) {
                            fragment.profileSpinner.setVisibility(View.VISIBLE);
                            fragment.profileNameText.setVisibility(View.GONE);
                            fragment.profileAdapter = new ArrayAdapter<>(fragment.attachedContext, R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                            fragment.profileAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                            fragment.profileSpinner.setAdapter(fragment.profileAdapter);
                            for (MideNix profile : fragment.babyProfiles) {
                                fragment.profileAdapter.add(profile.getName());
                                if (profile.getMideNixId().equals(fragment.selectedProfileId)) {
                                    fragment.selectedProfileIndex = index;
                                }
                                index++;
                            }
                            fragment.profileAdapter.notifyDataSetChanged();
                            fragment.profileSpinner.setSelection(fragment.selectedProfileIndex);
                            // The listener is attached after setSelection so that the initial
                            // selection is already in place.
                            fragment.profileSpinner.setOnItemSelectedListener(new ProfileSelectedListener(fragment));
                        } else {
                            fragment.profileSpinner.setVisibility(View.GONE);
                            fragment.profileNameText.setVisibility(View.VISIBLE);
                            fragment.profileNameText.setText(fragment.babyProfiles.get(0).getName());
                        }
                    }
                    List<MideNix> currentProfiles = fragment.babyProfiles;
                    if (currentProfiles != null && currentProfiles.size() > 0) {
                        fragment.galleryViewModel.setProfileName(fragment.babyProfiles.get(fragment.selectedProfileIndex).getName());
                    }
                    fragment.galleryViewModel.mediaList.observe(fragment.getViewLifecycleOwner(), new MediaObserver(fragment));
                    SleepAdapter adapter = fragment.sleepAdapter;
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    fragment.refreshViews();
                    // Clears this profile's cached days so the reload starts from an empty cache.
                    SleepDataCache.getInstance().clearProfile(fragment.selectedProfileId.toString());
                    fragment.loadSleepData(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                }
                return;
            }
        }
    }
}
