/*
 * Receives create events from an AppSync growth subscription and merges each new record into the
 * cached growth list by calling GrowthDataRepository.applyGrowthChange as an ADD for the profile
 * and user fixed at construction. The repository's public addingFlag works as a one-shot skip:
 * while it is set, the next event is not applied, and either a response or a failure clears it.
 */
package app.growth;

import android.util.Log;

import com.apollographql.apollo.api.Response;
import app.growth2.OnCreateGrowthSubscription;
import app.util.LocaleUtils;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;

public class GrowthCreateSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnCreateGrowthSubscription.OnCreateData> {
    public final GrowthDataRepository repository;
    public final String profileId;
    public final String userId;

    public GrowthCreateSubscriptionCallback(GrowthDataRepository repository, String profileId, String userId) {
        this.repository = repository;
        this.profileId = profileId;
        this.userId = userId;
    }

    @Override
    public void onResponse(Response<OnCreateGrowthSubscription.OnCreateData> response) {
        Log.d(GrowthDataRepository.TAG, "subscription onCreate of growth " + this.repository.addingFlag + " for epoch " + (response.data() != null && response.data().onCreateNorleRaGrowth != null ? response.data().onCreateNorleRaGrowth.fragments.growthData.epochValue : null));
        // A payload without the created item is also skipped; reading fragments from a null
        // onCreateNorleRaGrowth would throw.
        if (!this.repository.addingFlag && response.data() != null && response.data().onCreateNorleRaGrowth != null) {
            GrowthDataRepository growthDataRepository = this.repository;
            String str = this.profileId;
            OnCreateGrowthSubscription.OnCreateItem onCreateNorleRaGrowth = response.data().onCreateNorleRaGrowth;
            // ADD makes applyGrowthChange schedule an image fetch and replace any cached item with
            // the same epoch.
            LocaleUtils.OperationType operationType = LocaleUtils.OperationType.ADD;

            GrowthDataRepository.applyGrowthChange(growthDataRepository, str, onCreateNorleRaGrowth.fragments.growthData, operationType, this.userId);
        }
        // The flag is cleared only after the check above, so exactly one event is skipped each
        // time the flag is set.
        GrowthDataRepository growthDataRepository2 = this.repository;
        if (growthDataRepository2.addingFlag) {
            growthDataRepository2.addingFlag = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(GrowthDataRepository.TAG, "onFailure subscription onCreate of Growth");
        GrowthDataRepository growthDataRepository = this.repository;
        // A failure also releases the flag, so the skip does not carry over to later events.
        if (growthDataRepository.addingFlag) {
            growthDataRepository.addingFlag = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(GrowthDataRepository.TAG, "subscription onComplete of OnCreate Growth ");
    }
}
