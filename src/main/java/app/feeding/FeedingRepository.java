/*
 * Keeps a profile's feeding records in step between the AppSync server and the local Apollo
 * normalized cache. addFeeding sends the create mutation while saveFeedingEvent patches the cached
 * list in place, and two SleepFlagObserver instances join both outcomes into one LiveData.
 * saveFeedingEvent walks the cached query page by page through nextToken, calling itself until the
 * last page, then adds, replaces or removes the item and writes the whole merged list back under
 * the first-page query. fetchFeedingData turns one query page into FeedingItem objects on an
 * Observable, and syncFeedingData follows network pages until nextToken is null.
 */
package app.feeding;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory;
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.devicesettings.ObserverDispatcher;
import app.feeding2.AddFeedingMutation;
import app.feeding2.GetFeedingForProfileQuery;
import app.feeding2.OnCreateFeedingSubscription;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Input;
import app.support2.AppContextHolder;
import com.apollographql.apollo.ApolloCall;
import app.fragment.FeedingData;
import input.CreateBabyTrackerFeedingInput;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import app.util.LocaleUtils;
import app.util.Preconditions;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One instance can be shared through getInstance, but the constructor is public and injectable, so
 * other instances can exist alongside it.
 */
public class FeedingRepository implements TrackerRepository {

    /**
     * Set lazily by getInstance and never cleared.
     */
    public static FeedingRepository sharedInstance;
    public AWSAppSyncClient appSyncClient;
    /**
     * Collects cache-save results from applyFeedingEvent; each source is added for one save and
     * removed after its first value.
     */
    public MediatorLiveData<Boolean> syncStatus = new MediatorLiveData<>();
    public Handler mainHandler;
    /**
     * Set true by addFeeding before its mutation and cleared by FeedingCreateCallback on its next
     * subscription response or failure; while true, incoming create events are not applied to the
     * cache.
     */
    public boolean isSyncing = false;
    public boolean isAdding = false;
    public boolean isDeleting = false;
    public static AppSyncSubscriptionCall<OnCreateFeedingSubscription.OnCreateData> feedingSubscription;
    /**
     * Token of the page after the one last delivered by fetchFeedingData, or null when that was
     * the last page or the response had no list.
     */
    public String listNextToken;
    /**
     * Written by every saveFeedingEvent page read from any chain, so it holds whichever page was
     * read last; null once a chain reaches its last page.
     */
    public String feedNextToken;
    /**
     * Pages written back by the latest saveFeedingEvent chain to finish. Each chain gathers its
     * pages in its own list, keyed by its liveData.
     */
    public List<GetFeedingForProfileQuery.Item> feedingList = new ArrayList<>();
    /**
     * Each chain passes its own MutableLiveData as the key, and the entry is removed when the
     * chain writes back or fails. The concurrent map lets the query callbacks that read and update
     * it run on threads other than the caller's.
     */
    private final Map<MutableLiveData<Boolean>, List<GetFeedingForProfileQuery.Item>> chainPages = new ConcurrentHashMap<>();
    public ImageTrackerRepository imageTrackerRepository;

    /**
     * Builds the AppSync client for the feeding endpoint and a Handler on the main looper, which
     * applyFeedingEvent uses to delay image fetches.
     */
    @Inject
    public FeedingRepository(Application application, ImageTrackerRepository imageTrackerRepository) {
        AWSClientFactory awsClientFactory = new AWSClientFactory();
        appSyncClient = awsClientFactory.getAwsAppSyncClientInstance(application, AWSConstants.getFeedingUrl());
        mainHandler = new Handler(Looper.getMainLooper());
        this.imageTrackerRepository = imageTrackerRepository;
    }

    /**
     * Synchronized so concurrent first calls create only one shared instance; later calls return
     * it and ignore their arguments.
     */
    public static synchronized FeedingRepository getInstance(Application application, ImageTrackerRepository imageTrackerRepository) {
        if (sharedInstance == null) {
            sharedInstance = new FeedingRepository(application, imageTrackerRepository);
        }
        return sharedInstance;
    }

