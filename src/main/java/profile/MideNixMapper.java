/*
 * Converts profile registration responses into MideNix entities, either all of them or only baby
 * profiles, and also into a lighter name-and-id list. loadBabyProfiles converts on the
 * single-thread executor and returns a MutableLiveData at once, so observers see nothing until the
 * background run posts the list. toNameIdData runs on the caller's thread and always keeps only
 * baby profiles, using the same test.
 */
package profile;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MideNixMapper {
    /**
     * Settings key for the country; it is public and mutable, so changing it changes which setting
     * both mapping branches read.
     */
    public String countryKey = "country";

    public MutableLiveData<List<MideNix>> loadBabyProfiles(final List<ProfileRegistrationResponse> profileResponses, final boolean filterBabies, final AppExecutors appExecutors) {
        final MutableLiveData<List<MideNix>> liveData = new MutableLiveData<>();
        final List<MideNix> babyProfiles = new ArrayList<>();

        // The responses list is read on the executor thread after this method has returned, so
        // callers should not modify it in the meantime.
        appExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (int index = 0; index < profileResponses.size(); index++) {
                    ProfileRegistrationResponse original = profileResponses.get(index);
                    // A profile counts as a baby when its type equals the BABY name, or when
                    // IS_BABY_PROFILE starts with 1 or true in any case: "TRUE" and "10" match,
                    // while "yes" and "0" do not.
                    if (filterBabies) {
                        // baby profiles are recognised by type or by the IS_BABY_PROFILE setting
                        if ((original.getType() != null && original.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString())) ||
                                (original.getProfileSettings().containsKey("IS_BABY_PROFILE") &&
                                        original.getProfileSettings().get("IS_BABY_PROFILE") != null &&
                                        original.getProfileSettings().get("IS_BABY_PROFILE").matches("^(?i)(1|true).*$"))) {
                            String country = null;
                            if (original.getProfileSettings().containsKey(countryKey)) {
                                country = original.getProfileSettings().get(countryKey);
                            }
                            // country stays null when the setting is absent, and it is passed both
                            // inside the settings and as a separate argument.
                            MideNix.ProfileSettings profileSettings = new MideNix.ProfileSettings(country, "1");
                            // getID must return a UUID string; otherwise UUID.fromString throws,
                            // the run stops, and postValue is never reached, so the LiveData never
                            // gets a value.
                            babyProfiles.add(new MideNix(UUID.fromString(original.getID()), original.getUserID(), original.getName(), original.getDOB(), original.getGender(), original.getPicturePath(), original.getUpdatedAt(), profileSettings, country));
                        }
                    } else {
                        String country = null;
                        if (original.getProfileSettings().containsKey(countryKey)) {
                            country = original.getProfileSettings().get(countryKey);
                        }
                        MideNix.ProfileSettings profileSettings = new MideNix.ProfileSettings(country, "1");
                        babyProfiles.add(new MideNix(UUID.fromString(original.getID()), original.getUserID(), original.getName(), original.getDOB(), original.getGender(), original.getPicturePath(), original.getUpdatedAt(), profileSettings, country));
                    }
                }
                // publish the collected profiles
                liveData.postValue(babyProfiles);
            }
        });
        // Returned before the executor task has run; postValue later hands the list to the main
        // thread for observers.
        return liveData;
    }

    public List<MideNixNameIdData> toNameIdData(List<ProfileRegistrationResponse> babyDetails) {
        List<MideNixNameIdData> list = new ArrayList<>();
        for (int index = 0; index < babyDetails.size(); index++) {
            ProfileRegistrationResponse original = babyDetails.get(index);
            if ((original.getType() != null && original.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString())) ||
                    (original.getProfileSettings().containsKey("IS_BABY_PROFILE") &&
                            original.getProfileSettings().get("IS_BABY_PROFILE") != null &&
                            original.getProfileSettings().get("IS_BABY_PROFILE").matches("^(?i)(1|true).*$"))) {

                // Uses the same baby test as loadBabyProfiles; non-baby entries are dropped, and
                // an empty input gives an empty list.
                list.add(new MideNixNameIdData(UUID.fromString(original.getID()), original.getName(), original.getDOB(), original.getGender()));
            }
        }
        return list;
    }
}
