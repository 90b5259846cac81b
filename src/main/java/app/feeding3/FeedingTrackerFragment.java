/*
 * Runs the feeding dashboard for the selected baby. It shows a paged timeline of saved feeding
 * entries and a collapsible quick-track panel with left and right breast timers, a bottle timer
 * with a quantity ruler, and a solid-food picker. Each of these builds a FeedingItem and hands it
 * to FeedingRepository.addFeeding through saveEntry. Timer states (0 reset, 1 running, 2 paused),
 * start times and durations are kept in fields and mirrored into timerStore, keyed by babyId,
 * together with a screen feeding state (1, 2 or 3 for breast, 4 or 5 for bottle) that onResume
 * replays through restoreRunningTracker. The list loads page by page in fetchFeedingList, while
 * observeImages and loadFirstPage attach tracker images and refresh expired image links for the
 * first hundred records.
 */
package app.feeding3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils.BreastSide;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils.FeedingCategory;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils.FeedingType;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils.SolidFoodType;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntSelectionListener;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import app.navigation.BaseFragment;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.securestore.PlainPreferences;
import app.prefs.AppPreferences;
import app.config.RemoteConfigReader;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.storage.ScopedStorageViewModel;
import app.feeding.FeedingRepository;
import app.feeding.FeedingItem;
import app.feeding.FeedingListResult;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.image.ImageCacheKey;
import app.image.ImageTrackerViewModel;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.FeedingWidgetHelper;
import app.core.AppExecutors;
import app.support2.AppContextHolder;
import analytics.EventTracker;
import app.util.LocaleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import androidx.core.view.inputmethod.MultiCallback;

/**
 * Implements View.OnClickListener so one onClick switch, keyed by view id, handles every button
 * registered with setOnClickListener(this), including the buttons re-inflated into
 * quickTrackContainer; isSelectable collapses an expanded image when the host calls it.
 */
public class FeedingTrackerFragment extends BaseFragment implements View.OnClickListener, Selectable, SyncMarker {
    public static final int defaultPosition = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public RemoteConfigReader fileHelper;
    @Inject
    public ImageTrackerRepository imageTrackerRepository;
    @Inject
    public MediaStorage fileStore;
    @Inject
    public FeedingTracker timerStore;
    @Inject
    public FeedingWidgetScheduler trackingRepository;
    @Inject
    public FeedingWidgetHelper analyticsHelper;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public AppPreferences sessionPrefs;
    @Inject
    public ContentPrefs appPreferences;
    @Inject
    public PlainPreferences ratingPreferences;
    public final String className = FeedingTrackerFragment.class.getName();
    public FeedingViewModel feedingViewModel;
    public FragmentHost navigator;
    /**
     * Indexed by selectedBabyIndex to get the current baby's name and date of birth; onResume and
     * onDestroyView skip that lookup when the list is null or empty, the other readers index it
     * directly.
     */
    public List<MideNix> babyProfiles;
    /**
     * Parsed from the "selected_profile" preference in onActivityCreated; its string form is the
     * key passed to every keyed timerStore call and to the record and image loads.
     */
    public UUID babyId;
    public Context appContext;

    /**
     * Collects the subscriptions made by fetchFeedingList and is disposed in onDestroy; RxJava
     * disposes anything added to a CompositeDisposable after that at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ImageTrackerViewModel trackerViewModel;
    /**
     * Holds the page most recently delivered to fetchFeedingList; it starts as an empty result
     * rather than null, and the add and edit paths read the ids of its first two items.
     */
    public FeedingListResult feedingResponse = new FeedingListResult();
    /**
     * Maps an entry id to its cached image links. observeImages clears and refills this same
     * instance and hands it to the adapter as its thumbnails map, so the adapter sees each
     * rebuild.
     */
    public Map<Integer, ImageCacheKey> imageMap = new HashMap<>();
    public FeedingTimelineAdapter timelineAdapter;
    /**
     * Created in onCreate so it exists before any image action or onDestroyView runs.
     */
    public TrackerImageHelper photoHelper;

    public FrameLayout container;
    public FrameLayout recyclerParent;
    public RelativeLayout quickTrackLayout;
    public RelativeLayout imageContainer;
    public TextView quickTrackText;
    public CircleImageView profileImage;
    public Spinner babySwitchSpinner;
    public TextView babyNameText;
    public ImageView babyImage;
    public ImageView shareImage;
    public ImageView downloadImage;
    public ImageView expandedImage;
    public LinearLayout expandedLayout;
    public LinearLayout emptyLayout;
    public View overlayView;
    public View timelineView;
    public RecyclerView timelineRecycler;

    public ImageButton fruitButton;
    public ImageButton cerealButton;
    public ImageButton veggiesButton;
    public ImageButton meatButton;
    public ImageButton riceButton;
    public ImageButton juiceButton;
    public ImageButton breadButton;
    public ImageButton dairyButton;
    public ImageButton fishButton;
    public ImageButton otherButton;
    public ImageButton likeButton;
    public ImageButton hateButton;
    public ImageButton allergicButton;

    public Button bottleButton;
    public Button solidButton;
    public Button cancelButton;
    public Button saveButton;
    public Button leftButton;
    public Button rightButton;
    /**
     * mainTimer shows the active breast side or the bottle session, while leftTimer and rightTimer
     * show each breast side on its own.
     */
    public Chronometer mainTimer;
    public Chronometer leftTimer;
    public Chronometer rightTimer;
    public TextView leftDurationText;
    public TextView rightDurationText;
    public LinearLayout solidDetailLayout;
    public LinearLayout bottleSheetSaveLayout;
    public LinearLayout bottleButtonLayout;
    public LinearLayout bottleSaveLayout;
    public FrameLayout quickTrackContainer;

    public TextView quantityText;
    public Button pauseButton;
    public Button bottleSaveButton;
    public Button bottleSheetSaveButton;
    public Button bottleSheetCancelButton;
    /**
     * Bound by showBottleTracker and null before the first bottle session, which is why its
     * listener is cleared only under a null check.
     */
    public RulerValuePicker rulerPicker;

    /**
     * The three listeners and progressEpochStore all come from the host context cast in onAttach.
     */
    public IntValueListener dashboardListener;
    public IntSelectionListener sideListener;
    public ToggleListener loadingListener;
    public SwipeRefreshLayout swipeRefresh;
    public ScopedStorageViewModel profileViewModel;


    /**
     * 0 when the share icon started the image action, 1 for download; onRequestPermissionsResult
     * reads it because the permission callback carries no source.
     */
    public int imageSource;

    /**
     * Milliseconds a timer had run at its last pause; while a timer runs, its live value is
     * instead now minus its chronometer base.
     */
    public long leftElapsed = 0L;
    public long rightElapsed = 0L;
    public long bottleElapsed = 0L;
    public long pendingElapsed = 0L;
    /**
     * Last value the ruler settled on, in the ruler's current unit; showBottleTracker sets it to 0
     * and a bottle save is refused while it is still 0.
     */
    public float bottleQuantity;
    /**
     * Read from the SDK preferences in onActivityCreated; only "metric", in any letter case,
     * selects the millilitre ruler, and every other value gives ounces.
     */
    public String unitPref = "standard";
    public String defaultBabyType = FeedingCategory.Bottle.toString();
    /**
     * Written as the note of a saved bottle entry.
     */
    public String formulaType = SolidFoodType.FormulaMilk.toString();
    public String unitLabel = "oz";
    public String solidFoodsText;
    public String reactionText;
    /**
     * Which quick-track mode is on screen, so the shared save and cancel buttons act on the right
     * timer. showQuickTrackButtons and resetQuickTrackUi set NONE, showBottleTracker BOTTLE,
     * showSolidTracker SOLID and setupMotherMilkUi MOTHER_MILK.
     */
    public FeedingType feedingType;
    /**
     * Food names toggled on in the solid picker, in tap order; joined with commas on save and
     * cleared by resetQuickTrackUi.
     */
    public List<String> selectedFoods = new ArrayList<>();

    public int leftState = 0; //0 = stop/reset, 1 = start, 2 = stop/pause;
    public int rightState = 0;
    /**
     * Same codes as leftState, for the bottle timer.
     */
    public int bottleState = 0;
    public int selectedBabyIndex;

    public int showViewType = 0; //0 = show views initially, 100 = show bottle timer view with start time, 200 = solid tracker view
    /**
     * Elapsed bottle time in milliseconds from the "bottle_feeding_time" argument; used only when
     * showViewType is 100, to seed the bottle chronometer.
     */
    public long bottleFeedingTime = 0L;
    public ImageView patternView;
    public boolean tipsShown = false;
    /**
     * Set once loadFirstPage finds records or a fetched page comes back empty; both callers of
     * loadFirstPage check it first, so the first-page image check stops after that.
     */
    public boolean listLoaded = false;
    public boolean refreshing = false;


