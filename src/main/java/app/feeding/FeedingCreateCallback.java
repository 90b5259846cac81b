/*
 * Receives create events from the feeding subscription and, unless the owning repository is
 * mid-sync, passes each event's feeding record to FeedingRepository.applyFeedingEvent as an ADD
 * for the stored profile. It shares the owner's isSyncing flag with addFeeding, which sets it: a
 * response or a failure clears it, so only the one event received while the flag is set is
 * skipped.
 */
package app.feeding;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;

import app.feeding2.OnCreateFeedingSubscription;
import com.apollographql.apollo.api.Response;
import app.util.LocaleUtils;

public class FeedingCreateCallback implements AppSyncSubscriptionCall.Callback<OnCreateFeedingSubscription.OnCreateData> {

    public final FeedingRepository owner;
    public final String profileId;

    public FeedingCreateCallback(FeedingRepository repo, String profileId) {
        this.owner = repo;
        this.profileId = profileId;
    }

    @Override
    public void onResponse(Response<OnCreateFeedingSubscription.OnCreateData> response) {
        Log.d("e", "subscription onCreate of feeding " + owner.isSyncing);
        if (!owner.isSyncing && response.data() != null && response.data().onCreateNorleRaFeeding != null) {
            // onCreateNorleRaFeeding may be null even when data is present, e.g. on field errors.
            OnCreateFeedingSubscription.OnCreateItem.OnCreateFragments fragments = response.data().onCreateNorleRaFeeding.fragments;
            if (fragments != null) {
                FeedingRepository.applyFeedingEvent(owner, fragments.feedingData, LocaleUtils.OperationType.ADD, profileId);
            }
        }
        // Cleared only after the check above, so the response that found the flag set is dropped
        // and every later event is applied.
        if (owner.isSyncing) owner.isSyncing = false;
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d("e", "onFailure subscription onCreate of feeding");
        if (owner.isSyncing) owner.isSyncing = false;
    }

    @Override
    public void onCompleted() {
        Log.d("e", "subscription onComplete of OnCreate feeding ");
    }
}
