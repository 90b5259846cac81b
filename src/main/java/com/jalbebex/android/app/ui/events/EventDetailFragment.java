/*
 * Shows one recorded camera event (title, time in the right time zone, thumbnail) and, when the
 * event has a clip, plays it in an FFmpeg view, either from the clip URL or through local tunnel
 * ports for SD-card events. onCreateView reads the event from the navigation arguments and finds
 * its device, and onViewCreated then decides hasFilePath, builds the local URLs and sets the time
 * zone. Player events come back on uiHandler into handleMessage, which drives the playbackState
 * and videoLoading LiveData bound to the layout and the surface sizing. onConfigurationChanged,
 * the back callback and the orientation listener share autoRotatePending to switch between
 * portrait and full screen. Download and share go through MediaHelper once storage access is
 * granted, and onRequestPermissionsResult uses the request code to pick the action to resume.
 */
package com.jalbebex.android.app.ui.events;

import app.accounts.DeviceManagementViewModel;
import app.config.MediaHelper;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.event.DeviceEventStore;
import app.event.EventDetailFragmentArgs;
import app.event.EventRecord;
import app.event.ReleaseTask;
import app.event.StorageDialogClickListener;
import app.norlera.sleep.ActionClickListener;
import app.constants.ResourceObserver;
import app.di.SyncMarker;
import app.navigation.MediaConversionFragment;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.storage.ScopedStorageViewModel;
import app.storage2.DeviceKeys;
import app.storage2.FilePaths;
import analytics.AnalyticsEvents;
import app.databinding.EventDetailBinding;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import logging.AppLogger;
import tasks.CompletionCallback;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import com.zenvivio.libm2m.manager.DeviceApi;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import javax.inject.Inject;

