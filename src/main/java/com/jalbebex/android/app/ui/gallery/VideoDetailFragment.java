/*
 * Shows a pager of videos, with thumbnails from ThumbnailAdapter, and plays one in place with
 * FFMpegPlayer. onViewCreated wires the adapter, starts a background load through the view model's
 * repository executor and observes mediaList. onClickVideo plays a video in the adapter's current
 * holder and lets the screen rotate. onConfigurationChanged toggles fullscreen and resizes that
 * holder's movie view. Back in landscape forces portrait, and the orientation listener gives
 * rotation back once the device is upright. onStop releases the player on a new thread and locks
 * portrait.
 */
package com.jalbebex.android.app.ui.gallery;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.DeferredTaskRunnable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.config.MediaStorage;
import app.constants.ResourceObserver;
import app.databinding.VideoDetailBinding;
import app.norlera.sleep.ActionClickListener;
import app.di.SyncMarker;
import app.gallery.GalleryViewModel;
import app.gallery.MediaItem;
import app.gallery.VideoItemListener;
import app.support2.LifecycleBoundValue;
import app.ui.adapter.ReleasePlayerTask;
import app.ui.adapter.ThumbnailAdapter;

import com.media.ffmpeg.FFMpegPlayer;

import analytics.EventTracker;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class VideoDetailFragment extends Fragment implements SyncMarker, VideoItemListener {

    /**
     * Fixed page index 0.
     */
    public static final int defaultPosition = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public MediaStorage fileStorage;

    public GalleryViewModel videoViewModel;
    public ThumbnailAdapter videoAdapter;


    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
    /**
     * Set false when a video starts and true once the view is built; the layout receives it
     * through setBufferingLive.
     */
    public MutableLiveData<Boolean> playbackReady = new MutableLiveData<>();

    public OnBackPressedCallback backPressedCallback;

    /** Detects, characterizes, and monitors the status of orientation. */
    public OrientationEventListener orientationListener;

    public LifecycleBoundValue<VideoDetailBinding> bindingHolder;


    public Handler handler;

    /**
     * Set when portrait is forced; the listener clears it and restores user rotation only after an
     * upright reading, so the screen does not snap straight back to landscape.
     */
    public boolean awaitingOrientation = false;

    public VideoDetailFragment() {
        // Required empty public constructor
    }


    /**
     * True hands rotation to the user and sensor; false locks portrait.
     */
    public void setLandscape(boolean playing) {
        if (playing) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Plays the video whose play button was tapped, in the adapter's current holder: the adapter's
     * handler gets the player messages, and its duration is read from the file first.
     */
    @Override
    public void onClickVideo(int position) {
        // The views are taken from the adapter's current holder, not from the holder at position,
        // while the path comes from items at position, so position must index items.
        ThumbnailAdapter.VideoViewHolder holder = videoAdapter.currentHolder;
        String videoPath = videoAdapter.items.get(position).thumbnailPath;
        holder.playButton.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.GONE);
        holder.movieView.setVisibility(View.VISIBLE);
        holder.progressView.setVisibility(View.VISIBLE);
        playbackReady.setValue(false);
        setLandscape(true);
        try {
            // extractMetadata returns null when the key is missing, and Integer.parseInt(null)
            // throws NumberFormatException. That case, like an unreadable path, falls back to a
            // duration of 0.
            videoAdapter.retriever.setDataSource(requireContext(), Uri.fromFile(new File(videoPath)));
            // 9 is the duration metadata key
            videoAdapter.duration = Integer.parseInt(videoAdapter.retriever.extractMetadata(9));
        } catch (RuntimeException e) {
            videoAdapter.duration = 0;
        }
        // The player and the movie view share the adapter's handler; setVideoPath comes last, once
        // the player and view are configured.
        FFMpegPlayer player = new FFMpegPlayer(videoAdapter.handler, true, false);
        holder.movieView.setFFMpegPlayer(player);
        holder.movieView.initVideoView(videoAdapter.handler, true, false);
        holder.movieView.setShouldShowDuration(true);
        holder.movieView.setVideoPath(videoPath, true);
    }

    /** Loads the videos in the background and observes the list. */
    public final void loadVideos() {

        // The load runs on the repository's single-thread executor, so loads run one after another
        // and off the main thread.
        videoViewModel.repository.singleThreadExecutor.execute(new DeferredTaskRunnable(videoViewModel));

        // Needs the view lifecycle owner, so loadVideos may only be called after onCreateView has
        // returned.
        videoViewModel.mediaList.observe(getViewLifecycleOwner(), itemsObserver);

    }

    public Observer<List<MediaItem>> itemsObserver = new ResourceObserver(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // hide the status bar
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            isFullscreen.setValue(true);

        } else {


            // show the status bar
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Any orientation other than landscape locks portrait and sets the wait, so rotation
            // comes back once the device is upright.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            isFullscreen.setValue(false);

            awaitingOrientation = true;
        }


        // Marks every binding expression dirty, so the layout re-reads isFullscreen and
        // playbackReady.
        bindingHolder.value.invalidateAll();
        // Resize the player to the new orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoAdapter.currentHolder.movieView.setLayoutParams(params);
            videoAdapter.computeDefaultSize();
            videoAdapter.resizeSurface();
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    videoAdapter.context.getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoAdapter.currentHolder.movieView.setLayoutParams(params);
            videoAdapter.computeDefaultSize();
            videoAdapter.resizeSurface();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        VideoDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_details, container, false);


        bindingHolder = new LifecycleBoundValue<>(this, binding);
        // Specify the fragment as the lifecycle owner of the binding. This is necessary so that
        // the binding can observe LiveData updates
        binding.setLifecycleOwner(this);
        // Layout variables: bufferingLive is tied to playbackReady and playingLive to
        // isFullscreen.
        binding.setBufferingLive(playbackReady);
        binding.setPlayingLive(isFullscreen);
        binding.setFragment(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // A null token removes every pending callback and message; nulling the field makes a
            // repeated call skip this block.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.getInstance().trackGallery(false);

        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int i) {
                // This is the same upright test as the photo screen: 0–45, 315 and above, or
                // 135–225. The listener can fire after the fragment is detached, when
                // requireActivity would throw, hence the isAdded check.
                if (awaitingOrientation && i != OrientationEventListener.ORIENTATION_UNKNOWN && (i <= 45 || i >= 315 || i >= 135 && i <= 225)) {
                    awaitingOrientation = false;
                    if (VideoDetailFragment.this.isAdded())
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        };
        orientationListener.enable();

    }

    @Override
    public void onStop() {
        super.onStop();

        if (orientationListener != null) {
            orientationListener.disable();
        }

        // The player is released on a separate thread, off the main thread.
        new Thread(new ReleasePlayerTask(videoAdapter, false)).start();


        // Locks portrait while the screen is not visible; onClickVideo unlocks it again through
        // setLandscape.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        videoViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(GalleryViewModel.class);

        handler = new Handler();

        videoAdapter = new ThumbnailAdapter(requireContext(), this);

        //  set horizontal orientation of the PagerView

        bindingHolder.value.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bindingHolder.value.pager.setAdapter(videoAdapter);

        // Thumbnail files are looked up under this absolute path, which is set before the list is
        // loaded.
        videoAdapter.folderPath = fileStorage.getThumbnailsRoot().getAbsolutePath();

        // Swiping is turned off, so only code can change the page.
        bindingHolder.value.pager.setUserInputEnabled(false);

        // Observe the video list
        loadVideos();

        // The layout starts with playbackReady true; onClickVideo sets it false when playback
        // begins.
        playbackReady.setValue(true);

        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                VideoDetailFragment.this.handleBackPress();
            }
        };

        // Tied to the view lifecycle owner, so the dispatcher drops this callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);


    }

    /**
     * In landscape, back locks portrait, sets the orientation wait and stays on this screen.
     * Otherwise the callback is removed before forwarding, because while still enabled it would
     * receive the same back dispatch again.
     */
    private void handleBackPress() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            awaitingOrientation = true;
        } else {
            backPressedCallback.remove();
            requireActivity().onBackPressed();
        }
    }

    /**
     * Records the selected index in the view model and shows that item's path as the title;
     * mediaList must already hold a list that covers position.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {


            videoViewModel.position.setValue(position);

            MediaItem mediaItem = videoViewModel.mediaList.getValue().get(position);


            String path = mediaItem.path;
            VideoDetailFragment.this.bindingHolder.value.titleText.setText(path);
        }
    };

}
