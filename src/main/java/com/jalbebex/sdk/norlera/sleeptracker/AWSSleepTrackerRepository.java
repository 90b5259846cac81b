/*
 * Keeps a profile's sleep records in step between an AppSync server and the client's local
 * normalized cache. Each add, update or delete starts two jobs at once: a network-only mutation,
 * and an offline patch that pages through the cached list, edits it and writes it back. A
 * MediatorLiveData joins the two Boolean results, using AtomicBoolean flags that both of its
 * callbacks share. Create, update and delete subscriptions feed remote changes into the same
 * offline patch and report through mSleepDataFromSubscription. The mIsLocalData* flags, raised
 * before a local mutation, make the next matching subscription message skip that patch. Reads come
 * back as RxJava Observables or LiveData built from query results.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory;
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import com.apollographql.apollo.ApolloCall;
import app.util.LocaleUtils;
import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import app.feeding.FlagSetter;
import app.feeding.ReversedFlagSetter;
import app.feeding.SourceMerger;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import app.sleep.graphql.AddSleepDataMutation;
import app.sleep.graphql.DeleteSleepDataMutation;
import app.sleep.graphql.DeleteSleepSubscription;
import app.sleep.graphql.GetSleepDataForProfileByDateQuery;
import app.sleep.graphql.GetSleepDataForProfileQuery;
import app.sleep.graphql.OnCreateSleepSubscription;
import app.sleep.graphql.UpdateSleepDataMutation;
import app.sleep.graphql.UpdateSleepSubscription;
import queries.SleepDateInput;
import queries.SleepRangeInput;
import queries.SleepSessionInput;
import queries.SleepSummaryInput;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import app.support2.AppContextHolder;
import app.util.Preconditions;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Most public calls first rebuild a missing client with refreshAppSyncClient. deleteSleepItem and
 * getSleepDataForProfileByDate do not; they report false or null at once instead.
 */
public class AWSSleepTrackerRepository implements SleepTrackerRepository {
    private static String TAG = "AWSSleepTrackerRepository";
    /**
     * Set lazily by getInstance. Instances made through the injected constructor are separate from
     * it.
     */
    private static AWSSleepTrackerRepository mSleepTrackerRepository;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Long-lived result stream for subscription-driven cache patches. It receives one Boolean per
     * patch: true when the write to the cache succeeded, false when it failed.
     */
    private MediatorLiveData<Boolean> mSleepDataFromSubscription = new MediatorLiveData<>();
    /**
     * The three watchers are static, so they are shared by every instance of this class. Each
     * registerOn* call overwrites its field with the newest subscription call.
     */
    private static AppSyncSubscriptionCall<OnCreateSleepSubscription.SubscriptionData> onAddsubscriptionWatcher;
    private static AppSyncSubscriptionCall<UpdateSleepSubscription.Data> onUpdatesubscriptionWatcher;
    private static AppSyncSubscriptionCall<DeleteSleepSubscription.Data> onDeletesubscriptionWatcher;
    /**
     * Bound to the main looper, so the delayed flag resets and the delayed image fetch all run on
     * the main thread.
     */
    private Handler mHandler;
    /**
     * Raised by addSleepItem before its mutation starts. It is lowered by the next
     * create-subscription message or failure, or 5 seconds after the mutation's callback,
     * whichever comes first.
     */
    private boolean mIsLocalDataAdd = false;
    /**
     * Same rule as mIsLocalDataAdd, for updateSleepItem and the update subscription.
     */
    private boolean mIsLocalDataUpdate = false;
    /**
     * Same rule as mIsLocalDataAdd, for deleteSleepItem and the delete subscription.
     */
    private boolean mIsLocalDataDelete = false;
    private ImageTrackerRepository mImageTrackerRepository;

    /**
     * Builds a client against the sleep endpoint and keeps the image repository, which
     * setSubscriptionResult uses to fetch images after a remote add or update.
     */
    @Inject
    public AWSSleepTrackerRepository(Application application, ImageTrackerRepository imageTrackerRepository) {
        Log.d(TAG, "AWSSleepTrackerRepository is initialized");
        mAWSAppSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(application, AWSConstants.getSleepUrl());
        mHandler = new Handler(Looper.getMainLooper());
        mImageTrackerRepository = imageTrackerRepository;
    }

    /**
     * Synchronized so two threads cannot both create the instance. Only the first call's arguments
     * are used; later arguments are ignored once the instance exists.
     */
    public static synchronized AWSSleepTrackerRepository getInstance(Application application, ImageTrackerRepository imageTrackerRepository) {
        if (mSleepTrackerRepository == null) {
            mSleepTrackerRepository = new AWSSleepTrackerRepository(application, imageTrackerRepository);
        }
        return mSleepTrackerRepository;
    }

    /**
     * Sends the update mutation network-only. The returned LiveData receives exactly one value:
     * true when the response has no GraphQL errors, false when it has errors or the call fails.
     * The profile's list query is refetched after the mutation.
     */
    private LiveData<Boolean> updateSleepDataIntoServer(SleepSummaryInput.SleepSummaryBuilder sleepTrackerDataModelObj, String profileId) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        //build params and call mutation for Update Sleep Data
        Preconditions.checkNotNull(sleepTrackerDataModelObj.profileId, "profileId == null");
        // Both fields must be set by the caller. sleepDate, metadata and the two rate inputs are
        // copied as they are, even when unset.
        Preconditions.checkNotNull(sleepTrackerDataModelObj.sleepData, "sleepData == null");
        SleepSummaryInput sleepSummaryModel = new SleepSummaryInput(sleepTrackerDataModelObj.profileId, sleepTrackerDataModelObj.sleepDate, sleepTrackerDataModelObj.sleepMetaData, sleepTrackerDataModelObj.avgBreathRate, sleepTrackerDataModelObj.avgHeartRate, sleepTrackerDataModelObj.sleepData);
        UpdateSleepDataMutation.Builder updateSleepDataBuilder = new UpdateSleepDataMutation.Builder();
        updateSleepDataBuilder.input = sleepSummaryModel;
        // Checks the built input before it is wrapped in the mutation.
        Preconditions.checkNotNull(sleepSummaryModel, "input == null");
        UpdateSleepDataMutation updateSleepDataModel = new UpdateSleepDataMutation(updateSleepDataBuilder.input);

