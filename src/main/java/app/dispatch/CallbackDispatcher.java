/*
 * Routes callbacks from navigation menus, Rx functions and consumers, task completions and ORB
 * connection results to behaviour picked by the constructor that built the instance. Each
 * constructor stores a fixed kind number along with a target and a payload. Every interface method
 * switches on that kind and casts target and payload back to the types that constructor took. An
 * instance must therefore only be registered for the interface its kind serves, because another
 * entry point would hit wrong casts, a default branch or a silent no-op. All three fields are
 * final, so what an instance does never changes after construction.
 */
package app.dispatch;

import app.accounts.AccountSettingsViewModel;
import app.accounts.AccountViewModel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.arch.core.util.Function;
import androidx.core.app.JobIntentService;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalbebex.android.app.ui.account.DndViewModel;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.BumpTrackerRepository;
import com.jalbebex.sdk.model.repository.DndRepository;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.m2m.ErrorObject;
import com.zenvivio.m2m.ORBConnectTask;

import app.feeding.FeedingItem;
import app.feeding.FeedingListResult;
import app.norlera.widget.FeedingDataObserver;
import app.norlera.widget.FeedingSaveTask;
import app.norlera.widget.EventListListener;
import app.support2.EmptyLiveData;




import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;





import io.reactivex.Observable;

import tasks.AsyncThen;
import tasks.CancellableFuture;
import tasks.ExceptionCallback;
import tasks.ForwardingCallback;
import tasks.Task;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import async.CallbackAdapter;
import app.util.LocaleUtils;

/**
 * One object implementing many callback interfaces; {@code kind} is fixed by the
 * constructor used and selects what each callback does with {@code target} and
 * {@code payload}.
 */
public final class CallbackDispatcher implements NavigationView.OnNavigationItemSelectedListener, Function, Consumer, BottomNavigationView.OnNavigationItemSelectedListener, Task.Callback, ORBConnectTask.ConnectionResultListener {

    /**
     * Object the callback acts on, such as a view model, service, task or NavController; its real
     * type is set by the constructor and recovered by a cast in the matching branch.
     */
    public final Object target;

    /**
     * Second value captured at construction, such as a repository, intent, context or follow-up
     * task; each branch casts it to the type its constructor accepted.
     */
    public final Object payload;
    /**
     * Kinds per entry point: 0 and 10 use onNavigationItemSelected. 5, 8 and 9 use apply, and 6, 7
     * and 11 use accept. 14 to 17 use onComplete(Exception, ...) and 19 onComplete(task, error).
     * (Kinds 1 to 4 and 18 were library code merged into this class: the served Facebook SDK and
     * Ion hold their own. Kinds 12 and 13 were ImageTrackerRepository's, which now subscribes its
     * own handlers.)
     */
    public final int kind;

    /**
     * Kind 8, served by apply: turns non-null AccountSettings into the repository's account
     * settings request.
     */
    public CallbackDispatcher(AccountSettingsViewModel target, AccountRepository payload) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 9, served by the default branch of apply: turns a non-null ValidateUpdatedEmail into a
     * validation request.
     */
    public CallbackDispatcher(AccountViewModel target, AccountRepository payload) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0, drawer navigation; the NavigationView is stored as payload, but case 0 reads only
     * the NavController in target.
     */
    public CallbackDispatcher(NavController target, NavigationView subject) {
        this.kind = 0;
        this.target = target;
        this.payload = subject;
    }


    /**
     * Kind 5, served by apply: turns a non-null DNDRequest into a delete-schedule request.
     */
    public CallbackDispatcher(DndViewModel dndViewModel, DndRepository dndRepository) {
        this.kind = 5;
        this.target = dndViewModel;
        this.payload = dndRepository;
    }

    /**
     * Kind 7, served by accept: the stored intent's action decides the work, not the value
     * accepted.
     */
    public CallbackDispatcher(TrackerWidgetJobIntentService trackerWidgetJobIntentService, Intent intent) {
        this.kind = 7;
        this.target = trackerWidgetJobIntentService;
        this.payload = intent;
    }

    /**
     * Kind 6, served by accept: on a non-null profile response, queues this feeding item for
     * saving by the widget service.
     */
    public CallbackDispatcher(FeedingItem feedingItem, Context context) {
        this.kind = 6;
        this.target = feedingItem;
        this.payload = context;
    }

    /**
     * Kind 10: the parameter order is swapped on storage, so the NavController becomes target and
     * the fragment becomes payload.
     */
    public CallbackDispatcher(WellnessMainFragment fragment, NavController navController) {
        this.kind = 10;
        this.target = navController;
        this.payload = fragment;
    }

    /**
     * Kind 11, served by accept: the captured items and the accepted list both go to the
     * repository's static sync handler.
     */
    public CallbackDispatcher(BumpTrackerRepository repository, List items) {
        this.kind = 11;
        this.target = repository;
        this.payload = items;
    }

    /**
     * Kind 19, served by onComplete(task, error), which reads the fields without checking kind.
     */
    public CallbackDispatcher(ORBConnectionManager connectionManager, ORBConnectTask.ConnectionResultListener connectionResultLister) {
        this.kind = 19;
        this.target = connectionManager;
        this.payload = connectionResultLister;
    }

