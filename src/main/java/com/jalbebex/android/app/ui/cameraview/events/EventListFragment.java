/*
 * Shows one camera's events for a single day as a paged, filterable list, and lets the user
 * download, share, open full screen or delete each event. onViewCreated gets activity-scoped view
 * models and wires scroll paging, pull-to-refresh and swipe-to-delete, then loadTodayEvents builds
 * a day window and fetchEventsFromDb shows stored events before fetchEventsForCamera requests a
 * server page for startDate, endDate and pageIndex. Those fields, with endOfList and loadedEvents,
 * are shared paging state that every day or device change resets before fetching. Downloads and
 * shares either run at once or park their target and ask for storage permission, and
 * onRequestPermissionsResult resumes them by request code.
 */
package com.jalbebex.android.app.ui.cameraview.events;

import app.accounts.DeviceManagementViewModel;
import app.config.MediaHelper;
import app.config.PermissionUtils;
import app.config.MediaStorage;
import app.constants.DialogClickListener;
import app.constants.DismissClickListener;
import app.databinding.CheckboxFormBinding;
import app.databinding.EventListBinding;
import com.jalbebex.android.app.ui.account.AccountInfo;
import app.event.DeviceEventStore;
import app.event.EventAdapterCallbacks;
import app.event.EventFilterViewModel;
import app.event.EventListAdapter;
import app.event.EventListListener;
import app.event.EventRecord;
import app.events.DeviceEventObserver;
import app.events.EventDialogClickListener;
import app.events.EventListFragmentRunnable;
import app.events.EventListObserver;
import app.events.EventListRefreshObserver;
import app.events.EventResponseObserver;
import app.accounts.ShowEventDirections;
import app.norlera.sleep.ActionClickListener;
import app.di.SyncMarker;
import app.navigation.MediaConversionFragment;
import app.plan.FreeTrialDialogHelper;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.storage.ScopedStorageViewModel;
import app.support2.AnalyticsEvent;
import analytics.AnalyticsEvents;
import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;
import subscription.BillingManager;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the adapter's callbacks and item listener, the media helper's save and
 * convert listener, the filter layout's state object and the popup menu listener, so all of these
 * call back into the same fields.
 */
