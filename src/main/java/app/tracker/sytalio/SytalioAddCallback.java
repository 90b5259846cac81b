/*
 * Receives the result of an add mutation and reports it through the given LiveData. A response
 * without GraphQL errors posts true. A response with errors logs each error message and posts
 * false. A transport failure rebuilds the AppSync client first and then posts false. Every path
 * schedules ClearAddFlagTask on the repository's main handler. postValue is used because these
 * callbacks need not run on the main thread.
 */
package app.tracker.sytalio;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.sytalio.AddSytalioMutation;
import app.support2.AppContextHolder;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

public class SytalioAddCallback extends ApolloCall.Callback<AddSytalioMutation.AddSytalioData> {

    public final SytalioTrackerRepository tracker;
    public final MutableLiveData<Boolean> result;

    public SytalioAddCallback(SytalioTrackerRepository sytalioTrackerRepository, MutableLiveData<Boolean> result) {
        tracker = sytalioTrackerRepository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<AddSytalioMutation.AddSytalioData> response) {
        if (!response.hasErrors()) {
            Log.d("a", "Sytalio data added successfully:" + response.toString());
            result.postValue(true);
        } else {
            Log.e("a", "Error while adding sytalio data" + response.toString());
            for (Error error: response.errors()) {
                Log.e("a", "Error: " + error.message());
            }
            result.postValue(false);
        }
        // The flag is cleared 5000 ms later whatever the outcome. SytalioSubscriptionCallback may
        // already have reset it sooner if a create event arrived in between.
        tracker.mainHandler.postDelayed(new ClearAddFlagTask(tracker), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // The client is rebuilt before the failure is reported, so the next request goes through a
        // fresh AWSAppSyncClient.
        tracker.recreateClient(AppContextHolder.context);
        Log.e("a", "Error while adding sytalio data:" + e.getMessage());
        result.postValue(false);
        tracker.mainHandler.postDelayed(new ClearAddFlagTask(tracker), 5000);
    }

}
