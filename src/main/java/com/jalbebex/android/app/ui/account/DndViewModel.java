/*
 * Holds the do-not-disturb schedule screen state and forwards schedule reads and writes to
 * DndRepository for the current deviceId and sessionId. Posting a DNDRequest to requestLiveData
 * drives dndSchedulesLiveData through a CallbackDispatcher. The other load, save and update calls
 * return repository LiveData or a Retrofit Call directly. The start and end hour and minute
 * fields, with the time text LiveData, are shared with BundleCallback, which showTimePicker
 * installs as the picker listener.
 */
package com.jalbebex.android.app.ui.account;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;

import app.dispatch.CallbackDispatcher;
import retrofit2.Call;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DndData;
import com.jalbebex.sdk.model.repository.DndRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.Calendar;

import javax.inject.Inject;

public class DndViewModel extends ViewModel {

    public MutableLiveData<DNDRequest> requestLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> totalLiveData = new MutableLiveData<>();

    public MutableLiveData<String> startTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> endTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isValidRangeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullDayLiveData = new MutableLiveData<>();


    public LiveData<Resource<DndSessionInfo[]>> dndSchedulesLiveData;

    public String sessionId;
    public boolean refresh;
    public String deviceId;
    public DndSessionInfo[] dndSessions;
    public boolean initialized;

    public DndRepository dndRepository;

    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Inject
    public DndViewModel(DndRepository dndRepository) {
        this.dndRepository = dndRepository;

        // Each new DNDRequest replaces the previous source, so only the latest request's result
        // reaches observers.
        dndSchedulesLiveData = Transformations.switchMap(requestLiveData,
                (Function1) new CallbackDispatcher(this, dndRepository)::apply);
    }

    /**
     * Reads deviceId, sessionId and refresh as they are at call time, so they must be set first.
     */
    public LiveData<Resource<DndSessionInfo[]>> loadSchedules() {
        return dndRepository.getDndSchedules(deviceId, sessionId, refresh);
    }

    /**
     * Defaults to false on the first read with no value, so the first observer gets false rather
     * than null.
     */
    public LiveData<Boolean> getEnabledLiveData() {
        if (enabledLiveData.getValue() == null) {
            enabledLiveData.setValue(Boolean.FALSE);
        }
        return enabledLiveData;
    }

    public LiveData<Integer> getTotalCount() {
        return dndRepository.getTotalNoOfDndSchedules(sessionId);
    }

    /**
     * Inserts only a non-null, non-empty array, then returns a fresh repository read for the
     * current device and session, so an empty or null input just reloads.
     */
    public LiveData<Resource<DndSessionInfo[]>> saveSchedules(final DndSessionInfo[] results) {
        if (results != null && results.length > 0) {
            dndRepository.insertDndSchedules(results);
        }

        return dndRepository.getDndSchedules(deviceId, sessionId, refresh);
    }

    /**
     * Wraps one schedule's DndData into a one-element array of type DND for the current session;
     * results must not be null.
     */
    public DNDRequest buildRequest(DndSessionInfo results) {
        DNDRequest dndRequest = new DNDRequest();
        dndRequest.setSessionId(sessionId);
        dndRequest.setType("DND");
        dndRequest.setDndDataList(new DndData[]{results.getDndData()});
        return dndRequest;
    }

    public void setFullDay(boolean fullDay) {
        fullDayLiveData.setValue(fullDay);
    }

    /**
     * Sets the value only when it changes or is still null, so observers are not notified again
     * with the same value. setFlag does the same for flagLiveData.
     */
    public void setEnabled(boolean enabled) {
        if (enabledLiveData.getValue() == null || enabledLiveData.getValue() != enabled) {
            enabledLiveData.setValue(enabled);
        }
    }

    public void setFlag(boolean flag) {
        if (flagLiveData.getValue() == null || flagLiveData.getValue() != flag) {
            flagLiveData.setValue(flag);
        }
    }

    /**
     * Opens the picker at the current time using the device's 12- or 24-hour setting, and passes
     * that setting to BundleCallback so parsing and display match the picker.
     */
    public void showTimePicker(Context context, boolean isStart) {
        // Process to get Current Time
        final Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);
        boolean is24Hour = DateFormat.is24HourFormat(context);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.datepicker,
                new BundleCallback(this, isStart, is24Hour), hour, minute,
                is24Hour);
        timePickerDialog.show();

    }

    public LiveData<Resource<DndSessionInfo[]>> updateAllSchedules(DndSessionInfo[] schedules) {

        return dndRepository.updateAllDndSchedules(sessionId, deviceId, schedules);

    }

    public Call<DndSessionInfo[]> updateSchedulesRequest(DndSessionInfo[] schedules) {
        return dndRepository.updateDndRequest(schedules, deviceId, sessionId);
    }

}