public class EventListFragment extends MediaConversionFragment implements SyncMarker, EventAdapterCallbacks, EventListListener, MediaHelper.MediaListener, EventFilterViewModel, PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_REQUEST_CODE = 0x0;
    /**
     * Distance from the end of the list at which the scroll listener asks for the next page: with
     * 40 items, reaching last visible index 15 triggers a load, while lists of 25 items or fewer
     * never trigger one because totalItemCount - 25 must be positive.
     */
    private static final int PAGE_REQUEST_THRESHOLD = 25;
    public DeviceManagementViewModel deviceViewModel;
    /**
     * Activity-scoped store shared with other screens; it holds the observed registration id, the
     * applied filter codes, the filter checkbox values, deletedEvent and the
     * eventDownloadCancelled flag.
     */
    public DeviceEventStore eventViewModel;
    public Device currentDevice;
    /**
     * Built in onViewCreated with a UTC zone; it must exist before startDate and endDate are
     * written or parsed, including inside dateSetListener.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Start of the shown day as a UTC string; the end is exclusive and one day later, and both go
     * with every page request.
     */
    public String startDate;
    public String endDate;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EventListAdapter eventAdapter;
    /**
     * Kept as a field so onDestroyView can remove exactly this observer from the activity-scoped
     * LiveData, which outlives the view.
     */
    public Observer<String> registrationIdObserver;
    /**
     * Event waiting for a storage permission answer on the image-only download and share paths
     * (request codes 4130, 4131 and 4146).
     */
    public DeviceEventList.Events pendingDownloadEvent;
    /**
     * Converted event used by the video and image-plus-video paths; it is set before any
     * permission prompt so the result handler can resume with it.
     */
    public EventRecord pendingMedia;
    public BottomSheetDialog filterDialog;
    public ScopedStorageViewModel mediaViewModel;
    public RecyclerView recyclerView;
    /**
     * Taken from the bus event's additionalInfo and sent as the event code by fetchMotionEvents,
     * which does nothing while it is null.
     */
    public String motionEventCode;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage userSession;
    @Inject
    public DevicePreferences devicePreferences;
    @Inject
    public UserPreferences userPreferences;
    @Inject
    public AppPreferences sharedPrefs;
    public EventListBinding binding;
    @Inject
    public AnalyticsEvents analytics;
    /**
     * The scroll listener loads another page only while pageIndex is below this value; it starts
     * at 0, so scroll paging stays off until it is assigned.
     */
    public int maxPageCount;
    @Inject
    public BillingManager billingManager;
    /**
     * List last accepted from the local database; it is shown again when a later database result
     * is rejected.
     */
    public List<DeviceEventList.Events> eventList = new ArrayList<>();
    /**
     * Results gathered across pages; because fragment fields outlive the view, a non-empty list is
     * reattached in onViewCreated instead of being fetched again.
     */
    public List<DeviceEventList.Events> loadedEvents = new ArrayList<>();
    /**
     * Zero-based page of the current day; it is reset to 0 whenever the day, the device or the
     * refresh state starts over, and is read by fetchEventsForCamera.
     */
    public int pageIndex = 0;
    public boolean endOfList = false;
    /**
     * Copied from the user property in onCreateView and used only to decide whether the adapter
     * shows its header.
     */
    public boolean isOwnerMode = false;
    public final Calendar calendar = Calendar.getInstance();
    /**
     * These flags are bound to the layout and unboxed with getValue() in the scroll and swipe
     * handlers, so onViewCreated sets each one before any handler can run; a null value would
     * throw when unboxed.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> dateLabel = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmptyState  = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFiltered  = new MutableLiveData<>();
    /**
     * Set when a bus event arrives for today, so the next database callback fetches that single
     * motion event instead of a full page; the callback clears it.
     */
    public boolean isNewEventPending = false;
    /**
     * Counts fetchMotionEvents attempts (at most five); it is reset to 0 each time a pending new
     * event is handled.
     */
    public int fetchRetryCount = 0;
    /**
     * Schedules the delayed motion-event follow-up; posted runnables run on the looper of the
     * thread that built the fragment.
     */
    public Handler handler = new Handler();
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // Chosen day at local midnight; its instant is then written in UTC, so in a UTC+2 zone
            // the window runs from 22:00Z of the previous UTC day to 22:00Z of the chosen one.
            Calendar selectedCal = Calendar.getInstance();
            selectedCal.set(year, month, dayOfMonth, 0, 0, 0);
            Date start = selectedCal.getTime();
            startDate = dateFormat.format(start);
            // Being today decides both the label and the data source below.
            final boolean isToday = MediaHelper.isToday(selectedCal);
            if (isToday) {
                dateLabel.setValue(getString(R.string.today));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
                dateLabel.setValue(sdf.format(start));
            }
            selectedCal.add(Calendar.DAY_OF_YEAR, 1);
            Date end = selectedCal.getTime();
            endDate = dateFormat.format(end);
            // Paging and the filter are reset before fetching, so the new day's first page
            // replaces the old results instead of being added to them, and filter codes meant for
            // the old results are dropped.
            endOfList = false;
            pageIndex = 0;
            loadedEvents.clear();
            eventAdapter.clearEvents();
            eventViewModel.eventFilterList.clear();
            isFiltered.setValue(false);
            // Today goes through the stored events first, which also handles a pending new event;
            // other days go straight to the server.
            if (isToday) {
                fetchEventsFromDb();
            } else {
                fetchEventsForCamera(EventListFragment.this);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, container, false);
        recyclerView = binding.eventList;
        // No item animator is used, so list updates from paging and deletion are applied without
        // change animations.
        recyclerView.setItemAnimator(null);
        swipeRefreshLayout = binding.refreshLayout;
        // Attaches the right-swipe delete behaviour defined by SwipeDeleteCallback below.
        ItemTouchHelper swipeDeleteTouchHelper = new ItemTouchHelper(new SwipeDeleteCallback());
        swipeDeleteTouchHelper.attachToRecyclerView(recyclerView);
        isOwnerMode = mUserProperty.is24HourFormat;
        // The adapter is created before onViewCreated so that method can bind it and attach the
        // device to it.
        eventAdapter = new EventListAdapter(requireContext(), false, this, mUserProperty);
        eventAdapter.listener = this;
        eventAdapter.showHeader = isOwnerMode;

        eventAdapter.lifecycleOwner = getViewLifecycleOwner();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the observer added in onViewCreated, clears the media helper's listener and
        // leaves the bus, so a destroyed view gets no more callbacks; the isRegistered check
        // avoids unregistering twice.
        super.onDestroyView();
        if (eventViewModel != null) {
            eventViewModel.registrationId.removeObserver(registrationIdObserver);
        }
        MediaHelper.clearListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AnalyticsEvent analyticsEvent) {
        // Reacts only to bus events with code 8196 whose registration id matches the current
        // camera; any other event, or having no device, is ignored.
        if (analyticsEvent.event == 8196 && currentDevice != null &&
                currentDevice.getDeviceData().getRegistrationId().equals(analyticsEvent.regId)) {
            if (isFiltered.getValue() && !eventViewModel.isNewEventAdded() && !eventViewModel.isNewEventAdded()) {
                // user has filtered events for type:(Cry,Sleep,Room,Motion)
                // Do not load new events
                return;
            }
            // The shown day is found by parsing startDate back; a parse failure is swallowed, so
            // nothing reloads in that case.
            motionEventCode = analyticsEvent.additionalInfo;
            try {
                Date date = dateFormat.parse(startDate);
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(date);
                if (MediaHelper.isToday(startCal)) {
                    AppLogger.log.debug("new motion event recieved");
                    // fetch events for this Date
                    isNewEventPending = true;
                    loadTodayEvents();
                }
            } catch (ParseException pe) {
                // Do nothing
            }
        }
    }

    @Override
    public void onEventDownload(DeviceEventList.Events event) {
        // Checks run in order: paywall, then events with no data, then whether the first data item
        // has a file path, which decides between an image-only download and a choice dialog.
        AppLogger.log.debug("onEventDownload");
        if (showSubscriptionOffer(event)) {
            // Paywall screen shown for Default camera motion event
            AppLogger.log.debug("returning");
            return;
        }
        if (event.isDefaultSnap() || event.getEventDataList() == null || event.getEventDataList().size() == 0) {
            AppLogger.log.debug("returning");
            return;
        }
        analytics.logDeviceEvent("event_download", currentDevice.getDeviceData().getPlanId());
        if (TextUtils.isEmpty(((DeviceEventList.EventData) event.getEventDataList().get(0)).getFilePath())) {
            if (PermissionUtils.isScopedStorage() ||
                    ContextCompat
                            .checkSelfPermission(this.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The second argument is 1 on every download path and 0 on every share path.
                MediaHelper.downloadEventImage(event, 1, userSession, requireContext(), new WeakReference<>(this));
            } else {
                // The event is parked and code 4131 is used, which onRequestPermissionsResult maps
                // back to this same image download.
                pendingDownloadEvent = event;
                requestStoragePermission(4131);
            }
        } else {
            // Converted once, before the dialog, so the immediate and the post-permission paths
            // use the same media object.
            pendingMedia = MediaHelper.toEventInfo(event, currentDevice);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            // Item positions map to which: 0 image, 1 video, 2 image and video (last download
            // argument true); 3 is Cancel and matches no case, so it only closes the dialog.
            builder.setItems(new String[]{getString(R.string.download_image), getString(R.string.download_video), getString(R.string.download_image_video), getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            if (PermissionUtils.isScopedStorage() ||
                                    ContextCompat
                                            .checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                MediaHelper.downloadEventImage(event, 1, userSession, requireContext(),
                                        new WeakReference<>(EventListFragment.this));
                            } else {
                                pendingDownloadEvent = event;
                                requestStoragePermission(4131);
                            }
                            break;
                        case 1:
                            if (PermissionUtils.isScopedStorage() ||
                                    ContextCompat
                                            .checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                MediaHelper.downloadEventMedia(pendingMedia, 1, userSession, requireContext(), currentDevice,
                                        new WeakReference<>(EventListFragment.this), false);
                            } else {
                                // No event is parked here; the result handler for 4132 uses
                                // pendingMedia, which was already set above.
                                requestStoragePermission(4132);
                            }
                            break;
                        case 2:
                            if (PermissionUtils.isScopedStorage() ||
                                    ContextCompat
                                            .checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                MediaHelper.downloadEventMedia(pendingMedia, 1, userSession, requireContext(), currentDevice,
                                        new WeakReference<>(EventListFragment.this), true);
                            } else {
                                pendingDownloadEvent = event;
                                requestStoragePermission(4146);
                            }
                            break;
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onEventFullScreen(DeviceEventList.Events event) {
        if (event != null) {
            // Setting the shared cancel flag before leaving tells in-progress downloads to stop;
            // onStart and onViewCreated clear it when the list returns.
            eventViewModel.eventDownloadCancelled = true;
            ShowEventDirections showEventAction = new ShowEventDirections(event, null);
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(showEventAction);
        }
    }

    /**
     * Follows the same guards as onEventDownload, but marks the device view model as in progress
     * and uses mode 0 with codes 4130 and 4133.
     */
    @Override
    public void onEventShare(DeviceEventList.Events event) {
        AppLogger.log.debug("onEventShare");
        if (showSubscriptionOffer(event)) {
            // Paywall screen shown for Default camera motion event
            AppLogger.log.debug("returning");
            return;
        }
        if (event.isDefaultSnap() || event.getEventDataList() == null || event.getEventDataList().size() == 0) {
            AppLogger.log.debug("returning");
            return;
        }
        analytics.logDeviceEvent("event_share", currentDevice.getDeviceData().getPlanId());
        deviceViewModel.isInProgress.setValue(true);
        if (TextUtils.isEmpty(((DeviceEventList.EventData) event.getEventDataList().get(0)).getFilePath())) {
            if (PermissionUtils.isScopedStorage() ||
                    ContextCompat
                            .checkSelfPermission(this.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MediaHelper.downloadEventImage(event, 0, userSession, requireContext(), new WeakReference<>(this));
            } else {
                pendingDownloadEvent = event;
                requestStoragePermission(4130);
            }
        } else {
            pendingMedia = MediaHelper.toEventInfo(event, currentDevice);
            if (PermissionUtils.isScopedStorage() ||
                    ContextCompat
                            .checkSelfPermission(this.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MediaHelper.downloadEventMedia(pendingMedia, 0, userSession, requireContext(), currentDevice,
                        new WeakReference<>(EventListFragment.this), false);
            } else {
                requestStoragePermission(4133);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three view models come from the activity, so their state survives this fragment's
        // view being destroyed and rebuilt.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        mediaViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
        // The flags get real values before binding, because the bound layout and the handlers read
        // them as non-null Booleans.
        isLoading.setValue(false);
        isLoadingMore.setValue(false);
        isEmptyState.setValue(false);
        isFiltered.setValue(false);
        eventViewModel.eventDownloadCancelled = false;
        binding.setViewModel(eventAdapter);
        binding.setIsRefreshing(isLoading);
        binding.setSearchText(dateLabel);
        binding.setIsEmpty(isLoadingMore);
        binding.setHasMore(isEmptyState);
        binding.setFilterViewModel(this);
        binding.setIsLoading(isFiltered);
        binding.setFragment(this);
        binding.setShowError(true);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Server times use this UTC pattern with a literal Z; the English locale keeps the digits
        // ASCII whatever the device language.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        binding.ivFilter.setOnClickListener(new ActionClickListener(this));
        // Load the next page when the list is scrolled near its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView scrolledView, int dx, int dy) {
                super.onScrolled(scrolledView, dx, dy);
                final int totalItemCount  = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Check last position
                if ((totalItemCount - PAGE_REQUEST_THRESHOLD) > 0 && lastVisibleItemIndex >= (totalItemCount - PAGE_REQUEST_THRESHOLD) &&
                        !isLoading.getValue() && !endOfList && eventAdapter.getItemCount() > 0 && pageIndex < maxPageCount &&
                        !isFiltered.getValue()) {
                    // Incremented before the fetch because fetchEventsForCamera reads
                    // fragment.pageIndex for the request.
                    pageIndex++;
                    AppLogger.log.debug("Last page reached. Loading next page events" + pageIndex);
                    isLoadingMore.setValue(true);
                    fetchEventsForCamera(EventListFragment.this);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.log.debug("User is refreshing. Loading all events");
                // A refresh keeps the current day but restarts at page 0 and drops the gathered
                // pages; the adapter is not cleared here, so the old rows stay visible until new
                // results arrive.
                pageIndex = 0;
                endOfList = false;
                swipeRefreshLayout.setRefreshing(true);
                eventAdapter.hasFilterResults = endOfList;
                loadedEvents.clear();
                fetchEventsForCamera(EventListFragment.this);
            }
        });
        eventAdapter.useDefaultTimeZone = mUserProperty.isEnabled;
        currentDevice = deviceViewModel.getPrimaryDevice();
        if (currentDevice != null) {
            eventAdapter.device = currentDevice;
            eventAdapter.devices = deviceViewModel.getDeviceListValue();
            // If the device has no time zone id of its own, the adapter gets the stored preference
            // value instead.
            if (TextUtils.isEmpty(currentDevice.getDeviceData().getTimeZoneId())) {
                eventAdapter.filterRegistrationId = sharedPrefs.preferences.getString("prefs_dst_timezone_device", null);
            }
            // The empty-state flag is raised only for a freemium user without an active plan
            // viewing a shared device.
            binding.setShowEmpty(mUserProperty.planInfo.isFreemium && !mUserProperty.planInfo.hasActivePlan
                    && currentDevice.getDeviceData().isSharedDevice());
            // An empty list means a first visit and loads today; otherwise the view was rebuilt
            // and the kept results are restored.
            if (loadedEvents.size() == 0) {
                loadTodayEvents();
                isFiltered.setValue(false);
            } else {
                // An event marked deleted on the shared store is dropped from the restored list;
                // the loop breaks right after remove so it never keeps iterating over a modified
                // list, which would throw.
                if (eventViewModel.deletedEvent != null) {
                    for (DeviceEventList.Events e : loadedEvents) {
                        if (eventViewModel.deletedEvent.equals(e)) {
                            AppLogger.log.debug("removing deleted event from list");
                            loadedEvents.remove(e);
                            eventViewModel.deletedEvent = null;
                            break;
                        }
                    }
                }
                eventAdapter.setEvents(loadedEvents, pageIndex);
                eventAdapter.hasFilterResults = endOfList;
                // The filter state is taken from the codes still held in the store, and the filter
                // is reapplied below, since the adapter shows every restored event until then.
                isFiltered.setValue(eventViewModel.eventFilterList.size() != 0);
                try {
                    Date date = dateFormat.parse(startDate);
                    Calendar tempCal = Calendar.getInstance();
                    tempCal.setTime(date);
                    if (MediaHelper.isToday(tempCal)) {
                        dateLabel.setValue(getString(R.string.today));
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
                        dateLabel.setValue(sdf.format(date));
                    }
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                if (isFiltered.getValue()) {
                    applyFilter();
                }
            }
        } else {
            // No primary camera in account
            isLoading.setValue(true);

        }
        // LiveData delivers the current value on observe, and this fragment itself sets the id in
        // several places; those ids match currentDevice and are ignored, so only a switch to
        // another camera resets and reloads.
        registrationIdObserver = new Observer<String>() {
            @Override
            public void onChanged(String registrationId) {
                if (currentDevice == null || !registrationId.equals(currentDevice.getDeviceData().getRegistrationId())) {
                    // If no device matches the new id, currentDevice becomes null and the empty
                    // state is shown instead of loading.
                    currentDevice = deviceViewModel.findDeviceByRegistrationId(registrationId);
                    pageIndex = 0;
                    endOfList = false;
                    eventList.clear();
                    loadedEvents.clear();
                    dateLabel.setValue(getString(R.string.today));
                    eventAdapter.clearEvents();
                    eventViewModel.eventFilterList.clear();
                    isFiltered.setValue(false);
                    if (currentDevice != null) {
                        eventAdapter.device = currentDevice;
                        eventAdapter.devices = deviceViewModel.getDeviceListValue();
                        if (TextUtils.isEmpty(currentDevice.getDeviceData().getTimeZoneId())) {
                            eventAdapter.filterRegistrationId = sharedPrefs.preferences.getString("prefs_dst_timezone_device", null);
                        }
                        binding.setShowEmpty(mUserProperty.planInfo.isFreemium && !mUserProperty.planInfo.hasActivePlan
                                && currentDevice.getDeviceData().isSharedDevice());
                        loadTodayEvents();
                    }  else {
                        isEmptyState.setValue(true);
                    }
                }
            }
        };
        // Tied to the view lifecycle, so no updates reach a destroyed view even before
        // onDestroyView removes the observer.
        eventViewModel.registrationId.observe(getViewLifecycleOwner(), registrationIdObserver);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The helper's name lists are rebuilt from the saved media; when the view model has
        // nothing cached yet, the media is loaded and the observers fill the lists when the data
        // arrives.
        MediaHelper.clearMediaList();
        if (mediaViewModel.getImages() == null || mediaViewModel.getImages().size() == 0) {
            mediaViewModel.loadImages(userSession.getSubFolderName());
            mediaViewModel.imagesLiveData.observe(getViewLifecycleOwner(), new EventListObserver(this));
        } else {
            addVideoMedia(mediaViewModel.getImages());
        }
        if (mediaViewModel.getVideos() == null || mediaViewModel.getVideos().size() == 0) {
            mediaViewModel.loadVideos(userSession.getSubFolderName());
            mediaViewModel.videosLiveData.observe(getViewLifecycleOwner(), new EventListRefreshObserver(this));
        } else {
            // Saved videos add both their names and their thumbnail names, while saved images add
            // only their names.
            addVideoMedia(mediaViewModel.getVideos());
            addThumbnailMedia(mediaViewModel.getVideos());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventViewModel.eventDownloadCancelled = false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete-all item is handled; it returns true to mark the click consumed, and any
        // other item returns false.
        if (item.getItemId() == R.id.delete_all) {
            DialogHelper.showAlertDialog(requireContext(),
                    getResources().getString(R.string.delete_all_confirmation),
                    getResources().getString(R.string.delete_all_event_confirmation, currentDevice.getDeviceData().getName()),
                    (dialog, which) -> {
                    }, DismissClickListener.DISMISS_EVENT_LIST_B, false, getString(R.string.yes_delete), getString(R.string.cancel));
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the five storage request codes used in this class, and only when the first
        // permission asked for is write storage.
        if (requestCode == 4131 || requestCode == 4130 || requestCode == 4133 || requestCode == 4132 || requestCode == 4146) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Each code resumes the action it was raised for: 4131 image download, 4130
                    // image share, 4132 video download, 4133 video share, 4146 image and video
                    // download.
                    if (requestCode == 4131) {
                        MediaHelper.downloadEventImage(pendingDownloadEvent, 1, userSession, requireContext(), new WeakReference<>(this));
                    } else if (requestCode == 4130) {
                        MediaHelper.downloadEventImage(pendingDownloadEvent, 0, userSession, requireContext(), new WeakReference<>(this));
                    } else if (requestCode == 4132) {
                        MediaHelper.downloadEventMedia(pendingMedia, 1, userSession, requireContext(), currentDevice, new WeakReference<>(this), false);
                    } else if (requestCode == 4133) {
                        MediaHelper.downloadEventMedia(pendingMedia, 0, userSession, requireContext(), currentDevice, new WeakReference<>(this), false);
                    } else if (requestCode == 4146) {
                        MediaHelper.downloadEventMedia(pendingMedia, 1, userSession, requireContext(), currentDevice, new WeakReference<>(this), true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // When no rationale should be shown after a denial, asking again would not
                    // show the system prompt, so a dialog points the user to the app settings
                    // instead.
                    if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                        DialogHelper.showPermissionDialogSimple(this.getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogHelper.dismissCurrentDialog();
                                        DialogHelper.openAppSettings(requireActivity());

                                    }
                                });

                    }
                }
            }
        }
    }

    public final void requestStoragePermission(final int requestCode) {
        // Both branches show the same explanation dialog, whose button asks for write storage with
        // the given code, so the answer returns to onRequestPermissionsResult with it.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            DialogHelper.showPermissionDialogSimple(this.getContext(),
                    getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                        }
                    });
        } else {
            DialogHelper.showPermissionDialogSimple(this.getContext(),
                    getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                        }
                    });
        }
    }

    public final void loadTodayEvents() {
        dateLabel.setValue(getString(R.string.today));
        Calendar todayCal = Calendar.getInstance();
        // Local midnight today, written in UTC, begins the window and the next local midnight ends
        // it; in a UTC-5 zone that is 05:00Z to 05:00Z the next UTC day.
        todayCal.set(todayCal.get(Calendar.YEAR),  todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DATE), 0, 0, 0);
        Date today = todayCal.getTime();
        startDate = dateFormat.format(today);
        todayCal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = todayCal.getTime();
        endDate = dateFormat.format(tomorrow);
        endOfList = false;
        pageIndex = 0;
        // Gathered pages are cleared but the adapter is not; the database callback replaces its
        // rows with page 0.
        loadedEvents.clear();
        fetchEventsFromDb();
    }

    public final void fetchEventsFromDb() {
        AppLogger.log.debug("fetchEventsFromDB");
        if (currentDevice == null) {
            // No primary device in list
            isLoading.setValue(false);
            isEmptyState.setValue(true);
        } else {
            isLoading.setValue(true);
            isEmptyState.setValue(false);
            // Pull-to-refresh is disabled during the load so a refresh cannot start a second fetch
            // alongside it.
            swipeRefreshLayout.setEnabled(false);
            // The registration id is published before the database read, so the shared store holds
            // the camera being loaded.
            eventViewModel.registrationId.setValue(currentDevice.getDeviceData().getRegistrationId());
            LiveData<List<DeviceEventList.Events>> eventDBList = eventViewModel.fetchEventsFromDB();
            eventDBList.observe(getViewLifecycleOwner(), new Observer<List<DeviceEventList.Events>>() {
                @Override
                public void onChanged(@Nullable List<DeviceEventList.Events> events) {
                    // The observer removes itself on its first value, so each call handles exactly
                    // one result and observers do not pile up across reloads.
                    eventDBList.removeObserver(this);
                    if (events != null) {
                        // Stored events replace eventList only for page 0 and only when
                        // MediaHelper.isAfter(startDate, first event time) holds; otherwise the
                        // previous eventList is shown again.
                        if (events.size() > 0 && pageIndex == 0) {
                            String eventTime = events.get(0).getEventTime();
                            if (MediaHelper.isAfter(startDate, eventTime)) {
                                eventList = events;
                                isLoading.setValue(false);
                                isEmptyState.setValue(false);
                            }
                        }
                        AppLogger.log.debug("fetch events from db:" + events);
                        eventAdapter.setEvents(eventList, pageIndex);
                    }
                    // The server is always asked next: a full page normally, or the single new
                    // motion event when a bus event is pending.
                    if (!isNewEventPending) {
                        fetchEventsForCamera(EventListFragment.this);
                    } else {
                        fetchRetryCount = 0;
                        fetchMotionEvents(EventListFragment.this);
                    }
                    isNewEventPending = false;
                }
            });
        }
    }

    public static void fetchMotionEvents(EventListFragment fragment) {
        // Does nothing once the fragment is detached or when there is no event code; each call
        // counts one attempt, so at most five requests go out until fetchRetryCount is reset.
        if (fragment.isAdded() && fragment.motionEventCode != null) {
            if (fragment.fetchRetryCount < 5) {
                fragment.fetchRetryCount++;
                fragment.eventViewModel.motionRegistrationId.setValue(fragment.currentDevice.getDeviceData().getRegistrationId());
                DeviceEventStore store = fragment.eventViewModel;
                // A fresh request is built on every attempt, with the alerts value "4" and the
                // code from the bus event.
                store.motionEventRequest = new DeviceEvent();
                store.motionEventRequest.setAlerts(String.valueOf(4));
                store.motionEventRequest.setEventCode(fragment.motionEventCode);
                AppLogger.log.debug("fetching motion event for code:" + fragment.motionEventCode + " count:" + fragment.fetchRetryCount);
                fragment.eventViewModel.fetchMotionEvents().observe(fragment.getViewLifecycleOwner(), new DeviceEventObserver(fragment));
                // A follow-up runnable is posted five seconds (5000 ms) after each attempt.
                fragment.handler.postDelayed(new EventListFragmentRunnable(fragment), 5000L);
            }
        }
    }

    /**
     * Static and handed the fragment, so callers such as the date listener and the observers can
     * start a page fetch with the fragment's current startDate, endDate and pageIndex.
     */
    public static void fetchEventsForCamera(EventListFragment fragment) {
        AppLogger.log.debug("fetchEventsForCamera");
        if (fragment.currentDevice == null) {
            // No primary device in list
            fragment.isLoading.setValue(false);
            fragment.isEmptyState.setValue(true);
        } else {
            fragment.isLoading.setValue(true);
            fragment.isEmptyState.setValue(false);
            fragment.swipeRefreshLayout.setEnabled(false);
            // The request is started before the registration id is published and before the result
            // LiveData is observed; EventResponseObserver receives the LiveData it observes.
            fragment.eventViewModel.fetchEvents(fragment.startDate, fragment.endDate, fragment.pageIndex);
            fragment.eventViewModel.registrationId.setValue(fragment.currentDevice.getDeviceData().getRegistrationId());

            LiveData<DeviceEventList> eventObservable = fragment.eventViewModel.getDeviceEventList();
            eventObservable.observe(fragment.getViewLifecycleOwner(), new EventResponseObserver(fragment, eventObservable));
        }
    }

    @Override
    public void showEmptyState() {
        isEmptyState.setValue(true);
    }

    public final void applyFilter() {
        DeviceEventStore store = eventViewModel;
        // The codes are rebuilt from the checkboxes on each call: cry adds 41, motion 42, lullaby
        // 1 and room both 2 and 3.
        store.eventFilterList.clear();
        if (store.cryCheck.getValue()) {
            store.eventFilterList.add(String.valueOf(41));
        }
        if (store.motionCheck.getValue()) {
            store.eventFilterList.add(String.valueOf(42));
        }
        if (store.lullabyCheck.getValue()) {
            store.eventFilterList.add(String.valueOf(1));
        }
        if (store.roomCheck.getValue()) {
            store.eventFilterList.add(String.valueOf(2));
            store.eventFilterList.add(String.valueOf(3));
        }
        // Join the selected event codes with commas
        String query;
        // The codes are joined in order, so cry plus room gives "41,2,3"; with all four boxes
        // ticked there are five codes, over the limit of 4, so the query is empty and the filter
        // is cleared.
        if (store.eventFilterList.size() != 0 && store.eventFilterList.size() <= 4) {
            query = store.eventFilterList.get(0);
            for (int i = 1; i < store.eventFilterList.size(); i++) {
                query = query + "," + store.eventFilterList.get(i);
            }
        } else {
            query = "";
        }
        if (TextUtils.isEmpty(query)) {
            // An empty query shows all rows and allows refresh again; a real query disables
            // refresh, because a refresh would reload unfiltered pages.
            eventAdapter.getFilter().filter("");
            isFiltered.setValue(false);
            swipeRefreshLayout.setEnabled(true);
        } else {
            eventAdapter.getFilter().filter(query);
            isFiltered.setValue(true);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    public final boolean showSubscriptionOffer(DeviceEventList.Events event) {
        DeviceList.DeviceData primaryDevice = null;
        // Only default-snap events can trigger the offer; the device is looked up by the event's
        // registration id, and the helper's return value tells callers whether to stop.
        if (event != null && event.isDefaultSnap()) {
            primaryDevice = deviceViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID()).getDeviceData();
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            return FreeTrialDialogHelper.showFreeTrialDialog(navController, primaryDevice,
                    mUserProperty.planInfo.isFreemium, isBabyCamera(PermissionUtils.getDeviceModel(primaryDevice.getRegistrationId())),
                    mUserProperty.planInfo.planCount, "event",
                    mHubbleRemoteConfigUtil.getLong("subscription_discount_offer_percentage"),
                    mHubbleRemoteConfigUtil.getString("subscription_discount_offer_expiry_date"), PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil),
                    mUserProperty.planLoaded);
        }
        return false;
    }

    @Override
    public void onEventDelete(final DeviceEventList.Events event, final int position) {
        // The confirm button's listener carries the event and its adapter position, which
        // deleteEvent later uses to remove the row.
        DialogHelper.showAlertDialog(requireContext(),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.delete_event),
                new DialogClickListener(this, event, position), DismissClickListener.DISMISS_EVENT_LIST_A, false,
                getString(R.string.yes_delete), getString(R.string.cancel));
    }

    public final void deleteEvent(final DeviceEventList.Events eventSelected, final int position) {
        analytics.logDeviceEvent("event_delete", currentDevice.getDeviceData().getPlanId());
        // A blocking progress dialog covers the request and is dismissed on every branch of the
        // response.
        MediaHelper.showProgressDialog(requireContext(), getString(R.string.please_wait), true);
        eventViewModel.registrationId.setValue(currentDevice.getDeviceData().getRegistrationId());
        LiveData<EventDeleteResponse> deleteResponse = eventViewModel.deleteEventForCamera(String.valueOf(eventSelected.getId()));
        deleteResponse.observe(getViewLifecycleOwner(), new Observer<EventDeleteResponse>() {
            @Override
            public void onChanged(EventDeleteResponse eventDeleteResponse) {
                // One-shot observer: it removes itself on the first response.
                deleteResponse.removeObserver(this);
                if (eventDeleteResponse != null) {
                    AppLogger.log.debug(eventDeleteResponse.getData());
                    if (eventDeleteResponse.getStatus() == 200) {
                        // Removing event
                        SnackbarUtils.showSnackbar(requireContext(), R.string.event_deleted, Snackbar.LENGTH_SHORT);
                        // On status 200 the row is removed from the adapter and, when pages were
                        // gathered, from loadedEvents at the same position, since both lists are
                        // indexed alike.
                        eventAdapter.removeEvent(position);
                        if (loadedEvents.size() > 0) {
                            // Pagination scenario
                            loadedEvents.remove(position);
                        }
                        // Setting the adapter again rebinds every row, and scrolling keeps the
                        // user near the removed position.
                        recyclerView.setAdapter(eventAdapter);
                        recyclerView.scrollToPosition(position);

                    } else {
                        SnackbarUtils.showSnackbar(requireContext(),R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                        // On failure the full redraw brings back a row that a swipe had already
                        // moved off screen.
                        eventAdapter.notifyDataSetChanged();
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(),R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                    eventAdapter.notifyDataSetChanged();

                }
                MediaHelper.dismissProgressDialog();
            }
        });
    }

    public void showFilterDialog() {
        CheckboxFormBinding filterBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                R.layout.event_filter_layout, null, false);
        // The layout reads this fragment as form state and the store as form handler; the two
        // extra flags come from the device's temperature and storage support.
        filterBinding.setLifecycleOwner(getViewLifecycleOwner());
        filterBinding.setFormState(this);
        filterBinding.setFormHandler(eventViewModel);
        filterBinding.setRememberChecked(currentDevice.doesSupportTemperature());
        filterBinding.setNotifyChecked(currentDevice.doesSupportCloudStorage() || currentDevice.doesHaveSDStorage());
        filterDialog = new BottomSheetDialog(requireContext());
        filterDialog.setContentView(filterBinding.getRoot());
        filterDialog.show();
        // Every checkbox is cleared and then re-ticked from the applied codes, so the dialog
        // always shows the filter that is in effect rather than ticks left unapplied.
        eventViewModel.cryCheck.setValue(false);
        eventViewModel.motionCheck.setValue(false);
        eventViewModel.lullabyCheck.setValue(false);
        eventViewModel.roomCheck.setValue(false);
        if (eventViewModel.eventFilterList.size() > 0) {
            if (eventViewModel.eventFilterList.contains(String.valueOf(41))) {
                eventViewModel.cryCheck.setValue(true);
            }
            if (eventViewModel.eventFilterList.contains(String.valueOf(42))) {
                eventViewModel.motionCheck.setValue(true);
            }
            if (eventViewModel.eventFilterList.contains(String.valueOf(1))) {
                eventViewModel.lullabyCheck.setValue(true);
            }
            if (eventViewModel.eventFilterList.contains(String.valueOf(2)) ||
                    eventViewModel.eventFilterList.contains(String.valueOf(2))) {
                eventViewModel.roomCheck.setValue(true);
            }
        }
    }

    @Override
    public void onApply() {
        // Applying rebuilds the filter from whatever boxes are ticked; unticking all of them
        // clears the filter.
        filterDialog.dismiss();
        isEmptyState.setValue(false);
        applyFilter();
    }

    @Override
    public void onClose() {
        // Closing drops the filter entirely: all rows are shown, refresh is allowed again and the
        // stored codes are cleared, so the next dialog opens unticked.
        eventAdapter.getFilter().filter("");
        isFiltered.setValue(false);
        isEmptyState.setValue(false);
        swipeRefreshLayout.setEnabled(true);
        filterDialog.dismiss();
        eventViewModel.eventFilterList.clear();
    }

    /**
     * Adds the name of each media item to MediaHelper.downloadedNames; it is called with both
     * image and video lists, and a null list is ignored.
     */
    public final void addVideoMedia(List<Media> images) {
        if (images != null) {
            ArrayList<String> videos = new ArrayList<>();
            for (Media media : images) {
                videos.add(media.getName());
            }
            AppLogger.log.debug("add to media list");
            MediaHelper.downloadedNames.addAll(videos);
        }
    }

    /**
     * Adds each item's thumbnail name to MediaHelper.pendingNames; a null list is ignored.
     */
    public final void addThumbnailMedia(List<Media> images) {
        if (images != null) {
            ArrayList<String > list = new ArrayList<>();
            for (Media media : images) {
                list.add(media.getThumbName());
            }
            AppLogger.log.debug("add to thumbnail list");
            MediaHelper.pendingNames.addAll(list);
        }
    }

    @Override
    public void onFileSaved(File file) {
        // A saved file is stored through the media view model as PNG under the user's subfolder.
        mediaViewModel.saveImageFromFile(file, true, userSession.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
    }

    @Override
    public void onVideoReady(File videoFile, boolean fromConverter) {
        // A file from the converter is saved as a video; any other file goes through the same
        // image save as onFileSaved.
        if (fromConverter) {
            mediaViewModel.saveVideo(videoFile, true, userSession.getSubFolderName());
        } else {
            mediaViewModel.saveImageFromFile(videoFile, false, userSession.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
        }
    }

    @Override
    public void onFileConverted(String path, String name) {

    }

    @Override
    public void onFilesSaved(String[] paths) {
        // The saved paths are copied into a list and handed to the inherited conversion step,
        // whose result comes back through onVideoReady.
        ArrayList<String> files = new ArrayList<>();
        Collections.addAll(files, paths);
        startConversion(files);
    }

    /**
     * Swipe-to-delete for list rows: right swipes only, no drag; the swipe just opens a
     * confirmation, and the actual removal happens through the dialog listeners.
     */
    public class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
        public final EventListFragment owner = EventListFragment.this;

        public SwipeDeleteCallback() {
            super(0, ItemTouchHelper.RIGHT);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            AppLogger.log.debug("user swiped:loading:" + isLoading.getValue() + "loading more:" + isLoadingMore.getValue());
            // Returning 0 blocks swiping while any load runs, so row positions cannot shift
            // between the swipe and the delete that uses them.
            if (isLoading.getValue() || isLoadingMore.getValue()) {
                return 0;
            }
            return super.getMovementFlags(recyclerView, viewHolder);

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Reordering is not supported, so drags never move a row.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            AppLogger.log.debug("deleting on swipe");
            // Both dialog buttons are handled by EventDialogClickListener instances that carry the
            // swiped holder, one built with 0 and the other with 1.
            DialogHelper.showAlertDialog(requireContext(),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.delete_event),
                    new EventDialogClickListener(this, viewHolder, 0), new EventDialogClickListener(this, viewHolder, 1), false,
                    getString(R.string.yes_delete), getString(R.string.cancel));
        }
    }
}
