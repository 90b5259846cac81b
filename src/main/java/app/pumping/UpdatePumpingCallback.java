/*
 * Reports the outcome of a pumping update mutation through a MutableLiveData, posting false when
 * the response carries GraphQL errors or the call fails, and true otherwise. In both cases it
 * schedules ResetUpdateFlagTask on the repository's main handler five seconds later to clear
 * updateInProgress. On failure it also rebuilds the AppSync client first.
 */
package app.pumping;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.exception.ApolloException;

import app.pumping2.UpdatePumpingMutation;
import app.support2.AppContextHolder;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;

/**
 * Same flow as AddPumpingCallback but for UpdatePumpingMutation; it resets updateInProgress, not
 * addInProgress.
 */
public class UpdatePumpingCallback extends ApolloCall.Callback<UpdatePumpingMutation.UpdatePumpingData> {

    public final PumpingRepository repository;
    public final MutableLiveData<Boolean> result;

    public UpdatePumpingCallback(PumpingRepository repository, MutableLiveData<Boolean> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onResponse(Response<UpdatePumpingMutation.UpdatePumpingData> response) {
        if (response.hasErrors()) {
            Log.e("a", "Error while adding pumping data: " + response.toString());
            this.result.postValue(false);
        } else {
            Log.d("a", "Add pumping data succeeded");
            this.result.postValue(true);
        }
        // The delay is 5000 ms, and the reset is posted even after errors, so the flag is cleared
        // after either outcome.
        repository.mainHandler.postDelayed(new ResetUpdateFlagTask(this.repository), 5000);
    }

    @Override
    public void onFailure(ApolloException e) {
        this.repository.reinitClient(AppContextHolder.context);
        Log.e("a", "Failed to make Add pumpingData api call", e);
        Log.e("a", e.getMessage());
        this.result.postValue(false);

        repository.mainHandler.postDelayed(new ResetUpdateFlagTask(this.repository), 5000);
    }
}
