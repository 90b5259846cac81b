/*
 * Shows one video from the shared gallery list full screen and lets the user delete it.
 * onViewCreated takes the list and the selected index from activity-scoped view models, and
 * showCurrentMedia loads the thumbnail and copies the video to an internal file whose path becomes
 * currentPath. Player events come in as messages on a main-looper handler; handleMessage turns
 * them into the video ratio, view sizes and the loading state that the layout binding observes.
 * onConfigurationChanged switches between the landscape full-screen layout and the portrait
 * layout. The orientation listener and the back callback share the orientationLocked flag.
 * Deletion starts in deleteSelectedVideo and continues in the permission and activity results,
 * setting the static request flags.
 */
package com.jalbebex.android.app.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.MediaStorage;
import app.config.PermissionUtils;

import app.storage.ScopedStorageViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.gallery.GalleryUtils;
import app.gallery.GalleryViewModel;
import app.gallery.PlaybackStopper;
import app.gallery.VideoClickListener;
import app.gallery.VideoObserver;

import app.navigation.MediaConversionFragment;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import logging.AppLogger;

import app.databinding.VideoFullScreenBinding;

import app.support2.LifecycleBoundValue;

import app.di.SyncMarker;

/**
 * Acts as the Handler.Callback for its own main-looper handler, so player messages posted to that
 * handler reach handleMessage on the UI thread.
 */
