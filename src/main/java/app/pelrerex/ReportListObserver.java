/*
 * Turns a fragment's profile data into list rows in two stages, and caseIndex picks the stage.
 * Stage 0 receives a Resource and hands its non-empty list to MideNixMapper. It then observes the
 * mapped result with a new instance at index 1, tied to the fragment's view lifecycle. Any other
 * index takes the mapped list, stores it in the fragment's babyProfiles and binds a
 * ProfileListAdapter built from it.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import bratadex.viewholder.ProfileListAdapter;

import profile.MideNixMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReportListObserver implements Observer {

    public final int caseIndex;
    public final BabyProfilesFragment fragment;

    public ReportListObserver(BabyProfilesFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0: {
                BabyProfilesFragment babyProfilesFragment = fragment;
                Resource resource = (Resource) o;

                Objects.requireNonNull(babyProfilesFragment);
                // A null resource, null data or an empty list ends the branch here, so the
                // fragment keeps its current babyProfiles and adapter.
                if (resource != null && resource.data != null && ((List) resource.data).size() > 0) {
                    MideNixMapper mideNixMapper = new MideNixMapper();
                    // Observing with the view lifecycle owner ties delivery to the fragment's
                    // view; the chained observer uses index 1, which falls to the default branch.
                    mideNixMapper.loadBabyProfiles((List) resource.data, true, babyProfilesFragment.tracker).observe(babyProfilesFragment.getViewLifecycleOwner(), new ReportListObserver(babyProfilesFragment, 1));
                }
            }
            break;
            default: {
                BabyProfilesFragment babyProfilesFragment2 = fragment;
                List alist = (List) o;

                // Clearing before addAll makes each delivery replace the stored list rather than
                // append to it.
                babyProfilesFragment2.babyProfiles.clear();
                babyProfilesFragment2.babyProfiles.addAll(alist);
                // The binding's list adapter shows each baby as a profile row.
                List<MultipleProfileHelper> rows = new ArrayList<>();
                for (MideNix baby : babyProfilesFragment2.babyProfiles) {
                    ProfileRegistrationResponse profile = new ProfileRegistrationResponse();
                    profile.setID(baby.getMideNixId().toString());
                    profile.setName(baby.getName());
                    profile.setDOB(baby.getDateOfBirth());
                    profile.setGender(baby.getGender());
                    profile.setPicturePath(baby.getPicturePath());
                    rows.add(new MultipleProfileHelper(false, profile, null));
                }
                babyProfilesFragment2.bindingHolder.value.setViewModel(new ProfileListAdapter(rows, null, false));
            }
        }
    }
}
