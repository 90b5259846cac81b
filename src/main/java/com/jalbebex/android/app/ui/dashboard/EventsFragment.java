/*
 * Shows one day's camera events in a paged list and lets the user filter by camera, delete,
 * download and share events, while choosing which free-trial prompt or empty state fits the
 * selected camera. Picking a calendar date, picking a camera in the spinner, pulling to refresh or
 * scrolling near the end resets or advances currentPage, startDate, endDate and
 * selectedRegistrationId. It then calls loadEventsFromServer for all cameras or
 * loadEventsForDevice for one, and handleEventResponse applies each page result to the adapter and
 * the paging fields. The LiveData flags isLoading, isLoadingMore and emptyState are bound to the
 * layout, so every load path sets them when it starts and when it ends. onCreateView creates the
 * binding, RecyclerView and adapter, and onViewCreated must follow it, because that is where the
 * activity-scoped view models are obtained and the listeners are wired to those views.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.DeviceManagementViewModel;
import app.accounts.DevicePlanObserver;
import app.accounts.EventsActionModeListener;
import app.accounts.ProfileLookup;
import app.accounts.EventsDualObserver;
import app.accounts.EventsFetchObserver;
import app.accounts.EventsFirstFetchObserver;
import app.accounts.EventsListObserver;
import app.accounts.FreeTrialCallback;
import app.accounts.NotificationPermissionListener;
import app.accounts.SelectionCallback;
import app.accounts.ShowEventDirections;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.norlera.sleep.ActionClickListener;
import app.config.LoadingDialog;
import app.config.MediaHelper;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.constants.DialogClickListener;
import app.constants.DismissClickListener;
import app.constants.ResourceObserver;
import app.core.AppExecutors;
import app.dates.DateParser;
import app.di.SyncMarker;
import app.event.DeviceEventStore;
import app.event.EventAdapterCallbacks;
import app.event.EventListAdapter;
import app.event.EventRecord;
import app.event.NamedValue;
import logging.AppLogger;
import app.navigation.MediaConversionFragment;
import app.plan.FreeTrialChecker;
import app.plan.FreeTrialDialogHelper;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.storage.ScopedStorageViewModel;
import app.ui.adapter.RecyclerItemClickListener;
import analytics.AnalyticsEvents;
import subscription.BillingManager;
import app.databinding.DeviceTrialChecker;
import app.databinding.EventsBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EventsFragment extends MediaConversionFragment implements SyncMarker, EventAdapterCallbacks,
        MediaHelper.MediaListener, RecyclerItemClickListener.ItemClickCallback, PopupMenu.OnMenuItemClickListener,
        SelectionCallback {
    public static final int DEFAULT_VALUE = 0;
    @Inject
    public AppExecutors appExecutors;

    @Inject
    public SubscriptionDao subscriptionDao;

    @Inject
    public MediaStorage storageManager;

    public DeviceManagementViewModel deviceViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public DeviceEventStore eventsViewModel;
    public ScopedStorageViewModel mediaViewModel;

    public EventsBinding binding;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    @Inject
    public DevicePreferences userPrefs;

    @Inject
    public UserPreferences cachePrefs;

    @Inject
    public AppPreferences sharedPrefs;

    @Inject
    public AnalyticsEvents analyticsHelper;

    /**
     * Query bounds as strings in dateFormat's UTC pattern. The calendar listener sets startDate to
     * the picked day and endDate to one day later, and both loaders pass them with currentPage to
     * setQuery. Both stay null until a date is picked.
     */
    public String startDate, endDate;

    /**
     * Formatter for startDate and endDate. onViewCreated builds it with a fixed English locale and
     * the UTC zone, so the strings don't depend on device settings.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Holds only the latest page returned, or the cached list that fetchEvents shows, not the
     * whole list. Each result replaces it rather than appending to it.
     */
    public List<DeviceEventList.Events> events = new ArrayList<>();
    /**
     * Accumulates the pages added by handleEventResponse. It is cleared whenever a new date, a
     * camera filter change or a refresh restarts paging at page 0.
     */
    public List<DeviceEventList.Events> allEvents = new ArrayList<>();

    public EventListAdapter eventsAdapter;
    /**
     * Zero-based page for the next request. Every restart resets it to 0, and the scroll listener
     * raises it by one before loading more.
     */
    public int currentPage = 0;
    /**
     * Page count from the last successful response. With 3 pages, page 2 satisfies currentPage >=
     * totalPageCount - 1, so isEndReached turns true and the scroll listener stops asking for
     * more.
     */
    public int totalPageCount;
    /**
     * handleEventResponse also copies this flag into the adapter's hasFilterResults.
     */
    public boolean isEndReached = false;

    public Spinner deviceSpinner;
    /**
     * Spinner entries. After setupDeviceSpinner runs, index 0 is the all-cameras entry with key
     * "0", so a camera's spinner position is its index among the listed cameras plus one.
     */
    public ArrayList<NamedValue> spinnerItems = new ArrayList<>();
    public HorizontalCalendar horizontalCalendar;
    public boolean isListViewMode = false;
    /**
     * While this is false, the next calendar date callback is swallowed and the flag is set back
     * to true, so only one selection is skipped.
     */
    public boolean shouldHandleDateSelection = true;
    /**
     * Camera filter, where null means all cameras. Menu delete-all, long-press multi-select and
     * the free-trial dialogs need a value here.
     */
    public String selectedRegistrationId;
    /**
     * setupDeviceSpinner sets this false right before a programmatic setSelection. The spinner
     * listener then ignores that one callback and sets the flag back to true, so restoring an
     * earlier filter doesn't reload events.
     */
    public boolean isSpinnerInitialized = true;
    /**
     * Non-null while multi-select is active. The full-screen, delete, download and share handlers
     * return early while it is set, and picking a new calendar date finishes it.
     */
    public ActionMode actionMode;
    public ImageView clearFilterButton;

    /**
     * Kept across a storage permission request, so onRequestPermissionsResult can resume the image
     * download or share for this event.
     */
    public DeviceEventList.Events pendingDownloadEvent;
    /**
     * Media descriptor built from the event and its device before the download choice. The video,
     * media share and image-plus-video permission results resume with it.
     */
    public EventRecord pendingMediaDownload;
    /**
     * Device of the event being downloaded or shared. It is looked up again on each media download
     * or share.
     */
    public Device selectedDevice;
    /**
     * Camera of the last image shared while the plan is active. onActivityResult falls back to it
     * when no camera filter is set.
     */
    public String pendingShareRegId;
    /**
     * Guard so setupCalendar builds the calendar only once per view. onViewCreated resets it
     * because each new view needs its own calendar.
     */
    public boolean isCalendarSetup;
    /**
     * isLoading is true while any event request runs. Swipe-to-delete and the scroll pager check
     * it, and onViewCreated sets it false before anything unboxes it.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Also marks next-page and pull-to-refresh loads. Swipe-to-delete is blocked while it is true.
     */
    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    /**
     * Code for what the list area shows: 1 while loading or when rows exist, and 2 for a plain
     * empty list. 3 is an empty list for a camera whose free trial can still start, and 4 is an
     * empty list for a camera whose trial is over or has no quota.
     */
    public MutableLiveData<Integer> emptyState = new MutableLiveData<>();
    public OnBackPressedCallback backPressedCallback;
    /**
     * Camera id and event id taken from the arguments. When both are set, onStart polls for that
     * event's files, and onStop nulls both so polling happens only after the first start.
     */
    public String regIdArg = null;
    public String eventIdArg = null;
    /**
     * Handler created on the thread that constructs the fragment. It schedules the pollEventFiles
     * rounds, and onStop removes every pending one.
     */
    public Handler mainHandler = new Handler();
    /**
     * Number of pollEventFiles rounds run so far. Once it reaches 5, further calls return at once.
     */
    public int retryCount = 0;
    /**
     * Devices gathered by loadFreeTrialDevices. onSelected does nothing unless this list has at
     * least one entry.
     */
    public List<DeviceList.DeviceData> freeTrialDevices = new ArrayList<>();

    @Inject
    public BillingManager dataManager;
    /**
     * Recomputed in onViewCreated from PermissionUtils.isPlanActive. Most free-trial dialogs open
     * only when it is false, and onSelected sends subscribed users to the plans screen instead.
     */
    public boolean isSubscribed = true;

    @Override
    public void onFileConverted(String result, String path) {
    }

    /**
     * Stores a saved image file through the media view model as a PNG in the storage manager's
     * sub-folder.
     */
    @Override
    public void onFileSaved(File file) {

        mediaViewModel.saveImageFromFile(file, true, storageManager.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
    }

    /**
     * MP4 output goes through saveVideo. Any other output is stored through the image path as a
     * PNG, passing false as the second argument where onFileSaved passes true.
     */
    @Override
    public void onVideoReady(File file, boolean isMp4) {
        if (isMp4) {
            mediaViewModel.saveVideo(file, true, storageManager.getSubFolderName());
        } else {
            mediaViewModel.saveImageFromFile(file, false, storageManager.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
        }
    }

    /**
     * Copies the array into a list because startConversion, inherited from
     * MediaConversionFragment, takes an ArrayList of paths.
     */
    @Override
    public void onFilesSaved(String[] fileNames) {
        ArrayList<String> paths = new ArrayList<>();
        Collections.addAll(paths, fileNames);
        startConversion(paths);
    }


    /**
     * Needs actionMode to be non-null; both callers check for it or have just started it. Toggling
     * three rows in turn shows 3 as the mode title.
     */
    public final void updateSelectionTitle(int position) {
        eventsAdapter.toggleSelection(position);
        actionMode.setTitle(eventsAdapter.getSelectedCount() + "");
    }

    /**
     * Appends each media name to MediaHelper.downloadedNames, a static list shared beyond this
     * fragment, and onViewCreated clears the media list before filling it. A null list adds
     * nothing.
     */
    public final void addMediaPaths(List<Media> list) {
        if (list != null) {
            List<String> names = new ArrayList<>();
            for (Media m : list) {
                names.add(m.getName());
            }
            Dialog dialog = MediaHelper.progressDialog;
            AppLogger.TREE.log("add to media list");
            MediaHelper.downloadedNames.addAll(names);
        }
    }

    /**
     * Works like addMediaPaths but collects thumbnail names into MediaHelper.pendingNames.
     */
    public final void addThumbnailPaths(List<Media> list) {
        if (list != null) {
            List<String> names = new ArrayList<>();
            for (Media m : list) {
                names.add(m.getThumbName());
            }
            Dialog dialog = MediaHelper.progressDialog;
            AppLogger.TREE.log("add to thumbnail list");
            MediaHelper.pendingNames.addAll(names);
        }
    }

    /**
     * Applies one server page. Only a non-null list with a response body and status 200 counts as
     * success. Any other result keeps the rows already shown and shows the empty state only if the
     * adapter holds no rows.
     */
    public static void handleEventResponse(EventsFragment fragment, DeviceEventList list) {
        if (list != null && list.getDeviceEventResponse() != null && list.getStatus() == 200) {
            AppLogger.TREE.log("Fetch event Status:" + list.getStatus());
            // Both loading flags and the swipe refresh are reset before the rows are set, so the
            // layout leaves its loading state even when the page is empty.
            fragment.isLoading.setValue(false);
            fragment.isLoadingMore.setValue(false);
            fragment.swipeRefresh.setEnabled(true);
            fragment.swipeRefresh.setRefreshing(false);
            // A null event list from the server becomes an empty list, so the size checks below
            // need no null handling.
            fragment.events = list.getDeviceEventResponse().getEventResponse();
            if (fragment.events == null) {
                fragment.events = new ArrayList<>();
            }
            if (fragment.events != null) {
                fragment.totalPageCount = list.getDeviceEventResponse().getTotalPages();
                // With totalPageCount 0 on page 0, the check 0 >= -1 holds, so an empty result
                // also marks the end and the scroll pager stops.
                if (fragment.currentPage >= fragment.totalPageCount - 1) {
                    fragment.isEndReached = true;
                    AppLogger.TREE.log("pageNo:" + fragment.currentPage + " totalPageCount:" + fragment.totalPageCount
                            + " isEndReached:" + fragment.isEndReached);
                }
                // The empty state is shown when this page is empty and it is the first page (whose
                // result replaces the adapter's rows) or nothing from earlier pages is in the
                // adapter. A trailing empty page keeps the list visible.
                if (fragment.events.size() == 0 && (fragment.currentPage == 0 || fragment.eventsAdapter.getItemCount() == 0)) {
                    fragment.updateEmptyState();
                } else {
                    fragment.emptyState.setValue(1);
                    // A page with rows also rebuilds the free-trial device list, which sets the
                    // layout flag for the trial offer.
                    fragment.loadFreeTrialDevices();
                }
                // Pages accumulate here even though events holds only this page.
                fragment.allEvents.addAll(fragment.events);
            }
            // The page number goes with the rows so the adapter can tell a first page from a
            // following one.
            fragment.eventsAdapter.setEvents(fragment.events, fragment.currentPage);
            // Whether the calendar strip shows depends on this page's size alone.
            fragment.binding.setShowCalendar(fragment.events.size() > 0);
        } else {
            AppLogger.TREE.log("error in fetching events");
            if (fragment.eventsAdapter.getItemCount() == 0) {
                fragment.updateEmptyState();
            }
            fragment.isLoading.setValue(false);
            fragment.isLoadingMore.setValue(false);
        }
        // This mirrors isEndReached on both outcomes. The refresh listener resets it to false
        // before requesting a new first page.
        fragment.eventsAdapter.hasFilterResults = fragment.isEndReached;
    }

    /**
     * Reloads the device list with forceRefresh set and the plan name as the account id. It then
     * observes the list with DevicePlanObserver, which receives the given registration id.
     */
    public static void refreshDevices(EventsFragment fragment, String registrationId) {
        DeviceManagementViewModel viewModel = fragment.deviceViewModel;
        viewModel.accountId = fragment.mUserProperty.planName;
        viewModel.forceRefresh = true;
        viewModel.observeDeviceList().observe(fragment.getViewLifecycleOwner(), new DevicePlanObserver(fragment, registrationId));
    }

    /**
     * Rebuilds freeTrialDevices and the layout's isRefreshing flag, which this method uses to show
     * the free-trial offer. Nothing is gathered unless the feature check or purchaseEnabled
     * passes, the plan is active and loaded, and the device list is non-empty. Otherwise the list
     * stays empty and the flag stays false.
     */
    public final void loadFreeTrialDevices() {
        freeTrialDevices.clear();
        binding.setIsRefreshing(false);
        boolean mFreemiumEnabled = PermissionUtils.isFeatureEnabled(mHubbleRemoteConfigUtil) ||
                mUserProperty.purchaseEnabled;
        if (mFreemiumEnabled
                && mUserProperty.planInfo.active && deviceViewModel.getDeviceListValue() != null
                && deviceViewModel.getDeviceListValue().size() > 0
                && mUserProperty.planLoaded
        ) {
            List<Device> list = deviceViewModel.getDeviceListValue();
            boolean showSpinner = false;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Device device = list.get(i);
                    DeviceList.DeviceData d = device.getDeviceData();
                    boolean activeFreeTrial = false;
                    if (d.getDeviceFreeTrial() != null) {
                        activeFreeTrial = DeviceTrialChecker.isTrialStatus(d, "active");
                    }

                    // With no camera filter (null or "0"), each device joins the list. With a
                    // filter, only the matching device joins, and the loop breaks right after it.
                    // The selected index and showSpinner come from the last device taken.
                    if (selectedRegistrationId == null || selectedRegistrationId.equals("0") || d.getRegistrationId().equals(selectedRegistrationId)) {
                        binding.setSelectedIndex(d.getFreeTrialDaysLeft());
                        freeTrialDevices.add(d);
                        // The offer shows when the flag state is enabled, the device has no active
                        // trial and has quota left, and its trial, if any, is not expired.
                        showSpinner = mUserProperty.flagState.enabled && !activeFreeTrial
                                && d.getFreeTrialQuota() > 0 && (d.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(d, "expired"));

                        // Example with no filter: camera A has quota 0 and camera B has quota 2
                        // and no trial. A is added with showSpinner false, then B is added with
                        // showSpinner true and the loop stops. Camera C is never examined, and the
                        // index shows B's days left.
                        if (((selectedRegistrationId == null || selectedRegistrationId.equals("0")) && showSpinner) || (selectedRegistrationId != null && d.getRegistrationId().equals(selectedRegistrationId))) {
                            break;
                        }

                    }
                }
                binding.setIsRefreshing(showSpinner);
            }
        }
    }

    /**
     * Picks at most one free-trial dialog for the filtered camera and navigates to it. It runs
     * only when the plan is active, free trials are enabled, a camera is selected and the global
     * dialog gate is due. A device that can't be found, a shared device, or status 1 shows
     * nothing.
     */
    public final void showFreeTrialDialog() {
        final String[] PERMISSIONS_STORAGE = PermissionUtils.storagePermissions;
        if (mUserProperty.planInfo.active && mUserProperty.freeTrialEnabled
                && selectedRegistrationId != null
                && FreeTrialDialogHelper.isGlobalDialogDue(mBackUpUserSharedPrefUtil, mHubbleRemoteConfigUtil)
        ) {
            Device device = deviceViewModel.findDeviceByRegistrationId(selectedRegistrationId);
            if (device == null) {
                return;
            }
            String registrationId = device.getDeviceData().getRegistrationId();
            int freeTrialAlertStatus;
            // Decide which free trial dialog is due for this device: 1 none, 2 promotion, 3 started,
            // 4 in progress, 5 over.
            checkStatus:
            {
                if (FreeTrialDialogHelper.isGlobalDialogDue(mBackUpUserSharedPrefUtil, mHubbleRemoteConfigUtil)) {
                    // Every interval key read below is converted from hours to milliseconds, so
                    // each of those config values is a number of hours.
                    TimeUnit unit = TimeUnit.HOURS;
                    long startedInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_started_feedback_interval"));
                    String autoShowDays = mHubbleRemoteConfigUtil.getString("free_trial_progress_auto_show_days");
                    Date createdDate;
                    // Status 3 needs all of the following: this camera's started dialog not yet
                    // seen, an active trial whose creation time parses, the started interval
                    // passed since creation, and the days left not found in the auto-show days.
                    // Example: an interval of 24 becomes 86,400,000 ms, so a trial created 30
                    // hours ago passes the time check.
                    if (!mBackUpUserSharedPrefUtil.getBoolean("view_free_trial_pref" + "_" + registrationId, false)
                            && device.getDeviceData().getDeviceFreeTrial() != null
                            && FreeTrialChecker.hasTrialStatus(device, "active")
                            && (createdDate = DateParser.parse(device.getDeviceData().getDeviceFreeTrial().getTCreated())) != null
                            && createdDate.getTime() + startedInterval < System.currentTimeMillis()
                            && !FreeTrialDialogHelper.listContainsIgnoreCase(autoShowDays, String.valueOf(device.getDeviceData().getFreeTrialDaysLeft()))) {
                        freeTrialAlertStatus = 3;
                    } else {
                        // Status 4 is the in-progress reminder. It needs the progress interval
                        // passed since it was last shown for this camera, an active trial, and the
                        // current days left found among the auto-show days.
                        long lastOngoingView = mBackUpUserSharedPrefUtil.getLong("view_ft_ongoing_view" + "_" + registrationId, 0L);
                        long progressInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_in_progress_interval"));
                        if (System.currentTimeMillis() - lastOngoingView > progressInterval
                                && device.getDeviceData().getDeviceFreeTrial() != null
                                && FreeTrialChecker.hasTrialStatus(device, "active")
                                && FreeTrialDialogHelper.listContainsIgnoreCase(autoShowDays, String.valueOf(device.getDeviceData().getFreeTrialDaysLeft()))) {
                            freeTrialAlertStatus = 4;
                        } else {
                            // The promotion (status 2) is considered only for a freemium plan with
                            // quota left whose trial, if any, is not expired. Its per-camera view
                            // time and count are stored apart from the trial-over ones.
                            if (FreeTrialDialogHelper.isFreemium(device.getDeviceData().getPlanId())
                                    && device.getDeviceData().getFreeTrialQuota() > 0
                                    && (device.getDeviceData().getDeviceFreeTrial() == null || !FreeTrialChecker.hasTrialStatus(device, "expired"))) {
                                long lastPromoView = mBackUpUserSharedPrefUtil.getLong("view_ft_promo_view" + "_" + registrationId, 0L);
                                long promoCount = mBackUpUserSharedPrefUtil.getLong("view_ft_promo_count_view" + "_" + registrationId, 0L);
                                boolean promoFeedback = mBackUpUserSharedPrefUtil.preferences.getBoolean("view_ft_promo_feeback", false);
                                long promoInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_availability_interval_period"));
                                // First cycle: the promotion shows while its count is below the
                                // configured show count and the promo interval has passed since
                                // the last view.
                                if (promoCount < mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_availability_show_dialog_num_times")
                                        && System.currentTimeMillis() - lastPromoView > promoInterval) {
                                    freeTrialAlertStatus = 2;
                                    break checkStatus;
                                }
                                // Second cycle, only without promo feedback: once the first count
                                // is used up, up to the after-cycle count of further views are
                                // allowed, spaced by the cycle interval. Example: with a show
                                // count of 3 and an after-cycle count of 2, counts 3 and 4 can
                                // show again but count 5 cannot.
                                if (!promoFeedback && promoCount
                                        >= mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_availability_show_dialog_num_times")) {
                                    long cycleInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_cycle_over_interval_period"));
                                    long showTimes = mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_availability_show_dialog_num_times");
                                    if (promoCount < mHubbleRemoteConfigUtil.getLong("free_trial_show_dialog_num_times_after_cycle") + showTimes
                                            && System.currentTimeMillis() - lastPromoView > cycleInterval) {
                                        freeTrialAlertStatus = 2;
                                        break checkStatus;
                                    }
                                }
                            }
                            // Reached when no promotion was chosen. An expired trial on a freemium
                            // plan yields 5 when the over count is below its limit and the over
                            // interval has passed. Otherwise, 5 needs no feedback, a count at or
                            // above the promo show count but below that plus the after-cycle
                            // count, and the cycle interval passed. Example: a first visit with
                            // count 0, a limit of 1 and a last view of 0 gives 5.
                            if (FreeTrialDialogHelper.isFreemium(device.getDeviceData().getPlanId())
                                    && device.getDeviceData().getDeviceFreeTrial() != null
                                    && FreeTrialChecker.hasTrialStatus(device, "expired")) {
                                long lastOverView = mBackUpUserSharedPrefUtil.getLong("view_ft_expire_view" + "_" + registrationId, 0L);
                                long overCount = mBackUpUserSharedPrefUtil.getLong("view_ft_expire_count_view" + "_" + registrationId, 0L);
                                boolean overFeedback = mBackUpUserSharedPrefUtil.preferences.getBoolean("view_ft_expire_feedback", false);
                                long overInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_over_interval_period"));
                                if (overCount >= mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_over_show_dialog_num_time")
                                        || System.currentTimeMillis() - lastOverView <= overInterval) {
                                    if (overFeedback || overCount
                                            < mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_availability_show_dialog_num_times")) {
                                        freeTrialAlertStatus = 1;
                                    } else {
                                        long cycleInterval = unit.toMillis(mHubbleRemoteConfigUtil.getLong("free_trial_cycle_over_interval_period"));
                                        long showTimes = mHubbleRemoteConfigUtil.getLong("viewfinder_free_trial_availability_show_dialog_num_times");
                                        if (overCount >= mHubbleRemoteConfigUtil.getLong("free_trial_show_dialog_num_times_after_cycle") + showTimes
                                                || System.currentTimeMillis() - lastOverView <= cycleInterval) {
                                            freeTrialAlertStatus = 1;
                                        } else {
                                            freeTrialAlertStatus = 5;
                                        }
                                    }
                                } else {
                                    freeTrialAlertStatus = 5;
                                }
                            } else {
                                freeTrialAlertStatus = 1;
                            }
                        }
                    }
                } else {
                    freeTrialAlertStatus = 1;
                }
            }
            DeviceList.DeviceData deviceData = device.getDeviceData();
            boolean isShared = deviceData.isSharedDevice();
            // Shared cameras never get these dialogs, whatever status was chosen.
            if (isShared) {
                return;
            }
            NavController navController;
            Bundle bundle;
            switch (freeTrialAlertStatus) {
                case 2:
                    // The promotion also opens for subscribed users once the plan has loaded.
                    // Statuses 3 to 5 need isSubscribed to be false.
                    if (!isSubscribed || mUserProperty.planLoaded) {
                        navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                        bundle = new Bundle();
                        bundle.putString("device_registration_id", deviceData.getRegistrationId());
                        bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                        bundle.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                        bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                        bundle.putString("source", "event");
                        bundle.putBoolean("auto_pop_up", true);
                        navController.navigate(R.id.free_trial_promo_dialog, bundle);
                        // Counters are written after navigating, under the selected id, which
                        // matches the found device's id. The next call therefore sees the new view
                        // time and count.
                        mBackUpUserSharedPrefUtil.setLong("view_ft_promo_view" + "_" + selectedRegistrationId,
                                System.currentTimeMillis());
                        mBackUpUserSharedPrefUtil.setLong("view_ft_promo_count_view" + "_" + selectedRegistrationId
                                , mBackUpUserSharedPrefUtil.getLong("view_ft_promo_count_view" + "_" + selectedRegistrationId, 0L) + 1L);
                        FreeTrialDialogHelper.markGlobalDialogShown(mBackUpUserSharedPrefUtil);
                    }
                    break;

                case 3:
                    if (!isSubscribed) {
                        navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                        bundle = new Bundle();
                        navController.navigate(R.id.free_trial_started_dialog, bundle);
                        // Marking the started dialog as seen stops status 3 for this camera from
                        // then on.
                        mBackUpUserSharedPrefUtil.setBoolean("view_free_trial_pref" + "_" + selectedRegistrationId, true);
                        FreeTrialDialogHelper.markGlobalDialogShown(mBackUpUserSharedPrefUtil);
                    }
                    break;

                case 4:
                    if (!isSubscribed) {
                        navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                        bundle = new Bundle();
                        bundle.putString("device_registration_id", deviceData.getRegistrationId());
                        bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                        bundle.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                        bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                        bundle.putString("current_free_trial_days", String.valueOf(deviceData.getFreeTrialDaysLeft()));
                        bundle.putLong("discount", mHubbleRemoteConfigUtil.getLong("subscription_discount_offer_percentage"));
                        bundle.putString("discount_expiry_date", mHubbleRemoteConfigUtil.getString("subscription_discount_offer_expiry_date"));
                        navController.navigate(R.id.free_trial_progress_dialog, bundle);
                        // The in-progress dialog stores only its view time; it keeps no count.
                        mBackUpUserSharedPrefUtil.setLong("view_ft_ongoing_view" + "_" + selectedRegistrationId,
                                System.currentTimeMillis());
                        FreeTrialDialogHelper.markGlobalDialogShown(mBackUpUserSharedPrefUtil);
                    }
                    break;

                case 5:
                    if (!isSubscribed) {
                        navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                        bundle = new Bundle();
                        bundle.putString("device_registration_id", deviceData.getRegistrationId());
                        bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                        bundle.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
                        bundle.putString("source", "event");
                        bundle.putLong("discount", mHubbleRemoteConfigUtil.getLong("subscription_discount_offer_percentage"));
                        bundle.putString("discount_expiry_date", mHubbleRemoteConfigUtil.getString("subscription_discount_offer_expiry_date"));
                        bundle.putBoolean("free_trial_plan_status", false);
                        bundle.putBoolean("auto_pop_up", true);
                        navController.navigate(R.id.free_trial_over_dialog, bundle);
                        mBackUpUserSharedPrefUtil.setLong("view_ft_expire_view" + "_" + selectedRegistrationId,
                                System.currentTimeMillis());
                        mBackUpUserSharedPrefUtil.setLong("view_ft_expire_count_view" + "_" + selectedRegistrationId
                                , mBackUpUserSharedPrefUtil.getLong("view_ft_expire_count_view" + "_" + selectedRegistrationId, 0L) + 1L);
                        FreeTrialDialogHelper.markGlobalDialogShown(mBackUpUserSharedPrefUtil);
                    }
                    break;

                default:
                    break;


            }
        }

    }

    /**
     * Reacts only to the free-trial promotion, and only when at least one free-trial device was
     * gathered. Subscribed users go to the plans screen. Others start the trial campaign for the
     * plan name and device id, and FreeTrialCallback handles the reply.
     */
    @Override
    public void onSelected(String type) {
        if (type.equals("free_trial_promotion") && freeTrialDevices != null && !freeTrialDevices.isEmpty()) {
                hubbleAnalyticsManager.logBasicEvent("availFTEvent");
            if (isSubscribed) {
                navigateToViewPlans();
            } else {
                deviceViewModel.repository.applyDeviceFreeTrialCampaigns(mUserProperty.planName, mUserProperty.deviceId)
                        .enqueue(new FreeTrialCallback(this));
            }
        }
    }


    /**
     * Reloads only when the filter really changes. Each path resets paging and clears the adapter
     * and allEvents before loading, because the loaders read selectedRegistrationId and
     * currentPage when they build the query.
     */
    public AdapterView.OnItemSelectedListener deviceSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Skips the one callback caused by setupDeviceSpinner restoring a selection.
            if (!isSpinnerInitialized) {
                isSpinnerInitialized = true;
                return;
            }
            NamedValue value = spinnerItems.get(position);
            // Key "0" is the all-cameras entry. Picking it again while already unfiltered does
            // nothing.
            if ("0".equals(value.key)) {
                if (selectedRegistrationId != null) {
                    selectedRegistrationId = null;
                    clearFilterButton.setVisibility(View.GONE);
                    isEndReached = false;
                    currentPage = 0;
                    eventsAdapter.clearEvents();
                    allEvents.clear();
                    loadEventsFromServer(EventsFragment.this);
                    loadFreeTrialDevices();
                }
            } else {
                if (!value.key.equals(selectedRegistrationId)) {
                    selectedRegistrationId = value.key;
                    clearFilterButton.setVisibility(View.VISIBLE);
                    isEndReached = false;
                    currentPage = 0;
                    eventsAdapter.clearEvents();
                    allEvents.clear();
                    loadEventsForDevice(EventsFragment.this);
                    // Only a specific camera can show a free-trial dialog, since
                    // showFreeTrialDialog needs a selected id.
                    showFreeTrialDialog();
                    loadFreeTrialDevices();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * One callback instance serves every multi-select session.
     */
    public ActionMode.Callback actionModeCallback = new EventsActionModeCallback();

    /** Multi-select mode of the list; its dialogs reach the screen through fragment. */
    public class EventsActionModeCallback implements ActionMode.Callback {
        public final EventsFragment fragment = EventsFragment.this;

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            mode.getMenuInflater().inflate(R.menu.context_menu_events, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode is stored here because onItemLongClick ignores the value that
            // startActionMode returns.
            actionMode = mode;
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.delete) {
                // An empty selection consumes the click without showing a dialog.
                List<Integer> positions = eventsAdapter.getSelectedItems();

                if (positions.size() == 0) {
                    return true;
                }

                // The confirm listener gets the selected positions, and the cancel listener gets
                // 0.
                DialogHelper.showAlertDialog(requireContext(), null,
                        getResources().getString(R.string.delete_event_confirmation),
                        new ConfirmDialogClickListener(this, positions),
                        new EventsActionModeListener(this, 0), false, getString(R.string.yes_delete),
                        getString(R.string.cancel));
                return true;
            } else if (itemId == R.id.delete_all) {
                // Delete all needs the filtered camera to be found. Otherwise the click is
                // consumed and no dialog shows.
                Device device = deviceViewModel.findDeviceByRegistrationId(selectedRegistrationId);
                if (device == null) {
                    return true;
                }
                String devName = device.getDeviceData().getName();
                DialogHelper.showAlertDialog(requireContext(), getResources().getString(R.string.delete_all_confirmation),
                        getResources().getString(R.string.delete_all_event_confirmation, devName), new EventsActionModeListener(this, 1),
                        DismissClickListener.DISMISS_NONE_C, false, getString(R.string.yes_delete), getString(R.string.cancel));
                return true;
            } else {
                return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing actionMode first lets the handlers that return early while it is set work
            // again. The adapter then leaves the state that onItemLongClick set.
            actionMode = null;
            eventsAdapter.setLoading(false);
            eventsAdapter.notifyDataSetChanged();
            eventsAdapter.clearSelection();
        }
    }

    /**
     * Outside multi-select, a tap is not handled here.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (actionMode != null) {
            updateSelectionTitle(position);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView recyclerView, View view, int position) {
        // Multi-select starts only with a camera filter set, since deleteEvents and
        // deleteAllEvents each work on one camera's id.
        if (selectedRegistrationId != null) {
            // The long-pressed row becomes the first selected one, and the adapter redraws after
            // setLoading(true).
            requireActivity().startActionMode(actionModeCallback);
            eventsAdapter.setLoading(true);
            updateSelectionTitle(position);
            eventsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles only the popup's delete-all item. Any other item, no filter, or a camera that can't
     * be found returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.delete_all) {
            return false;
        }
        if (selectedRegistrationId == null) {
            return false;
        }

        Device d = deviceViewModel.findDeviceByRegistrationId(selectedRegistrationId);
        if (d == null) {
            return false;
        }
        // The lambda reads selectedRegistrationId when the user confirms, not when the dialog
        // opens.
        DialogHelper.showAlertDialog(requireContext(), getResources().getString(R.string.delete_all_confirmation),
                getResources().getString(R.string.delete_all_event_confirmation, d.getDeviceData().getName()), (dialog, which) -> deleteAllEvents(selectedRegistrationId),
                DismissClickListener.DISMISS_EVENTS_A, false, getString(R.string.yes_delete), getString(R.string.cancel));
        return true;
    }

    /**
     * Resumes whatever action asked for storage. 4131 and 4130 are the image download and image
     * share of pendingDownloadEvent. 4132, 4133 and 4146 are the media download, media share and
     * image-plus-video download of pendingMediaDownload. Only results whose first permission is
     * write-external-storage are handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if ((requestCode == 4131 || requestCode == 4130 ||
                requestCode == 4133 || requestCode == 4132 ||
                requestCode == 4146)
                && permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 4131) {
                    MediaHelper.downloadEventImage(pendingDownloadEvent, 1, storageManager,
                            requireContext(), new WeakReference<>(this));
                } else if (requestCode == 4130) {
                    MediaHelper.downloadEventImage(pendingDownloadEvent, 0, storageManager,
                            requireContext(), new WeakReference<>(this));
                } else if (requestCode == 4132) {
                    MediaHelper.downloadEventMedia(pendingMediaDownload, 1, storageManager,
                            requireContext(), selectedDevice, new WeakReference<>(this), false);
                } else if (requestCode == 4133) {
                    MediaHelper.downloadEventMedia(pendingMediaDownload, 0, storageManager,
                            requireContext(), selectedDevice, new WeakReference<>(this), false);
                } else if (requestCode == 4146) {
                    MediaHelper.downloadEventMedia(pendingMediaDownload, 1, storageManager,
                            requireContext(), selectedDevice, new WeakReference<>(this), true);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale to show means the system won't ask again, so the
                // dialog's button opens the app settings instead.
                if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            view -> {
                                DialogHelper.dismissCurrentDialog();
                                DialogHelper.openAppSettings(requireActivity());
                            });
                }
            }
        }
    }

    /**
     * Turns on the options menu and reads the camera id and event id that onStart uses for
     * polling.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            regIdArg = getArguments().getString("com.jalbebex.care.reg_id", null);
            eventIdArg = getArguments().getString("com.jalbebex.care.event_id", null);
            getArguments().getBoolean("com.jalbebex.care.is_free_plan", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The views and the adapter are created here so onViewCreated can bind them. The binding
        // flags start at false or 0 until data arrives.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        swipeRefresh = binding.refreshLayout;
        recyclerView = binding.eventsList;
        // Item animations are turned off.
        recyclerView.setItemAnimator(null);
        binding.setIsRefreshing(false);
        binding.setSelectedDay(0);
        binding.setSelectedIndex(0);
        binding.setShowCalendar(false);
        deviceSpinner = binding.headerBinding.spinnerType;
        // Swiping right asks to delete a row, and SwipeToDeleteCallback blocks that during loads.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        // The adapter shows its header based on the user's 24-hour-format setting, copied into
        // isListViewMode.
        isListViewMode = mUserProperty.is24HourFormat;
        eventsAdapter = new EventListAdapter(requireContext(), true, this, mUserProperty);
        eventsAdapter.showHeader = isListViewMode;
        eventsAdapter.lifecycleOwner = getViewLifecycleOwner();
        // The adapter gets the camera id stored under the DST time zone device preference, or null
        // when none is stored.
        eventsAdapter.filterRegistrationId = sharedPrefs.preferences.getString("prefs_dst_timezone_device", null);
        clearFilterButton = binding.headerBinding.imageIcon;
        clearFilterButton.setOnClickListener(new ActionClickListener(this));

        return binding.getRoot();
    }

    /**
     * Allows right swipes only and no dragging, since the drag flags are 0.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        // The screen whose rows are swiped; ProfileLookup deletes or restores through it.
        public final EventsFragment fragment = EventsFragment.this;

        public SwipeToDeleteCallback() {
            super(0, ItemTouchHelper.RIGHT);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            // Both values are set in onViewCreated before any row exists, so the unboxing below
            // gets a value.
            AppLogger.TREE.log("user swiped:loading:" + isLoading.getValue() + "loading more:" + isLoadingMore.getValue());
            if (isLoading.getValue() || isLoadingMore.getValue()) {
                return 0;

            }
            // swiping is blocked while events are loading
            return super.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //not using, returning false
            return false;
        }

        @Override
        public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, int direction) {
            // callback when item is swiped

            AppLogger.TREE.log("deleting on swipe");

            // Nothing is removed on swipe itself. ProfileLookup receives the swiped holder with 0
            // for confirm and 1 for cancel.
            DialogHelper.showAlertDialog(requireContext(), getResources().getString(R.string.confirm),
                    getResources().getString(R.string.delete_event), new ProfileLookup(this, viewHolder, 0),
                    new ProfileLookup(this, viewHolder, 1), false,
                    getString(R.string.yes_delete), getString(R.string.cancel));
        }
    }

    /**
     * Empties the adapter and drops its context, lifecycle owner and listener, then ends any open
     * multi-select.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventsAdapter != null) {
            eventsAdapter.items.clear();
            eventsAdapter.context = null;
            eventsAdapter.lifecycleOwner = null;
            eventsAdapter.listener = null;
            eventsAdapter.setLoading(false);
            eventsAdapter.clearSelection();
        }
        if (actionMode != null) {
            actionMode.finish();
        }
    }


    /**
     * Deletes the given event id for one camera and, on a status 200 answer, removes the rows at
     * the given adapter positions. The observer removes itself on its first value, so each call
     * handles exactly one answer.
     */
    public final void deleteEvents(final String regId, String id, final List<Integer> list) {
        Device device = deviceViewModel.findDeviceByRegistrationId(regId);

        if (device != null && device.getDeviceData() != null) {
            analyticsHelper.logDeviceEvent("event_delete", device.getDeviceData().getPlanId());
        }
        // regIdLive is set before deleteEvent is called.
        eventsViewModel.regIdLive.setValue(regId);
        MediaHelper.showProgressDialog(requireContext(), getString(R.string.please_wait), true);

        final LiveData<EventDeleteResponse> liveData = eventsViewModel.deleteEvent(id);
        liveData.observe(getViewLifecycleOwner(), new Observer<EventDeleteResponse>() {
            @Override
            public void onChanged(EventDeleteResponse r) {
                liveData.removeObserver(this);
                if (r != null) {
                    AppLogger.TREE.log(r.getData());
                    if (r.getStatus() == 200) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.event_deleted, Snackbar.LENGTH_SHORT);

                        // With one position, that adapter row is removed and the list scrolls back
                        // to it.
                        if (list.size() == 1) {
                            eventsAdapter.removeEvent(list.get(0));
                            recyclerView.setAdapter(eventsAdapter);
                            recyclerView.scrollToPosition(list.get(0));
                        } else if (list.size() > 1) {
                            // Positions must be in ascending order: each earlier removal shifts
                            // later rows up by one, so off is subtracted. Example: [2, 5, 7]
                            // removes 2, then 4, then 5.
                            int off = 0;
                            for (Integer i : list) {
                                int p = i - off;
                                eventsAdapter.removeEvent(p);
                                allEvents.remove(p);
                                off++;
                            }
                            // Setting the adapter again makes the RecyclerView rebind every row
                            // before it scrolls.
                            recyclerView.setAdapter(eventsAdapter);
                            recyclerView.scrollToPosition(list.get(0));
                        }

                        // When the list is emptied, updateEmptyState picks the empty state for the
                        // camera.
                        if (eventsAdapter.getItemCount() == 0) {
                            updateEmptyState();
                        }
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                }
                // In every outcome, success or not, the adapter's selection is reset, multi-select
                // ends and the progress dialog closes.
                eventsAdapter.setLoading(false);
                eventsAdapter.clearSelection();
                if (actionMode != null) {
                    actionMode.finish();
                }
                MediaHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * Deletes every event of one camera through the repository, using the plan name and the id
     * just put into regIdLive.
     */
    public final void deleteAllEvents(final String regId) {
        Device device = deviceViewModel.findDeviceByRegistrationId(regId);
        if (device != null && device.getDeviceData() != null) {
            analyticsHelper.logDeviceEvent("event_delete_all", device.getDeviceData().getPlanId());
        }
        eventsViewModel.regIdLive.setValue(regId);
        MediaHelper.showProgressDialog(requireContext(), getString(R.string.please_wait), true);
        final LiveData<EventDeleteResponse> liveData = eventsViewModel.repository.deleteAllEventsForCamera(
                eventsViewModel.userProperty.planName, eventsViewModel.regIdLive.getValue());
        liveData.observe(getViewLifecycleOwner(), new Observer<EventDeleteResponse>() {
            @Override
            public void onChanged(EventDeleteResponse r) {
                liveData.removeObserver(this);
                if (r != null) {
                    AppLogger.TREE.log(r.getData());
                    if (r.getStatus() == 200) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.event_deleted, Snackbar.LENGTH_SHORT);
                        // On success, all lists are cleared and state 2 is shown directly,
                        // skipping updateEmptyState's free-trial states.
                        events.clear();
                        allEvents.clear();
                        eventsAdapter.clearEvents();
                        emptyState.setValue(2);
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                }
                eventsAdapter.setLoading(false);
                eventsAdapter.clearSelection();
                if (actionMode != null) {
                    actionMode.finish();
                }
                MediaHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * Drops the spinner entries and the MediaHelper listener along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        spinnerItems.clear();
        MediaHelper.clearListener();
    }

    /**
     * Builds the camera filter from devices that have data and are not base units.
     */
    public final void setupDeviceSpinner() {
        spinnerItems.clear();
        NamedValue all = new NamedValue("0", getString(R.string.all_cameras));
        spinnerItems.add(all);

        ArrayList<Device> list = new ArrayList<>();
        List<Device> devs = deviceViewModel.deviceList.getValue();

        if (devs != null) {
            for (Device device : devs) {
                if (device.getDeviceData() == null) continue;
                if (!device.isBaseUnit()) {
                    list.add(device);
                }
            }
        }
        // With no cameras, the label replaces the spinner and no filter is set.
        if (list.size() == 0) {
            binding.headerBinding.spinnerType.setVisibility(View.GONE);
            binding.headerBinding.textLabel.setVisibility(View.VISIBLE);
            clearFilterButton.setVisibility(View.GONE);
            return;
        }

        // With one camera, it becomes the filter without a spinner, and its free-trial dialog may
        // show. This path returns before loadFreeTrialDevices and leaves spinnerItems holding only
        // the all-cameras entry, which updateEmptyState tests for.
        if (list.size() == 1) {
            binding.headerBinding.spinnerType.setVisibility(View.GONE);
            binding.headerBinding.textLabel.setVisibility(View.VISIBLE);
            selectedRegistrationId = list.get(0).getDeviceData().getRegistrationId();
            clearFilterButton.setVisibility(View.VISIBLE);
            showFreeTrialDialog();
            return;
        }

        binding.headerBinding.spinnerType.setVisibility(View.VISIBLE);
        binding.headerBinding.textLabel.setVisibility(View.GONE);
        for (Device d : list) {
            if (d.getDeviceData() != null) {
                NamedValue value = new NamedValue(d.getDeviceData().getRegistrationId(), d.getDeviceData().getName());
                spinnerItems.add(value);
            }
        }
        ArrayAdapter<NamedValue> deviceSpinnerAdapter = new ArrayAdapter<>(requireContext(), R.layout.device_list_spinner_item, spinnerItems);
        deviceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceSpinner.setAdapter(deviceSpinnerAdapter);
        deviceSpinner.setOnItemSelectedListener(deviceSelectedListener);

        // Restores an earlier filter. With three cameras and the second one selected, the loop
        // finds it at index 2 because index 0 is all cameras. isSpinnerInitialized is set false so
        // the listener ignores this programmatic selection.
        if (selectedRegistrationId != null) {
            int i = 0;
            for (NamedValue v : spinnerItems) {
                if (v.key.equals(selectedRegistrationId)) {
                    isSpinnerInitialized = false;
                    deviceSpinner.setSelection(i);
                    break;
                }
                i++;
            }
            clearFilterButton.setVisibility(View.VISIBLE);
        } else {
            clearFilterButton.setVisibility(View.GONE);
        }
        loadFreeTrialDevices();
    }

    /**
     * Chooses between empty states 2, 3 and 4 for an empty list. Trial states need free trials
     * enabled, a camera filter, an active plan and a device that can be found. The single-camera
     * case, where spinnerItems holds only the all-cameras entry, also weighs isPlanActive against
     * planLoaded. Any case that sets nothing ends in state 2.
     */
    public final void updateEmptyState() {
        boolean showEmptyState = false;
        if (mUserProperty.freeTrialEnabled) {
            if (spinnerItems != null && spinnerItems.size() == 1 && selectedRegistrationId != null && mUserProperty.planInfo.active) {
                Device device = deviceViewModel.findDeviceByRegistrationId(selectedRegistrationId);
                if (device != null) {
                    DeviceList.DeviceData deviceData = device.getDeviceData();
                    // State 3 needs a freemium plan, quota left and a trial that is not expired,
                    // plus either the plan not being active per PermissionUtils or the plan having
                    // loaded. It also shows the days left through the selected index.
                    boolean isAllowedToShowFeeTrialState = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0
                            && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))
                            && (!PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil) || mUserProperty.planLoaded);

                    if (isAllowedToShowFeeTrialState) {
                        showEmptyState = true;
                        emptyState.setValue(3);
                        binding.setSelectedIndex(deviceData.getFreeTrialDaysLeft());
                    } else {
                        // State 4 applies to a freemium plan with an expired trial, or to an
                        // active plan that has not loaded yet.
                        boolean isAllowToShowFinalStateOfFreeTrial = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && ((deviceData.getDeviceFreeTrial() != null &&
                                DeviceTrialChecker.isTrialStatus(deviceData, "expired"))
                                || (PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil) && !mUserProperty.planLoaded));

                        if (isAllowToShowFinalStateOfFreeTrial) {
                            showEmptyState = true;
                            emptyState.setValue(4);
                        } else {
                            // State 4 also applies to a freemium plan with no trial record and
                            // quota 0, or to the same not-yet-loaded active plan.
                            boolean isAllowToShowFinalStateWhenFTQuotaIsNull = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && ((deviceData.getDeviceFreeTrial() == null && deviceData.getFreeTrialQuota() == 0)
                                    || PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil) && !mUserProperty.planLoaded);

                            if (isAllowToShowFinalStateWhenFTQuotaIsNull) {
                                showEmptyState = true;
                                emptyState.setValue(4);
                            }
                        }
                    }
                }
            } else {
                // With several cameras and one selected, the same three checks run without the
                // plan-loaded terms.
                if (selectedRegistrationId != null && mUserProperty.planInfo.active) {
                    Device device = deviceViewModel.findDeviceByRegistrationId(selectedRegistrationId);
                    if (device != null) {
                        DeviceList.DeviceData deviceData = device.getDeviceData();
                        boolean isAllowedToShowFeeTrialState = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0
                                && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"));

                        if (isAllowedToShowFeeTrialState) {
                            showEmptyState = true;
                            emptyState.setValue(3);
                            binding.setSelectedIndex(deviceData.getFreeTrialDaysLeft());
                        } else {
                            boolean isAllowToShowFinalStateOfFreeTrial = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getDeviceFreeTrial() != null &&
                                    DeviceTrialChecker.isTrialStatus(deviceData, "expired");

                            if (isAllowToShowFinalStateOfFreeTrial) {
                                showEmptyState = true;
                                emptyState.setValue(4);
                            } else {
                                boolean isAllowToShowFinalStateWhenFTQuotaIsNull = FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getDeviceFreeTrial() == null && deviceData.getFreeTrialQuota() == 0;

                                if (isAllowToShowFinalStateWhenFTQuotaIsNull) {
                                    showEmptyState = true;
                                    emptyState.setValue(4);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!showEmptyState) {
            emptyState.setValue(2);
        }
    }

    /**
     * Hides the host's top view, which requires MainActivity as the host. On Android 13 and later,
     * when notifications are off, a dialog asks for them through NotificationPermissionListener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            LoadingDialog.show(getActivity(), getResources().getString(R.string.request_notification_permission_message), new NotificationPermissionListener(this), null);
        }
    }

    /**
     * For request 1017 with free trials enabled, shows the pro tip for the filtered camera. When
     * no filter is set, it uses the camera saved by the last image share.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1017) {
            if (mUserProperty.freeTrialEnabled) {

                String attemptRegId = selectedRegistrationId == null ? pendingShareRegId : selectedRegistrationId;
                if (attemptRegId != null) {
                    Device device = deviceViewModel.findDeviceByRegistrationId(attemptRegId);
                    if (device != null) {
                        showProTipForDevice(device);
                    }
                }
            }
        }
    }

    /**
     * Opens the event full screen only outside multi-select, and only when the event's camera is
     * in the device list.
     */
    @Override
    public void onEventFullScreen(DeviceEventList.Events event) {
        if (actionMode == null) {
            if (event != null && null != deviceViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID())) {
                ShowEventDirections directions = new ShowEventDirections(event, null);
                NavController controller = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                controller.navigate(directions);
            }
        }
    }

    /**
     * Asks before deleting, passing the position and event to DialogClickListener.
     */
    @Override
    public void onEventDelete(DeviceEventList.Events event, final int position) {
        AppLogger.TREE.log("onEventDelete");
        if (actionMode != null) {
            AppLogger.TREE.log("action mode on ..returning");
            return;
        }

        DialogHelper.showAlertDialog(requireContext(), getResources().getString(R.string.confirm),
                getResources().getString(R.string.delete_event), new DialogClickListener(this, position, event),
                DismissClickListener.DISMISS_EVENTS_B, false, getString(R.string.yes_delete), getString(R.string.cancel));
    }

    /**
     * Default snaps and events without data never download, though handleDefaultSnap may first
     * show a free-trial dialog for them. When the first data entry has no file path, only an image
     * is downloaded. Otherwise the user picks image, video, both or cancel. Storage permission is
     * asked for only outside scoped storage, with a request code that onRequestPermissionsResult
     * maps back to the choice.
     */
    @Override
    public void onEventDownload(final DeviceEventList.Events event) {
        AppLogger.TREE.log("onEventDownload");
        if (actionMode != null) {
            AppLogger.TREE.log("action mode on ..returning");
            return;
        }

        if (handleDefaultSnap(event) || event.isDefaultSnap()
                || event.getEventDataList() == null || event.getEventDataList().size() == 0) {
            AppLogger.TREE.log("returning");
            return;
        }
        Device device = deviceViewModel.findDeviceByRegistrationId(event.getEventDevice().getDeviceRegID());
        if (device != null) {
            analyticsHelper.logDeviceEvent("event_download", device.getDeviceData().getPlanId());
        }
        if (TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {

            if (!PermissionUtils.isScopedStorage() &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                pendingDownloadEvent = event;
                requestStoragePermission(4131);
                return;
            }

            // Download paths pass 1 as the second argument, and share paths pass 0.
            MediaHelper.downloadEventImage(event, 1, storageManager, requireContext(),
                    new WeakReference<>(this));
        } else {
            selectedDevice = deviceViewModel.findDeviceByRegistrationId(event.getEventDevice().getDeviceRegID());
            // The media descriptor is built before the null check, so it already exists when a
            // permission result resumes the download.
            pendingMediaDownload = MediaHelper.toEventInfo(event, selectedDevice);
            if (selectedDevice == null) {

                AppLogger.TREE.log("selected event device null");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setItems(new String[]{
                            getString(R.string.download_image),
                            getString(R.string.download_video),
                            getString(R.string.download_image_video),
                            getString(R.string.cancel)},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    if (!PermissionUtils.isScopedStorage() &&
                                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                                    PackageManager.PERMISSION_GRANTED) {
                                        pendingDownloadEvent = event;
                                        requestStoragePermission(4131);
                                    } else {
                                        MediaHelper.downloadEventImage(event, 1, storageManager, requireContext(),
                                                new WeakReference<>(EventsFragment.this));
                                    }

                                    break;
                                case 1:
                                    if (!PermissionUtils.isScopedStorage() &&
                                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                                    PackageManager.PERMISSION_GRANTED) {
                                        // No pendingDownloadEvent is needed here, because the
                                        // result resumes from pendingMediaDownload and
                                        // selectedDevice.
                                        requestStoragePermission(4132);
                                    } else {
                                        MediaHelper.downloadEventMedia(pendingMediaDownload, 1, storageManager, requireContext(),
                                                selectedDevice, new WeakReference<>(EventsFragment.this), false);
                                    }


                                    break;
                                case 2:
                                    if (!PermissionUtils.isScopedStorage() &&
                                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                                    PackageManager.PERMISSION_GRANTED) {
                                        pendingDownloadEvent = event;
                                        requestStoragePermission(4146);
                                    } else {
                                        MediaHelper.downloadEventMedia(pendingMediaDownload, 1, storageManager, requireContext(),
                                                selectedDevice, new WeakReference<>(EventsFragment.this), true);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Returns true only for a default snap whose camera can be found and for which
     * FreeTrialDialogHelper reports a dialog shown. A null event, any other event, or a camera
     * that can't be found gives false.
     */
    public final boolean handleDefaultSnap(DeviceEventList.Events event) {
        if (event == null) return false;

        if (event.isDefaultSnap()) {
            Device device = deviceViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID());

            if (device == null) {
                return false;
            }
            DeviceList.DeviceData deviceData = device.getDeviceData();
            NavController controller = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);

            return event.isDefaultSnap() && FreeTrialDialogHelper.showFreeTrialDialog(controller, deviceData,
                    mUserProperty.planInfo.active, isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId()))
                    , mUserProperty.planInfo.planHours, "event",
                    mHubbleRemoteConfigUtil.getLong("subscription_discount_offer_percentage"),
                    mHubbleRemoteConfigUtil.getString("subscription_discount_offer_expiry_date"), PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil), mUserProperty.planLoaded);
        }
        return false;
    }

    /**
     * Follows the same checks and flow as onEventDownload, except the media path shares directly
     * without the choice dialog and passes 0.
     */
    @Override
    public void onEventShare(final DeviceEventList.Events event) {
        AppLogger.TREE.log("onEventShare");
        if (null != actionMode) {
            AppLogger.TREE.log("action mode on ..returning");
            return;
        }

        if (handleDefaultSnap(event) || event.isDefaultSnap()
                || event.getEventDataList() == null || event.getEventDataList().size() == 0) {
            AppLogger.TREE.log("returning");
            return;
        }

        Device device = deviceViewModel.findDeviceByRegistrationId(event.getEventDevice().getDeviceRegID());
        if (device != null) {
            analyticsHelper.logDeviceEvent("event_share", device.getDeviceData().getPlanId());
        }

        if (TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {

            if (!PermissionUtils.isScopedStorage() &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                pendingDownloadEvent = event;
                requestStoragePermission(4130);
                return;
            }

            // With an active plan, the camera id is kept so onActivityResult can show the pro tip
            // after the share.
            if (mUserProperty.planInfo.active) {
                pendingShareRegId = event.getDeviceRegistrationID();
            }
            MediaHelper.downloadEventImage(event, 0, storageManager, requireContext(),
                    new WeakReference<>(this));
        } else {
            selectedDevice = deviceViewModel.findDeviceByRegistrationId(event.getEventDevice().getDeviceRegID());
            pendingMediaDownload = MediaHelper.toEventInfo(event, selectedDevice);
            if (selectedDevice == null) {
                AppLogger.TREE.log("selected event device null");
                return;
            }

            if (!PermissionUtils.isScopedStorage() &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {

                requestStoragePermission(4133);
                return;
            }

            MediaHelper.downloadEventMedia(pendingMediaDownload, 0, storageManager,
                    requireContext(), selectedDevice, new WeakReference<>(EventsFragment.this), false);
        }
    }

    /**
     * In both cases the storage explanation shows first. Its button dismisses it and asks for
     * write-external-storage with requestCode, which onRequestPermissionsResult uses to resume the
     * action.
     */
    public final void requestStoragePermission(final int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogHelper.showPermissionDialogSimple(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    view -> {
                        DialogHelper.dismissCurrentDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    });
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    view -> {
                        DialogHelper.dismissCurrentDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    });
        }
    }


    /**
     * Used for today: shows cached events from the database first, then goes on to the server load
     * for the same filter. The database observer removes itself, so only its first value is used.
     */
    public final void fetchEvents() {
        isLoading.setValue(true);
        emptyState.setValue(1);
        swipeRefresh.setEnabled(false);
        LiveData<List<DeviceEventList.Events>> liveData;
        if (selectedRegistrationId == null) {
            liveData = eventsViewModel.repository.loadAllEventsFromDb();
        } else {
            eventsViewModel.regIdLive.setValue(selectedRegistrationId);
            liveData = eventsViewModel.loadSelectedDeviceEventsFromDb();
        }

        liveData.observe(getViewLifecycleOwner(), new Observer<List<DeviceEventList.Events>>() {
            @Override
            public void onChanged(@Nullable List<DeviceEventList.Events> l) {
                liveData.removeObserver(this);
                if (l != null) {

                    // The cached list replaces events only on page 0, and only when
                    // MediaHelper.isAfter(startDate, first event time) holds. Otherwise the
                    // adapter gets the events list as it stands.
                    if (l.size() > 0 && currentPage == 0) {
                        String st = l.get(0).getEventTime();
                        if (MediaHelper.isAfter(startDate, st)) {
                            events = l;
                            isLoading.setValue(false);
                            emptyState.setValue(1);
                        }
                        eventsAdapter.setEvents(events, currentPage);
                    }

                    AppLogger.TREE.log("fetch events from db:" + l.size());

                    binding.setShowCalendar(events.size() > 0);
                }
                // The server load runs whether or not the database returned anything, including
                // null.
                if (selectedRegistrationId == null) {
                    loadEventsFromServer(EventsFragment.this);
                } else {
                    loadEventsForDevice(EventsFragment.this);
                }
            }
        });
    }

    /**
     * Builds the horizontal calendar once, spanning 30 days ago to today with five dates on
     * screen.
     */
    public final void setupCalendar(Calendar selectedDay) {
        if (isCalendarSetup) return;

        Calendar minDate = Calendar.getInstance(Locale.getDefault());
        minDate.setTimeZone(TimeZone.getDefault());
        minDate.add(Calendar.DAY_OF_YEAR, -30);
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeZone(TimeZone.getDefault());

        horizontalCalendar = new HorizontalCalendar.Builder(binding.getRoot(), R.id.calendarView)
                .range(minDate, maxDate)
                .defaultSelectedDate(selectedDay)
                .datesNumberOnScreen(5)
                .configure()
                .sizeTopText(13.0F)
                .sizeMiddleText(16.0F)
                .showBottomText(false)
                .end()
                .build();
        HorizontalCalendarListener listener = new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // A new date ends multi-select and restarts paging with cleared lists before
                // loading.
                if (shouldHandleDateSelection) {
                    if (null != actionMode) {
                        actionMode.finish();
                    }
                    Date st = date.getTime();
                    startDate = dateFormat.format(st);
                    // isToday is checked before date.add moves the same Calendar forward by one
                    // day; checked after the add, it would test the next day.
                    boolean showTime = MediaHelper.isToday(date);
                    // endDate is exactly one day after startDate, so the query covers a 24-hour
                    // window.
                    date.add(Calendar.DAY_OF_YEAR, 1);
                    Date et = date.getTime();
                    endDate = dateFormat.format(et);
                    isEndReached = false;
                    currentPage = 0;
                    eventsAdapter.clearEvents();
                    if (events != null) {
                        events.clear();
                    }
                    allEvents.clear();

                    // Only today goes through fetchEvents, which shows the database cache first.
                    // Other days load from the server only.
                    if (showTime) {
                        fetchEvents();
                    } else {
                        if (selectedRegistrationId == null) {
                            loadEventsFromServer(EventsFragment.this);
                        } else {
                            loadEventsForDevice(EventsFragment.this);
                        }
                    }
                } else {
                    shouldHandleDateSelection = true;
                }
            }
        };
        horizontalCalendar.setCalendarListener(listener);
        isCalendarSetup = true;
    }

    /**
     * Loads one page of events for every device in the view model's list, using the current dates
     * and page.
     */
    public static void loadEventsFromServer(EventsFragment fragment) {
        // When events are disabled for the user, it only clears the refresh state and returns.
        if (fragment.mUserProperty.eventsDisabled) {
            fragment.isLoadingMore.setValue(false);
            fragment.swipeRefresh.setRefreshing(false);
            return;
        }
        List<Device> list = fragment.deviceViewModel.deviceList.getValue();
        // With no devices, loading ends with empty state 2 and refresh re-enabled, and no request
        // is sent.
        if (list == null || list.size() == 0) {
            fragment.isLoading.setValue(false);
            fragment.emptyState.setValue(2);
            fragment.isLoadingMore.setValue(false);
            fragment.swipeRefresh.setEnabled(true);
            fragment.swipeRefresh.setRefreshing(false);
            return;
        }
        fragment.isLoading.setValue(true);
        fragment.emptyState.setValue(1);
        fragment.swipeRefresh.setEnabled(false);

        fragment.eventsViewModel.setQuery(fragment.startDate, fragment.endDate, fragment.currentPage);
        final LiveData<DeviceEventList> liveEvents =
                fragment.eventsViewModel.fetchEventsForDevices(fragment.requireContext(), list);
        liveEvents.observe(fragment.getViewLifecycleOwner(), new EventsFetchObserver(fragment, liveEvents));
    }

    /**
     * Loads one page for the filtered camera. Unlike loadEventsFromServer it has no disabled or
     * no-device checks, and it writes selectedRegistrationId into regIdLive before fetching.
     */
    public static void loadEventsForDevice(EventsFragment fragment) {
        fragment.isLoading.setValue(true);
        fragment.emptyState.setValue(1);
        fragment.swipeRefresh.setEnabled(false);

        fragment.eventsViewModel.setQuery(fragment.startDate, fragment.endDate, fragment.currentPage);
        fragment.eventsViewModel.regIdLive.setValue(fragment.selectedRegistrationId);
        final LiveData<DeviceEventList> liveEvents = fragment.eventsViewModel.fetchEventsForSelectedDevice();
        liveEvents.observe(fragment.getViewLifecycleOwner(), new EventsFirstFetchObserver(fragment, liveEvents));
    }

    /**
     * Polls for the files of the event named in the arguments, up to 5 rounds 5 seconds apart (at
     * 0, 5, 10, 15 and 20 seconds). Each round asks for the event's details. When the first
     * returned event has a data entry with a file path, an EventDispatchRunnable is posted on the
     * UI thread for each such entry.
     */
    public final void pollEventFiles() {
        if (regIdArg == null || eventIdArg == null) return;
        if (retryCount >= 5) return;

        retryCount++;

        eventsViewModel.eventRegIdLive.setValue(regIdArg);
        eventsViewModel.deviceEvent = new DeviceEvent();
        eventsViewModel.deviceEvent.setAlerts(String.valueOf(4));
        eventsViewModel.deviceEvent.setEventCode(eventIdArg);
        eventsViewModel.getEventDetails().observe(getViewLifecycleOwner(), new Observer<DeviceEventList>() {
            @Override
            public void onChanged(DeviceEventList deviceEventList) {
                if (deviceEventList == null) return;
                if (deviceEventList.getDeviceEventResponse() == null || deviceEventList.getStatus() != 200) {
                    return;
                }

                List<DeviceEventList.Events> l = deviceEventList.getDeviceEventResponse().getEventResponse();
                if (l != null && l.size() > 0) {
                    DeviceEventList.Events event = l.get(0);
                    for (DeviceEventList.EventData data : event.getEventDataList()) {
                        if (data.getFilePath() != null && data.getFilePath().length() > 0
                                && getActivity() != null) {
                            getActivity().runOnUiThread(new EventDispatchRunnable(EventsFragment.this, event));
                        }
                    }
                }
            }
        });

        // The next round is scheduled whatever this round found. Only the round cap, missing
        // arguments or onStop's removal of pending callbacks stop it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pollEventFiles();
            }
        }, 5000);
    }

    /**
     * Starts polling when both arguments are present, rebuilds the free-trial list, and runs
     * DeferredTaskRunnable on the single-thread executor.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventIdArg != null && regIdArg != null) {
            pollEventFiles();
        }
        loadFreeTrialDevices();
        appExecutors.singleThreadExecutor.execute(new androidx.activity.DeferredTaskRunnable(this));
    }

    /**
     * Cancels pending polls and clears the arguments, so returning to the screen does not poll
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        mainHandler.removeCallbacksAndMessages(null);
        eventIdArg = regIdArg = null;
    }

    /**
     * Gets the view models from the activity, so they are shared with other fragments of the same
     * activity. It then wires the binding, paging, refresh, camera filter, back press and
     * saved-media lists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        mediaViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);

        // The flags get values here before the swipe or scroll handlers unbox them.
        isLoading.setValue(false);
        isLoadingMore.setValue(false);
        emptyState.setValue(1);

        isCalendarSetup = false;

        // The layout's variables receive the adapter and the three LiveData flags, and the
        // lifecycle owner lets the binding follow their changes.
        binding.setViewModel(eventsAdapter);
        binding.setLoadingLive(isLoading);
        binding.setEmptyLive(isLoadingMore);
        binding.setSelectedDayLive(emptyState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);

        binding.setShowLoading(false);
        binding.setShowEmptyState(mUserProperty.freeTrialEnabled);

        // isSubscribed is read once per view, and the retry control shows only for subscribed
        // users.
        isSubscribed = PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil);
        binding.setShowRetry(isSubscribed);

        // The pattern has a literal Z and the formatter uses the UTC zone, so startDate and
        // endDate are UTC timestamps.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = manager.findLastVisibleItemPosition();
                // Loads the next page once the last visible row is within 25 rows of the end.
                // Example: with 60 rows and row 36 visible, the threshold is 35, so paging starts.
                // Lists of 25 rows or fewer never page.
                int threshold = itemCount - 25;
                if (threshold > 0 && lastItemPosition >= threshold) {
                    if (isLoading.getValue()) {
                        return;
                    }
                    if (isEndReached) {
                        return;
                    }
                    if (eventsAdapter.getItemCount() <= 0) {
                        return;
                    }
                    // currentPage is raised before the load because the loaders put it into the
                    // query.
                    if (currentPage < totalPageCount) {
                        currentPage++;
                        AppLogger.TREE.log("Last page reached. Loading next page events" + currentPage);
                        isLoadingMore.setValue(true);
                        if (selectedRegistrationId == null) {
                            loadEventsFromServer(EventsFragment.this);
                        } else {
                            loadEventsForDevice(EventsFragment.this);
                        }
                    }
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.TREE.log("User is refreshing. Loading all events");
                // A refresh restarts paging at page 0 and clears allEvents, but the adapter keeps
                // its rows until the first page replaces them.
                isEndReached = false;
                currentPage = 0;
                eventsAdapter.hasFilterResults = false;
                swipeRefresh.setRefreshing(true);
                isLoadingMore.setValue(true);
                allEvents.clear();
                if (selectedRegistrationId == null) {
                    loadEventsFromServer(EventsFragment.this);
                } else {
                    loadEventsForDevice(EventsFragment.this);
                }
            }
        });

        // The spinner is built from the current device list before deviceList is observed with
        // ResourceObserver.
        setupDeviceSpinner();
        deviceViewModel.deviceList.observe(getViewLifecycleOwner(), new ResourceObserver(this));

        // The first back press only clears the media list. The callback then removes itself, so
        // the next press goes to normal back handling.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MediaHelper.clearMediaList();
                backPressedCallback.remove();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // The shared media list is cleared before it is refilled from images and videos.
        MediaHelper.clearMediaList();
        // When no images are cached, they are loaded and EventsListObserver receives them.
        // Otherwise their names are added at once.
        if (mediaViewModel.getImages() == null || mediaViewModel.getImages().size() == 0) {
            mediaViewModel.loadImages(storageManager.getSubFolderName());
            mediaViewModel.imagesLiveData.observe(getViewLifecycleOwner(), new EventsListObserver(this));
        } else {
            addMediaPaths(mediaViewModel.getImages());
        }

        // Videos add both their names and their thumbnail names. An empty cache loads them and
        // hands the result to EventsDualObserver.
        if (mediaViewModel.getVideos() == null || mediaViewModel.getVideos().size() == 0) {
            mediaViewModel.loadVideos(storageManager.getSubFolderName());
            mediaViewModel.videosLiveData.observe(getViewLifecycleOwner(), new EventsDualObserver(this));
        } else {
            addMediaPaths(mediaViewModel.getVideos());
            addThumbnailPaths(mediaViewModel.getVideos());
        }
    }

    /**
     * Reports this screen to analytics on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(getActivity(), "Dashboard Events");
    }

    /**
     * Opens the plans screen with a navigation action that carries no arguments.
     */
    public void navigateToViewPlans() {
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showViewPlansFragment);
        NavHostFragment.findNavController(this).navigate(directions);

    }

}
