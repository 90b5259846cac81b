/*
 * Shows a baby's sleep timeline and a quick-track panel where a sleep session is started, stopped,
 * rated and saved. When the view is created it binds its views, takes shared view models from the
 * activity, and observes sleep, device and profile data. fetchSleepData pages through sleep
 * records by next token, turns each record into SleepMetaData rows, appends them to the timeline
 * adapter and adds them to SleepDataCache. The quick-track session is held in sleepState plus
 * start and end epochs, which are also stored in trackerPrefs under keys prefixed by the profile
 * id, so onResume can rebuild a started or ended session. Images attached to entries are mapped by
 * start epoch, expired links are re-requested, and full-screen images are shared or downloaded
 * after a storage permission check.
 */
package app.norlera.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.EventTracker;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.image.ImageCacheKey;
import app.image.ImageTrackerViewModel;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.util.LocaleUtils;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.securestore.PlainPreferences;
import app.callara.CallaRaHelper;
import app.storage.ScopedStorageViewModel;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Dashboard screen for the baby sleep tracker.
 */
public class SleepTrackerDashboardFragment extends BaseFragment
        implements View.OnClickListener, Selectable, SyncMarker {

    /**
     * Zero marks an epoch that has not been set. startSleep, endSleep and the save check compare
     * against it, and the stored session preferences also default to 0.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * selectedBabyIndex indexes into this list for the name and birth date used by tracking, the
     * info page and image helpers, so those paths need it non-null and non-empty. onResume and
     * onDestroyView check it before use.
     */
    public List<MideNix> babyProfiles;
    /**
     * Each fetchSleepData page subscription is added here, and onDestroy disposes them all so page
     * callbacks stop once the fragment is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the most recently received page. cacheSleepData reads its records, and its next token
     * decides whether fetchSleepData requests another page.
     */
    public SleepDataList sleepDataList = new SleepDataList();
    public int selectedBabyIndex;
    /**
     * Parsed from the "selected_profile" preference in onActivityCreated. Its string form prefixes
     * the session preference keys and identifies the profile to the widget, the notification, the
     * image calls and the cache.
     */
    public UUID selectedProfileId;
    public View transitionRoot;
    public SleepViewModel sleepViewModel;
    public ImageTrackerViewModel imageTrackerViewModel;
    public RecyclerView dashboardRecyclerView;
    public ImageView viewPatternButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout quickTrackParent;
    public TextView quickTrackView;
    public Button startSleepButton, stopSleepButton, cancelSleepButton;
    /**
     * Both epochs are whole seconds since 1970, with 0 meaning unset. They are mirrored in
     * trackerPrefs so a running or ended session is restored when the screen is shown again.
     */
    public int sleepStartEpoch = 0;
    public int sleepEndEpoch = 0;
    /**
     * Set from the rating bar through RatingChangeListener and passed to recordSleep on save.
     * startSleep and resetSleepUi put it back to 0.
     */
    public float sleepRating = 0;
    /**
     * 0 for share, 1 for download. It is kept so onRequestPermissionsResult can finish the action
     * that was chosen before the permission prompt appeared.
     */
    public int pendingImageAction;
    /*
     0: no sleep tracked
     1: sleep started, not saved
     2: sleep ended, not saved
     */
    public int sleepState = 0;
    public TextView sleepProgressText, sleepStartText, sleepRateText;
    public RatingBar sleepRatingBar;
    public CircleImageView trackingProfileImage;
    public ImageView trackingAddButton, shareTrackerImage, downloadTrackerImage;
    public TextView babyNameText;
    public FrameLayout container, recyclerViewParent;
    public RelativeLayout imageContainer;
    public LinearLayout expandedImageLayout, emptyLayout, sleepLayout;
    public View timelineView;
    /**
     * Starts at 300 and is replaced from the fragment arguments. When it is 100, onActivityCreated
     * stamps the end time as now, so onResume shows the ended state if a start time is also
     * stored.
     */
    public int actionKey = 300;
    @Inject
    public SleepDataManager sleepEditor;
    @Inject
    public AppExecutors dataHelper;
    @Inject
    public CallaRaHelper widgetUpdater;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public Spinner babySwitchSpinner;
    public ArrayAdapter spinnerAdapter;
    /**
     * Maps a sleep entry's start epoch to its image links, image id, tag type and link timestamp.
     * observeImageTrackers fills it; collectPendingImageUuids and openEditFragment read it; the
     * adapter receives it as profileImages.
     */
    public Map<Integer, ImageCacheKey> imageInfoByEpoch = new HashMap<>();
    /** The images saved for the selected baby, and their file paths; MediaObserver keeps both current. */
    public List<Media> mediaItems = new ArrayList<>();
    public List<String> mediaPaths = new ArrayList<>();
    public SleepTimelineAdapter sleepAdapter;
    /**
     * True when the selected device tracks this profile. The adapter receives the value it has
     * when the adapter is built in onActivityCreated.
     */
    public boolean isOwnProfile = false;
    /**
     * Null means no device is known. updateOwnProfileState compares the device's profile id
     * against selectedProfileId.
     */
    public DeviceList.DeviceData selectedDevice = null;
    /**
     * Set when the info page is launched and cleared in onResume, so repeated taps before the page
     * opens start it only once.
     */
    public boolean infoOpening = false;
    /**
     * Reset for every new view and set once the last page of a fetch chain arrives.
     */
    public boolean initialLoadDone = false;
    // Guard: image links are only requested once.
    public boolean imagesRequested = false;
    /**
     * Cleared by resumeSleepObserver when a fetch chain ends.
     */
    public boolean refreshPending = false;
    // Set when the sleep subscription has to be observed again once a refresh finishes.
    public boolean observerNeeded = false;
    public long lastSyncTime = 0L;

    public int pageSize = 100;
    public int pageLimit = 50;

    @Inject
    public ImageTrackerRepository imageTrackerRepository;

    /**
     * The context received in onAttach. It is used for time-format checks, the widget broadcast,
     * the notification and image saving.
     */
    public Context appContext;
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Names returned by downloadIfMissing are added here when non-empty, and the set is passed
     * back into every later call.
     */
    public Set<String> savedImageNames = new HashSet<>();
    public ScopedStorageViewModel mideNixViewModel;
    // Full screen image logic
    public ImageCacheKey currentImageInfo;
    /**
     * The entry whose picture is being cropped. onActivityResult opens its edit screen with the
     * cropped uri.
     */
    public SleepMetaData currentSleepMetaData;
    /**
     * Created in onCreate, so it exists before any view callback runs. It animates the full-screen
     * image back, downloads images, and deletes the saved images when the view is destroyed.
     */
    public TrackerImageHelper imageSaver;

    @Inject
    public ContentPrefs appPrefs;
    @Inject
    public PlainPreferences trackerPrefs;
    @Inject
    public AppPreferences sessionPrefs;
    @Inject
    public MediaStorage storagePermissions;
    public ToggleListener tabBarController;
    public ImageView babyContentImage;
    public ImageView expandedImage;
    public ProgressEpochHolder progressEpochProvider;
    public IntValueListener toolbarCallback;
    public boolean imagesLoaded = false;

    public FragmentHost fragmentNavigator;

    public SleepTrackerDashboardFragment() {
    }

    // Manual tracking is hidden when the selected device tracks this profile.
    public static void updateOwnProfileState(SleepTrackerDashboardFragment fragment) {
        // The profile id is compared to the device's id without regard to case because one side is
        // a UUID's string form. selectedProfileId must already be set, or toString throws.
        if (fragment.selectedDevice != null && fragment.selectedProfileId.toString()
                .equalsIgnoreCase(fragment.selectedDevice.getAttributes().getMideNixId())) {
            fragment.isOwnProfile = true;
            fragment.trackingAddButton.setVisibility(View.GONE);
            fragment.quickTrackView.setVisibility(View.GONE);
        } else {
            fragment.isOwnProfile = false;
            fragment.trackingAddButton.setVisibility(View.VISIBLE);
            fragment.quickTrackView.setVisibility(View.VISIBLE);
            // The click listener is attached only when manual tracking is shown.
            fragment.trackingAddButton.setOnClickListener(fragment);
        }
    }

    /**
     * Called when a fetch chain ends. If observerNeeded was set, it attaches a new
     * SleepSyncObserver owned by the fragment and clears the flag first, so each request adds one
     * observer.
     */
    public static void resumeSleepObserver(SleepTrackerDashboardFragment fragment) {
        fragment.refreshPending = false;
        if (fragment.observerNeeded) {
            fragment.observerNeeded = false;
            fragment.sleepViewModel.repository.getSleepSubscription()
                    .observe(fragment, new SleepSyncObserver(fragment));
        }
    }

    /**
     * When a full-screen image is open, it animates the image back to its thumbnail and returns
     * true to report that it handled the request. Otherwise it returns false and nothing changes.
     */
    @Override
    public boolean isSelectable() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            imageSaver.animateToThumbnail(transitionRoot, expandedImageLayout, container, imageContainer);
            return true;
        }
        return false;
    }

    /*-- o0o -- Lifecycle-Events -- o0o --*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Bundle.getInt returns 0 for a missing key, so arguments without the key set actionKey to
        // 0 rather than keeping 300.
        if (extras != null) {
            actionKey = extras.getInt("sleep_tracker_action_key");
        }
        Activity activity = getActivity();
        // The menu is rebuilt, and setHasOptionsMenu lets onCreateOptionsMenu add the growth icon.
        if (activity != null) activity.invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // Initialize helper
        imageSaver = new TrackerImageHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View sleepView = inflater.inflate(R.layout.sleep_tracker_dashboard, container, false);
        // A new view starts with no finished load, even when the fragment instance is reused.
        initialLoadDone = false;
        return sleepView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String selectedUserId = sessionPrefs.prefs.getString("selected_profile", "selected_profile");
        // The stored value must be a valid UUID string, because UUID.fromString throws
        // IllegalArgumentException otherwise.
        selectedProfileId = UUID.fromString(selectedUserId);
        // The view models are scoped to the activity, so they are shared with other fragments of
        // that activity and outlive this fragment's view.
        sleepViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SleepViewModel.class);
        imageTrackerViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ImageTrackerViewModel.class);
        mideNixViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);

        View sleepView = requireView();
        if (getActivity() != null) {
            // The title view belongs to the activity layout and may be absent, hence the null
            // check.
            TextView title = ((TextView) getActivity().findViewById(R.id.sleep_toolbar_title));
            if (title != null)
                title.setText(getResources().getString(R.string.sleep_tracker_msg));
        }

        recyclerViewParent = sleepView.findViewById(R.id.recycler_view_parent);
        this.container = sleepView.findViewById(R.id.container);
        imageContainer = sleepView.findViewById(R.id.image_container);
        expandedImage = sleepView.findViewById(R.id.expanded_image);
        expandedImage.setOnClickListener(this);
        expandedImageLayout = sleepView.findViewById(R.id.expanded_image_ll);
        shareTrackerImage = sleepView.findViewById(R.id.share_tracker_image);
        downloadTrackerImage = sleepView.findViewById(R.id.download_tracker_image);

        trackingAddButton = sleepView.findViewById(R.id.tracking_add);
        babyContentImage = sleepView.findViewById(R.id.baby_content);
        // The tips image and the view-pattern button share SleepTipsClickListener, with mode 0
        // here and mode 1 on viewPatternButton.
        babyContentImage.setOnClickListener(new SleepTipsClickListener(this, 0));
        // A stored value of 0 shows the tips image with no bottom margin. Any other value,
        // including the missing default -1, hides it and reserves 40 dp below the list.
        if (appPrefs.prefs.getInt("SHOW_SLEEP_TIPS", -1) == 0) {
            babyContentImage.setVisibility(View.VISIBLE);
            setContentBottomMargin(0);
        } else {
            babyContentImage.setVisibility(View.GONE);
            setContentBottomMargin(40);
        }

        trackingProfileImage = sleepView.findViewById(R.id.tracking_profile);
        babySwitchSpinner = sleepView.findViewById(R.id.baby_switch_spinner);
        babyNameText = sleepView.findViewById(R.id.baby_name);
        timelineView = sleepView.findViewById(R.id.tracker_timeline_view);
        dashboardRecyclerView = sleepView.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackParent = sleepView.findViewById(R.id.quick_track_parent_rl);
        quickTrackView = sleepView.findViewById(R.id.quick_track_view);
        emptyLayout = sleepView.findViewById(R.id.tracker_empty_ll);
        sleepLayout = sleepView.findViewById(R.id.sleep_ll);

        sleepProgressText = sleepView.findViewById(R.id.sleep_progress_text);
        sleepStartText = sleepView.findViewById(R.id.sleep_start_text);
        sleepRateText = sleepView.findViewById(R.id.sleep_rate_text);
        sleepRatingBar = sleepView.findViewById(R.id.sleep_rating);
        startSleepButton = sleepView.findViewById(R.id.sleep_start);
        stopSleepButton = sleepView.findViewById(R.id.sleep_stop);
        cancelSleepButton = sleepView.findViewById(R.id.sleep_cancel);

        LinearLayoutManager dashboardLayout = new LinearLayoutManager(getActivity());
        dashboardRecyclerView.setLayoutManager(dashboardLayout);
        // The adapter is built from the host's progress epoch list and the current isOwnProfile
        // value. It must exist before resetSleepUi and updateEmptyState, which read its item
        // count.
        sleepAdapter = new SleepTimelineAdapter(getActivity(), isOwnProfile, sessionPrefs,
                new SleepActionListener(this), progressEpochProvider.getProgressEpoch());
        ((TextView) sleepView.findViewById(R.id.tracker_text_two))
                .setText(AppContextHolder.context.getString(R.string.sleep_tracker_empty_msg));

        emptyLayout.setVisibility(View.GONE);
        quickTrackParent.setVisibility(View.GONE);
        dashboardRecyclerView.setAdapter(sleepAdapter);
        // The timeline stays invisible until onResume or data arrival decides whether it has rows
        // to show.
        timelineView.setVisibility(View.INVISIBLE);
        sleepAdapter.notifyDataSetChanged();
        loadProfileImage();
        shareTrackerImage.setOnClickListener(this);
        downloadTrackerImage.setOnClickListener(this);
        quickTrackView.setOnClickListener(this);
        startSleepButton.setOnClickListener(this);
        stopSleepButton.setOnClickListener(this);
        cancelSleepButton.setOnClickListener(this);
        sleepRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        viewPatternButton = sleepView.findViewById(R.id.tracker_view_pattern);
        viewPatternButton.setOnClickListener(new SleepTipsClickListener(this, 1));

        dashboardRecyclerView.addOnScrollListener(new SleepListScrollListener(this, dashboardLayout));

        swipeRefreshLayout = sleepView.findViewById(R.id.tracker_swipeview);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        // Mode 1 marks a swipe refresh. A successful save in onClick uses mode 0.
        swipeRefreshLayout.setOnRefreshListener(new SleepRefreshListener(this, 1));

        // The panel starts idle in state 0, and onResume later restores any stored session.
        resetSleepUi();

        if (actionKey == 100) {
            // Milliseconds are divided down to seconds. For example, 1,700,000,000,123 ms becomes
            // 1,700,000,000.
            sleepEndEpoch = (int) (System.currentTimeMillis() / 1000);
            trackerPrefs.putInt(selectedProfileId + "sleep_end_time", sleepEndEpoch);
            widgetUpdater.cancelSleep(AppContextHolder.context, selectedProfileId.toString());
        }
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        sleepViewModel.repository.getSleepSubscription().observe(getViewLifecycleOwner(), new SleepSyncObserver(this));


        // DeviceObserver receives the device data for this fixed model id.
        sleepViewModel.deviceRepository.getDeviceDataByModelID("010089").observe(getViewLifecycleOwner(), new DeviceObserver(this));
        // Profiles are loaded with the user's auth token. FragmentObserver mode 0 handles this
        // list, and mode 1 handles image link updates.
        new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class)
                .getAllProfiles((mUserProperty.authToken), false).observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        infoOpening = false;
        if (toolbarCallback != null) {
            toolbarCallback.onValueSelected(8);
        }
        if (tabBarController != null) {
            tabBarController.onToggled(true);
        }
        dashboardRecyclerView.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);
        // The session is rebuilt from storage. If neither epoch is set, the panel resets. A start
        // without an end calls startSleep, which keeps the stored start and only redraws. A start
        // with an end calls endSleep.
        sleepStartEpoch = trackerPrefs.getInt(selectedProfileId + "sleep_start_time", 0);
        sleepEndEpoch = trackerPrefs.getInt(selectedProfileId + "sleep_end_time", 0);
        // Fresh start: reset to idle state when the user hasn't started or ended a session.
        if (sleepStartEpoch == 0 && sleepEndEpoch == 0) {
            resetSleepUi();
        }

        // startSleep and endSleep read the baby's name, so restoring waits until profiles are
        // known.
        if (babyProfiles != null && sleepStartEpoch != 0) {
            expandQuickTrack();
            if (sleepEndEpoch == 0) {
                startSleep();
            } else {
                endSleep();
            }
        }

        hubbleAnalyticsManager.setScreen(getActivity(), "Sleep Dashboard");

        // The saved images are reloaded for the selected baby's name each time the screen resumes.
        if (babyProfiles != null && babyProfiles.size() != 0) {
            mideNixViewModel.loadImages(babyProfiles.get(selectedBabyIndex).getName());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context;
        // The host activity must implement FragmentHost, IntValueListener, ToggleListener and
        // ProgressEpochHolder, because each cast throws ClassCastException otherwise.
        fragmentNavigator = (FragmentHost) context;
        toolbarCallback = (IntValueListener) context;
        tabBarController = (ToggleListener) context;
        progressEpochProvider = (ProgressEpochHolder) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (babyProfiles != null && babyProfiles.size() > 0) {
            // The images saved for the selected baby are deleted when the view goes away. The
            // onResume load brings them back.
            imageSaver.deleteImages(storagePermissions, babyProfiles.get(selectedBabyIndex).getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending page subscriptions are dropped first. The adapter and list references are then
        // released, and the host's progress epoch list is reset to empty.
        disposables.dispose();
        sleepAdapter.clearItems();
        sleepAdapter = null;
        dashboardRecyclerView = null;
        progressEpochProvider.setProgressEpochList(new ArrayList<>());
    }

    /*-- o0o -- Lifecycle-Events -- o0o --*/

    /*-- o0o -- GenericInterfaces|Implementations -- o0o --*/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The growth icon is added only when LocaleUtils reports the feature enabled.
        if (LocaleUtils.isGrowthEnabled()) {
            inflater.inflate(R.menu.graph_growth_icon, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // infoOpening ignores further taps until onResume clears it.
        if (item.getItemId() == R.id.info_button && !infoOpening) {
            infoOpening = true;
            String ageLink;
            ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate
                    (babyProfiles.get(selectedBabyIndex).getDateOfBirth());
            if (childAge != null) {
                // The age is counted in whole months. For example, 1 year 2 months gives 14, which
                // falls to the default page. Ages 0 to 2 share one page, 3 to 11 each have their
                // own page, and a null age opens nothing.
                int babyAge = (childAge.years * 12) + childAge.months;
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                switch (babyAge) {
                    case 0:
                    case 1:
                    case 2:
                        ageLink = "https://babysleepsite.com/schedules/newborn-sleep-feeding-schedule";
                        break;
                    case 3:
                        ageLink = "https://babysleepsite.com/schedules/3-month-old-baby-sleep-and-feeding-schedule";
                        break;
                    case 4:
                        ageLink = "https://babysleepsite.com/schedules/4-month-old-schedule";
                        break;
                    case 5:
                        ageLink = "https://babysleepsite.com/schedules/5-month-old-baby-schedule";
                        break;
                    case 6:
                        ageLink = "https://babysleepsite.com/schedules/6-month-old-baby-schedule";
                        break;
                    case 7:
                        ageLink = "https://babysleepsite.com/schedules/7-month-old-baby-schedule";
                        break;
                    case 8:
                        ageLink = "https://babysleepsite.com/schedules/8-month-old-baby-schedule";
                        break;
                    case 9:
                        ageLink = "https://babysleepsite.com/schedules/9-month-old-baby-schedule";
                        break;
                    case 10:
                        ageLink = "https://babysleepsite.com/schedules/10-month-old-schedule";
                        break;
                    case 11:
                        ageLink = "https://babysleepsite.com/schedules/11-month-old-schedule/";
                        break;
                    default:
                        ageLink = "https://babysleepsite.com/schedules/toddler-schedule/";
                        break;
                }
                // The web page opens with JavaScript off and source 1.
                intent.putExtra("URL", ageLink);
                intent.putExtra("java_script_enable", false);
                intent.putExtra("source", 1);
                if (getActivity() != null)
                    getActivity().startActivity(intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*-- o0o -- GenericInterfaces|Implementations -- o0o --*/

    /*-- o0o -- URL Section -- o0o --*/

    public final void fetchSleepData(String profileId, LocaleUtils.CacheOption cacheOption, String lastToken) {

        // Requests up to 100 records after lastToken, which is null for the first page. If the
        // view model returns no observable, nothing changes and no observer is resumed.
        Observable<SleepDataList> sleepData = sleepViewModel.getSleepData(profileId,
                false, 100, lastToken, cacheOption);
        if (sleepData == null) {
            return;
        }
        // The rating counter is zeroed before loading. The last page of the chain writes the total
        // row count, so a partial chain leaves it at 0.
        trackerPrefs.editor.putInt("app_rating_tracker_count", 0);
        trackerPrefs.editor.apply();

        // Work runs on the IO scheduler and results are delivered on the main thread, because
        // onNext and onError update views.
        sleepData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<SleepDataList>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SleepDataList sleepData) {
                // The refresh spinner stops on every page, and each further page is fetched
                // without it.
                swipeRefreshLayout.setRefreshing(false);

                if (sleepData != null) {
                    emptyLayout.setVisibility(View.GONE);
                    dashboardRecyclerView.setVisibility(View.VISIBLE);
                    timelineView.setVisibility(View.VISIBLE);

                    timelineView.setVisibility(View.VISIBLE);
                    sleepDataList = sleepData;
                    // A null lastToken means this is the first page, so old rows are cleared.
                    // Later pages append to what is already shown.
                    if (lastToken == null) {
                        sleepAdapter.clearItems();
                    }

                    cacheSleepData(SleepTrackerDashboardFragment.this);

                    // Pages are chained by token until one has none. For example, 250 records at
                    // 100 per page take three calls with tokens null, t1 and t2, where the third
                    // returns no token. Each call adds its own subscription to disposables.
                    if (sleepDataList.getNextToken() != null) {
                        fetchSleepData(profileId, cacheOption, sleepDataList.getNextToken());
                    } else {
                        trackerPrefs.editor.putInt("app_rating_tracker_count",
                                sleepAdapter.getItemCount());
                        trackerPrefs.editor.apply();
                        if (!initialLoadDone) {
                            initialLoadDone = true;
                        }
                        // Only the end of the chain re-attaches the sleep observer.
                        resumeSleepObserver(SleepTrackerDashboardFragment.this);

                    }

                    // Only the first 100 rows are checked for expired image links. The flag is set
                    // only when rows exist, so a page that adds no rows lets a later page try
                    // again.
                    if (!imagesRequested) {
                        List<SleepMetaData> items = sleepAdapter.items;
                        if (items != null && items.size() > 0) {
                            imagesRequested = true;
                            int imageLoadCount = (items.size() < 100) ? items.size() : 100;
                            loadPendingImages(collectPendingImageUuids(items.subList(0, imageLoadCount)));
                        }
                    }

                    // A page with no records marks image links as requested, so later pages make
                    // no request.
                    if (sleepDataList.getSleepTrackerDataList().size() == 0) {
                        imagesRequested = true;
                    }

                } else {
                    // A null page ends the chain the same way a missing token does.
                    resumeSleepObserver(SleepTrackerDashboardFragment.this);
                }
                // The empty state is re-evaluated after every page, including empty ones.
                updateEmptyState(SleepTrackerDashboardFragment.this);
            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                // Show the sleep data loaded so far
                if (sleepDataList != null && sleepAdapter.getItemCount() == 0) {
                    cacheSleepData(SleepTrackerDashboardFragment.this);
                }
                updateEmptyState(SleepTrackerDashboardFragment.this);
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Each record's metadata string is parsed into entries, sorted with SleepMetaDataComparator,
     * appended, and announced as an inserted range. For example, with 5 rows shown and 3 parsed,
     * notifyItemRangeInserted(5, 3) is sent. If the adapter has no list yet, the parsed list
     * becomes its list and the range starts at 0.
     */
    public static void cacheSleepData(SleepTrackerDashboardFragment fragment) {
        List<SleepData> sleepTrackerDataList = fragment.sleepDataList.getSleepTrackerDataList();
        if (sleepTrackerDataList != null && sleepTrackerDataList.size() > 0) {
            for (SleepData sleepData : sleepTrackerDataList) {
                List<SleepMetaData> sleepMetaDataList = SleepDataManager.parseSleepMetaData(sleepData.getSleepMetaDataString());
                if (sleepMetaDataList != null) {
                    Collections.sort(sleepMetaDataList, new SleepDataManager.SleepMetaDataComparator());
                    SleepTimelineAdapter sleepAdapter = fragment.sleepAdapter;
                    int positionEnd = 0;
                    if (sleepAdapter.items == null) {
                        sleepAdapter.items = sleepMetaDataList;
                    } else {
                        positionEnd = sleepAdapter.items.size();
                        sleepAdapter.items.addAll(sleepMetaDataList);
                    }
                    sleepAdapter.notifyItemRangeInserted(positionEnd, sleepAdapter.items.size() - positionEnd);
                }
            }
        }
        // The page's record list is handed to the cache under the profile id, even when it is null
        // or empty.
        SleepDataCache.getInstance().addSleepData(fragment.selectedProfileId.toString(), sleepTrackerDataList);
    }

    /*-- o0o -- URL Section -- o0o --*/


    /*-- o0o -- Call-Image|Ml|DropDown -- o0o --*/

    public final void loadProfileImage() {
        // The profile picture is looked up by profile id, and a default drawable is used when none
        // is found.
        Bitmap profileBitmap = NorleRaUtils.loadProfileImage(selectedProfileId.toString());
        if (profileBitmap != null) {
            trackingProfileImage.setImageBitmap(profileBitmap);
        } else {
            trackingProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }

    /**
     * With no rows, it hides the list and timeline and shows the empty layout. The pattern button
     * is made INVISIBLE, so it keeps its space. With rows, it shows only the pattern button and
     * leaves the other views as they are.
     */
    public static void updateEmptyState(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        if (sleepTrackerDashboardFragment.sleepAdapter.getItemCount() == 0) {
            sleepTrackerDashboardFragment.dashboardRecyclerView.setVisibility(View.GONE);
            sleepTrackerDashboardFragment.timelineView.setVisibility(View.GONE);
            sleepTrackerDashboardFragment.emptyLayout.setVisibility(View.VISIBLE);
            sleepTrackerDashboardFragment.viewPatternButton.setVisibility(View.INVISIBLE);
        } else {
            sleepTrackerDashboardFragment.viewPatternButton.setVisibility(View.VISIBLE);
        }
    }

    public final void observeImageTrackers() {
        // Observes this profile's images for the sleep tracker tag. A null or empty list leaves
        // the map unchanged. Otherwise the map is rebuilt, and the adapter receives it with the
        // trimmed epoch list and redraws if it has rows.
        imageTrackerViewModel.getAllTrackerImages(selectedProfileId.toString(), "hubble_baby_sleep_tracker")
                .observe(this, new Observer<List<ImageTrackerData>>() {
                    @Override
                    public void onChanged(@Nullable List<ImageTrackerData> imageTrackerData) {
                        if (imageTrackerData != null && imageTrackerData.size() > 0) {
                            imageInfoByEpoch.clear();
                            List<Integer> progressEpoch = progressEpochProvider.getProgressEpoch();
                            for (ImageTrackerData imageInfo : imageTrackerData) {
                                // Removing an Integer object removes by value, not by index. Each
                                // epoch that now has image data is dropped from the host's
                                // progress epoch list.
                                progressEpoch.remove(Integer.valueOf(imageInfo.getImage_epoch_id()));
                                // The tracker type and link time are parsed from strings, so a
                                // non-numeric value throws NumberFormatException. Duplicate epochs
                                // keep the last image listed.
                                imageInfoByEpoch.put(Integer.valueOf(imageInfo.getImage_epoch_id()),
                                        new ImageCacheKey(imageInfo.getThumbnail_link(), imageInfo.getFile_link(),
                                                imageInfo.getImage_id(), Integer.parseInt(imageInfo.getTracker_type()),
                                                Long.parseLong(imageInfo.getLink_updated_at())));
                            }
                            progressEpochProvider.setProgressEpochList(progressEpoch);
                            sleepAdapter.highlightedEpochs = progressEpochProvider.getProgressEpoch();
                            sleepAdapter.profileImages = imageInfoByEpoch;
                            if (sleepAdapter.items != null) {
                                sleepAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * An empty list sends no request. Otherwise new links are requested for these image ids, and
     * FragmentObserver mode 1 receives the result.
     */
    public final void loadPendingImages(List<UUID> imageUuids) {

        if (imageUuids.size() > 0) {
            imageTrackerViewModel.updateImageLinks(mUserProperty.authToken, "hubble_baby_sleep_tracker",
                    imageUuids.toArray(new UUID[imageUuids.size()]))
                    .observe(this, new FragmentObserver(this, 1));
        }
    }

    /**
     * Entries with no known image are skipped. An entry is collected when its link timestamp,
     * subtracted from currentTimeMillis and so taken as milliseconds, is at least linkExpiryMillis
     * old.
     */
    public final List<UUID> collectPendingImageUuids(List<SleepMetaData> items) {
        List<UUID> requestImages = new ArrayList<>();
        for (SleepMetaData feedTrackerData : items) {
            ImageCacheKey imageInfo = imageInfoByEpoch.get(feedTrackerData.getStartEpochValue());

            if (imageInfo != null && (System.currentTimeMillis() - imageInfo
                    .timestamp) >= TrackerImageHelper.linkExpiryMillis) {
                requestImages.add(imageInfo.uuid);
            }
        }
        return requestImages;
    }


    /*-- o0o -- Call-Image|Ml|DropDown -- o0o --*/


    /*-- o0o -- Permission-Result -- o0o --*/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // pendingImageAction is used here because the action argument given to saveTrackerImage is
        // no longer available when the permission result arrives.
        if (requestCode == 4114 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String savedImageName = imageSaver.downloadIfMissing(babyProfiles.get
                        (selectedBabyIndex).getName(), getContext(), fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(),
                        currentImageInfo.tagType, 2, currentImageInfo.url, pendingImageAction, storagePermissions, mideNixViewModel,
                        savedImageNames, mediaList);

                if (!savedImageName.isEmpty())
                    savedImageNames.add(savedImageName);

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system will not prompt again,
                // so the dialog's button dismisses it and opens the app settings.
                boolean isPermissionRequired = !shouldShowRequestPermissionRationale
                        (PermissionUtils.getStoragePermissions()[0]);

                if (isPermissionRequired) {
                    if (fragmentNavigator.getCoordinatorLayout() != null) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new View.OnClickListener() {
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

    /*-- o0o -- Permission-Result -- o0o --*/


    /*-- o0o -- Fulscreen-Image Section -- o0o --*/

    public final void openEditFragment(SleepMetaData sleepMetaData, String uriString) {

        // The tab bar is hidden while the edit screen is shown. The entry, baby name, birth date,
        // new picture uri and any existing image key, null when the entry has none, go in as
        // arguments.
        tabBarController.onToggled(false);
        String selectedChildId = babyProfiles.get(selectedBabyIndex).getName();
        String birthDate = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
        ImageCacheKey imageInfo = null;
        if (imageInfoByEpoch.containsKey(sleepMetaData.getStartEpochValue())) {
            imageInfo = imageInfoByEpoch.get(sleepMetaData.getStartEpochValue());
        }
        Fragment editSleepFragment = new AddEditSleepFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("sleep_tracker", sleepMetaData);
        arguments.putString("baby_name", selectedChildId);
        arguments.putString("baby_dob", birthDate);
        arguments.putString("add_pic_uri", uriString);
        arguments.putSerializable("sleep_image_key", imageInfo);
        editSleepFragment.setArguments(arguments);
        fragmentNavigator.showFragment(editSleepFragment, true, "");
    }

    /**
     * action 0 shares and 1 downloads. Below API 23 storage permission is granted at install, so
     * the image is downloaded at once. Otherwise a granted permission downloads, and a missing one
     * shows a dialog whose click listener depends on the rationale flag.
     */
    public final void saveTrackerImage(int action) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String savedImageName = imageSaver.downloadIfMissing(babyProfiles.get
                    (selectedBabyIndex).getName(), appContext, fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(),
                    currentImageInfo.tagType, 2, currentImageInfo.url, action, storagePermissions, mideNixViewModel,
                    savedImageNames, mediaList);

            if (!savedImageName.isEmpty())
                savedImageNames.add(savedImageName);
            return;
        }

        if (PermissionUtils.hasStoragePermission(getContext())) {

            String savedImageName = imageSaver.downloadIfMissing(babyProfiles.get
                    (selectedBabyIndex).getName(), appContext, fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(),
                    currentImageInfo.tagType, 2, currentImageInfo.url, action, storagePermissions, mideNixViewModel,
                    savedImageNames, mediaList);

            if (!savedImageName.isEmpty())
                savedImageNames.add(savedImageName);
        } else if (!PermissionUtils.hasStoragePermission(getContext())) {
            boolean isPermissionRequired = shouldShowRequestPermissionRationale(
                    PermissionUtils.getStoragePermissions()[0]);
            if (isPermissionRequired) {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new StoragePermissionClickListener(this));
            } else {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new PermissionClickListener(this));
            }
        }

    }

    /*-- o0o -- Fulscreen-Image Section -- o0o --*/


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a blank add screen carrying only the baby's name and birth date, with the tab
            // bar hidden.
            case R.id.tracking_add: {             // Add Sleep Button
                tabBarController.onToggled(false);

                String selectedChildId = babyProfiles.get(selectedBabyIndex).getName();
                String birthDate = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
                Fragment addSleepFragment = new AddEditSleepFragment();
                Bundle arguments = new Bundle();
                arguments.putString("baby_name", selectedChildId);
                arguments.putString("baby_dob", birthDate);
                addSleepFragment.setArguments(arguments);
                fragmentNavigator.showFragment(addSleepFragment, true, "");
                break;
            }

            case R.id.quick_track_view:


                // Collapsing the panel swaps the arrow icon back. When there are no rows, the
                // empty layout returns in place of the timeline.
                if (quickTrackParent.getVisibility() == View.VISIBLE) {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.drop_down, 0);
                    quickTrackParent.setVisibility(View.GONE);
                    if (sleepAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else {

                    expandQuickTrack();
                }

                break;

            case R.id.sleep_start:
                startSleep();

                break;

            case R.id.sleep_stop:
                // The same button acts as Stop in state 1 and as Save in state 2, because
                // startSleep and endSleep set its label.
                if (sleepState == 1) {
                    endSleep();
                    widgetUpdater.cancelSleep(AppContextHolder.context, selectedProfileId
                            .toString());
                } else if (sleepState == 2) {
                    EventTracker.getInstance().trackFeature(200, null, null);
                    // At least one epoch must be set and the end must not be before the start.
                    // Otherwise validation message one is shown.
                    if ((sleepStartEpoch != DEFAULT_VALUE || sleepEndEpoch != DEFAULT_VALUE)
                            && sleepEndEpoch >= sleepStartEpoch) {
                        // Sessions longer than 64800 seconds (18 hours) are refused with
                        // validation message two.
                        if (sleepEndEpoch - sleepStartEpoch > 64800) {
                            NorleRaUtils.showSnackbar(getActivity(), fragmentNavigator.getCoordinatorLayout(), getString(R.string.sleep_validation_msg_two), null, null);
                        } else {
                            // Both times are truncated to whole minutes. For example, a start of
                            // 1000 s and an end of 1010 s both become 960, and the equal-times
                            // rule then moves the end to 1020, so a saved session lasts at least
                            // one minute.
                            sleepStartEpoch = (int) (TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(sleepStartEpoch)));
                            sleepEndEpoch = (int) (TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(sleepEndEpoch)));
                            if (sleepStartEpoch == sleepEndEpoch) {
                                sleepEndEpoch = sleepEndEpoch + 60;
                            }
                            NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));
                            // A progress dialog covers the save. SleepRefreshListener mode 0 is
                            // passed for what follows the save.
                            sleepEditor.recordSleep(selectedProfileId.toString(), sleepStartEpoch,
                                    sleepEndEpoch, sleepRating, "",
                                    false, sleepViewModel, this, new SleepRefreshListener(SleepTrackerDashboardFragment.this, 0));
                        }
                    } else {
                        NorleRaUtils.showSnackbar(getActivity(), fragmentNavigator.getCoordinatorLayout(), getString(R.string.sleep_validation_msg_one), null, null);
                    }
                }
                break;

            case R.id.sleep_cancel:
                // Cancelling clears both stored epochs, cancels the widget session, and removes
                // the notification with the same id that endSleep cancels, then returns the panel
                // to state 0.
                trackerPrefs.putInt(selectedProfileId + "sleep_start_time", 0);
                trackerPrefs.putInt(selectedProfileId + "sleep_end_time", 0);
                widgetUpdater.cancelSleep(AppContextHolder.context, selectedProfileId.toString());
                NotificationManagerCompat.from(AppContextHolder.context)
                        .cancel(UUID.fromString(selectedProfileId.toString()).hashCode() + 1092);
                resetSleepUi();
                break;

            case R.id.share_tracker_image:
                // The action is stored before the call so that a permission prompt can still
                // complete it later.
                pendingImageAction = 0;
                saveTrackerImage(0);
                break;

            case R.id.download_tracker_image:
                pendingImageAction = 1;
                saveTrackerImage(1);
                break;
        }
    }

    /**
     * Opens the panel and hides the empty layout. The timeline is shown only when there are rows.
     */
    public final void expandQuickTrack() {
        quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.drop_down_collapse, 0);
        quickTrackParent.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (sleepAdapter.getItemCount() == 0) {
            timelineView.setVisibility(View.GONE);
        } else {
            timelineView.setVisibility(View.VISIBLE);
        }
    }

    public final void startSleep() {
        sleepProgressText.setVisibility(View.VISIBLE);

        sleepStartText.setVisibility(View.VISIBLE);
        startSleepButton.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.GONE);
        sleepRatingBar.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.VISIBLE);
        // State 1 hides Start and the rating, and shows the progress text with the start time.
        sleepState = 1;

        stopSleepButton.setText(getString(R.string.stop));
        sleepProgressText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_sleep_icon, 0);

        String selectedChildId = babyProfiles.get(selectedBabyIndex).getName();
        String progressConfirm = getString(R.string.baby_sleep_progress, selectedChildId);
        sleepProgressText.setText(progressConfirm);

        // Times follow the device setting. For example, 13:05 is shown as 01:05 PM when the
        // 24-hour format is off.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (!DateFormat.is24HourFormat(appContext)) {
            time = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }
        // Only a fresh session stamps now as its start, stores it, tells the widget and posts the
        // notification. A start restored from storage is only redisplayed, so these are not
        // repeated.
        if (sleepStartEpoch == DEFAULT_VALUE) {
            sleepStartEpoch = (int) (System.currentTimeMillis() / 1000);
            String startTimeText = getString(R.string.sleep_start, time.format(new
                    Date((long) sleepStartEpoch * 1000)));
            sleepStartText.setText(startTimeText);
            trackerPrefs.putInt(selectedProfileId + "sleep_start_time", sleepStartEpoch);
            // Tell the sleep widget that a sleep session has started.
            Intent widgetIntent = new Intent(appContext, SleepAppWidgetProviderX4.class);
            widgetIntent.setAction("action_view_start_sleep");
            widgetIntent.putExtra("tracker_widget_type", 2);
            widgetIntent.putExtra("widget_selected_profile", selectedProfileId.toString());
            widgetIntent.putExtra("sleep_action_from", 2);
            appContext.sendBroadcast(widgetIntent);
            NorleRaUtils.showSleepNotification(appContext,
                    selectedProfileId.toString(),
                    progressConfirm, startTimeText);
        } else {
            String startTimeText = getString(R.string.sleep_start, time.format(new
                    Date((long) sleepStartEpoch * 1000)));
            sleepStartText.setText(startTimeText);
        }
        sleepRating = 0;

    }

    public final void endSleep() {
        startSleepButton.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.VISIBLE);

        sleepStartText.setText("");
        sleepStartText.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.VISIBLE);
        sleepRatingBar.setVisibility(View.VISIBLE);

        // State 2 turns Stop into Save and shows the rating bar.
        sleepState = 2;
        stopSleepButton.setText(getString(R.string.save));
        sleepProgressText.setCompoundDrawablesWithIntrinsicBounds(0,
                0, 0, 0);

        String selectedChildId = babyProfiles.get(selectedBabyIndex).getName();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (!DateFormat.is24HourFormat(appContext)) {
            time = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }
        // An end restored from storage or stamped by action key 100 is kept. Otherwise the end is
        // now, and it is stored.
        if (sleepEndEpoch == DEFAULT_VALUE) {
            sleepEndEpoch = (int) (System.currentTimeMillis() / 1000);
            trackerPrefs.putInt(selectedProfileId + "sleep_end_time", sleepEndEpoch);
        }

        String startTime = time.format(new Date((long) sleepStartEpoch * 1000));
        String endTime = time.format(new Date((long) sleepEndEpoch * 1000));

        sleepProgressText.setVisibility(View.VISIBLE);
        sleepProgressText.setText(getString(R.string.sleep_progress_confirm,
                selectedChildId, startTime, endTime));
        sleepRateText.setText(getString(R.string.sleep_rate_text, selectedChildId));
        NotificationManagerCompat mNotificationManagerCompat = NotificationManagerCompat.from(
                AppContextHolder.context);
        // A UUID's hashCode depends only on its value, so this id matches the one cancelled in
        // onClick through UUID.fromString.
        mNotificationManagerCompat.cancel(selectedProfileId.hashCode() + 1092);
    }

    /**
     * Returns the panel to state 0 in memory only. Stored epochs are cleared by callers such as
     * the cancel button. It needs tabBarController and sleepAdapter already set.
     */
    public final void resetSleepUi() {
        tabBarController.onToggled(true);
        dashboardRecyclerView.setVisibility(View.VISIBLE);
        if (sleepAdapter.getItemCount() != 0) {
            timelineView.setVisibility(View.VISIBLE);
        } else {
            timelineView.setVisibility(View.GONE);
        }

        sleepStartText.setText("");
        sleepRateText.setText("");
        sleepRatingBar.setRating(0);

        sleepRating = 0;
        sleepStartEpoch = 0;
        sleepEndEpoch = 0;

        sleepProgressText.setVisibility(View.GONE);
        sleepStartText.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.GONE);
        sleepRatingBar.setVisibility(View.GONE);

        sleepLayout.setVisibility(View.GONE);
        startSleepButton.setVisibility(View.VISIBLE);
        sleepState = 0;
    }

    /**
     * Shows or hides the tips image with a scale animation when an activity is present. The list
     * bottom margin becomes 0 when it is shown and 40 dp when it is hidden.
     */
    public void setSleepTipsVisible(boolean isVisible) {
        if (isVisible) {
            babyContentImage.setVisibility(View.VISIBLE);
            final Animation animScale;
            if (getActivity() != null) {
                animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
                babyContentImage.startAnimation(animScale);
            }
            setContentBottomMargin(0);
        } else {
            babyContentImage.setVisibility(View.GONE);
            final Animation animScale;
            if (getActivity() != null) {
                animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
                babyContentImage.startAnimation(animScale);
            }
            setContentBottomMargin(40);
        }
    }

    public final void setContentBottomMargin(int bottomMarginDp) {
        Activity activity = getActivity();
        if (activity == null) return;

        // A margin of 0 skips the dp-to-pixel conversion.
        int bottomMarginPx = (bottomMarginDp != 0) ? NorleRaUtils.dpToPx(bottomMarginDp, getActivity()) : bottomMarginDp;

        // The cast requires recyclerViewParent to sit inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerViewParent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMarginPx);
        recyclerViewParent.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request 203 are read as crop results. Only RESULT_OK opens the edit screen
        // for currentSleepMetaData with the cropped uri, and a cancel or any other code does
        // nothing.
        if (requestCode == 203) {
            CropImageView.CropResult croppedImageUri = CropImage.getActivityResult(data);
            switch (resultCode) {
                case Activity.RESULT_OK:
                    openEditFragment(currentSleepMetaData, croppedImageUri.uri.toString());
                    break;
                case Activity.RESULT_CANCELED:
                    break;
                default:
                    break;
            }
        }
    }
}
