/*
 * Keeps each device's daily event summaries in step between the backend and the local
 * DailySummaryDao tables. getDeviceDailySummary builds a NetworkBoundResource whose hooks always
 * request the server. Those hooks turn a status-200 reply into DailySummaryDetail rows, insert
 * them, and read the device's rows back from the DAO. deleteDailySummary asks the server to remove
 * one day and removes the matching local rows only after a successful reply. The other two deletes
 * touch only the local store and run on the executor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.db.DailySummaryDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.eventsummary.EventSummaryResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.config2.AppConfig;
import app.core.AppExecutors;
import app.support2.AlertTypes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import logging.AppLogger;

public class DailySummaryRepository {

    public Application application;
    public HubbleService mHubbleService;
    public DailySummaryDao dailySummaryDao;
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;

    @Inject
    public DailySummaryRepository(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, DailySummaryDao dailySummaryDao) {
        this.mHubbleService = hubbleService;
        this.mAppExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.dailySummaryDao = dailySummaryDao;
    }

    /**
     * xAttuhToken goes into the X-Auth-Token header, while regID both fills the endpoint template
     * and selects the rows that loadFromDb returns.
     */
    public LiveData<Resource<List<DailySummaryDetail>>> getDeviceDailySummary(final String xAttuhToken,
                                                                              final String regID,
                                                                              final boolean forceFetch) {
        return new NetworkBoundResource<List<DailySummaryDetail>, EventSummaryResponse>(mAppExecutors) {

            @Override
            public void saveCallResult(@NonNull EventSummaryResponse response) {
                AppLogger.DEFAULT.d("daily summary repsonse received");
                // A reply whose body status is not 200 is dropped without touching the DB, so
                // whatever rows were stored before stay as they are.
                if (response != null && response.getStatus() == 200) {

                    ArrayList<DailySummaryDetail> dailySummaryDetails = new ArrayList<>();
                    // Every record built below takes its device ID from the top-level summary
                    // rather than from the per-day entry.
                    EventSummaryResponse.DeviceSummaryDetail[] deviceSummaryDailyDetail = response.getDeviceSummaryDaily().getDeviceSummaryDailyDetail();

                    DailySummaryDetail dailySummaryDetail;

                    for (EventSummaryResponse.DeviceSummaryDetail deviceSummaryDetail : deviceSummaryDailyDetail) {
                        // One DailySummaryDetail is created per day, and each kept entry for that
                        // day writes its fields onto this same object.
                        dailySummaryDetail = new DailySummaryDetail();
                        //set device reg id and date
                        dailySummaryDetail.setDeviceRegID(response.getDeviceSummaryDaily().getDevice());
                        dailySummaryDetail.setDate(deviceSummaryDetail.getDay());

                        List<EventSummaryResponse.DailySummaryDetail> dailySummaryDetailList = deviceSummaryDetail.getDailySummaryDetail();
                        if (dailySummaryDetailList != null && dailySummaryDetailList.size() > 0) {
                            for (EventSummaryResponse.DailySummaryDetail summaryDetail : dailySummaryDetailList) {
                                //ignore 32020
                                if (summaryDetail.getErrorCode() == 32020) {
                                    // Entries with error code 32020 are skipped entirely, which
                                    // leaves their values out of the record and out of the list.
                                    continue;
                                }
                                // An entry processed later overwrites the error code set by an
                                // earlier one for the same day.
                                dailySummaryDetail.setErrorCode(summaryDetail.getErrorCode());

                                AlertTypes.AlertType alertType = AlertTypes.AlertType.fromAlertIntType(summaryDetail.getAlertType());
                                // Motion and baby-activity entries set the video, snapshot and
                                // motion count only when a summary URL is present. Without one,
                                // nothing is set, because neither type matches the later branches.
                                if ((alertType.equals(AlertTypes.AlertType.MOTION) || alertType.equals(AlertTypes.AlertType.BABY_ACTIVITY)) && summaryDetail.getSummaryUrl() != null) {
                                    dailySummaryDetail.setSummaryVideoUrlPath(summaryDetail.getSummaryUrl());
                                    dailySummaryDetail.setSnapShotPath(summaryDetail.getSummarySnapUrl());
                                    dailySummaryDetail.setTotalMotionEvent(summaryDetail.getTotal());
                                } else if (alertType == AlertTypes.AlertType.SOUND) {
                                    dailySummaryDetail.setTotalSoundEvent(summaryDetail.getTotal());
                                } else if (alertType == AlertTypes.AlertType.TEMP_HIGH) {
                                    dailySummaryDetail.setTempMax(summaryDetail.getMax());
                                } else if (alertType == AlertTypes.AlertType.TEMP_LOW) {
                                    dailySummaryDetail.setTempMin(summaryDetail.getMin());
                                }

                                // add to the list
                                dailySummaryDetails.add(dailySummaryDetail);
                            }
                        }
                    }

                    //add to the db
                    if (dailySummaryDetails.size() > 0) {
                        // The insert runs only for a non-empty list, so a reply with no usable
                        // entries leaves the table as it was.
                        long[] rows = dailySummaryDao.insert(dailySummaryDetails);
                        AppLogger.DEFAULT.d("rows inserted to db:" + rows.length);
                    }
                }
            }

            @Override
            public boolean shouldFetch(@Nullable List<DailySummaryDetail> data) {
                //always hit server to get data
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<DailySummaryDetail>> loadFromDb() {
                // Rows are selected by regID, the same ID that is used in the request URL.
                return dailySummaryDao.getDailySummaryByRegID(regID);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<EventSummaryResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                String xAuthToken = xAttuhToken;
                headers.put("X-Auth-Token", xAuthToken);

                // The endpoint template is filled under Locale.ENGLISH, so the formatted ID does
                // not vary with the device locale, and the literal "daily" is passed as the
                // service's third argument.
                return mHubbleService.getDeviceDailySummary(String.format(Locale.ENGLISH, EndPointV2.GET_DEVICE_EVENT_SUMMARY_URI, regID), headers, "daily");
            }

            @Override
            public void onFetchFailed(ApiResponse response) {
                // Only a 404 gets its own log line, and other failure codes pass without any
                // output.
                if (response.code == 404) {
                    AppLogger.DEFAULT.d("404 received for daily summary..summary unavilable");
                }
            }
        }.asLiveData();

    }

    public void deleteDailySummaryForDevice(final String regID) {
        // The DAO call runs on the executor rather than the caller's thread, so this method
        // returns before the rows are removed.
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dailySummaryDao.deleteDailySummaryForDevice(regID);
            }
        });

    }

    public void logout() {
        // Calls the DAO's no-argument delete on the executor, unlike the per-device variant above,
        // so the caller is not blocked.
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dailySummaryDao.deleteDailySummary();
            }
        });
    }

    /**
     * date must be in yyyyMMdd form. The returned LiveData gets true after a successful server
     * reply, and false on an error status or a transport failure.
     */
    public LiveData<Boolean> deleteDailySummary(final String xAttuhToken, final String regID, final String date) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        String xAuthToken = xAttuhToken;
        headers.put("X-Auth-Token", xAuthToken);

        AppLogger.DEFAULT.d("Sending request:" + "delete summary for device:" + regID + " for day:" + date);

        Date d = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        try {
            // A date-only pattern parses to midnight in the default time zone, so formatting it
            // below with the same zone gives the same day followed by T00:00:00.
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat stringFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        String strDate = stringFormat.format(d);
        // The server receives the reformatted timestamp, while the local delete keeps the caller's
        // original yyyyMMdd string.
        mHubbleService.deleteDailySummary(String.format(Locale.ENGLISH, EndPointV2.DELETE_DEVICE_EVENT_SUMMARY_URI, regID),
                headers, strDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // setValue, rather than postValue, relies on Retrofit delivering callbacks on
                    // the main thread, which is its Android default. The local rows are removed
                    // only after the server confirms, and AsyncTask.execute keeps that DAO call
                    // off the callback thread.
                    data.setValue(true);

                    //delete the day's summary for the device from db
                    AsyncTask.execute(() -> dailySummaryDao.deleteDailySummary(regID, date));

                } else {
                    data.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                data.setValue(false);
            }
        });
        return data;
    }
}
