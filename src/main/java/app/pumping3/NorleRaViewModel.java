/*
 * Wraps a pumping repository for the UI. Adding or deleting a record first updates the locally
 * cached query. It then sends an AppSync mutation that refetches the user's pumping list, and
 * merges the cache-side and server-side outcomes into one Boolean LiveData. Listing records builds
 * a paged query and defers it to an RxJava Observable. Every public method first makes sure the
 * repository's AppSync client exists, trying once to rebuild it, and answers false or null when it
 * still cannot.
 */
package app.pumping3;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.feeding.SleepFlagObserver;
import app.fragment.PumpingData;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import app.util.Preconditions;
import app.pumping.AddPumpingCallback;
import app.pumping.DeletePumpingCallback;
import app.pumping.PumpingListObservable;
import app.pumping.PumpingListResult;
import app.pumping.PumpingLogTags;
import app.pumping.PumpingRecord;
import app.pumping.PumpingRepository;
import app.pumping.PumpingSource;
import app.pumping2.AddPumping;
import app.pumping2.DeletePumping;
import app.pumping2.GetPumpingForUserQuery;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import analytics3.AnalyticsEvent;
import analytics3.SessionEvent;
import io.reactivex.Observable;

public class NorleRaViewModel extends ViewModel {

    /**
     * Declared as the PumpingSource interface, but each method casts it to PumpingRepository,
     * which holds for the instance the constructor stores here.
     */
    public PumpingSource repository;


    @Inject
    public NorleRaViewModel(Application application) {
        // The tracker type is fixed to AWS, so the switch below takes the AWS branch and stores
        // the shared PumpingRepository instance for the application.
        LocaleUtils.TrackerType trackerType =
                LocaleUtils.TrackerType.AWS;
        Log.d(PumpingLogTags.ownerClassName,"TrackerType:" +trackerType);
        switch (trackerType) {
            case ROOM:
                repository = null;
                break;
            case AWS:
            default:
                 repository = PumpingRepository.getInstance(application);
                break;
        }
    }


