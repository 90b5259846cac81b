/*
 * Handles pumping-creation events pushed by an AppSync subscription and mirrors each one into the
 * local query cache through PumpingRepository.addPumpingOffline as an add-or-update. The
 * repository's addInProgress flag is shared state: while it is set, the next event or failure is
 * not applied and only clears the flag.
 */
package app.pumping;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;

import app.pumping2.OnCreatePumpingSubscription;
import app.util.LocaleUtils;
import com.apollographql.apollo.api.Response;

public class OnCreatePumpingCallback implements AppSyncSubscriptionCall.Callback<OnCreatePumpingSubscription.OnCreatePumpingData > {
    public final PumpingRepository repository;

    public OnCreatePumpingCallback(PumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Response<OnCreatePumpingSubscription.OnCreatePumpingData> response) {
        Log.d("a",
                "subscription onCreate of pumping " + repository.addInProgress);
        // All three null checks must pass before the nested fragments are read. While
        // addInProgress is true the event is not applied; the check below then clears the flag, so
        // only that one event is skipped.
        if (!repository.addInProgress && response.data() != null && response.data().onCreatePumping != null) {
            OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments = response.data().onCreatePumping.fragments;
            if (fragments != null) {
                PumpingRepository.addPumpingOffline(this.repository, fragments.pumpingData, LocaleUtils.OperationType.ADDUPDATE);
            }
        }
        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d("a",
                "onFailure subscription onCreate of pumping");
        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d("a",
                "subscription onComplete of OnCreate pumping ");
    }
}
