/*
 * Receives pushed create events from an AppSync subscription for one profile and passes each
 * created entry to SytalioTrackerRepository.handleImageEvent as an ADD. The exception is when the
 * repository's isCreateProcessing flag is set: that one event is skipped and the flag is cleared.
 * A subscription failure also clears the flag.
 */
package app.tracker.sytalio;

import android.util.Log;

import app.sytalio.OnCreateSytalioSubscription;
import app.util.LocaleUtils;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.api.Response;

public class SytalioSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnCreateSytalioSubscription.Data> {

    /**
     * Shared repository whose isCreateProcessing flag this callback reads and clears.
     */
    public final SytalioTrackerRepository tracker;
    /**
     * Profile passed on to handleImageEvent along with each created entry.
     */
    public final String profileId;

    public SytalioSubscriptionCallback(SytalioTrackerRepository repo, String profileId) {
        this.tracker = repo;
        this.profileId = profileId;
    }

    @Override
    public void onResponse(Response<OnCreateSytalioSubscription.Data> response) {
        Log.d("a", "subscription onCreate of sytalio " + tracker.isCreateProcessing);
        // While the flag is set, the event is not applied. The reset below then clears it, so one
        // set skips one event.
        if (!tracker.isCreateProcessing) {
            if (response.data() != null && response.data().onCreateNorleRaSytalio != null) {
                // onCreateSytalio may be null even when data is present, e.g. on field errors.
                OnCreateSytalioSubscription.OnCreateSytalio.Fragments sytalio = response.data().onCreateNorleRaSytalio.fragments;
                if (sytalio != null) {
                    SytalioTrackerRepository.handleImageEvent(tracker, sytalio.sytalioData, LocaleUtils.OperationType.ADD, profileId);
                }
            }
        }
        // Runs whether or not the event was applied, so after a skipped event the next create
        // event is handled again.
        if (tracker.isCreateProcessing)
            tracker.isCreateProcessing = false;
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d("a", "onFailure subscription onCreate of sytalio");
        // Cleared on failure too, so a lost event does not cause a later one to be skipped.
        if (tracker.isCreateProcessing)
            tracker.isCreateProcessing = false;
    }

    @Override
    public void onCompleted() {
        Log.d("a", "subscription onComplete of OnCreate sytalio ");
    }
}
