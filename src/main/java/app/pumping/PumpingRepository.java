/*
 * Keeps a single per-process AppSync client for pumping data and edits that data in the local
 * normalized cache without a network round trip. An offline edit (add, update, add-or-update or
 * delete) walks every cached page of a user's query, newest first in pages of 100, and collects
 * the pages into one list. It then applies the edit and writes the whole list back as the
 * first-page result with no cursor, reporting success through a LiveData. syncPumpingData instead
 * pages the query from the network, chaining through pumpingPageCallback until a response has no
 * cursor. The in-progress flags and nextToken are plain fields that callbacks in other classes
 * read and clear.
 */
package app.pumping;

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
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory;
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants;

import app.devicesettings.ObserverDispatcher;
import app.pumping2.GetPumpingForUserQuery;
import app.pumping2.OnCreatePumpingSubscription;
import app.support2.AppContextHolder;
import app.fragment.PumpingData;
import app.util.LocaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

/**
 * Pumping   Repository class
 */

public class PumpingRepository implements PumpingSource {
    //Member attributes
    public AWSAppSyncClient appSyncClient;
    /**
     * Runs on the main looper; UpdatePumpingCallback uses it to clear updateInProgress after a
     * delay.
     */
    public Handler mainHandler;
    /**
     * Merges offline-update results; each addPumpingOffline call adds a source, which is removed
     * once it has delivered its value.
     */
    public MediatorLiveData<Boolean> pendingResults = new MediatorLiveData<>();
    /**
     * Cursor of the most recent cache page read during an offline rewrite, null once the last page
     * is reached.
     */
    public String pageToken;
    /**
     * Collects every fetched page before the edit is applied; replaced by a new list whenever a
     * rewrite starts from the first page.
     */
    public List<GetPumpingForUserQuery.PumpingItem> pumpingEntries = new ArrayList<>();
    /**
     * When true, OnCreatePumpingCallback skips applying the next subscription event and clears the
     * flag.
     */
    public boolean addInProgress = false;
    /**
     * Cleared five seconds after an update mutation responds or fails, through
     * ResetUpdateFlagTask.
     */
    public boolean updateInProgress = false;
    public boolean deleteInProgress = false;

    //Subscription
    public static AppSyncSubscriptionCall<OnCreatePumpingSubscription.OnCreatePumpingData> onCreateSubscription;


    /**
     * Cursor of the last page delivered by PumpingListObservable; null when that response had no
     * list.
     */
    public String nextToken;

    public PumpingRepository(Application application) {
        Log.d("a", "AWSPumpingTrackerRepository is initialized");
        appSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(application, AWSConstants.getPumpingUrl());
        mainHandler = new Handler(Looper.getMainLooper());

    }

