/*
 * Routes LiveData updates for the tracker fragment by mode. Mode 0 stores image links per epoch
 * and refreshes the list adapter. Mode 1 maps the profile resource and observes the result with a
 * new mode-2 instance. Mode 2 rebuilds the fragment's profile list, sets up the spinner or the
 * single name view, and then restarts image and tracker loading for the selected profile. All
 * state is written straight into fields of the fragment, so the fragment's views, view models and
 * adapter must exist before an update arrives.
 */
package app.dalnolix;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.Resource;

import app.image.ImageCacheKey;
import profile.MideNixMapper;
import app.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 receives tracker images, mode 1 receives the baby profile resource,
 * any other mode receives the mapped baby profiles.
 */
public final class ProfileDataObserver implements Observer {
    /**
     * Selects which payload onChanged expects: 0 takes a list of ImageTrackerData, 1 takes a
     * Resource holding a profile list, and any other value takes a list of MideNix. A payload
     * of the wrong type throws ClassCastException.
     */
    public final int mode;
    public final SytalioTrackerFragment fragment;

    public ProfileDataObserver(SytalioTrackerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode) {
            case 0: {
                final SytalioTrackerFragment frag = fragment;
                final List<ImageTrackerData> list = (List<ImageTrackerData>) object;
                if (list != null) {
                    if (list.size() > 0) {
                        for (final ImageTrackerData initialFlag : list) {
                            // Entries are keyed by epoch id, so a later image with the same epoch
                            // replaces an earlier one. Long.parseLong throws NumberFormatException
                            // when link_updated_at is not a plain number.
                            frag.imagesByEpoch.put(Integer.valueOf(initialFlag.getImage_epoch_id()), new ImageCacheKey(initialFlag.getThumbnail_link(), initialFlag.getFile_link(), initialFlag.getImage_id(), Long.parseLong(initialFlag.getLink_updated_at())));
                        }
                        // The adapter receives the same map instance the fragment keeps, so later
                        // puts into imagesByEpoch are visible to the adapter too.
                        frag.adapter.thumbnails = frag.imagesByEpoch;
                        // The redraw is skipped while the adapter has no item list yet.
                        if (frag.adapter.items != null) {
                            frag.adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
            case 1: {
                final SytalioTrackerFragment frag = fragment;
                final Resource resource = (Resource) object;
                if (resource != null) {
                    Object data = resource.data;
                    // A null or empty profile list starts nothing, and no mode-2 observer is
                    // attached.
                    if (data != null && ((List) data).size() > 0) {
                        List profiles = (List) resource.data;
                        // Each non-empty resource adds another observer to the mapped LiveData,
                        // bound to the view lifecycle.
                        new MideNixMapper().loadBabyProfiles(profiles, true, frag.trackerRepository)
                                .observe(frag.getViewLifecycleOwner(), new ProfileDataObserver(frag, 2));
                    }
                }
                return;
            }
            default: {
                final SytalioTrackerFragment frag = fragment;
                final List list = (List) object;
                if (list != null && list.size() > 0) {
                    // The list is cleared and refilled on each update. Profiles whose date of
                    // birth lies in the future are left out.
                    if (frag.babyProfiles == null) {
                        frag.babyProfiles = new ArrayList<>();
                    }
                    frag.babyProfiles.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MideNix profile = (MideNix) list.get(i);
                        if (!NorleRaUtils.isFutureDate(profile.getDateOfBirth())) {
                            frag.babyProfiles.add(profile);
                        }
                    }
                    if (frag.babyProfiles != null && frag.babyProfiles.size() > 0) {
                        // A spinner is shown only when at least two profiles remain. A single
                        // profile is shown as plain text instead.
                        if (frag.babyProfiles.size() > 1) {
                            frag.arrayAdapter = new ArrayAdapter<>(frag.getActivity(), R.layout.baby_switch_spinner,
                                    R.id.baby_name_spinner);
                            // The selection defaults to 0 when no profile id equals babyId. Index
                            // counts only the names that were added, so it matches the spinner
                            // position of each name.
                            frag.selectedBabyIndex = 0;
                            int index = 0;
                            for (MideNix profile : frag.babyProfiles) {
                                if (!NorleRaUtils.isFutureDate(profile.getDateOfBirth())) {
                                    frag.arrayAdapter.add(profile.getName());
                                    if (profile.getMideNixId().equals(frag.babyId)) {
                                        frag.selectedBabyIndex = index;
                                    }
                                    index++;
                                }
                            }
                            frag.arrayAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                            frag.babySwitchSpinner.setVisibility(View.VISIBLE);
                            frag.babyNameView.setVisibility(View.GONE);
                            frag.babySwitchSpinner.setAdapter(frag.arrayAdapter);
                            frag.arrayAdapter.notifyDataSetChanged();
                            // The saved selection is applied before the item listener is attached.
                            frag.babySwitchSpinner.setSelection(frag.selectedBabyIndex);
                            frag.babySwitchSpinner.setOnItemSelectedListener(new BabySpinnerListener(frag));
                        } else {
                            frag.selectedBabyIndex = 0;
                            frag.babySwitchSpinner.setVisibility(View.GONE);
                            frag.babyNameView.setVisibility(View.VISIBLE);
                            frag.babyNameView.setText(frag.babyProfiles.get(0).getName());
                        }
                        frag.loadProfileImage();
                    }
                    if (frag.babyProfiles != null && frag.babyProfiles.size() > 0) {
                        // Images are requested by the selected profile's name, and
                        // selectedBabyIndex indexes babyProfiles in the same order the spinner was
                        // filled.
                        frag.trackerViewModel.loadImages(frag.babyProfiles.get(frag.selectedBabyIndex).getName());
                    }
                    // Earlier observers are removed first, so repeated updates leave a single
                    // MediaListObserver on imagesLiveData.
                    frag.trackerViewModel.imagesLiveData.removeObservers(frag.getViewLifecycleOwner());
                    frag.trackerViewModel.imagesLiveData.observe(frag.getViewLifecycleOwner(), new MediaListObserver(frag));
                    if (frag.adapter != null) {
                        // Old rows are dropped before the reload below refills them.
                        frag.adapter.clearItems();
                    }
                    frag.observeTrackerImages();
                    // babyId must be non-null here, since toString is called on it.
                    frag.loadTrackerData(frag.babyId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
                }
                return;
            }
        }
    }
}
