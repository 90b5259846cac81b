/*
 * Gives the UI add, delete and read operations for a profile's growth records, all going through a
 * GrowthDataRepository and its AppSync client. Adding and deleting first change the repository's
 * local growth list through updateGrowthList. They then enqueue a network-only mutation that also
 * refetches the profile's growth query. A MediatorLiveData joins the local and remote outcomes
 * into one LiveData<Boolean>. Reading builds a paged growth query and wraps it in an Observable
 * driven by GrowthListFetcher. Each operation first rebuilds the client when it is null and gives
 * up if it stays null: writes post false and reads return a null Observable.
 */
package app.growth3;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.growth.AddGrowthCallback;
import app.growth.DeleteGrowthCallback;
import app.growth.GrowthData;
import app.growth.GrowthDataRepository;
import app.growth.GrowthListFetcher;
import app.growth.GrowthRepository;
import app.growth2.AddGrowthMutation;
import app.growth2.DeleteGrowthMutation;
import app.growth2.GetGrowthForProfileQuery;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import type.AddGrowthInput;
import type.DeleteBabyTrackerGrowthInput;
import com.apollographql.apollo.api.internal.Utils;
import io.reactivex.Observable;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;

public class GrowthViewModel extends ViewModel
{

    /**
     * The tracker type is fixed to AWS here, so the switch always takes the AWS branch and
     * repository becomes the shared GrowthDataRepository instance; the ROOM branch would leave
     * repository null, and every method below would then throw at Objects.requireNonNull.
     */
    @Inject
    public GrowthViewModel(Application app, ImageTrackerRepository imageTrackerRepository)
    {
        LocaleUtils.TrackerType trackerType = LocaleUtils.TrackerType.AWS;
        Log.d("hd.m", "TrackerType:" + trackerType);
        switch(trackerType)
        {
            case AWS:
            {
                repository = GrowthDataRepository.getInstance(app,imageTrackerRepository);
            }
            break;
            case ROOM:
                this.repository = null;
                break;
            default:
            {
                repository = GrowthDataRepository.getInstance(app,imageTrackerRepository);
            }
            break;
        }
    }

    /**
     * Declared as the GrowthRepository interface but cast to GrowthDataRepository in each method,
     * so any other implementation assigned to this public field makes those casts throw
     * ClassCastException.
     */
    public GrowthRepository repository;


