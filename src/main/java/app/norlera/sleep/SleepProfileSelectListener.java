/*
 * Reacts to a child chosen in the dashboard's profile spinner. It records the profile and whether
 * it matches the selected device, then saves it under the same selected_profile key that
 * SleepDayHistoryFragment reads. Sleep data is reset and reloaded only when the position changed.
 * Afterwards any sleep session stored for that profile is restored into the quick-track area.
 */
package app.norlera.sleep;

import android.view.View;
import android.widget.AdapterView;

import app.util.LocaleUtils;

public class SleepProfileSelectListener implements AdapterView.OnItemSelectedListener {
    public final SleepTrackerDashboardFragment activity;

    public SleepProfileSelectListener(SleepTrackerDashboardFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SleepTrackerDashboardFragment dashboard = this.activity;
        dashboard.selectedProfileId = dashboard.babyProfiles.get(position).getMideNixId();
        // The profile counts as the user's own only when the selected device's id matches ignoring
        // case; with no selected device it is never own.
        if (dashboard.selectedDevice != null
                && dashboard.selectedDevice
                        .getAttributes()
                        .getMideNixId()
                        .equalsIgnoreCase(dashboard.selectedProfileId.toString())) {
            dashboard.isOwnProfile = true;
        } else {
            dashboard.isOwnProfile = false;
        }
        SleepTrackerDashboardFragment.updateOwnProfileState(dashboard);
        dashboard.loadProfileImage();
        dashboard.sessionPrefs.editor.delegate.putString(
                "selected_profile", dashboard.selectedProfileId.toString());
        dashboard.sessionPrefs.editor.commit();
        // Re-selecting the same position skips this block. A new position clears the UI and the
        // list, re-observes image trackers, drops the cached data and fetches again with
        // CACHE_FIRST.
        if (position != dashboard.selectedBabyIndex) {
            dashboard.resetSleepUi();
            if (dashboard.sleepAdapter != null) {
                dashboard.sleepAdapter.clearItems();
                dashboard.sleepAdapter.readOnly = dashboard.isOwnProfile;
            }
            dashboard.observeImageTrackers();
            SleepDataCache.getInstance().remove(dashboard.selectedProfileId.toString());
            dashboard.fetchSleepData(
                    dashboard.selectedProfileId.toString(),
                    LocaleUtils.CacheOption.CACHE_FIRST,
                    null);
        }
        dashboard.selectedBabyIndex = position;
        // Session times are stored per profile under the id followed by a suffix, and 0 means none
        // was stored.
        dashboard.sleepStartEpoch =
                dashboard.trackerPrefs.getInt(
                        dashboard.selectedProfileId + "sleep_start_time", 0);
        dashboard.sleepEndEpoch =
                dashboard.trackerPrefs.getInt(
                        dashboard.selectedProfileId + "sleep_end_time", 0);
        // A start with no end resumes the running session through startSleep. A start with an end
        // shows the tracking views and finishes through endSleep.
        if (dashboard.sleepStartEpoch != 0) {
            dashboard.expandQuickTrack();
            if (dashboard.sleepEndEpoch == 0) {
                dashboard.startSleep();
            } else {
                dashboard.sleepProgressText.setVisibility(View.VISIBLE);
                dashboard.sleepStartText.setVisibility(View.VISIBLE);
                dashboard.startSleepButton.setVisibility(View.GONE);
                dashboard.sleepLayout.setVisibility(View.VISIBLE);
                dashboard.endSleep();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
