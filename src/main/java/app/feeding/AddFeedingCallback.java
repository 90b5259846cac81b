/*
 * Turns the reply to the add-feeding mutation sent by FeedingRepository.addFeeding into true or
 * false on a LiveData. Whatever the outcome, it has the repository's isSyncing flag reset five
 * seconds later through ClearSyncingFlagTask on the main-thread handler.
 */
package app.feeding;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.exception.ApolloException;

import app.feeding2.AddFeedingMutation;
import com.apollographql.apollo.api.Response;
import app.support2.AppContextHolder;
import com.apollographql.apollo.ApolloCall;

public class AddFeedingCallback extends ApolloCall.Callback<AddFeedingMutation.AddFeedingData> {

    public final MutableLiveData resultLiveData;
    public final FeedingRepository owner;

    public AddFeedingCallback(FeedingRepository repo, MutableLiveData liveData) {
        this.owner = repo;
        this.resultLiveData = liveData;
    }

    @Override
    public void onResponse(Response<AddFeedingMutation.AddFeedingData> response) {
        // A reply carrying GraphQL errors counts as a failure, but unlike onFailure it does not
        // rebuild the client; postValue works from any thread, so observers get the value on the
        // main thread.
        if (response.hasErrors()) {
            Log.e("e", "Error while adding feeding data: " + response.toString());
            resultLiveData.postValue(false);
        } else {
            Log.d("e", "Add feeding data succeeded");
            resultLiveData.postValue(true);
        }
        // isSyncing is cleared by this task five seconds later unless the create subscription has
        // already cleared it.
        owner.mainHandler.postDelayed(new ClearSyncingFlagTask(owner), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // A transport failure rebuilds the repository's AppSync client before reporting false, so
        // the next call uses a fresh client.
        owner.reinitClient(AppContextHolder.context);
        Log.e("e", "Failed to make Add feedingData api call", e);
        Log.e("e", e.getMessage());
        resultLiveData.postValue(false);
        owner.mainHandler.postDelayed(new ClearSyncingFlagTask(owner), 5000);
    }
}