public class EventDetailFragment extends MediaConversionFragment
    implements SyncMarker, MediaHelper.MediaListener, Handler.Callback {
  // msg
  private static final int MSG_VIDEO_STREAM_STOPPED_UNEXPECTEDLY = -905969661;
  private static final int MSG_VIDEO_STREAM_HAS_STARTED = -905969660;
  private static final int MSG_VIDEO_STREAM_HAS_STOPPED = -905969657;
  private static final int MSG_VIDEO_PICTURE_SIZE_CHANGED = -905969652;
  /**
   * Bound to the main looper with this fragment as callback, so handleMessage runs on the UI
   * thread, where LiveData.setValue may be called.
   */
  public Handler uiHandler = new Handler(Looper.getMainLooper(), this);
  /**
   * Index 0 is used both for the first entry of the event's data list and for the first permission
   * in a permission result.
   */
  public static final int defaultIndex = 0;
  @Inject public ViewModelProvider.Factory viewModelFactory;
  @Inject public AppPreferences prefs;
  @Inject public UserPreferences settings;
  @Inject public MediaStorage fileHelper;
  @Inject public AnalyticsEvents repository;
  @Inject public SubscriptionState userConfig;
  /**
   * Taken from the movie view's player when the picture size is first reported; it is told there
   * whether the stream failed.
   */
  @Nullable public IPlaylistUpdater playlistUpdater;

  /** -------------- Ffmpeg play------------ */
  @Nullable public FFMpegMovieViewAndroid movieView;

  public ImageView thumbnailView;
  public Toolbar toolbar;
  public enum PlaybackState {
    INITIALIZED,
    PLAYING,
    STOPPED
  }

  /**
   * These three LiveData are bound into the layout in onCreateView and given their first values in
   * onViewCreated.
   */
  public MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
  public MutableLiveData<Boolean> videoLoading = new MutableLiveData<>();
  public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
  public int defaultWidth; // default width for surface view
  public int defaultHeight; // default height for surface view
  /**
   * Screen sides by length rather than by axis, so they stay the same after rotation;
   * updateDefaultSize computes them.
   */
  public int screenShortSide;
  public int screenLongSide;
  public PowerManager.WakeLock wakeLock;
  /**
   * Set when the stream stops unexpectedly and reset in loadLocalPorts; on the next size report it
   * makes the player take clipDurationSeconds as the clip length.
   */
  public boolean videoStreamError;
  public int clipDurationSeconds = -1;
  /**
   * localPortUrl carries the stream through the local port for camera port 8080, and
   * localStatusUrl queries status through the one for port 80.
   */
  public String localPortUrl, localStatusUrl;
  /**
   * Video width divided by height, taken from the picture size message; until then it keeps the
   * float default of 0.
   */
  public float videoRatio;
  public EventRecord eventInfo;
  /**
   * True when the event's alert level is 1; such clips are read from the camera's SD card instead
   * of from the clip URL.
   */
  public boolean isLocalPlayback;
  public ArrayList<String> fileNames;
  public ScopedStorageViewModel eventViewModel;
  public boolean hasFilePath;
  public EventDetailBinding binding;
  public DeviceManagementViewModel sdViewModel;
  public DeviceEventList.Events event;
  @Nullable public Device device;
  /**
   * Parent device from the device view model; when present, its key is used for the tunnel lookup
   * instead of the event's own device.
   */
  public Device localDevice;
  public OrientationEventListener orientationListener;
  /**
   * When true, the orientation listener hands rotation back to the user once the phone is held
   * upright again.
   */
  public boolean autoRotatePending = false;
  public OnBackPressedCallback backPressedCallback;
  public DeviceEventStore clipViewModel;
  public String localFileUrl;
  public ArrayList<String> sdFileNames;

  public EventDetailFragment() {}

  /**
   * Removes the "status: " prefix and parses what is left as an integer, so "sd_localfileplay: -2"
   * gives -2; text that is not an integer gives Integer.MAX_VALUE, which matches none of the codes
   * the caller checks.
   */
  public static int parseEventStatus(EventDetailFragment eventDetailFragment, String status, String response) {
    String replace1 = response.replace(status + ": ", "");
    int parseInt = Integer.MAX_VALUE;
    try {
      parseInt = Integer.parseInt(replace1);
    } catch (Exception ignored) {
    }
    return parseInt;
  }

  /**
   * Asks the camera, through its local HTTP port, for the state of SD-card playback with a 4
   * second Ion timeout, and turns the answer into a snackbar: 0 shows nothing, -1 an unknown
   * error, -2 a clip missing from the card, -3 a removed card. Any other value shows nothing, and
   * a request failure shows that the clip cannot be reached.
   */
  public final void fetchLocalFileStatus(String url) {
    AppLogger.logger.log("Local file status url: "+url);
    Builders.Any.B request = Ion.with(getActivity()).load("GET", url);
    request.setTimeout(4000);
    Future<String> execute = request.asString();

    CompletionCallback<String> callback1 =
        (exception, response) -> {
          // The reply can arrive after the fragment is detached, and requireContext would then
          // throw, so the reply is dropped.
          if (!isAdded()) return;
          if (exception == null) {
            AppLogger.logger.log(
                "EXECUTE SD local file result: "
                    + response
                    + " status:"
                    + parseEventStatus(this, "sd_localfileplay", response));
            if (parseEventStatus(this, "sd_localfileplay", response) == 0) {}
            else if (parseEventStatus(this, "sd_localfileplay", response)
                == -1) {
              SnackbarUtils.showSnackbarText(
                  requireContext(), getString(R.string.unknown_error), Snackbar.LENGTH_SHORT);
            } else if (parseEventStatus(this, "sd_localfileplay", response)
                == -2) {
              SnackbarUtils.showSnackbarText(
                  requireContext(),
                  getString(R.string.your_record_clip_is_not_found_on_camera_sd_card),
                  Snackbar.LENGTH_SHORT);
            } else if (parseEventStatus(this, "sd_localfileplay", response)
                == -3) {
              SnackbarUtils.showSnackbarText(
                  requireContext(),
                  getString(R.string.your_camera_sd_card_is_plugged_out),
                  Snackbar.LENGTH_SHORT);
            }
          } else {
            AppLogger.logger.log("Error when execute sd local file");
            SnackbarUtils.showSnackbar(
                requireContext(), R.string.cannot_access_clip_on_sd_card, Snackbar.LENGTH_SHORT);
            exception.printStackTrace();
          }
        };

    // Only registers the callback; the reply comes later, after onPlayClicked has already started
    // the player.
    execute.setCallback(callback1::onCompleted);
  }

  /**
   * Builds eventInfo from the event and device, then, for alert level 1 events, finds the tunnel
   * API for the device's key in the connect service's map and builds both local URLs from its port
   * mapping. It dereferences device, so onViewCreated calls it only when a device was found.
   */
  public final void loadLocalPorts() {
    DeviceApi deviceApi = null;
    localFileUrl = null;
    sdFileNames = new ArrayList<>();

    eventInfo = MediaHelper.toEventInfo(event, device);

    videoStreamError = false;
    device.getDeviceData().getRegistrationId();
    device.getDeviceData().getName();
    isLocalPlayback = eventInfo.alertLevel == 1;
    fileNames = eventInfo.dataList;
    // check if support local connection
    if (isLocalPlayback) {
      String registrationKey;
      if (localDevice != null) {
        registrationKey = DeviceKeys.getHubbleKey(localDevice);
      } else {
        registrationKey = DeviceKeys.getHubbleKey(device);
      }

      StrConnectService strConnectService = MainActivity.connectService;
      if (strConnectService != null) {
        deviceApi = strConnectService.deviceApiMap.get(registrationKey);
      }

      // When no tunnel API is known, port -1 is put into both URLs.
      int httpPort = deviceApi == null ? -1 : deviceApi.getLocalPort(80);
      int streamPort =
          deviceApi == null ? -1 : deviceApi.getLocalPort(8080);
      localPortUrl = FilePaths.neoLocalPath(String.valueOf(streamPort));
      localStatusUrl = FilePaths.neoSdcardPath(String.valueOf(httpPort));
    }
  }

  /**
   * Fits a box of videoRatio inside the screen as it would be in landscape. Example: screen
   * 1080×2340 and ratio 1.78 gives 1080×1.78 = 1922, which fits, so 1922×1080; ratio 2.4 gives
   * 2592 > 2340, so the width is capped at 2340 and the height becomes 975.
   */
  public final void updateDefaultSize() {
    DisplayMetrics metrics = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    boolean isLandscape = metrics.widthPixels > metrics.heightPixels;

    if (isLandscape) {
      screenShortSide = metrics.heightPixels;
      screenLongSide = metrics.widthPixels;
    } else {
      screenShortSide = metrics.widthPixels;
      screenLongSide = metrics.heightPixels;
    }
    AppLogger.logger.log(
        "Default screen size: default width, default height: "
            + screenLongSide
            + ", "
            + screenShortSide);

    if ((screenShortSide * videoRatio) > screenLongSide) {
      defaultWidth = screenLongSide;
      defaultHeight = (int) (defaultWidth / videoRatio);
    } else {
      defaultHeight = screenShortSide;
      defaultWidth = (int) (defaultHeight * videoRatio);
    }
    AppLogger.logger.log(
        "Recalculate default size: width: " + defaultWidth + ", height: " + defaultHeight);
  }

  /**
   * In both branches a dialog explains why storage is needed, and its button asks for
   * WRITE_EXTERNAL_STORAGE with requestCode; the answer arrives in onRequestPermissionsResult.
   */
  public final void requestStoragePermission(int requestCode) {

    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      DialogHelper.showPermissionDialogSimple(
          getContext(),
          getResources().getString(R.string.require_storage_permission_title),
          getResources().getString(R.string.require_write_storage_description),
          getResources().getString(R.string.require_location_access_btn),
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              DialogHelper.dismissCurrentDialog();
              requestPermissions(
                  new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
          });
    } else {
      DialogHelper.showPermissionDialogSimple(
          getContext(),
          getResources().getString(R.string.require_storage_permission_title),
          getResources().getString(R.string.require_write_storage_description),
          getResources().getString(R.string.require_location_access_btn),
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              DialogHelper.dismissCurrentDialog();
              requestPermissions(
                  new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
          });
    }
  }

  /**
   * Plays the clip: an event recorded on the camera's SD card (alert level 1) through the local
   * port of the camera's tunnel, any other from its clip URL. The player reports its start and
   * size to uiHandler.
   */
  public void onPlayClicked() {
    // Non-local clips play straight from the file path of the first event data entry.
    String path = isLocalPlayback ? localPortUrl : event.getEventDataList().get(defaultIndex).getFilePath();
    videoLoading.setValue(true);
    // Handing uiHandler to the player is what routes its start, stop and size reports to
    // handleMessage.
    FFMpegPlayer player = new FFMpegPlayer(uiHandler, true, false);
    movieView.setFFMpegPlayer(player);
    movieView.initVideoView(uiHandler, true, false);
    movieView.setVideoPath(path, true);
    if (isLocalPlayback) {
      // For SD-card clips the status request runs beside playback, so card errors appear as
      // snackbars while the player is still loading.
      fetchLocalFileStatus(localStatusUrl);
    }
  }

  /** Full screen turns the screen to landscape; onConfigurationChanged resizes the player. */
  public void onFullscreenClicked() {
    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  }

  /**
   * Download: the image alone when the event has no clip, otherwise a choice of image, clip or
   * both (StorageDialogClickListener); without storage access the permission is asked first.
   */
  public void onDownloadClicked() {
    // With no clip there is nothing to choose, so the listener is called directly with item 0, the
    // image entry.
    if (!hasFilePath) {
      new StorageDialogClickListener(this).onClick(null, 0);
      return;
    }
    new AlertDialog.Builder(requireContext())
        .setItems(new String[] {getString(R.string.download_image), getString(R.string.download_video),
            getString(R.string.download_image_video), getString(R.string.cancel)}, new StorageDialogClickListener(this))
        .show();
  }

  /** Share: the image, or the clip when the event has one (request codes 4130 and 4133). */
  public void onShareClicked() {
    // With scoped storage no write permission is needed; otherwise WRITE_EXTERNAL_STORAGE must
    // already be granted.
    boolean granted = PermissionUtils.isScopedStorage()
        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
    if (!hasFilePath) {
      if (granted) {
        MediaHelper.downloadEventImage(event, 0, fileHelper, requireContext(), new WeakReference<>(this));
      } else {
        // Codes 4130 and 4133 make onRequestPermissionsResult resume the same image or clip share
        // after a grant.
        requestStoragePermission(4130);
      }
    } else if (granted) {
      MediaHelper.downloadEventMedia(eventInfo, 0, fileHelper, requireContext(), device, new WeakReference<>(this), false);
    } else {
      requestStoragePermission(4133);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Messages can arrive after the fragment is detached, where requireActivity would throw; the
    // method returns false in every case.
    if (!isAdded()) return false;
    switch (msg.what) {
      case MSG_VIDEO_STREAM_STOPPED_UNEXPECTEDLY:
        AppLogger.logger.log("video stream stopped unexpectedly");
        videoStreamError = true;
        break;

      case MSG_VIDEO_STREAM_HAS_STARTED:
        AppLogger.logger.log("video stream started");
        // Rotation is unlocked only after the stream starts, so the user can turn the phone to
        // full screen while it plays.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        videoLoading.setValue(false);
        playbackState.setValue(PlaybackState.PLAYING);
        // Already on the main thread, so the resize runs at once, using the sizes computed from
        // the latest picture size report.
        requireActivity()
            .runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    resizeSurface();
                  }
                });
        break;

      case MSG_VIDEO_STREAM_HAS_STOPPED:
        AppLogger.logger.log("handle messg MSG_VIDEO_STREAM_HAS_STOPPED : finishing.. () ");
        videoLoading.setValue(false);
        playbackState.setValue(PlaybackState.STOPPED);
        // The player is released on a new thread so that work stays off the main thread;
        // orientation then goes back to portrait and any pending auto-rotate is dropped.
        new Thread(new ReleaseTask(this, false)).start();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoRotatePending = false;
        break;

      case MSG_VIDEO_PICTURE_SIZE_CHANGED:
        int width = msg.arg1;
        int height = msg.arg2;
        // For example, 1920×1080 gives 1.78, which updateDefaultSize and resizeSurface use for all
        // later sizing.
        videoRatio = ((float) width / height);
        AppLogger.logger.log("Video width, height, ratio: " + width + ", " + height + ", " + videoRatio);
        updateDefaultSize();
        playlistUpdater = movieView.getFFMpegPlayer();
        if (playlistUpdater != null) {
          // set duration for finish loading video from Local sd card
          if (videoStreamError) {
            if (movieView != null) {
              movieView.setDuration(clipDurationSeconds * 1000);
            }
          }
          // Tells the player whether loading ended with the stream error seen earlier.
          playlistUpdater.finishLoadingPlaylist(videoStreamError);
        }

        break;

      default:
        break;
    }

    return false;
  }

  /**
   * In landscape the surface takes the fitted default size; in portrait it fills the short screen
   * side and takes the height from the ratio, so 1080 wide at ratio 1.78 gives 607 high. Nothing
   * changes while the movie view is missing or not visible.
   */
  public final void resizeSurface() {
    // resize surface to video resolution

    int width;
    int height;

    if ((getResources().getConfiguration().orientation & Configuration.ORIENTATION_LANDSCAPE)
        == Configuration.ORIENTATION_LANDSCAPE) {
      width = defaultWidth;
      height = defaultHeight;
    } else {
      width = screenShortSide;
      height = (int) (width / videoRatio);
    }

    if (movieView != null && movieView.getVisibility() == View.VISIBLE) {
      ViewGroup.LayoutParams lp = movieView.getLayoutParams();
      lp.width = width;
      lp.height = height;
      movieView.setLayoutParams(lp);
      AppLogger.logger.log("ffmpeg surface resized: width: " + width + ", height: " + height);
    }
  }

  /**
   * Starts from the phone's zone. When userConfig.isEnabled is off and a device is known, it uses
   * the camera's offset and zone ID instead. A camera with no zone ID borrows the ID of the device
   * saved under "prefs_dst_timezone_device", but only if their getTimeZone values differ by at
   * most 2 (7 and 8 differ by 1, so the ID is taken). The DST flag of the event is also applied.
   */
  public final void updateTimeZone() {
    TimeZone timeZone = TimeZone.getDefault();
    if (!userConfig.isEnabled && device != null) {
      String timeZoneId = null;
      if (TextUtils.isEmpty(device.getDeviceData().getTimeZoneId())) {
        String lastPaired =
            prefs.sharedPreferences
                    .getString("prefs_dst_timezone_device", null);
        if (lastPaired != null) {
          Device device = sdViewModel.findDeviceByRegistrationId(lastPaired);
          if (device != null) {
            if (Math.abs(
                    device.getDeviceData().getTimeZone()
                        - this.device.getDeviceData().getTimeZone())
                <= 2) {
              timeZoneId = device.getDeviceData().getTimeZoneId();
            }
          }
        }
      } else {
        timeZoneId = device.getDeviceData().getTimeZoneId();
      }

      timeZone =
          MediaHelper.getTimeZone(
              device.getDeviceData().getTimeZone(), timeZoneId, event.isDSTEvent());
    }
    // The layout formats the event time with this zone.
    binding.setTimeZone(timeZone);
  }

  /**
   * Hides the main activity's top view and bottom bar and marks the OTHERS tab; the casts need a
   * MainActivity host.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((MainActivity) requireActivity()).toggleTopView(false);
    ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    ((FlavourBaseActivity) requireActivity())
        .setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      requireActivity()
          .getWindow()
          .setFlags(
              WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT);
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      movieView.setLayoutParams(params);
      thumbnailView.setLayoutParams(params);
      isFullscreen.setValue(true);
      // Called after the layout change in both branches so the player's controls attach to the
      // resized view.
      movieView.reAttachMediaController();
    } else {
      requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              getResources().getDimensionPixelSize(R.dimen.event_playback_height));
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      movieView.setLayoutParams(params);
      thumbnailView.setLayoutParams(params);
      isFullscreen.setValue(false);
      updateDefaultSize();
      resizeSurface();
      if (playbackState.getValue() != PlaybackState.STOPPED) autoRotatePending = true;
      movieView.reAttachMediaController();
    }
    // Applies the changed isFullscreen and related bindings now rather than on the next frame.
    binding.executePendingBindings();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binds the LiveData, the event and this fragment into the layout, then finds the event's
    // device.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, container, false);
    toolbar = binding.toolbar;
    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The toolbar's up arrow is handled by ActionClickListener.
    this.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setPlaybackState(playbackState);
    binding.setLoading(videoLoading);
    binding.setVisible(isFullscreen);
    movieView = binding.movieView;
    thumbnailView = binding.iconView;

    event = EventDetailFragmentArgs.fromBundle(getArguments()).getEvent();
    binding.setEvents(event);

    binding.setFragmentValue(this);
    binding.setEnabledFlag(userConfig.is24HourFormat);

    // Scoped to the activity, so these view models are shared with other fragments of the same
    // activity instead of being made again per visit.
    sdViewModel =
        new ViewModelProvider(requireActivity(), viewModelFactory)
            .get(DeviceManagementViewModel.class);
    clipViewModel =
        new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
    eventViewModel =
        new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);

    // If the device list has not loaded yet, the lookup gives null and ResourceObserver watches
    // the list instead, so no parent device is set.
    device = sdViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID());

    if (device == null) {
      sdViewModel.deviceList.observe(getViewLifecycleOwner(), new ResourceObserver(this));
    } else {
      localDevice = sdViewModel.getParentDevice();
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Every request code from this screen comes back here: 4130 and 4131 download the event image
    // with mode 0 or 1, while 4133, 4132 and 4146 download the clip with mode 0, 1, or 1 with the
    // last flag true.
    if (requestCode == 4131
        || requestCode == 4130
        || requestCode == 4133
        || requestCode == 4132
        || requestCode == 4146
    ) {
      // a cancelled request delivers empty arrays
      if (permissions.length > 0
          && grantResults.length > 0
          && permissions[defaultIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        // A grant resumes the action that the request code stands for.
        if (grantResults[defaultIndex] == PackageManager.PERMISSION_GRANTED) {
          if (requestCode == 4131) {
            MediaHelper.downloadEventImage(event, 1, fileHelper,
                requireContext(), new WeakReference<>(this));
          } else if (requestCode == 4130) {
            MediaHelper.downloadEventImage(event, 0, fileHelper,
                requireContext(), new WeakReference<>(this));
          } else if (requestCode == 4132) {
            MediaHelper.downloadEventMedia(eventInfo, 1,
                fileHelper, requireContext(), device, new WeakReference<>(this), false);
          } else if (requestCode == 4133) {
            MediaHelper.downloadEventMedia(eventInfo, 0,
                fileHelper, requireContext(), device, new WeakReference<>(this), false);
          } else if (requestCode == 4146) {
            MediaHelper.downloadEventMedia(eventInfo, 1,
                fileHelper, requireContext(), device, new WeakReference<>(this), true);
          }
        } else if (grantResults[defaultIndex] == PackageManager.PERMISSION_DENIED) {
          // When denied and the system will not show a rationale, as after the user chose not to
          // be asked again, only app settings can grant it, so the dialog opens them.
          if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
            DialogHelper.showPermissionDialogSimple(getContext(),
                getResources().getString(R.string.require_storage_permission_title),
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

  @Override
  public void onResume() {
    super.onResume();
    // Records the screen name with the analytics manager each time the screen resumes.
    hubbleAnalyticsManager.setScreen(getActivity(), "View Recorded Event");
  }

  @Override
  public void onStart() {
    super.onStart();
    // Events without a clip may rotate freely; with a clip, rotation stays as it is until the
    // stream starts.
    if (!hasFilePath) {
      requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    orientationListener =
        new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
          @Override
          public void onOrientationChanged(int orientation) {
            // Fires near upright (0–45, 315–359) or upside down (135–225); not on ORIENTATION_UNKNOWN (-1),
            // for example when the phone lies flat.
            if (autoRotatePending && orientation != ORIENTATION_UNKNOWN && (orientation <= 45 || orientation >= 315 || (orientation >= 135 && orientation <= 225))) {
              // Cleared first so the lock is released once for each pending request, not on every
              // sensor reading.
              autoRotatePending = false;
              requireActivity()
                  .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
          }
        };
    // Disabled again in onStop so the sensor is not held while the screen is stopped.
    orientationListener.enable();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stopping releases the player on a new thread, locks portrait, stops the orientation sensor
    // and clears the MediaHelper listener.
    new Thread(new ReleaseTask(this, false)).start();
    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    if (orientationListener != null) {
      orientationListener.disable();
    }
    MediaHelper.clearListener();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An event has a clip only when its first data entry has a non-empty file path; this flag
    // enables playback controls and decides the download and share choices.
    if (event.getEventDataList() != null
        && event.getEventDataList().size() > 0
        && !TextUtils.isEmpty(event.getEventDataList().get(defaultIndex).getFilePath())) {
      hasFilePath = true;
      binding.setEnabled(true);
      // The local URLs need the device, so with no device yet they are not built here.
      if (device != null) loadLocalPorts();
    } else {
      hasFilePath = false;
      binding.setEnabled(false);
    }
    playbackState.setValue(PlaybackState.INITIALIZED);
    videoLoading.setValue(false);
    isFullscreen.setValue(false);
    // The localised message for the alert type and value is used when one exists, otherwise the
    // server's alert message.
    String textMessage =
        PermissionUtils.getEventMessage(
            requireContext(),
            event.getAlertType(),
            event.getEventValue(),
            userConfig.isScheduleEnabled);
    if (textMessage == null) textMessage = event.getAlertMessage();
    binding.setEventTitle(textMessage);

    if (event.getEventDataList() != null && event.getEventDataList().size() > 0) {
      // Glide loads the first entry's image, cropped to fill, with the default event icon until it
      // arrives.
      Glide.with(requireActivity())
          .load(event.getEventDataList().get(defaultIndex).getImage())
          .centerCrop()
          .placeholder(R.drawable.ic_eventdefault)
          .into(binding.iconView);
    }
    // Run after device and binding are set, since it reads the device's zone and writes to the
    // binding.
    updateTimeZone();

    // Handles back button
    backPressedCallback =
        new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
              autoRotatePending = true;
              requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
              backPressedCallback.remove();
              requireActivity().onBackPressed();
            }
          }
        };
    // Tied to the view lifecycle, so the callback goes away when the view is destroyed.
    requireActivity()
        .getOnBackPressedDispatcher()
        .addCallback(getViewLifecycleOwner(), backPressedCallback);
  }

  /**
   * Saved files are handed to the inherited startConversion as one list.
   */
  @Override
  public void onFilesSaved(String files[]) {
    ArrayList<String> fileList = new ArrayList<>();
    Collections.addAll(fileList, files);
    startConversion(fileList);
  }

  @Override
  public void onFileSaved(File file) {
    // A saved event image is stored again as PNG in the helper's subfolder.
    eventViewModel.saveImageFromFile(file, true, fileHelper.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
  }

  @Override
  public void onVideoReady(File file, boolean success) {
    // A ready video is saved as video; if it failed, the file is saved through the image path
    // instead.
    if (success) {
      eventViewModel.saveVideo(file, true, fileHelper.getSubFolderName());
    } else {
      eventViewModel.saveImageFromFile(file, false, fileHelper.getSubFolderName(), Bitmap.CompressFormat.PNG, true);
    }
  }

  @Override
  public void onFileConverted(String folderName, String fileName) {

  }
}