    /**
     * Kind 17, reached through the default branch of onComplete(Exception, ...).
     */
    public CallbackDispatcher(ForwardingCallback callback, Task task) {
        this.kind = 17;
        this.target = callback;
        this.payload = task;
    }

    /**
     * Kind 16: on failure, the holder's callback gets the exception as a recovery step.
     */
    public CallbackDispatcher(Task task, CallbackAdapter holder) {
        this.kind = 16;
        this.target = task;
        this.payload = holder;
    }

    /**
     * Kind 15: forwards the outcome of task to nextTask.
     */
    public CallbackDispatcher(Task task, Task nextTask) {
        this.kind = 15;
        this.target = task;
        this.payload = nextTask;
    }

    /**
     * Kind 14: on success, runs the AsyncThen step and chains task to the future it returns.
     */
    public CallbackDispatcher(Task task, AsyncThen then) {
        this.kind = 14;
        this.target = task;
        this.payload = then;
    }




    /**
     * Kinds other than 6, 7 and 11 drop the value without any effect.
     */
    @Override
    public void accept(Object obj) {

        // Only kinds 6, 7 and 11 consume values.
        switch (kind) {
            case 6:
                FeedingItem feedingItem = (FeedingItem) this.target;
                ProfileRegistrationResponse response = (ProfileRegistrationResponse) obj;
                Context context = (Context) this.payload;
                int flag = FeedingWidgetReceiver.NO_FLAG;
                // A null response queues nothing, so no save happens.
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra("feeding_data", feedingItem);
                    intent.putExtra("widget_feeding_name", response.getName());
                    // This is the same action string that kind 7 routes to FeedingSaveTask.
                    intent.setAction("actiona_save_breast_feed");
                    // JobIntentService needs one job ID for every piece of work queued to a given
                    // service class.
                    JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, intent);
                    break;
                }
                break;
            case 7:
                TrackerWidgetJobIntentService trackerWidgetJobIntentService = (TrackerWidgetJobIntentService) this.target;
                Intent intent2 = (Intent) this.payload;
                Boolean bool = (Boolean) obj;
                int serviceFlag = TrackerWidgetJobIntentService.NO_FLAG;
                // Throws NullPointerException before any work starts if the service is null.
                Objects.requireNonNull(trackerWidgetJobIntentService);
                String action = intent2.getAction();
                // A missing action throws here instead of matching no case.
                Objects.requireNonNull(action);
                switch (action) {
                    case "action_fetch_feeding_data":
                        String stringExtra = intent2.getStringExtra("widget_profile_id_feeding");
                        // A null or empty profile id skips the fetch entirely.
                        if (!TextUtils.isEmpty(stringExtra)) {
                            // Reads from cache only, so no network fetch is started for the
                            // widget.
                            Observable<FeedingListResult> observable = trackerWidgetJobIntentService.eventRepository.fetchFeedingData(stringExtra, false, 100, null, LocaleUtils.CacheOption.CACHE_ONLY);
                            if (observable != null) {
                                // The fetch runs on the io scheduler, and the observer gets its
                                // results on the main thread.
                                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedingDataObserver(trackerWidgetJobIntentService, stringExtra));
                                break;
                            } else {
                                // Returning here ends the call the same way the break would, since
                                // nothing follows the switch.
                                return;
                            }
                        }
                        break;
                    case "action_fetch_sleep_data":
                        String str = intent2.getStringExtra("widget_profile_id_sleep");
                        if (!TextUtils.isEmpty(str)) {
                            // Same cache-only pattern as the feeding branch, but for sleep data
                            // with its own profile-id extra.
                            Observable<SleepDataList> observable2 = trackerWidgetJobIntentService.sleepTrackerRepository.getSleepDataForProfile(str, false, 100, null, LocaleUtils.CacheOption.CACHE_ONLY);
                            if (observable2 != null) {
                                observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventListListener(trackerWidgetJobIntentService, str));
                                break;
                            } else {
                                return;
                            }
                        }
                        break;
                    case "actiona_save_breast_feed":
                        // The save runs on the service's handler, not on the thread that called
                        // accept; unknown actions do nothing.
                        trackerWidgetJobIntentService.handler.post(new FeedingSaveTask(trackerWidgetJobIntentService, intent2));
                        break;
                }
                break;
            case 11:
                BumpTrackerRepository.onSyncServerResult((BumpTrackerRepository) this.target, (List) this.payload, (List) obj);
                break;
        }

    }

    @Override
    public Object apply(Object obj) {


        // The default branch covers kind 9 and any kind without a case of its own.
        switch (kind) {
            case 5:
                DndViewModel target = (DndViewModel) this.target;
                DndRepository dndRepository = (DndRepository) this.payload;
                DNDRequest dNDRequest = (DNDRequest) obj;
                Objects.requireNonNull(target);
                // A null request yields an empty LiveData instead of calling the repository.
                return dNDRequest == null ? EmptyLiveData.create() : dndRepository.deleteDndSchedule(target.deviceId, target.sessionId, dNDRequest);
            case 8:
                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) this.target;
                AccountRepository accountRepository = (AccountRepository) this.payload;
                AccountSettings accountSettings = (AccountSettings) obj;
                Objects.requireNonNull(accountSettingsViewModel);
                // The settings object is only checked for null; the request uses the view model's
                // accountId and isPendingUpdate.
                return accountSettings == null ? EmptyLiveData.create() : accountRepository.accountSettings(accountSettingsViewModel.accountId, accountSettingsViewModel.isPendingUpdate);
            default:
                AccountViewModel mainPresenterFactory = (AccountViewModel) this.target;
                AccountRepository accountRepository2 = (AccountRepository) this.payload;
                ValidateUpdatedEmail validateUpdatedEmail = (ValidateUpdatedEmail) obj;
                Objects.requireNonNull(mainPresenterFactory);
                // The first argument to validateUpdatedEmail is always null here.
                return validateUpdatedEmail == null ? EmptyLiveData.create() : accountRepository2.validateUpdatedEmail(null, validateUpdatedEmail);
        }
    }


    @Override
    public void onComplete(Exception exception, Object result, Task.CompletionState state) {
        // Only the kind 15 branch assigns this.
        CancellationException cancellationException = null;
        switch (this.kind) {
            case 14:
                {
                    Task task = (Task) this.target;
                    AsyncThen asyncThen = (AsyncThen) this.payload;
                    int flag = Task.NO_FLAGS;
                    // A failure from the previous step is passed straight on, and asyncThen is
                    // never called.
                    if (exception != null) {
                        task.completeWith(exception, null, state);
                    } else {
                        CancellableFuture cancellableFuture;
                        try {
                            // If then throws, task completes with that exception and nothing is
                            // chained.
                            cancellableFuture = asyncThen.then(result);
                        } catch (Exception thenException) {
                            task.completeWith(thenException, null, state);
                            return;
                        }
                        // On success, task is handed the future that then returned, along with the
                        // original state.
                        task.chainTask(cancellableFuture, state);
                    }
                    return;
                }
            case 15:
                {
                    Task task = (Task) this.target;
                    Task nextTask = (Task) this.payload;
                    int flag = Task.NO_FLAGS;
                    // nextTask gets the same result and exception, or a CancellationException when
                    // completeWith returns false.
                    boolean bool = task.completeWith(exception, result, state) ^ true;
                    if (bool) {
                        cancellationException = new CancellationException();
                    }
                    nextTask.completeWith(bool ? cancellationException : exception, result, state);
                    return;
                }
            case 16:
                {
                    Task task = (Task) this.target;
                    CallbackAdapter holder = (CallbackAdapter) this.payload;
                    int flag = Task.NO_FLAGS;
                    // On success, the result goes through unchanged.
                    if (exception == null) {
                        task.completeWith(exception, result, state);
                    } else {
                        Task recovered;
                        try {
                            ((ExceptionCallback) holder.callback).onError(exception);
                            // After the error is handled, a new Task with a null value is chained
                            // in its place.
                            recovered = new Task<>(null);
                        } catch (Exception callbackException) {
                            task.completeWith(callbackException, null, state);
                            return;
                        }
                        task.chainTask(recovered, state);
                    }
                    return;
                }
            // Kind 17 and any other kind without a case of its own land here.
            default:
                {
                    ForwardingCallback callback = (ForwardingCallback) this.target;
                    Task task = (Task) this.payload;
                    int flag = Task.NO_FLAGS;
                    // On success, the result goes to the callback's own task first, with a null
                    // state.
                    if (exception == null) {
                        try {
                            callback.task.completeWith(null, result, null);
                        } catch (Exception forwardException) {
                            // If that throws, for example an IllegalStateException, task completes
                            // with that exception, yet the result is still passed along.
                            exception = forwardException;
                        }
                    }
                    task.completeWith(exception, result, state);
                    return;
                }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (kind) {
            case 0:
                // Returns whatever NavigationUI reports, false included when the item has no
                // matching destination.
                return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
            default:
                // Kind 10, and any other kind without a case of its own, always returns true.
                WellnessMainFragment fragment = (WellnessMainFragment) this.payload;
                NavController navController = (NavController) this.target;
                int i = WellnessMainFragment.DEFAULT_POSITION;
                Objects.requireNonNull(fragment);
                int itemId = menuItem.getItemId();
                // Selecting the wellness list item clears the device list and observes thermometer
                // data again instead of navigating.
                if (itemId != R.id.wellness_list_fragment) {
                    NavigationUI.onNavDestinationSelected(menuItem, navController);
                } else {
                    fragment.devices.clear();
                    fragment.observeThermometerData();
                }
                return true;
        }
    }

    @Override
    public void onComplete(ORBConnectTask task, ErrorObject object) {
        // Hands the manager, the listener stored at construction and the callback arguments to the
        // manager's static dispatchResult.
        ORBConnectionManager.dispatchResult((ORBConnectionManager) this.target, (ORBConnectTask.ConnectionResultListener) this.payload, task, object);
    }
}