    public static PumpingRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls build one repository; later calls
     * ignore the argument and return the existing one.
     */
    public static synchronized PumpingRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PumpingRepository(application);
        }
        return instance;
    }

    /**
     * Only a delete passes a non-zero id, taken from the record's epochValue, because the rewrite
     * matches deletions by that value; the other operations match on the entry itself. Passing a
     * null page token starts a fresh rewrite, and the result LiveData is observed through
     * pendingResults rather than returned.
     */
    public static void addPumpingOffline(PumpingRepository repository, PumpingData pumpingData, LocaleUtils.OperationType operationType) {
        if (pumpingData != null) {
            int id = operationType == LocaleUtils.OperationType.DELETE ? pumpingData.epochValue : 0;
            Log.d("a", "Add Pumping data offline");
            MutableLiveData<Boolean> result = new MutableLiveData<>();
            // Wraps the record in a query item with the fixed type name, so it can sit in the
            // cached list beside fetched items.
            GetPumpingForUserQuery.PumpingItem entry = new GetPumpingForUserQuery.PumpingItem("NorleRaPumping", new GetPumpingForUserQuery.PumpingItem.Fragments(pumpingData));
            repository.updatePumpingQuery(pumpingData.userId, entry, id, operationType, null, result);
            // Registers this result with pendingResults, observed by an ObserverDispatcher for
            // this repository; the source is removed once its value is delivered.
            final ObserverDispatcher dispatcher = new ObserverDispatcher(repository);
            repository.pendingResults.addSource(result, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean value) {
                    dispatcher.onChanged(value);
                    repository.pendingResults.removeSource(result);
                }
            });
        }
    }


    /**
     * Shared by every syncPumpingData call. When a page has a cursor, it requests the next page of
     * 100 from the network, newest first, for the user id read from that page's first item; a page
     * without a cursor ends the chain. Failures are only printed, so the chain stops there.
     */
    public ApolloCall.Callback<GetPumpingForUserQuery.GetPumpingData> pumpingPageCallback = new ApolloCall.Callback<GetPumpingForUserQuery.GetPumpingData>() {
        @Override
        public void onResponse(Response<GetPumpingForUserQuery.GetPumpingData> response) {
            if (response != null && response.data() != null && response.data().pumpings != null) {
                String nextToken = response.data().pumpings.nextToken;
                if (nextToken != null) {
                    String userId = response.data().pumpings.items.get(0).fragments.pumpingData.userId;
                    Log.d("CognitoTest", "Sync nextset pumping data for user " + userId);
                    syncPumpingData(userId, false, 100, nextToken, LocaleUtils.CacheOption.NETWORK_ONLY);
                } else {
                    Log.d("CognitoTest", "Sync pumping data for user is complete ");
                }
            }
        }

        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }
    };

    /**
     * Builds one page request: a size of 0 leaves the limit unset, and a null or empty cursor
     * starts from the first page. If no client exists one is rebuilt; if that still yields none,
     * nothing is sent.
     */
    public void syncPumpingData(String userId, boolean ascending, int size, String nextToken, LocaleUtils.CacheOption fetchPolicy) {

        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }
        if (appSyncClient != null) {
            GetPumpingForUserQuery.GetPumpingQueryBuilder builder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
            builder.userId = userId;
            builder.scanIndexForward = ascending;
            if (size != 0)
                builder.limit = size;
            if (!TextUtils.isEmpty(nextToken))
                builder.nextToken = nextToken;
            Log.d("CognitoTest", "Sync pumping data for user " + userId);
            appSyncClient.query(builder.build()).responseFetcher(LocaleUtils.toResponseFetcher(fetchPolicy)).enqueue(pumpingPageCallback);
        }
    }

    /**
     * Returns the same result LiveData it is given. Its value is posted later from the cache
     * callbacks: true after the write succeeds and false on a failure.
     */
    public final LiveData<Boolean> updatePumpingQuery(String userId, GetPumpingForUserQuery.PumpingItem entry,
                                                 int deletionId, LocaleUtils.OperationType operationType, String pageToken, MutableLiveData<Boolean> result) {
        // A null cursor marks the first call of a rewrite, so it collects into a new list, apart
        // from other rewrites. The recursive calls pass a cursor and the same list, and keep
        // appending.
        if (pageToken == null) {
            pumpingEntries = new ArrayList<>();
        }
        return updatePumpingQuery(userId, entry, deletionId, operationType, pageToken, result, pumpingEntries);
    }

    private LiveData<Boolean> updatePumpingQuery(String userId, GetPumpingForUserQuery.PumpingItem entry, int deletionId,
            LocaleUtils.OperationType operationType, String pageToken, MutableLiveData<Boolean> result,
            List<GetPumpingForUserQuery.PumpingItem> pumpingEntries) {

        if (appSyncClient == null) {
            reinitClient(AppContextHolder.context);
        }
        if (appSyncClient != null) {
            GetPumpingForUserQuery.GetPumpingQueryBuilder builder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
            builder.userId = userId;
            // Pages are read newest first and 100 at a time, the same shape as the key written
            // back below.
            builder.scanIndexForward = Boolean.FALSE;
            builder.limit = 100;
            builder.nextToken = pageToken;
            GetPumpingForUserQuery query = builder.build();
            // CACHE_ONLY reads each page from the local store, so the rewrite sends no network
            // request.
            appSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new ApolloCall.Callback<GetPumpingForUserQuery.GetPumpingData>() {
                @Override
                public void onResponse(Response<GetPumpingForUserQuery.GetPumpingData> response) {
                    String nextPage = null;
                    if (response.data() != null && response.data().pumpings != null && response.data().pumpings.items != null) {
                        pumpingEntries.addAll(response.data().pumpings.items);
                        // Kept per rewrite; the instance field only mirrors the latest cursor.
                        nextPage = response.data().pumpings.nextToken;
                    }
                    PumpingRepository.this.pageToken = nextPage;
                    // With no further cursor the list holds every cached page, so the edit is
                    // applied to the complete set.
                    if (nextPage == null) {
                        boolean found = false;
                        switch (operationType) {
                            case ADD:
                                pumpingEntries.add(entry);
                                // The comparator orders by epochValue descending, matching the
                                // newest-first pages; for example, values 200, 300, 100 become
                                // 300, 200, 100.
                                Collections.sort(pumpingEntries, new PumpingComparator());
                                break;

                            case DELETE:
                                // A zero id or an empty list leaves the set unchanged. Otherwise
                                // only the first item with that epochValue is removed, and the
                                // break stops iteration right after the removal.
                                if (deletionId != 0 && pumpingEntries.size() > 0) {
                                    for (GetPumpingForUserQuery.PumpingItem item : pumpingEntries) {
                                        if (item.fragments.pumpingData.epochValue == deletionId) {
                                            pumpingEntries.remove(item);
                                            break;
                                        }
                                    }
                                }
                                break;
                            case UPDATE:
                                // Replaces the first item whose epochValue matches; if none
                                // matches, the update is dropped.
                                if (pumpingEntries.size() > 0) {
                                    for (int i = 0; i < pumpingEntries.size(); i++) {
                                        int id = pumpingEntries.get(i).fragments.pumpingData.epochValue;
                                        if (id == entry.fragments.pumpingData.epochValue) {
                                            pumpingEntries.set(i, entry);
                                            break;
                                        }
                                    }
                                }
                                break;

                            // Like UPDATE, but a record with no match is appended and the list
                            // re-sorted, so a new epochValue lands in order; for example, 250 goes
                            // between 300 and 200.
                            case ADDUPDATE:
                                if (pumpingEntries.size() > 0) {
                                    for (int i = 0; i < pumpingEntries.size(); i++) {
                                        int id = pumpingEntries.get(i).fragments.pumpingData.epochValue;
                                        if (id == entry.fragments.pumpingData.epochValue) {
                                            pumpingEntries.set(i, entry);
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                if (!found) {
                                    pumpingEntries.add(entry);
                                    Collections.sort(pumpingEntries, new PumpingComparator());
                                }
                                break;
                        }

                        // The combined list is stored with a null cursor, so a later read of this
                        // key sees one complete page and no further pages.
                        GetPumpingForUserQuery.GetPumpingData modifiedSet = new GetPumpingForUserQuery.GetPumpingData(new GetPumpingForUserQuery.PumpingList("NorleRaPumpingConnection", pumpingEntries, null));


                        if (appSyncClient == null) {
                            reinitClient(AppContextHolder.context);
                        }
                        if (appSyncClient != null) {
                            // The key is rebuilt with a null cursor, so the combined list
                            // overwrites the first-page entry whichever page was read last.
                            GetPumpingForUserQuery.GetPumpingQueryBuilder cacheBuilder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
                            cacheBuilder.userId = userId;
                            cacheBuilder.scanIndexForward = Boolean.FALSE;
                            cacheBuilder.limit = 100;
                            cacheBuilder.nextToken = null;
                            GetPumpingForUserQuery query = cacheBuilder.build();
                            appSyncClient.getStore().write(query, modifiedSet).enqueue(new ApolloStoreOperation.Callback() {
                                @Override
                                public void onSuccess(Object result1) {
                                    // postValue lets these callbacks deliver from any thread.
                                    result.postValue(true);
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    Log.e("a", "Failed to make update pumpingData api call offline", t);
                                    result.postValue(false);
                                }
                            });
                        }
                    } else {
                        //Looks like there are more pages to process
                        updatePumpingQuery(userId, entry, deletionId, operationType, nextPage, result, pumpingEntries);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    // A failed page read rebuilds the client and ends the whole rewrite with
                    // false; earlier pages are not written.
                    reinitClient(AppContextHolder.context);
                    Log.e("a", "Failed to update pump query list.", e);
                    result.postValue(false);
                }

            });
        }
        // Returned before any callback runs; a null client after rebuilding means no value is ever
        // posted.
        return result;
    }
    /**
     * Zeroes the stored appsync_cognito_init_time preference before building a new client for the
     * pumping endpoint, replacing the field that every later request reads.
     */
    public final void reinitClient(Context context) {
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0L);
        appSyncClient = new AWSClientFactory().getAwsAppSyncClientInstance(context,
                AWSConstants.getPumpingUrl());
    }


    /**
     * Raw Comparator that casts both arguments to PumpingItem. Integer.compare with the arguments
     * swapped gives descending epochValue without subtraction overflow.
     */
    public class PumpingComparator implements Comparator {

        @Override
        public int compare(Object t, Object t1) {
            GetPumpingForUserQuery.PumpingItem first = (GetPumpingForUserQuery.PumpingItem) t;
            GetPumpingForUserQuery.PumpingItem second = (GetPumpingForUserQuery.PumpingItem) t1;
            return Integer.compare(second.fragments.pumpingData.epochValue, first.fragments.pumpingData.epochValue);
        }
    }
}
