/*
 * Reports the outcome of an add-growth mutation as a Boolean on the caller's live data. It posts
 * TRUE only when a response carries no GraphQL errors, and FALSE on errors or on a transport
 * failure. Every outcome also posts a ClearAddFlagTask to the repository's main-thread handler,
 * which resets addingFlag five seconds later. A transport failure also rebuilds the repository's
 * AppSync client before anything is reported.
 */
package app.growth;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import app.growth2.AddGrowthMutation;
import app.support2.AppContextHolder;

import com.apollographql.apollo.ApolloCall;

import com.apollographql.apollo.exception.ApolloException;

public class AddGrowthCallback extends ApolloCall.Callback<AddGrowthMutation.AddGrowthData> {
    public final GrowthDataRepository repository;
    public final MutableLiveData resultLive;

    public AddGrowthCallback(GrowthDataRepository repository, MutableLiveData resultLive) {
        this.repository = repository;
        this.resultLive = resultLive;
    }

    @Override
    public void onFailure(ApolloException e) {
        // The repository's client is replaced first, so the next call made through this repository
        // uses a newly built client.
        this.repository.reinitClient(AppContextHolder.context);
        Log.e(GrowthDataRepository.TAG, "Failed to make Add growthData api call", e);
        Log.e(GrowthDataRepository.TAG, e.getMessage());
        this.resultLive.postValue(Boolean.FALSE);
        GrowthDataRepository growthDataRepository = this.repository;
        // The 5000 ms delay keeps addingFlag set for a while after the failure. While it is set,
        // GrowthCreateSubscriptionCallback skips incoming create events.
        growthDataRepository.handler.postDelayed(new ClearAddFlagTask(growthDataRepository), 5000);
    }

    @Override
    public void onResponse(Response<AddGrowthMutation.AddGrowthData> response) {
        if (response.hasErrors()) {
            Log.e(GrowthDataRepository.TAG, "Error while adding growth data: " + response.toString());
            for (Error error : response.errors()) {
                Log.e(GrowthDataRepository.TAG, "Error: " + error.message());
            }
            // A response that has errors counts as a failure even if it also carries data.
            this.resultLive.postValue(Boolean.FALSE);
        } else {
            Log.d(GrowthDataRepository.TAG, "Add growth data succeeded");
            this.resultLive.postValue(Boolean.TRUE);
        }
        GrowthDataRepository growthDataRepository = this.repository;
        // Both branches end with the same delayed flag reset, so addingFlag is cleared whatever
        // the response held.
        growthDataRepository.handler.postDelayed(new ClearAddFlagTask(growthDataRepository), 5000);
    }
}
