/*
 * Reports a DeleteSytalio mutation's outcome to result as true or false. On every outcome it
 * schedules ClearDeleteFlagTask on the repository's mainHandler after 5000 ms. A transport failure
 * also makes the repository recreate its client from AppContextHolder.context before false is
 * posted.
 */
package app.tracker.sytalio;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.sytalio.DeleteSytalioMutation;
import app.support2.AppContextHolder;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

/**
 * Posts the outcome of a DeleteSytalio mutation; the delete flag is cleared 5 s later on every
 * outcome, as for adds.
 */
public class SytalioDeleteCallback extends ApolloCall.Callback<DeleteSytalioMutation.DeleteSytalioData> {

    public final SytalioTrackerRepository tracker;
    public final MutableLiveData<Boolean> result;

    public SytalioDeleteCallback(SytalioTrackerRepository sytalioTrackerRepository, MutableLiveData<Boolean> result) {
        tracker = sytalioTrackerRepository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<DeleteSytalioMutation.DeleteSytalioData> response) {
        // Errors reported by the server come back inside a normal response, so they are checked
        // here and lead to false.
        if (!response.hasErrors()) {
            Log.d("a", "Sytalio data deleted successfully:" + response.toString());
            // postValue may be called from whatever thread runs this callback; observers get the
            // value on the main thread.
            result.postValue(true);
        } else {
            Log.e("a", "Error while deleting sytalio data" + response.toString());
            for (Error error: response.errors()) {
                Log.e("a", "Error: " + error.message());
            }
            result.postValue(false);
        }
        // Runs after either branch, so the delete flag is cleared 5 s after any server answer.
        tracker.mainHandler.postDelayed(new ClearDeleteFlagTask(tracker), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // The client is rebuilt only when the call itself fails, not when the server answers with
        // errors.
        tracker.recreateClient(AppContextHolder.context);
        Log.e("a", "Error while deleting sytalio data:" + e.getMessage());
        result.postValue(false);
        tracker.mainHandler.postDelayed(new ClearDeleteFlagTask(tracker), 5000);
    }
}
