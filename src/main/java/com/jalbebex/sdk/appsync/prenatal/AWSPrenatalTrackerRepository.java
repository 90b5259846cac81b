/*
 * Stores and reads prenatal tracker records (water, kick, weight and roo-device entries) through
 * an AppSync client built for the prenatal endpoint. Each public add, update or delete does two
 * things at once. It rewrites the locally cached list for that profile and type: a CACHE_ONLY
 * query is paged with a token, the pages are gathered in the shared items list, changed, and
 * written back. It also sends a NETWORK_ONLY mutation that refetches the type's list query. A
 * MediatorLiveData joins both halves through the isOfflineDataSaved/isOnlineDataSaved flags and
 * the shared isDataModified LiveData. Because items, those flags and the tokens are fields reset
 * at the start of each operation, one operation should finish before the next starts. Reads go
 * through getHealthDataForProfileByType, which maps one page to HealthData objects, or through
 * syncHealthDataForProfile, whose per-type callbacks keep requesting pages until no token is
 * returned.
 */
package com.jalbebex.sdk.appsync.prenatal;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory;
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;


import app.health.query.AddHealthDataMutation;
import app.health.query.DeleteHealthDataMutation;
import app.health.query.HealthDataForProfileByTypeQuery;
import app.health.query.UpdateHealthDataMutation;

import app.health.log.HealthLogEntryInput;
import app.health.log.HealthLogQueryInput;
import app.health.log.StringFilterInput;
import app.health.log.TrackerEpoch;
import app.health.log.TrackerRecord;
import app.health.log.TrackerType;

import app.securestore.PlainPreferences;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import timber.log.Timber;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;


public class AWSPrenatalTrackerRepository {

    /**
     * Set to true when an add starts. It is cleared when the local result is posted, or 5000 ms
     * after the server replies through setLocalDataAdd.
     */
    private boolean mIsLocalDataAdd = false;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the repository. It only schedules the delayed flag-clearing runnables.
     */
    private Handler mHandler;

    /**
     * Set when an update starts. It is cleared when the local result arrives, or 5000 ms after the
     * server reply.
     */
    private boolean mIsLocalDataUpdate = false;
    /**
     * Set when a delete starts. It is cleared when the local result arrives, or 5000 ms after the
     * server reply.
     */
    private boolean mIsLocalDataDelete = false;
    private Application application;
    /**
     * True once the cache-rewrite half of the current operation has reported a non-null value. It
     * is reset to false at the start of each add, update or delete.
     */
    private boolean isOfflineDataSaved = false;
    /**
     * True once the server half of the current operation has reported. The result handlers read it
     * to decide whether the cache half is the last one to arrive.
     */
    private boolean isOnlineDataSaved = false;

