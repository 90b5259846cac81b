/*
 * One observer type serves five fragments. Each constructor records its fragment and an int
 * position and fixes kind, and onChanged switches on kind to cast the target and the incoming
 * value to the types that fragment expects. Kinds 2 to 4 hand the Boolean value and the position
 * straight to a fragment method. Kind 0 refreshes a plans adapter from a list, and kind 1 merges
 * downloaded sleep history with stored bytes.
 */
package app.accounts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.pelrerex.sdk.binatone.domain.HistoryData;

import java.util.List;
import java.util.Objects;

import device.CallbackData;
import app.device.SleepRepository;
import app.device.SleepStageCombiner;
import app.pelrerex.SleepHistoryObserver;

public final class FragmentResultObserver implements Observer<Object> {
    public final Object target;
    public final int position;
    /**
     * The values are 0 plans, 1 sleep report, 2 medication timeline, 3 temperature reading and 4
     * temperature trend list; any value outside 0 to 3 reaches the default branch.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlansFragment plansFragment = (PlansFragment) this.target;
                int position = this.position;
                List subscriptionPlanInfoList = (List) obj;
                // The adapter is refreshed only when updateDevices reports a change.
                if (subscriptionPlanInfoList != null && plansFragment.plansAdapter.updateDevices(plansFragment.planItems, position, subscriptionPlanInfoList)) {
                    plansFragment.plansAdapter.notifyDataSetChanged();
                }
                // Removing every deviceList observer of the view lifecycle owner, this one
                // included, makes this branch run at most once per registration; a null list still
                // reaches this step.
                plansFragment.devicePlanViewModel.deviceList.removeObservers(plansFragment.getViewLifecycleOwner());
                return;
            case 1:
                PelrerexReportFragment pelrerexReportFragment = (PelrerexReportFragment) this.target;
                int position2 = this.position;
                // The value must be a non-null Resource, since its status is read without a check.
                Resource resource = (Resource) obj;
                Objects.requireNonNull(pelrerexReportFragment);
                // Any status other than SUCCESS is ignored. syncNextHistoryDay runs after every
                // SUCCESS, even when the callback data reports failure.
                if (resource.status == Status.SUCCESS) {
                    Object data = resource.data;
                    if (data != null && ((CallbackData) data).isSuccess()) {
                        HistoryData historyData = (HistoryData) ((CallbackData) resource.data).result;
                        // Each successful result takes one entry off pendingDates.
                        int intValue = pelrerexReportFragment.pendingDates.pop().intValue();
                        byte[] bytes = pelrerexReportFragment.sleepDataByDate.get(position2);
                        SleepRepository sleepRepository = pelrerexReportFragment.sleepRepository;
                        byte[] scaArray = historyData.getAnalysis().getSca_array();
                        Objects.requireNonNull(sleepRepository);
                        // postValue can be called from any thread, so the same LiveData serves
                        // both the immediate branches and the thread-pool combiner.
                        MutableLiveData mutableLiveData = new MutableLiveData();
                        // Stored bytes are merged only when they exist and match the new array's
                        // length; with 10 stored bytes and 12 new ones, the new array is used
                        // unchanged.
                        if (bytes == null || bytes.length == 0) {
                            mutableLiveData.postValue(scaArray);
                        } else if (bytes.length != scaArray.length) {
                            mutableLiveData.postValue(scaArray);
                        } else {
                            sleepRepository.executor.threadPool.execute(new SleepStageCombiner(sleepRepository, scaArray, bytes, mutableLiveData));
                        }
                        // LiveData hands its latest value to an observer that becomes active, so
                        // attaching it after the post or the background task still delivers the
                        // result.
                        mutableLiveData.observe(pelrerexReportFragment.getViewLifecycleOwner(), new SleepHistoryObserver(pelrerexReportFragment, intValue, historyData));
                    }
                    pelrerexReportFragment.syncNextHistoryDay();
                    return;
                }
                return;
            case 2:
                ((MedicationTimelineFragment) this.target).onDeleteStatusChanged(this.position, (Boolean) obj);
                return;
            case 3:
                ((TemperatureReadingFragment) this.target).onUserSelectDeleteResult(this.position, (Boolean) obj);
                return;
            default:
                TemperatureTrendListFragment.onDeleteStatusChanged((TemperatureTrendListFragment) this.target, this.position, (Boolean) obj);
                return;
        }
    }

    /**
     * Each constructor fixes kind to match its parameter type, which keeps the casts in onChanged
     * valid.
     */
    public FragmentResultObserver(PlansFragment plansFragment, int position) {
        this.kind = 0;
        this.target = plansFragment;
        this.position = position;
    }

    public FragmentResultObserver(PelrerexReportFragment pelrerexReportFragment, int position) {
        this.kind = 1;
        this.target = pelrerexReportFragment;
        this.position = position;
    }

    public FragmentResultObserver(MedicationTimelineFragment medicationTimelineFragment, int position) {
        this.kind = 2;
        this.target = medicationTimelineFragment;
        this.position = position;
    }

    public FragmentResultObserver(TemperatureReadingFragment temperatureReadingFragment, int position) {
        this.kind = 3;
        this.target = temperatureReadingFragment;
        this.position = position;
    }

    public FragmentResultObserver(TemperatureTrendListFragment temperatureTrendListFragment, int position) {
        this.kind = 4;
        this.target = temperatureTrendListFragment;
        this.position = position;
    }
}
