package app.midenix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.norlera.widget.WidgetHelper;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import device.CallbackData;
import ye.RealTimeDataType;

import java.util.List;

/**
 * Picks the tracker launch screen's first screen once the profiles are mapped: the sleep flow's
 * add or edit profile request, the add-profile flow (or the empty-profile screen) when there is no
 * baby profile, else the dashboard, on the stored profile or the first one. refreshed tells that
 * the list came from the server, so an empty one is also shown by the widgets.
 * Built for the sleep sensor's detail screen, it handles that screen's device list request
 * (refreshed: ask the device again afterwards); for the out-of-bed alarm screen, the result of the
 * alarm sent over Bluetooth (refreshed: the alarm was enabled).
 */
public final class BranchingObserver implements Observer {
    public final NorleRaLaunchActivity activity;
    public final PelrerexDetailFragment detailFragment;
    public final OutOfBedAlertFragment alertFragment;
    public final boolean refreshed;

    public BranchingObserver(NorleRaLaunchActivity activity, boolean refreshed) {
        this.activity = activity;
        this.detailFragment = null;
        this.alertFragment = null;
        this.refreshed = refreshed;
    }

    public BranchingObserver(PelrerexDetailFragment detailFragment, boolean refreshed) {
        this.activity = null;
        this.detailFragment = detailFragment;
        this.alertFragment = null;
        this.refreshed = refreshed;
    }

    public BranchingObserver(OutOfBedAlertFragment alertFragment, boolean refreshed) {
        this.activity = null;
        this.detailFragment = null;
        this.alertFragment = alertFragment;
        this.refreshed = refreshed;
    }

    @Override
    public void onChanged(Object value) {
        if (detailFragment != null) {
            onDeviceListLoaded((Resource) value);
        } else if (alertFragment != null) {
            onAlarmSaved((CallbackData) value);
        } else {
            onProfilesMapped((List<MideNix>) value);
        }
    }

    /**
     * Once the request ends, later device list reads use the cache again; a refresh then asks the
     * device for its state again.
     */
    private void onDeviceListLoaded(Resource resource) {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        detailFragment.pelrerexDataViewModel.forceRefresh = false;
        if (refreshed && resource.status == Status.SUCCESS) {
            detailFragment.refreshDeviceState();
        }
    }

    /**
     * A SET_ALARM reply: success closes the screen with its toast, anything else shows the failure.
     */
    private void onAlarmSaved(CallbackData data) {
        if (data != null && data.type != RealTimeDataType.SET_ALARM) {
            return;
        }
        if (data != null && data.isSuccess()) {
            alertFragment.binding.value.setStatus(Status.SUCCESS);
            alertFragment.hubbleAnalyticsManager.logBasicEvent(refreshed ? "cc_leftbed_enable_alert" : "cc_leftbed_disable_alert");
            alertFragment.finishAfterSave(refreshed, true);
        } else {
            alertFragment.binding.value.setStatus(Status.ERROR);
            SnackbarUtils.showSnackbarText(alertFragment.requireContext(), alertFragment.getString(R.string.failed_to_set_out_of_bed_alarm), -1);
        }
    }

    private void onProfilesMapped(List<MideNix> profiles) {
        if (profiles == null) {
            return;
        }
        if (activity.pelrerexBabyCreateProfile || activity.pelrerexBabyEditProfile) {
            boolean edit = !activity.pelrerexBabyCreateProfile;
            activity.showToolbar(activity.getString(edit ? R.string.edit_profile : R.string.add_profile));
            Fragment fragment = AddMideNixFragment.newInstance(false, edit, false, true);
            NorleRaUtils.replaceFragment(activity.getSupportFragmentManager(), fragment, "RootFragment",
                    R.id.baby_dashboard_content, false);
        } else if (profiles.isEmpty()) {
            if (refreshed) {
                WidgetHelper.sendNoProfileBroadcast(activity);
            }
            if (activity.showRootMideNix) {
                activity.launchCreateProfile();
            } else {
                activity.showNoProfileFragment(false);
            }
        } else {
            String stored = activity.sharedPrefs.getString("selected_profile", null);
            boolean found = false;
            for (MideNix profile : profiles) {
                found |= profile.getMideNixId().toString().equals(stored);
            }
            if (!found) {
                activity.sharedPrefs.prefsEditor.editor.putString("selected_profile", profiles.get(0).getMideNixId().toString());
                activity.sharedPrefs.prefsEditor.commit();
            }
            activity.onDone();
        }
    }
}
