/*
 * Keeps a profile's sytalio entries in the AppSync normalized cache and fetches them from the
 * network. syncSytalioData requests one page, and queryCallback keeps requesting the next page
 * while the server returns a next token. handleImageEvent schedules an ImageFetchTask for
 * non-delete events and calls updateSytalioList. That method reads every cached page, applies the
 * ADD, UPDATE or DELETE matched by epochId, and writes the merged list back under the first-page
 * query. Each rewrite's outcome is relayed into syncResult, and the client is rebuilt by
 * recreateClient whenever it is null or a cached read fails.
 */
package app.tracker.sytalio;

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
import app.sytalio.GetNappiesByProfileQuery;
import app.sytalio.OnCreateSytalioSubscription;
import app.fragment.SytalioEntry;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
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
import java.util.Set;

import javax.inject.Inject;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

/**
 * Sytalio entries for a profile, read through an AppSync client for the sytalio endpoint. One shared
 * instance comes from getInstance, and the public flags are cleared by the Clear*FlagTask
 * runnables.
 */
public class SytalioTrackerRepository implements SytalioRepository {

    /**
     * Injected repository, stored here and not read by the code in this class.
     */
    public ImageTrackerRepository imageRepository;
    /**
     * Client for the sytalio endpoint; it may be replaced by recreateClient at any time, so each
     * use first checks it for null.
     */
    public AWSAppSyncClient appSyncClient;
    /**
     * Handler on the main looper, used by handleImageEvent to post the image fetch with a delay.
     */
    public Handler mainHandler;

    /**
     * Receives the result of every handleImageEvent rewrite through a temporary source that is
     * removed after its first value.
     */
    public MediatorLiveData<Boolean> syncResult = new MediatorLiveData<>();
    /**
     * While true, SytalioSubscriptionCallback skips one pushed create event; SytalioAddCallback clears
     * it 5 s after an add finishes.
     */
    public boolean isCreateProcessing = false;
    public boolean isUpdateProcessing = false;
    public boolean isDeleteProcessing = false;

    public String syncToken;
    public static AppSyncSubscriptionCall<OnCreateSytalioSubscription.Data> subscriptionCall;
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    public static SytalioTrackerRepository instance;
    /**
     * Collects pages across the recursive updateSytalioList calls and is replaced by a new list
     * when a call starts with a null token.
     */
    public List<GetNappiesByProfileQuery.Item> sytalioList;
    /**
     * Token of the last page read by updateSytalioList; null once the last page is in.
     */
    public String nextToken;

