/*
 * Turns add, delete and page-load requests for sytalio entries into AppSync GraphQL operations on
 * the shared SytalioTrackerRepository. Save and delete first apply the change to the repository's
 * cached list, then enqueue a network-only mutation that also refetches the profile's list, and
 * return a MediatorLiveData fed by both the cache result and the network result. Each method
 * rebuilds the repository's AppSync client when it has none; if that still leaves it null, save
 * and delete return a result that posts false and loadNappies returns null.
 */
package app.dalnolix;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feeding.SleepFlagObserver;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import input.DeleteSytalioInput;
import input.AddSytalioInput;
import io.reactivex.Observable;
import app.sytalio.AddSytalioMutation;
import app.sytalio.DeleteSytalioMutation;
import app.sytalio.GetNappiesByProfileQuery;
import app.support2.AppContextHolder;
import app.fragment.SytalioEntry;
import app.tracker.sytalio.SytalioAddCallback;
import app.tracker.sytalio.SytalioDeleteCallback;
import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.SytalioEventPage;
import app.tracker.sytalio.SytalioPageLoader;
import app.tracker.sytalio.SytalioRepository;
import app.tracker.sytalio.SytalioTrackerRepository;
import app.util.LocaleUtils;


import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.util.Preconditions;

/**
 * View model for the sytalio tracker. Every call casts tracker to SytalioTrackerRepository.
 */
public class SytalioTimelineViewModel extends ViewModel {
    public SytalioRepository tracker;

    @Inject
    public SytalioTimelineViewModel(Application application, ImageTrackerRepository imageTrackerRepository) {
        // trackerType is fixed to AWS here, so the default branch never runs and tracker is always
        // the shared SytalioTrackerRepository.
        LocaleUtils.TrackerType trackerType = LocaleUtils.TrackerType.AWS;
        Log.d("n", "TrackerType:" + trackerType);
        SytalioTrackerRepository repository;
        switch (trackerType) {
            case AWS:
                repository = SytalioTrackerRepository.getInstance(application, imageTrackerRepository);
                break;
            default:
                repository = null;
                break;
        }
        this.tracker = repository;
    }

