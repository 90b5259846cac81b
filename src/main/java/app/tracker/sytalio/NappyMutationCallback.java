/*
 * Reports an UpdateSytalio mutation's outcome to result as true or false. On every outcome it
 * schedules ClearUpdateFlagTask on the repository's mainHandler after 5000 ms. A transport failure
 * also makes the repository recreate its client from AppContextHolder.context before false is
 * posted.
 */
package app.tracker.sytalio;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.sytalio.UpdateSytalioMutation;
import app.support2.AppContextHolder;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

/**
 * Result of the diaper update mutation: posts whether it went through, and clears the update flag
 * 5 s later, as SytalioAddCallback does for the create flag.
 */
public class NappyMutationCallback extends ApolloCall.Callback<UpdateSytalioMutation.Data> {

    public final SytalioTrackerRepository tracker;
    public final MutableLiveData<Boolean> result;

    public NappyMutationCallback(SytalioTrackerRepository sytalioTrackerRepository, MutableLiveData<Boolean> result) {
        tracker = sytalioTrackerRepository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<UpdateSytalioMutation.Data> response) {
        // GraphQL errors arrive as a normal response, so an answered call that carries errors
        // still ends as false.
        if (!response.hasErrors()) {
            Log.d("a", "Sytalio data updated successfully:" + response.toString());
            // postValue may be called from whatever thread runs this callback; observers get the
            // value on the main thread.
            result.postValue(true);
        } else {
            Log.e("a", "Error while updating sytalio data" + response.toString());
            for (Error error: response.errors()) {
                Log.e("a", "Error: " + error.message());
            }
            result.postValue(false);
        }
        // Scheduled on both branches, so the update flag is cleared 5 s after any answer from the
        // server.
        tracker.mainHandler.postDelayed(new ClearUpdateFlagTask(tracker), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // The client is rebuilt only on a transport-level failure, not when the server answers
        // with errors.
        tracker.recreateClient(AppContextHolder.context);
        Log.e("a", "Error while updating sytalio data:" + e.getMessage());
        result.postValue(false);
        tracker.mainHandler.postDelayed(new ClearUpdateFlagTask(tracker), 5000);
    }
}