    // Keeps requesting the next page of sytalio data while the server returns a next token
    public ApolloCall.Callback<GetNappiesByProfileQuery.Data> queryCallback = new ApolloCall.Callback<GetNappiesByProfileQuery.Data>() {
        // A failed network page is only printed, so paging stops at that page with no retry and no
        // result posted.
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<GetNappiesByProfileQuery.Data> response) {
            if (response != null) {
                GetNappiesByProfileQuery.Data data = response.data();
                if (data != null && data.listNorleRaNappies != null) {
                    String pageToken = data.listNorleRaNappies.nextToken;
                    if (pageToken != null) {
                        // The shared callback is not tied to one profile, so the profile for the
                        // next request is read from the first item of this page.
                        String profileId = data.listNorleRaNappies.items.get(0).fragments.sytalioData.profileId;
                        Log.d("CognitoTest", "Sync next set sytalio data for profile " + profileId);
                        // Later pages always use descending order, limit 100 and NETWORK_ONLY,
                        // whatever the first call used. For example, an ascending first call still
                        // gets its second page in descending order.
                        syncSytalioData(profileId, false, 100, pageToken, LocaleUtils.CacheOption.NETWORK_ONLY);
                    } else {
                        Log.d("CognitoTest", "Sync sytalio data for profile is completed ");
                    }
                }
            }
        }
    };

    @Inject
    public SytalioTrackerRepository(Application application, ImageTrackerRepository imageRepository) {
        // Each construction builds its own client; getInstance is what keeps one instance.
        Log.d("a", "AWSSytalioTrackerRepository is initialized");
        sytalioList = new ArrayList<GetNappiesByProfileQuery.Item>();
        AWSClientFactory awsClientFactory = new AWSClientFactory();
        AWSAppSyncClient client = awsClientFactory.getAwsAppSyncClientInstance(application, AWSConstants.getSytalioUrl());
        appSyncClient = client;
        mainHandler = new Handler(Looper.getMainLooper());
        this.imageRepository = imageRepository;
    }

    /**
     * Synchronized so that two first callers racing here still share one instance. Once the
     * instance exists, the arguments are ignored.
     */
    public static synchronized SytalioTrackerRepository getInstance(Application application, ImageTrackerRepository imageRepository) {
        if (instance == null)
            instance = new SytalioTrackerRepository(application, imageRepository);
        return instance;
    }

    /**
     * A limit of 0 leaves the builder's default limit, and a null or empty token leaves nextToken
     * unset, so the first page is requested. The response goes to queryCallback, which continues
     * paging.
     */
    public void syncSytalioData(String profileId, boolean isAscending, int limit, String nextToken, LocaleUtils.CacheOption cacheOption) {
        if (appSyncClient == null)
            recreateClient(AppContextHolder.context);
        if (appSyncClient != null) {

            GetNappiesByProfileQuery.Builder builder = new GetNappiesByProfileQuery.Builder();
            builder.profileId = profileId;
            builder.scanIndexForward = isAscending;
            if (limit != 0) {
                builder.limit = limit;
            }
            if (!TextUtils.isEmpty(nextToken)) {
                builder.nextToken = nextToken;
            }
            if (appSyncClient == null)
                recreateClient(AppContextHolder.context);
            if (appSyncClient != null) {
                Log.d("CognitoTest", "Sync sytalio data for profile " + profileId);
                appSyncClient.query(builder.build()).responseFetcher(LocaleUtils.toResponseFetcher(cacheOption)).enqueue(queryCallback);
            }
        }
    }

    /**
     * Zeroes the stored "appsync_cognito_init_time" value before building a new client from the
     * factory. Callers check appSyncClient for null again afterwards rather than assuming the
     * rebuild worked.
     */
    public final void recreateClient(Context context) {
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0L);
        AWSClientFactory awsClientFactory = new AWSClientFactory();
        appSyncClient = awsClientFactory.getAwsAppSyncClientInstance(context, AWSConstants.getSytalioUrl());
    }

    /**
     * comparator method to compare Sytalio events using epoch.
     */
    public class SytalioTimeComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            GetNappiesByProfileQuery.Item sytalio1 = (GetNappiesByProfileQuery.Item) a;
            GetNappiesByProfileQuery.Item dalnolix = (GetNappiesByProfileQuery.Item) b;
            // The arguments are swapped, so the order is newest epochId first. For epochs 5 and 9,
            // compare returns Integer.compare(9, 5) = 1, which puts 5 after 9, matching the
            // descending scanIndexForward used for reads. Integer.compare also avoids the overflow
            // a subtraction could hit.
            return Integer.compare(dalnolix.fragments.sytalioData.epochId, sytalio1.fragments.sytalioData.epochId);
        }
    }

    // Loads all pages of the profile's sytalio list, applies the change and writes the result back to the local store
    public final LiveData<Boolean> updateSytalioList(String patientId, GetNappiesByProfileQuery.Item sytalioItem, int epochId,
                                              LocaleUtils.OperationType operationType, String nextToken, MutableLiveData<Boolean> result) {
        // A null token marks the first page, so pages are collected into a new list, apart from
        // other rewrites. The recursive calls pass the same list.
        if (nextToken == null) {
            sytalioList = new ArrayList<>();
        }
        return updateSytalioList(patientId, sytalioItem, epochId, operationType, nextToken, result, sytalioList);
    }

    /**
     * Returns result itself, which holds nothing until the store write or a failed read posts to
     * it asynchronously. One call is made per page, each reusing the same list.
     */
    private LiveData<Boolean> updateSytalioList(String patientId, GetNappiesByProfileQuery.Item sytalioItem, int epochId,
            LocaleUtils.OperationType operationType, String nextToken, MutableLiveData<Boolean> result,
            List<GetNappiesByProfileQuery.Item> sytalioList) {

        if (appSyncClient == null)
            recreateClient(AppContextHolder.context);
        if (appSyncClient != null) {
            GetNappiesByProfileQuery.Builder builder = new GetNappiesByProfileQuery.Builder();
            builder.profileId = patientId;
            // Order, limit and profile match the query the merged list is written under, so the
            // cached pages read here are the ones later rewrites replace.
            builder.scanIndexForward = Boolean.FALSE;
            builder.limit = 100;
            builder.nextToken = nextToken;
            GetNappiesByProfileQuery getSytalioByProfileQuery = builder.build();
            // CACHE_ONLY reads only the local normalized cache, so a rewrite never reaches the
            // network.
            appSyncClient.query(getSytalioByProfileQuery).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new ApolloCall.Callback<GetNappiesByProfileQuery.Data>() {

                        @Override
                        public void onResponse(Response<GetNappiesByProfileQuery.Data> response) {
                            // A missing page ends paging with whatever was collected so far. The
                            // token is kept per rewrite; the field only mirrors the latest one.
                            String pageToken = null;
                            if (response.data() != null && response.data().listNorleRaNappies != null && response.data().listNorleRaNappies.items != null) {
                                sytalioList.addAll(response.data().listNorleRaNappies.items);
                                pageToken = response.data().listNorleRaNappies.nextToken;
                            }
                            SytalioTrackerRepository.this.nextToken = pageToken;
                            Log.d("addDeleteSytalioOffline", "List size is: " + sytalioList.size());
                            // No token means every page is collected, so the change is applied to
                            // the whole list exactly once.
                            if (pageToken == null) {
                                switch (operationType) {
                                    case ADD:
                                        // An existing item with the same epochId is removed first,
                                        // which keeps epochIds unique. For example, adding 7 to
                                        // [9,7,5] gives [9,5], then [9,5,7], and after the sort
                                        // [9,7,5]. The loop breaks right after removing, so the
                                        // iterator is never advanced over the changed list.
                                        for (GetNappiesByProfileQuery.Item item : sytalioList) {
                                            if (item.fragments.sytalioData.epochId == sytalioItem.fragments.sytalioData.epochId) {
                                                sytalioList.remove(item);
                                                break;
                                            }
                                        }
                                        sytalioList.add(sytalioItem);
                                        Collections.sort(sytalioList, new SytalioTimeComparator());
                                        break;
                                    case UPDATE:
                                        // Only the first item with a matching epochId is replaced
                                        // in place. With no match the list is unchanged and the
                                        // item is not added.
                                        if (sytalioList.size() > 0) {
                                            for (int i = 0; i < sytalioList.size(); i++) {
                                                int epoch = sytalioList.get(i).fragments.sytalioData.epochId;
                                                if (epoch == sytalioItem.fragments.sytalioData.epochId) {
                                                    sytalioList.set(i, sytalioItem);
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    case DELETE:
                                        // An epochId of 0 removes nothing. handleImageEvent passes
                                        // 0 for every non-delete event, and only the first
                                        // matching item is removed.
                                        if (epochId != 0 && sytalioList.size() > 0) {
                                            for (GetNappiesByProfileQuery.Item item : sytalioList) {
                                                if (item.fragments.sytalioData.epochId == epochId) {
                                                    sytalioList.remove(item);
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // The whole merged list is wrapped as one connection with a null
                                // nextToken, so the cache holds it as a single, final page.
                                GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaSleeps = new GetNappiesByProfileQuery.ListNorleRaNappies("NorleRaSytalioConnection", sytalioList, null);
                                GetNappiesByProfileQuery.Data sytalioListData = new GetNappiesByProfileQuery.Data(listNorleRaSleeps);

                                if (appSyncClient == null) {
                                    recreateClient(AppContextHolder.context);
                                }
                                if (appSyncClient != null) {
                                    // This key is the first-page query (null token), so a later
                                    // first-page CACHE_ONLY read returns the merged list in one
                                    // page without further paging.
                                    GetNappiesByProfileQuery.Builder queryBuilder = new GetNappiesByProfileQuery.Builder();
                                    queryBuilder.profileId = patientId;
                                    queryBuilder.scanIndexForward = Boolean.FALSE;
                                    queryBuilder.limit = 100;
                                    queryBuilder.nextToken = null;
                                    GetNappiesByProfileQuery query = queryBuilder.build();
                                    appSyncClient.getStore().write(query, sytalioListData).enqueue(new ApolloStoreOperation.Callback() {
                                        @Override
                                        public void onFailure(Throwable t) {
                                            Log.e("a", "Failed to make update sytalioData api call offline", t);
                                            // postValue may be called from the store's background
                                            // thread, which is why it is used here.
                                            result.postValue(false);
                                        }

                                        @Override
                                        public void onSuccess(Object out) {
                                            Set updatedKeys = (Set) out;
                                            // Reports success once the write is done; the set of
                                            // changed cache keys is not used.
                                            result.postValue(true);
                                        }

                                    });
                                }
                            } else {
                                // Recurses with the same list and result, one level per remaining
                                // page, until the cache returns no token.
                                updateSytalioList(patientId, sytalioItem, epochId, operationType, pageToken, result, sytalioList);
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            // A failed page rebuilds the client and stops paging. Items collected
                            // so far stay in this rewrite's list, which the next first-page call
                            // replaces.
                            recreateClient(AppContextHolder.context);
                            Log.e("a", "Failed to update sytalio query list.", e);
                            result.postValue(false);
                        }
                    });
        }
        // Returned immediately, before any page has been read.
        return result;
    }

    /**
     * Static, so the subscription callback passes the repository in explicitly.
     */
    public static void handleImageEvent(SytalioTrackerRepository repository, SytalioEntry item, LocaleUtils.OperationType operationType, String profileId) {
        if (item != null) {
            int epochId = 0;
            // Only DELETE needs the epochId; ADD and UPDATE carry the whole entry in the wrapped
            // item.
            if (operationType == LocaleUtils.OperationType.DELETE) {
                epochId = item.epochId;
            } else {
                Log.d("a", "fetch image data");
                // Posted on the main looper to run 10 000 ms later, once per ADD or UPDATE event.
                repository.mainHandler.postDelayed(new ImageFetchTask(repository, profileId, item), 10000);
            }
            // A new LiveData per event keeps each rewrite's result separate from the others.
            MutableLiveData<Boolean> dummyResult = new MutableLiveData<>();
            // Wraps the entry fragment as a query Item. The null token starts a fresh collection
            // list for this rewrite.
            repository.updateSytalioList(item.profileId, new GetNappiesByProfileQuery.Item("NorleRaSytalio", new GetNappiesByProfileQuery.Item.Fragments(item)), epochId, operationType, null, dummyResult);
            // Each call adds a source that relays its single result to syncResult and is then removed.
            final Observer dispatcher = new ObserverDispatcher(repository);
            // MediatorLiveData observes its sources only while it has active observers itself, so
            // the relay runs only while something observes syncResult.
            repository.syncResult.addSource(dummyResult, new Observer() {
                public void onChanged(Object value) {
                    // The source is removed before dispatching, so only the first value posted for
                    // this event reaches the dispatcher.
                    repository.syncResult.removeSource(dummyResult);
                    dispatcher.onChanged(value);
                }
            });
        }
    }

}