    public LiveData<Boolean> saveSytalio(SytalioEntity entry) {
        SytalioTrackerRepository repository = (SytalioTrackerRepository) this.tracker;
        // The client field is read again after this call because recreateClient is expected to
        // fill it; the null check below decides whether any work is done.
        if (repository.appSyncClient == null) {
            repository.recreateClient(AppContextHolder.context);
        }
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (repository.appSyncClient != null) {
            // Raised only when a client exists, before the cache update and mutation start.
            repository.isCreateProcessing = true;
            AddSytalioInput.Builder inputBuilder = new AddSytalioInput.Builder();
            inputBuilder.profileId = entry.profileId;
            inputBuilder.timestamp = entry.timestamp;
            inputBuilder.type = entry.type;
            String texture = entry.texture;
            // Texture, color and note are optional; each is wrapped with Input.fromNullable only
            // when present, and null ones keep the builder's default.
            if (texture != null) {
                inputBuilder.texture = Input.fromNullable(texture);
            }
            String color = entry.color;
            if (color != null) {
                inputBuilder.color = Input.fromNullable(color);
            }
            String note = entry.note;
            if (note != null) {
                inputBuilder.note = Input.fromNullable(note);
            }
            // The same values in the query's item shape, so the cached list can take the new entry
            // before the server answers.
            SytalioEntry sytalioEntry = new SytalioEntry("NorleRaSytalio", entry.timestamp, entry.profileId, entry.type, entry.color, entry.texture, entry.note);
            MutableLiveData cacheResult = new MutableLiveData<>();
            // The local list is updated first with an ADD operation and reports into cacheResult,
            // the first source of the combined result.
            repository.updateSytalioList(entry.profileId, new GetNappiesByProfileQuery.Item("NorleRaSytalio", new GetNappiesByProfileQuery.Item.Fragments(sytalioEntry)), 0, LocaleUtils.OperationType.ADD, null, cacheResult);
            String profileId = entry.profileId;
            MutableLiveData networkResult = new MutableLiveData<>();
            OperationName addOperation = AddSytalioMutation.OPERATION_NAME;
            AddSytalioMutation.AddSytalioBuilder mutationBuilder = new AddSytalioMutation.AddSytalioBuilder();
            // These checks run after the cache update, so a failing check follows an entry already
            // added locally.
            Preconditions.checkNotNull(inputBuilder.profileId, "profileId == null");
            Preconditions.checkNotNull(inputBuilder.type, "type == null");
            // The assignment inside the call stores the built input on mutationBuilder, and the
            // mutation below is built from that stored value.
            Preconditions.checkNotNull(mutationBuilder.input = new AddSytalioInput(inputBuilder.timestamp, inputBuilder.profileId, inputBuilder.type, inputBuilder.texture, inputBuilder.color, inputBuilder.note), "input == null");
            AddSytalioMutation mutation = new AddSytalioMutation(mutationBuilder.input);
            // NETWORK_ONLY sends the mutation to the server instead of answering from the AppSync
            // cache.
            AppSyncMutationCall call = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            Query[] refetchQueries = new Query[1];
            OperationName queryOperation = GetNappiesByProfileQuery.OPERATION_NAME;
            GetNappiesByProfileQuery.Builder queryBuilder = new GetNappiesByProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            // Boolean.FALSE as scanIndexForward asks for descending order, so the refetched list
            // comes newest first.
            queryBuilder.scanIndexForward = Boolean.FALSE;
            refetchQueries[0] = queryBuilder.build();
            AppSyncMutationCall mutationCall = call.refetchQueries(refetchQueries);
            // The callback receives the repository and networkResult, the second source of the
            // combined result.
            SytalioAddCallback callback = new SytalioAddCallback(repository, networkResult);
            mutationCall.enqueue(callback);
            // The result combines the local cache update and the network mutation.
            AtomicBoolean firstFlag = new AtomicBoolean(false);
            AtomicBoolean secondFlag = new AtomicBoolean(false);
            AtomicBoolean thirdFlag = new AtomicBoolean(false);
            AtomicBoolean fourthFlag = new AtomicBoolean(false);
            // Both observers get the same result, both sources and the same four flags; only the
            // order of the flags and the final number differ between them.
            result.addSource(cacheResult, new SleepFlagObserver(thirdFlag, firstFlag, secondFlag, result, cacheResult, networkResult, fourthFlag, 12));
            result.addSource(networkResult, new SleepFlagObserver(secondFlag, fourthFlag, firstFlag, thirdFlag, result, cacheResult, networkResult, 13));
        } else {
            // postValue delivers false later on the main thread, so callers observe it after this
            // method has returned.
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Mirrors saveSytalio for one entry, which is identified by profile and timestamp instead of a
     * full entity.
     */
    public LiveData<Boolean> deleteSytalio(String profileId, int timeStamp) {
        SytalioTrackerRepository repository = (SytalioTrackerRepository) this.tracker;
        if (repository.appSyncClient == null) {
            repository.recreateClient(AppContextHolder.context);
        }
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (repository.appSyncClient != null) {
            // Raised only when a client exists, before the cache update and mutation start.
            repository.isDeleteProcessing = true;
            DeleteSytalioInput.Builder inputBuilder = new DeleteSytalioInput.Builder();
            inputBuilder.profileId = profileId;
            inputBuilder.timestamp = timeStamp;
            // Unlike saveSytalio, the profile check runs before the local list is touched.
            Preconditions.checkNotNull(profileId, "profileId == null");
            DeleteSytalioInput input = new DeleteSytalioInput(inputBuilder.timestamp, inputBuilder.profileId);
            MutableLiveData cacheResult = new MutableLiveData<>();
            // DELETE passes no item, only the timestamp, and reports into cacheResult.
            repository.updateSytalioList(profileId, null, timeStamp, LocaleUtils.OperationType.DELETE, null, cacheResult);
            MutableLiveData networkResult = new MutableLiveData<>();
            OperationName deleteOperation = DeleteSytalioMutation.OPERATION_NAME;
            DeleteSytalioMutation.DeleteSytalioBuilder mutationBuilder = new DeleteSytalioMutation.DeleteSytalioBuilder();
            mutationBuilder.input = input;
            Preconditions.checkNotNull(input, "input == null");
            DeleteSytalioMutation mutation = new DeleteSytalioMutation(mutationBuilder.input);
            // NETWORK_ONLY here too, and the same newest-first refetch is attached below.
            AppSyncMutationCall call = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            Query[] refetchQueries = new Query[1];
            OperationName queryOperation = GetNappiesByProfileQuery.OPERATION_NAME;
            GetNappiesByProfileQuery.Builder queryBuilder = new GetNappiesByProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            queryBuilder.scanIndexForward = Boolean.FALSE;
            refetchQueries[0] = queryBuilder.build();
            AppSyncMutationCall mutationCall = call.refetchQueries(refetchQueries);
            SytalioDeleteCallback callback = new SytalioDeleteCallback(repository, networkResult);
            mutationCall.enqueue(callback);
            AtomicBoolean firstFlag = new AtomicBoolean(false);
            AtomicBoolean secondFlag = new AtomicBoolean(false);
            AtomicBoolean thirdFlag = new AtomicBoolean(false);
            AtomicBoolean fourthFlag = new AtomicBoolean(false);
            // Same combining pattern as saveSytalio, with the flags in different slots. Keep them as
            // given.
            result.addSource(cacheResult, new SleepFlagObserver(firstFlag, thirdFlag, secondFlag, result, cacheResult, networkResult, fourthFlag, 16));
            // Unlike saveSytalio, the cache observer gets firstFlag and thirdFlag in its first two
            // slots; the network observer's arguments match saveSytalio except for the number.
            result.addSource(networkResult, new SleepFlagObserver(secondFlag, fourthFlag, firstFlag, thirdFlag, result, cacheResult, networkResult, 17));
        } else {
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Builds one page query and wraps it in a cold Observable; nothing is fetched until it is
     * subscribed.
     */
    public Observable<SytalioEventPage> loadNappies(String profileId, boolean isDescending, int limit, String nextToken, LocaleUtils.CacheOption cacheOption) {
        SytalioTrackerRepository repository = (SytalioTrackerRepository) this.tracker;
        if (repository.appSyncClient == null) {
            repository.recreateClient(AppContextHolder.context);
        }
        Observable observable;
        if (repository.appSyncClient != null) {
            OperationName queryOperation = GetNappiesByProfileQuery.OPERATION_NAME;
            GetNappiesByProfileQuery.Builder queryBuilder = new GetNappiesByProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            // isDescending is passed to scanIndexForward unchanged, so true asks the service for
            // forward order.
            queryBuilder.scanIndexForward = isDescending;
            // A limit of 0 leaves the limit unset, so the service's own page size applies.
            if (limit != 0) {
                queryBuilder.limit = limit;
            }
            // A null or empty nextToken leaves the token unset, which requests the first page.
            if (!TextUtils.isEmpty(nextToken)) {
                queryBuilder.nextToken = nextToken;
            }
            // Observable.create runs SytalioPageLoader on each subscription with the original
            // token and the cache option.
            observable = Observable.create(new SytalioPageLoader(repository, nextToken, queryBuilder, cacheOption));
        } else {
            // Callers must check for null before subscribing when the client could not be created.
            observable = null;
        }
        return observable;
    }
}
