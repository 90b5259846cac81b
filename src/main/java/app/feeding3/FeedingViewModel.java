/*
 * Gives the feeding screens access to FeedingRepository for loading and deleting records. The
 * constructor picks the repository from a fixed TrackerType.AWS value, so the AWS case runs and
 * every method can cast trackerRepo to FeedingRepository. deleteRecord starts a local DELETE save
 * and a network delete mutation at the same time. Two SleepFlagObservers then merge both results
 * into one LiveData<Boolean>. loadRecords passes its paging and cache arguments straight to the
 * repository.
 */
package app.feeding3;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.feeding.DeleteFeedingCallback;
import app.feeding.FeedingListResult;
import app.feeding.FeedingRepository;
import app.feeding.SleepFlagObserver;
import app.feeding.TrackerRepository;
import app.feeding2.DeleteFeedingMutation;
import app.feeding2.GetFeedingForProfileQuery;
import com.apollographql.apollo.api.Query;
import app.support2.AppContextHolder;
import io.reactivex.Observable;
import app.util.LocaleUtils;
import input.DeleteBabyTrackerFeedingInput;
import app.util.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class FeedingViewModel extends ViewModel {
    public TrackerRepository trackerRepo;

    @Inject
    public FeedingViewModel(Application application, ImageTrackerRepository imageRepository) {
        // The type is a constant, so the ROOM case, which would leave trackerRepo null and break
        // the FeedingRepository casts, is never taken.
        LocaleUtils.TrackerType trackerType = LocaleUtils.TrackerType.AWS;
        Log.d("", "TrackerType:" + trackerType);
        switch (trackerType) {
            case AWS:
                trackerRepo = FeedingRepository.getInstance(application, imageRepository);
                break;
            case ROOM:
                trackerRepo = null;
                break;
            default:
                trackerRepo = FeedingRepository.getInstance(application, imageRepository);
        }
    }

    /**
     * The client is rebuilt once if it is null; if it is still null, the caller gets false without
     * any save or mutation being started.
     */
    public LiveData<Boolean> deleteRecord(String profileId, int deleteItemId) {
        final MediatorLiveData<Boolean> deleteStatus = new MediatorLiveData<>();

        if (((FeedingRepository) trackerRepo).appSyncClient == null) {
            ((FeedingRepository) trackerRepo).reinitClient(AppContextHolder.context);
        }

        if (((FeedingRepository) trackerRepo).appSyncClient != null) {
            ((FeedingRepository) trackerRepo).isDeleting = true;
            DeleteBabyTrackerFeedingInput.Builder builder = new DeleteBabyTrackerFeedingInput.Builder();
            builder.profileId = profileId;
            // An id of 0 is left off the builder, so the input is built with whatever default the
            // builder's id field holds.
            if (deleteItemId != 0) {
                builder.id = deleteItemId;
            }

            // The local record is removed through the repository's save path with
            // OperationType.DELETE, reporting into saveResult independently of the server call.
            final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
            ((FeedingRepository) trackerRepo).saveFeedingEvent(profileId, null, deleteItemId, LocaleUtils.OperationType.DELETE,
                    null, saveResult);

            MutableLiveData deleteResult = new MutableLiveData<>();

            // Server-side delete, refetching the profile's feeding list afterwards
            DeleteFeedingMutation.DeleteFeedingBuilder mutationBuilder = new DeleteFeedingMutation.DeleteFeedingBuilder();
            Preconditions.checkNotNull(builder.profileId, "profileId == null");
            Preconditions.checkNotNull(mutationBuilder.input = new DeleteBabyTrackerFeedingInput(builder.id, builder.profileId),
                    "input == null");
            DeleteFeedingMutation delete = new DeleteFeedingMutation(mutationBuilder.input);
            // NETWORK_ONLY sends the delete to the server instead of answering from the cache, and
            // the refetch of GetFeedingForProfileQuery updates the cached list for this profile
            // afterwards.
            AppSyncMutationCall mutation = ((FeedingRepository) trackerRepo).appSyncClient.mutate(delete)
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);

            Query[] refetchQueries = new Query[1];
            GetFeedingForProfileQuery.Builder queryBuilder = new GetFeedingForProfileQuery.Builder();
            queryBuilder.profileId = profileId;
            refetchQueries[0] = queryBuilder.build();
            AppSyncMutationCall deleteRecord = mutation.refetchQueries(refetchQueries);
            deleteRecord.enqueue(new DeleteFeedingCallback(((FeedingRepository) trackerRepo), deleteResult));

            // Both observers receive the same four flags and deleteStatus, with their own and the
            // other operation's flags swapped in position; the trailing 4 and 5 tell them apart.
            AtomicBoolean saveDone = new AtomicBoolean(false);
            AtomicBoolean deleteDone = new AtomicBoolean(false);
            AtomicBoolean saveSucceeded = new AtomicBoolean(false);
            AtomicBoolean deleteSucceeded = new AtomicBoolean(false);

            SleepFlagObserver saveResultObserver = new SleepFlagObserver(saveDone, saveSucceeded, deleteDone,
                    deleteStatus, saveResult, deleteResult, deleteSucceeded, 4);

            SleepFlagObserver deleteServerTimeObserver = new SleepFlagObserver(deleteDone, deleteSucceeded, saveDone,
                    saveSucceeded, deleteStatus, saveResult, deleteResult, 5);

            // MediatorLiveData only forwards source changes while deleteStatus has an active
            // observer, so the caller must observe the returned value for the merge to run.
            deleteStatus.addSource(saveResult, saveResultObserver);
            deleteStatus.addSource(deleteResult, deleteServerTimeObserver);
        } else {
            deleteStatus.postValue(false);
        }

        return deleteStatus;
    }

    /**
     * A thin pass-through; the caller chooses the page size, the next token and the cache option.
     */
    public Observable<FeedingListResult> loadRecords(String profileId, boolean sync, int limit,
                                                    String nextToken, LocaleUtils.CacheOption cacheOption) {
        return ((FeedingRepository) trackerRepo).fetchFeedingData(profileId, sync, limit, nextToken, cacheOption);
    }
}