    /**
     * Writes the entry locally first, then sends the remote mutation. The returned LiveData emits
     * once both writes have answered. Its sources run only while it has an active observer.
     */
    public LiveData<Boolean> addGrowth(String profileId, int epochSeconds, double height, double weight, double headSize, String notes)
    {
        // The cast and null check run before any logging or client work, so a null repository
        // fails at once with NullPointerException.
        GrowthDataRepository gr = (GrowthDataRepository) this.repository;
        Objects.requireNonNull(gr);
        Log.d("g", "Add growth data for "+profileId+ " at"+epochSeconds);
        // Only one rebuild is tried, with the application-wide context; the second null check
        // below decides whether anything is written at all.
        if(null == gr.appSyncClient)
        {

            Log.d("g", "App sync client is null-> refresh");
            gr.reinitClient(AppContextHolder.context);
        }

        MediatorLiveData<Boolean> flag = new MediatorLiveData<>();

        if(null != gr.appSyncClient)
        {
            // Set on the shared repository before either the local or the remote update starts.
            gr.addingFlag = true;
            Log.d("g", "Add Growth data");

            AddGrowthInput.AddGrowthInputBuilder addInputBuilder = new AddGrowthInput.AddGrowthInputBuilder();
            addInputBuilder.profileId=(profileId);
            addInputBuilder.epochValue=(epochSeconds);
            // Input.fromNullable wraps boxed primitive doubles, so height, weight and head size
            // are always sent, zero included; only notes can be left out, when null or empty.
            addInputBuilder.height=(Input.fromNullable(height));
            addInputBuilder.weight=(Input.fromNullable(weight));
            addInputBuilder.headSize=(Input.fromNullable(headSize));

            if(!TextUtils.isEmpty(notes))
            {
                addInputBuilder.notes=(Input.fromNullable(notes));
            }
            // Local copy of the growth entry, applied before the remote mutation
            growth.GrowthData localGrowth = new growth.GrowthData("NorleRaGrowth",epochSeconds,profileId, height,weight,headSize,notes);

            MutableLiveData<Boolean> localUpdateFlag = new MutableLiveData<>();
            // The local entry is wrapped in the same item type the growth query returns, so
            // updateGrowthList can insert it into the cached list; the 0 epoch argument is used by
            // deletes, while an add carries its epoch inside the item.
            GetGrowthForProfileQuery.Item itemGrowth = new GetGrowthForProfileQuery.Item("NorleRaGrowth", new GetGrowthForProfileQuery.Item.Fragments(localGrowth));
            gr.updateGrowthList(profileId,itemGrowth,0, LocaleUtils.OperationType.ADD,null,localUpdateFlag);

            // This throws on a null profileId only after the local list has already been changed.
            Utils.checkNotNull(addInputBuilder.profileId, "profileId == null");
            AddGrowthInput input = new AddGrowthInput(addInputBuilder.epochValue, addInputBuilder.profileId, addInputBuilder.height, addInputBuilder.weight, addInputBuilder.headSize, addInputBuilder.notes);
            AddGrowthMutation.AddGrowthBuilder mutationBuilder = new AddGrowthMutation.AddGrowthBuilder();
            mutationBuilder.input = input;
            Utils.checkNotNull(input, "input == null");
            AddGrowthMutation addGrowthMutation = new AddGrowthMutation(mutationBuilder.input);
            MutableLiveData<Boolean> remoteUpdateFlag = new MutableLiveData<>();

            // NETWORK_ONLY sends the mutation to the server instead of answering from the cache,
            // and refetchQueries runs the profile's growth query again once the mutation
            // completes.
            AppSyncMutationCall mutationCall = gr.appSyncClient.mutate(addGrowthMutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            GetGrowthForProfileQuery.Builder queryBuilder = new GetGrowthForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            AppSyncMutationCall callback = mutationCall.refetchQueries(new Query[]{queryBuilder.build()});

            // The callback is handed remoteUpdateFlag, and the mediator below reads the remote
            // outcome only from that flag.
            callback.enqueue(new AddGrowthCallback(gr,remoteUpdateFlag));
            // Each source owns one success/error pair; after that source emits, exactly one of its
            // two values is true, and both false means it has not answered yet.
            AtomicBoolean successOne = new AtomicBoolean(false);
            AtomicBoolean errorOne = new AtomicBoolean(false);
            AtomicBoolean successTwo = new AtomicBoolean(false);
            AtomicBoolean errorTwo = new AtomicBoolean(false);


            // The result is posted once the local and remote updates have both answered
            flag.addSource(localUpdateFlag,
                    result ->
                    {
                        if(result)
                        {
                            successOne.set(true);
                            errorOne.set(false);
                        }else{
                            successOne.set(false);
                            errorOne.set(true);
                        }

                        // A value is posted once both results are known: true only when both
                        // succeeded.
                        if ((successOne.get()||errorOne.get()) && (successTwo.get()||errorTwo.get()))
                        {
                            // Example: local emits true first, so its pair is (true,false) while
                            // the remote pair is still (false,false) and nothing posts; remote
                            // then emits false, giving (false,true), and false is posted.
                            // postValue hands the value to the main thread later rather than
                            // setting it at once.
                            flag.postValue(successOne.get()&&successTwo.get());
                            // Both sources are detached once the result is posted, so later
                            // emissions cannot post a second value.
                            flag.removeSource(localUpdateFlag);
                            if(null != remoteUpdateFlag) flag.removeSource(remoteUpdateFlag);
                        }
                    });


            // Mirrors the local source with the second pair, so whichever update answers last
            // posts the combined result.
            flag.addSource(remoteUpdateFlag,
                    result ->
                    {



                        if(result)
                        {
                            successTwo.set(true);
                            errorTwo.set(false);
                        }else{
                            successTwo.set(false);
                            errorTwo.set(true);
                        }

                        if ((successOne.get()||errorOne.get()) && (successTwo.get()||errorTwo.get()))
                        {
                            flag.postValue(successOne.get()&&successTwo.get());
                            flag.removeSource(localUpdateFlag);
                            if(null != remoteUpdateFlag) flag.removeSource(remoteUpdateFlag);
                        }
                    });


        }else{
            // With no client, nothing is written and false is posted.
            flag.postValue(false);
        }
        // The mediator is returned before either update has answered; callers observe it to
        // receive the result.
        return flag;
    }






    /**
     * Removes the entry for profileId at epochSeconds with the same local-then-remote pattern as
     * addGrowth, but the combined value is posted only when both updates agree.
     */
    public LiveData<Boolean> deleteGrowth(String profileId, int epochSeconds)
    {
        GrowthDataRepository gr = (GrowthDataRepository) this.repository;
        Objects.requireNonNull(gr);
        Log.d("g", "Delete growth data for "+profileId+ " at"+epochSeconds);

        if(null == gr.appSyncClient)
        {
            Log.d("g", "App sync client is null-> refresh");
            gr.reinitClient(AppContextHolder.context);
        }
        MediatorLiveData<Boolean> flag = new MediatorLiveData<>();

        if(null != gr.appSyncClient)
        {
            // Set on the shared repository before the updates start, as addingFlag is for adds.
            gr.deletingFlag = true;
            Log.d("g", "Delete Growth data");

            DeleteBabyTrackerGrowthInput.DeleteGrowthInputBuilder deleteInputBuilder = new DeleteBabyTrackerGrowthInput.DeleteGrowthInputBuilder();
            deleteInputBuilder.profileId=(profileId);

            // An epochSeconds of 0 leaves epochValue at the builder's default, while the local
            // update below still receives the 0.
            if(epochSeconds != 0)
            {
                deleteInputBuilder.epochValue=(epochSeconds);
            }
            MutableLiveData<Boolean> localUpdateFlag = new MutableLiveData<>();
            // No item is passed for a delete; the entry to remove is picked by profileId and
            // epochSeconds.
            gr.updateGrowthList(profileId,null,epochSeconds,LocaleUtils.OperationType.DELETE,null,localUpdateFlag);
            DeleteGrowthMutation.DeleteGrowthBuilder mutationBuilder = new DeleteGrowthMutation.DeleteGrowthBuilder();
            Utils.checkNotNull(deleteInputBuilder.profileId, "profileId == null");
            // The input is assigned inside the check, and a freshly built object is never null, so
            // only the profileId check above can throw here.
            Utils.checkNotNull(mutationBuilder.input = new DeleteBabyTrackerGrowthInput(deleteInputBuilder.epochValue, deleteInputBuilder.profileId), "input == null");
            DeleteGrowthMutation deleteGrowthMutation = new DeleteGrowthMutation(mutationBuilder.input);
            MutableLiveData<Boolean> remoteUpdateFlag = new MutableLiveData<>();

            AppSyncMutationCall mutationCall = gr.appSyncClient.mutate(deleteGrowthMutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
            GetGrowthForProfileQuery.Builder queryBuilder = new GetGrowthForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            AppSyncMutationCall callback = mutationCall.refetchQueries(new Query[]{queryBuilder.build()});

            // As with adds, the remote outcome reaches the mediator only through remoteUpdateFlag.
            callback.enqueue(new DeleteGrowthCallback(gr, remoteUpdateFlag));
            AtomicBoolean successOne = new AtomicBoolean(false);
            AtomicBoolean errorOne = new AtomicBoolean(false);
            AtomicBoolean successTwo = new AtomicBoolean(false);
            AtomicBoolean errorTwo = new AtomicBoolean(false);


            // The result is posted once the local and remote updates agree
            flag.addSource(localUpdateFlag,
                    result ->
                    {
                        if(result)
                        {
                            successOne.set(true);
                            errorOne.set(false);
                        }else{
                            successOne.set(false);
                            errorOne.set(true);
                        }

                        // Unlike addGrowth, a value is posted only when both pairs show success or
                        // both show failure, and the posted value is this emission's result, which
                        // then equals the other one: local true then remote true posts true, local
                        // false then remote false posts false, and local true with remote false
                        // passes neither test and posts nothing.
                        if ((successOne.get()&&successTwo.get()) || (errorOne.get()&&errorTwo.get()))
                        {
                            flag.postValue(result);
                            flag.removeSource(localUpdateFlag);
                            if(null != remoteUpdateFlag) flag.removeSource(remoteUpdateFlag);
                        }
                    });


            flag.addSource(remoteUpdateFlag,
                    result ->
                    {
                        if(result)
                        {
                            successTwo.set(true);
                            errorTwo.set(false);
                        }else{
                            successTwo.set(false);
                            errorTwo.set(true);
                        }

                        // Same agreement test as the local source; a later emission from either
                        // flag overwrites its pair and reruns the test.
                        if ((successOne.get()&&successTwo.get()) || (errorOne.get()&&errorTwo.get()))
                        {
                            flag.postValue(result);
                            flag.removeSource(localUpdateFlag);
                            if(null != remoteUpdateFlag) flag.removeSource(remoteUpdateFlag);
                        }
                    });
        }else{
            // Without a client the local list is left unchanged and false is posted.
            flag.postValue(false);
        }
        return flag;
    }

    /**
     * Builds a growth query for one profile and returns an Observable whose work is done by
     * GrowthListFetcher with the given cache option; Observable.create runs nothing until it is
     * subscribed.
     */
    public Observable<GrowthData> getGrowth(String profileId, boolean scanForward, int limit, String nextToken,LocaleUtils.CacheOption cacheOption)
    {
        GrowthDataRepository gr = (GrowthDataRepository) this.repository;
        Objects.requireNonNull(gr);
        Log.d("g", "Get all growth data for "+profileId);

        if(null == gr.appSyncClient)
        {
            Log.d("g", "App sync client is null-> refresh");
            gr.reinitClient(AppContextHolder.context);
        }
        if(null != gr.appSyncClient)
        {
            GetGrowthForProfileQuery.Builder queryBuilder = new GetGrowthForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            // scanForward is always passed on, while limit and nextToken are set only when given.
            queryBuilder.scanIndexForward = scanForward;

            // A limit of 0 leaves the builder's limit unset.
            if(limit != 0)
            {
                queryBuilder.limit = limit;
            }

            // A null or empty nextToken leaves the builder's token unset; a non-empty one is
            // passed through as given.
            if(!TextUtils.isEmpty(nextToken))
            {
                queryBuilder.nextToken = nextToken;
            }

            return Observable.create(new GrowthListFetcher(gr, queryBuilder, cacheOption));

        }
        // Returned when the client could not be rebuilt, so callers must check for null before
        // subscribing.
        return null;
    }

}
