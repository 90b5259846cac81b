/*
 * A dashboard fragment that lists the selected profile's sytalio entries in a RecyclerView
 * timeline, records new entries from quick-track buttons, and expands, shares or downloads images
 * attached to entries. onAttach casts the host context to FragmentHost, ProgressEpochHolder and
 * ToggleListener, and onActivityCreated then binds every view, view model and observer, so the
 * host must implement all three. loadTrackerData fetches pages of 100 and follows nextToken until
 * the last page, then hands over to startObservingNappies for the repository's syncResult. Image
 * metadata from observeTrackerImages fills imagesByEpoch, keyed by entry timestamp, which feeds
 * adapter thumbnails and the link-expiry check used by loadMoreNappies. The quick-track choices
 * sit in selectedType, selectedConsistency and selectedColor until saveSytalio stores an entity
 * and reloads the timeline from cache.
 */
package app.dalnolix;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.image.ImageCacheKey;
import app.image.ImageTrackerViewModel;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.storage.ScopedStorageViewModel;
import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.SytalioEventPage;
import app.tracker.sytalio.SytalioTrackerRepository;

import analytics.EventTracker;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import logging.AppLogger;

import app.support2.AppContextHolder;

import app.util.LocaleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;





public class SytalioTrackerFragment extends BaseFragment implements View.OnClickListener, SytalioActionListener,
        Selectable, SyncMarker {
    /**
     * Serves two purposes: it is the profile index used when at most one profile exists, and it is
     * the value written to app_rating_tracker_count before each load.
     */
    public static final int INITIAL_FLAG = 0;
    public Spinner babySwitchSpinner;
    public ArrayAdapter arrayAdapter;

    public Button wetButton, poopyButton, mixedButton, looseButton, seedyButton, thickButton, stickyButton, chunkyButton,
            hardButton, cancelButton, saveButton;
    public ImageButton blackButton, greenButton, redButton, mustardButton, yellowButton;
    /**
     * The current quick-track choices. null means nothing is chosen. The reset methods null the
     * colour and consistency, and cancel also nulls the type.
     */
    public String selectedColor, selectedConsistency, selectedType;
    public TextView babyNameView, quickTrackView, emptyTextTwo;
    public CircleImageView profileImageView;
    public SytalioTimelineAdapter adapter;
    /**
     * Holds every subscription made by loadTrackerData, including one for each follow-up page, and
     * is disposed in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public FragmentHost fragmentHost;
    public LinearLayoutManager layoutManager;
    public View timelineView, optionDivider, selectedImageView;
    public LinearLayout quickTrackLayout, sytalioOptionsLayout, optionsSaveLayout, emptyStateLayout, expandedImageLayout;
    public RecyclerView dashboardRecycler;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last page received. onError re-adds its items when the adapter has become empty, and a
     * null page clears its item list.
     */
    public SytalioEventPage sytalioList = new SytalioEventPage();
    public FrameLayout recyclerParentLayout, containerLayout;
    public ImageView downloadImageView, shareImageView, babyContentView,
            addTrackerButton, patternView, expandedImageView;
    public RelativeLayout imageContainer;
    public TrackerImageHelper imageHelper;
    public ProgressEpochHolder progressEpochStore;
    public ImageTrackerViewModel imageViewModel;

    @Inject
    public ImageTrackerRepository imageTrackerRepository;

    /**
     * Maps an entry's timestamp (epoch seconds) to its image links and link update time.
     * observeTrackerImages replaces the whole map on each non-empty update, and the adapter reads
     * it as thumbnails.
     */
    public Map<Integer, ImageCacheKey> imagesByEpoch = new HashMap<>();
    public boolean hasLoaded = false;
    /**
     * Set once loadMoreNappies runs with items present, or once an empty page arrives. Until then
     * each page and each image update tries the link refresh again.
     */
    public boolean initialLoadDone = false;
    /**
     * startObservingNappies clears this flag. If observerPending is true at that point, it
     * registers one more syncResult observer and resets observerPending, so each pending request
     * is served once.
     */
    public boolean loadingInProgress = false;
    public boolean observerPending = false;

    public int maxPageSize = 100;
    public int defaultPageSize = 50;
    /**
     * Set true when a page arrives with no nextToken, and reset each time onActivityCreated builds
     * the timeline.
     */
    public boolean endReached = false;

    /**
     * The remote value is in hours and is converted to milliseconds, for example 24 × 3600 × 1000
     * = 86,400,000. A value of 0 marks every stored link as expired.
     */
    public long imageLinkExpiryMillis;
    @Inject
    public MediaStorage storageHelper;

    public long lastRefreshTime = 0L;
    /**
     * Collects the non-empty paths returned by downloadIfMissing. The set is also passed back into
     * every call.
     */
    public Set<String> savedImagePaths = new HashSet<>();

    public ToggleListener loadingListener;

    /**
     * 0 shares and 1 downloads. It is kept in a field so that onRequestPermissionsResult can
     * repeat the same action once permission is granted.
     */
    public int saveAction;

    public List<Media> mediaList = new ArrayList<>();

    @Inject
    public ContentPrefs appPreferences;
    @Inject
    public PlainPreferences prefsEditor;

    @Inject
    public RemoteConfigReader remoteConfig;

    @Inject
    public SubscriptionState userInfo;

    /**
     * Copied from userInfo.planName in onActivityCreated and used as the user for image link
     * refreshes.
     */
    public String userId;

    @Inject
    public AppExecutors trackerRepository;

    /**
     * Filled outside this file. openSytalioAddFragment, the add button, saveTrackerImage and
     * onRequestPermissionsResult index it directly, so it must be non-empty by the time they run.
     */
    public List<MideNix> babyProfiles;
    public int selectedBabyIndex;

    /**
     * Parsed with UUID.fromString from the selected_profile preference.
     */
    public UUID babyId;

    @Inject
    public NorleRaUtils dateUtils;

    @Inject
    public AppPreferences userSession;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ScopedStorageViewModel trackerViewModel;

    /**
     * Runs after onCreateView has inflated the layout and after onAttach and onCreate have set the
     * host interfaces and imageHelper, which the code below uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userId = userInfo.planName;
        // The image, timeline and storage view models are scoped to the activity, so other
        // fragments of the same activity share their instances. The profile view model further
        // down is scoped to this fragment.
        imageViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ImageTrackerViewModel.class);
        babyId = UUID.fromString(userSession.prefs.getString("selected_profile", "selected_profile"));

        //Instantiate Sytalio view model
        sytalioViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SytalioTimelineViewModel.class);
        trackerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ScopedStorageViewModel.class);

        long imageExpiryHours = remoteConfig.getLong("baby_image_link_expiry");
        imageLinkExpiryMillis = imageExpiryHours * 3600 * 1000;

        View rootView = requireView();

        // The title view belongs to the activity layout, not this fragment's, so it is looked up
        // through the activity and skipped when it is absent.
        if (getActivity() != null) {
            TextView trackTitle = getActivity().findViewById(R.id.sytalio_title);
            if (trackTitle != null) {
                trackTitle.setText(getResources().getString(R.string.sytalio_tracker_msg));
            }
        }

        containerLayout = rootView.findViewById(R.id.container);
        imageContainer = rootView.findViewById(R.id.image_container);
        expandedImageView = rootView.findViewById(R.id.expanded_image);
        expandedImageView.setOnClickListener(this);

        expandedImageLayout = rootView.findViewById(R.id.expanded_image_ll);
        shareImageView = rootView.findViewById(R.id.share_tracker_image);
        downloadImageView = rootView.findViewById(R.id.download_tracker_image);
        recyclerParentLayout = rootView.findViewById(R.id.recycler_view_parent);
        babyContentView = rootView.findViewById(R.id.baby_content);

        // Closing the tips keeps them hidden on later visits, as on the growth tracker.
        babyContentView.setOnClickListener(v -> {
            toggleQuickTrackTips(false);
            appPreferences.editor.putInt("SHOW_SYTALIO_TIPS", 1);
            appPreferences.editor.commit();
            loadingListener.onToggled(true);
        });

        // Tips show only when the stored value is exactly 0. The default of -1 for an unset key
        // and the 1 written when the tips are closed both keep them hidden.
        if (appPreferences.prefs.getInt("SHOW_SYTALIO_TIPS", -1) == 0) {
            babyContentView.setVisibility(View.VISIBLE);
            // The timeline has no bottom margin while the tips are showing and a 40 dp margin
            // while they are hidden, which matches toggleQuickTrackTips.
            setBottomMargin(0);
        } else {
            babyContentView.setVisibility(View.GONE);
            setBottomMargin(40);
        }

        profileImageView = rootView.findViewById(R.id.tracking_profile);
        babySwitchSpinner = rootView.findViewById(R.id.baby_switch_spinner);
        addTrackerButton = rootView.findViewById(R.id.tracking_add);
        babyNameView = rootView.findViewById(R.id.baby_name);
        wetButton = rootView.findViewById(R.id.wet_btn);
        poopyButton = rootView.findViewById(R.id.poopy_btn);
        mixedButton = rootView.findViewById(R.id.mixed_btn);
        looseButton = rootView.findViewById(R.id.poo_loose_btn);
        seedyButton = rootView.findViewById(R.id.poo_seedy_btn);
        thickButton = rootView.findViewById(R.id.poo_thick_btn);
        chunkyButton = rootView.findViewById(R.id.poo_chunky_btn);
        stickyButton = rootView.findViewById(R.id.poo_sticky_btn);
        hardButton = rootView.findViewById(R.id.poo_hard_btn);
        blackButton = rootView.findViewById(R.id.black_btn);
        greenButton = rootView.findViewById(R.id.green_btn);
        redButton = rootView.findViewById(R.id.red_btn);
        mustardButton = rootView.findViewById(R.id.mustard_btn);
        yellowButton = rootView.findViewById(R.id.yellow_btn);
        cancelButton = rootView.findViewById(R.id.cancel_btn);
        saveButton = rootView.findViewById(R.id.save_btn);
        sytalioOptionsLayout = rootView.findViewById(R.id.sytalio_options);
        optionsSaveLayout = rootView.findViewById(R.id.options_save_layout);
        optionDivider = rootView.findViewById(R.id.option_divider);
        timelineView = rootView.findViewById(R.id.tracker_timeline_view);
        dashboardRecycler = rootView.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackLayout = rootView.findViewById(R.id.quick_track_parent_rl);
        quickTrackView = rootView.findViewById(R.id.quick_track_view);
        // The quick-track panel starts collapsed. The quick_track_view case in onClick expands and
        // collapses it.
        quickTrackLayout.setVisibility(View.GONE);

        shareImageView.setOnClickListener(this);
        downloadImageView.setOnClickListener(this);
        quickTrackView.setOnClickListener(this);
        wetButton.setOnClickListener(this);
        poopyButton.setOnClickListener(this);
        mixedButton.setOnClickListener(this);
        looseButton.setOnClickListener(this);
        seedyButton.setOnClickListener(this);
        thickButton.setOnClickListener(this);
        stickyButton.setOnClickListener(this);
        chunkyButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);
        blackButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        mustardButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addTrackerButton.setOnClickListener(this);
        patternView = rootView.findViewById(R.id.tracker_view_pattern);
        // Stays invisible until a load leaves the adapter with at least one item. showEmptyState
        // hides it again.
        patternView.setVisibility(View.INVISIBLE);
        patternView.setOnClickListener(new SytalioGraphClickListener(this));

        emptyStateLayout = rootView.findViewById(R.id.tracker_empty_ll);
        TextView emptyTextOne = rootView.findViewById(R.id.tracker_text_one);
        emptyTextTwo = rootView.findViewById(R.id.tracker_text_two);
        // The empty state starts hidden and is shown only by showEmptyState or by collapsing
        // quick-track with no items.
        emptyStateLayout.setVisibility(View.GONE);

        emptyTextTwo.setText(AppContextHolder.context.getString(R.string.tracker_text_two_sytalio));

        dashboardRecycler.addOnScrollListener(new PaginationScrollListener(this));

        swipeRefreshLayout = rootView.findViewById(R.id.tracker_swipeview);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2, R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);
        swipeRefreshLayout.setOnRefreshListener(new GrowthRefreshListener(this));

        layoutManager = new LinearLayoutManager(getActivity());
        dashboardRecycler.setLayoutManager(layoutManager);
        // The adapter gets the host's current progress epoch list at construction.
        // observeTrackerImages later replaces it through adapter.selectedIds.
        adapter = new SytalioTimelineAdapter(getActivity(), this, progressEpochStore.getProgressEpoch());
        dashboardRecycler.setAdapter(adapter);
        // Clears endReached so a rebuilt view follows pages from the start.
        endReached = false;

        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        HubbleProfileViewModel profileViewModel = provider.get(HubbleProfileViewModel.class);
        // Profiles are observed with the view's lifecycle, so the observer is removed when the
        // view is destroyed. The same observer class is built with 1 here and with 0 for image
        // link updates in fetchFeedingImages.
        LiveData<Resource<List<ProfileRegistrationResponse>>> profileLiveData = profileViewModel.getAllProfiles(userInfo.planName, false);
        profileLiveData.observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 1));

        // The cast requires the timeline view model's tracker to be a SytalioTrackerRepository.
        // startObservingNappies relies on the same cast.
        SytalioTrackerRepository repository = (SytalioTrackerRepository)sytalioViewModel.tracker;
        repository.syncResult.observe(getViewLifecycleOwner(), new SytalioDataChangeObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sytalio_tracker_dashboard, container, false);
    }

    /**
     * Each cast throws ClassCastException unless the host implements FragmentHost,
     * ProgressEpochHolder and ToggleListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.fragmentHost = (FragmentHost) context;
        this.progressEpochStore = (ProgressEpochHolder) context;
        this.loadingListener = (ToggleListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onActivityCreated, isSelectable and onDestroyView
        // use it.
        imageHelper = new TrackerImageHelper();
    }

    /**
     * Shows the timeline again, clears any leftover crop target, and reloads stored images for the
     * selected profile by name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(loadingListener != null) {
            loadingListener.onToggled(true);
        }
        dashboardRecycler.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);

        hubbleAnalyticsManager.setScreen(getActivity(), "Sytalio Dashboard");

        // For fragments, onActivityResult is delivered before onResume, so a crop result has
        // already read pendingSytalio by the time it is cleared here.
        pendingSytalio = null;
        if (babyProfiles != null && babyProfiles.size() != 0)
            trackerViewModel.loadImages(babyProfiles.get(selectedBabyIndex).getName());
    }

    /**
     * Disposing the CompositeDisposable cancels running loads, and any subscription added to it
     * afterwards is disposed immediately. The host's progress epoch list is also emptied here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        adapter.clearItems();
        adapter = null;
        dashboardRecycler = null;
        progressEpochStore.setProgressEpochList(new ArrayList<>());
    }

    /**
     * Deletes the locally stored images for the selected profile. onResume loads them again
     * through trackerViewModel.loadImages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (babyProfiles != null && babyProfiles.size() > 0) {
            imageHelper.deleteImages(storageHelper, babyProfiles.get(selectedBabyIndex).getName());
        }
    }

    /**
     * When the full-screen image is showing, this animates it back to its thumbnail and returns
     * true. Otherwise it leaves the views alone and returns false.
     */
    @Override
    public boolean isSelectable() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            imageHelper.animateToThumbnail(selectedImageView, expandedImageLayout, containerLayout, imageContainer);
            return true;
        }
        return false;
    }

    // Refreshes the links of the given images
    public final void fetchFeedingImages(List<UUID> sytalioIds) {
        // An empty id list makes no request and registers no observer.
        if (sytalioIds.size() > 0) {
            LiveData<List<ImageTrackerData>> imageMetaLiveData = imageViewModel.updateImageLinks(userId,
                    "hubble_baby_diaper_tracker", sytalioIds.toArray(new UUID[sytalioIds.size()]));

            // Observed with the fragment, not its view, as lifecycle owner, so each call adds an
            // observer that lives until onDestroy.
            imageMetaLiveData.observe(this, new ProfileDataObserver(this, 0));
        }
    }

    // --------------- sytalio ------------------------ //
    public ImageCacheKey selectedImage;
    public SytalioTimelineViewModel sytalioViewModel;


    /**
     * Records the key and the thumbnail view. saveTrackerImage reads the key's url and tagType,
     * and isSelectable animates back to the thumbnail view.
     */
    public void onImageExpanded(ImageView imageView, ImageCacheKey imageKey, Bitmap bitmap) {
        selectedImage = imageKey;
        selectedImageView = imageView;
        imageHelper.animateToFullScreen(getActivity(), imageView, expandedImageView,
                expandedImageLayout, containerLayout, imageContainer, imageKey);
    }

    /**
     * Opens the add screen prefilled with the given entry and the cropped image path.
     * @param pendingSytalio
     * @param path
     */
    public void openSytalioAddFragment(SytalioEntity pendingSytalio, String path) {
        String babyNameForProfile = "";
        String dob = "";
        // With more than one profile, the selected index is used. With exactly one, index 0 is
        // used.
        if (babyProfiles.size() > 1) {
            babyNameForProfile = babyProfiles.get(selectedBabyIndex).getName();
            dob = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
        } else {
            babyNameForProfile = babyProfiles.get(INITIAL_FLAG).getName();
            dob = babyProfiles.get(INITIAL_FLAG).getDateOfBirth();
        }

        loadingListener.onToggled(false);

        // Image stored for this entry's epoch, if any
        ImageCacheKey imageKey;
        // A null key means no image is stored for this entry's timestamp. It is still put in the
        // bundle as a null serializable.
        if (imagesByEpoch.containsKey(pendingSytalio.timestamp)) {
            imageKey = imagesByEpoch.get(pendingSytalio.timestamp);
        } else {
            imageKey = null;
        }

        Fragment fragment = new SytalioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_profile_name", babyNameForProfile);
        bundle.putString("selected_profile_dob", dob);
        // The entry's epoch-second timestamp goes under the key selected_epoch_name, and the add
        // screen receives it there.
        bundle.putInt("selected_epoch_name", pendingSytalio.timestamp);
        bundle.putString("selected_sytalio_type", pendingSytalio.type);
        bundle.putString("selected_sytalio_texture", pendingSytalio.texture);
        bundle.putString("selected_sytalio_color", pendingSytalio.color);
        bundle.putString("selected_sytalio_notes", pendingSytalio.note);
        bundle.putString("add_pic_uri", path);
        bundle.putSerializable("sytalio_image_key", imageKey);
        fragment.setArguments(bundle);
        fragmentHost.showFragment(fragment, true, "");
    }

    /**
     * Stores the entry that the crop result will be attached to, then starts the crop flow. Its
     * result comes back through onActivityResult.
     */
    public void pickImage(SytalioEntity sytalio) {
        pendingSytalio = sytalio;
        CropImage.activity().start(getContext(), this, true);
    }

    public SytalioEntity pendingSytalio;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 203 is handled, and it is treated as the crop result.
        if (requestCode == 203) {
            // Crop result handling
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // Only a successful crop opens the add screen. On any other result, pendingSytalio stays
            // set until the next onResume clears it.
            if (resultCode == Activity.RESULT_OK) {
                openSytalioAddFragment(pendingSytalio, result.uri.toString());
            }
        }
    }

    /**
     * Shows a progress dialog, records the feature event and the feedback flag, then waits for the
     * view model's save result. Every call registers a new observer with the fragment as its
     * owner.
     */
    public final void saveSytalio(SytalioEntity sytalioEntity) {
        NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));
        EventTracker.getInstance().trackFeature(209, null, null);
        prefsEditor.editor.putBoolean("enable_diaper_feedback", true);
        prefsEditor.editor.apply();
        sytalioViewModel.saveSytalio(sytalioEntity).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object isSavedObj) {
                // The raw Observer receives an Object, which is cast to the Boolean the save
                // LiveData emits. A null value would fail at the if below when it is unboxed.
                Boolean isSaved = (Boolean)isSavedObj;
                NorleRaUtils.dismissProgressDialog();
                AppLogger.logger.d("sytalio add success: %s", isSaved);
                if (isSaved) {
                    if (adapter != null) {
                        adapter.clearItems();
                    }

                    // Passes nextToken as null, so the first page clears the adapter again before
                    // adding items. The reload reads only the cache.
                    loadTrackerData(babyId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
                    toggleOptionsPanel(false);
                    mixedButton.setSelected(false);
                    wetButton.setSelected(false);
                    poopyButton.setSelected(false);
                    // The host activity must be a SytalioTrackerActivity for these snackbars.
                    NorleRaUtils.showStatusSnackbar(getActivity(), false,
                            ((SytalioTrackerActivity) getActivity()).coordinatorRoot, getString(R.string.sytalio_save_success), null, null);
                    hubbleAnalyticsManager.logBasicEvent("tracker_diaper");

                } else {
                    NorleRaUtils.showStatusSnackbar(getActivity(), true,
                            ((SytalioTrackerActivity) getActivity()).coordinatorRoot, getString(R.string.sytalio_add_error), null, null);
                }
            }
        });

    }

    /**
     * Both directions play their animation only while the fragment is attached. The bottom margin
     * follows the tips' visibility: 0 while they show, 40 dp while they are hidden.
     */
    public void toggleQuickTrackTips(boolean display) {
        //Display quick tracker overlay
        if (display) {
            babyContentView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
                babyContentView.startAnimation(animation);
            }
            setBottomMargin(0);

        } else {
            babyContentView.setVisibility(View.GONE);
            if (getActivity() != null) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
                babyContentView.startAnimation(animation);
            }
            setBottomMargin(40);
        }
    }

    /**
     * Takes the margin in dp. 0 is applied directly because 0 dp is 0 px, and any other value goes
     * through dpToPx, so 40 becomes 40 dp in pixels for the current display. Nothing changes while
     * the fragment is detached, and the parent's layout params must be FrameLayout.LayoutParams.
     */
    public final void setBottomMargin(int margin) {
        if (getActivity() == null) {
            return;
        }
        if (margin != 0)
            margin = NorleRaUtils.dpToPx(margin, getActivity());

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerParentLayout.getLayoutParams();
        params.setMargins(0, 0, 0, margin);

        recyclerParentLayout.setLayoutParams(params);
    }

    /**
     * Called after the last page, or after a null page, to end a load cycle and register any
     * pending syncResult observer with the fragment as its owner.
     */
    public static void startObservingNappies(SytalioTrackerFragment fragment) {
        fragment.loadingInProgress = false;
        if (fragment.observerPending) {
            fragment.observerPending = false;
            ((SytalioTrackerRepository) fragment.sytalioViewModel.tracker).syncResult
                    .observe(fragment, new SytalioDataChangeObserver(fragment));
        }
    }

    /**
     * Does nothing while the adapter is empty, so initialLoadDone stays false and a later page or
     * image update tries again.
     */
    public static void loadMoreNappies(SytalioTrackerFragment fragment) {
        if (fragment.adapter.items != null && fragment.adapter.items.size() > 0) {
            fragment.initialLoadDone = true;
            List<SytalioEntity> items = fragment.adapter.items;
            // The end index is exclusive. With 30 items it is 30, so indices 0–29 are checked;
            // with 150 items it is 100, so indices 0–99 are checked. With a single item that
            // entry is checked.
            int endIndex = items.size() < 100 ? items.size() : 100;
            fragment.fetchFeedingImages(fragment.filterExpiredImageIds(items.subList(0, endIndex)));
        }
    }

    /**
     * Returns the image ids of entries whose link update time is at least imageLinkExpiryMillis
     * old. Entries without a stored image are skipped. For example, with a 24 h expiry, a link
     * updated 25 h ago is returned and one updated 2 h ago is not.
     */
    public final List<UUID> filterExpiredImageIds(List<SytalioEntity> nappies) {
        List<UUID> imageIds = new ArrayList<>();
        ImageCacheKey ic;
        for (SytalioEntity sytalio : nappies) {
            ic = imagesByEpoch.get(sytalio.timestamp);
            if (ic != null) {
                long currentTime = System.currentTimeMillis();
                // ic.timestamp is compared with System.currentTimeMillis, so it is in
                // milliseconds, while the map key is the entry's epoch in seconds.
                long duration = currentTime - ic.timestamp;
                if (duration >= imageLinkExpiryMillis) {
                    imageIds.add(ic.uuid);
                }
            }
        }
        return imageIds;
    }

    public final void observeTrackerImages() {
        // Observed with the fragment as lifecycle owner. Null or empty lists are ignored, so the
        // previous map and adapter state stay in place.
        imageViewModel.getAllTrackerImages(babyId.toString(), "hubble_baby_diaper_tracker").observe(this,
                new Observer<List<ImageTrackerData>>() {
                    @Override
                    public void onChanged(@Nullable List<ImageTrackerData> images) {
                        if (images != null && images.size() > 0) {
                            imagesByEpoch.clear();
                            List<Integer> progressEpochs = progressEpochStore.getProgressEpoch();
                            for (ImageTrackerData image : images) {
                                // Integer.valueOf of the epoch string yields an Integer, so
                                // List.remove(Object) is called and removes the first matching
                                // epoch value, not an element at that position.
                                progressEpochs.remove(Integer.valueOf(image.getImage_epoch_id()));
                                // Integer.parseInt and Long.parseLong throw NumberFormatException
                                // if the epoch or the link update time is not numeric. A duplicate
                                // epoch keeps the last image seen.
                                imagesByEpoch.put(Integer.valueOf(image.getImage_epoch_id()),
                                        new ImageCacheKey(
                                                image.getThumbnail_link(),
                                                image.getFile_link(),
                                                image.getImage_id(),
                                                Integer.parseInt(image.getImage_epoch_id()),
                                                Long.parseLong(image.getLink_updated_at())));
                            }

                            // The progress list, minus epochs that now have images, is written
                            // back to the host and handed to the adapter.
                            progressEpochStore.setProgressEpochList(progressEpochs);
                            adapter.selectedIds = progressEpochStore.getProgressEpoch();
                            adapter.thumbnails = imagesByEpoch;
                            if (adapter.items != null)
                                adapter.notifyDataSetChanged();
                            // Image updates can arrive after the timeline has loaded, so the link
                            // refresh is tried here as well until initialLoadDone is set.
                            if (!initialLoadDone)
                                loadMoreNappies(SytalioTrackerFragment.this);
                        }
                    }
                });
    }

    /**
     * Requests pages of 100 entries. A null nextToken marks the first page, and that page clears
     * the adapter. Each following page is requested recursively with the previous page's token,
     * and every subscription goes into disposables.
     */
    public final void loadTrackerData(String uuid, LocaleUtils.CacheOption cacheOption, String nextToken) {

        // A null Observable stops the load before any preference write or subscription.
        Observable<SytalioEventPage> observer = sytalioViewModel.loadNappies(uuid, false, 100, nextToken, cacheOption);

        if (observer == null) {
            AppLogger.logger.d("Observer is Null");
            return;
        }

        // The count is reset to 0 at the start of each load and set to the adapter's item count
        // after the last page.
        prefsEditor.editor.putInt("app_rating_tracker_count", INITIAL_FLAG);
        prefsEditor.editor.apply();
        // The work runs on the io scheduler, and results are delivered on the main thread, where
        // the views are updated.
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SytalioEventPage>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SytalioEventPage data) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (data != null) {
                            sytalioList = data;
                            emptyStateLayout.setVisibility(View.GONE);
                            dashboardRecycler.setVisibility(View.VISIBLE);
                            timelineView.setVisibility(View.VISIBLE);
                            if (nextToken == null) {
                                adapter.clearItems();
                            }
                            // Pages are appended, so after three pages of 100 the adapter holds
                            // 300 items.
                            adapter.addItems(sytalioList.items);
                            if (sytalioList.nextToken != null) {
                                // continue to read the next page
                                loadTrackerData(uuid, cacheOption, sytalioList.nextToken);
                            } else {
                                // last page reached
                                prefsEditor.editor.putInt("app_rating_tracker_count", adapter.getItemCount());
                                prefsEditor.editor.apply();
                                if (!endReached) {
                                    endReached = true;
                                }
                                // Only the last page ends the cycle. Earlier pages start the next
                                // request instead.
                                startObservingNappies(SytalioTrackerFragment.this);
                            }
                            if (!initialLoadDone) {
                                loadMoreNappies(SytalioTrackerFragment.this);
                            }
                            if (sytalioList.items.size() == 0) {
                                initialLoadDone = true;
                            }
                        } else {
                            // A null page empties the previous page's item list and adds nothing.
                            // The timeline view is hidden, and the cycle ends as it would on a
                            // last page.
                            sytalioList.items.clear();
                            timelineView.setVisibility(View.GONE);
                            adapter.addItems(sytalioList.items);
                            startObservingNappies(SytalioTrackerFragment.this);
                        }
                        if(adapter.getItemCount() == 0) {
                            showEmptyState();
                        } else {
                            patternView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the last received page is re-added only if the adapter is
                        // empty, so rows already shown are not duplicated.
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        if (sytalioList != null && adapter.getItemCount() == 0) {
                            adapter.addItems(sytalioList.items);
                        }
                        if(adapter.getItemCount() == 0) {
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

    public final void loadProfileImage() {
        Bitmap userImg;
        // Falls back to the default drawable when no stored bitmap exists for the profile id.
        userImg = NorleRaUtils.loadProfileImage(babyId.toString());
        if (userImg != null) {
            profileImageView.setImageBitmap(userImg);
        } else {
            profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }



    /**
     * The options panel and the timeline swap places. The host's ToggleListener receives false
     * while the options are open and true when the timeline returns.
     */
    public final void toggleOptionsPanel(boolean showOptionsPanel) {
        if (showOptionsPanel) {
            loadingListener.onToggled(false);

            dashboardRecycler.setVisibility(View.GONE);
            timelineView.setVisibility(View.GONE);

            sytalioOptionsLayout.setVisibility(View.VISIBLE);
            optionDivider.setVisibility(View.VISIBLE);
            optionsSaveLayout.setVisibility(View.VISIBLE);
            cancelButton.setSelected(false);
            saveButton.setSelected(false);

        } else {
            loadingListener.onToggled(true);

            dashboardRecycler.setVisibility(View.VISIBLE);
            timelineView.setVisibility(View.VISIBLE);

            sytalioOptionsLayout.setVisibility(View.GONE);
            optionDivider.setVisibility(View.GONE);
            optionsSaveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.quick_track_view:
                // Collapsing resets the quick-track selection as cancel_btn does, and shows the
                // empty state when there are no items. Expanding hides the empty state and shows
                // the timeline only when items exist.
                if (quickTrackLayout.getVisibility() == View.VISIBLE) {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231244, 0);
                    quickTrackLayout.setVisibility(View.GONE);
                    saveButton.setSelected(false);
                    cancelButton.setSelected(true);
                    resetColorSelection();
                    resetConsistencySelection();
                    selectedType = null;
                    toggleOptionsPanel(false);
                    mixedButton.setSelected(false);
                    wetButton.setSelected(false);
                    poopyButton.setSelected(false);
                    if (adapter.getItemCount() == 0) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
                    quickTrackLayout.setVisibility(View.VISIBLE);
                    emptyStateLayout.setVisibility(View.GONE);
                    if (adapter.getItemCount() == 0) {
                        timelineView.setVisibility(View.GONE);
                    } else {
                        timelineView.setVisibility(View.VISIBLE);
                    }

                }

                break;

            case R.id.share_tracker_image:
                // 0 and 1 select share and download in downloadIfMissing. The value stays in
                // saveAction for a retry after a permission grant.
                saveAction = 0;
                saveTrackerImage(saveAction);
                break;

            case R.id.download_tracker_image:
                saveAction = 1;
                saveTrackerImage(saveAction);
                break;

            // A wet sytalio is saved at once with the current time in epoch seconds. It needs no
            // consistency or colour.
            case R.id.wet_btn:
                mixedButton.setSelected(false);
                poopyButton.setSelected(false);
                toggleOptionsPanel(false);
                // Converts the current time to epoch seconds, which also serves as the entry's
                // timestamp and its imagesByEpoch key.
                int epoch = dateUtils.toEpochSecondsInstance(new Date());
                saveSytalio(new SytalioEntity(babyId.toString(), epoch, "Pee"));
                break;

            // Both Poopy and Mixed open the options panel and clear earlier consistency and colour
            // choices. Only the type is set until the user picks more.
            case R.id.poopy_btn:
                poopyButton.setSelected(true);
                mixedButton.setSelected(false);
                toggleOptionsPanel(true);
                resetConsistencySelection();
                resetColorSelection();
                selectedType = "Poopy";
                break;

            case R.id.mixed_btn:
                mixedButton.setSelected(true);
                poopyButton.setSelected(false);
                toggleOptionsPanel(true);
                resetConsistencySelection();
                resetColorSelection();
                selectedType = "Mixed";
                break;

            // Consistency is single choice: each button clears all the others before selecting
            // itself and recording its value.
            case R.id.poo_loose_btn:
                resetConsistencySelection();
                looseButton.setSelected(true);
                selectedConsistency = "Loose";
                break;

            case R.id.poo_seedy_btn:
                resetConsistencySelection();
                seedyButton.setSelected(true);
                selectedConsistency = "Seedy";
                break;

            case R.id.poo_thick_btn:
                resetConsistencySelection();
                thickButton.setSelected(true);
                selectedConsistency = "Thick";
                break;

            case R.id.poo_chunky_btn:
                resetConsistencySelection();
                chunkyButton.setSelected(true);
                selectedConsistency = "Chunky";
                break;

            case R.id.poo_sticky_btn:
                resetConsistencySelection();
                stickyButton.setSelected(true);
                selectedConsistency = "Sticky";
                break;

            case R.id.poo_hard_btn:
                resetConsistencySelection();
                hardButton.setSelected(true);
                selectedConsistency = "Hard";
                break;

            // Colour is single choice as well. The stored value is the hex string shown, and it is
            // saved as the entry's colour.
            case R.id.black_btn:
                resetColorSelection();
                blackButton.setSelected(true);

                selectedColor = "#000000";
                break;

            case R.id.green_btn:
                resetColorSelection();
                greenButton.setSelected(true);
                selectedColor = "#6F7B1A";
                break;

            case R.id.red_btn:
                resetColorSelection();
                redButton.setSelected(true);
                selectedColor = "#A03643";
                break;

            case R.id.mustard_btn:
                resetColorSelection();
                mustardButton.setSelected(true);
                selectedColor = "#BD8428";
                break;

            case R.id.yellow_btn:
                resetColorSelection();
                yellowButton.setSelected(true);
                selectedColor = "#EFC073";
                break;

            // Clears every quick-track choice, deselects the type buttons and returns to the
            // timeline without saving.
            case R.id.cancel_btn:
                saveButton.setSelected(false);
                cancelButton.setSelected(true);
                resetColorSelection();
                resetConsistencySelection();
                selectedType = null;
                toggleOptionsPanel(false);
                mixedButton.setSelected(false);
                wetButton.setSelected(false);
                poopyButton.setSelected(false);
                break;

            // Saves whatever is currently chosen. Consistency and colour are passed as null if
            // they were never picked, and a save that is not confirmed leaves the options panel
            // open.
            case R.id.save_btn:
                saveButton.setSelected(true);
                cancelButton.setSelected(false);
                int currentEpoch = dateUtils.toEpochSecondsInstance(new Date());
                saveSytalio(new SytalioEntity(babyId.toString(), currentEpoch, selectedType, selectedConsistency, selectedColor));
                break;

            case R.id.tracking_add:
                loadingListener.onToggled(false);
                String babyNameForProfile = "";
                String dob = "";
                // The profile is chosen by the same rule as in openSytalioAddFragment, and
                // babyProfiles must be non-empty.
                if (babyProfiles.size() > 1) {
                    babyNameForProfile = babyProfiles.get(selectedBabyIndex).getName();
                    dob = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
                } else {
                    babyNameForProfile = babyProfiles.get(INITIAL_FLAG).getName();
                    dob = babyProfiles.get(INITIAL_FLAG).getDateOfBirth();
                }

                // Unlike openSytalioAddFragment, this opens the add screen with only the profile
                // name and date of birth, so no entry, image path or image key is prefilled.
                Fragment sytalioFragment = new SytalioFragment();
                Bundle arguments = new Bundle();
                arguments.putString("selected_profile_name", babyNameForProfile);
                arguments.putString("selected_profile_dob", dob);
                sytalioFragment.setArguments(arguments);
                fragmentHost.showFragment(sytalioFragment, true, "");

                break;

            default:
                break;
        }
    }

    /**
     * Used when a load leaves the adapter with no items. It replaces the timeline with the empty
     * message and hides the pattern view.
     */
    public final void showEmptyState(){
        dashboardRecycler.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
        patternView.setVisibility(View.INVISIBLE);
    }

    /**
     * Saves or shares selectedImage, so onImageExpanded must have run first. On API levels below
     * 23 there are no runtime permissions, so the download runs directly. Otherwise it runs only
     * when the permission is held, and a dialog is shown when it is not.
     */
    public final void saveTrackerImage(int saveAction) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String imagePath = imageHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(),
                    getContext(), fragmentHost.getCoordinatorLayout(), babyId.toString(),
                    selectedImage.tagType, 2, selectedImage.url, saveAction, storageHelper,
                    trackerViewModel, savedImagePaths,
                    mediaList);
            // An empty path from downloadIfMissing is not recorded.
            if (!imagePath.isEmpty())
                savedImagePaths.add(imagePath);

        } else if (PermissionUtils.hasPermission(getContext())) {
            String imagePath = imageHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(),
                    getContext(), fragmentHost.getCoordinatorLayout(), babyId.toString(),
                    selectedImage.tagType, 2, selectedImage.url, saveAction, storageHelper,
                    trackerViewModel, savedImagePaths,
                    mediaList);
            if (!imagePath.isEmpty())
                savedImagePaths.add(imagePath);

        } else if (!PermissionUtils.hasPermission(getContext())) {
            // The dialog text is the same in both branches. Only the listener differs: one when a
            // rationale should be shown and one when it should not.
            if (shouldShowRequestPermissionRationale(PermissionUtils.getPermissions()[0])) {
                DialogHelper.showPermissionDialogSimple(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new PermissionRequestClickListener(this));

            } else {
                DialogHelper.showPermissionDialogSimple(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new PermissionRetryClickListener(this)
                );
            }
        }
    }

    /**
     * Handles request code 4144. On a grant, it repeats the download or share with the saved
     * saveAction. On a denial for which Android reports no rationale, it offers the app settings
     * screen instead, and only when the host has a coordinator layout.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4144:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String imagePath = imageHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(),
                            getContext(), fragmentHost.getCoordinatorLayout(), babyId.toString(),
                            selectedImage.tagType, 2, selectedImage.url, saveAction, storageHelper,
                            trackerViewModel, savedImagePaths,
                            mediaList);
                    if (!imagePath.isEmpty())
                        savedImagePaths.add(imagePath);


                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(PermissionUtils.getPermissions()[0])
                        && fragmentHost.getCoordinatorLayout() != null) {

                    DialogHelper.showPermissionDialogSimple(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closes the dialog first, then opens the app's system
                                    // settings page.
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(getActivity());
                                }
                            });
                }
                break;
        }
    }

    /**
     * Deselects every colour button and clears the stored colour, so a later save sends null
     * unless a new colour is picked.
     */
    public final void resetColorSelection() {
        greenButton.setSelected(false);
        blackButton.setSelected(false);
        redButton.setSelected(false);
        mustardButton.setSelected(false);
        yellowButton.setSelected(false);
        selectedColor = null;
    }

    /**
     * Deselects every consistency button and clears the stored consistency. Poopy, Mixed, cancel
     * and each consistency button call it.
     */
    public final void resetConsistencySelection() {
        looseButton.setSelected(false);
        seedyButton.setSelected(false);
        thickButton.setSelected(false);
        stickyButton.setSelected(false);
        chunkyButton.setSelected(false);
        hardButton.setSelected(false);
        selectedConsistency = null;
    }
}
