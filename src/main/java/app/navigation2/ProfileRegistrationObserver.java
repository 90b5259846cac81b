/*
 * Observes the result of registering a mother profile and runs the follow-up setup. A non-null
 * response counts as success: the steps reset the view model's date-changed flags and start app
 * sync on the host DeviceSetupActivity. They also post an event, merge the response into the
 * fragment's profile, record analytics and preference flags, navigate to the Roo instruction
 * screen and schedule water, bump and weight reminders. A null response counts as failure: it is
 * tracked as a failed setup step, and a snackbar reports it. The cast means the fragment must be
 * hosted by DeviceSetupActivity, or a ClassCastException is thrown.
 */
package app.navigation2;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.PermissionUtils;
import app.config.TimeUtils;
import app.constants.EventSender;

import analytics.EventTracker;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProfileRegistrationObserver implements Observer<ProfileRegistrationResponse> {

    public final MotherProfileCreationFragment fragment;

    public ProfileRegistrationObserver(MotherProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProfileRegistrationResponse profileRegistrationResponse) {
        // The progress dialog is closed before branching, so it closes on success and on failure
        // alike.
        PrenatalUtils.dismissProgressDialog();

        if (profileRegistrationResponse != null) {
            // Both flags are cleared only after the server has returned a response.
            fragment.motherProfileViewModel.birthDateChanged = false;
            fragment.motherProfileViewModel.dueDateChanged = false;
            ((DeviceSetupActivity) fragment.requireActivity()).startAppSync();
            EventSender.send(4098, 32768, EventBus.getDefault());
            // This merge runs before the tracking and scheduling below, all of which read fields
            // of fragment.profile.
            PrenatalUtils.applyRegistrationResponse(fragment.profile, profileRegistrationResponse);
            EventTracker.getInstance();
            TimeUtils.toCompactDate(fragment.profile.lastPeriodDate, "yyyy-MM-dd");
            // profile.name must be non-null, because toLowerCase is called on it directly.
            EventTracker.getInstance().trackPregnancyProfile(
                    fragment.profile.lastPeriodDate,
                    fragment.profile.name.toLowerCase(Locale.ENGLISH),
                    fragment.profile.partnerName,
                    fragment.profile.drinks);
            EventTracker.getInstance().trackDeviceSetup("0088", true, null);
            PermissionUtils.trackPermissionStatus("0088");
            // Each flag is written and then committed at once, so both are stored before
            // navigation starts.
            fragment.dataHelper.editor.putBoolean("prefs.user.rooMotherProfile", true);
            fragment.dataHelper.editor.commit();
            fragment.dataHelper.editor.putBoolean("lmp_event_tracked", true);
            fragment.dataHelper.editor.commit();
            fragment.hubbleAnalyticsManager.logPregnancyDuration(TimeUtils.toCompactDate(fragment.profile.lastPeriodDate,
                    "yyyy-MM-dd"), TimeUtils.toCompactDate(fragment.profile.dueDate, "yyyy-MM-dd"));
            // This looks up the NavController of the R.id.container host in the activity. It fails
            // if the activity has no such navigation host.
            NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.container);
            navController.navigate(new ShowRooInstructionDirections(true, null));
            // Fragment.getString needs the fragment to still be attached to its host. Otherwise it
            // throws IllegalStateException.
            fragment.notificationHelper.scheduleWaterNotification(fragment.getString(R.string.water_reminder_title), fragment.getString(R.string.water_tracker_reminder), R.drawable.ic_stat_notification, fragment.profile);
            fragment.notificationHelper.scheduleBumpNotification(fragment.getString(R.string.bump_title), fragment.getString(R.string.bump_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.bumptracker_small, fragment.profile);
            fragment.notificationHelper.scheduleWeightNotification(fragment.getString(R.string.roo_weight_tracker), fragment.getString(R.string.weight_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.weighttrackersmall);
        } else {
            // The same step code as on success is tracked, but with false.
            EventTracker.getInstance().trackDeviceSetup("0088", false, null);
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.profile_creation_failed, 0);
        }
    }
}
