/*
 * Moves the owner fragment to the baby picked in the spinner. The quick-track check runs while
 * babyId still holds the previous baby, so that baby's timer state decides whether the quick
 * buttons show again. The new id is saved under selected_profile. The timeline is cleared and
 * refetched cache-first only when the index actually changed. The new baby's timer state then
 * chooses between restoring a running tracker and resuming tracking.
 */
package app.feeding3;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.util.LocaleUtils;

public class BabySwitchListener implements AdapterView.OnItemSelectedListener {
    public final FeedingTrackerFragment owner;

    public BabySwitchListener(FeedingTrackerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        int currentTimerState = owner.timerStore.getFeedingState(owner.babyId.toString());
        if (currentTimerState == 4 || currentTimerState == 5) {
            owner.showQuickTrackButtons();
        }
        FeedingTrackerFragment owner = this.owner;
        owner.babyId = owner.babyProfiles.get(i).getMideNixId();
        owner.loadProfileImage();
        owner.sessionPrefs.store.editor.putString("selected_profile", owner.babyId.toString());
        owner.sessionPrefs.store.commit();
        if (i != owner.selectedBabyIndex) {
            if (owner.timelineAdapter != null) {
                owner.timelineAdapter.clear();
            }
            owner.observeImages();
            owner.fetchFeedingList(owner.babyId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
        }
        owner.selectedBabyIndex = i;

        // Any non-zero state means a timer is recorded for the newly selected baby.
        if (owner.timerStore.getFeedingState(owner.babyId.toString()) != 0) {
            owner.resetQuickTrackUi();
            owner.expandQuickTrack();

            Log.d("testright", "setUpRunningTrackerView before 2 " + owner.babyId.toString());

            owner.restoreRunningTracker(owner.timerStore.getFeedingState(owner.babyId.toString()));
        } else if (owner.showViewType != 100) {
            owner.resumeTracking();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
