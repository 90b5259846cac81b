/*
 * Observes the LiveData results of the add/edit feeding flow for an AddEditFeedingFragment. Kind 0
 * chains onward: it calls addFeeding for the item and observes that result with a new kind 2
 * observer. Kind 1 finishes an add: it schedules the reminder, asks the widget for a time update,
 * shows the result and logs a "tracker_feeding" event. Every other kind does the same without the
 * event log. A null result counts as a failure in the finishing kinds.
 */
package app.feeding3;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.norlera.widget.FeedingWidgetHelper;
import app.feeding.FeedingItem;
import app.feeding.FeedingRepository;
import app.support2.AppContextHolder;
import logging.AppLogger;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class TrackerObserver implements Observer {
    public final int kind;
    public final AddEditFeedingFragment owner;
    public final FeedingItem item;

    @Override
    public final void onChanged(Object saved) {
        switch (kind) {
            case 0:
                AddEditFeedingFragment addEditFeedingFragment = owner;
                FeedingItem feedingItem = item;
                Boolean response = (Boolean) saved;

                ((FeedingRepository) addEditFeedingFragment.feedingViewModel.trackerRepo).addFeeding(feedingItem)
                        .observe(addEditFeedingFragment, new TrackerObserver(addEditFeedingFragment,
                                feedingItem, 2));
                break;
            case 1:
                AddEditFeedingFragment fragment = owner;
                FeedingItem feedingItem1 = item;
                Boolean status = (Boolean) saved;

                // Display message based on the success or not
                if (status == null) {
                    status = false;
                }
                Log.d(fragment.TAG, "New data is saved");
                fragment.scheduleReminder(feedingItem1);

                FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
                fragment.showSaveResult(status);
                // The analytics event is only logged in this kind; the default path skips it.
                fragment.configRepository.logBasicEvent("tracker_feeding");
                break;
            default:
                AddEditFeedingFragment addEditFeedingFragment2 = owner;
                FeedingItem feedingItem2 = item;
                Boolean isSaved = (Boolean) saved;
                Objects.requireNonNull(addEditFeedingFragment2);
                AppLogger.tree.d("Edit data new time is saved", new Object[0]);

                // Display message based on the success or not
                if (isSaved == null) {
                    isSaved = false;
                }

                // The reminder and widget update run before the result is shown, whether the save
                // succeeded or not.
                addEditFeedingFragment2.scheduleReminder(feedingItem2);
                FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
                addEditFeedingFragment2.showSaveResult(isSaved);
                break;
        }
    }

    public TrackerObserver(AddEditFeedingFragment addEditFeedingFragment, FeedingItem feedingItem, int i) {
        this.kind = i;
        this.owner = addEditFeedingFragment;
        this.item = feedingItem;
    }
}