    /**
     * Make an API call to save the pumping record for the user
     * @param pumpingRecord pumping record for updating
     */
    public LiveData<Boolean> addPumpingRecord(final PumpingRecord pumpingRecord) {
        // A missing client is rebuilt from the application-wide context; the second null check
        // below then decides whether any work is done at all.
        PumpingRepository mRepository = (PumpingRepository) repository;
        if (mRepository.appSyncClient == null) {
            mRepository.reinitClient(AppContextHolder.context);
        }

        // Returned to the caller; it receives false when no client is available, otherwise it is
        // fed by the two observers added at the end.
        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();

        if (mRepository.appSyncClient != null) {
            // Set on the shared repository before the cache update and the mutation start.
            mRepository.addInProgress = true;
            String tableName = "NorleRaPumping";
            int repeat = 0;
            // The user id doubles as the event id: it keys the cache update, the mutation input
            // and the refetched query, so all three target the same user's list.
            String eventId = pumpingRecord.userId;
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
            analyticsEventBuilder.userId = eventId;
            analyticsEventBuilder.epochValue = pumpingRecord.timestamp;
            analyticsEventBuilder.totalTime = Input.fromNullable(pumpingRecord.duration);
            analyticsEventBuilder.leftQuantity = Input.fromNullable(pumpingRecord.leftQuantity);
            analyticsEventBuilder.rightQuantity = Input.fromNullable(pumpingRecord.rightQuantity);
            // Empty or null notes are sent to the server as the literal text "null", while
            // duration and quantities go through Input.fromNullable as they are.
            if (!TextUtils.isEmpty(pumpingRecord.notes)) {
                analyticsEventBuilder.notes = Input.fromNullable(pumpingRecord.notes);
            } else {
                analyticsEventBuilder.notes = Input.fromNullable("null");
            }
            // The cache entry is built from the record itself, so the local copy keeps null or
            // empty notes as they are, while the mutation input carries "null".
            PumpingData pumpingData = new PumpingData(tableName, pumpingRecord.timestamp, pumpingRecord.userId,
                    pumpingRecord.notes, pumpingRecord.leftQuantity, pumpingRecord.rightQuantity,
                    pumpingRecord.duration);

            // Update the cached value
            MutableLiveData mutableLiveData = new MutableLiveData<>();
            // repeat is 0 and the operation is ADD; mutableLiveData is handed in here and observed
            // below as the cache-side source of the result.
            mRepository.updatePumpingQuery(eventId, new GetPumpingForUserQuery.PumpingItem(tableName, new GetPumpingForUserQuery.PumpingItem.Fragments(pumpingData)),
                    repeat, LocaleUtils.OperationType.ADD, null, mutableLiveData);
            // Now update the data on the cloud
            MutableLiveData addMutableLiveData = new MutableLiveData<>();
            AddPumping.AddPumpingBuilder builder = new AddPumping.AddPumpingBuilder();

            Preconditions.checkNotNull(analyticsEventBuilder.userId, "userId == null");
            // The mutation input is assembled from the builder fields only after userId has passed
            // the null check.
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(analyticsEventBuilder.epochValue, analyticsEventBuilder.userId,
                    analyticsEventBuilder.notes, analyticsEventBuilder.leftQuantity, analyticsEventBuilder.rightQuantity,
                    analyticsEventBuilder.totalTime);
            builder.input = analyticsEvent;
            Preconditions.checkNotNull(analyticsEvent, "input == null");
            AddPumping addPumping = new AddPumping(builder.input);
            // NETWORK_ONLY sends the mutation to the server instead of answering it from the local
            // AppSync cache.
            AppSyncMutationCall callWrapper = mRepository.appSyncClient.mutate(addPumping)
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            // Once the mutation completes, AppSync refetches GetPumpingForUserQuery for the same
            // user, so list observers get the server copy; AddPumpingCallback receives
            // addMutableLiveData, the server-side source observed below.
            Query[] queries = new Query[1];
            GetPumpingForUserQuery.GetPumpingQueryBuilder queryBuilder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
            queryBuilder.userId = eventId;
            queries[0] = queryBuilder.build();
            AppSyncMutationCall mutationCall = callWrapper.refetchQueries(queries);
            mutationCall.enqueue(new AddPumpingCallback(mRepository, addMutableLiveData));

            // The four flags are created per call and passed to both observers, so the cache-side
            // and server-side observers of this one request share the same state.
            AtomicBoolean futureAPIAdded = new AtomicBoolean(false);
            AtomicBoolean futureDBAdded = new AtomicBoolean(false);
            AtomicBoolean apiAdded = new AtomicBoolean(false);
            AtomicBoolean apiProcessed = new AtomicBoolean(false);

            // Observe cached LiveData
            liveData.addSource(mutableLiveData, new SleepFlagObserver(apiAdded,
                    futureAPIAdded, futureDBAdded, liveData, mutableLiveData, addMutableLiveData, apiProcessed, 18));
            liveData.addSource(addMutableLiveData, new SleepFlagObserver(futureDBAdded,
                    apiProcessed, futureAPIAdded,
                    apiAdded, liveData, mutableLiveData, addMutableLiveData, 19));
        } else {
            // postValue queues the value for the main thread, so the caller may see false only
            // after this method has returned.
            liveData.postValue(false);
        }
        return liveData;
    }

