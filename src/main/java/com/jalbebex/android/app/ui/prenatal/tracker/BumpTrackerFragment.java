/*
 * Shows a pregnancy bump photo tracker: a list of weeks in reverse order, and a grid of the photos
 * for the selected week. On view creation it builds the week list from trackerInfo.weeklyFacts and
 * loads the stored images with an Rx call; onTrackerLoaded then resets the adapters, snaps the
 * list and selects a week. Adding a photo goes from onBumpMoved to the cropper and back through
 * onActivityResult, which starts a background task for the chosen week. A long press opens an
 * action mode for delete, download or share. pendingAction carries a download or share through a
 * storage permission request into onRequestPermissionsResult.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.norlera.sleep.ActionClickListener;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.constants.CallbackSwitch;
import app.constants.ResourceObserver;
import app.databinding.GridBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.notifications.NotificationScheduler;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.IntPair;
import app.prenatal.MotherProfile;
import app.prenatal.RatingHelper;
import app.prenatal.ui.FirmwareInfo;
import app.storage.ScopedStorageViewModel;

import analytics.EventTracker;

import lullaby.DialogClickListener;

import prenatal.tracker.BumpDetailAdapter;
import prenatal.tracker.BumpImageCheckTask;
import prenatal.tracker.BumpItemListener;
import prenatal.tracker.BumpTrackerAdapter;
import prenatal.tracker.BumpTrackerViewModel;
import prenatal.tracker.GalleryPermissionListener;
import prenatal.tracker.LaunchBumpVideoAction;
import prenatal.tracker.MediaListObserver;
import prenatal.tracker.WriteStoragePermissionListener;


import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.TimeZone;

import javax.inject.Inject;
import androidx.core.view.inputmethod.MultiCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Works as the BumpItemListener for both adapters, so taps, long presses and add requests from
 * either list come back into the callbacks below, which update the shared lists and adapter
 * fields.
 */
