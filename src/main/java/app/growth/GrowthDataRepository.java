/*
 * Keeps a profile's cached growth list in step with AppSync. syncGrowthData pulls the server list
 * page by page through syncCallback. applyGrowthChange merges one added, updated or deleted
 * record: it reads every cached page of the profile query into growthList, edits the list, and
 * writes it back to the local store as a single first page. Each merge reports true or false
 * through its own LiveData, which is relayed into syncLive. Non-delete changes also schedule an
 * image fetch on the main thread, and addingFlag is shared with the subscription callback, which
 * reads and clears it.
 */
package app.growth;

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

import app.devicesettings.ObserverDispatcher;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import app.growth2.GetGrowthForProfileQuery;
import app.growth2.OnCreateGrowthSubscription;
import app.support2.AppContextHolder;

import com.apollographql.apollo.ApolloCall;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory;
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.util.LocaleUtils;
import growth.GrowthData;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GrowthDataRepository implements GrowthRepository {
    public static final String TAG = "g";
    /**
     * Receives the true or false outcome of every applyGrowthChange merge.
     */
    public MediatorLiveData<Boolean> syncLive = new MediatorLiveData<>();
    public ImageTrackerRepository imageTrackerRepository;
    public AWSAppSyncClient appSyncClient;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    public static GrowthDataRepository instance = null;
    public static AppSyncSubscriptionCall<OnCreateGrowthSubscription.OnCreateData> growthSubscription = null;
    public String profileId;
    /**
     * While true, the subscription callback skips its next create event; that callback also clears
     * it.
     */
    public boolean addingFlag = false;
    public boolean updatingFlag = false;
    public boolean deletingFlag = false;
    /**
     * Bound to the main looper, so delayed image fetches run on the main thread.
     */
    public Handler handler;
    /**
     * Collects pages during updateGrowthList. It is replaced by a new list whenever an update
     * starts with a null token.
     */
    public List<GetGrowthForProfileQuery.Item> growthList = new ArrayList();
    /**
     * Token of the last cache page read during a merge; it ends as null once the last page is
     * reached.
     */
    public String nextToken;
    // Keeps requesting the next page while the server returns a next token
    public ApolloCall.Callback<GetGrowthForProfileQuery.Data> syncCallback = new ApolloCall.Callback<GetGrowthForProfileQuery.Data>() {
        public void onResponse(Response<GetGrowthForProfileQuery.Data> response) {
            // Locks on this shared callback object, so page responses are handled one at a time.
            synchronized (this) {
                if (response != null) {
                    GetGrowthForProfileQuery.Data data = response.data();
                    if (data != null && data.listNorleRaGrowths != null) {
                        GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths = data.listNorleRaGrowths;
                        String nextToken = listNorleRaGrowths.nextToken;
                        if (nextToken != null) {
                            // The follow-up request takes the profile id from the first item of
                            // this page and always asks for descending order, 100 items and
                            // network only, whatever the first call used.
                            String profileId = listNorleRaGrowths.items.get(0).fragments.growthData.profileId;
                            Log.d("CognitoTest", "Sync nextset growth data for profile " + profileId);
                            GrowthDataRepository.this.syncGrowthData(profileId, false, 100, nextToken, LocaleUtils.CacheOption.NETWORK_ONLY);
                        } else {
                            Log.d("CognitoTest", "Sync growth data for profile is complete ");
                        }
                    }
                }
            }
        }

        public void onFailure(ApolloException e) {
            // A failed page ends the chain with no retry.
            e.printStackTrace();
        }
    };

    @Inject
    public GrowthDataRepository(Application application, ImageTrackerRepository imageTrackerRepository2) {
        this.appSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(application, AWSConstants.getGrowthUrl());
        this.handler = new Handler(Looper.getMainLooper());
        this.imageTrackerRepository = imageTrackerRepository2;
    }

    /**
     * The static synchronized method and the inner block both lock on GrowthDataRepository.class,
     * so concurrent first calls still create only one instance.
     */
    public static synchronized GrowthDataRepository getInstance(Application application, ImageTrackerRepository imageTrackerRepository2) {
        GrowthDataRepository growthDataRepository;
        synchronized (GrowthDataRepository.class) {
            if (instance == null) {
                instance = new GrowthDataRepository(application, imageTrackerRepository2);
            }
            growthDataRepository = instance;
        }
        return growthDataRepository;
    }

    /**
     * Orders items by epochValue, largest first, matching scanIndexForward = false in the queries:
     * comparing epochs 5 and 9 gives Integer.compare(9, 5) = 1, so 5 sorts after 9.
     */
    public class GrowthEpochComparator implements Comparator<GetGrowthForProfileQuery.Item> {
        private GrowthEpochComparator() {
        }

        public int compare(GetGrowthForProfileQuery.Item item, GetGrowthForProfileQuery.Item t1) {
            return Integer.compare(t1.fragments.growthData.epochValue, item.fragments.growthData.epochValue);
        }
    }

    /**
     * Does nothing for null data and posts no result. DELETE passes the record's own epoch as the
     * removal target; ADD and UPDATE pass 0 and match on the item's epoch instead. The merge
     * starts from the first page because the token is null.
     */
    public static void applyGrowthChange(GrowthDataRepository repository, String profileId, GrowthData data, LocaleUtils.OperationType opType, String userId) {
        GrowthData growthData = data;
        if (growthData != null) {
            int epochValue = opType == LocaleUtils.OperationType.DELETE ? growthData.epochValue : 0;
            if (opType != LocaleUtils.OperationType.DELETE) {
                Log.d(TAG, "fetch image data");
                // The fetch runs 10,000 ms later on the main-thread handler, whether or not the
                // merge below succeeds.
                repository.handler.postDelayed(new FetchImageTask(repository, userId, data), 10000);
            }
            MutableLiveData resultLive = new MutableLiveData();
            repository.updateGrowthList(profileId, new GetGrowthForProfileQuery.Item("NorleRaGrowth", new GetGrowthForProfileQuery.Item.Fragments(growthData)), epochValue, opType, null, resultLive);
            // Each call adds a source that relays its single result to syncLive and is then removed.
            final Observer dispatcher = new ObserverDispatcher(repository);
            // MediatorLiveData observes its sources only while syncLive has an active observer, so
            // the relay and removal wait until then.
            repository.syncLive.addSource(resultLive, new Observer() {
                public void onChanged(Object value) {
                    // Removing the source first stops any later value of this resultLive from
                    // reaching syncLive.
                    repository.syncLive.removeSource(resultLive);
                    dispatcher.onChanged(value);
                }
            });
        }
    }

    // Loads all pages of the profile's growth list, applies the change and writes the list to the local store
    public final LiveData<Boolean> updateGrowthList(String profileId, GetGrowthForProfileQuery.Item item, int epochValue, LocaleUtils.OperationType operation, String nextToken2, MutableLiveData<Boolean> resultLive) {
        // Only the first page starts a new list. Recursive calls pass the same list, so their
        // pages accumulate.
        if (nextToken2 == null) {
            this.growthList = new ArrayList<>();
        }
        return updateGrowthList(profileId, item, epochValue, operation, nextToken2, resultLive, this.growthList);
    }

    /**
     * Reads one cache page, then either recurses for the next token or, on the last page, applies
     * the operation and writes the list back. If no client can be built, nothing is queued and
     * resultLive is returned without a value.
     */
    private LiveData<Boolean> updateGrowthList(String profileId, GetGrowthForProfileQuery.Item item, int epochValue, LocaleUtils.OperationType operation, String nextToken2, MutableLiveData<Boolean> resultLive, List<GetGrowthForProfileQuery.Item> pages) {
        if (this.appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }
        if (this.appSyncClient != null) {
            OperationName operationName = GetGrowthForProfileQuery.OPERATION_NAME;
            GetGrowthForProfileQuery.Builder builder = new GetGrowthForProfileQuery.Builder();
            String str = profileId;
            builder.profileId = str;
            builder.scanIndexForward = false;
            builder.limit = 100;
            builder.nextToken = nextToken2;
            GetGrowthForProfileQuery build = builder.build();
            // CACHE_ONLY reads the local store and never the network, so the merge sees only what
            // earlier syncs or writes cached.
            this.appSyncClient.query(build).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new ApolloCall.Callback<GetGrowthForProfileQuery.Data>() {
                public void onResponse(Response<GetGrowthForProfileQuery.Data> response) {
                    String pageToken;
                    // A missing page counts as the last page, so the operation is applied to
                    // whatever earlier pages collected.
                    if (response.data() == null || response.data().listNorleRaGrowths == null || response.data().listNorleRaGrowths.items == null) {
                        pageToken = null;
                    } else {
                        pages.addAll(response.data().listNorleRaGrowths.items);
                        pageToken = response.data().listNorleRaGrowths.nextToken;
                    }
                    GrowthDataRepository.this.nextToken = pageToken;
                    if (pageToken == null) {
                        switch (operation) {
                            case ADD:
                                // Replaces any item with the same epoch, then re-sorts. Example:
                                // cached epochs [300, 100] plus a new 200 give [300, 100, 200],
                                // which sorts to [300, 200, 100]; adding 100 again drops the old
                                // 100 first, so no duplicate remains.
                                Iterator it = pages.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    GetGrowthForProfileQuery.Item growthItem = (GetGrowthForProfileQuery.Item) it.next();
                                    if (growthItem.fragments.growthData.epochValue == item.fragments.growthData.epochValue) {
                                        pages.remove(growthItem);
                                        // Breaking right after remove keeps the iterator from
                                        // advancing over a changed list, which would throw
                                        // ConcurrentModificationException.
                                        break;
                                    }
                                }
                                pages.add(item);
                                Collections.sort(pages, GrowthDataRepository.this.new GrowthEpochComparator());
                                break;
                            case UPDATE:
                                // Replaces the first item with a matching epoch in place; with no
                                // match the list stays unchanged and the item is not inserted. No
                                // re-sort is needed because the epoch is unchanged.
                                if (pages.size() > 0) {
                                    for (int i = 0; i < pages.size(); i++) {
                                        if (((GetGrowthForProfileQuery.Item) pages.get(i)).fragments.growthData.epochValue == item.fragments.growthData.epochValue) {
                                            pages.set(i, item);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                break;
                            case DELETE:
                                // An epoch of 0 means no target, so nothing is removed; otherwise
                                // only the first item with that epoch is removed.
                                if (epochValue != 0 && pages.size() > 0) {
                                    Iterator it2 = pages.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        GetGrowthForProfileQuery.Item growthItem2 = (GetGrowthForProfileQuery.Item) it2.next();
                                        if (growthItem2.fragments.growthData.epochValue == epochValue) {
                                            pages.remove(growthItem2);
                                            break;
                                        }
                                    }
                                }
                        }
                        // The merged list is stored with a null token, so the cache holds it as
                        // one page.
                        GetGrowthForProfileQuery.Data newData = new GetGrowthForProfileQuery.Data(new GetGrowthForProfileQuery.ListNorleRaGrowths("NorleRaGrowthConnection", pages, (String) null));
                        if (GrowthDataRepository.this.appSyncClient == null) {
                            GrowthDataRepository.this.reinitClient(AppContextHolder.context);
                        }
                        if (GrowthDataRepository.this.appSyncClient != null) {
                            OperationName operationName = GetGrowthForProfileQuery.OPERATION_NAME;
                            GetGrowthForProfileQuery.Builder builder = new GetGrowthForProfileQuery.Builder();
                            builder.profileId = profileId;
                            builder.scanIndexForward = false;
                            builder.limit = 100;
                            builder.nextToken = null;
                            // The write key matches the first-page read (same profile, descending,
                            // limit 100, null token), so the next first-page cache query returns
                            // the whole merged list.
                            GetGrowthForProfileQuery build = builder.build();
                            // The caller learns the outcome only through resultLive: true after
                            // the store write succeeds, false if it fails.
                            GrowthDataRepository.this.appSyncClient.getStore().write(build, newData).enqueue(new ApolloStoreOperation.Callback<Set>() {
                                public void onFailure(Throwable t) {
                                    resultLive.postValue(Boolean.FALSE);
                                    Log.e(GrowthDataRepository.TAG, "Failed to make update growthData api call offline", t);
                                }

                                public void onSuccess(Set result) {
                                    resultLive.postValue(Boolean.TRUE);
                                }
                            });
                        }
                    } else {
                        // Passing pages directly keeps this merge on its own list even if another
                        // merge has since replaced growthList.
                        GrowthDataRepository.this.updateGrowthList(profileId, item, epochValue, operation, pageToken, resultLive, pages);
                    }
                }

                public void onFailure(ApolloException e) {
                    // A failed read posts false and rebuilds the client for the next call; the
                    // merge is not retried.
                    resultLive.postValue(Boolean.FALSE);
                    GrowthDataRepository.this.reinitClient(AppContextHolder.context);
                    Log.e(GrowthDataRepository.TAG, "Failed to update event query list.", e);
                }
            });
        }
        return resultLive;
    }

    /**
     * Writes 0 under the init-time preference key, then builds a new client for the growth
     * endpoint.
     */
    public final void reinitClient(Context context) {
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0);
        this.appSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(context, AWSConstants.getGrowthUrl());
    }

    /**
     * A limit of 0 keeps the builder's default, and a null or empty token requests the first page.
     * Responses go to syncCallback, which fetches any further pages.
     */
    public synchronized void syncGrowthData(String profileId, boolean sortAsc, int limit, String nextToken2, LocaleUtils.CacheOption cacheOption) {
        if (this.appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }
        if (this.appSyncClient != null) {
            OperationName operationName = GetGrowthForProfileQuery.OPERATION_NAME;
            GetGrowthForProfileQuery.Builder builder = new GetGrowthForProfileQuery.Builder();
            builder.profileId = profileId;
            builder.scanIndexForward = sortAsc;
            if (limit != 0) {
                builder.limit = limit;
            }
            if (!TextUtils.isEmpty(nextToken2)) {
                builder.nextToken = nextToken2;
            }
            if (this.appSyncClient == null) {
                reinitClient(AppContextHolder.context);
            }
            if (this.appSyncClient != null) {
                Log.d("CognitoTest", "Sync growth data for profile " + profileId);
                this.appSyncClient.query(builder.build()).responseFetcher(LocaleUtils.toResponseFetcher(cacheOption)).enqueue(this.syncCallback);
            }
        }
    }
}