public class VideoFullScreenFragment extends MediaConversionFragment
        implements Handler.Callback, SyncMarker {

    @Inject public ViewModelProvider.Factory viewModelFactory;

    public FFMpegMovieViewAndroid movieView;

    /**
     * Shorter and longer screen edges in pixels, taken from the display metrics by
     * calculateDefaultSize whatever the current orientation.
     */
    public int screenMinSize;
    public int screenMaxSize;
    /**
     * Video width divided by height. It stays 0 until the video-size message arrives, and
     * resizeSurface does nothing while it is not positive.
     */
    public float videoRatio;
    /**
     * Landscape size of the video surface from calculateDefaultSize: the largest size at
     * videoRatio that fits the screen.
     */
    public int viewHeight;
    public int viewWidth;

    public MediaMetadataRetriever metadataRetriever;
    /**
     * Index into mediaList; -1 means no selection has been restored or chosen yet.
     */
    public int selectedPosition;
    /**
     * Duration passed to the movie view once the player exists; 0 means unknown and is never
     * applied.
     */
    public int videoDuration = 0;

    public IPlaylistUpdater playlistUpdater;

    /**
     * Bound to the main looper with this fragment as callback, so handleMessage runs on the UI
     * thread.
     */
    public Handler handler;

    /**
     * Set when portrait has been forced (portrait configuration or back pressed in landscape). The
     * orientation listener clears it and returns rotation to the user once the device is held
     * upright or upside down.
     */
    public boolean orientationLocked;
    public List<Media> mediaList;
    public ScopedStorageViewModel viewModel;

    //Delete completion flags
    public static Boolean deleteRequested = false;
    /**
     * Static, so the values are shared by every instance of the fragment; onViewCreated resets
     * both to false.
     */
    public static Boolean thumbnailDeleteRequested = false;

    /**
     * Holds the binding for the fragment's lifecycle so it can be reached through binding.value
     * from later callbacks.
     */
    public LifecycleBoundValue<VideoFullScreenBinding> binding;
    public ImageButton actionButton;

    public ImageView thumbnailView;

    /**
     * Bound to the layout as controlsVisible; true while in landscape full screen.
     */
    public MutableLiveData<Boolean> isFullScreen = new MutableLiveData<>();

    public OrientationEventListener orientationListener;
    public OnBackPressedCallback backPressedCallback;

    /**
     * File produced by a conversion; it is deleted when a newer conversion replaces it and in
     * onDestroyView.
     */
    public File localFile;
    /**
     * Internal copy of the selected video made by prepareMediaPath; it is deleted when a
     * conversion finishes and in onDestroyView.
     */
    public File tempFile;
    /**
     * Path the player should use. onFileConverted compares incoming conversions against it.
     */
    public String currentPath;
    public LottieAnimationView loadingAnimation;

    @Inject
    public MediaStorage fileStore;

    /**
     * Bound to the layout as loading; true until the stream-started message arrives and again
     * after the stream stops.
     */
    public MutableLiveData<Boolean> isStreamStopped = new MutableLiveData<>();

    /**
     * The handler is built here with the main looper rather than the current thread's looper, so
     * messages are handled on the UI thread even if the fragment is created elsewhere.
     */
    public VideoFullScreenFragment() {
        metadataRetriever = new MediaMetadataRetriever();
        handler = new Handler(Looper.getMainLooper(), this);
        orientationLocked = false;
        selectedPosition = -1;
    }

    @Override
    public void onFileConverted(String oldPath, String fileConverted) {
        // Reads the selected item before the path check, so selectedPosition must already be a
        // valid index when a conversion reports back.
        Media media = mediaList.get(selectedPosition);

        // only change the file path and name when it match the playing list
        if (currentPath != null
                && oldPath != null
                && oldPath.compareToIgnoreCase(currentPath) == 0) {

            // The media item now points at the converted file. The last step below also makes that
            // file the current path.
            media.setPath(fileConverted);

            // The class matches any character except '/', and the $ anchor keeps only the last
            // path segment: "/data/files/clip.mp4" gives "clip.mp4".
            Pattern pattern = Pattern.compile("[^//]+$");
            Matcher matcher = pattern.matcher(fileConverted);
            String name = "";
            if (matcher.find()){
                try {
                    name = matcher.group(0);
                } catch (IndexOutOfBoundsException e) {
                    AppLogger.tree.e("" + e.getMessage());
                    // Fallback name built from the whole converted path, used if the group cannot
                    // be read.
                    name = fileConverted.replaceAll(".flv", ".mp4");
                }
            }
            else{
                name = fileConverted.replaceAll(".flv", ".mp4");
            }

            media.setName(name);

            // Deletes the output of any earlier conversion before remembering the new one, so only
            // one converted file is kept at a time.
            if (localFile != null && localFile.exists()) {
                localFile.delete();
            }
            localFile = new File(fileConverted);

            // The internal copy made for playback is no longer needed once the converted file
            // exists.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }

            // Passing false makes the converted path itself the current path, with no new internal
            // copy.
            prepareMediaPath(media, false);
        }
    }

    /**
     * With toLocal false, the media's own path is used as is. With true, the media URI is copied
     * into internal storage under the media name and that copy's absolute path is used, so the
     * copy belongs to this fragment until it is deleted.
     */
    public void prepareMediaPath(Media media, Boolean toLocal) {
        if (!toLocal) {
            currentPath = media.getPath();
        } else {
            tempFile = fileStore.copyUriToInternalFile(media.getUri(), media.getName());
            currentPath = tempFile.getAbsolutePath();
        }
    }

    /**
     * Fits the video into the screen's landscape rectangle at videoRatio. For a 1080x2340 screen
     * and ratio 1.78, 1080*1.78 is about 1920, which is at most 2340, so the view is 1920x1080. At
     * ratio 2.5, 1080*2.5 = 2700 exceeds 2340, so the width is capped at 2340 and the height
     * becomes 936.
     */
    public final void calculateDefaultSize() {
        DisplayMetrics displayMetrics =
                requireContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Orders the two sides so the result is the same whichever way the device is held when
        // this runs.
        if (width > height) {
            screenMinSize = height;
            screenMaxSize = width;
        } else {
            screenMinSize = width;
            screenMaxSize = height;
        }

        AppLogger.tree.log("Default screen size: default width, default height: " + screenMaxSize + ", " + screenMinSize);

        if (screenMinSize * videoRatio > screenMaxSize) {
            viewWidth = screenMaxSize;
            viewHeight = (int) (screenMaxSize / videoRatio);
        } else {
            viewHeight = screenMinSize;
            viewWidth = (int) (screenMinSize * videoRatio);
        }

        AppLogger.tree.log("Recalculate default size: width: " + viewWidth + ", height: " + viewHeight);
    }

    /**
     * Applies a surface size. In landscape it uses the size from calculateDefaultSize. In portrait
     * it takes the full short edge as width and derives the height from the ratio, for example
     * 1080 / 1.78 gives a height of 607.
     */
    public final void resizeSurface() {
        int width;
        int height;

        // The size is unknown until the video size message has set the ratio.
        if (videoRatio <= 0) {
            return;
        }

        // Masks the configuration value with the landscape bit, so only values that contain that
        // bit count as landscape.
        boolean isLandscape =
                (requireContext().getResources().getConfiguration().orientation
                        & Configuration.ORIENTATION_LANDSCAPE)
                        == Configuration.ORIENTATION_LANDSCAPE;

        if (isLandscape) {
            width = viewWidth;
            height = viewHeight;
        } else {
            width = screenMinSize;
            height = (int) (screenMinSize / videoRatio);
        }

        // A hidden or not-yet-created movie view keeps its current layout parameters.
        if (movieView != null && movieView.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = movieView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            movieView.setLayoutParams(layoutParams);

            AppLogger.tree.log("ffmpeg surface resized: width: " + width + ", height: " + height);
        }
    }

    public final void showCurrentMedia() {
        // Expects mediaList to be loaded and selectedPosition to index into it.
        Media media = mediaList.get(selectedPosition);

        // On API level 29 exactly, the thumbnail URI is set directly, with the default drawable
        // when there is none. Other levels load it through Glide with the same drawable as
        // placeholder.
        if (Build.VERSION.SDK_INT
                == Build.VERSION_CODES.Q) {
            if (media.getThumbUri() != null) {
                thumbnailView.setImageURI(media.getThumbUri());
            } else {
                thumbnailView.setImageResource(R.drawable.ic_eventdefault);
            }
        } else {
            Glide
                    .with(requireContext())
                    .load(media.getThumbUri())
                    .placeholder(R.drawable.ic_eventdefault)
                    .into(thumbnailView);
        }

        // Copies the video to an internal file each time a media item is shown, and that copy
        // becomes currentPath.
        prepareMediaPath(media, true);

        // update title
        binding.value
                .titleText.setText(GalleryUtils.parseDateFromFilename(mediaList.get(selectedPosition).getName()));
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        // Messages can arrive after the fragment is detached. Stopping here keeps requireContext
        // and requireActivity below from throwing.
        if (!isAdded()) {
            return false;
        }

        switch (msg.what) {
            case -905969652: // video size changed
                // The 1.0f factor forces float division: a 1280x720 video gives about 1.78 instead
                // of the integer 1.
                videoRatio = 1.0f * msg.arg1 / msg.arg2;
                AppLogger.tree.log("Video width, height, ratio: " + msg.arg1 + ", " + msg.arg2 + ", " + videoRatio);
                // Sizes depend on the ratio, so they are recomputed as soon as it is known.
                calculateDefaultSize();

                // The player is read from the movie view here, once a video size has been
                // reported.
                playlistUpdater = movieView.getFFMpegPlayer();

                if (playlistUpdater != null) {
                    // The duration is applied only when a nonzero value is known.
                    if (movieView != null && videoDuration != 0) {
                        movieView.setDuration(videoDuration);
                    }
                    playlistUpdater.finishLoadingPlaylist(true);
                }

                break;

            case -905969657: // video stream has stopped
                AppLogger.tree.log("handle messg MSG_VIDEO_STREAM_HAS_STOPPED : finishing.. () ");
                actionButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                // Stopping runs on a separate thread so the UI thread handling this message is not
                // held up.
                new Thread(new PlaybackStopper(this, false)).start();
                isStreamStopped.setValue(true);

                break;

            case -905969660: // video stream started
                AppLogger.tree.log("video stream started");
                loadingAnimation.setVisibility(View.GONE);
                isStreamStopped.setValue(false);
                // The handler already runs on the main looper, so runOnUiThread runs the resize at
                // once. The ratio from the size message is used if it has arrived; otherwise
                // resizeSurface returns without change.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resizeSurface();
                    }
                });
                break;
            case -905969661: // video stream stopped unexpectedly
                AppLogger.tree.log("video stream stopped unexpectedly");

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also see each message.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Casts the host to MainActivity and FlavourBaseActivity, so this fragment must be hosted
        // by an activity of both types. It hides the top and bottom views and marks the OTHERS
        // tab.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity())
                .setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Video delete request result
        if (requestCode == 100) {
            // Above API 29 a successful result ends the flow here with a message and a back
            // navigation. At 29 and below the delete is issued only now, through the view model.
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.video_deleted_success), -1);
                    //Move onBack operation on sucessful delete
                    requireActivity().onBackPressed();
                } else {
                    deleteRequested = true;
                    Media selectedVideo = viewModel.getSelectedVideo();
                    viewModel.deleteMediaStoreVideo(selectedVideo);
                }

            } else {
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.permission_to_deletevideo), -1);
            }

        } else if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                if (PermissionUtils.hasScopedStorage()) {
                    Media selectedVideo = viewModel.getSelectedVideo();
                    // Only items that have a thumbnail URI get a thumbnail delete.
                    if (selectedVideo.getThumbUri() != null) {
                        thumbnailDeleteRequested = true;
                        viewModel.deleteGalleryImage(selectedVideo, true);
                    }
                }

            } else {
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.permission_to_deletethumbnail), -1);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the status bar, lets the player fill the parent with no margins and
        // marks full screen so the bound controls update.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity()
                    .getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

            isFullScreen.setValue(true);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            movieView.setLayoutParams(layoutParams);
            movieView.reAttachMediaController();

        } else {
            // Forcing portrait and setting orientationLocked keeps the screen from rotating
            // straight back while the device is still sideways. The listener in onStart releases
            // the lock later.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            requireActivity()
                    .getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            isFullScreen.setValue(false);
            orientationLocked = true;
            // In portrait the player gets the fixed event_playback_height dimension at full width
            // before the surface is resized from the video ratio.
            int dimension =
                    requireContext().getResources().getDimensionPixelSize(R.dimen.event_playback_height);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, dimension);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            movieView.setLayoutParams(layoutParams);

            calculateDefaultSize();
            resizeSurface();

            movieView.reAttachMediaController();
        }

        // Applies the isFullScreen change to the views now instead of on the next frame.
        binding.value.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        VideoFullScreenBinding videoFullScreenBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_video_full_screen,
                        container,
                        false);

        // The inflated views are cached in fields below so the message and configuration callbacks
        // can reach them without the binding.
        binding = new LifecycleBoundValue<>(this, videoFullScreenBinding);

        movieView = videoFullScreenBinding.player;
        thumbnailView = videoFullScreenBinding.thumbnail;
        actionButton = videoFullScreenBinding.moreButton;
        loadingAnimation = videoFullScreenBinding.loadingAnimation;

        // The LiveData fields are bound as layout variables. setLifecycleOwner below is needed for
        // the views to follow their changes.
        videoFullScreenBinding.setLoading(isStreamStopped);
        videoFullScreenBinding.setControlsVisible(isFullScreen);
        videoFullScreenBinding.setFragment(this);

        videoFullScreenBinding.setLifecycleOwner(getViewLifecycleOwner());

        ((AppCompatActivity) requireActivity()).setSupportActionBar(videoFullScreenBinding.toolbar);
        ((AppCompatActivity) requireActivity())
                .getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity())
                .getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
        videoFullScreenBinding.toolbar.setNavigationOnClickListener(
                new VideoClickListener(this, 0));

        // A saved position is restored here, but onViewCreated prefers the index held by the view
        // model when one is set.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_position");
        }

        return videoFullScreenBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the internal playback copy and any converted file once the view is gone, so
        // neither outlives the screen.
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }

        if (localFile != null && localFile.exists()) {
            localFile.delete();
        }
    }

    /**
     * Deletes the selected video once the user confirmed it. The delete and thumbnail senders
     * arrive through VideoObserver; without storage access the permission request (4112) comes first.
     */
    public void deleteSelectedVideo() {
        // Removes previous observers first so repeated delete requests do not stack duplicate
        // VideoObserver instances on the same LiveData.
        viewModel.videoDeleteRequest.removeObservers(getViewLifecycleOwner());
        viewModel.audioDeleteRequests.removeObservers(getViewLifecycleOwner());
        viewModel.videoDeleteRequest.observe(getViewLifecycleOwner(), new VideoObserver(this, 1));
        viewModel.audioDeleteRequests.observe(getViewLifecycleOwner(), new VideoObserver(this, 2));
        if (!PermissionUtils.isStorageAllowed(getContext())) {
            // Without storage permission the delete waits; onRequestPermissionsResult repeats the
            // steps below for request 4112 once access is granted.
            requestPermissions(PermissionUtils.getStoragePermissions(), 4112);
            return;
        }
        Media selectedVideo = viewModel.getSelectedVideo();
        // The flag is set before the delete call so observers reacting to its result can see that
        // a delete was requested.
        deleteRequested = true;
        viewModel.deleteMediaStoreVideo(selectedVideo);
        if (PermissionUtils.hasScopedStorage() && selectedVideo.getThumbUri() != null) {
            thumbnailDeleteRequested = true;
            viewModel.deleteGalleryImage(selectedVideo, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, which covers the first permission in the
        // requested array.
        if (requestCode == 4112 && permissions.length > 0) {
            if ((grantResults[0]) == PackageManager.PERMISSION_GRANTED) {
                Media selectedVideo = viewModel.getSelectedVideo();
                deleteRequested = true;
                viewModel.deleteMediaStoreVideo(selectedVideo);
                //Thumbnail delete
                if (PermissionUtils.hasScopedStorage() && selectedVideo.getThumbUri() != null) {
                    thumbnailDeleteRequested = true;
                    viewModel.deleteGalleryImage(selectedVideo, true);
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // When no rationale should be shown after a denial, asking again shows no system
                // prompt, so the dialog sends the user to the app settings instead.
                if (!shouldShowRequestPermissionRationale(
                        PermissionUtils.getStoragePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(
                            getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_read_storage_description),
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key that onCreateView reads back.
        outState.putInt("selected_position", selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Lets the user rotate freely while this screen is visible; onConfigurationChanged handles
        // the layout changes.
        requireActivity()
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        orientationListener =
                new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {

                    @Override
                    public void onOrientationChanged(int orientation) {
                        if (orientationLocked) {
                            // Orientation is in degrees. Only near-upright (up to 45, or 315 and
                            // up) or upside-down (135 to 225) readings, not ORIENTATION_UNKNOWN
                            // (-1) when the device lies flat, release the lock back to
                            // SCREEN_ORIENTATION_USER. This keeps a forced portrait from flipping
                            // straight back to landscape while the device is still held sideways.
                            if (orientation != ORIENTATION_UNKNOWN && (orientation <= 45 || orientation >= 315
                                    || (orientation >= 135 && orientation <= 225))) {
                                orientationLocked = false;
                                if (isAdded()) {
                                    requireActivity()
                                            .setRequestedOrientation(
                                                    ActivityInfo
                                                            .SCREEN_ORIENTATION_USER);
                                }
                            }
                        }
                    }
                };

        // The listener reads the sensor only while enabled, from here until onStop disables it.
        orientationListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped on a background thread whenever the screen stops, and the activity
        // goes back to portrait for the screens after this one.
        new Thread(new PlaybackStopper(this, false)).start();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        requireActivity()
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models come from the activity's store, so the list and the selected index are
        // shared with the screen that opened this one.
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(GalleryViewModel.class);

        viewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(ScopedStorageViewModel.class);

        Pattern pattern = Pattern.compile(("(_\\d{1})*[_[wp]]*(\\.)"));

        mediaList = viewModel.getVideos();

        LiveData<?> selectedVideoIndex = viewModel.videoIndex;
        // The view model's index wins. When it is unset, a restored position is pushed into the
        // view model so the two agree.
        if (selectedVideoIndex != null && selectedVideoIndex.getValue() != null) {
            selectedPosition = (Integer) selectedVideoIndex.getValue();
        } else if (selectedPosition != -1) {
            viewModel.setVideoIndex(selectedPosition);
        }

        // With no list loaded yet, showing is left to the observer on videosLiveData.
        if (mediaList != null) {
            showCurrentMedia();
        } else {
            viewModel.videosLiveData.observe(getViewLifecycleOwner(), new VideoObserver(this, 0));
        }

        actionButton.setOnClickListener(new VideoClickListener(this, 1));

        // Starts in the loading state until the stream-started message arrives, and in portrait
        // controls mode.
        isStreamStopped.setValue(true);
        isFullScreen.setValue(false);
        backPressedCallback =
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // In landscape, back only sets orientationLocked and does not leave the
                        // screen. In portrait the callback removes itself first, because otherwise
                        // onBackPressed would dispatch straight back to it.
                        if (getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_LANDSCAPE) {
                            orientationLocked = true;
                        } else {
                            backPressedCallback.remove();
                            requireActivity().onBackPressed();
                        }
                    }
                };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), backPressedCallback);
        // The static flags outlive instances, so each new view starts with no pending delete.
        deleteRequested = false;
        thumbnailDeleteRequested = false;
    }
}
