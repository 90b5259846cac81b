package app.pelrerex;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.testing.Screens;
import bratadex.viewholder.ProfileListAdapter;

/**
 * The sleep monitor's screens in the main screen, with the babies and monitor that the account's
 * last sync stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepMonitorScreensTest {

    static ProfileRegistrationResponse baby(String id, String name) {
        ProfileRegistrationResponse baby = new ProfileRegistrationResponse();
        baby.setID(id);
        baby.setUserID("9d1e8c7b-6a5f-4e3d-2c1b-0a9f8e7d6c5b");
        baby.setName(name);
        baby.setDOB("2026-10-02");
        baby.setProfileSettings(new HashMap<>(Collections.singletonMap("IS_BABY_PROFILE", "1")));
        return baby;
    }

    /** Job 93: the baby profile list shows each stored baby as a row. */
    @Test
    public void babyProfilesListEachBaby() throws InterruptedException {
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.userProfileDao().insert(baby("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", "Mia"));
        db.userProfileDao().insert(baby("1c8d3a5f-2b3c-4d4e-9fa0-112233445566", "Leo"));
        db.close();
        MainActivity activity = Screens.mainActivity();
        BabyProfilesFragment profiles = new BabyProfilesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profiles).commitNow();
        Screens.settle();

        ProfileListAdapter rows = (ProfileListAdapter) profiles.bindingHolder.value.recyclerView.getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals("Mia", rows.profiles.get(0).getProfile().getName());
        assertEquals("Leo", rows.profiles.get(1).getProfile().getName());
    }
}
