/*
 * Receives the result of an add-pumping mutation. It posts true for a response without errors and
 * false for a response with errors or a failed call. In every case it then schedules the
 * repository's addInProgress flag to be cleared five seconds later on the main thread.
 */
package app.pumping;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.exception.ApolloException;

import app.pumping2.AddPumping;
import app.support2.AppContextHolder;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

public class AddPumpingCallback extends ApolloCall.Callback<AddPumping.AddPumpingData> {

    public final PumpingRepository repository;
    public final MutableLiveData<Boolean> result;

    public AddPumpingCallback(PumpingRepository repository, MutableLiveData<Boolean> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<AddPumping.AddPumpingData> response) {
        if (response.hasErrors()) {
            Log.e("a", "Error while adding pumping data: " + response.toString());
            this.result.postValue(false);
        } else {
            Log.d("a", "Add pumping data succeeded");
            this.result.postValue(true);
        }
        // The reset waits 5000 ms on the main-thread handler. While the flag stays true,
        // OnCreatePumpingCallback does not merge subscription events into the cache.
        repository.mainHandler.postDelayed(new ResetAddFlagTask(this.repository), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // A failed call rebuilds the repository's AppSync client before posting false, so the next
        // request uses a new client.
        this.repository.reinitClient(AppContextHolder.context);
        Log.e("a", "Failed to make Add pumpingData api call", e);
        Log.e("a", e.getMessage());
        this.result.postValue(false);

        repository.mainHandler.postDelayed(new ResetAddFlagTask(this.repository), 5000);
    }
}