    /**
     * When true, onLoadFinished attaches one new sync-status observer after the next finished load
     * and clears the flag.
     */
    public boolean pendingObserve = false;
    /**
     * Image chosen for share or download; launchImagePicker and the permission result read its
     * tagType and url, so it must be set before either runs.
     */
    public ImageCacheKey pendingImage;
    /**
     * Entry whose picture is being cropped; onActivityResult passes it to openEditFragment and
     * onResume clears it.
     */
    public FeedingItem pendingEntry;
    /**
     * Host-supplied list of image epoch ids; the adapter gets it at creation, observeImages prunes
     * it and onDestroy empties it.
     */
    public ProgressEpochHolder progressEpochStore;
    public int rulerMax = 100;
    public int rulerDefault = 50;
    public String profileId;

    public boolean ratedOnce = false;

    /**
     * Non-empty keys returned by photoHelper.downloadIfMissing; the set, with mediaList, is passed
     * back into each later call.
     */
    public Set<String> uploadedKeys = new HashSet<>();
    public List<Media> mediaList = new ArrayList<>();



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        profileId = mUserProperty.userId;
        // Both view models are scoped to the activity, so they outlive this fragment and are
        // shared with any fragment of the same activity that asks with the same factory.
        feedingViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(FeedingViewModel.class);
        trackerViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ImageTrackerViewModel.class);

        // The stored string must parse as a UUID, since UUID.fromString throws otherwise; babyId
        // keys the timer and list calls that follow.
        babyId = UUID.fromString(sessionPrefs.preferences.getString("selected_profile", "selected_profile"));
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ScopedStorageViewModel.class);
        unitPref = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        View rootView = requireView();
        // The toolbar title belongs to the activity's layout, so it is looked up there and skipped
        // when absent.
        if (getActivity() != null) {
            TextView titleText = getActivity().findViewById(R.id.feeding_toolbar_title);
            if (titleText != null)
                titleText.setText(getResources().getString(R.string.feeding_tracker_msg));
        }

        container = rootView.findViewById(R.id.container);
        recyclerParent = rootView.findViewById(R.id.recycler_view_parent);

        babyImage = rootView.findViewById(R.id.baby_content);
        // The same listener class serves the pattern view further down, built there with 1 instead
        // of 0.
        TrackerClickListener clickListener = new TrackerClickListener(this, 0);
        babyImage.setOnClickListener(clickListener);

        //Tips
        if (appPreferences.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0) {
            // The tips image shows only when SHOW_FEEDING_TIPS is 0; a missing key reads as -1 and
            // hides it. With the image shown the list gets no bottom margin, with it hidden 40 dp,
            // the same pairs setTipsVisible uses.
            babyImage.setVisibility(View.VISIBLE);
            setBottomMargin(0);
        } else {
            babyImage.setVisibility(View.GONE);
            setBottomMargin(40);
        }

        expandedImage = rootView.findViewById(R.id.expanded_image);
        expandedLayout = rootView.findViewById(R.id.expanded_image_ll);
        shareImage = rootView.findViewById(R.id.share_tracker_image);
        downloadImage = rootView.findViewById(R.id.download_tracker_image);

        profileImage = rootView.findViewById(R.id.tracking_profile);
        babySwitchSpinner = rootView.findViewById(R.id.baby_switch_spinner);
        babyNameText = rootView.findViewById(R.id.baby_name);
        timelineView = rootView.findViewById(R.id.tracker_timeline_view);
        timelineRecycler = rootView.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackLayout = rootView.findViewById(R.id.quick_track_parent_rl);
        imageContainer = rootView.findViewById(R.id.image_container);
        quickTrackText = rootView.findViewById(R.id.quick_track_view);
        mainTimer = rootView.findViewById(R.id.feeding_timer_text);
        leftTimer = rootView.findViewById(R.id.left_duration);
        rightTimer = rootView.findViewById(R.id.right_duration);
        leftDurationText = rootView.findViewById(R.id.left_duration_text);
        rightDurationText = rootView.findViewById(R.id.right_duration_text);
        solidDetailLayout = rootView.findViewById(R.id.feeding_solid_detail_ll);
        bottleSheetSaveLayout = rootView.findViewById(R.id.feeding_bs_save);
        quickTrackContainer = rootView.findViewById(R.id.feeding_quick_dynamic_fl);
        bottleSheetCancelButton = rootView.findViewById(R.id.feeding_bs_cancel_btn);
        bottleSheetSaveButton = rootView.findViewById(R.id.feeding_bs_save_btn);
        emptyLayout = rootView.findViewById(R.id.tracker_empty_ll);
        TextView msgTextTwo = rootView.findViewById(R.id.tracker_text_two);
        String s = AppContextHolder.context.getString(R.string.tracker_text_two_feed);
        msgTextTwo.setText(s);
        // showQuickTrackButtons must come before stopAllTimers, whose reset reads the button
        // fields it assigns; the panel then starts collapsed.
        showQuickTrackButtons();
        stopAllTimers();
        quickTrackLayout.setVisibility(View.GONE);

        //Add Button
        rootView.findViewById(R.id.tracking_add).setOnClickListener(this);


        //Expand/Collapse timeline items
        quickTrackText.setOnClickListener(this);

        //Quick track items
        fruitButton = rootView.findViewById(R.id.fruit);
        cerealButton = rootView.findViewById(R.id.cereal);
        veggiesButton = rootView.findViewById(R.id.veggies);
        meatButton = rootView.findViewById(R.id.meat);
        riceButton = rootView.findViewById(R.id.rice);
        juiceButton = rootView.findViewById(R.id.juice);
        breadButton = rootView.findViewById(R.id.bread);
        dairyButton = rootView.findViewById(R.id.dairy);
        fishButton = rootView.findViewById(R.id.fish);
        otherButton = rootView.findViewById(R.id.other);
        likeButton = rootView.findViewById(R.id.like);
        hateButton = rootView.findViewById(R.id.hate);
        allergicButton = rootView.findViewById(R.id.allergic);

        // Share, download, food, reaction and bottom-sheet buttons all route to onClick, which
        // tells them apart by view id.
        shareImage.setOnClickListener(this);
        downloadImage.setOnClickListener(this);
        fruitButton.setOnClickListener(this);
        cerealButton.setOnClickListener(this);
        veggiesButton.setOnClickListener(this);
        meatButton.setOnClickListener(this);
        riceButton.setOnClickListener(this);
        juiceButton.setOnClickListener(this);
        breadButton.setOnClickListener(this);
        dairyButton.setOnClickListener(this);
        fishButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        hateButton.setOnClickListener(this);
        allergicButton.setOnClickListener(this);
        bottleSheetCancelButton.setOnClickListener(this);
        bottleSheetSaveButton.setOnClickListener(this);

        //Recycler View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The adapter is created with the host's current progress epoch list; observeImages later
        // replaces the adapter's loadingIds with the pruned list.
        timelineRecycler.setLayoutManager(layoutManager);
        timelineAdapter = new FeedingTimelineAdapter(getActivity(), new PhotoActionHandler(this), progressEpochStore.getProgressEpoch());
        timelineRecycler.setAdapter(timelineAdapter);

        // The timeline stays hidden and the empty state off until onResume, fetchFeedingList or
        // expandQuickTrack decides what to show.
        timelineView.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.GONE);

        timelineAdapter.notifyDataSetChanged();

        //Load Profile
        loadProfileImage();
        patternView = rootView.findViewById(R.id.tracker_view_pattern);
        patternView.setVisibility(View.INVISIBLE);

        TrackerClickListener clickListener1 = new TrackerClickListener(this, 1);
        patternView.setOnClickListener(clickListener1);

        //Scroll Listener
        timelineRecycler.addOnScrollListener(new BabyListScrollListener(this, layoutManager));

        //SwipeRefresh
        swipeRefresh = rootView.findViewById(R.id.tracker_swipeview);
        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2, R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);
        // fetchFeedingList turns the refresh spinner off on both success and error.
        swipeRefresh.setOnRefreshListener(new MultiCallback(this));

        // Arguments read in onCreate can reopen the panel: 100 resumes a bottle session straight
        // at its save step, 200 opens the solid picker, and any other value leaves the panel
        // collapsed.
        switch (showViewType) {
            case 100: // We are resuming bottle tracking
                expandQuickTrack();
                showBottleTracker();
                // showBottleTracker zeroes bottleElapsed, so it is restored here; for example
                // bottleFeedingTime 90000 sets the base 90 s before now and the chronometer reads
                // 1:30.
                bottleElapsed = bottleFeedingTime;
                mainTimer.setBase(SystemClock.elapsedRealtime() - bottleFeedingTime);
                showBottleSave();
                break;
            case 200: //We are tracking solid food
                expandQuickTrack();
                showSolidTracker();
                break;
        }

        Timber.d("Get all profile");

        profileId = mUserProperty.userId;

        // TrackerDataObserver instances differ by their second argument: 2 here for profiles, 1
        // for sync status, 0 in saveEntry and 3 in loadImages.
        final HubbleProfileViewModel hubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        hubbleProfileViewModel.getAllProfiles(profileId, false).observe(getViewLifecycleOwner(),
                new TrackerDataObserver(this, 2));
        // The sync observer is tied to the view lifecycle, so it ends with the view.
        // onLoadFinished can attach another one later when pendingObserve is set.
        FeedingRepository repo = (FeedingRepository) feedingViewModel.trackerRepo;
        repo.syncStatus.observe(getViewLifecycleOwner(), new TrackerDataObserver(this, 1));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 203 the returned intent is read as a crop result, and the entry editor opens
        // only when the result is OK.
        if (requestCode == 203) {
            // get the returned data
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == android.app.Activity.RESULT_OK) {
                // Android delivers activity results before the fragment resumes, so this runs
                // before onResume clears pendingEntry and the entry picked before cropping is
                // still set.
                openEditFragment(pendingEntry, result.uri.toString());
            }
        }
    }

    /**
     * Converts a dp margin to pixels and sets it as the bottom margin of the list's parent,
     * skipping the conversion for 0, which is 0 in any unit. recyclerParent must already be bound
     * and must sit in a FrameLayout for the layout-params cast to hold.
     */
    public final void setBottomMargin(int bottom) {
        if (getActivity() == null) {
            return;
        }
        if (bottom != 0) {
            bottom = NorleRaUtils.dpToPx(bottom, getActivity());
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerParent.getLayoutParams();
        params.setMargins(0, 0, 0, bottom);
        recyclerParent.setLayoutParams(params);
    }

    /**
     * The host context must implement FragmentHost, IntValueListener, IntSelectionListener,
     * ToggleListener and ProgressEpochHolder; each cast throws ClassCastException otherwise, and
     * onActivityCreated depends on all of them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Set Listeners
        appContext = context;
        navigator = (FragmentHost) context;
        dashboardListener = (IntValueListener) context;
        sideListener = (IntSelectionListener) context;
        loadingListener = (ToggleListener) context;
        progressEpochStore = (ProgressEpochHolder) context;

    }

    /**
     * Only inflates the layout and resets ratedOnce; onActivityCreated binds the views later
     * through requireView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feeding_tracker_dashboard, container, false);
        ratedOnce = false;
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4113 is the request code handled here; an empty grant array, which Android returns when
        // a request is interrupted, is ignored.
        if (requestCode == 4113 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the download launchImagePicker would have run, using the source saved in
                // imageSource.
                String imageKey = photoHelper.downloadIfMissing(
                        babyProfiles.get(selectedBabyIndex).getName(),
                        appContext,
                        navigator.getCoordinatorLayout(),
                        babyId.toString(),
                        pendingImage.tagType,
                        2,
                        pendingImage.url, imageSource,
                        fileStore,
                        profileViewModel, uploadedKeys, mediaList);
                // An empty key means there is nothing new to record.
                if (!imageKey.isEmpty()) {
                    uploadedKeys.add(imageKey);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //user denied, check for never ask again
                if (!shouldShowRequestPermissionRationale(PermissionUtils.storagePermissions()[0])) {
                    // A denial with no rationale to show means the system will not ask again, so
                    // the dialog sends the user to the app settings instead of another request.
                    if (navigator.getCoordinatorLayout() != null) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogHelper.dismissCurrentDialog();
                                        DialogHelper.openAppSettings(getActivity());
                                    }
                                });
                    }

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listeners are null-checked because onAttach assigns them from the host.
        if (dashboardListener != null) {
            dashboardListener.onValueSelected(4);
        }
        if (sideListener != null) {
            sideListener.onMonthSelected(0);
        }
        if (loadingListener != null) {
            loadingListener.onToggled(true);
        }
        timelineRecycler.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);


        hubbleAnalyticsManager.setScreen(getActivity(), "Feeding Dashboard");
        // A non-zero stored state means a session was open when the screen was left;
        // expandQuickTrack runs first so the rebuilt controls are visible.
        if (timerStore.getFeedingState(babyId.toString()) != 0) {
            expandQuickTrack();
            Timber.d("setUpRunningTrackerView before onresume %s", babyId.toString());
            restoreRunningTracker(timerStore.getFeedingState(babyId.toString()));
        } else if (showViewType != 100 && showViewType != 200) {
            resumeTracking();
        }
        // Cleared here, after any pending crop result has already been handled.
        pendingEntry = null;
        // Without profiles there is no baby name to load images for.
        if (babyProfiles == null || babyProfiles.size() == 0) {
            return;
        }
        profileViewModel.loadImages(babyProfiles.get(selectedBabyIndex).getName());
    }

    /**
     * Below Android 6.0 storage permission is granted at install, so the download runs at once.
     * From 6.0 on it runs only while permission is held; otherwise a dialog explains the need,
     * with a different click listener depending on whether the system wants a rationale shown. A
     * non-empty key returned by downloadIfMissing is added to uploadedKeys.
     */
    public final void launchImagePicker(int source) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String imageKey = photoHelper.downloadIfMissing(
                    babyProfiles.get(selectedBabyIndex).getName(),
                    appContext,
                    navigator.getCoordinatorLayout(),
                    babyId.toString(),
                    pendingImage.tagType,
                    2,
                    pendingImage.url, source,
                    fileStore,
                    profileViewModel, uploadedKeys, mediaList);
            if (!imageKey.isEmpty()) {
                uploadedKeys.add(imageKey);
            }
        } else {
            if (PermissionUtils.hasStoragePermission(getContext())) {
                String imageKey = photoHelper.downloadIfMissing(
                        babyProfiles.get(selectedBabyIndex).getName(),
                        appContext,
                        navigator.getCoordinatorLayout(),
                        babyId.toString(),
                        pendingImage.tagType,
                        2,
                        pendingImage.url, source,
                        fileStore,
                        profileViewModel, uploadedKeys, mediaList);
                if (!imageKey.isEmpty()) {
                    uploadedKeys.add(imageKey);
                }
            } else if (!PermissionUtils.hasStoragePermission(getContext())) {
                if (shouldShowRequestPermissionRationale(PermissionUtils.storagePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn), new PermissionRequestClickListener(this));
                } else {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn), new PermissionRetryClickListener(this));
                }
            }
        }
    }

    /**
     * Dispatches every registered button by view id. Food tiles toggle membership in
     * selectedFoods; the three reaction buttons behave as a radio group. The timer buttons update
     * the chronometers and the state fields and write the same values to timerStore, committing
     * with timerStore.save().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fruit:
                toggleFoodSelection(fruitButton, SolidFoodType.Fruits.toString());
                break;
            case R.id.cereal:
                toggleFoodSelection(cerealButton, SolidFoodType.Cereals.toString());
                break;
            case R.id.veggies:
                toggleFoodSelection(veggiesButton, SolidFoodType.Veggies.toString());
                break;
            case R.id.meat:
                toggleFoodSelection(meatButton, SolidFoodType.Meat.toString());
                break;
            case R.id.rice:
                toggleFoodSelection(riceButton, SolidFoodType.Rice.toString());
                break;
            case R.id.juice:
                toggleFoodSelection(juiceButton, SolidFoodType.Juice.toString());
                break;
            case R.id.bread:
                toggleFoodSelection(breadButton, SolidFoodType.Bread.toString());
                break;
            case R.id.dairy:
                toggleFoodSelection(dairyButton, SolidFoodType.Dairy.toString());
                break;
            case R.id.fish:
                toggleFoodSelection(fishButton, SolidFoodType.Fish.toString());
                break;
            case R.id.other:
                toggleFoodSelection(otherButton, SolidFoodType.Other.toString());
                break;
            case R.id.like:
                // The reaction text joins its words with a non-breaking space, U+00A0, not an
                // ordinary space.
                reactionText = "Liked\u00A0it";
                likeButton.setSelected(true);
                hateButton.setSelected(false);
                allergicButton.setSelected(false);
                break;
            case R.id.hate:
                reactionText = "Hated\u00A0it";
                likeButton.setSelected(false);
                hateButton.setSelected(true);
                allergicButton.setSelected(false);
                break;
            case R.id.allergic:
                reactionText = "Allergic\u00A0reaction";
                likeButton.setSelected(false);
                hateButton.setSelected(false);
                allergicButton.setSelected(true);
                break;
            case R.id.share_tracker_image:
                // imageSource is stored before the call so a later permission callback can reuse
                // it.
                imageSource = 0;
                launchImagePicker(0);
                break;
            case R.id.download_tracker_image:
                imageSource = 1;
                launchImagePicker(1);
                break;

            case R.id.quick_track_view:
                // Collapsing with an empty timeline shows the empty state rather than a blank
                // list; expanding goes through expandQuickTrack.
                if (quickTrackLayout.getVisibility() == View.VISIBLE) {
                    quickTrackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    quickTrackLayout.setVisibility(View.GONE);
                    if (timelineAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        patternView.setVisibility(View.INVISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else
                    expandQuickTrack();
                break;

            case R.id.tracking_add:
                // Opens AddEditFeedingFragment for a new entry. The first two items of
                // feedingResponse supply the entry times, their ids multiplied by 1000 (id 600
                // becomes 600000), and 0 stands for a missing item. babyProfiles must already hold
                // the selected baby, since it is indexed without a check.
                loadingListener.onToggled(false);
                String babyNameAdd = babyProfiles.get(selectedBabyIndex).getName();
                String babyDobAdd = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
                long latestEntryTime = 0L;
                long latestPrevEntryTime = 0L;
                if (feedingResponse != null) {
                    List<FeedingItem> itemList = feedingResponse.feedingList;
                    if (itemList != null && itemList.size() > 0) {
                        latestEntryTime = itemList.get(0).id * 1000L;
                        if (itemList.size() > 1) {
                            latestPrevEntryTime = itemList.get(1).id * 1000L;
                        }
                    }
                }
                Fragment fragment = new AddEditFeedingFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("latest_entry_time", latestEntryTime);
                bundle.putLong("latest_prev_entry_time", latestPrevEntryTime);
                bundle.putString("baby_name", babyNameAdd);
                bundle.putString("baby_dob", babyDobAdd);
                fragment.setArguments(bundle);
                navigator.showFragment(fragment, true, "");
                break;

            /*
             * Bottle Tracker
             */
            case R.id.feeding_bottle_btn:
                // Starts a bottle session: the bottle layout replaces the breast buttons,
                // toggleBottleTimer moves bottleState from 0 to 1, and stored feeding state 4 lets
                // restoreRunningTracker bring back the running timer.
                analyticsHelper.broadcastFeedingAction(appContext, "action_view_bottle_timer", babyId.toString());
                showBottleTracker();
                toggleBottleTimer();
                timerStore.setFeedingState(babyId.toString(), 4);
                timerStore.save();
                break;


            case R.id.feeding_bottle_pause_btn:
                // Switches between running and paused through toggleBottleTimer; the stored
                // feeding state stays 4.
                analyticsHelper.broadcastFeedingAction(appContext, "action_view_bottle_timer", babyId.toString());
                pauseButton.setSelected(true);
                bottleSaveButton.setSelected(false);
                toggleBottleTimer();
                timerStore.save();
                break;
            case R.id.feeding_bottle_save_btn:
                // Pauses the timer with its time kept and stores feeding state 5, so a return to
                // the screen reopens the save step.
                analyticsHelper.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", babyId.toString());
                showBottleSave();
                timerStore.setFeedingState(babyId.toString(), 5);
                timerStore.save();
                break;

            case R.id.feeding_bottle_cancel_btn:
                // Drops the bottle session: pauseBottleTimer(false) discards the elapsed time, the
                // breast buttons come back and the stored bottle values are reset.
                if (feedingType == FeedingType.BOTTLE) {
                    analyticsHelper.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", babyId.toString());
                    pauseBottleTimer(false);
                    showQuickTrackButtons();
                    timerStore.resetLeftBreast(babyId.toString());
                    timerStore.save();
                }
                stopAllTimers();
                break;

            case R.id.feeding_bs_cancel_btn:
                // Same cancel path as the bottle cancel button; the sheet also serves the solid
                // picker, where only stopAllTimers applies.
                bottleSheetCancelButton.setSelected(true);
                bottleSheetSaveButton.setSelected(false);
                if (feedingType == FeedingType.BOTTLE) {
                    pauseBottleTimer(false);
                    showQuickTrackButtons();
                    timerStore.resetLeftBreast(babyId.toString());
                    timerStore.save();
                }
                stopAllTimers();
                break;
            case R.id.feeding_bs_save_btn:
                bottleSheetCancelButton.setSelected(false);
                bottleSheetSaveButton.setSelected(true);
                // pauseBottleTimer(true) fixes bottleElapsed for the entry below, and the stored
                // bottle session is reset before the quantity check.
                if (feedingType == FeedingType.BOTTLE) {
                    pauseBottleTimer(true);
                    timerStore.resetLeftBreast(babyId.toString());
                    timerStore.save();
                    if (bottleQuantity == 0) {
                        NorleRaUtils.showSnackbar(appContext, navigator.getCoordinatorLayout(), getString(R.string.validation_quantity), null, null);
                        return;
                    }
                    // The ruler listener is detached only once the quantity check passes, so after
                    // the warning the user can still pick a quantity.
                    if (rulerPicker != null) {
                        rulerPicker.setValuePickerListener(null);
                    }

                    // Seconds since the epoch, truncated to the whole minute by dividing and
                    // multiplying by 60, so 125 becomes 120; the UTC calendar does not change the
                    // instant, which is zone-free.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    int epochTime = (int) (calendar.getTime().getTime() / 1000);
                    epochTime = epochTime / 60;
                    epochTime = epochTime * 60;
                    FeedingItem tracker = new FeedingItem(epochTime, babyId.toString(), defaultBabyType);
                    // The cast binds to bottleElapsed before the division, so 65400 ms gives 65;
                    // this field receives the timed duration, while amount below receives the
                    // quantity.
                    tracker.bottleAmount = (int) bottleElapsed / 1000;
                    tracker.note = formulaType;
                    // The ruler quantity is passed through NorleRaUtils.toFluidOunces before it is
                    // stored.
                    tracker.amount = NorleRaUtils.toFluidOunces(bottleQuantity);

                    saveEntry(tracker);
                } else if (feedingType == FeedingType.SOLID) {
                    //Log the complete solid food item or if we have reaction/likes
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    int epochTime = (int) (calendar.getTime().getTime() / 1000);
                    epochTime = epochTime / 60;
                    epochTime = epochTime * 60;
                    // With no food chosen the entry is logged as Other; otherwise the names are
                    // joined in tap order, so Fruits then Rice give the two names separated by one
                    // comma and no space.
                    if (selectedFoods.size() == 0) {
                        solidFoodsText = SolidFoodType.Other.toString();
                    } else {
                        solidFoodsText = null;
                        for (String item : selectedFoods) {
                            if (TextUtils.isEmpty(solidFoodsText)) {
                                solidFoodsText = item;
                            } else {
                                solidFoodsText = solidFoodsText + "," + item;
                            }
                        }
                    }
                    FeedingItem tracker = new FeedingItem(epochTime, babyId.toString(), FeedingCategory.Solid.toString());
                    tracker.note = solidFoodsText;
                    // The reaction goes in the entry's name field and stays null when no reaction
                    // was tapped.
                    tracker.name = reactionText;
                    saveEntry(tracker);

                }
                break;


            /*
             * Breast Tracker
             */

            case R.id.feeding_left_btn:
                // Choosing the left side pauses the right side with its time kept, so only one
                // side runs at a time and the main chronometer follows the active side.
                analyticsHelper.broadcastFeedingAction(appContext, "action_view_left_timer", babyId.toString());

                leftButton.setSelected(true);
                rightButton.setSelected(false);
                // Entering breast mode from the idle buttons zeroes both sides through
                // setupMotherMilkUi; once in that mode, taps keep the times already counted.
                if (feedingType != FeedingType.MOTHER_MILK) {
                    setupMotherMilkUi();
                }

                pauseRightTimer(true);
                long startTime;
                if (leftState == 0) {
                    // State 0, a fresh start: both chronometers count from now, and the store gets
                    // the start time, a zero duration and state 1 under the RightBreast keys.
                    startTime = SystemClock.elapsedRealtime();
                    mainTimer.setBase(startTime);
                    mainTimer.start();

                    leftState = 1;
                    leftButton.setText(getString(R.string.pause));
                    leftTimer.setBase(SystemClock.elapsedRealtime());
                    leftTimer.start();

                    timerStore.setRightBreastStart(babyId.toString(), startTime);
                    timerStore.setRightBreastDuration(babyId.toString(), 0L);
                    timerStore.setRightBreastCount(babyId.toString(), leftState);

                } else if (leftState == 2) {
                    // State 2, a resume: the base is set back by the time already run, for example
                    // 40000 ms, so the display continues from 0:40, and that shifted base is
                    // stored as the start.
                    leftState = 1;
                    leftButton.setText(getString(R.string.pause));
                    startTime = SystemClock.elapsedRealtime() - leftElapsed;
                    mainTimer.setBase(startTime);
                    mainTimer.start();

                    leftTimer.setBase(startTime);
                    leftTimer.start();

                    timerStore.setRightBreastStart(babyId.toString(), startTime);
                    timerStore.setRightBreastCount(babyId.toString(), leftState);

                } else if (leftState == 1) {
                    // State 1: a tap while running pauses the left side.
                    pauseLeftTimer(true);
                }

                // Called on every left tap, whatever state change it caused, and followed by the
                // save that commits this tap's values.
                timerStore.markLeftActive(babyId.toString());
                timerStore.save();
                break;

            case R.id.feeding_right_btn:
                // Mirrors the left button with the sides swapped; the right side's values are
                // stored under the Bottle keys.
                analyticsHelper.broadcastFeedingAction(appContext, "action_view_right_timer", babyId.toString());
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                if (feedingType != FeedingType.MOTHER_MILK) {
                    setupMotherMilkUi();
                }
                pauseLeftTimer(true);

                if (rightState == 0) {
                    startTime = SystemClock.elapsedRealtime();
                    mainTimer.setBase(startTime);
                    mainTimer.start();

                    rightState = 1;
                    rightButton.setText(getString(R.string.pause));
                    rightTimer.setBase(SystemClock.elapsedRealtime());
                    rightTimer.start();
                    timerStore.setBottleStart(babyId.toString(), startTime);
                    timerStore.setBottleDuration(babyId.toString(), 0L);
                    timerStore.setBottleCount(babyId.toString(), rightState);
                } else if (rightState == 2) {
                    rightState = 1;
                    rightButton.setText(getString(R.string.pause));
                    // A resume shifts the base back by rightElapsed, as the left side does with
                    // leftElapsed.
                    startTime = SystemClock.elapsedRealtime() - rightElapsed;
                    mainTimer.setBase(startTime);
                    mainTimer.start();
                    rightTimer.setBase(startTime);
                    rightTimer.start();
                    timerStore.setBottleStart(babyId.toString(), startTime);
                    timerStore.setBottleCount(babyId.toString(), rightState);

                } else if (rightState == 1) {
                    pauseRightTimer(true);
                }

                timerStore.markRightActive(babyId.toString());
                timerStore.save();
                break;

            case R.id.feeding_save_btn:
                // Saves a breast feed. Both sides are paused with their times kept, then the
                // stored breast session is cleared, so the entry is built from leftElapsed and
                // rightElapsed alone.
                saveButton.setSelected(true);
                cancelButton.setSelected(false);
                if (feedingType == FeedingType.MOTHER_MILK) {
                    analyticsHelper.broadcastFeedingAction(appContext, "action_view_cancel_breast_feed", babyId.toString());

                    pauseLeftTimer(true);
                    pauseRightTimer(true);

                    timerStore.resetRightBreast(babyId.toString());
                    timerStore.resetBottle(babyId.toString());
                    timerStore.save();

                    // Nothing is saved when neither side has run; the stored session is already
                    // cleared by this point.
                    if (leftElapsed == 0 && rightElapsed == 0) {
                        NorleRaUtils.showSnackbar(appContext, navigator.getCoordinatorLayout(), getString(R.string.feeding_mother_milk_validation_msg), null, null);
                        return;
                    }
                    Date date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();

                    /*
                     * Left side counts if the left timer ran.
                     */

                    String side = null;
                    if (leftElapsed > 0) {
                        side = BreastSide.Left.toString();
                    }

                    /*
                     * Right side counts if the right timer ran; both sides if the left one did too.
                     */

                    if (rightElapsed > 0) {
                        if (TextUtils.isEmpty(side)) {
                            side = BreastSide.Right.toString();
                        } else {
                            side = BreastSide.Both.toString();
                        }
                    }
                    // Truncated to the minute, as for bottle and solid entries.
                    int epochTime = (int) (date.getTime() / 1000);
                    epochTime = epochTime / 60;
                    epochTime = epochTime * 60;
                    FeedingItem tracker = new FeedingItem(epochTime, babyId.toString(), FeedingCategory.Breast.toString());
                    // Each side is truncated to seconds before summing. For example, left 90500 ms
                    // and right 60200 ms give leftDuration 90, rightDuration 60 and a total
                    // (bottleAmount) of 150.
                    tracker.bottleAmount = (int) (rightElapsed / 1000 + leftElapsed / 1000);
                    tracker.leftDuration = (int) leftElapsed / 1000;
                    tracker.rightDuration = (int) rightElapsed / 1000;
                    tracker.note = side;
                    saveEntry(tracker);

                }
                break;


            /*
             * Cancel btn after expanding
             */

            case R.id.feeding_cancel_btn:
                // Cancels whichever timed mode is active: breast or bottle times are discarded and
                // their stored values reset, then stopAllTimers restores the idle panel.
                cancelButton.setSelected(true);
                saveButton.setSelected(false);
                if (feedingType == FeedingType.MOTHER_MILK) {
                    analyticsHelper.broadcastFeedingAction(appContext, "action_view_cancel_breast_feed", babyId.toString());

                    pauseLeftTimer(false);
                    pauseRightTimer(false);
                    timerStore.resetRightBreast(babyId.toString());
                    timerStore.resetBottle(babyId.toString());
                    timerStore.save();
                } else if (feedingType == FeedingType.BOTTLE) {
                    analyticsHelper.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", babyId.toString());

                    pauseBottleTimer(false);
                    timerStore.resetLeftBreast(babyId.toString());
                    timerStore.save();
                }

                stopAllTimers();
                break;

            case R.id.feeding_solid_btn:
                // Opens the solid picker; no timer runs in this mode.
                showSolidTracker();
                break;

        }
    }

    /**
     * Reads the optional show_view_type and bottle_feeding_time arguments before the view exists
     * so onActivityCreated can act on them; absent keys read as 0, which opens nothing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showViewType = bundle.getInt("show_view_type");
            bottleFeedingTime = bundle.getLong("bottle_feeding_time");
        }
        photoHelper = new TrackerImageHelper();
    }

    /**
     * Disposes the list subscriptions, releases the adapter and list view and empties the host's
     * progress epoch list; timelineAdapter and timelineRecycler are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        timelineAdapter.clear();
        timelineAdapter = null;
        timelineRecycler = null;
        progressEpochStore.setProgressEpochList(new ArrayList<>());
    }

    /**
     * Detaches the anonymous ruler listener, which refers to this fragment, and, when profiles are
     * loaded, deletes the images photoHelper keeps for the current baby's name.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rulerPicker != null) {
            rulerPicker.setValuePickerListener(null);
        }
        if(babyProfiles != null && babyProfiles.size() > 0) {
            photoHelper.deleteImages(fileStore, babyProfiles.get(selectedBabyIndex).getName());
        }
    }


    /**
     * When the image container is visible, animates the expanded image back into its thumbnail and
     * returns true; otherwise returns false and changes nothing.
     */
    @Override
    public boolean isSelectable() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            photoHelper.animateToThumbnail(overlayView, expandedLayout, container, imageContainer);
            return true;
        }
        return false;
    }


    /**
     * Switches the panel to breast mode: all three chronometers and both duration labels show, the
     * bottle and solid buttons give way to save and cancel, and both sides' states and times are
     * zeroed with their chronometers stopped. It leaves timerStore alone, so restoreRunningTracker
     * calls it first and then reloads the fields from the store.
     */
    public final void setupMotherMilkUi() {
        feedingType = FeedingType.MOTHER_MILK;
        mainTimer.setVisibility(View.VISIBLE);
        leftTimer.setVisibility(View.VISIBLE);
        rightTimer.setVisibility(View.VISIBLE);
        leftDurationText.setVisibility(View.VISIBLE);
        rightDurationText.setVisibility(View.VISIBLE);
        bottleButton.setVisibility(View.GONE);
        solidButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        solidDetailLayout.setVisibility(View.GONE);
        bottleSheetSaveLayout.setVisibility(View.GONE);
        leftState = 0;
        rightState = 0;
        cancelButton.setSelected(false);
        saveButton.setSelected(false);

        mainTimer.stop();
        leftTimer.stop();
        rightTimer.stop();
        leftElapsed = 0L;
        rightElapsed = 0L;
    }

    /**
     * The button's selected flag decides the action: a selected tile is unselected and its food
     * removed, otherwise the tile is selected and the food appended.
     */
    public final void toggleFoodSelection(View button, String food) {
        if (!button.isSelected()) {
            button.setSelected(true);
            selectedFoods.add(food);
        } else {
            button.setSelected(false);
            selectedFoods.remove(food);
        }
    }

    /**
     * Shows the baby's stored bitmap, or the default drawable when NorleRaUtils.loadProfileImage
     * returns null.
     */
    public final void loadProfileImage() {
        Bitmap bitmap = NorleRaUtils.loadProfileImage(babyId.toString());
        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }


    /**
     * Rebuilds the bottle chronometer from timerStore. Paused (2): the stored duration becomes
     * bottleElapsed and the base is set that far back with the chronometer stopped, so 30000 ms
     * shows 0:30. Running (1): the base is the stored start minus bottleElapsed, which
     * showBottleTracker has just zeroed, so it equals the stored start. State 0 changes nothing.
     */
    public final void restoreTimers() {
        bottleState = timerStore.getLeftBreastCount(babyId.toString());
        if (bottleState == 2) {
            pauseButton.setText(getString(R.string.resume));
            bottleElapsed = timerStore.getLeftBreastDuration(babyId.toString());
            mainTimer.setBase(SystemClock.elapsedRealtime() - bottleElapsed);
            mainTimer.stop();
        } else if (bottleState == 1) {
            pauseButton.setText(getString(R.string.pause));
            mainTimer.setBase(timerStore.getLeftBreastStart(babyId.toString()) - bottleElapsed);
            mainTimer.start();
        }
    }

    // Starts, resumes or pauses the bottle timer depending on its current state.
    public final void toggleBottleTimer() {
        // From 0 the session starts fresh with a zero stored duration; from 2 the base moves back
        // by bottleElapsed so counting continues. In both cases the shifted base is stored as the
        // start, under the LeftBreast keys.
        if (bottleState == 0) {
            long startTime = SystemClock.elapsedRealtime();
            mainTimer.setBase(startTime);
            mainTimer.start();
            bottleState = 1;
            pauseButton.setText(getString(R.string.pause));
            timerStore.setLeftBreastStart(babyId.toString(), startTime);
            timerStore.setLeftBreastDuration(babyId.toString(), 0L);
            timerStore.setLeftBreastCount(babyId.toString(), bottleState);
        } else if (bottleState == 2) {
            long startTime = SystemClock.elapsedRealtime() - bottleElapsed;
            mainTimer.setBase(startTime);
            mainTimer.start();
            bottleState = 1;
            pauseButton.setText(getString(R.string.pause));
            timerStore.setLeftBreastStart(babyId.toString(), startTime);
            timerStore.setLeftBreastCount(babyId.toString(), bottleState);
        } else if (bottleState == 1) {
            pauseBottleTimer(true);
        }
    }

    /**
     * Returns the panel to idle. In bottle mode the bottle layout has replaced the breast buttons,
     * so they are inflated again first; feedingType must be set, since a switch on null throws.
     */
    public final void resumeTracking() {
        switch (feedingType) {
            case BOTTLE:
                showQuickTrackButtons();
                stopAllTimers();
                break;
            default:
                stopAllTimers();
                break;
        }
    }

    /**
     * Replaces the panel contents with a fresh button layout and rebinds the six button fields to
     * the new views, so earlier button references no longer reflect the screen. Inflating with a
     * null parent means the inflater drops the root's layout parameters.
     */
    public final void showQuickTrackButtons() {
        quickTrackContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.feeding_quick_track_ll, null);
        quickTrackContainer.addView(view);
        leftButton = view.findViewById(R.id.feeding_left_btn);
        rightButton = view.findViewById(R.id.feeding_right_btn);
        bottleButton = view.findViewById(R.id.feeding_bottle_btn);
        solidButton = view.findViewById(R.id.feeding_solid_btn);
        cancelButton = view.findViewById(R.id.feeding_cancel_btn);
        saveButton = view.findViewById(R.id.feeding_save_btn);

        bottleButton.setVisibility(View.VISIBLE);
        solidButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        bottleButton.setOnClickListener(this);
        solidButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        feedingType = FeedingType.NONE;
    }


    /**
     * Swaps the panel to the bottle layout, zeroing bottleQuantity and bottleElapsed, and binds
     * the pause, save and cancel buttons to onClick. Only a settled ruler value is stored in
     * bottleQuantity; scrolling only updates the label.
     */
    public final void showBottleTracker() {
        mainTimer.setVisibility(View.VISIBLE);
        bottleSheetSaveLayout.setVisibility(View.GONE);
        solidDetailLayout.setVisibility(View.GONE);
        bottleQuantity = 0.0F;
        bottleElapsed = 0L;

        quickTrackContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.feeding_bottle_quick_track_ll, null);
        quickTrackContainer.addView(view);
        feedingType = FeedingType.BOTTLE;

        view.findViewById(R.id.bottle_duration_ll).setVisibility(View.GONE);

        bottleButtonLayout = view.findViewById(R.id.feeding_bottle_btn_ll);
        bottleButtonLayout.setVisibility(View.VISIBLE);

        bottleSaveLayout = view.findViewById(R.id.feeding_bottle_save_ll);
        bottleSaveLayout.setVisibility(View.GONE);

        pauseButton = view.findViewById(R.id.feeding_bottle_pause_btn);
        pauseButton.setOnClickListener(this);
        pauseButton.setSelected(true);

        bottleSaveButton = view.findViewById(R.id.feeding_bottle_save_btn);
        bottleSaveButton.setOnClickListener(this);

        view.findViewById(R.id.feeding_bottle_cancel_btn).setOnClickListener(this);
        bottleSaveButton.setSelected(false);

        quantityText = view.findViewById(R.id.feeding_quantity);
        rulerPicker = view.findViewById(R.id.bottle_ruler_picker);

        /*
        Set listener for milk type changed
         */
        RadioButton breastButton = view.findViewById(R.id.type_breast);
        // The two milk-type radio buttons share one listener class, told apart by 0 for breast and
        // 1 for formula.
        breastButton.setOnCheckedChangeListener(new QuickTrackMilkTypeCheckListener(this, 0));
        RadioButton formulaButton = view.findViewById(R.id.type_formula);
        formulaButton.setOnCheckedChangeListener(new QuickTrackMilkTypeCheckListener(this, 1));

        //Measurement Type
        if (unitPref.equalsIgnoreCase("metric")) {
            // The metric ruler spans 0 to 320 millilitres and the ounce ruler 0 to 11.
            rulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rulerPicker.setRange(0, 320);
            unitLabel = getString(R.string.ml_unit);
        } else {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rulerPicker.setRange(0, 11);
            unitLabel = getString(R.string.oz_unit);
        }

        rulerPicker.setValuePickerListener(new RulerValueListener() {
            @Override
            public void onValueSettled(float value) {
                bottleQuantity = value;
                quantityText.setText(NorleRaUtils.spanWithUnit(value, unitLabel));
            }

            @Override
            public void onValueScrolled(float value) {
                quantityText.setText(NorleRaUtils.spanWithUnit(value, unitLabel));
            }
        });

        bottleSheetSaveButton.setSelected(false);
        bottleSheetCancelButton.setSelected(false);

    }

    /**
     * Opens the solid picker: the timeline and main chronometer hide, and the food grid and the
     * shared bottom-sheet buttons show, so a save then takes the SOLID branch in onClick.
     */
    public final void showSolidTracker() {
        leftButton.setSelected(false);
        rightButton.setSelected(false);
        bottleButton.setSelected(false);
        solidButton.setSelected(true);
        loadingListener.onToggled(false);
        timelineRecycler.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);
        mainTimer.setVisibility(View.GONE);

        bottleButton.setVisibility(View.VISIBLE);
        solidButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);


        bottleSheetSaveLayout.setVisibility(View.VISIBLE);
        solidDetailLayout.setVisibility(View.VISIBLE);
        bottleSheetSaveButton.setSelected(false);
        bottleSheetCancelButton.setSelected(false);
        feedingType = FeedingType.SOLID;
    }

    /**
     * Moves a bottle session to its save step: the timer pauses with its time kept, the start and
     * pause row gives way to the quantity section, and the bottom-sheet buttons show.
     * pauseBottleTimer acts only on a running timer, so a paused timer keeps its time.
     */
    public final void showBottleSave() {
        loadingListener.onToggled(false);
        timelineRecycler.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);

        bottleSaveButton.setSelected(true);
        pauseButton.setSelected(false);
        pauseBottleTimer(true);
        bottleButtonLayout.setVisibility(View.GONE);
        bottleSaveLayout.setVisibility(View.VISIBLE);

        bottleSheetSaveLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Asks the widget for a time update, empties the list and reloads from the first page using
     * cached data only.
     */
    public final void clearAndReload() {
        FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
        if (timelineAdapter != null)
            timelineAdapter.clear();
        fetchFeedingList(babyId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
    }

    /**
     * Shows the panel and hides the empty state; the timeline shows only when the adapter has
     * items.
     */
    public final void expandQuickTrack() {
        quickTrackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
        quickTrackLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (timelineAdapter.getItemCount() == 0) {
            timelineView.setVisibility(View.GONE);
        } else {
            timelineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Observes all of this baby's feeding tracker images with the fragment as owner; each call
     * adds another observer.
     */
    public final void observeImages() {
        trackerViewModel.getAllTrackerImages(babyId.toString(), "hubble_baby_feeding_tracker").observe(this, new Observer<List<ImageTrackerData>>() {
            @Override
            public void onChanged(@Nullable List<ImageTrackerData> data) {
                if (data != null && data.size() > 0) {
                    // The map is rebuilt from each non-empty update; a null or empty update keeps
                    // the previous map.
                    imageMap.clear();
                    List<Integer> ids = progressEpochStore.getProgressEpoch();

                    for (ImageTrackerData item : data) {
                        // Boxing to Integer selects List.remove(Object), which drops the id by
                        // value; remove(int) would drop by position.
                        ids.remove(Integer.valueOf(item.getImage_epoch_id()));
                        // tracker_type and link_updated_at arrive as strings and must parse as int
                        // and long.
                        imageMap.put(Integer.valueOf(item.getImage_epoch_id()),
                                new ImageCacheKey(item.getThumbnail_link(),
                                        item.getFile_link(),
                                        item.getImage_id(),
                                        Integer.parseInt(item.getTracker_type()),
                                        Long.parseLong(item.getLink_updated_at())));
                    }
                    progressEpochStore.setProgressEpochList(ids);
                    // The adapter gets the pruned list and the shared map, and it is notified only
                    // once records are set.
                    timelineAdapter.loadingIds = progressEpochStore.getProgressEpoch();
                    timelineAdapter.thumbnails = imageMap;

                    //Notify only once records are set
                    if (timelineAdapter.records != null)
                        timelineAdapter.notifyDataSetChanged();

                    // If records arrived before any images, their image links are checked now.
                    if (!listLoaded) {
                        loadFirstPage(FeedingTrackerFragment.this);
                    }
                }
            }
        });

    }


    /**
     * Shows a progress dialog, logs feature event 206, turns the feeding feedback flag on and
     * submits the entry; the result is observed with the fragment as owner.
     */
    public void saveEntry(FeedingItem tracker) {
        NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));
        EventTracker.getInstance().trackFeature(206, null, null);
        ratingPreferences.editor.putBoolean("enable_feeding_feedback", true);
        ratingPreferences.editor.apply();

        FeedingRepository repo = (FeedingRepository) feedingViewModel.trackerRepo;
        repo.addFeeding(tracker).observe(this, new TrackerDataObserver(this, 0));
    }

    /**
     * Opens AddEditFeedingFragment for an existing entry with the cropped picture's uri and the
     * entry's cached image key, which is null when imageMap holds none. The entry times come from
     * feedingResponse, as in the add path.
     */
    public final void openEditFragment(FeedingItem pendingEntry, String picUri) {
        loadingListener.onToggled(false);
        String babyName = babyProfiles.get(selectedBabyIndex).getName();
        String babyDob = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
        ImageCacheKey key = imageMap.get(pendingEntry.id);

        long latesEntryTime = 0, latestPrevEntryTime = 0;
        FeedingListResult data = feedingResponse;
        if (data != null && data.feedingList.size() > 0) {
            latesEntryTime = data.feedingList.get(0).id * 1000L;
            if (data.feedingList.size() > 1) {
                latestPrevEntryTime = data.feedingList.get(1).id * 1000L;
            }
        }

        Fragment fragment = new AddEditFeedingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("feeding_tracker", pendingEntry);
        bundle.putLong("latest_entry_time", latesEntryTime);
        bundle.putLong("latest_prev_entry_time", latestPrevEntryTime);
        bundle.putString("baby_name", babyName);
        bundle.putString("baby_dob", babyDob);
        bundle.putString("add_pic_uri", picUri);
        bundle.putSerializable("feeding_image_key", key);
        fragment.setArguments(bundle);
        navigator.showFragment(fragment, true, "");
    }

    /**
     * Loads records 100 per page on the io scheduler and handles them on the main thread. A null
     * token marks the first page, which clears the list; every page with a next token requests the
     * following one, so the whole history loads in a chain. The rating counter is set to 0 first
     * and to the final item count when the last page arrives.
     */
    public final void fetchFeedingList(final String babyId, final LocaleUtils.CacheOption cacheOption, final String paginationToken) {

        Observable<FeedingListResult> observable = feedingViewModel.loadRecords(babyId, false, 100, paginationToken, cacheOption);
        // With no observable nothing loads and the counter keeps its value.
        if (observable == null) {
            return;
        }
        ratingPreferences.editor.putInt("app_rating_tracker_count", 0);
        ratingPreferences.editor.apply();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<FeedingListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FeedingListResult feedingListResult) {
                        swipeRefresh.setRefreshing(false);
                        if (feedingListResult != null) {
                            emptyLayout.setVisibility(View.GONE);
                            timelineRecycler.setVisibility(View.VISIBLE);
                            timelineView.setVisibility(View.VISIBLE);
                            timelineView.setVisibility(View.VISIBLE);

                            // Each page overwrites feedingResponse, so after a chain it holds the
                            // last page received.
                            feedingResponse = feedingListResult;

                            // Only the first page clears the list; later pages append.
                            if (paginationToken == null) {
                                timelineAdapter.clear();
                            }
                            timelineAdapter.addRecords(feedingResponse.feedingList);
                            if (feedingResponse.nextToken != null) {
                                fetchFeedingList(babyId, cacheOption, feedingResponse.nextToken);
                            } else {
                                ratingPreferences.editor.putInt("app_rating_tracker_count", timelineAdapter.getItemCount());
                                ratingPreferences.editor.apply();
                                Timber.d(" Total feeding entries %d", timelineAdapter.getItemCount());

                                if (!ratedOnce) {
                                    ratedOnce = true;
                                }
                                onLoadFinished(FeedingTrackerFragment.this);
                            }
                            // The first-page image check runs only while listLoaded is false.
                            if (!listLoaded) {
                                loadFirstPage(FeedingTrackerFragment.this);
                            }
                            // An empty page also sets listLoaded, ending the first-page check for
                            // a baby with no entries.
                            if (feedingResponse.feedingList.size() == 0) {
                                listLoaded = true;
                            }

                        } else {
                            // A null result still finishes the load, so a pending sync observer
                            // can attach.
                            onLoadFinished(FeedingTrackerFragment.this);
                        }
                        // The adapter's item count then picks between the empty state and the
                        // pattern view.
                        if (timelineAdapter.getItemCount() == 0) {
                            showEmptyState();
                        } else {
                            patternView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the first page fails, the last page received, if any, is added
                        // again so the list is not left blank after a failure.
                        e.printStackTrace();
                        swipeRefresh.setRefreshing(false);
                        if (feedingResponse != null && feedingResponse.feedingList != null && paginationToken == null) {
                            timelineAdapter.addRecords(feedingResponse.feedingList);
                        }
                        if (timelineAdapter.getItemCount() == 0) {
                            showEmptyState();
                        } else {
                            patternView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Clears the refreshing flag and, when pendingObserve is set, attaches one sync-status
     * observer owned by the fragment's own lifecycle rather than its view's.
     */
    public static void onLoadFinished(FeedingTrackerFragment fragment) {
        fragment.refreshing = false;
        if (fragment.pendingObserve) {
            fragment.pendingObserve = false;
            FeedingRepository repo = (FeedingRepository) fragment.feedingViewModel.trackerRepo;
            repo.syncStatus.observe(fragment, new TrackerDataObserver(fragment, 1));
        }
    }

    /**
     * Once records exist, marks listLoaded and checks image links for at most the first 100
     * records: 250 records check 100, 40 check all 40.
     */
    public static void loadFirstPage(FeedingTrackerFragment fragment) {
        Log.d("testPic", "firstpage setup");
        List<FeedingItem> records = fragment.timelineAdapter.records;
        if (records != null && records.size() > 0) {
            fragment.listLoaded = true;
            // subList is a view of the adapter's list, read at once by collectUuidsToLoad.
            records = records.subList(0, records.size() < 100 ? records.size() : 100);
            List<UUID> uuidsToLoad = fragment.collectUuidsToLoad(records);
            fragment.loadImages(uuidsToLoad);
        }
    }

    /**
     * Returns the image ids whose cached links are at least TrackerImageHelper.linkExpiryMillis
     * old, measured from each key's timestamp to now; records without a cached image are skipped,
     * and an empty result means nothing needs a refresh.
     */
    public final List<UUID> collectUuidsToLoad(List<FeedingItem> list) {
        List<UUID> uuids = new ArrayList<>();
        for (FeedingItem e : list) {
            ImageCacheKey item = imageMap.get(e.id);
            if (item == null) {
                continue;
            }
            long elapsed = System.currentTimeMillis() - item.timestamp;
            if (elapsed >= TrackerImageHelper.linkExpiryMillis) {
                uuids.add(item.uuid);
            }
        }
        return uuids;
    }

    /**
     * Requests fresh links for the given image ids with the user's auth token; an empty list makes
     * no request.
     */
    public final void loadImages(List<UUID> uuids) {
        if (uuids.size() > 0) {
            trackerViewModel.updateImageLinks(mUserProperty.authToken, "hubble_baby_feeding_tracker", uuids.toArray(new UUID[uuids.size()]))
                    .observe(this, new TrackerDataObserver(this, 3));
        }
    }


    /**
     * Hides the timeline and pattern view and shows the empty message, used when the adapter has
     * no items after a load or a failure.
     */
    public final void showEmptyState() {
        timelineView.setVisibility(View.GONE);
        timelineRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        patternView.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the panel from a stored feeding state: 1 left only, 2 right only, 3 both sides, 4 a
     * bottle timer and 5 a bottle session at its save step; other values do nothing. A paused
     * side's base is set back by its stored duration with the chronometer stopped; a running side
     * takes its stored start as base and keeps counting on the same SystemClock.elapsedRealtime
     * clock.
     */
    public final void restoreRunningTracker(int feedingState) {

        /*
         * Return if we have no active timer running
         */
        if (feedingState == 0) {
            return;
        }

        switch (feedingState) {

            case 3:
                setupMotherMilkUi();
                // The fields zeroed by setupMotherMilkUi are reloaded from the store: left from
                // the RightBreast keys, right from the Bottle keys.
                leftState = timerStore.getRightBreastCount(babyId.toString());
                rightState = timerStore.getBottleCount(babyId.toString());
                leftElapsed = timerStore.getRightBreastDuration(babyId.toString());
                rightElapsed = timerStore.getBottleDuration(babyId.toString());

                // With both sides paused, the main chronometer shows the left side's time.
                if (leftState == 2 && rightState == 2) {
                    //Left/Right is paused, timer is paused

                    mainTimer.setBase(SystemClock.elapsedRealtime() - leftElapsed);
                    leftButton.setText(getString(R.string.resume));
                    leftTimer.setBase(SystemClock.elapsedRealtime() - leftElapsed);
                    rightButton.setText(getString(R.string.resume));
                    rightTimer.setBase(SystemClock.elapsedRealtime() - rightElapsed);

                } else if (leftState == 2 && rightState == 1) {
                    // Main Timer is Running, Left is Paused, Right is Running
                    leftButton.setText(getString(R.string.resume));
                    leftTimer.setBase(SystemClock.elapsedRealtime() - leftElapsed);

                    rightButton.setText(getString(R.string.pause));
                    // The stored start already includes the shift for earlier time, so it serves
                    // directly as the base.
                    mainTimer.setBase(timerStore.getBottleStart(babyId.toString()));
                    mainTimer.start();
                    rightTimer.setBase(timerStore.getBottleStart(babyId.toString()));
                    rightTimer.start();

                } else if (leftState == 1 && rightState == 2) {
                    // Main Timer is Running, Left is Running, Right is Paused
                    leftButton.setText(getString(R.string.pause));
                    mainTimer.setBase(timerStore.getRightBreastStart(babyId.toString()));
                    mainTimer.start();

                    leftTimer.setBase(timerStore.getRightBreastStart(babyId.toString()));
                    leftTimer.start();

                    rightButton.setText(getString(R.string.resume));
                    rightTimer.setBase(SystemClock.elapsedRealtime() - rightElapsed);
                }

                break;

            case 1:
                setupMotherMilkUi();
                leftState = timerStore.getRightBreastCount(babyId.toString());
                leftElapsed = timerStore.getRightBreastDuration(babyId.toString());

                if (leftState == 2) {
                    leftButton.setText(getString(R.string.resume));
                    mainTimer.setBase(SystemClock.elapsedRealtime() - leftElapsed);

                    leftTimer.setBase(SystemClock.elapsedRealtime() - leftElapsed);
                } else if (leftState == 1) {
                    leftButton.setText(getString(R.string.pause));
                    mainTimer.setBase(timerStore.getRightBreastStart(babyId.toString()));
                    mainTimer.start();

                    leftTimer.setBase(timerStore.getRightBreastStart(babyId.toString()));
                    leftTimer.start();
                }
                break;

            case 2:
                setupMotherMilkUi();
                rightState = timerStore.getBottleCount(babyId.toString());
                rightElapsed = timerStore.getBottleDuration(babyId.toString());

                if (rightState == 2) {
                    rightButton.setText(getString(R.string.resume));
                    mainTimer.setBase(SystemClock.elapsedRealtime() - rightElapsed);

                    rightTimer.setBase(SystemClock.elapsedRealtime() - rightElapsed);
                } else if (rightState == 1) {
                    rightButton.setText(getString(R.string.pause));
                    mainTimer.setBase(timerStore.getBottleStart(babyId.toString()));
                    mainTimer.start();

                    rightTimer.setBase(timerStore.getBottleStart(babyId.toString()));
                    rightTimer.start();
                }
                break;

            // Case 5 restores the timer and then opens the save step; case 4 stops after
            // restoring.
            case 5:
                showBottleTracker();
                restoreTimers();
                showBottleSave();

                break;

            case 4:
                showBottleTracker();
                restoreTimers();

                break;

        }
    }

    /**
     * Acts only while the bottle timer runs. It measures elapsed time as now minus the base; save
     * true keeps that time as paused state 2, false discards it and returns to 0. Either way the
     * duration and state go to the LeftBreast keys, and timerStore.save() is left to the caller.
     */
    public final void pauseBottleTimer(boolean save) {
        if (bottleState == 1) {
            bottleElapsed = SystemClock.elapsedRealtime() - mainTimer.getBase();
            mainTimer.stop();

            if (save) {
                bottleState = 2;
                pauseButton.setText(getString(R.string.resume));
            } else {
                bottleState = 0;
                pauseButton.setText(getString(R.string.pause));
                bottleElapsed = 0L;
            }
            timerStore.setLeftBreastDuration(babyId.toString(), bottleElapsed);
            timerStore.setLeftBreastCount(babyId.toString(), bottleState);
        }
    }

    /**
     * Left-side counterpart of pauseBottleTimer, measured from the left chronometer. It also stops
     * the main chronometer, which follows the running side, restores the left label on discard and
     * writes to the RightBreast keys.
     */
    public final void pauseLeftTimer(boolean pause) {
        if (leftState == 1) {
            leftElapsed = SystemClock.elapsedRealtime() - leftTimer.getBase();
            leftTimer.stop();
            mainTimer.stop();

            if (pause) {
                leftState = 2;
                leftButton.setText(getString(R.string.resume));
            } else {
                leftState = 0;
                leftButton.setText(getString(R.string.left));
                leftElapsed = 0L;
            }
            timerStore.setRightBreastDuration(babyId.toString(), leftElapsed);
            timerStore.setRightBreastCount(babyId.toString(), leftState);
        }
    }

    /**
     * Right-side counterpart, writing to the Bottle keys and restoring the right label on discard.
     */
    public final void pauseRightTimer(boolean pause) {
        if (rightState == 1) {
            rightElapsed = SystemClock.elapsedRealtime() - rightTimer.getBase();
            rightTimer.stop();
            mainTimer.stop();

            if (pause) {
                rightState = 2;
                rightButton.setText(getString(R.string.resume));
            } else {
                rightState = 0;
                rightButton.setText(getString(R.string.right));
                rightElapsed = 0L;
            }
            timerStore.setBottleDuration(babyId.toString(), rightElapsed);
            timerStore.setBottleCount(babyId.toString(), rightState);
        }
    }

    /**
     * Resets the panel through resetQuickTrackUi, then calls the three pause methods with false,
     * each of which acts only on a timer in state 1.
     */
    public final void stopAllTimers() {
        resetQuickTrackUi();
        pauseBottleTimer(false);
        pauseLeftTimer(false);
        pauseRightTimer(false);
    }

    /**
     * Puts the panel in its idle state. The timeline shows and the breast duration views hide; all
     * three chronometer bases are set to now so they read 0:00. Elapsed times and states are
     * zeroed, and every food and reaction selection is cleared. Only fields and views change, not
     * timerStore.
     */
    public final void resetQuickTrackUi() {
        loadingListener.onToggled(true);
        timelineRecycler.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);
        feedingType = FeedingType.NONE;
        mainTimer.setVisibility(View.VISIBLE);
        leftDurationText.setVisibility(View.GONE);
        leftTimer.setVisibility(View.GONE);
        rightDurationText.setVisibility(View.GONE);
        rightTimer.setVisibility(View.GONE);
        bottleButton.setVisibility(View.VISIBLE);
        solidButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        solidDetailLayout.setVisibility(View.GONE);
        bottleSheetSaveLayout.setVisibility(View.GONE);
        leftButton.setText(getString(R.string.left));
        rightButton.setText(getString(R.string.right));
        mainTimer.setBase(SystemClock.elapsedRealtime());
        leftTimer.setBase(SystemClock.elapsedRealtime());
        rightTimer.setBase(SystemClock.elapsedRealtime());
        leftButton.setSelected(false);
        rightButton.setSelected(false);
        bottleButton.setSelected(false);
        solidButton.setSelected(false);
        bottleElapsed = 0L;
        leftElapsed = 0L;
        rightElapsed = 0L;
        leftState = 0; //0 = stop/reset, 1 = start, 2 = stop/pause
        rightState = 0;
        bottleState = 0;

        // Only tiles named in selectedFoods are unselected; a name matching none of the listed
        // types falls back to the Other tile.
        if (selectedFoods.size() > 0) {
            for (String item : selectedFoods) {
                switch (SolidFoodType.toSolidFoodType(item)) {
                    case Fruits:
                        fruitButton.setSelected(false);
                        break;
                    case Cereals:
                        cerealButton.setSelected(false);
                        break;
                    case Veggies:
                        veggiesButton.setSelected(false);
                        break;
                    case Meat:
                        meatButton.setSelected(false);
                        break;
                    case Rice:
                        riceButton.setSelected(false);
                        break;
                    case Juice:
                        juiceButton.setSelected(false);
                        break;
                    case Bread:
                        breadButton.setSelected(false);
                        break;

                    case Dairy:
                        dairyButton.setSelected(false);
                        break;
                    case Fish:
                        fishButton.setSelected(false);
                        break;
                    case Other:
                        otherButton.setSelected(false);
                        break;
                    default:
                        otherButton.setSelected(false);
                        break;
                }
            }
        }
        if (likeButton != null) {
            likeButton.setSelected(false);
        }

        if (hateButton != null) {
            hateButton.setSelected(false);
        }

        if (allergicButton != null) {
            allergicButton.setSelected(false);
        }

        // The list is cleared after the loop that walks it.
        solidFoodsText = null;
        selectedFoods.clear();
        reactionText = null;
    }


    /**
     * Shows or hides the tips image, with a scale animation while an activity is attached, and
     * sets the list's bottom margin to 0 dp with tips shown or 40 dp without, matching the
     * starting layout in onActivityCreated.
     */
    public void setTipsVisible(boolean tipsEnabled) {

        if (tipsEnabled) {
            babyImage.setVisibility(View.VISIBLE);
            if(getActivity() != null) {
                babyImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up));
            }
            setBottomMargin(0);

        } else {
            babyImage.setVisibility(View.GONE);
            if(getActivity() != null) {
                babyImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down));
            }
            setBottomMargin(40);

        }
    }

}