    /**
     * Shared across operations. addDeleteHealthOffline posts true after enqueueing the cache
     * write, or false if the cache query fails. The result handlers reset it to null because they
     * ignore null. Without the reset, a stale true would be delivered again when the next
     * operation adds this LiveData as a source.
     */
    private MutableLiveData<Boolean> isDataModified = new MutableLiveData<>();
    /**
     * Token of the last page read by getHealthDataForProfileByType. It is null when the response
     * had no list.
     */
    private String mNextToken;
    /**
     * Profile whose pages the four sync callbacks keep requesting. It is set by each
     * syncHealthDataForProfile call, so a sync started for another profile changes the target of
     * pending paging.
     */
    private String profileIdMother;
    private AWSAppSyncClient mAWSAppSyncClient;
    private PlainPreferences mSharedPrefUtil;
    /**
     * Paging token for the recursive cache read in addDeleteHealthOffline. When it is null, the
     * last page has been gathered.
     */
    private String mEditToken;
    /**
     * Accumulates cached items across the recursive pages of one local rewrite. It is cleared by
     * the public add, update and delete methods and replaced by the list the modify methods
     * return.
     */
    private List<HealthDataForProfileByTypeQuery.Item> items = new ArrayList<>();
    /**
     * Continues a water sync. Whenever a page carries a nextToken, it requests the next 200 items
     * with NETWORK_ONLY, whatever fetcher the first call used. The page items are not read here;
     * only the token drives further requests.
     */
    private ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data> syncDataQueryWater = new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<HealthDataForProfileByTypeQuery.Data> response) {
            // Inside the anonymous class, this is the callback object, so the lock belongs to this
            // callback rather than to the repository.
            synchronized (this) {
                if (response != null && response.data() != null && response.data().listHealthTrackers != null) {

                    String nextToken = response.data().listHealthTrackers.nextToken;
                    if (nextToken != null) {
                        syncHealthDataForProfile(profileIdMother, TrackerType.WATER_TRACKER,
                                200, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        Timber.d("Sync water data for profile is complete ");
                    }
                }
            }
        }
    };
    /**
     * Same paging loop as the water callback, for kick entries.
     */
    private ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data> syncDataQueryKick = new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<HealthDataForProfileByTypeQuery.Data> response) {
            synchronized (this) {
                if (response != null && response.data() != null && response.data().listHealthTrackers != null) {

                    String nextToken = response.data().listHealthTrackers.nextToken;
                    if (nextToken != null) {
                        syncHealthDataForProfile(profileIdMother, TrackerType.KICK_TRACKER,
                                200, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        Timber.d("Sync kick data for profile is complete ");
                    }
                }
            }
        }
    };

    /**
     * Same paging loop as the water callback, for weight entries.
     */
    private ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data> syncDataQueryWeight = new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<HealthDataForProfileByTypeQuery.Data> response) {
            synchronized (this) {
                if (response != null && response.data() != null && response.data().listHealthTrackers != null) {

                    String nextToken = response.data().listHealthTrackers.nextToken;
                    if (nextToken != null) {
                        syncHealthDataForProfile(profileIdMother, TrackerType.WEIGHT_TRACKER,
                                200, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        Timber.d("Sync weight data for profile is complete ");
                    }
                }
            }
        }
    };

    /**
     * Same paging loop as the water callback, for roo-device entries.
     */
    private ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data> syncDataQueryRooDevice = new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<HealthDataForProfileByTypeQuery.Data> response) {
            synchronized (this) {
                if (response != null && response.data() != null && response.data().listHealthTrackers != null) {

                    String nextToken = response.data().listHealthTrackers.nextToken;
                    if (nextToken != null) {
                        syncHealthDataForProfile(profileIdMother, TrackerType.ROO_DEVICE_TRACKER,
                                200, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        Timber.d("Sync roodevice data for profile is complete ");
                    }
                }
            }
        }
    };

    /**
     * Builds the AppSync client for the prenatal URL right away. The Handler is bound to the
     * Looper of the thread running this constructor.
     */
    @Inject
    public AWSPrenatalTrackerRepository(Application application, PlainPreferences plainPreferences) {
        this.application = application;
        mHandler = new Handler();
        mSharedPrefUtil = plainPreferences;
        AWSClientFactory awsFactory = new AWSClientFactory();
        mAWSAppSyncClient = awsFactory.getAwsAppSyncClientInstance(application, AWSConstants.getPrenatalUrl());
    }

    /**
     * Sends the add mutation over the network only and returns a new LiveData. That LiveData gets
     * false on transport failure or GraphQL errors, and true otherwise. The refetch query uses the
     * same profile and type filter with no limit or token, so the client reloads that list after
     * the mutation.
     */
    private LiveData<Boolean> addDataToServer(final AddHealthDataMutation response, String profileId, TrackerType kickTracker) {
        MutableLiveData<Boolean> dataAdded = new MutableLiveData<>();
        String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(kickTracker);

        HealthDataForProfileByTypeQuery.Builder queryBuilder = new HealthDataForProfileByTypeQuery.Builder();
        queryBuilder.profileId = profileId;
        HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
        StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
        filterBuilder.setEqual(typeKickTracker);
        inputBuilder.type = Input.fromNullable(filterBuilder.build());
        queryBuilder.input = inputBuilder.build();

        // refetchQueries makes the client run the list query again once the mutation completes,
        // refreshing what the cache holds for this type.
        mAWSAppSyncClient.mutate(response).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).refetchQueries(new Query[]{queryBuilder.build()}).enqueue(new ApolloCall.Callback<AddHealthDataMutation.Data>() {
                    @Override
                    public void onFailure(ApolloException e) {
                        // Replaces mAWSAppSyncClient for later calls. This mutation has already
                        // failed and is not retried.
                        AWSPrenatalTrackerRepository.this.refreshAppSyncClient();
                        Timber.e(e, "Failed to make Add health api call");
                        dataAdded.postValue(false);
                        // Schedules mIsLocalDataAdd to clear 5000 ms later, on failure as well as
                        // on a response.
                        setLocalDataAdd();
                    }

                    @Override
                    public void onResponse(Response<AddHealthDataMutation.Data> response) {

                        // A response can arrive with errors in its payload instead of through
                        // onFailure. Both cases report false.
                        if (response.hasErrors()) {
                            Timber.e("Error while adding health data %s", response.toString());
                            for (Error error : response.errors()) {
                                Timber.e("Error: %s", error.message());
                            }
                            dataAdded.postValue(false);

                        } else {
                            Timber.e("Add health data succeeded");
                            dataAdded.postValue(true);
                        }
                        setLocalDataAdd();
                    }
                });

        return dataAdded;

    }

    /**
     * Rewrites the cached list for one profile and type. It first reads the cache in pages of 200
     * and calls itself with each returned token, gathering everything in items. It then applies
     * the ADD, UPDATE or DELETE change and writes the whole list back as a single page. For
     * example, cached pages of 200, 200 and 50 entries take three calls, with items growing to
     * 200, 400 and 450 before the change is applied. It returns the shared isDataModified at once;
     * the outcome arrives later.
     */
    private synchronized LiveData<Boolean> addDeleteHealthOffline(final String profileId, TrackerType kickTracker, HealthDataForProfileByTypeQuery.Item item, int epocValue, TrackerUtil.OfflineOp offlineOp, String editToken) {
        Timber.d(" Add Health data offline");
        // If recreating the client still gives null, nothing is queried, and the returned LiveData
        // keeps whatever value it last held.
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient();
        }
        String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(kickTracker);
        if (mAWSAppSyncClient != null) {
            HealthDataForProfileByTypeQuery.Builder queryBuilder = new HealthDataForProfileByTypeQuery.Builder();
            queryBuilder.profileId = profileId;
            HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
            StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
            filterBuilder.setEqual(typeKickTracker);
            inputBuilder.type = Input.fromNullable(filterBuilder.build());
            queryBuilder.input = inputBuilder.build();
            // The page size and token must match the paging that produced the cache, or the
            // CACHE_ONLY read will not find those pages.
            queryBuilder.limit = 200;
            queryBuilder.nextToken = editToken;
            HealthDataForProfileByTypeQuery healthByTypeQuery = queryBuilder.build();
            // page through the cached items, then write the modified list back to the local store
            mAWSAppSyncClient.query(healthByTypeQuery).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
                @Override
                public void onFailure(ApolloException e) {
                    // Posting false still counts as a local result. The result handlers only skip
                    // null, so a failed cache read completes the offline half with false.
                    Timber.d("Subscription Add Growth data offline 7");
                    isDataModified.postValue(false);
                    AWSPrenatalTrackerRepository.this.refreshAppSyncClient();
                    Timber.e(e, "Failed to update event query list");
                }

                @Override
                public void onResponse(Response<HealthDataForProfileByTypeQuery.Data> response) {

                    // A missing list is treated like the last page. The change is then applied to
                    // whatever items holds. With an empty cache, an ADD writes a one-item list.
                    if (response.data() != null && response.data().listHealthTrackers != null && response.data().listHealthTrackers.items != null) {
                        items.addAll(response.data().listHealthTrackers.items);
                        Timber.d(" Add Health data data size %d ", items.size());
                        mEditToken = response.data().listHealthTrackers.nextToken;
                    } else {
                        // Stops the paging recursion when the cache returned no usable list.
                        mEditToken = null;
                    }

                    if (mEditToken == null) {
                        Timber.d(" Add Health data editTokenNullProceed");
                        // Only the modify method for the requested tracker type reads its fragment
                        // from the items. Any other type leaves the list unchanged, but it is
                        // still written back.
                        switch (kickTracker) {

                            case WATER_TRACKER:
                                items = modifyDataForWater(items, item, epocValue, offlineOp);
                                break;
                            case KICK_TRACKER:
                                items = modifyDataForKick(items, item, epocValue, offlineOp);

                                break;
                            case WEIGHT_TRACKER:
                                items = modifyDataForWeight(items, item, epocValue, offlineOp);
                                break;
                            case ROO_DEVICE_TRACKER:
                                items = modifyDataForRooDevice(items, item, epocValue, offlineOp);
                                break;

                            default:
                                break;
                        }

                        // Wraps the full list as one connection page with a null nextToken, so a
                        // later read of the first page gets every entry and reports no further
                        // pages.
                        HealthDataForProfileByTypeQuery.Data data = new HealthDataForProfileByTypeQuery.Data(new HealthDataForProfileByTypeQuery.HealthTrackerList("HealthTrackerConnection", items, null));

                        // Rebuilt with limit 200 and a null token so its variables match the first
                        // query of the paging loop, which is the one reads start from.
                        HealthDataForProfileByTypeQuery.Builder newQueryBuilder = new HealthDataForProfileByTypeQuery.Builder();
                        newQueryBuilder.profileId = profileId;
                        HealthLogQueryInput.HealthLogQueryInputBuilder newInputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
                        StringFilterInput.StringFilterInputBuilder newFilterBuilder = new StringFilterInput.StringFilterInputBuilder();
                        newFilterBuilder.setEqual(typeKickTracker);
                        newInputBuilder.type = Input.fromNullable(newFilterBuilder.build());
                        newQueryBuilder.input = newInputBuilder.build();
                        newQueryBuilder.limit = 200;
                        newQueryBuilder.nextToken = null;
                        HealthDataForProfileByTypeQuery newData = newQueryBuilder.build();
                        if (mAWSAppSyncClient == null) {
                            refreshAppSyncClient();
                        }

                        if (mAWSAppSyncClient != null) {
                            synchronized (this) {
                                // The write is enqueued without a callback, and true is posted
                                // right after enqueueing, before the write has finished.
                                mAWSAppSyncClient.getStore().write(newData, data).enqueue(null);
                                isDataModified.postValue(true);
                            }
                        }

                    } else {
                        // Reads the next cached page. The gathered items carry over through the
                        // field, so the final change sees every page.
                        addDeleteHealthOffline(profileId, kickTracker, item, epocValue, offlineOp, mEditToken);
                    }

                }
            });

        }

        return isDataModified;


    }

    /**
     * Sends the delete mutation over the network only and reports through a new LiveData: false on
     * transport failure or GraphQL errors, true otherwise. It refetches the profile's list for
     * this type afterwards, the same way addDataToServer does.
     */
    private LiveData<Boolean> deleteDataFromServer(final DeleteHealthDataMutation response, String profileId, TrackerType kickTracker) {
        MutableLiveData<Boolean> dataAdded = new MutableLiveData<>();
        String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(kickTracker);

        HealthDataForProfileByTypeQuery.Builder queryBuilder = new HealthDataForProfileByTypeQuery.Builder();
        queryBuilder.profileId = profileId;
        HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
        StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
        filterBuilder.setEqual(typeKickTracker);
        inputBuilder.type = Input.fromNullable(filterBuilder.build());
        queryBuilder.input = inputBuilder.build();

        mAWSAppSyncClient.mutate(response).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).refetchQueries(new Query[]{queryBuilder.build()}).enqueue(new ApolloCall.Callback<DeleteHealthDataMutation.Data>() {
                    @Override
                    public void onFailure(ApolloException e) {
                        AWSPrenatalTrackerRepository.this.refreshAppSyncClient();
                        Timber.e(e, "Failed to make Add health api call");
                        dataAdded.postValue(false);
                        // Clears mIsLocalDataDelete after 5000 ms, whatever the outcome.
                        setLocalDataDelete();

                    }

                    @Override
                    public void onResponse(Response<DeleteHealthDataMutation.Data> response) {

                        if (response.hasErrors()) {
                            Timber.e("Error while deleting health data %s", response.toString());
                            for (Error error : response.errors()) {
                                Timber.e("Error: %s", error.message());
                            }
                            dataAdded.postValue(false);

                        } else {
                            Timber.e("Add health delete succeeded");
                            dataAdded.postValue(true);
                        }
                        setLocalDataDelete();
                    }
                });

        return dataAdded;

    }

    /**
     * Handles the cache half of an add. Null is skipped because it is the reset value. Any other
     * value marks the offline half done. The mediator gets this value only when there is no
     * internet (the server half is not awaited) or the server already answered. Both sources are
     * then removed so later values do not reach this mediator. For example, if the server posts
     * false first and the cache write then posts true, true is what the caller receives.
     */
    void onAddHealthTrackerResult(MediatorLiveData<Boolean> isDataAdded, LiveData<Boolean> source, Boolean dataAdd) {
        Timber.d("Add Health data offline%s", dataAdd);
        if (dataAdd != null) {
            isOfflineDataSaved = true;
            if (!TrackerUtil.isInternetAvailable(application) || isOnlineDataSaved) {
                mIsLocalDataAdd = false;
                isDataAdded.removeSource(isDataModified);
                isDataAdded.removeSource(source);
                // Resetting to null lets the next operation attach isDataModified without
                // receiving this operation's value. setValue requires the main thread, which is
                // where MediatorLiveData calls this handler.
                isDataModified.setValue(null);
                isDataAdded.postValue(dataAdd);

            }
        }
    }

    /**
     * Delete version of the add handler. It clears mIsLocalDataDelete as soon as any non-null
     * local result arrives, even when it keeps waiting for the server.
     */
    void onDeleteHealthTrackerResult(MediatorLiveData<Boolean> isDataAdded, LiveData<Boolean> source, Boolean dataAdd) {
        Timber.d("Delete Health data offline%s", dataAdd);
        if (dataAdd != null) {
            isOfflineDataSaved = true;
            mIsLocalDataDelete = false;
            if (!TrackerUtil.isInternetAvailable(application) || isOnlineDataSaved) {

                isDataAdded.removeSource(isDataModified);
                isDataAdded.removeSource(source);
                isDataModified.setValue(null);
                isDataAdded.postValue(dataAdd);

            }
        }
    }

    /**
     * Run by mHandler 5000 ms after the server add reply.
     */
    void clearLocalDataAdd() {
        mIsLocalDataAdd = false;
    }

    /**
     * Run by mHandler 5000 ms after the server delete reply.
     */
    void clearLocalDataDelete() {
        mIsLocalDataDelete = false;
    }

    /**
     * Run by mHandler 5000 ms after the server update reply.
     */
    void clearLocalDataUpdate() {
        mIsLocalDataUpdate = false;
    }

    /**
     * Update version of the add handler. It clears mIsLocalDataUpdate on any non-null local value
     * and posts only when offline or after the server half has reported.
     */
    void onUpdateHealthTrackerResult(MediatorLiveData<Boolean> isDataAdded, LiveData<Boolean> source, Boolean dataAdd) {
        Timber.d("Update Health data offline%s", dataAdd);
        if (dataAdd != null) {
            isOfflineDataSaved = true;
            mIsLocalDataUpdate = false;
            if (!TrackerUtil.isInternetAvailable(application) || isOnlineDataSaved) {

                isDataAdded.removeSource(isDataModified);
                isDataAdded.removeSource(source);
                isDataModified.setValue(null);
                isDataAdded.postValue(dataAdd);

            }
        }
    }

    /**
     * Applies one change to the gathered list by comparing kickData epoch values. ADD drops the
     * first entry with the new item's epoch, appends the item and sorts newest first. For example,
     * [300, 200, 100] plus a new 200 becomes [300, 100, 200] and then [300, 200, 100]. UPDATE
     * replaces the first entry with the item's epoch in place, leaving the list unchanged if none
     * matches. DELETE removes the first entry whose epoch equals epocValue; zero removes nothing.
     */
    private List<HealthDataForProfileByTypeQuery.Item> modifyDataForKick(List<HealthDataForProfileByTypeQuery.Item> items, HealthDataForProfileByTypeQuery.Item item, int epocValue, TrackerUtil.OfflineOp offlineOp) {

        switch (offlineOp) {

            case ADD:
                Timber.d("Subscription Add Health data offline");

                for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                    if ((item1.fragments.kickData.epochValue == item.fragments.kickData.epochValue)) {
                        // The break right after remove stops the for-each before its iterator
                        // advances over the changed list. Advancing it would throw
                        // ConcurrentModificationException.
                        items.remove(item1);
                        break;
                    }

                }

                items.add(item);


                Collections.sort(items, new SortingHelperKick());
                break;
            case UPDATE:
                if (items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {

                        if (items.get(j).fragments.kickData.epochValue == item.fragments.kickData.epochValue) {
                            items.set(j, item);
                            break;
                        }
                    }
                }

                // The update callers pass 0 here, so only the in-place replacement above takes
                // effect for them. A non-zero value would also drop the entry with that epoch.
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.kickData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            case DELETE:
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.kickData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            default:
                break;

        }

        return items;


    }

    /**
     * Same add, update and delete steps as the kick version, keyed on the rooDeviceData epoch and
     * sorted with SortingHelperRooDevice. Each item compared must carry that fragment.
     */
    private List<HealthDataForProfileByTypeQuery.Item> modifyDataForRooDevice(List<HealthDataForProfileByTypeQuery.Item> items, HealthDataForProfileByTypeQuery.Item item, int epocValue, TrackerUtil.OfflineOp offlineOp) {

        switch (offlineOp) {

            case ADD:
                Timber.d("Subscription Add Health data offline");

                for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                    if ((item1.fragments.rooDeviceData.epochValue == item.fragments.rooDeviceData.epochValue)) {
                        // Breaking right after the removal keeps the for-each from touching the
                        // changed list again.
                        items.remove(item1);
                        break;
                    }

                }

                items.add(item);


                Collections.sort(items, new SortingHelperRooDevice());
                break;
            case UPDATE:
                if (items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {

                        if (items.get(j).fragments.rooDeviceData.epochValue == item.fragments.rooDeviceData.epochValue) {
                            items.set(j, item);
                            break;
                        }
                    }
                }

                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.rooDeviceData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            case DELETE:
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.rooDeviceData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            default:
                break;

        }

        return items;


    }

    /**
     * Same add, update and delete steps, keyed on the waterData epoch and sorted newest first with
     * SortingHelperWater. A DELETE with epocValue 0 leaves the list as it was.
     */
    private List<HealthDataForProfileByTypeQuery.Item> modifyDataForWater(List<HealthDataForProfileByTypeQuery.Item> items, HealthDataForProfileByTypeQuery.Item item, int epocValue, TrackerUtil.OfflineOp offlineOp) {


        switch (offlineOp) {
            case ADD:
                Timber.d("Subscription Add Health data offline");

                for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                    if ((item1.fragments.waterData.epochValue == item.fragments.waterData.epochValue)) {
                        // Removing the old entry with the same epoch first means re-adding an
                        // existing epoch replaces it instead of duplicating it.
                        items.remove(item1);
                        break;
                    }

                }

                items.add(item);

                Collections.sort(items, new SortingHelperWater());

                break;
            case UPDATE:
                if (items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {

                        if (items.get(j).fragments.waterData.epochValue == item.fragments.waterData.epochValue) {
                            items.set(j, item);
                            break;
                        }
                    }
                }
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.waterData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;

            case DELETE:
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.waterData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }
                break;

            default:
                break;


        }

        return items;


    }

    /**
     * Same add, update and delete steps, keyed on the weightData epoch and sorted with
     * SortingHelperWeight. Only the first matching entry is affected in each case, so duplicates
     * beyond the first stay.
     */
    private List<HealthDataForProfileByTypeQuery.Item> modifyDataForWeight(List<HealthDataForProfileByTypeQuery.Item> items, HealthDataForProfileByTypeQuery.Item item, int epocValue, TrackerUtil.OfflineOp offlineOp) {
        switch (offlineOp) {

            case ADD:
                Timber.d("Subscription Add Health data offline");

                for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                    if ((item1.fragments.weightData.epochValue == item.fragments.weightData.epochValue)) {
                        items.remove(item1);
                        break;
                    }

                }
                items.add(item);
                Collections.sort(items, new SortingHelperWeight());


                break;
            case UPDATE:
                if (items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {

                        if (items.get(j).fragments.weightData.epochValue == item.fragments.weightData.epochValue) {
                            items.set(j, item);
                            break;
                        }
                    }
                }

                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.weightData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            case DELETE:
                if (epocValue != 0 && items.size() > 0) {
                    for (HealthDataForProfileByTypeQuery.Item item1 : items) {
                        if (item1.fragments.weightData.epochValue == epocValue) {
                            items.remove(item1);
                            break;
                        }

                    }
                }


                break;
            default:
                break;

        }

        return items;


    }

    /**
     * Called after every failed call and whenever the client is null. It replaces the shared
     * client, so requests already in flight keep using the old instance while later ones use the
     * new one.
     */
    private void refreshAppSyncClient() {
        // forces a fresh cognito session on the next client creation
        mSharedPrefUtil.editor.putLong("appsync_cognito_init_time", 0L);
        mSharedPrefUtil.editor.apply();
        // A new factory is created on each call, and the client it returns is stored for every
        // later query and mutation.
        AWSClientFactory awsFactory = new AWSClientFactory();
        mAWSAppSyncClient = awsFactory.getAwsAppSyncClientInstance(application, AWSConstants.getPrenatalUrl());
    }

    /**
     * Schedules the add flag to clear after 5000 ms on mHandler's Looper. Several quick adds queue
     * several clears.
     */
    private void setLocalDataAdd() {
        mHandler.postDelayed(this::clearLocalDataAdd, 5000L);
    }

    /**
     * Schedules the delete flag to clear after 5000 ms.
     */
    private void setLocalDataDelete() {
        mHandler.postDelayed(this::clearLocalDataDelete, 5000L);
    }

    /**
     * Schedules the update flag to clear after 5000 ms.
     */
    private void setLocalDataUpdate() {
        mHandler.postDelayed(this::clearLocalDataUpdate, 5000L);
    }

    /**
     * Sends the update mutation over the network only and reports true or false through a new
     * LiveData. It refetches the profile's list for the same type afterwards, like the add and
     * delete paths.
     */
    private LiveData<Boolean> updateDataToServer(final UpdateHealthDataMutation response, String profileId, TrackerType kickTracker) {
        MutableLiveData<Boolean> dataAdded = new MutableLiveData<>();
        String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(kickTracker);

        HealthDataForProfileByTypeQuery.Builder queryBuilder = new HealthDataForProfileByTypeQuery.Builder();
        queryBuilder.profileId = profileId;
        HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
        StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
        filterBuilder.setEqual(typeKickTracker);
        inputBuilder.type = Input.fromNullable(filterBuilder.build());
        queryBuilder.input = inputBuilder.build();

        mAWSAppSyncClient.mutate(response).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).refetchQueries(new Query[]{queryBuilder.build()}).enqueue(new ApolloCall.Callback<UpdateHealthDataMutation.UpdateHealthMutationData>() {
                    @Override
                    public void onFailure(ApolloException e) {
                        AWSPrenatalTrackerRepository.this.refreshAppSyncClient();
                        Timber.e(e, "Failed to make update health api call");
                        dataAdded.postValue(false);
                        setLocalDataUpdate();
                    }

                    @Override
                    public void onResponse(Response<UpdateHealthDataMutation.UpdateHealthMutationData> response) {

                        // GraphQL errors in a delivered response are reported as false, the same
                        // as a transport failure.
                        if (response.hasErrors()) {
                            Timber.e("Error while updating health data %s", response.toString());
                            for (Error error : response.errors()) {
                                Timber.e("Error: %s", error.message());
                            }
                            dataAdded.postValue(false);

                        } else {
                            Timber.e("Add health data succeeded");
                            dataAdded.postValue(true);
                        }
                        setLocalDataUpdate();
                    }
                });

        return dataAdded;

    }

    /**
     * Starts an add. It resets the shared state, fills the builder with profile, epoch, week tag
     * and type, then starts the cache rewrite and the server mutation. The returned mediator gets
     * a single combined value. MediatorLiveData only observes its sources while it has an active
     * observer, so the caller must observe it for either half to be collected. If no client can be
     * created, true is posted and nothing is sent.
     */
    public LiveData<Boolean> addHealthTracker(TrackerRecord.TrackerRecordBuilder input, String profileId, int epochValue, String weektag, TrackerType type, HealthDataForProfileByTypeQuery.Item item) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient();
        }
        final MediatorLiveData<Boolean> isDataAdded = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            mIsLocalDataAdd = true;
            // Clearing here lets the recursive cache read start with an empty accumulator for this
            // operation.
            items.clear();
            isOnlineDataSaved = false;
            isOfflineDataSaved = false;
            input.profileId = profileId;
            input.epochValue = epochValue;
            input.weekTag = Input.fromNullable(weektag);
            input.type = type;
            AddHealthDataMutation.Builder mutationBuilder = new AddHealthDataMutation.Builder();
            mutationBuilder.input = input.build();
            AddHealthDataMutation response = mutationBuilder.build();

            // sync local data
            addDeleteHealthOffline(profileId, type, item, 0, TrackerUtil.OfflineOp.ADD, null);

            // add data to server
            final LiveData<Boolean> addServer = addDataToServer(response, profileId, type);
            // This lambda is attached to the shared isDataModified. It receives the null reset
            // value as well as the real result, and the handler ignores null.
            isDataAdded.addSource(isDataModified, value -> onAddHealthTrackerResult(isDataAdded, addServer, value));
            // Handles the server half. It records that the server answered and posts the server's
            // value only if the cache half already finished. Otherwise the cache handler posts its
            // own value later.
            isDataAdded.addSource(addServer, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean response) {
                    Timber.d("Add Health data to server%s", response);
                    isOnlineDataSaved = true;
                    if (isOfflineDataSaved) {
                        // Only isDataModified is detached here; addServer stays attached, but it
                        // posts just once.
                        isDataAdded.removeSource(isDataModified);
                        isDataModified.setValue(null);
                        isDataAdded.postValue(response);

                    }
                }
            });
        } else {
            // With no client available, the caller is told the add succeeded even though nothing
            // was stored.
            isDataAdded.postValue(true);
        }
        return isDataAdded;
    }

    /**
     * Deletes the entry at epochValue for a profile and type. It runs the same cache-rewrite and
     * server halves as the add path, joined by the same flags. The cache half receives a null item
     * because DELETE only uses the epoch.
     */
    public LiveData<Boolean> deleteHealthTracker(String profileId, int epochValue, TrackerType type) {
        Timber.d("Delete health data for %s  at %d", profileId, epochValue);
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient();
        }
        final MediatorLiveData<Boolean> isDataDeleted = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {

            mIsLocalDataDelete = true;
            items.clear();
            isOnlineDataSaved = false;
            isOfflineDataSaved = false;
            TrackerEpoch.TrackerEpochBuilder input = new TrackerEpoch.TrackerEpochBuilder();
            input.profileId = profileId;
            // With epochValue 0 the epoch field is left unset on the mutation input. The cache
            // half also removes nothing, because DELETE skips 0.
            if (epochValue != 0)
                input.epochValue = epochValue;
            DeleteHealthDataMutation.Builder mutationBuilder = new DeleteHealthDataMutation.Builder();
            mutationBuilder.input = input.build();
            DeleteHealthDataMutation response = mutationBuilder.build();

            // offline delete
            addDeleteHealthOffline(profileId, type, null, epochValue, TrackerUtil.OfflineOp.DELETE, null);

            // delete data from server
            final LiveData<Boolean> deleteServer = deleteDataFromServer(response, profileId, type);

            // The delete handler reads the shared flags that were reset just above, so both halves
            // are counted only for this call.
            isDataDeleted.addSource(isDataModified, value -> onDeleteHealthTrackerResult(isDataDeleted, deleteServer, value));
            isDataDeleted.addSource(deleteServer, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean response) {
                    Timber.d("Delete Health data to server%s", response);
                    isOnlineDataSaved = true;

                    if (isOfflineDataSaved) {
                        isDataDeleted.removeSource(isDataModified);
                        isDataModified.setValue(null);
                        isDataDeleted.postValue(response);

                    }
                }
            });

        } else {
            // With no client available, the delete is reported as done even though no request was
            // made.
            isDataDeleted.postValue(true);
        }
        return isDataDeleted;
    }

    /**
     * Returns a stream that runs the query on each subscription and emits one HealthDataList
     * holding the page and its nextToken. It returns null when no client can be created, so
     * callers must check for null. On failure the client is refreshed, the error is logged and
     * passed on, and no HealthDataList is emitted.
     */
    public Observable<HealthDataList> getHealthDataForProfileByType(String profileId, TrackerType type, int limit, String nextToken, TrackerUtil.ResponseType responseType) {
        // Null is returned when there is no client, so a subscriber has nothing to receive until a
        // client exists.
        Timber.d("Get all health data for %s", profileId);
        if (mAWSAppSyncClient == null) {
            Timber.d("App sync client is null-> refresh");
            refreshAppSyncClient();
        }
        if (mAWSAppSyncClient != null) {
            String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(type);

            HealthDataForProfileByTypeQuery.Builder emgQueryBuilder = new HealthDataForProfileByTypeQuery.Builder();
            emgQueryBuilder.profileId = profileId;
            HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
            StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
            filterBuilder.setEqual(typeKickTracker);
            inputBuilder.type = Input.fromNullable(filterBuilder.build());
            emgQueryBuilder.input = inputBuilder.build();
            // A limit of 0 leaves the builder's default in place, and a null nextToken asks for
            // the first page.
            if (limit != 0)
                emgQueryBuilder.limit = limit;

            emgQueryBuilder.nextToken = nextToken;
            // The query is built once here but only sent inside subscribe, so nothing reaches the
            // network until someone subscribes.
            return Observable.create(new ObservableOnSubscribe<HealthDataList>() {
                @Override
                public void subscribe(final ObservableEmitter<HealthDataList> sink) {

                    ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data> apolloCall = new ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {

                        @Override
                        public void onFailure(ApolloException e) {
                            refreshAppSyncClient();
                            // The error goes to the subscriber through onError after the client is
                            // replaced.
                            Timber.e(e, "Failed to make events api call" + e.getCause());
                            sink.onError(e);
                        }

                        @Override
                        public void onResponse(final Response<HealthDataForProfileByTypeQuery.Data> response) {
                            // Filled with one converted object per item of the page. It stays
                            // empty when the response has no list.
                            ArrayList<HealthData> healthDataList = new ArrayList<>();

                            if (response.data() != null && response.data().listHealthTrackers != null && response.data().listHealthTrackers.items != null) {
                                Timber.d("Get health data for profile is present");

                                final int count = response.data().listHealthTrackers.items.size();

                                // The switch has no default, so any other tracker type emits an
                                // empty list that still carries the page token.
                                switch (type) {


                                    case WATER_TRACKER:
                                        for (int i = 0; i < count; i++) {
                                            app.health.WaterData itemData = response.data().listHealthTrackers.items.get(i).fragments.waterData;


                                            // 12 is used as the target whenever the cached or
                                            // returned entry has no targetQuantity.
                                            double quantityForTarget = 12;

                                            if (itemData.targetQuantity != null) {
                                                quantityForTarget = itemData.targetQuantity;
                                            }
                                            WaterData healthData = new WaterData(itemData.epochValue, itemData.profileId, itemData.weekTag,
                                                    itemData.recordWaterTime, itemData.quantity, quantityForTarget
                                            );
                                            healthDataList.add(healthData);
                                        }
                                        break;

                                    case KICK_TRACKER:
                                        for (int i = 0; i < count; i++) {

                                            app.health.KickData itemData = response.data().listHealthTrackers.items.get(i).fragments.kickData;
                                            KickData healthData = new KickData(itemData.epochValue, itemData.profileId, itemData.weekTag,
                                                    itemData.kickCount, itemData.kickDuration
                                            );
                                            healthDataList.add(healthData);
                                        }
                                        break;

                                    case WEIGHT_TRACKER:
                                        for (int i = 0; i < count; i++) {
                                            app.health.WeightData itemData = response.data().listHealthTrackers.items.get(i).fragments.weightData;
                                            WeightData healthData = new WeightData(itemData.epochValue, itemData.profileId, itemData.weekTag,
                                                    itemData.recordWeightTime, itemData.weight
                                            );
                                            healthDataList.add(healthData);
                                        }
                                        break;
                                    case ROO_DEVICE_TRACKER:
                                        for (int i = 0; i < count; i++) {
                                            app.health.RooDeviceData itemData = response.data().listHealthTrackers.items.get(i).fragments.rooDeviceData;

                                            // A missing isManual flag is read as false.
                                            boolean isManual = false;
                                            if (itemData.isManual != null) {
                                                isManual = itemData.isManual;
                                            }


                                            RooDeviceData healthData = new RooDeviceData(itemData.epochValue, itemData.profileId, itemData.weekTag,
                                                    itemData.heartRate, itemData.mood, isManual
                                            );
                                            healthDataList.add(healthData);
                                        }
                                        break;
                                }
                                // Written to the shared field and then copied into the emitted
                                // set. Overlapping subscriptions can overwrite each other's value
                                // before it is copied.
                                mNextToken = response.data().listHealthTrackers.nextToken;
                            } else {
                                mNextToken = null;
                                Timber.d("Get Health data for profile : Empty list");
                            }
                            HealthDataList dataSet = new HealthDataList();
                            dataSet.setHealthDataList(healthDataList);
                            dataSet.setNextToken(mNextToken);
                            // Only onNext is called; the emitter is not completed, so operators
                            // waiting for completion never finish.
                            sink.onNext(dataSet);
                        }


                    };

                    // TrackerUtil converts the caller's ResponseType into an AppSync response
                    // fetcher, which decides whether the cache, the network or both are used.
                    mAWSAppSyncClient.query(emgQueryBuilder.build()).responseFetcher(TrackerUtil.getResponseType(responseType)).enqueue(apolloCall);
                }
            });
        }
        return null;
    }

    /**
     * Creates the client only when none exists. Unlike refreshAppSyncClient, it leaves the stored
     * init time alone and does not replace a working client.
     */
    public void initializeAppSyncClient() {
        if (mAWSAppSyncClient == null) {
            AWSClientFactory awsFactory = new AWSClientFactory();
            mAWSAppSyncClient = awsFactory.getAwsAppSyncClientInstance(application, AWSConstants.getPrenatalUrl());
        }

    }

    /**
     * Starts paging through the server list for one profile and type. The per-type callback
     * requests the next page with limit 200 and NETWORK_ONLY for as long as a token comes back.
     * For example, a first call with a null token that gets a non-null token back leads to a
     * second request with that token, and paging stops at the first response without one. A null
     * profile returns at once, and types without a case send nothing.
     */
    public synchronized void syncHealthDataForProfile(String profileId, TrackerType type, int limit, String nextToken, TrackerUtil.ResponseType responseType) {
        if (profileId == null) return;
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient();
        }
        if (mAWSAppSyncClient != null) {
            // The callbacks use this field, not their own argument, when they request the next
            // page.
            this.profileIdMother = profileId;

            String typeKickTracker = TrackerUtil.getPrenatalStringFromTrackerType(type);
            HealthDataForProfileByTypeQuery.Builder builder = new HealthDataForProfileByTypeQuery.Builder();
            builder.profileId = profileId;
            HealthLogQueryInput.HealthLogQueryInputBuilder inputBuilder = new HealthLogQueryInput.HealthLogQueryInputBuilder();
            StringFilterInput.StringFilterInputBuilder filterBuilder = new StringFilterInput.StringFilterInputBuilder();
            filterBuilder.setEqual(typeKickTracker);
            inputBuilder.type = Input.fromNullable(filterBuilder.build());
            builder.input = inputBuilder.build();
            if (limit != 0)
                builder.limit = limit;

            // Both null and empty tokens are treated as a request for the first page.
            if (!TextUtils.isEmpty(nextToken))
                builder.nextToken = nextToken;
            Timber.d("Sync Health data for profile %s", profileId);

            switch (type) {

                case WATER_TRACKER:
                    mAWSAppSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseType(responseType)).enqueue(syncDataQueryWater);
                    break;
                case KICK_TRACKER:
                    mAWSAppSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseType(responseType)).enqueue(syncDataQueryKick);
                    break;
                case WEIGHT_TRACKER:
                    mAWSAppSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseType(responseType)).enqueue(syncDataQueryWeight);
                    break;
                case ROO_DEVICE_TRACKER:
                    mAWSAppSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseType(responseType)).enqueue(syncDataQueryRooDevice);
                    break;
            }
        }
    }

    /**
     * Starts an update with the same two halves as addHealthTracker. The local half passes 0 as
     * the epoch to remove, so the cached entry with the item's epoch is only replaced in place. If
     * that entry is not among the gathered items, the cache is left unchanged.
     */
    public LiveData<Boolean> updateHealthTracker(HealthLogEntryInput.HealthLogEntryInputBuilder input, String profileId, int epochValue, String weektag, TrackerType type, HealthDataForProfileByTypeQuery.Item item) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient();
        }
        final MediatorLiveData<Boolean> isDataAdded = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            mIsLocalDataUpdate = true;
            items.clear();
            isOnlineDataSaved = false;
            isOfflineDataSaved = false;
            input.profileId = profileId;
            input.epochValue = epochValue;
            input.weekTag = Input.fromNullable(weektag);
            // The update input wraps type in Input, unlike the add input, which assigns it
            // directly.
            input.type = Input.fromNullable(type);
            UpdateHealthDataMutation.UpdateHealthBuilder mutationBuilder = new UpdateHealthDataMutation.UpdateHealthBuilder();
            mutationBuilder.input = input.build();
            UpdateHealthDataMutation response = mutationBuilder.build();

            addDeleteHealthOffline(profileId, type, item, 0, TrackerUtil.OfflineOp.UPDATE, null);

            // update data on server
            final LiveData<Boolean> updateServer = updateDataToServer(response, profileId, type);
            isDataAdded.addSource(isDataModified, value -> onUpdateHealthTrackerResult(isDataAdded, updateServer, value));
            // Server half of the update. It posts only if the cache rewrite has already reported;
            // otherwise the update handler posts later.
            isDataAdded.addSource(updateServer, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean response) {
                    Timber.d("Update Health data to server%s", response);

                    isOnlineDataSaved = true;
                    if (isOfflineDataSaved) {
                        isDataAdded.removeSource(isDataModified);
                        isDataModified.setValue(null);
                        isDataAdded.postValue(response);

                    }
                }
            });
        } else {
            isDataAdded.postValue(true);
        }
        return isDataAdded;
    }

    /**
     * Builds the server input from the water fields, plus a cache item whose Fragments carry
     * waterData in the first slot and null in the others. modifyDataForWater and its comparator
     * read only that fragment.
     */
    public LiveData<Boolean> addWaterTracker(WaterData data) {

        TrackerRecord.TrackerRecordBuilder input = new TrackerRecord.TrackerRecordBuilder();
        input.recordWaterTime = Input.fromNullable(data.getRecordWaterTime());
        input.setQuantity(data.getQuantity());
        input.targetQuantity = Input.fromNullable(data.getTargetQuantity());

        app.health.WaterData waterData2 = new app.health.WaterData("WaterTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getRecordWaterTime(), data.getQuantity(), data.getTargetQuantity());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("WaterTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(waterData2, null, null, null, null, null, null));


        return addHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Sends the kick count and duration to the server and builds a cache item with kickData in the
     * second Fragments slot.
     */
    public LiveData<Boolean> addKickTracker(KickData data) {
        TrackerRecord.TrackerRecordBuilder input = new TrackerRecord.TrackerRecordBuilder();

        input.kickDuration = Input.fromNullable(data.getDuration());
        input.kickCount = Input.fromNullable(data.getKickCount());

        app.health.KickData kickData2 = new app.health.KickData("KickTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getKickCount(), data.getDuration());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("KickTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, kickData2, null, null, null, null, null));

        return addHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * The server input carries only the kick count, while the cache item is built with both count
     * and duration, so the local entry also takes the duration from data.
     */
    public LiveData<Boolean> updateKickTracker(KickData data) {

        HealthLogEntryInput.HealthLogEntryInputBuilder input = new HealthLogEntryInput.HealthLogEntryInputBuilder();
        input.kickCount = Input.fromNullable(data.getKickCount());

        app.health.KickData kickData2 = new app.health.KickData("KickTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getKickCount(), data.getDuration());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("KickTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, kickData2, null, null, null, null, null));

        return updateHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);

    }

    /**
     * Sends heart rate, mood and the manual flag. The cache item places rooDeviceData in the fifth
     * Fragments slot, the one modifyDataForRooDevice reads.
     */
    public LiveData<Boolean> addRooDeviceTracker(RooDeviceData data) {
        TrackerRecord.TrackerRecordBuilder input = new TrackerRecord.TrackerRecordBuilder();

        input.heartRate = Input.fromNullable(data.getHeartRate());
        input.mood = Input.fromNullable(data.getMood());
        input.isManual = Input.fromNullable(data.isManual());
        app.health.RooDeviceData kickData2 = new app.health.RooDeviceData("RooDeviceTracker", data.getEpochValue(), data.getProfileId(), data.getType(),
                data.getWeekTag(), data.getHeartRate(), data.getMood(), data.isManual());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("RooDeviceTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, null, null, null, kickData2, null, null));

        return addHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Update counterpart of addRooDeviceTracker. It fills the same three fields and the same fifth
     * fragment slot, then takes the update path.
     */
    public LiveData<Boolean> updateRooDeviceTracker(RooDeviceData data) {
        HealthLogEntryInput.HealthLogEntryInputBuilder input = new HealthLogEntryInput.HealthLogEntryInputBuilder();

        input.heartRate = Input.fromNullable(data.getHeartRate());
        input.mood = Input.fromNullable(data.getMood());
        input.isManual = Input.fromNullable(data.isManual());
        app.health.RooDeviceData kickData2 = new app.health.RooDeviceData("RooDeviceTracker", data.getEpochValue(), data.getProfileId(), data.getType(),
                data.getWeekTag(), data.getHeartRate(), data.getMood(), data.isManual());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("RooDeviceTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, null, null, null, kickData2, null, null));

        return updateHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Update counterpart of addWaterTracker. It sends time, quantity and target, and matches the
     * cached entry by the waterData epoch.
     */
    public LiveData<Boolean> updateWaterTracker(WaterData data) {
        HealthLogEntryInput.HealthLogEntryInputBuilder input = new HealthLogEntryInput.HealthLogEntryInputBuilder();
        input.recordWaterTime = Input.fromNullable(data.getRecordWaterTime());
        input.setQuantity(data.getQuantity());
        input.targetQuantity = Input.fromNullable(data.getTargetQuantity());

        app.health.WaterData waterData2 = new app.health.WaterData("WaterTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getRecordWaterTime(), data.getQuantity(), data.getTargetQuantity());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("WaterTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(waterData2, null, null, null, null, null, null));


        return updateHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Sends record time and weight. The cache item places weightData in the third Fragments slot.
     */
    public LiveData<Boolean> addWeightTracker(WeightData data) {

        TrackerRecord.TrackerRecordBuilder input = new TrackerRecord.TrackerRecordBuilder();
        input.recordWeightTime = Input.fromNullable(data.getRecordWeightTime());
        input.weight = Input.fromNullable(data.getWeight());

        app.health.WeightData weightData2 = new app.health.WeightData("WeightTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getRecordWeightTime(), data.getWeight());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("WeightTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, null, weightData2, null, null, null, null));

        return addHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Update counterpart of addWeightTracker. The cached entry with the same weightData epoch is
     * replaced in place.
     */
    public LiveData<Boolean> updateWeightTracker(WeightData data) {
        HealthLogEntryInput.HealthLogEntryInputBuilder input = new HealthLogEntryInput.HealthLogEntryInputBuilder();
        input.recordWeightTime = Input.fromNullable(data.getRecordWeightTime());
        input.weight = Input.fromNullable(data.getWeight());

        app.health.WeightData weightData2 = new app.health.WeightData("WeightTracker", data.getEpochValue(), data.getProfileId(), data.getType(), data.getWeekTag(), data.getRecordWeightTime(), data.getWeight());
        HealthDataForProfileByTypeQuery.Item item = new HealthDataForProfileByTypeQuery.Item("WeightTracker", new HealthDataForProfileByTypeQuery.Item.Fragments(null, null, weightData2, null, null, null, null));

        return updateHealthTracker(input, data.getProfileId(), data.getEpochValue(), data.getWeekTag(), data.getType(), item);
    }

    /**
     * Orders water items by epoch, largest first. Comparing 100 with 300 returns 1, so 300 sorts
     * ahead of 100. The private constructor still allows the enclosing repository to create it.
     */
    public class SortingHelperWater implements Comparator<HealthDataForProfileByTypeQuery.Item> {

        private SortingHelperWater() {}

        @Override
        public int compare(HealthDataForProfileByTypeQuery.Item lhs, HealthDataForProfileByTypeQuery.Item rhs) {
            if (lhs.fragments.waterData.epochValue < rhs.fragments.waterData.epochValue) {
                return 1;
            } else if (lhs.fragments.waterData.epochValue > rhs.fragments.waterData.epochValue) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders kick items by epoch, largest first. Equal epochs compare as 0 and keep their relative
     * order in Collections.sort.
     */
    public class SortingHelperKick implements Comparator<HealthDataForProfileByTypeQuery.Item> {

        private SortingHelperKick() {}

        @Override
        public int compare(HealthDataForProfileByTypeQuery.Item lhs, HealthDataForProfileByTypeQuery.Item rhs) {
            if (lhs.fragments.kickData.epochValue < rhs.fragments.kickData.epochValue) {
                return 1;
            } else if (lhs.fragments.kickData.epochValue > rhs.fragments.kickData.epochValue) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders weight items by epoch, largest first, reading only the weightData fragment of each
     * item.
     */
    public class SortingHelperWeight implements Comparator<HealthDataForProfileByTypeQuery.Item> {

        private SortingHelperWeight() {}

        @Override
        public int compare(HealthDataForProfileByTypeQuery.Item lhs, HealthDataForProfileByTypeQuery.Item rhs) {
            if (lhs.fragments.weightData.epochValue < rhs.fragments.weightData.epochValue) {
                return 1;
            } else if (lhs.fragments.weightData.epochValue > rhs.fragments.weightData.epochValue) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders roo-device items by epoch, largest first, reading only the rooDeviceData fragment.
     */
    public class SortingHelperRooDevice implements Comparator<HealthDataForProfileByTypeQuery.Item> {

        private SortingHelperRooDevice() {}

        @Override
        public int compare(HealthDataForProfileByTypeQuery.Item lhs, HealthDataForProfileByTypeQuery.Item rhs) {
            if (lhs.fragments.rooDeviceData.epochValue < rhs.fragments.rooDeviceData.epochValue) {
                return 1;
            } else if (lhs.fragments.rooDeviceData.epochValue > rhs.fragments.rooDeviceData.epochValue) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders items by the bumpData epoch, largest first, using the same three-way comparison as
     * the other helpers.
     */
    public class SortingHelperBump implements Comparator<HealthDataForProfileByTypeQuery.Item> {

        private SortingHelperBump() {}

        @Override
        public int compare(HealthDataForProfileByTypeQuery.Item lhs, HealthDataForProfileByTypeQuery.Item rhs) {
            if (lhs.fragments.bumpData.epochValue < rhs.fragments.bumpData.epochValue) {
                return 1;
            } else if (lhs.fragments.bumpData.epochValue > rhs.fragments.bumpData.epochValue) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