    /**
     * Mirrors addPumpingRecord for a delete: the cached entry is removed first, then a
     * DeletePumping mutation keyed by user id and epoch time is sent and the user's list is
     * refetched.
     */
    public LiveData<Boolean> deleteRecord(final String userId, int epochTime) {
        PumpingRepository mRepository = (PumpingRepository) repository;
        if (mRepository.appSyncClient == null) {
            mRepository.reinitClient(AppContextHolder.context);
        }

        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();

        if (mRepository.appSyncClient != null) {
            mRepository.deleteInProgress = true;

            SessionEvent.SessionEventBuilder builder = new SessionEvent.SessionEventBuilder();
            builder.userId = userId;
            // With epochTime 0 the builder's epochValue keeps its initial value, while the cache
            // update below still receives the raw 0.
            if (epochTime != 0) builder.epochValue = epochTime;
            MutableLiveData mutableLiveData = new MutableLiveData<>();
            // No item is passed for a delete; epochTime fills the int slot that addPumpingRecord
            // fills with repeat.
            mRepository.updatePumpingQuery(userId, null,
                    epochTime, LocaleUtils.OperationType.DELETE, null, mutableLiveData);

            // Now update the data on the cloud
            MutableLiveData deleteLiveData = new MutableLiveData<>();
            DeletePumping.DeletePumpingBuilder deleteBuilder = new DeletePumping.DeletePumpingBuilder();
            Preconditions.checkNotNull(builder.userId, "userId == null");
            deleteBuilder.input = new SessionEvent(builder.epochValue, builder.userId);
            Preconditions.checkNotNull(deleteBuilder.input, "input == null");
            DeletePumping deletePumping = new DeletePumping(deleteBuilder.input);
            AppSyncMutationCall callWrapper = mRepository.appSyncClient.mutate(deletePumping)
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            Query[] queries = new Query[1];
            GetPumpingForUserQuery.GetPumpingQueryBuilder queryBuilder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
            queryBuilder.userId = userId;
            queries[0] = queryBuilder.build();
            AppSyncMutationCall mutationCall = callWrapper.refetchQueries(queries);
            mutationCall.enqueue(new DeletePumpingCallback(mRepository, deleteLiveData));

            AtomicBoolean futureAPIAdded = new AtomicBoolean(false);
            AtomicBoolean futureDBAdded = new AtomicBoolean(false);
            AtomicBoolean apiAdded = new AtomicBoolean(false);
            AtomicBoolean apiProcessed = new AtomicBoolean(false);
            // Observe cached LiveData
            liveData.addSource(mutableLiveData, new SleepFlagObserver(futureAPIAdded,
                    apiAdded, futureDBAdded, liveData, mutableLiveData, deleteLiveData, apiProcessed, 22));
            liveData.addSource(deleteLiveData, new SleepFlagObserver(futureDBAdded,
                    apiProcessed, futureAPIAdded,
                    apiAdded, liveData, mutableLiveData, deleteLiveData, 23));
        } else {
            liveData.postValue(false);
        }
        return liveData;
    }

    /**
     * Builds a pumping-list query for one user and wraps it in Observable.create, so nothing is
     * fetched until a subscriber arrives and each subscriber triggers its own run. Returns null
     * rather than an empty Observable when no client can be made, so callers must check for null.
     */
    public Observable<PumpingListResult> shareDevice(final String userid, boolean asc,
                                                               int epochTime, String pageToken, LocaleUtils.CacheOption cacheOption) {
        PumpingRepository mRepository = (PumpingRepository) repository;
        if (mRepository.appSyncClient == null) {
            mRepository.reinitClient(AppContextHolder.context);
        }
        if (mRepository.appSyncClient != null) {
            GetPumpingForUserQuery.GetPumpingQueryBuilder queryBuilder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
            queryBuilder.userId = userid;
            // asc maps to scanIndexForward: true asks for ascending sort-key order, false for
            // descending.
            queryBuilder.scanIndexForward = asc;
            // epochTime is used as the page size: 0 keeps the builder's default limit, while for
            // example 20 caps the page at 20 items.
            if (epochTime != 0) {
                queryBuilder.limit = epochTime;
            }
            // A null or empty pageToken starts from the first page; any other value continues from
            // that token.
            if (!TextUtils.isEmpty(pageToken)) {
                queryBuilder.nextToken = pageToken;
            }
            Observable<PumpingListResult> healthDataObservable = Observable.create(new PumpingListObservable(mRepository, queryBuilder,
                    cacheOption));
            return healthDataObservable;
        }
        return null;
    }
}
