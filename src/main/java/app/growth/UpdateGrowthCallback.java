/*
 * Reports the outcome of an update-growth mutation as a Boolean on the caller's live data. It
 * posts TRUE only for a response without GraphQL errors, and FALSE for errors or a transport
 * failure. Each outcome posts a ClearUpdateFlagTask to the repository's main-thread handler, which
 * resets updatingFlag five seconds later. A transport failure first rebuilds the repository's
 * AppSync client.
 */
package app.growth;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import app.growth2.UpdateGrowthMutation;
import app.support2.AppContextHolder;

import com.apollographql.apollo.ApolloCall;

import com.apollographql.apollo.exception.ApolloException;

public class UpdateGrowthCallback extends ApolloCall.Callback<UpdateGrowthMutation.UpdateGrowthData> {
    public final GrowthDataRepository repository;
    public final MutableLiveData resultLive;

    public UpdateGrowthCallback(GrowthDataRepository repository, MutableLiveData resultLive) {
        this.repository = repository;
        this.resultLive = resultLive;
    }

    @Override
    public void onFailure(ApolloException e) {
        // The client is rebuilt before reporting, so later calls through this repository use a new
        // client.
        this.repository.reinitClient(AppContextHolder.context);
        Log.e(GrowthDataRepository.TAG, "Failed to make update growthData api call", e);
        Log.e(GrowthDataRepository.TAG, e.getMessage());
        this.resultLive.postValue(Boolean.FALSE);
        GrowthDataRepository growthDataRepository = this.repository;
        growthDataRepository.handler.postDelayed(new ClearUpdateFlagTask(growthDataRepository), 5000);
    }

    @Override
    public void onResponse(Response<UpdateGrowthMutation.UpdateGrowthData> response) {
        if (response.hasErrors()) {
            Log.e(GrowthDataRepository.TAG, "Error while updating growth data: " + response.toString());
            for (Error error : response.errors()) {
                Log.e(GrowthDataRepository.TAG, "Error: " + error.message());
            }
            // An error list marks the update as failed even if the response also carries data.
            this.resultLive.postValue(Boolean.FALSE);
        } else {
            Log.d(GrowthDataRepository.TAG, "update growth data succeeded");
            this.resultLive.postValue(Boolean.TRUE);
        }
        GrowthDataRepository growthDataRepository = this.repository;
        // Both branches share this delayed reset, so updatingFlag is cleared five seconds after
        // any response.
        growthDataRepository.handler.postDelayed(new ClearUpdateFlagTask(growthDataRepository), 5000);
    }
}
