/*
 * Turns the reply to the delete-feeding mutation into true or false on a LiveData. After every
 * reply or failure it schedules ClearDeletingFlagTask on the repository's main-thread handler,
 * which resets isDeleting five seconds later.
 */
package app.feeding;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.exception.ApolloException;

import app.feeding2.DeleteFeedingMutation;
import com.apollographql.apollo.api.Response;
import app.support2.AppContextHolder;
import com.apollographql.apollo.ApolloCall;

public class DeleteFeedingCallback extends ApolloCall.Callback<DeleteFeedingMutation.DeleteFeedingData> {

    public final MutableLiveData resultLiveData;
    public final FeedingRepository owner;

    public DeleteFeedingCallback(FeedingRepository repo, MutableLiveData liveData) {
        this.owner = repo;
        this.resultLiveData = liveData;
    }

    @Override
    public void onResponse(Response<DeleteFeedingMutation.DeleteFeedingData> response) {
        // GraphQL errors in an otherwise delivered reply are reported as false without rebuilding
        // the client; only onFailure does that.
        if (response.hasErrors()) {
            Log.e("e", "Error while deleting feeding data: " + response.toString());
            resultLiveData.postValue(false);
        } else {
            Log.d("e", "Delete feeding data succeeded");
            resultLiveData.postValue(true);
        }
        // The reset is scheduled on both branches, so the flag cannot stay set after any reply.
        owner.mainHandler.postDelayed(new ClearDeletingFlagTask(owner), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // A transport failure first rebuilds the shared client, then reports false and schedules
        // the same delayed flag reset as a reply.
        owner.reinitClient(AppContextHolder.context);
        Log.e("e", "Failed to delete feedingData api call", e);
        Log.e("e", e.getMessage());
        resultLiveData.postValue(false);
        owner.mainHandler.postDelayed(new ClearDeletingFlagTask(owner), 5000);
    }
}