    /**
     * Applies one server-side feeding record to the cached list. For DELETE the record's
     * epochValue becomes the id to remove; for any other type the record is the item to add or
     * replace, eventId is 0, and an ImageFetchTask is scheduled on the main thread. A null record
     * does nothing.
     */
    public static void applyFeedingEvent(FeedingRepository repository, FeedingData record, LocaleUtils.OperationType operationType, String profileId) {
        if (record != null) {
            int eventId;

            if (operationType == LocaleUtils.OperationType.DELETE) {
                eventId = record.epochValue;
            } else {
                Log.d("e", "fetch image data");
                // postDelayed takes milliseconds, so the image fetch runs ten seconds after the
                // event is applied.
                repository.mainHandler.postDelayed(new ImageFetchTask(repository, profileId, record), 10000);
                // 0 means no id: DELETE in saveFeedingEvent removes nothing when eventId is 0,
                // while ADD and UPDATE match on the item's own epochValue.
                eventId = 0;
            }

            // A fresh LiveData per call, so this save runs as its own chain in chainPages.
            MutableLiveData<Boolean> cacheEventSavingStatus = new MutableLiveData<>();
            GetFeedingForProfileQuery.Item.Fragments fragments = new GetFeedingForProfileQuery.Item.Fragments(record);
            GetFeedingForProfileQuery.Item item = new GetFeedingForProfileQuery.Item("NorleRaFeeding", fragments);
            // Started with a null token, so the chain begins at the first cached page.
            repository.saveFeedingEvent(record.profileId, item, eventId, operationType, null, cacheEventSavingStatus);
            // Each call adds a source that relays its single cache-save result to syncStatus and is
            // then removed.
            final Observer dispatcher = new ObserverDispatcher(repository);
            repository.syncStatus.addSource(cacheEventSavingStatus, new Observer() {
                public void onChanged(Object value) {
                    // Removing the source before dispatching makes the relay fire at most once, so
                    // syncStatus does not keep sources for finished saves.
                    repository.syncStatus.removeSource(cacheEventSavingStatus);
                    dispatcher.onChanged(value);
                }
            });
        }
    }

    /**
     * Patches the cached feeding list for profileId and reports on liveData whether the write-back
     * to the store succeeded. It reads the list CACHE_ONLY, 100 items per page, gathering pages in
     * the chain's list; each page that has a nextToken calls this method again with that token and
     * the same liveData, and the last page triggers the patch and the write. The returned LiveData
     * is the one passed in; if no client can be built, nothing is ever posted to it.
     */
    public final LiveData<Boolean> saveFeedingEvent(String profileId, GetFeedingForProfileQuery.Item item, int eventId, LocaleUtils.OperationType operationType, String nextToken, MutableLiveData<Boolean> liveData) {
        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }

        // A null token marks the start of a chain, so the chain begins a new list.
        if (nextToken == null || !chainPages.containsKey(liveData)) {
            chainPages.put(liveData, new ArrayList<GetFeedingForProfileQuery.Item>());
        }
        final List<GetFeedingForProfileQuery.Item> pages = chainPages.get(liveData);