        //Add query to the  queue in UpdateSleepDataMutation AppSync
        AppSyncMutationCall appSyncCallWrapperUpdate = mAWSAppSyncClient.mutate(updateSleepDataModel).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);

        //After the mutation, refetch the sleep data of the profile
        Query[] refetchQueries = new Query[1];
        // The refetch uses the same profile id the caller passed, not the one inside the input.
        // Both come from the same SleepData in updateSleepItem.
        GetSleepDataForProfileQuery.Builder refetchQueryBuilder = new GetSleepDataForProfileQuery.Builder();
        refetchQueryBuilder.profileId = profileId;
        // Newest first, matching the query variables used by the offline patch. The add and delete
        // refetches leave this field unset.
        refetchQueryBuilder.scanIndexForward = Boolean.FALSE;
        refetchQueries[0] = refetchQueryBuilder.build();
        // The callbacks run off the main thread, so results go out through postValue rather than
        // setValue.
        appSyncCallWrapperUpdate.refetchQueries(refetchQueries)
                .enqueue(new ApolloCall.Callback<UpdateSleepDataMutation.Data>() {
                    @Override
                    public void onResponse(Response<UpdateSleepDataMutation.Data> response) {
                        // A response that arrives with errors still counts as delivered; it only
                        // changes the posted value to false.
                        if (response.hasErrors()) {
                            Log.e(TAG, "Error while adding sleep data: " + response.toString());
                            mutableLiveData.postValue(false);
                        } else {
                            Log.d(TAG, "Add sleep data succeeded");
                            mutableLiveData.postValue(true);
                        }
                        // Runs on every outcome, so mIsLocalDataUpdate is lowered within 5 seconds
                        // even when no subscription message comes back.
                        setLocalDataUpdate(); // to avoid the message from subscription
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // On a transport failure the field is replaced with a freshly built
                        // client, so later calls use the new one.
                        refreshAppSyncClient(AppContextHolder.context);
                        Log.e(TAG, "Failed to make Add sleepTrackerData api call", e);
                        Log.e(TAG, e.getMessage());
                        mutableLiveData.postValue(false);
                        setLocalDataUpdate(); // to avoid the message from subscription
                    }
                });
        return mutableLiveData;
    }

    /**
     * Add counterpart of updateSleepDataIntoServer. It uses the same one-value LiveData contract
     * and the same refetch of the profile list, and lowers mIsLocalDataAdd 5 seconds after either
     * callback.
     */
    private LiveData<Boolean> addSleepDataIntoServer(SleepSessionInput.SleepSessionBuilder sleepTrackerDataModelObj, String profileId) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        //build params and call mutation for Add Sleep Data
        Preconditions.checkNotNull(sleepTrackerDataModelObj.profileId, "profileId == null");
        // profileId and sleepData are required; the other inputs may stay unset.
        Preconditions.checkNotNull(sleepTrackerDataModelObj.sleepData, "sleepData == null");
        SleepSessionInput sleepSessionModel = new SleepSessionInput(sleepTrackerDataModelObj.profileId, sleepTrackerDataModelObj.sleepDate, sleepTrackerDataModelObj.sleepMetaData, sleepTrackerDataModelObj.avgBreathRate, sleepTrackerDataModelObj.avgHeartRate, sleepTrackerDataModelObj.sleepData);
        AddSleepDataMutation.AddSleepDataBuilder addSleepDataBuilder = new AddSleepDataMutation.AddSleepDataBuilder();
        addSleepDataBuilder.input = sleepSessionModel;
        Preconditions.checkNotNull(sleepSessionModel, "input == null");
        AddSleepDataMutation addSleepDataModel = new AddSleepDataMutation(addSleepDataBuilder.input);

        //Add query to the  queue in AddSleepDataMutation AppSync
        AppSyncMutationCall appSyncCallWrapperAdd = mAWSAppSyncClient.mutate(addSleepDataModel).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);

        //After the mutation, refetch the sleep data of the profile
        Query[] refetchQueries = new Query[1];
        GetSleepDataForProfileQuery.Builder refetchQueryBuilder = new GetSleepDataForProfileQuery.Builder();
        refetchQueryBuilder.profileId = profileId;
        // No scanIndexForward is set here, so these refetch variables differ from the newest-first
        // ones the offline patch writes under.
        refetchQueries[0] = refetchQueryBuilder.build();
        appSyncCallWrapperAdd.refetchQueries(refetchQueries)
                .enqueue(new ApolloCall.Callback<AddSleepDataMutation.AddSleepDataData>() {
                    @Override
                    public void onResponse(Response<AddSleepDataMutation.AddSleepDataData> response) {
                        if (response.hasErrors()) {
                            Log.e(TAG, "Error while adding sleep data: " + response.toString());
                            mutableLiveData.postValue(false);
                        } else {
                            Log.d(TAG, "Add sleep data succeeded");
                            mutableLiveData.postValue(true);
                        }
                        // Scheduled after both success and error responses, so the flag cannot
                        // stay up indefinitely after a completed call.
                        setLocalDataAdd(); // to avoid the message from subscription
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Rebuilds the client before logging, so the next request does not reuse
                        // the one that just failed.
                        refreshAppSyncClient(AppContextHolder.context);
                        Log.e(TAG, "Failed to make Add sleepTrackerData api call", e);
                        Log.e(TAG, e.getMessage());
                        mutableLiveData.postValue(false);
                        setLocalDataAdd(); // to avoid the message from subscription
                    }
                });
        return mutableLiveData;
    }

    /**
     * Sends the delete mutation network-only. It posts true or false once, refetches the profile
     * list and schedules the mIsLocalDataDelete reset on both outcomes.
     */
    private LiveData<Boolean> deleteSleepDataFromServer(SleepDateInput.SleepDateBuilder sleepDateInputMode, String profileId) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        //build params and call mutation for delete Sleep Data
        DeleteSleepDataMutation.DeleteSleepDataBuilder deleteSleepDataBuilder = new DeleteSleepDataMutation.DeleteSleepDataBuilder();
        Preconditions.checkNotNull(sleepDateInputMode.profileId, "profileId == null");
        // Builds the input and null-checks it in one expression. A sleepDate the builder never
        // received, which is the case for 0 from deleteSleepItem, goes into the input as the
        // builder holds it.
        Preconditions.checkNotNull(deleteSleepDataBuilder.input = new SleepDateInput(sleepDateInputMode.profileId, sleepDateInputMode.sleepDate), "input == null");
        DeleteSleepDataMutation deleteSleepData = new DeleteSleepDataMutation(deleteSleepDataBuilder.input);

        //Add query to the  queue in DeleteSleepDataMutation AppSync
        AppSyncMutationCall appSyncCallWrapperAdd = mAWSAppSyncClient.mutate(deleteSleepData).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);

        //After the mutation, refetch the sleep data of the profile
        Query[] refetchQueries = new Query[1];
        GetSleepDataForProfileQuery.Builder refetchQueryBuilder = new GetSleepDataForProfileQuery.Builder();
        refetchQueryBuilder.profileId = profileId;
        refetchQueries[0] = refetchQueryBuilder.build();
        // The mutation and its refetch are queued together, so the refetch runs only after this
        // mutation.
        appSyncCallWrapperAdd.refetchQueries(refetchQueries)
                .enqueue(new ApolloCall.Callback<DeleteSleepDataMutation.DeleteSleepDataData>() {
                    @Override
                    public void onResponse(Response<DeleteSleepDataMutation.DeleteSleepDataData> response) {
                        if (response.hasErrors()) {
                            Log.e(TAG, "Error while deleting sleep data: " + response.toString());
                            mutableLiveData.postValue(false);
                        } else {
                            Log.d(TAG, "Delete sleep data succeeded");
                            mutableLiveData.postValue(true);
                        }
                        // Lowers mIsLocalDataDelete 5 seconds after the server answers.
                        setLocalDataDelete(); // to avoid the message from subscription
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        refreshAppSyncClient(AppContextHolder.context);
                        Log.e(TAG, "Failed to delete sleep api call", e);
                        Log.e(TAG, e.getMessage());
                        mutableLiveData.postValue(false);
                        setLocalDataDelete(); // to avoid the message from subscription
                    }
                });
        return mutableLiveData;
    }

    /**
     * The list of the latest offline patch. Each patch gathers its pages in a list of its own,
     * handed down its page calls, so patches running at once do not clear or fill each other's.
     */
    public List<GetSleepDataForProfileQuery.SleepItem> items = new ArrayList<>();

    /**
     * Shared by every getSleepDataForProfile call. Each response overwrites it, and the list it
     * builds reads the token back from here.
     */
    private String mNextToken;
    /**
     * Written on every cached page; no other code in this class reads it.
     */
    private String mEditToken;

    /**
     * Patches the locally cached sleep list for a profile without going to the server. It pages
     * through GetSleepDataForProfileQuery 100 records at a time, newest first, appending every
     * page to the patch's own list. When the last page is reached it applies the add, update or
     * delete, then writes the whole list back to the cache as a single page. The same
     * mutableLiveData is passed down through each recursive page call, so the caller gets one
     * value only, after the final write or on the first failure.
     */
    private LiveData<Boolean> addUpdateDeleteOffline(final String profileId, final GetSleepDataForProfileQuery.SleepItem sleepData,
                                                     final int sleepDate, LocaleUtils.OperationType operationTypeEnum, String editToken, MutableLiveData<Boolean> mutableLiveData,
                                                     List<GetSleepDataForProfileQuery.SleepItem> items) {
        // A null client, for example after clearSleepRepoInstance, is rebuilt before paging
        // starts. If rebuilding still leaves it null, nothing is queued and the returned LiveData
        // never gets a value.
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContextHolder.context);
        }
        // A null token means this is the first page of a patch, which starts with its own empty
        // list. Later pages pass the token and the same list and keep appending.
        if (editToken == null) {
            this.items = items;
        }
        // Paging reads CACHE_ONLY below, so this whole method never touches the network.
        if (mAWSAppSyncClient != null) {

            GetSleepDataForProfileQuery.Builder queryBuilder = new GetSleepDataForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            queryBuilder.scanIndexForward = Boolean.FALSE;
            // Pages of 100, newest first. For example, 250 cached records are read as three pages
            // of 100, 100 and 50, which come back in one list of 250.
            queryBuilder.limit = 100;
            queryBuilder.nextToken = editToken;
            GetSleepDataForProfileQuery getSleepDataForProfileQuery = queryBuilder.build();

            // Each page's callback starts the next page, so pages are read one after another,
            // never in parallel.
            mAWSAppSyncClient.query(getSleepDataForProfileQuery)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new ApolloCall.Callback<GetSleepDataForProfileQuery.QueryData>() {
                @Override
                public void onResponse(Response<GetSleepDataForProfileQuery.QueryData> response) {
                    // The token is kept per patch; the field only mirrors the latest one.
                    String pageToken = null;
                    // A page with no data is treated as an empty last page. On an empty cache an
                    // ADD therefore writes a one-item list.
                    if (response.data() != null && response.data().listNorleRaSleepData != null && response.data().listNorleRaSleepData.items != null) {
                        items.addAll(response.data().listNorleRaSleepData.items);
                        pageToken = response.data().listNorleRaSleepData.nextToken;
                    }
                    // A null pageToken ends paging, and the edit is applied only then, to the
                    // complete list.
                    mEditToken = pageToken;
                    if (pageToken == null) {
                        switch (operationTypeEnum) {
                            // The new item is appended and the list is re-sorted newest first. An
                            // existing item with the same sleepDate is left in place, so both stay
                            // in the list.
                            case ADD: {
                                items.add(sleepData);
                                // Sorting keeps the written page in the same order a newest-first
                                // server page would have.
                                Collections.sort(items, new SortingHelper());
                                break;
                            }
                            // Replaces only the first item whose sleepDate matches. If no cached
                            // item matches, the list is written back unchanged and the update
                            // leaves no trace in the cache.
                            case UPDATE: {
                                if (items.size() > 0) {
                                    for (int i = 0; i < items.size(); i++) {
                                        GetSleepDataForProfileQuery.SleepItem item = items.get(i);
                                        // sleepDate is compared as an int with ==, so only an
                                        // exact match counts.
                                        if (item.fragments.sleepData.sleepDate == sleepData.fragments.sleepData.sleepDate) {
                                            items.set(i, sleepData);
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            // sleepData is null on this path from deleteSleepItem; only sleepDate
                            // is used.
                            case DELETE: {
                                // A sleepDate of 0, as sent by deleteAllSleepItemForProfile, skips
                                // removal. The list is still written back as it was read.
                                if (sleepDate != 0) {
                                    if (items.size() > 0) {
                                        for (GetSleepDataForProfileQuery.SleepItem item : items) {
                                            if (item.fragments.sleepData.sleepDate == sleepDate) {
                                                // The loop breaks right after remove, so the
                                                // for-each iterator is never advanced over the
                                                // changed list. Only the first item with that date
                                                // is removed.
                                                items.remove(item);
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }

                        // The whole edited list becomes one page with a null nextToken, so the
                        // cache afterwards reports no further pages for these variables.
                        GetSleepDataForProfileQuery.QueryData listNorleRaSleepData = new GetSleepDataForProfileQuery.QueryData(new GetSleepDataForProfileQuery.ListNorleRaSleepData("NorleRaSleepDataConnection", items, null));
                        if (mAWSAppSyncClient == null) {
                            refreshAppSyncClient(AppContextHolder.context);
                        }
                        if (mAWSAppSyncClient != null) {
                            // These variables match the first-page query exactly: same profile,
                            // newest first, limit 100, no token. A later read with those variables
                            // sees this list. Reads with other variables, such as ascending order
                            // or another limit, use their own cache entry.
                            GetSleepDataForProfileQuery.Builder cacheQueryBuilder = new GetSleepDataForProfileQuery.Builder();
                            cacheQueryBuilder.profileId = profileId;
                            cacheQueryBuilder.scanIndexForward = Boolean.FALSE;
                            cacheQueryBuilder.limit = 100;
                            cacheQueryBuilder.nextToken = null;
                            GetSleepDataForProfileQuery getSleepDataForProfileQuery = cacheQueryBuilder.build();
                            // write the modified list into the local cache
                            mAWSAppSyncClient.getStore().write(getSleepDataForProfileQuery, listNorleRaSleepData).enqueue(new ApolloStoreOperation.Callback<Set<String>>() {

                                // The store write failing is the only other way the patch ends
                                // with false, besides a failed page read.
                                @Override
                                public void onFailure(Throwable t) {
                                    Log.e(TAG, "Failed to make update sleepData api call offline", t);
                                    mutableLiveData.postValue(false);
                                }

                                @Override
                                public void onSuccess(Set<String> responseFuture) {
                                    // The Set holds the cache keys the write changed. Only success
                                    // is reported; the keys are not used.
                                    mutableLiveData.postValue(true);
                                }
                            });
                        }
                    } else {
                        // More pages remain. The token and this patch's list are passed on so
                        // the next call appends to it.
                        addUpdateDeleteOffline(profileId, sleepData, sleepDate, operationTypeEnum, pageToken, mutableLiveData, items);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    // Rebuilds the client even though this read was cache-only. The recursion
                    // stops here, so later pages are not read.
                    refreshAppSyncClient(AppContextHolder.context);
                    Log.e(TAG, "Failed to update event query list.", e);
                    // A network failure mid-paging posts false and leaves this patch's list
                    // holding only the pages read so far.
                    mutableLiveData.postValue(false);
                }
            });
        }

        // Returns the LiveData the caller passed in. Its single value arrives later, from the last
        // page's store write or from a failed page.
        return mutableLiveData;
    }

    /**
     * Static and stateless: everything it reads comes from the caller. A null result is ignored.
     * When FlagSetter returns false and the network is up, it removes both sources and posts
     * false, but only if trueCheck is set; either way it then returns. Otherwise, whether because
     * FlagSetter returned true or because the network is down, SourceMerger gets the result.
     */
    public static void onDeleteOfflineResponse(AtomicBoolean flagOne,
                                                AtomicBoolean flagTwo,
                                                AtomicBoolean flagThree,
                                                MediatorLiveData<Boolean> mediatorLiveData,
                                                LiveData<Boolean> sourceOne,
                                                LiveData<Boolean> sourceTwo,
                                                AtomicBoolean trueCheck,
                                                Boolean result) {
        if (result == null) {
            return;
        }
        // Note the argument order FlagSetter receives: the result, then two flags, a constant
        // true, then the third flag.
        if (!FlagSetter.setFlagsAndGet(result, flagOne, flagTwo, true, flagThree)) {
            // With no network the online mutation cannot answer in time, so the offline result
            // alone decides what is posted.
            if (LocaleUtils.isNetworkAvailable()) {
                if (trueCheck.get()) {
                    mediatorLiveData.removeSource(sourceOne);
                    mediatorLiveData.removeSource(sourceTwo);
                    mediatorLiveData.postValue(false);
                }
                return;
            }
        }
        SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
    }

    /**
     * Posts through SourceMerger only when FlagSetter returns true or trueCheck is already set.
     * Otherwise the result is held back and both sources stay attached, so the offline callback
     * can still decide.
     */
    public static void onDeleteOnlineResponse(AtomicBoolean flagOne,
                                               AtomicBoolean flagTwo,
                                               AtomicBoolean flagThree,
                                               AtomicBoolean trueCheck,
                                               MediatorLiveData<Boolean> mediatorLiveData,
                                               LiveData<Boolean> sourceOne,
                                               LiveData<Boolean> sourceTwo,
                                               Boolean result) {
        if (result == null) {
            return;
        }
        if (FlagSetter.setFlagsAndGet(result, flagOne, flagTwo, true, flagThree) || trueCheck.get()) {
            SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
        }
    }

    /**
     * Same flow as onDeleteOfflineResponse, except the flags go through ReversedFlagSetter, in the
     * order flagOne, true, result, flagTwo, flagThree.
     */
    public static void onUpdateOfflineResponse(AtomicBoolean flagOne,
                                                AtomicBoolean flagTwo,
                                                AtomicBoolean flagThree,
                                                MediatorLiveData<Boolean> mediatorLiveData,
                                                LiveData<Boolean> sourceOne,
                                                LiveData<Boolean> sourceTwo,
                                                AtomicBoolean trueCheck,
                                                Boolean result) {
        Log.d(TAG, "update offline response " + result);
        if (result == null) {
            return;
        }
        // The false-with-network branch leaves the mediator waiting unless trueCheck is set, in
        // which case false is posted and both sources are removed.
        if (!ReversedFlagSetter.setFlagsAndGetReversed(flagOne, true, result, flagTwo, flagThree)) {
            if (LocaleUtils.isNetworkAvailable()) {
                if (trueCheck.get()) {
                    mediatorLiveData.removeSource(sourceOne);
                    mediatorLiveData.removeSource(sourceTwo);
                    mediatorLiveData.postValue(false);
                }
                return;
            }
        }
        SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
    }

    /**
     * Same rule as onDeleteOnlineResponse: the result passes only when FlagSetter returns true or
     * trueCheck is set.
     */
    public static void onUpdateOnlineResponse(AtomicBoolean flagOne,
                                               AtomicBoolean flagTwo,
                                               AtomicBoolean flagThree,
                                               AtomicBoolean trueCheck,
                                               MediatorLiveData<Boolean> mediatorLiveData,
                                               LiveData<Boolean> sourceOne,
                                               LiveData<Boolean> sourceTwo,
                                               Boolean result) {
        Log.d(TAG, "update online response " + result);
        if (result == null) {
            return;
        }
        if (FlagSetter.setFlagsAndGet(result, flagOne, flagTwo, true, flagThree) || trueCheck.get()) {
            SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
        }
    }

    /**
     * Add counterpart of onUpdateOfflineResponse, with the same ReversedFlagSetter call and the
     * same network check.
     */
    public static void onAddOfflineResponse(AtomicBoolean flagOne,
                                             AtomicBoolean flagTwo,
                                             AtomicBoolean flagThree,
                                             MediatorLiveData<Boolean> mediatorLiveData,
                                             LiveData<Boolean> sourceOne,
                                             LiveData<Boolean> sourceTwo,
                                             AtomicBoolean trueCheck,
                                             Boolean result) {
        if (result == null) {
            return;
        }
        if (!ReversedFlagSetter.setFlagsAndGetReversed(flagOne, true, result, flagTwo, flagThree)) {
            if (LocaleUtils.isNetworkAvailable()) {
                if (trueCheck.get()) {
                    mediatorLiveData.removeSource(sourceOne);
                    mediatorLiveData.removeSource(sourceTwo);
                    mediatorLiveData.postValue(false);
                }
                return;
            }
        }
        SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
    }

    /**
     * Add counterpart of onUpdateOnlineResponse; a null result is ignored and nothing is posted
     * for it.
     */
    public static void onAddOnlineResponse(AtomicBoolean flagOne,
                                            AtomicBoolean flagTwo,
                                            AtomicBoolean flagThree,
                                            AtomicBoolean trueCheck,
                                            MediatorLiveData<Boolean> mediatorLiveData,
                                            LiveData<Boolean> sourceOne,
                                            LiveData<Boolean> sourceTwo,
                                            Boolean result) {
        Log.d(TAG, "add online response " + result);
        if (result == null) {
            return;
        }
        if (FlagSetter.setFlagsAndGet(result, flagOne, flagTwo, true, flagThree) || trueCheck.get()) {
            SourceMerger.clearSourcesAndPost(mediatorLiveData, sourceOne, sourceTwo, result);
        }
    }

    /**
     * Starts the cache patch and the server mutation together and returns a mediator over both.
     * The mediator's callbacks run only while the returned LiveData has an active observer, as
     * MediatorLiveData sources are observed only then.
     */
    @Override
    public LiveData<Boolean> addSleepItem(SleepData sleepTrackerModelObject) {
        Log.d(TAG, "Add sleep data for " + sleepTrackerModelObject.getProfileId() + " on " + sleepTrackerModelObject.getSleepDate());
        if (mAWSAppSyncClient == null) {
            Log.d(TAG, "App sync client is null-> refresh");
            refreshAppSyncClient(AppContextHolder.context);
        }
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            // Raised before either job starts, so a create-subscription message that comes back
            // quickly is skipped instead of being patched into the cache a second time.
            mIsLocalDataAdd = true;
            SleepSessionInput.SleepSessionBuilder sleepTrackerDataModelBuilderObj = new SleepSessionInput.SleepSessionBuilder();
            sleepTrackerDataModelBuilderObj.profileId = sleepTrackerModelObject.getProfileId();
            sleepTrackerDataModelBuilderObj.sleepDate = sleepTrackerModelObject.getSleepDate();

            String sleepData = null;
            String breathData = null;
            String heartData = null;
            String sleepMetaData = null;

            // getSleepData must not be null here, because the String constructor throws on a null
            // array. The bytes are read as UTF-8, and the read paths encode them back with UTF-8.
            sleepData = new String(sleepTrackerModelObject.getSleepData(), StandardCharsets.UTF_8);
            sleepTrackerDataModelBuilderObj.sleepData = sleepData;


            if (sleepTrackerModelObject.getBreathRate() != null) {
                // Stored as Arrays.toString text. For example, {60, 62} becomes "[60, 62]". A null
                // array leaves both the input field and the cached copy unset.
                breathData = Arrays.toString(sleepTrackerModelObject.getBreathRate());
                sleepTrackerDataModelBuilderObj.avgBreathRate = Input.fromNullable(breathData);
            }


            if (sleepTrackerModelObject.getHeartRate() != null) {
                heartData = Arrays.toString(sleepTrackerModelObject.getHeartRate());
                sleepTrackerDataModelBuilderObj.avgHeartRate = Input.fromNullable(heartData);
            }


            sleepMetaData = sleepTrackerModelObject.getSleepMetaDataString();

            // Empty metadata is not sent to the server, but the cached copy below still receives
            // the value as it was read.
            if (!TextUtils.isEmpty(sleepMetaData)) {
                sleepTrackerDataModelBuilderObj.sleepMetaData = Input.fromNullable(sleepMetaData);
            }

            // The cached copy carries the same strings as the mutation, and the type name the
            // cache records for this object, so the patched list matches what the server would
            // return.
            app.sleep.SleepData sleepTrackerData = new app.sleep.SleepData("NorleRaSleepData", sleepTrackerModelObject.getProfileId(), sleepTrackerModelObject.getSleepDate(), sleepMetaData, breathData, heartData, sleepData);
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            // For ADD the sleepDate argument is not used, so 0 is passed. A null token and a fresh
            // list start a new patch from the first page.
            LiveData<Boolean> offlineResult = addUpdateDeleteOffline(sleepTrackerModelObject.getProfileId(), new GetSleepDataForProfileQuery.SleepItem("NorleRaSleepData", new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(sleepTrackerData)), 0, LocaleUtils.OperationType.ADD, null, mutableLiveData, new ArrayList<>());
            // Queued right after the offline patch, so the two run concurrently and may finish in
            // either order.
            LiveData<Boolean> onlineResult = addSleepDataIntoServer(sleepTrackerDataModelBuilderObj, sleepTrackerModelObject.getProfileId());

            // The four flags are created for this one call and shared by both callbacks. They are
            // passed in a different order to each callback, so the parameter names inside the
            // callbacks do not line up with these locals. Reordering the arguments changes which
            // flag each check reads.
            AtomicBoolean flagOne = new AtomicBoolean(false);
            AtomicBoolean flagTwo = new AtomicBoolean(false);
            AtomicBoolean flagThree = new AtomicBoolean(false);
            AtomicBoolean trueCheck = new AtomicBoolean(false);
            mediatorLiveData.addSource(offlineResult, result -> onAddOfflineResponse(
                    flagThree,
                    flagOne,
                    flagTwo,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult,
                    trueCheck, result));

            mediatorLiveData.addSource(onlineResult, result -> onAddOnlineResponse(
                    flagTwo,
                    trueCheck,
                    flagOne,
                    flagThree,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult, result));
        } else {
            // With no client even after a refresh, false is posted at once and mIsLocalDataAdd is
            // not raised.
            mediatorLiveData.postValue(false);
        }
        return mediatorLiveData;
    }

    /**
     * Same two-job flow as addSleepItem, using the update mutation and an UPDATE patch that
     * replaces the cached item with the same sleepDate.
     */
    @Override
    public LiveData<Boolean> updateSleepItem(SleepData sleepTrackerModelObject) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContextHolder.context);
        }
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            // Raised first, so the update subscription skips its next message instead of replacing
            // the cached item again.
            mIsLocalDataUpdate = true;
            SleepSummaryInput.SleepSummaryBuilder sleepTrackerDataModelBuilderObj = new SleepSummaryInput.SleepSummaryBuilder();
            sleepTrackerDataModelBuilderObj.profileId = sleepTrackerModelObject.getProfileId();
            sleepTrackerDataModelBuilderObj.sleepDate = sleepTrackerModelObject.getSleepDate();

            String sleepData = null;
            String breathData = null;
            String heartData = null;
            String sleepMetaData = null;

            // As in addSleepItem, a null sleep data array throws here before any job starts.
            sleepData = new String(sleepTrackerModelObject.getSleepData(), StandardCharsets.UTF_8);
            sleepTrackerDataModelBuilderObj.sleepData = sleepData;


            if (sleepTrackerModelObject.getBreathRate() != null) {
                breathData = Arrays.toString(sleepTrackerModelObject.getBreathRate());
                sleepTrackerDataModelBuilderObj.avgBreathRate = Input.fromNullable(breathData);
            }


            if (sleepTrackerModelObject.getHeartRate() != null) {
                heartData = Arrays.toString(sleepTrackerModelObject.getHeartRate());
                sleepTrackerDataModelBuilderObj.avgHeartRate = Input.fromNullable(heartData);
            }


            sleepMetaData = sleepTrackerModelObject.getSleepMetaDataString();

            if (!TextUtils.isEmpty(sleepMetaData)) {
                sleepTrackerDataModelBuilderObj.sleepMetaData = Input.fromNullable(sleepMetaData);
            }

            app.sleep.SleepData sleepTrackerData = new app.sleep.SleepData("NorleRaSleepData", sleepTrackerModelObject.getProfileId(), sleepTrackerModelObject.getSleepDate(), sleepMetaData, breathData, heartData, sleepData);
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            // The new item only replaces an existing cached one with the same sleepDate. It is not
            // added if missing.
            LiveData<Boolean> offlineResult = addUpdateDeleteOffline(sleepTrackerModelObject.getProfileId(), new GetSleepDataForProfileQuery.SleepItem("NorleRaSleepData", new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(sleepTrackerData)), 0, LocaleUtils.OperationType.UPDATE, null, mutableLiveData, new ArrayList<>());
            LiveData<Boolean> onlineResult = updateSleepDataIntoServer(sleepTrackerDataModelBuilderObj, sleepTrackerModelObject.getProfileId());
            AtomicBoolean flagOne = new AtomicBoolean(false);
            AtomicBoolean flagTwo = new AtomicBoolean(false);
            AtomicBoolean flagThree = new AtomicBoolean(false);
            AtomicBoolean trueCheck = new AtomicBoolean(false);
            // The argument order follows addSleepItem exactly, so both methods read their flags
            // the same way.
            mediatorLiveData.addSource(offlineResult, result -> onUpdateOfflineResponse(
                    flagThree,
                    flagOne,
                    flagTwo,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult,
                    trueCheck, result));

            mediatorLiveData.addSource(onlineResult, result -> onUpdateOnlineResponse(
                    flagTwo,
                    trueCheck,
                    flagOne,
                    flagThree,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult, result));
        } else {
            mediatorLiveData.postValue(false);
        }
        return mediatorLiveData;
    }

    /**
     * Removes one record by sleepDate, both in the cache and on the server. Unlike add and update,
     * a null client is not rebuilt first; the method posts false at once.
     */
    @Override
    public LiveData<Boolean> deleteSleepItem(String profileId, int sleepDate) {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        //build param for sleep tracker model
        if (mAWSAppSyncClient != null) {
            mIsLocalDataDelete = true;
            SleepDateInput.SleepDateBuilder sleepDateInputMode = new SleepDateInput.SleepDateBuilder();
            sleepDateInputMode.profileId = profileId;
            // A sleepDate of 0 is left out of the server input. The offline patch also treats 0 as
            // "remove nothing".
            if (sleepDate != 0) {
                sleepDateInputMode.sleepDate = sleepDate;
            }
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            // sleepData is null because a DELETE patch matches only on the int date.
            LiveData<Boolean> offlineResult = addUpdateDeleteOffline(profileId, null, sleepDate, LocaleUtils.OperationType.DELETE, null, mutableLiveData, new ArrayList<>());
            LiveData<Boolean> onlineResult = deleteSleepDataFromServer(sleepDateInputMode, profileId);
            AtomicBoolean flagOne = new AtomicBoolean(false);
            AtomicBoolean flagTwo = new AtomicBoolean(false);
            AtomicBoolean flagThree = new AtomicBoolean(false);
            AtomicBoolean trueCheck = new AtomicBoolean(false);
            // The delete offline callback receives flagOne and flagThree in the first two slots,
            // unlike add and update, so its flag reads differ from theirs.
            mediatorLiveData.addSource(offlineResult, result -> onDeleteOfflineResponse(
                    flagOne,
                    flagThree,
                    flagTwo,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult,
                    trueCheck, result));

            mediatorLiveData.addSource(onlineResult, result -> onDeleteOnlineResponse(
                    flagTwo,
                    trueCheck,
                    flagOne,
                    flagThree,
                    mediatorLiveData,
                    offlineResult,
                    onlineResult, result));
        } else {
            mediatorLiveData.postValue(false);
        }
        return mediatorLiveData;
    }

    @Override
    public void deleteAllSleepItemForProfile(String profileId) {
        // Passes 0 as the date. On the server that becomes an input without a sleepDate, and in
        // the cache the list is read and written back unchanged.
        deleteSleepItem(profileId, 0);
    }

    @Override
    public void clearSleepRepoInstance() {
        // Only drops the client. Most methods rebuild it on their next call, while deleteSleepItem
        // and getSleepDataForProfileByDate report failure until something else rebuilds it.
        mAWSAppSyncClient = null;
    }

    @Override
    public LiveData<SleepData> getSleepData(String profileId, int selectedSleepDate, LocaleUtils.CacheOption cacheOption) {
        // Returns null for every input.
        return null;
    }

    /**
     * Returns a cold Observable, or null when no client can be built. Each subscription sends its
     * own query with the current client and emits one list per response, with no onComplete, so
     * subscribers stay subscribed.
     */
    @Override
    public Observable<SleepDataList> getSleepDataForProfile(String profileId, boolean isAsc, int recordSize, String nextToken, LocaleUtils.CacheOption cacheOption) {
        Log.d(TAG, "Get all sleep data for " + profileId);
        if (mAWSAppSyncClient == null) {
            Log.d(TAG, "App sync client is null-> refresh");
            refreshAppSyncClient(AppContextHolder.context);
        }
        if (mAWSAppSyncClient != null) {
            GetSleepDataForProfileQuery.Builder getSleepDataForProfileQueryBuilder = new GetSleepDataForProfileQuery.Builder();
            getSleepDataForProfileQueryBuilder.profileId = profileId;
            getSleepDataForProfileQueryBuilder.scanIndexForward = isAsc;

            // A recordSize of 0 leaves the limit unset, and an empty nextToken asks for the first
            // page.
            if (recordSize != 0) {
                getSleepDataForProfileQueryBuilder.limit = recordSize;
            }

            if (!TextUtils.isEmpty(nextToken)) {
                getSleepDataForProfileQueryBuilder.nextToken = nextToken;
            }
            return Observable.create(new ObservableOnSubscribe<SleepDataList>() {
                                                   @Override
                                                   public void subscribe(ObservableEmitter<SleepDataList> observableSink) {
                                                       ApolloCall.Callback<GetSleepDataForProfileQuery.QueryData> getSleepDataForProfile = new ApolloCall.Callback<GetSleepDataForProfileQuery.QueryData>() {
                                                           @Override
                                                           public void onResponse(Response<GetSleepDataForProfileQuery.QueryData> response) {
                                                               ArrayList<SleepData> arraySleepTrackerData = new ArrayList<>();
                                                               // Missing data is treated as an empty page, and the
                                                               // shared token is cleared.
                                                               if (response.data() != null && response.data().listNorleRaSleepData != null && response.data().listNorleRaSleepData.items != null) {
                                                                   Log.d(TAG, "Get sleep data for profile is present");
                                                                   int size = response.data().listNorleRaSleepData.items.size();
                                                                   for (int i = 0; i < size; i++) {
                                                                       app.sleep.SleepData sleepData = response.data().listNorleRaSleepData.items.get(i).fragments.sleepData;
                                                                       // Only the profile id and date are always set; every
                                                                       // other field is copied only when present.
                                                                       SleepData sleepTrackerData = new SleepData(sleepData.profileId, sleepData.sleepDate);
                                                                       if (!TextUtils.isEmpty(sleepData.sleepData)) {
                                                                           sleepTrackerData.setSleepData(sleepData.sleepData.getBytes(StandardCharsets.UTF_8));
                                                                       }
                                                                       // Skips rates stored as the text "null" as well as
                                                                       // empty ones, so neither reaches
                                                                       // SleepUtil.toIntArray.
                                                                       if (!TextUtils.isEmpty(sleepData.avgBreathRate) && sleepData.avgBreathRate.compareToIgnoreCase("null") != 0) {
                                                                           sleepTrackerData.setBreatRate(SleepUtil.toIntArray(sleepData.avgBreathRate));
                                                                       }
                                                                       if (!TextUtils.isEmpty(sleepData.avgHeartRate) && sleepData.avgHeartRate.compareToIgnoreCase("null") != 0) {
                                                                           sleepTrackerData.setHeartRate(SleepUtil.toIntArray(sleepData.avgHeartRate));
                                                                       }
                                                                       if (!TextUtils.isEmpty(sleepData.sleepMetaData)) {
                                                                           sleepTrackerData.setSleepMetaDataString(sleepData.sleepMetaData);
                                                                       }
                                                                       arraySleepTrackerData.add(sleepTrackerData);
                                                                   }
                                                                   // The token goes into the shared field first and is
                                                                   // read back just below. A concurrent response can
                                                                   // therefore change the token this list carries.
                                                                   mNextToken = response.data().listNorleRaSleepData.nextToken;
                                                               } else {
                                                                   mNextToken = null;
                                                                   Log.d(TAG, "Get sleep data for profile : Empty list");
                                                               }

                                                               SleepDataList sleepDataList = new SleepDataList();
                                                               sleepDataList.setSleepTrackerDataList(arraySleepTrackerData);
                                                               sleepDataList.setNextToken(mNextToken);
                                                               observableSink.onNext(sleepDataList);
                                                           }

                                                           @Override
                                                           public void onFailure(ApolloException e) {
                                                               refreshAppSyncClient(AppContextHolder.context);
                                                               Log.e(TAG, "Failed to make events api call", e);
                                                               Log.e(TAG, e.getMessage());
                                                               // onError is sent only to an undisposed emitter;
                                                               // onNext above has no such check.
                                                               if (!observableSink.isDisposed()) {
                                                                   observableSink.onError(e);
                                                               }
                                                           }
                                                       };
                                                       // The query is built now but sent at subscribe time,
                                                       // through whatever client the field holds then.
                                                       // refreshAppSyncClient may have replaced it in the
                                                       // meantime.
                                                       mAWSAppSyncClient.query(getSleepDataForProfileQueryBuilder.build()).responseFetcher(LocaleUtils.toFetcher(cacheOption)).enqueue(getSleepDataForProfile);
                                                   }
                                               }
            );
        } else {
            return null;
        }
    }

    /**
     * Range read between two sleep dates. Its LiveData receives the list, which is empty when the
     * response has no data, or null on failure or when there is no client. That lets callers tell
     * failure apart from no records.
     */
    @Override
    public LiveData<List<SleepData>> getSleepDataForProfileByDate(String profileId, boolean isAsc, int fromSleepDate, int toSleepDate, int recordSize, String nextToken, LocaleUtils.CacheOption cacheOption) {
        MutableLiveData<List<SleepData>> mutableLiveData = new MutableLiveData<>();
        // The client is not rebuilt here; a null client posts null at once.
        if (mAWSAppSyncClient != null) {
            SleepRangeInput.SleepRangeBuilder sleepTrackerDataModelBuilderObj = new SleepRangeInput.SleepRangeBuilder();
            sleepTrackerDataModelBuilderObj.fromSleepDate = fromSleepDate;
            sleepTrackerDataModelBuilderObj.toSleepDate = toSleepDate;
            sleepTrackerDataModelBuilderObj.profileId = profileId;
            sleepTrackerDataModelBuilderObj.scanIndexForward = Input.fromNullable(isAsc);
            Preconditions.checkNotNull(sleepTrackerDataModelBuilderObj.profileId, "profileId == null");
            // The input takes the range bounds, the profile id and the optional sort direction.
            // isAsc is always given, so the sort order is always sent.
            SleepRangeInput sleepRangeInput = new SleepRangeInput(sleepTrackerDataModelBuilderObj.fromSleepDate, sleepTrackerDataModelBuilderObj.profileId, sleepTrackerDataModelBuilderObj.toSleepDate, sleepTrackerDataModelBuilderObj.scanIndexForward);

            GetSleepDataForProfileByDateQuery.Builder getSleepDataForProfileByDataQuery = new GetSleepDataForProfileByDateQuery.Builder();
            getSleepDataForProfileByDataQuery.input = sleepRangeInput;
            if (recordSize != 0) {
                getSleepDataForProfileByDataQuery.limit = recordSize;
            }

            if (!TextUtils.isEmpty(nextToken)) {
                getSleepDataForProfileByDataQuery.nextToken = nextToken;
            }
            Preconditions.checkNotNull(getSleepDataForProfileByDataQuery.input, "input == null");
            // Limit and nextToken are taken from the builder as set above. recordSize 0 and an
            // empty token leave them as the builder started.
            GetSleepDataForProfileByDateQuery getSleepDataForProfileByDateQuery = new GetSleepDataForProfileByDateQuery(getSleepDataForProfileByDataQuery.input, getSleepDataForProfileByDataQuery.limit, getSleepDataForProfileByDataQuery.nextToken);

            mAWSAppSyncClient.query(getSleepDataForProfileByDateQuery).responseFetcher(LocaleUtils.toFetcher(cacheOption)).enqueue(new ApolloCall.Callback<GetSleepDataForProfileByDateQuery.Data>() {
                @Override
                public void onResponse(Response<GetSleepDataForProfileByDateQuery.Data> response) {
                    ArrayList<SleepData> arraySleepTrackerData = new ArrayList<>();
                    if (response.data() != null && response.data().listSleepData != null && response.data().listSleepData.items != null) {
                        Log.d(TAG, "Get sleep data for profile is present");
                        int size = response.data().listSleepData.items.size();
                        for (int i = 0; i < size; i++) {
                            app.sleep.SleepData sleepData = response.data().listSleepData.items.get(i).fragments.sleepData;
                            SleepData sleepTrackerData = new SleepData(sleepData.profileId, sleepData.sleepDate);
                            if (!TextUtils.isEmpty(sleepData.sleepData)) {
                                sleepTrackerData.setSleepData(sleepData.sleepData.getBytes(StandardCharsets.UTF_8));
                            }
                            if (!TextUtils.isEmpty(sleepData.avgBreathRate)) {
                                sleepTrackerData.setBreatRate(SleepUtil.toIntArray(sleepData.avgBreathRate));
                            }
                            if (!TextUtils.isEmpty(sleepData.avgHeartRate)) {
                                sleepTrackerData.setHeartRate(SleepUtil.toIntArray(sleepData.avgHeartRate));
                            }
                            if (!TextUtils.isEmpty(sleepData.sleepMetaData)) {
                                sleepTrackerData.setSleepMetaDataString(sleepData.sleepMetaData);
                            }
                            arraySleepTrackerData.add(sleepTrackerData);
                        }
                    } else {
                        Log.d(TAG, "Get sleep data for profile by date : Empty list");
                    }
                    // Posted from the callback thread. A quick later post can replace this value
                    // before observers see it, as postValue delivers only the latest value.
                    mutableLiveData.postValue(arraySleepTrackerData);
                }

                @Override
                public void onFailure(ApolloException e) {
                    refreshAppSyncClient(AppContextHolder.context);
                    // Null is posted before logging, so observers hear of the failure even if
                    // logging throws on a null message.
                    mutableLiveData.postValue(null);
                    Log.e(TAG, "Failed to make events api call", e);
                    Log.e(TAG, e.getMessage());
                }
            });
        } else {
            mutableLiveData.postValue(null);
        }
        return mutableLiveData;
    }

    /**
     * Resets the stored init time to 0 in shared preferences before asking the factory for a new
     * client on the sleep endpoint. Callers pass the application context from AppContextHolder.
     */
    private void refreshAppSyncClient(Context context) {
        //reset init AWS
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0L);
        mAWSAppSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(context, AWSConstants.getSleepUrl());
    }

    /**
     * Subscribes to create events for one profile. mAWSAppSyncClient must be non-null here;
     * registerSubscription rebuilds it before calling.
     */
    private void registerOnAdd(String profileId, final String authToken) {
        OnCreateSleepSubscription.SubscriptionBuilder onCreateSubscriptionBuilder = new OnCreateSleepSubscription.SubscriptionBuilder();
        onCreateSubscriptionBuilder.profileId = profileId;
        Preconditions.checkNotNull(profileId, "profileId == null");
        OnCreateSleepSubscription onCreateSubscription = new OnCreateSleepSubscription(onCreateSubscriptionBuilder.profileId);
        // The new call overwrites the static watcher without cancelling any previous one.
        onAddsubscriptionWatcher = mAWSAppSyncClient.subscribe(onCreateSubscription);
        AppSyncSubscriptionCall.Callback<OnCreateSleepSubscription.SubscriptionData> subscriptionCallback = new AppSyncSubscriptionCall.Callback<OnCreateSleepSubscription.SubscriptionData>() {
            @Override
            public void onResponse(Response<OnCreateSleepSubscription.SubscriptionData> response) {
                Log.d(TAG, "subscription onCreate of sleep " + mIsLocalDataAdd);
                // A message that arrives while the local flag is up is not patched into the cache.
                // The flag is then lowered, so exactly one such message is skipped per raise,
                // whichever change it describes.
                if ((!mIsLocalDataAdd) && response.data() != null) {
                    OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments fragments = response.data().onCreateNorleRaSleepData.fragments;
                    if (fragments != null) {
                        setSubscriptionResult(fragments.sleepData, LocaleUtils.OperationType.ADD, authToken);
                    }
                }

                // Lowered after the check above, so the next remote create is applied normally.
                if (mIsLocalDataAdd) {
                    mIsLocalDataAdd = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of OnCreate sleep ");
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure subscription onCreate of sleep");
                // A failed subscription also lowers the flag, so a later message is not skipped
                // because of a stale local add.
                if (mIsLocalDataAdd) {
                    mIsLocalDataAdd = false;
                }
            }
        };
        onAddsubscriptionWatcher.execute(subscriptionCallback);
    }

    /**
     * Update counterpart of registerOnAdd, keyed on mIsLocalDataUpdate and reporting as an UPDATE
     * patch.
     */
    private void registerOnUpdate(String profileId, final String authToken) {
        UpdateSleepSubscription.Builder updateSleepSubscriptionBuilder = new UpdateSleepSubscription.Builder();
        updateSleepSubscriptionBuilder.profileId = profileId;
        Preconditions.checkNotNull(profileId, "profileId == null");
        UpdateSleepSubscription updateSleepSubscription = new UpdateSleepSubscription(updateSleepSubscriptionBuilder.profileId);

        onUpdatesubscriptionWatcher = mAWSAppSyncClient.subscribe(updateSleepSubscription);
        AppSyncSubscriptionCall.Callback<UpdateSleepSubscription.Data> callback = new AppSyncSubscriptionCall.Callback<UpdateSleepSubscription.Data>() {
            @Override
            public void onResponse(Response<UpdateSleepSubscription.Data> response) {
                Log.d(TAG, "subscription onCreate of sleep " + mIsLocalDataUpdate);
                // Skipped while a local update is pending; any data with fragments is otherwise
                // applied to the cache.
                if ((!mIsLocalDataUpdate) && response.data() != null) {
                    UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments fragments = response.data().onUpdateNorleRaSleepData.fragments;
                    if (fragments != null) {
                        setSubscriptionResult(fragments.sleepData, LocaleUtils.OperationType.UPDATE, authToken);
                    }
                }
                // One message consumes the flag, whether or not it was the echo of the local
                // change.
                if (mIsLocalDataUpdate) {
                    mIsLocalDataUpdate = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of OnCreate sleep ");
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure subscription onCreate of sleep");
                if (mIsLocalDataUpdate) {
                    mIsLocalDataUpdate = false;
                }
            }
        };
        onUpdatesubscriptionWatcher.execute(callback);
    }

    /**
     * Delete counterpart of registerOnAdd. The message's sleepDate selects which cached record to
     * remove.
     */
    private void registerOnDelete(String profileId, final String authToken) {
        DeleteSleepSubscription.Builder deleteSleepSubscriptionBuilder = new DeleteSleepSubscription.Builder();
        deleteSleepSubscriptionBuilder.profileId = profileId;
        Preconditions.checkNotNull(profileId, "profileId == null");
        DeleteSleepSubscription deleteSleepSubscription = new DeleteSleepSubscription(deleteSleepSubscriptionBuilder.profileId);
        onDeletesubscriptionWatcher = mAWSAppSyncClient.subscribe(deleteSleepSubscription);
        AppSyncSubscriptionCall.Callback<DeleteSleepSubscription.Data> callback = new AppSyncSubscriptionCall.Callback<DeleteSleepSubscription.Data>() {
            @Override
            public void onResponse(Response<DeleteSleepSubscription.Data> response) {
                Log.d(TAG, "subscription onDelete of sleep " + mIsLocalDataDelete);
                // Skipped while a local delete is pending, since the cache already had the local
                // removal applied.
                if ((!mIsLocalDataDelete) && response.data() != null) {
                    DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments fragments = response.data().onDeleteNorleRaSleepData.fragments;
                    if (fragments != null) {
                        setSubscriptionResult(fragments.sleepData, LocaleUtils.OperationType.DELETE, authToken);
                    }
                }
                if (mIsLocalDataDelete) {
                    mIsLocalDataDelete = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of onDelete sleep ");
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure subscription onDelete of sleep");
                if (mIsLocalDataDelete) {
                    mIsLocalDataDelete = false;
                }
            }
        };
        onDeletesubscriptionWatcher.execute(callback);
    }

    /**
     * Applies one subscription message to the cache and reports the outcome on
     * mSleepDataFromSubscription. Null data is ignored. For DELETE only the date is used; for ADD
     * and UPDATE, image fetching is also scheduled.
     */
    private void setSubscriptionResult(app.sleep.SleepData sleepData, LocaleUtils.OperationType operationTypeEnum, final String authToken) {
        if (sleepData != null) {
            int deleteSleepDate = 0;
            if (operationTypeEnum == LocaleUtils.OperationType.DELETE) {
                deleteSleepDate = sleepData.sleepDate;
            } else {
                Log.d(TAG, "fetch image data");
                // Runs 10 seconds later on the main thread. It parses the metadata and joins each
                // entry's start epoch with commas; for example, epochs 100 and 200 become
                // "100,200," and then "100,200".
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<SleepMetaData> sleepMetaData = SleepUtil.getSleepMetaDataFromString(sleepData.sleepMetaData);
                        if (sleepMetaData != null && sleepMetaData.size() > 0) {
                            String sleepMetaList = "";
                            for (SleepMetaData temp : sleepMetaData) {
                                sleepMetaList = sleepMetaList + temp.getStartEpochValue() + ",";
                            }
                            // Safe only because the size check above guarantees at least one
                            // trailing comma to cut.
                            sleepMetaList = sleepMetaList.substring(0, sleepMetaList.length() - 1);
                            Log.d(TAG, "Sleep list " + sleepMetaList);
                            mImageTrackerRepository.getImageByProfileEpochId(authToken, sleepData.profileId, "hubble_baby_sleep_tracker", sleepMetaList);
                        }
                    }
                }, 10000);
            }
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            // A fresh patch reading from the first page. For ADD and UPDATE the delete date stays
            // 0 and is not used.
            LiveData<Boolean> liveData = addUpdateDeleteOffline(sleepData.profileId, new GetSleepDataForProfileQuery.SleepItem("NorleRaSleepData", new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(sleepData)), deleteSleepDate, operationTypeEnum, null, mutableLiveData, new ArrayList<>());
            // The source is removed on its first value, so each patch reports once. It is observed
            // only while mSleepDataFromSubscription has an active observer; the patch itself runs
            // either way.
            mSleepDataFromSubscription.addSource(liveData, result -> {
                mSleepDataFromSubscription.removeSource(liveData);
                postSubscriptionResult(result);
            });
        }
    }

    /**
     * Forwards one patch result. Results posted in quick succession may reach observers as only
     * the latest one.
     */
    private void postSubscriptionResult(Boolean isAdd) {
        Log.d(TAG, "Add sleep data offline" + isAdd);
        mSleepDataFromSubscription.postValue(isAdd);
    }

    /**
     * Returns the shared stream, so every caller observes the same object.
     */
    @Override
    public LiveData<Boolean> getSleepSubscription() {
        return mSleepDataFromSubscription;
    }

    /**
     * Call once per profile. Each call replaces the three stored watchers, and
     * unRegisterSubscription cancels only the ones stored last.
     */
    @Override
    public void registerSubscription(String profileId, String authToken) {
        //get message from subscription (Add/update/delete )
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContextHolder.context);
        }
        registerOnAdd(profileId, authToken);
        registerOnUpdate(profileId, authToken);
        registerOnDelete(profileId, authToken);
        Log.d(TAG, "AWSSleepTrackerRepository subscription is added " + profileId);
    }

    /**
     * Shared callback that follows pages through the network until the server returns no token or
     * an empty page. Page data is not handed back to any caller.
     */
    private ApolloCall.Callback<GetSleepDataForProfileQuery.QueryData> syncDataQuery = new ApolloCall.Callback<GetSleepDataForProfileQuery.QueryData>() {
        @Override
        public void onResponse(Response<GetSleepDataForProfileQuery.QueryData> response) {
            if (response != null && response.data() != null && response.data().listNorleRaSleepData != null) {
                String nextToken = response.data().listNorleRaSleepData.nextToken;
                // The next page needs both a token and at least one item, since the profile id is
                // read from the first item.
                if (nextToken != null && response.data().listNorleRaSleepData.items != null && !response.data().listNorleRaSleepData.items.isEmpty()) {
                    String profileId = response.data().listNorleRaSleepData.items.get(0).fragments.sleepData.profileId;
                    Log.d("CognitoTest", "Sync next set sleep data for profile " + profileId);
                    // Later pages always go newest first, 100 at a time, network-only, whatever
                    // order, size or cache option the first call used.
                    syncSleepDataForProfile(profileId, false, 100, nextToken, LocaleUtils.CacheOption.NETWORK_ONLY);
                } else {
                    Log.d("CognitoTest", "Sync sleep data for profile is complete");
                }
            }
        }

        @Override
        public void onFailure(ApolloException e) {
            // A failure ends the chain silently; no result is posted anywhere.
            e.printStackTrace();
        }
    };

    /**
     * Starts the page chain for one profile through syncDataQuery. recordSize 0 leaves the limit
     * unset and an empty token starts at the first page.
     */
    @Override
    public void syncSleepDataForProfile(String profileId, boolean isAsc, int recordSize, String nextToken, LocaleUtils.CacheOption cacheOption) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContextHolder.context);
        }
        if (mAWSAppSyncClient != null) {
            GetSleepDataForProfileQuery.Builder getSleepDataForProfileQueryBuilder = new GetSleepDataForProfileQuery.Builder();
            getSleepDataForProfileQueryBuilder.profileId = profileId;
            getSleepDataForProfileQueryBuilder.scanIndexForward = isAsc;

            if (recordSize != 0) {
                getSleepDataForProfileQueryBuilder.limit = recordSize;
            }

            if (!TextUtils.isEmpty(nextToken)) {
                getSleepDataForProfileQueryBuilder.nextToken = nextToken;
            }
            // A second null check right before the query; the client field can be replaced by
            // other callbacks at any time.
            if (mAWSAppSyncClient == null) {
                refreshAppSyncClient(AppContextHolder.context);
            }
            if (mAWSAppSyncClient != null) {
                Log.d("CognitoTest", "Sync sleep data for profile " + profileId);
                mAWSAppSyncClient.query(getSleepDataForProfileQueryBuilder.build()).responseFetcher(LocaleUtils.toFetcher(cacheOption)).enqueue(syncDataQuery);
            }
        }
    }

    /**
     * Cancels whichever watchers are stored. The fields keep their references, so a second call
     * cancels the same calls again.
     */
    @Override
    public void unRegisterSubscription() {
        if (onAddsubscriptionWatcher != null) {
            onAddsubscriptionWatcher.cancel();
        }
        if (onUpdatesubscriptionWatcher != null) {
            onUpdatesubscriptionWatcher.cancel();
        }
        if (onDeletesubscriptionWatcher != null) {
            onDeletesubscriptionWatcher.cancel();
        }
        Log.d(TAG, "AWSSleepTrackerRepository subscription is removed");
    }

    /**
     * Lowers the add flag 5 seconds after a server callback. Earlier runnables are not removed, so
     * one scheduled by a previous call can lower the flag early for a newer local add.
     */
    private void setLocalDataAdd() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataAdd = false;
            }
        }, 5000);
    }

    /**
     * Same 5 second reset for mIsLocalDataUpdate, queued on the main handler.
     */
    private void setLocalDataUpdate() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataUpdate = false;
            }
        }, 5000);
    }

    /**
     * Same 5 second reset for mIsLocalDataDelete, queued on the main handler.
     */
    private void setLocalDataDelete() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataDelete = false;
            }
        }, 5000);
    }

    /**
     * Inner, non-static class with a private constructor, so only this repository creates it, in
     * the ADD branch of the offline patch.
     */
    public class SortingHelper implements Comparator<GetSleepDataForProfileQuery.SleepItem> {
        private SortingHelper() {
        }

        @Override
        public int compare(GetSleepDataForProfileQuery.SleepItem lhs, GetSleepDataForProfileQuery.SleepItem rhs) {
            // Arguments are swapped to sort newest first. For example, dates 5 and 3 give a
            // negative result for (5, 3), so 5 comes first. Integer.compare avoids the overflow
            // that subtracting the dates could cause.
            return Integer.compare(rhs.fragments.sleepData.sleepDate, lhs.fragments.sleepData.sleepDate);
        }
    }
}
