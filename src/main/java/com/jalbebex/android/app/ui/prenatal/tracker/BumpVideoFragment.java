/*
 * Shows the bump video for the current mother profile and lets the user share or download it from
 * the toolbar menu. Two LiveData flags, videoCompleted and videoInProgress, are bound to the
 * layout. They are set from the shared generation status when the view is created, and later by
 * EventBus analytics events while the fragment is started. Video entries come from a
 * fragment-scoped ScopedStorageViewModel, keyed by the first six characters of the profile id, and
 * go to BumpVideoMediaObserver. A share or download sets shareMode, passes the storage permission
 * check, then shows a progress dialog and runs DownloadShareTask on a new thread.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.PermissionUtils;
import app.databinding.BumpVideoBinding;
import app.navigation.BaseFragment;
import app.constants.ResourceObserver;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.storage.ScopedStorageViewModel;
import app.norlera.sleep.ActionClickListener;
import app.prenatal.ui.VideoPreparedListener;
import app.support2.AnalyticsEvent;
import app.di.SyncMarker;
import analytics.EventTracker;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import prenatal.tracker.BumpImageStatusHolder;
import prenatal.tracker.BumpVideoArgs;
import prenatal.tracker.BumpVideoMediaObserver;
import prenatal.tracker.BumpVideoPermissionListener;
import prenatal.tracker.BumpVideoPermissionRetryListener;
import prenatal.tracker.DownloadShareTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iterable.iterableapi.IterableApi;

public class BumpVideoFragment extends BaseFragment implements SyncMarker {

    /**
     * Passed as the duration argument of the snackbar shown when request 1310 does not return
     * RESULT_OK.
     */
    public static final int NONE = 0;

    public BumpVideoBinding binding;

    @Inject
    public MotherProfile motherProfile;

    @Inject
    public UserPreferences userPreferences;

    @Inject
    public BackupPreferences backupPreferences;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ScopedStorageViewModel viewModel;

    public Dialog progressDialog;

    /**
     * Bound to the layout as the visible LiveData. It becomes true when playback ends or
     * generation is reported finished, and loadVideo resets it to false.
     */
    public MutableLiveData<Boolean> videoCompleted = new MutableLiveData<>();
    /**
     * Bound to the layout as the enabled LiveData. It is true only while the shared status or an
     * event reports a video still being generated.
     */
    public MutableLiveData<Boolean> videoInProgress = new MutableLiveData<>();
    /**
     * Set by loadVideo and cleared in every onStop, so at most one view event is sent per
     * start/stop cycle in which a video was loaded.
     */
    public boolean shouldTrackView = false;
    /**
     * Recomputed in each onStart from the profile's monthly facts at the current time in epoch
     * seconds, then sent as the "week" property of the view event.
     */
    public int week = 0;

    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Read together with videoUri only when request 1310 returns RESULT_OK, and passed to
     * updateVideo under the profile's six-character storage key.
     */
    public File videoFile = null;
    public Uri videoUri = null;
    /**
     * Stays -1 until a menu item picks 1 for share or 0 for download. It is forwarded unchanged to
     * startDownload and DownloadShareTask.
     */
    public int shareMode = -1;


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bump_video, container, false);
        binding.setLifecycleOwner(this);
        BumpVideoArgs args = BumpVideoArgs.fromBundle(getArguments());
        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScopedStorageViewModel.class);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        // Loads the full image from the navigation arguments, with the thumb URL loaded alongside
        // as a quick preview until the full image arrives.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(requireContext()).load(args.getImageUrl());
        thumbnailRequest = thumbnailRequest.thumbnail(Glide.with(requireContext()).load(args.getThumbUrl()));
        thumbnailRequest.apply(options).into(binding.iconImage);

        binding.setFragment(this);
        // Set synchronously so the bound views have a value at once; the posted values below
        // replace these on a later main-loop pass.
        videoCompleted.setValue(false);
        videoInProgress.setValue(false);
        binding.setVisibleLiveData(videoCompleted);
        binding.setEnabledLiveData(videoInProgress);

        binding.root.setOnPreparedListener(new VideoPreparedListener(this));
        MediaController mediacontroller = new MediaController(requireContext());
        mediacontroller.setAnchorView(binding.root);
        binding.root.setMediaController(mediacontroller);

        // Playback reaching its end switches on the views bound to videoCompleted.
        binding.root.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoCompleted.setValue(true);
            }
        });

        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and the completion listener is not called for this failure.
        binding.root.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (binding.root.isPlaying()) {
                    binding.root.stopPlayback();
                }
                return true;
            }
        });

        // Status 1: a bump video is currently being generated
        if (BumpImageStatusHolder.getInstance().status == 1) {
            // Uses postValue, so these values land after the synchronous false defaults set above.
            videoInProgress.postValue(true);
            videoCompleted.postValue(false);
        } else {
            videoInProgress.postValue(false);
            videoCompleted.postValue(true);
        }

        // The load is skipped when the profile was not injected, and nothing is then posted to
        // videosLiveData from here.
        if (motherProfile != null) {

            // The profile id (doctorName) must be at least six characters; its first six name the per-profile
            // storage that the videos load from.
            viewModel.loadVideos(motherProfile.doctorName.substring(0, 6));
        }

        // Tied to the view lifecycle, so the observer is dropped with the view and re-added on the
        // next onCreateView.
        viewModel.videosLiveData.observe(getViewLifecycleOwner(), new BumpVideoMediaObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any download progress dialog so it is not left showing after the view is gone.
        dismissDialog();
    }


    /**
     * Delivered on the main thread, and only between onStart and onStop while registered. The two
     * handled codes switch the flags to the states named in their log messages, and other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AnalyticsEvent event) {
        switch (event.action) {
            case 32769:
                Timber.d("Bump image result code: video in progress");
                videoInProgress.postValue(true);
                videoCompleted.postValue(false);
                break;
            case 32770:
                Timber.d("Bump image result code: video completed");
                videoCompleted.postValue(true);
                videoInProgress.postValue(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share counts each use in a preference counter before the permission check. Download only
        // logs its analytics event.
        if (item.getItemId() == R.id.share_bump_video) {
            shareMode = 1;
            // The counter defaults to 0 when absent, so the first share stores 1, and commit
            // writes it before the download starts.
            long value = userPreferences.sharedPreferences.getLong("prefs.user.feedback_bump_video_share", 0L);
            value++;
            userPreferences.writer.editor.putLong("prefs.user.feedback_bump_video_share", value);
            userPreferences.writer.commit();
            hubbleAnalyticsManager.logBumpTracker(null, 7);
            checkStoragePermission();
        } else if (item.getItemId() == R.id.download_bump_video) {
            shareMode = 0;
            hubbleAnalyticsManager.logBumpTracker(null, 6);
            checkStoragePermission();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * On API 23 and above, when scoped storage is not enforced, WRITE_EXTERNAL_STORAGE is
     * required. If it is missing, a dialog is shown whose listener depends on whether a rationale
     * should be shown. Without the permission, the download starts only after
     * onRequestPermissionsResult. In every other case the download starts at once.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isScopedStorageEnforced()) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !PermissionUtils.isScopedStorageEnforced()) {

                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new BumpVideoPermissionListener(this));
                    } else {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new BumpVideoPermissionRetryListener(this));
                    }
                }
            } else {
                // The delete-request observer is re-attached before each download, and the
                // download uses the current shareMode.
                observeAudioDeleteRequest();
                startDownload(requireContext(), motherProfile.doctorName, shareMode, viewModel, mediaList);
            }

        } else {
            observeAudioDeleteRequest();
            startDownload(requireContext(), motherProfile.doctorName, shareMode, viewModel, mediaList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 4144 when the first permission is write storage. A grant
        // resumes the same download path as checkStoragePermission.
        if (requestCode == 4144 && permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                observeAudioDeleteRequest();
                startDownload(requireContext(), motherProfile.doctorName, shareMode, viewModel, mediaList);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale to show means Android will not prompt again, so the
                // dialog's button opens the app settings instead.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result saves the new video file and URI through the view model; any other result
        // only tells the user with a snackbar.
        if (requestCode == 1310) {
            // If result is OK.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.updateVideo(videoFile, motherProfile.doctorName.substring(0, 6), videoUri);
            } else {
                SnackbarUtils.showSnackbarText(requireActivity(), getResources().getString(R.string.permissions_to_update_video), NONE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bump_share_downloand_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The week index is derived from the current time in seconds since epoch, matched against
        // the profile's monthly facts.
        week = PrenatalUtils.findWeekIndex(motherProfile.monthlyFacts, (int) (System.currentTimeMillis() / 1000L));
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The Iterable "viewBumpVideo" event carries the base event fields plus the week. A JSON
        // failure is only logged, and the flag is still cleared below.
        if (shouldTrackView) {
            EventTracker tracker = EventTracker.getInstance();
            long weekValue = week;
            try {
                JSONObject eventData = tracker.newBaseEvent();
                eventData.put("week", weekValue);
                IterableApi.getInstance().track("viewBumpVideo", eventData);
            } catch (JSONException e) {
                Timber.e(e.getMessage());
            }
        }
        shouldTrackView = false;

    }

    /**
     * Marks the view for tracking, hides the completed-state views, and points the VideoView at
     * the bump video path inside the profile's bump directory.
     */
    public void loadVideo() {
        shouldTrackView = true;
        videoCompleted.setValue(false);

        String path = PrenatalUtils.getBumpVideoPath(
                PrenatalUtils.getBumpDir(motherProfile.doctorName, requireContext()).getAbsolutePath());

        binding.root.setVideoPath(path);
    }

    /**
     * Removing earlier observers first keeps repeated downloads from stacking several
     * ResourceObserver instances on audioDeleteRequest.
     */
    public void observeAudioDeleteRequest() {
        viewModel.audioDeleteRequest.removeObservers(getViewLifecycleOwner());
        viewModel.audioDeleteRequest.observe(getViewLifecycleOwner(), new ResourceObserver(this));
    }

    /**
     * The dialog is kept in progressDialog so dismissDialog can cancel it later. The user can also
     * cancel it, which does not stop the worker thread. The task receives this fragment, the
     * profile id, the mode and the media list.
     */
    public void startDownload(Context context, String id, int mode, ScopedStorageViewModel viewModel, ArrayList<Media> mediaList) {
        String msg = context.getString(R.string.downloading);
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView text = progressDialog.findViewById(R.id.progress_text);
        text.setText(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
        new Thread(new DownloadShareTask(this, id, context, mode, mediaList, viewModel)).start();
    }

    /**
     * Does nothing when no download dialog was created or it is already closed.
     */
    public final void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name on each resume, then lets PrenatalUtils decide whether to show
        // the rating dialog.
        hubbleAnalyticsManager.setScreen(getActivity(), "Bump Video");
        PrenatalUtils.showRatingDialog(userPreferences, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, backupPreferences,
                requireContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment leaves the foreground, and is not resumed here.
        binding.root.pause();
    }

}