        if (appSyncClient != null) {
            GetFeedingForProfileQuery.Builder listQueryBuilder = new GetFeedingForProfileQuery.Builder();
            listQueryBuilder.profileId = profileId;
            // The first page read uses the same variables as the write-back below (profileId,
            // descending, limit 100, null token), so it reads the very list the chain later
            // replaces.
            listQueryBuilder.scanIndexForward = Boolean.FALSE;
            listQueryBuilder.limit = 100;
            listQueryBuilder.nextToken = nextToken;
            GetFeedingForProfileQuery getEventListQuery = listQueryBuilder.build();
            // Collect every cached page first, then patch the list and write it back to the cache
            appSyncClient
                    .query(getEventListQuery)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new ApolloCall.Callback<GetFeedingForProfileQuery.Data2>() {
                        @Override
                        public void onResponse(Response<GetFeedingForProfileQuery.Data2> response) {
                            String pageToken;
                            if (response.data() != null && response.data().listNorleRaFeedings != null && response.data().listNorleRaFeedings.items != null) {
                                // Pages are appended in the order they arrive, so the gathered
                                // list keeps the query's order across pages.
                                pages.addAll(response.data().listNorleRaFeedings.items);
                                pageToken = response.data().listNorleRaFeedings.nextToken;
                            } else {
                                // A missing list or items ends the chain as if this were the last
                                // page, so the patch runs on whatever was gathered so far.
                                pageToken = null;
                            }
                            feedNextToken = pageToken;

                            if (pageToken == null) {
                                switch (operationType) {
                                    // ADD drops an existing item with the same epochValue, appends
                                    // the new one and re-sorts, so repeated adds of one record
                                    // leave a single copy. Example: cached epochs [30, 10]; adding
                                    // 20 gives [30, 10, 20], then sorting gives [30, 20, 10].
                                    case ADD:
                                        for (GetFeedingForProfileQuery.Item itm : pages) {
                                            if (itm.fragments.feedingData.epochValue == item.fragments.feedingData.epochValue) {
                                                // The break right after the remove ends the loop, so
                                                // the iterator is not used again after the list
                                                // changes.
                                                pages.remove(itm);
                                                break;
                                            }
                                        }
                                        pages.add(item);
                                        Collections.sort(pages, new FeedingTimeComparator());
                                        break;

                                    // UPDATE replaces the first item whose epochValue matches; if
                                    // none matches, the list is written back unchanged and the
                                    // record is not added.
                                    case UPDATE:
                                        if (pages.size() > 0) {
                                            for (int i = 0; i < pages.size(); i++) {
                                                if (pages.get(i).fragments.feedingData.epochValue == item.fragments.feedingData.epochValue) {
                                                    pages.set(i, item);
                                                    break;
                                                }
                                            }
                                        }
                                        break;

                                    // DELETE matches on eventId, not on the passed item, and
                                    // removes only the first match; eventId 0 removes nothing.
                                    case DELETE:
                                        if (eventId != 0 && pages.size() > 0) {
                                            for (GetFeedingForProfileQuery.Item saved : pages) {
                                                if (saved.fragments.feedingData.epochValue == eventId) {
                                                    pages.remove(saved);
                                                    break;
                                                }
                                            }
                                        }
                                        break;

                                    default:
                                        break;
                                }

                                // Removing the entry ends the chain before the write starts, so a
                                // later call with the same liveData begins a new list.
                                chainPages.remove(liveData);
                                feedingList = pages;
                                // Written with a null nextToken, so the whole merged set is stored
                                // as a single page even when it was read from several pages.
                                GetFeedingForProfileQuery.ListNorleRaFeedings listEvents = new GetFeedingForProfileQuery.ListNorleRaFeedings("NorleRaFeedingConnection", pages, null);
                                GetFeedingForProfileQuery.Data2 data = new GetFeedingForProfileQuery.Data2(listEvents);

                                // If the client cannot be rebuilt here, nothing is written and
                                // liveData never receives a value.
                                if (appSyncClient == null) {
                                    reinitClient(AppContextHolder.context);
                                }
                                if (appSyncClient != null) {
                                    GetFeedingForProfileQuery.Builder queryBuilder = new GetFeedingForProfileQuery.Builder();
                                    queryBuilder.profileId = profileId;
                                    queryBuilder.scanIndexForward = Boolean.FALSE;
                                    queryBuilder.limit = 100;
                                    queryBuilder.nextToken = null;
                                    GetFeedingForProfileQuery query = queryBuilder.build();
                                    // The store write replaces the cached list under that key;
                                    // postValue lets the result be set from the store's worker
                                    // thread, true on success and false on failure.
                                    appSyncClient.getStore().write(query, data).enqueue(new ApolloStoreOperation.Callback<Set<String>>() {
                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            liveData.postValue(false);
                                        }

                                        @Override
                                        public void onSuccess(Set<String> set) {
                                            liveData.postValue(true);
                                        }
                                    });
                                }
                            } else {
                                // Calls this method again with the page's token and the same
                                // liveData, so the next page lands in the same list.
                                saveFeedingEvent(profileId, item, eventId, operationType, pageToken, liveData);
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            // The client is rebuilt, and the pages gathered so far are dropped.
                            chainPages.remove(liveData);
                            reinitClient(AppContextHolder.context);
                            Log.e("e", "Failed to update event query list.", e);
                            // False tells the caller the cache was not patched.
                            liveData.postValue(false);
                        }
                    });
        }
        return liveData;
    }

    /**
     * Creates a feeding on the server and in the local cache at once and returns a LiveData that
     * combines both outcomes through SleepFlagObserver. The cache patch is an ADD with eventId 0
     * of an item built from the tracker and starts before the mutation; the mutation is
     * NETWORK_ONLY and refetches the profile's feeding query afterwards. If no client can be
     * built, the result posts false at once.
     */
    public LiveData<Boolean> addFeeding(FeedingItem tracker) {
        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }

        MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        if (appSyncClient != null) {

            // Makes FeedingCreateCallback skip its next create event instead of applying it to the
            // cache; that callback clears the flag again.
            isSyncing = true;

            CreateBabyTrackerFeedingInput.Builder inputBuilder = new CreateBabyTrackerFeedingInput.Builder();
            inputBuilder.profileId = tracker.profileId;
            inputBuilder.id = tracker.id;
            inputBuilder.type = tracker.type;

            // Note, name and detail are only set when non-empty; otherwise the builder keeps its
            // defaults for them.
            if (!TextUtils.isEmpty(tracker.note)) {
                inputBuilder.note = Input.fromNullable(tracker.note);
            }

            // Zero values are still sent explicitly: amount as the string "0", and both durations
            // and bottleAmount as 0.
            if (tracker.amount != 0.0F) {
                inputBuilder.amount = Input.fromNullable(String.valueOf(tracker.amount));
            } else {
                inputBuilder.amount = Input.fromNullable("0");
            }

            if (tracker.leftDuration != 0) {
                inputBuilder.leftDuration = Input.fromNullable(tracker.leftDuration);
            } else {
                inputBuilder.leftDuration = Input.fromNullable(0);
            }

            if (tracker.rightDuration != 0) {
                inputBuilder.rightDuration = Input.fromNullable(tracker.rightDuration);
            } else {
                inputBuilder.rightDuration = Input.fromNullable(0);
            }

            if (tracker.bottleAmount != 0) {
                inputBuilder.bottleAmount = Input.fromNullable(tracker.bottleAmount);
            } else {
                inputBuilder.bottleAmount = Input.fromNullable(0);
            }

            if (!TextUtils.isEmpty(tracker.name)) {
                inputBuilder.name = Input.fromNullable(tracker.name);
            }

            if (!TextUtils.isEmpty(tracker.detail)) {
                inputBuilder.detail = Input.fromNullable(tracker.detail);
            }

            // The local copy for the cache takes amount as String.valueOf of the float, so a zero
            // amount is stored as "0.0" here while the mutation sends "0".
            FeedingData successedItem = new FeedingData("NorleRaFeeding", tracker.id, tracker.profileId, tracker.detail,
                    String.valueOf(tracker.amount), tracker.name, tracker.type, tracker.note, tracker.bottleAmount,
                    tracker.leftDuration, tracker.rightDuration);

            MutableLiveData<Boolean> cacheEventSavingStatus = new MutableLiveData<>();
            GetFeedingForProfileQuery.Item.Fragments fragments = new GetFeedingForProfileQuery.Item.Fragments(successedItem);
            GetFeedingForProfileQuery.Item item = new GetFeedingForProfileQuery.Item("NorleRaFeeding", fragments);
            // Started with a fresh LiveData and a null token, so this cache patch is its own chain
            // and runs alongside the mutation.
            saveFeedingEvent(tracker.profileId, item, 0, LocaleUtils.OperationType.ADD, null, cacheEventSavingStatus);

            String profileId = tracker.profileId;

            MutableLiveData<Boolean> operationStatus = new MutableLiveData<>();
            Preconditions.checkNotNull(inputBuilder.profileId, "profileId == null");
            Preconditions.checkNotNull(inputBuilder.type, "type == null");
            CreateBabyTrackerFeedingInput feedingInput = new CreateBabyTrackerFeedingInput(inputBuilder.id, inputBuilder.profileId, inputBuilder.detail,
                    inputBuilder.amount, inputBuilder.name, inputBuilder.type, inputBuilder.note,
                    inputBuilder.leftDuration, inputBuilder.rightDuration, inputBuilder.bottleAmount);
            AddFeedingMutation.AddFeedingBuilder mutationBuilder = new AddFeedingMutation.AddFeedingBuilder();
            mutationBuilder.input = feedingInput;
            AddFeedingMutation addFeedingMutation = new AddFeedingMutation(mutationBuilder.input);
            AppSyncMutationCall mutationCall = appSyncClient
                    .mutate(addFeedingMutation)
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            // The refetch query sets only profileId, leaving order, limit and token at the
            // builder's defaults.
            Query[] refetchQueries = new Query[1];
            GetFeedingForProfileQuery.Builder refetchBuilder = new GetFeedingForProfileQuery.Builder();
            refetchBuilder.profileId = profileId;
            refetchQueries[0] = refetchBuilder.build();
            AppSyncMutationCall awsCall = mutationCall.refetchQueries(refetchQueries);

            // operationStatus is handed to this callback, and the second observer below watches
            // it.
            AddFeedingCallback addFeedingCallback = new AddFeedingCallback(FeedingRepository.this, operationStatus);
            ((AppSyncMutationCall) awsCall).enqueue(addFeedingCallback);

            // The same four flags, result and both status LiveData go to both observers, passed in
            // a different order, with 0 for the observer on the cache status and 1 for the one on
            // the mutation status.
            AtomicBoolean cacheEventBoolean = new AtomicBoolean(false);
            AtomicBoolean addFeedingBoolean = new AtomicBoolean(false);
            AtomicBoolean writeToCacheIsCompleted = new AtomicBoolean(false);
            AtomicBoolean saveLocalEventBoolean = new AtomicBoolean(false);

            result.addSource(cacheEventSavingStatus, new SleepFlagObserver(writeToCacheIsCompleted, cacheEventBoolean, addFeedingBoolean, result, cacheEventSavingStatus, operationStatus, saveLocalEventBoolean, 0));
            result.addSource(operationStatus, new SleepFlagObserver(addFeedingBoolean, saveLocalEventBoolean, cacheEventBoolean, writeToCacheIsCompleted, result, cacheEventSavingStatus, operationStatus, 1));
            return result;
        } else {
            // Without a client nothing is sent, and observers see false.
            result.postValue(false);
        }

        return result;
    }

    /**
     * Orders items by epochValue, largest first: for items 30 and 10, compare(10, 30) is positive,
     * so 30 sorts ahead. Integer.compare avoids the overflow a subtraction could hit.
     */
    public class FeedingTimeComparator implements Comparator<GetFeedingForProfileQuery.Item> {
        @Override
        public int compare(GetFeedingForProfileQuery.Item left, GetFeedingForProfileQuery.Item right) {
            return Integer.compare(right.fragments.feedingData.epochValue, left.fragments.feedingData.epochValue);
        }
    }

    /**
     * Returns an Observable that, on each subscribe, runs one query page with the given order,
     * limit, token and cache option and emits one FeedingListResult, updating listNextToken as it
     * goes. If no client can be built it returns null instead of an Observable.
     */
    public Observable<FeedingListResult> fetchFeedingData(String profileId, boolean sortDirection, int limit, String nextToken, LocaleUtils.CacheOption cacheOption) {
        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }

        if (appSyncClient != null) {
            final GetFeedingForProfileQuery.Builder queryBuilder = new GetFeedingForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            queryBuilder.scanIndexForward = sortDirection;
            // A limit of 0, or an empty or null token, leaves the builder's default in place.
            if (limit != 0) {
                queryBuilder.limit = limit;
            }
            if (!TextUtils.isEmpty(nextToken)) {
                queryBuilder.nextToken = nextToken;
            }

            // Nothing is sent until subscription, and each subscriber triggers its own query.
            return Observable.create(new ObservableOnSubscribe<FeedingListResult>() {
                @Override
                public void subscribe(final ObservableEmitter<FeedingListResult> sink) {
                    ApolloCall.Callback<GetFeedingForProfileQuery.Data2> callback = new ApolloCall.Callback<GetFeedingForProfileQuery.Data2>() {
                        @Override
                        public void onResponse(Response<GetFeedingForProfileQuery.Data2> response) {
                            List<FeedingItem> feedingTrackers = new ArrayList<>();
                            if (response.data() != null && response.data().listNorleRaFeedings != null && response.data().listNorleRaFeedings.items != null) {
                                Log.d("e", "Get feeding data for profile is present");
                                int size = response.data().listNorleRaFeedings.items.size();
                                for (int i = 0; i < size; i++) {
                                    FeedingData feedingItem = response.data().listNorleRaFeedings.items.get(i).fragments.feedingData;
                                    // Server fields map onto FeedingItem under other names:
                                    // subType to note, quantity to amount, totalTimeLeft and
                                    // totalTimeRight to the durations, totalTime to bottleAmount,
                                    // response to name, notes to detail.
                                    FeedingItem feedingTracker = new FeedingItem(feedingItem.epochValue, feedingItem.profileId, feedingItem.type);

                                    if (!TextUtils.isEmpty(feedingItem.subType)) {
                                        feedingTracker.note = feedingItem.subType;
                                    }

                                    if (!TextUtils.isEmpty(feedingItem.quantity)) {
                                        feedingTracker.amount = LocaleUtils.parseFloat(feedingItem.quantity);
                                    }

                                    // Null or non-positive totals leave the item's default in
                                    // place.
                                    if (feedingItem.totalTimeLeft != null && feedingItem.totalTimeLeft > 0) {
                                        feedingTracker.leftDuration = feedingItem.totalTimeLeft;
                                    }

                                    if (feedingItem.totalTimeRight != null && feedingItem.totalTimeRight > 0) {
                                        feedingTracker.rightDuration = feedingItem.totalTimeRight;
                                    }

                                    if (feedingItem.totalTime != null && feedingItem.totalTime > 0) {
                                        feedingTracker.bottleAmount = feedingItem.totalTime;
                                    }

                                    if (!TextUtils.isEmpty(feedingItem.response)) {
                                        feedingTracker.name = feedingItem.response;
                                    }

                                    if (!TextUtils.isEmpty(feedingItem.notes)) {
                                        feedingTracker.detail = feedingItem.notes;
                                    }

                                    feedingTrackers.add(feedingTracker);
                                }
                                // Stored on the shared field and copied into the result, so the
                                // caller can ask for the next page.
                                listNextToken = response.data().listNorleRaFeedings.nextToken;
                            } else {
                                listNextToken = null;
                                Log.d("e", "Get feeding data for profile : Empty list");
                            }
                            FeedingListResult listResult = new FeedingListResult();
                            listResult.feedingList = feedingTrackers;
                            listResult.nextToken = listNextToken;
                            ((io.reactivex.ObservableEmitter) sink).onNext(listResult);
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            // On failure the sink receives the error.
                            // The client is rebuilt.
                            reinitClient(AppContextHolder.context);
                            // Skips onError once the subscriber has disposed; RxJava would
                            // otherwise pass the error to its global error handler as
                            // undeliverable.
                            if (!sink.isDisposed()) {
                                sink.onError(e);
                            }
                            Log.e("e", "Failed to make events api call", e);
                            Log.e("e", e.getMessage());
                        }
                    };
                    appSyncClient.query(queryBuilder.build()).responseFetcher(LocaleUtils.toResponseFetcher(cacheOption)).enqueue(callback);
                }
            });
        }
        return null;
    }

    /**
     * Pulls the profile's feeding pages into the client's cache without returning them:
     * syncCallback requests the next page while a response carries a nextToken. Only the first
     * call uses the caller's order, limit and cache option; each later page is fetched descending,
     * 100 at a time, NETWORK_ONLY.
     */
    public void syncFeedingData(String profileId, boolean sortDirection, int limit, String nextToken, LocaleUtils.CacheOption cacheOption) {
        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }
        if (appSyncClient != null) {

            final GetFeedingForProfileQuery.Builder queryBuilder = new GetFeedingForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            queryBuilder.scanIndexForward = sortDirection;
            if (limit != 0) {
                queryBuilder.limit = limit;
            }
            if (!TextUtils.isEmpty(nextToken)) {
                queryBuilder.nextToken = nextToken;
            }

            if (appSyncClient == null) {
                reinitClient(AppContextHolder.context);
            }
            if (appSyncClient != null) {
                Log.d("CognitoTest", "Sync feeding data for profile "+profileId);
                appSyncClient.query(queryBuilder.build()).responseFetcher(LocaleUtils.toResponseFetcher(cacheOption)).enqueue(syncCallback);
            }
        }
    }

    /**
     * One callback is shared by every syncFeedingData call; the profile for the next page is read
     * from the first item of the current page rather than carried along.
     */
    public ApolloCall.Callback<GetFeedingForProfileQuery.Data2> syncCallback = new ApolloCall.Callback<GetFeedingForProfileQuery.Data2>() {
        @Override
        public void onResponse(Response<GetFeedingForProfileQuery.Data2> response) {
            if (response != null && response.data() != null && response.data().listNorleRaFeedings != null) {
                String nextToken = response.data().listNorleRaFeedings.nextToken;
                if (nextToken != null) {
                    String profileId = response.data().listNorleRaFeedings.items.get(0).fragments.feedingData.profileId;
                    Log.d("CognitoTest", "Sync next set feeding data for profile "+profileId);
                    syncFeedingData(profileId, false, 100, nextToken, LocaleUtils.CacheOption.NETWORK_ONLY);
                } else {
                    Log.d("CognitoTest", "Sync feeding data for profile is complete");
                }
            }
        }

        @Override
        public void onFailure(ApolloException e) {
            // A failed page stops the sync with no retry and, unlike the other query paths, no
            // client rebuild.
            e.printStackTrace();
        }
    };

    /**
     * Zeroes the stored appsync_cognito_init_time value, then replaces appSyncClient with a new
     * client from the factory for the feeding endpoint. Called when the client is null and after
     * query failures in saveFeedingEvent and fetchFeedingData.
     */
    public final void reinitClient(Context context) {
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0L);
        AWSClientFactory awsClientFactory = new AWSClientFactory();
        appSyncClient = awsClientFactory.getAwsAppSyncClientInstance(context, AWSConstants.getFeedingUrl());
    }
}