public class BumpTrackerFragment extends BaseFragment implements SyncMarker, BumpItemListener {
    public static final String TAG = BumpTrackerFragment.class.getName();
    public ScopedStorageViewModel bumpImageViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SubscriptionState trackerSession;
    @Inject
    public MotherProfile trackerInfo;
    @Inject
    public RemoteConfigReader prenatalRepository;
    @Inject
    public UserPreferences prefsHelper;
    @Inject
    public NotificationScheduler appRepository;
    @Inject
    public BackupPreferences imageRepository;
    @Inject
    public MediaStorage fileStorage;
    public BumpTrackerAdapter weekAdapter;
    public BumpDetailAdapter imageAdapter;
    public BumpTrackerViewModel bumpViewModel;
    public GridBinding binding;
    /**
     * selectedWeek is the week a cropped photo will be saved under, and currentWeek is the week
     * whose photos are shown. pendingSlot keeps the slot from the last add request until the crop
     * result arrives: 1 shows progress on the week card, any other value on the photo grid, and -1
     * means none is pending.
     */
    public int selectedWeek = 0, currentWeek = 0, pendingSlot = -1;
    public Bitmap thumbnailBitmap = null;
    public String imagePath = null;
    /**
     * allBumps keeps the order PrenatalUtils.buildBumpData returns, and reversedBumps is the same
     * list reversed for the week adapter. reversedBumps is cleared and refilled in place, so any
     * reference to it stays valid.
     */
    public List<BumpData> allBumps = new ArrayList<>(), reversedBumps = new ArrayList<>();
    public List<BumpDetailData> bumpDetails = new ArrayList<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Remembers which selection action waits for storage permission: 0 for download, 1 for share,
     * -1 for none. onRequestPermissionsResult reads it to resume the action.
     */
    public int pendingAction = -1;
    public CompositeDisposable disposables = new CompositeDisposable();
    public int pageIndex = 0;
    public boolean isLoaded = false, showNewTipBadge;
    /** Set once the stored images' links have been checked for expiry. */
    public boolean linkChecked = false;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.ENGLISH);

    public ActionMode actionMode;

    private LinearSnapHelper attachedSnapHelper;

    public BumpTrackerFragment() {
        new Handler();
    }

    /**
     * Asks for write storage only when it is denied and scoped storage is off; otherwise nothing
     * happens. The two branches show the same dialog text and differ only in the click listener:
     * WriteStoragePermissionListener when a rationale should be shown, GalleryPermissionListener
     * otherwise.
     */
    public static void requestStoragePermission(BumpTrackerFragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && !PermissionUtils.isScopedStorage()) {
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.showPermissionDialogSimple(fragment.getContext(), fragment.getResources().getString(R.string.require_storage_permission_title)
                        , fragment.getResources().getString(R.string.require_write_storage_description)
                        , fragment.getResources().getString(R.string.require_location_access_btn), new WriteStoragePermissionListener(fragment));
            } else {
                DialogHelper.showPermissionDialogSimple(fragment.getContext(), fragment.getResources().getString(R.string.require_storage_permission_title)
                        , fragment.getResources().getString(R.string.require_write_storage_description)
                        , fragment.getResources().getString(R.string.require_location_access_btn), new GalleryPermissionListener(fragment));

            }
        }
    }

    /**
     * Paths of images already written by download or share. They are passed into the PrenatalUtils
     * download helpers together with mediaList, and each non-empty returned path is added here.
     */
    public Set<String> savedPaths = new HashSet<>();

    public ArrayList<Media> mediaList = new ArrayList<>();
    @Override
    public void onBumpSelected(BumpData data) {
        Timber.d(TAG, "c %d", data.getWeekTag());
        IntPair duration = trackerInfo.weeklyFacts.get(data.getWeekTag() - 1);
        String from = PrenatalUtils.formatLocal(duration.first, dateFormat), to = PrenatalUtils.formatLocal(duration.second, dateFormat);
        binding.emptyLabel.setText(String.format(getString(R.string.date_range), from, to));
        // A false value here is the loading state the binding observes, set as soon as any week is
        // shown.
        isLoading.setValue(false);
        currentWeek = data.getWeekTag();
        binding.toolbar.setTitle(getString(R.string.week_num, data.getWeekTag()));
        bumpDetails = data.getBumpDetailData();
        imageAdapter.weekTag = data.getWeekTag();
        imageAdapter.items = bumpDetails;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBumpMoved(int week, int slot) {
        hubbleAnalyticsManager.logBumpTracker(String.valueOf(week), 0);

        if (actionMode == null) {
            this.selectedWeek = week;
            pendingSlot = slot;
            Timber.d(TAG, "Add pic for week %d", week);
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                CropImage.activity().start(getContext(), this, true);
            } else {
                SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onBumpImageClicked(BumpDetailData data, AppCompatImageView bumpZoomImg) {
        Timber.d(TAG, "onLoadFullScreenClick");
        Intent rssFeedIntent = new Intent(requireActivity(), ImageZoomActivity.class);
        rssFeedIntent.putExtra("image_url_zoom", data.getImagePath());
        rssFeedIntent.putExtra("image_thumb_nail", data.getThumbNailPath());
        rssFeedIntent.putExtra("image_id", data.getImageId().toString());
        rssFeedIntent.putExtra("image_description", data.getDescription());
        String transitionName = ViewCompat.getTransitionName(bumpZoomImg);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), bumpZoomImg, transitionName);
        startActivityForResult(rssFeedIntent, 1001, options.toBundle());
    }

    @Override
    public void onBumpDeleted(int position) {
        // Flips the selection state of one photo and shows the new count of selected photos as the
        // action mode title. actionMode must already be set, which onPrepareActionMode does.
        imageAdapter.toggleSelection(position);
        actionMode.setTitle("" + imageAdapter.getSelectedCount());
    }

    public final void loadTrackerImages() {

        // The images are fetched on the io scheduler and delivered on the main thread, because
        // onTrackerLoaded touches views and adapters. The subscription is added to disposables so
        // onDestroy can stop it.
        Disposable disposable = bumpViewModel.repository.getTrackerAllImage(trackerInfo.doctorName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrackerLoaded, CallbackSwitch.BUMP_ERROR_LOGGER);
        disposables.add(disposable);
    }

    private void onTrackerLoaded(List<ImageTrackerData> images) {

        // Rebuilds the week list from weeklyFacts, not from the loaded images, and refills
        // reversedBumps in place. The list is assumed to be non-empty, since index 0 and size - 1
        // are read below.
        allBumps = PrenatalUtils.buildBumpData(trackerInfo.weeklyFacts);
        reversedBumps.clear();
        reversedBumps.addAll(allBumps);
        Collections.reverse(reversedBumps);

        weekAdapter.items = reversedBumps;
        weekAdapter.notifyDataSetChanged();
        // The first reversed entry is selected briefly, and then the last one at the position
        // below, so the shown week ends up being the first entry of allBumps.
        onBumpSelected(reversedBumps.get(0));

        int position = reversedBumps.size() - 1;
        // The first snap after loading goes to the last reversed position and sets isLoaded. After
        // that the normal snap target is used. isLoaded is reset to false just after attaching, so
        // a reload snaps to the end again.
        LinearSnapHelper snapHelper = new LinearSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int value = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (!isLoaded) {
                    isLoaded = true;
                    return position;
                }
                return value;
            }
        };

        // Any earlier helper is detached before the new one is attached. A RecyclerView takes only
        // one fling listener, so a reload would fail if the old helper stayed attached.
        if (attachedSnapHelper != null) {
            attachedSnapHelper.attachToRecyclerView(null);
        }
        snapHelper.attachToRecyclerView(binding.primaryRecycler);
        attachedSnapHelper = snapHelper;

        // This holds whenever the list is non-empty, because position is size - 1. In that case
        // the app bar collapses without animation.
        if (reversedBumps.size() > position) {
            binding.appBarLayout.setExpanded(false, false);
        }
        isLoaded = false;

        onBumpSelected(reversedBumps.get(position));
        // Each image goes to its week, and the weeks to the bump video service.
        new MultiCallback(this).accept(images);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity)requireActivity()).toggleTopView(false);
        ((MainActivity)requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests with code 203 come from the cropper. After a crop succeeds, progress is shown
        // on the week card or the photo grid depending on pendingSlot. The image is then decoded,
        // and a BumpImageCheckTask is queued for selectedWeek.
        super.onActivityResult(requestCode, resultCode, data);
        // Results under 203 come from the cropper and are read through CropImage.getActivityResult. A resultCode
        // of -1 is Activity.RESULT_OK.
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == -1) {

                Uri resultUri = result.uri;
                if (resultUri != null) {
                    // The week card position is found from the end of the reversed list. With 40
                    // weeks and week 5 selected, and week n at allBumps index n - 1, week 5 sits
                    // at reversed index 40 - 5 = 35.
                    if (pendingSlot == 1) {
                        weekAdapter.showProgress = true;
                        int progressPosition = weekAdapter.progressWeek = selectedWeek;
                        weekAdapter.notifyItemChanged(weekAdapter.items.size() - progressPosition);
                    } else {
                        imageAdapter.showProgress = true;
                        // The notified position is items.size(), one past the last photo in the
                        // grid.
                        imageAdapter.notifyItemChanged(imageAdapter.items.size());
                    }
                    // Cleared here so a later result without a new add request does not reuse the
                    // old slot.
                    pendingSlot = -1;
                    String description = data.getStringExtra("DESC_IMAGE_EXTRA_RESULT");
                    // A missing or empty description becomes "", so the task below never gets
                    // null.
                    if (TextUtils.isEmpty(description)) {
                        description = "";
                    }
                    Context context = requireContext();
                    final String originalFileLocation = resultUri.getPath();
                    final int week = selectedWeek;
                    new MutableLiveData<>();
                    Bitmap bitmap = BitmapFactory.decodeFile(originalFileLocation);
                    if (bitmap != null) {
                        // The previous decoded bitmap is recycled before the new one takes its
                        // place, so only one full-size decode stays in memory.
                        if (thumbnailBitmap != null) {
                            thumbnailBitmap.recycle();
                            thumbnailBitmap = null;
                        }
                        int thumbDimension = context.getResources().getDimensionPixelSize(R.dimen.bump_thumbnail);
                        thumbnailBitmap = bitmap;
                        imagePath = originalFileLocation;
                        Timber.d(TAG, "testPic image size thumbnail %d ", bitmap.getByteCount());
                        Timber.d(TAG, "testPic image size %d", bitmap.getByteCount());
                        // selectedWeek starts at 0. If no week was chosen, nothing is uploaded and
                        // a failure message is shown instead of reading weeklyFacts at index -1.
                        if (week > 0) {
                            IntPair duration = trackerInfo.weeklyFacts.get(week - 1);
                            // Both files share one name, built from doctorName and the start of
                            // the week's date span, and differ only in the first argument to
                            // TrackerUtil.getFile. The task then runs on AsyncTask's shared
                            // background executor.
                            File resultImageFile = TrackerUtil.getFile(context, 1, TrackerUtil.getFileName(trackerInfo.doctorName, duration.first, 4));
                            File thumbImageFile = TrackerUtil.getFile(context, 0, TrackerUtil.getFileName(trackerInfo.doctorName, duration.first, 4));
                            String thumbImagePath = resultImageFile.getAbsolutePath(),
                                    croppedImagePath = thumbImageFile.getAbsolutePath();
                            AsyncTask.execute(new BumpImageCheckTask(this, thumbImagePath, croppedImagePath, duration.first, description, week));
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), R.string.image_upload_fail, Snackbar.LENGTH_LONG);
                        }

                    }

                }
            } else if (resultCode == 204) {
                Objects.requireNonNull(result);
                SnackbarUtils.showSnackbar(requireContext(), R.string.image_load_error, Snackbar.LENGTH_LONG);
            }

        } else if (requestCode == 1001) {

            // RESULT_OK from the zoom screen reloads everything, so changes made there show up in
            // both lists.
            if (resultCode == -1) {
                loadTrackerImages();
            }
        }
    }



    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only portrait changes reach the superclass; other orientations return early.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {

            return;
        }
        super.onConfigurationChanged(newConfig);
    }



    /**
     * Writes the selected photos through PrenatalUtils with mode 0, using the single-image helper
     * for one selection and the list helper otherwise. Afterwards selection is cleared,
     * pendingAction is reset and the action mode is closed, so actionMode must be non-null when
     * this runs.
     */
    public final void saveSelectedImages() {
        // Selected positions index into bumpDetails, so the list must not change between selecting
        // and acting.
        ArrayList<Integer> selected = (ArrayList<Integer>) imageAdapter.getSelectedItems();
        if (selected.size() == 1) {
            BumpDetailData data = bumpDetails.get(selected.get(0));
            String imagePath = PrenatalUtils.downloadBumpImage(requireContext(), trackerInfo.name, trackerInfo.doctorName,
                    data.getImageId().toString(), data.getImagePath(), 0,fileStorage,bumpImageViewModel,savedPaths,mediaList);
            if (!imagePath.isEmpty()) {
                savedPaths.add(imagePath);
            }
        } else {
            ArrayList<BumpDetailData> imageList = new ArrayList<>();
            for (Integer position : selected) {
                imageList.add(bumpDetails.get(position));
            }

            List<String> imagePaths = PrenatalUtils.downloadBumpImages(requireContext(), trackerInfo.name, trackerInfo.doctorName, imageList, 0,fileStorage,bumpImageViewModel,savedPaths,mediaList);
            for (String path : imagePaths) {
                if (!path.isEmpty()) {
                    savedPaths.add(path);
                }
            }
        }
        imageAdapter.selectionMode = false;
        imageAdapter.clearSelection();
        pendingAction = -1;
        actionMode.finish();
    }

    /**
     * Same flow as saving but with mode 1, and a share event is logged before the selection is
     * cleared and the action mode finished.
     */
    public final void shareSelectedImages() {


        ArrayList<Integer> selected = (ArrayList<Integer>) imageAdapter.getSelectedItems();
        if (selected.size() == 1) {
            BumpDetailData data = bumpDetails.get(selected.get(0));
            String imagePath = PrenatalUtils.downloadBumpImage(requireContext(), trackerInfo.name, trackerInfo.doctorName,
                    data.getImageId().toString(), data.getImagePath(), 1,fileStorage,bumpImageViewModel,savedPaths,mediaList);
            if (!imagePath.isEmpty()) {
                savedPaths.add(imagePath);
            }
        } else {
            ArrayList<BumpDetailData> imageList = new ArrayList<>();
            for (Integer position : selected) {
                imageList.add(bumpDetails.get(position));
            }
            List<String> imagePaths = PrenatalUtils.downloadBumpImages(requireContext(), trackerInfo.name, trackerInfo.doctorName, imageList, 1,fileStorage,bumpImageViewModel,savedPaths,mediaList);
            for (String path : imagePaths) {
                if (!path.isEmpty()) {
                    savedPaths.add(path);
                }
            }
        }

        EventTracker.getInstance().trackShare(110, "image");
        imageAdapter.selectionMode = false;
        imageAdapter.clearSelection();
        pendingAction = -1;
        actionMode.finish();
    }

    @Override
    public void onBumpLongClicked(int position) {

        // The action mode is started first because onBumpDeleted writes the title through
        // actionMode, the field that onPrepareActionMode fills in.
        requireActivity().startActionMode(actionModeCallback);
        imageAdapter.selectionMode = true;
        onBumpDeleted(position);
        imageAdapter.notifyDataSetChanged();

    }

    public Observer<Boolean> loadingObserver = new ResourceObserver(this);

    // Delete requests still running for the photos confirmed in the action mode; the progress
    // dialog closes when the last one reports back.
    public int pendingDeleteCount = 0;

    /**
     * Drives the selection menu for the photo grid. Each menu action returns true, even when
     * nothing is selected, so the menu consumes the click without acting.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(R.menu.context_menu_bump, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            // Storing the mode here is what gives the other methods their actionMode reference.
            // Returning false tells the framework the menu did not change.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {

                case R.id.delete: {
                    Timber.d("test on share delete");

                    // Image IDs are collected before the dialog opens, so the confirm listener
                    // gets a fixed list even if the selection changes later.
                    final ArrayList<Integer> selected = (ArrayList<Integer>) imageAdapter.getSelectedItems();
                    if (selected.size() == 0) {
                        return true;
                    }
                    ArrayList<UUID> idLists = new ArrayList<>();
                    for (Integer position : selected) {
                        idLists.add(bumpDetails.get(position).getImageId());
                    }

                    AlertDialog dialog = new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.delete_warning_for_multiple))
                            .setPositiveButton(getString(R.string.delete), new ConfirmDialogClickListener(BumpTrackerFragment.this, idLists))
                            .setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_6).show();
                    // Buttons and the message view exist only after show(), so they are styled
                    // after the dialog is displayed.
                    Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                    negativeBtn.setAllCaps(true);
                    Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                    positiveBtn.setAllCaps(true);
                    TextView msgTxt = dialog.findViewById(android.R.id.message);
                    msgTxt.setGravity(Gravity.CENTER);
                    return true;
                }
                case R.id.download: {
                    if(((ArrayList<Integer>) imageAdapter.getSelectedItems()).size() == 0){
                        return true;
                    }
                    // pendingAction is set before any permission request, so the save can resume
                    // in onRequestPermissionsResult.
                    pendingAction = 0;
                    hubbleAnalyticsManager.logBumpTracker(null, 4);

                    // Below Android M there are no runtime permissions, so the save runs at once.
                    // From M on it also runs at once if write storage is granted or scoped storage
                    // is in use; otherwise permission is requested first.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        saveSelectedImages();
                    } else {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED || PermissionUtils.isScopedStorage()) {
                            saveSelectedImages();
                        } else {
                            requestStoragePermission(BumpTrackerFragment.this);
                        }
                    }
                    return true;
                }
                case R.id.share: {
                    Timber.d("test on share click");
                    if(((ArrayList<Integer>) imageAdapter.getSelectedItems()).size() == 0){
                        return true;
                    }
                    hubbleAnalyticsManager.logBumpTracker(null, 5);

                    // Marks share as the action to resume if the permission request below is
                    // granted.
                    pendingAction = 1;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        shareSelectedImages();
                    } else {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED || PermissionUtils.isScopedStorage()) {
                            shareSelectedImages();

                        } else {
                            requestStoragePermission(BumpTrackerFragment.this);
                        }
                    }
                    return true;
                }


                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Runs however the mode closes, including the finish calls in save and share. It drops
            // the reference so onBumpMoved accepts add requests again, and leaves selection mode.
            actionMode = null;
            imageAdapter.selectionMode = false;
            imageAdapter.notifyDataSetChanged();
            imageAdapter.clearSelection();
        }
    };




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bump_video_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both adapters and the two 3-column grid managers are handed to the layout through data
        // binding, so the layout decides which list gets which.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bump_tracker, container, false);
        binding.setLifecycleOwner(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);
        // isLoaded starts false so the first snap after loading goes to the set position.
        isLoaded = false;
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));


        // Week date spans are formatted in UTC, so the shown range does not shift with the device
        // time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The loading state stays true until onBumpSelected first runs.
        this.isLoading.setValue(true);

        allBumps = PrenatalUtils.buildBumpData(trackerInfo.weeklyFacts);
        reversedBumps.clear();
        reversedBumps.addAll(allBumps);
        Collections.reverse(reversedBumps);
        bumpViewModel = new ViewModelProvider(this, viewModelFactory).get(BumpTrackerViewModel.class);
        bumpImageViewModel = new ViewModelProvider(this, viewModelFactory).get(ScopedStorageViewModel.class);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);



        imageAdapter = new BumpDetailAdapter(this, requireContext());
        // Both adapters start on the fragment's own list objects. The week list is filled from
        // weeklyFacts now, so weeks show before the images arrive.
        imageAdapter.items = bumpDetails;
        weekAdapter = new BumpTrackerAdapter(this, requireContext());
        weekAdapter.items = reversedBumps;

        weekAdapter.notifyDataSetChanged();
        binding.setLoading(this.isLoading);
        binding.setExtraViewModel(bumpViewModel);
        binding.setPrimaryLayoutManager(gridLayoutManager);
        binding.setSecondaryLayoutManager(layoutManager);
        binding.setItemsViewModel(weekAdapter);
        binding.setHeaderViewModel(imageAdapter);
        new RatingHelper(getContext(), prefsHelper, prenatalRepository, hubbleAnalyticsManager, imageRepository);
        // Started last, after the view models and adapters exist, because onTrackerLoaded uses
        // both.
        loadTrackerImages();



        return binding.getRoot();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending image load from calling onTrackerLoaded after the fragment is
        // gone. The selection is also cleared and any open action mode finished.
        disposables.dispose();
        if (imageAdapter != null) {
            imageAdapter.selectionMode = false;
            imageAdapter.clearSelection();
        }

        if (actionMode != null) {
            actionMode.finish();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the cached image files from the profile's media folder.
        String folderName = PermissionUtils.getFolderName(trackerInfo.name);
        // Deletes every file in the profile's media folder whose name contains .jpg, .png or .jpeg
        // anywhere, not only as the extension.
        File folder = new File(fileStorage.getMediaDir(), folderName);
        if (folder.exists()) {
            for (File file : folder.listFiles()) {
                Timber.d("filename =" + file.getName() + "  " + file.getPath());
                if (file.getName().contains(".jpg") || file.getName().contains(".png")
                        || file.getName().contains(".jpeg")) {
                    file.delete();
                }
            }
        }

    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_bump_video:
               String imagePath = "",
                        thumbPath = "";
                boolean found = false;
                // Finds the first week in allBumps that has any photo and takes that week's last
                // photo as the video's image and thumbnail. If no week has a photo, an error
                // message is shown instead.
                for (BumpData data : allBumps) {
                    if (data.getBumpDetailData().size() > 0) {
                        imagePath = ((BumpDetailData) data.getBumpDetailData().get(data.getBumpDetailData().size() - 1)).getImagePath();
                        thumbPath = ((BumpDetailData) data.getBumpDetailData().get(data.getBumpDetailData().size() - 1)).getThumbNailPath();
                        found = true;
                        break;
                    }
                }
                if (found) {
                    Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                            .navigate(new LaunchBumpVideoAction(imagePath, thumbPath, null));
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.video_launch_error, Snackbar.LENGTH_SHORT);
                }
                break;

            case R.id.show_bump_tips:
                Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                        .navigate(R.id.bumpTipsVideoFragment);
                // When the badge was shown, the menu is rebuilt. onPrepareOptionsMenu has already
                // stored the current version, so the rebuilt icon no longer shows the badge.
                if (showNewTipBadge) {
                    ((MainActivity) requireActivity()).invalidateOptionsMenu();
                }
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The badge compares the version stored earlier with the remote config version, and then
        // stores the remote one. With a stored 2 and a remote 3, 2 < 3 shows the badge; on the
        // next prepare 3 < 3 is false, so the plain icon returns. A missing value counts as 0.
        String versionValue = prefsHelper.sharedPreferences.getString("prefs.user.bump_video_remote_config_version", null);
        float previousVersion = 0;
        if (!TextUtils.isEmpty(versionValue)) {
            previousVersion = Float.parseFloat(versionValue);
        }

        String jsonString = prenatalRepository.getString("prenatal_bumpinsight_ytvideo");
        this.bumpVideoConfig = new Gson().fromJson(jsonString, FirmwareInfo.class);
        prefsHelper.editor.prefsEditor.putString("prefs.user.bump_video_remote_config_version", String.valueOf(this.bumpVideoConfig.getVersion()));
        prefsHelper.editor.commit();
        showNewTipBadge = previousVersion < this.bumpVideoConfig.getVersion();
        menu.findItem(R.id.show_bump_tips).setIcon(showNewTipBadge ? R.drawable.ic_new_tracker_hint : R.drawable.ic_tracker_hint);
        super.onPrepareOptionsMenu(menu);
    }

    public FirmwareInfo bumpVideoConfig;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 4144 is handled, and only the first permission and grant entries are
        // read. A grant resumes the action recorded in pendingAction; any other value does
        // nothing.
        if (requestCode == 4144) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (pendingAction) {
                        case 0:
                            saveSelectedImages();
                            break;
                        case 1:
                            shareSelectedImages();
                            break;
                    }

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a rationale check that returns false means the system will
                    // not ask again. The dialog's button then dismisses the dialog and opens the
                    // app settings.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title)
                                , getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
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
        // Images are loaded only when the profile has a folder name that is neither null nor
        // empty.
        if (!(PermissionUtils.getFolderName(trackerInfo.name) == null || PermissionUtils.getFolderName(trackerInfo.name).isEmpty())) {
            bumpImageViewModel.loadImages(PermissionUtils.getFolderName(trackerInfo.name));
        }


        // Old observers are removed before a new one is added, so repeated resumes leave exactly
        // one MediaListObserver on the view lifecycle.
        bumpImageViewModel.imagesLiveData.removeObservers(getViewLifecycleOwner());
        bumpImageViewModel.imagesLiveData.observe(getViewLifecycleOwner(),new MediaListObserver(this));
        hubbleAnalyticsManager.setScreen(getActivity(), "Bump Tracker");
    }

}
