/*
 * Receives the result of a delete-pumping mutation and posts true only when the response has no
 * errors, and false otherwise. On both the response and the failure path it schedules the
 * repository's deleteInProgress flag to be cleared 5000 ms later on the main thread.
 */
package app.pumping;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.exception.ApolloException;

import app.pumping2.DeletePumping;
import app.support2.AppContextHolder;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

public class DeletePumpingCallback extends ApolloCall.Callback<DeletePumping.DeletePumpingData> {

    public final PumpingRepository repository;
    public final MutableLiveData<Boolean> result;

    public DeletePumpingCallback(PumpingRepository repository, MutableLiveData<Boolean> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<DeletePumping.DeletePumpingData> response) {
        if (response.hasErrors()) {
            Log.e("a", "Error while deleting pumping data: " + response.toString());
            this.result.postValue(false);
        } else {
            Log.d("a", "Delete pumping data succeeded");
            this.result.postValue(true);
        }
        repository.mainHandler.postDelayed(new ResetDeleteFlagTask(this.repository), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        // A failed call replaces the AppSync client before logging. Here the reset is posted
        // before false; both are delivered asynchronously, so the order has no visible effect.
        this.repository.reinitClient(AppContextHolder.context);
        Log.e("a", "Failed to delete pumpingData api call", e);
        Log.e("a", e.getMessage());

        repository.mainHandler.postDelayed(new ResetDeleteFlagTask(this.repository), 5000);
        this.result.postValue(false);
    }
}
