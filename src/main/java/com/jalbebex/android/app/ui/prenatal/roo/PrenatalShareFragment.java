/*
 * Shows a share screen for one prenatal health record (heart rate, weight, kick count or water
 * intake), or, in mode 3 with no record, a video passed in as a URI. In mode 2, once layout is
 * done, it snapshots the card view to an even-sized JPEG. It then gives FFMpeg that image and a
 * compressed.mp3 file to build an MP4. The listener callbacks save the video through the
 * activity-scoped ScopedStorageViewModel, send an event with code 4401 that onMessage turns into
 * audio cleanup, and store the heart-rate record as JSON in user preferences. The binding flags
 * showLink, showPhoto and showProgress switch between preview and playback states.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.constants.EventSender;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.databinding.PrenatalShareBinding;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.prenatal.ui.PrenatalShareFragmentArgs;
import app.prenatal.ui.StatusRecord;
import app.prenatal.ui.VideoPreparedListener;
import app.storage.ScopedStorageViewModel;
import app.support2.AnalyticsEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.KickData;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;
import com.jalbebex.sdk.appsync.prenatal.WaterData;
import com.jalbebex.sdk.appsync.prenatal.WeightData;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.AppLogger;
import org.greenrobot.eventbus.EventBus;

public class PrenatalShareFragment extends BaseFragment implements SyncMarker, FFMpeg.IFFMpegListener {

    /**
     * Taken from the activity's ViewModelStore in onViewCreated, so it is shared with other
     * fragments of the same activity and outlives this view.
     */
    public ScopedStorageViewModel viewModel;
    public PrenatalShareBinding binding;
    public HealthData healthData;
    /**
     * Mode 2 builds the snapshot and video in onViewCreated, and mode 3 with a null record plays
     * the passed video; both modes report the video analytics screen in onResume.
     */
    public int shareMode;
    public static final int DEFAULT_MODE = 0;
    public Gson gson;
    public FFMpeg ffmpeg;
    /**
     * Set true when FFMpeg reports a start and false on completion or error.
     */
    public boolean converting = false;
    /**
     * Assigned only after the card snapshot has been written without error.
     */
    public File imageFile = null;
    /**
     * In mode 3 this is the external copy of the passed URI; in mode 2 it is the MP4 output
     * target, and setupVideoPlayer dereferences it without a null check.
     */
    public File videoFile = null;
    public Uri videoUri = null;
    /**
     * File name passed to copyUriToExternalFile together with videoUri; it stays empty when the
     * arguments carry no file path.
     */
    public String mediaTag = "";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage storageHelper;
    @Inject
    public MotherProfile prenatalConfig;
    @Inject
    public UserPreferences userPrefs;
    @Inject
    public BackupPreferences remoteConfig;

    /**
     * While a video plays, the first back press only stops playback and restores the idle layout;
     * a later press leaves the screen.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (binding.videoView.isPlaying()) {
                if (shareMode == 3)
                    binding.setShowLink(true);
                else {
                    binding.setShowPhoto(false);
                    binding.setShowProgress(true);
                }
                binding.videoView.stopPlayback();
            } else {
                // The callback is removed before delegating, so the activity's back handling does
                // not route straight back into this callback.
                backPressedCallback.remove();
                requireActivity().onBackPressed();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.share_screen, container, false
        );
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        int iconResId = 0;
        String descriptionText = null;
        String shareUrl = null;
        PrenatalShareFragmentArgs args = PrenatalShareFragmentArgs.fromBundle(getArguments());
        healthData = args.getHealthData();
        shareMode = args.getFromPrenatalHomeFragment();
        // videoUri stays null unless a non-empty file path was passed, so mode 3 then has no file
        // to copy.
        if (!TextUtils.isEmpty(args.getFilePath())) {
            videoUri = Uri.parse(args.getFilePath());
            mediaTag = args.getFileName();
        }

        binding.setShowProgress(false);
        binding.setShowPhoto(false);
        gson = new GsonBuilder().create();

        // The video branch runs only when no record was passed and the mode is 3; every other
        // combination falls through to the record branch.
        if (healthData == null && shareMode == 3) {
            videoFile = videoUri != null ? storageHelper.copyUriToExternalFile(videoUri, mediaTag, storageHelper) : null;
            binding.videoView.setVideoURI(videoUri);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            // The finally block releases the retriever even when setDataSource throws; an
            // exception from release itself is only printed.
            try {
                retriever.setDataSource(requireContext(), videoUri);
                bitmap = retriever.getFrameAtTime();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The frame returned by getFrameAtTime with no time argument becomes the VideoView
            // background, as a still image before playback starts.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            binding.videoView.setBackground(drawable);
            binding.setShowLink(true);
            binding.setShowPhoto(true);
            // Progress shows only when the copy returned a file that exists on disk.
            binding.setShowProgress(videoFile != null && videoFile.exists());
        } else {
            // Each record type fills its own binding fields and chooses its own totalCount, icon
            // and share text.
            if (healthData instanceof RooDeviceData) {
                RooDeviceData data = (RooDeviceData) healthData;
                binding.setTotalCount(4);
                binding.setMessageText(PrenatalUtils.getMoodLabel(data.getMood(), requireContext()));
                binding.setButtonText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("hh:mm a", Locale.ENGLISH)));
                binding.setSubtitleText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
                String fullText = getString(R.string.heart_rate_count, data.getHeartRate());
                String suffix = getString(R.string.bpm);
                SpannableString spannableString = new SpannableString(fullText);
                // The styled range is the last suffix.length() characters; for example, a
                // 10-character text with a 3-character suffix styles indices 7 to 10.
                int start = fullText.length() - suffix.length();
                spannableString.setSpan(new RelativeSizeSpan(1.5f), start, fullText.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), start, fullText.length(), 0);
                // SpannableString.toString returns plain text, so the title gets the characters of
                // the heart-rate text only.
                descriptionText = spannableString.toString();
                iconResId = R.drawable.ic_heart_beat;
                shareUrl = getString(R.string.baby_heart_rate, data.getHeartRate());
            } else if (healthData instanceof WeightData) {
                WeightData data = (WeightData) healthData;
                binding.setTotalCount(3);
                binding.setSubtitleText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
                // notifyEnabled picks pounds and ounces over kilograms; the stored weight goes
                // through ouncesToKg for the metric display.
                descriptionText = prenatalConfig.notifyEnabled ? PrenatalUtils.formatWeightLbOz(data.getWeight(), requireContext()) : PrenatalUtils.formatWeightKg(PrenatalUtils.ouncesToKg(data.getWeight()), requireContext());
                // The button shows the profile's weight from prenatalConfig, not the weight in
                // this record.
                String buttonText = prenatalConfig.notifyEnabled ? PrenatalUtils.formatWeightLbOz(prenatalConfig.weight, requireContext()) : PrenatalUtils.formatWeightKg(PrenatalUtils.ouncesToKg(prenatalConfig.weight), requireContext());
                binding.setMessageText(descriptionText);
                binding.setButtonText(buttonText);
                shareUrl = getString(R.string.weight_tracker_footer, descriptionText);
                iconResId = R.drawable.ic_weight_tracker;
            } else if (healthData instanceof KickData) {
                KickData data = (KickData) healthData;
                binding.setTotalCount(1);
                binding.setSelectedIndex(data.getKickCount());
                binding.setSubtitleText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
                binding.setMessageText(PrenatalUtils.formatElapsed(data.getDuration()));
                binding.setButtonText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("hh:mm a", Locale.ENGLISH)));
                descriptionText = getString(R.string.kick_count, data.getKickCount());
                shareUrl = getString(R.string.baby_kick_counts, data.getKickCount());
                iconResId = R.drawable.ic_np_footprint;
            } else if (healthData instanceof WaterData) {
                WaterData data = (WaterData) healthData;
                binding.setTotalCount(2);
                binding.setSubtitleText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
                // Each quantity unit counts as 8.5 oz or 250 ml; for example, a quantity of 4
                // shows "34.0 OZ " or "1000.0 ML ".
                binding.setDateText(prenatalConfig.notifyEnabled ? data.getQuantity() * 8.5 + " OZ " : data.getQuantity() * 250.0 + " ML ");
                String targetText = prenatalConfig.notifyEnabled ? data.getTargetQuantity() * 8.5 + " OZ " : data.getTargetQuantity() * 250.0 + " ML ";
                binding.setNameText(getString(R.string.water_daily_goal, targetText));
                // Sharing turns on once the quantity reaches or passes the daily target.
                binding.setSharing(data.getQuantity() >= data.getTargetQuantity());
                // The int cast truncates any fractional quantity, so 2.5 is shown as 2.
                descriptionText = getString(R.string.water_count, (int) data.getQuantity());
                shareUrl = getString(R.string.water_drank_per_day, (int) data.getQuantity());
                iconResId = R.drawable.ic_water_small;
            } else {
                // For a null or unknown record, the code below still runs, with a null title, a
                // null share URL and icon resource 0.
                SnackbarUtils.showSnackbar(requireContext(), R.string.empty_select_msg, 0);
            }

            binding.setTitleText(descriptionText);
            binding.setShareUrl(shareUrl);
            binding.thumbnailImage.setImageResource(iconResId);
        }
        // Registered against the view lifecycle, so the dispatcher drops the callback when the
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
        // Posting defers the work until after layout, when cardContainer has a size to capture
        // into the drawing cache.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (shareMode == 2) {
                    // The fragment may have been detached between posting and running, and
                    // requireContext would then throw.
                    if (!isAdded()) return;
                    PrenatalUtils.getBumpDir(prenatalConfig.doctorName, getContext()).getAbsolutePath();
                    requireContext();
                    View view = binding.cardContainer;
                    // At most the first 6 characters of doctorName are used.
                    String hospitalName = prenatalConfig.doctorName.substring(0, Math.min(6, prenatalConfig.doctorName.length()));
                    // The local copy shadows the injected field for the rest of this runnable.
                    MediaStorage storageHelper = PrenatalShareFragment.this.storageHelper;
                    String fileNamePrefix = PermissionUtils.toFolderName(hospitalName);
                    // The hh pattern uses a 12-hour clock with no AM/PM marker, so captures taken
                    // twelve hours apart within the same day can get the same name.
                    String timeSuffix = DateFormat.format("yyyy_MM_dd_hh_mm_ss", new Date()).toString();
                    String fileName = fileNamePrefix + "_" + timeSuffix + ".jpeg";
                    AppLogger.logger.log("1. filename" + fileName);
                    File mediaDir = storageHelper.getMediaDir();
                    File babyMediaDir = new File(mediaDir, PermissionUtils.toFolderName(hospitalName));
                    File babyImageFile = new File(babyMediaDir, fileName);
                    // mkdir creates only the last folder level; if the media directory is missing,
                    // the FileOutputStream below throws and the catch ends the run.
                    if (!babyMediaDir.exists()) {
                        babyMediaDir.mkdir();
                    }
                    FileOutputStream out = null;
                    try {
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = view.getDrawingCache();
                        out = new FileOutputStream(babyImageFile);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The yuv420p video encoding needs even dimensions
                        width = (width % 2 != 0) ? width - 1 : width;
                        height = (height % 2 != 0) ? height - 1 : height;
                        // Crops the bitmap to the even size before JPEG encoding. For example,
                        // 1081 x 1921 becomes 1080 x 1920.
                        Bitmap evenBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                        evenBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // The finally block closes the stream again; a second close on a closed
                        // FileOutputStream has no effect.
                        out.flush();
                        out.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Throwable closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    }
                    // From here on the work needs a non-null record; a mode-2 share with no record
                    // stops after writing the JPEG.
                    imageFile = babyImageFile;
                    if (healthData != null && imageFile != null) {
                        AppLogger.logger.log("Baby HeartBeat image conversion started");
                        File audioDir = storageHelper.getMediaDir();
                        File audioFile = new File(audioDir, "compressed.mp3");
                        // Both branches yield the same compressed.mp3 file; whether it exists is
                        // checked again before building the command.
                        String audioPath = audioFile.exists() ? audioFile.getAbsolutePath() : null;
                        File compressedAudio = audioPath != null ? new File(audioPath) : audioFile;
                        AppLogger.logger.log("audio file in prenatalShareFragment = " + compressedAudio);
                        if (isAdded()) {
                            requireContext();
                            // videoFile gets a new timestamped target only while the fragment is
                            // attached; otherwise it keeps any earlier value.
                            File videoDir = PrenatalUtils.getHbvFolder(prenatalConfig.doctorName, storageHelper);
                            videoFile = new File(videoDir, "babyHeartBeatVideo_" + System.currentTimeMillis() + ".mp4");
                        }
                        String videoPath = videoFile != null ? videoFile.getAbsolutePath() : null;
                        if (!TextUtils.isEmpty(videoPath)) {
                            if (imageFile != null && imageFile.exists() && compressedAudio.exists()) {
                                // The still image loops at one frame per second, the audio is
                                // copied without re-encoding, -shortest ends the video with the
                                // audio, and yuv420p is the reason the snapshot was cropped to
                                // even dimensions.
                                String ffmpegCmd = "ffmpeg -r 1 -loop 1 -y -i " + imageFile + " -i " + compressedAudio.getPath() + " -c:a copy -r 1 -vcodec libx264 -shortest -pix_fmt yuv420p " + videoPath;
                                AppLogger.logger.log("Baby HeartBeat cmd %s", ffmpegCmd);
                                // A single FFMpeg instance is created per fragment and reused; if
                                // setup throws, the error is logged and ffmpeg stays null, so no
                                // conversion starts.
                                if (isAdded() && ffmpeg == null) {
                                    try {
                                        ffmpeg = new FFMpeg();
                                        ffmpeg.setListener(PrenatalShareFragment.this);
                                    } catch (FFMpegException e) {
                                        AppLogger.logger.error("Error when initializing ffmpeg: %s", e.getMessage());
                                    }
                                }
                                if (isAdded() && ffmpeg != null) {
                                    // Runs asynchronously; results come back through
                                    // onConversionStarted, onConversionCompleted and onError.
                                    ffmpeg.generateVideoAsync(ffmpegCmd);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // These casts assume the host activity is MainActivity; they hide its top and bottom views
        // while this screen shows.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The heartbeat-video screen name is reported only for the two video modes.
        if (shareMode == 3 || shareMode == 2) {
            hubbleAnalyticsManager.setScreen(requireActivity(), "Prenatal HeartBeat Videos");
        }
        PrenatalUtils.showRatingDialog(userPrefs, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, remoteConfig,
                requireContext());
    }

    /**
     * Plays videoFile in the VideoView with a MediaController; videoFile must be non-null, or the
     * path call at the end throws.
     */
    public void setupVideoPlayer() {
        // In mode 3 the link overlay hides during playback; other modes show the photo area
        // instead.
        if (shareMode == 3) binding.setShowLink(false);
        binding.setShowProgress(false);
        if (shareMode != 3)
            binding.setShowPhoto(true);
        binding.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        MediaController mediaController = new MediaController(requireContext());
        mediaController.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        // When playback finishes, the layout is restored to the same state that a back press
        // during playback leaves.
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                if (shareMode == 3)
                    binding.setShowLink(true);
                else {
                    binding.setShowProgress(true);
                    binding.setShowPhoto(false);
                }
            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Playback is stopped only when the fragment is still attached and the view
                // reports playing.
                if (isAdded() && binding.videoView.isPlaying())
                    binding.videoView.stopPlayback();
                if (shareMode == 3) {
                    binding.setShowLink(true);
                }
                // Returning true marks the error as handled, so MediaPlayer does not then call the
                // completion listener.
                return true;
            }
        });
        // The path is set after all listeners are installed, so they are in place when preparation
        // and playback begin.
        binding.videoView.setVideoPath(videoFile.getAbsolutePath());
    }

    @Override
    public void onConversionStarted() {
        converting = true;
    }

    @Override
    public void onConversionCompleted(String output) {
        // The video is saved only if FFMpeg actually produced the output file; the folder argument
        // is the first six characters of the formatted doctor name.
        if (videoFile != null && videoFile.exists()) {
            viewModel.saveVideo(videoFile, false, PermissionUtils.toFolderName(prenatalConfig.doctorName).substring(0, 6));
        }
        // Code 4401 matches the filter in onMessage, which deletes the internal audio files used
        // for the conversion.
        EventSender.send(4401, 1121, EventBus.getDefault());

        converting = false;
        // Binding updates are skipped if the fragment has been detached during the asynchronous
        // conversion.
        if (isAdded())
            binding.setShowProgress(true);
        // Conversion starts only with a non-null record, and this cast expects that record to be a
        // RooDeviceData.
        RooDeviceData rooDeviceData = (RooDeviceData) healthData;
        StatusRecord statusRecord = new StatusRecord(rooDeviceData.getEpochValue(), rooDeviceData.getProfileId(),
                rooDeviceData.getWeekTag(), rooDeviceData.getHeartRate(), rooDeviceData.getMood(), rooDeviceData.isManual());
        String rooDeviceDataJson = gson.toJson(statusRecord);
        // The JSON overwrites whatever was stored under this fixed key, so only the latest
        // converted record is kept.
        userPrefs.store.editor.putString("prefs.user.roo_heart_rate_data", rooDeviceDataJson);
        userPrefs.store.commit();
    }

    @Override
    public void onError(int errorCode) {
        converting = false;
    }

    /**
     * BACKGROUND delivery keeps file deletion off the main thread when the event is posted from
     * it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent event) {
        AppLogger.logger.log("event bus prenatalHomeFragment");
        if (event.code == 4401) {
            PrenatalUtils.deleteInternalAudioFiles(storageHelper);
            AppLogger.logger.log("event bus called in PrenatalHomefragment");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check allows onStart to run again without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            AppLogger.logger.log("event bus registered in PrenatalShareFragment onstart");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not onStop, keeps events arriving while the fragment is only
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backPressedCallback.remove();
        // Closes any progress dialog opened by PrenatalUtils, so none stays on screen after the
        // view is gone.
        PrenatalUtils.dismissProgressDialog();
    }
}
