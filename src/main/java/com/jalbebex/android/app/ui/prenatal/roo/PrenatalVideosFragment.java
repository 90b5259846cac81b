/*
 * Lists prenatal videos in a three-column grid backed by an activity-scoped
 * ScopedStorageViewModel, and lets the user open, share or delete them. onStart asks the view
 * model to load videos and attaches VideosChangedObserver to its LiveData. Taps arrive through
 * onClickVideo, and a contextual ActionMode drives selection, sharing and deletion. Sharing copies
 * the chosen content URIs to files through MediaStorage, and onDestroyView deletes those copies.
 * Storage permission is checked only when scoped storage is not in use. Request code 4144 in
 * onRequestPermissionsResult resumes a share, and request code 4112 resumes a delete.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import analytics.EventTracker;

import app.norlera.sleep.ActionClickListener;

import app.databinding.PrenatalVideosBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import app.config.MediaStorage;
import app.config.PermissionUtils;

import app.di.SyncMarker;

import logging.AppLogger;

import lullaby.DialogClickListener;

import app.navigation.BaseFragment;

import app.constants.ResourceObserver;

import app.prefs.UserPreferences;

import app.prenatal.MotherProfile;

import app.storage.ScopedStorageViewModel;

import prenatal.tracker.BumpPhotoInfo;

import app.prenatal.ui.PrenatalVideosAdapter;
import app.gallery.VideoItemListener;
import app.prenatal.ui.VideosChangedObserver;
import app.prenatal.ui.VideosStoragePermissionClickListener;
import app.prenatal.ui.VideosStoragePermissionRetryClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrenatalVideosFragment extends BaseFragment implements SyncMarker, VideoItemListener {

    public PrenatalVideosBinding binding;

    @Inject
    public UserPreferences viewModelFactory;
    @Inject
    public MotherProfile deviceInfo;
    @Inject
    public ViewModelProvider.Factory viewModelFactory2;
    @Inject
    public MediaStorage videoStorage;

    /**
     * Backing data for sharing: a selected adapter position is used as an index into this list, so
     * its order has to match the adapter's.
     */
    public List<BumpPhotoInfo> videos = new ArrayList<>();
    public final static int defaultValue = 0;
    public ActionMode actionMode;
    public PrenatalVideosAdapter adapter;
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * The media that deleteVideoFromMediaStore, the 4112 permission retry and onActivityResult act
     * on; it has to be set before a delete starts.
     */
    public Media selectedMedia;
    public ScopedStorageViewModel viewModel;
    /**
     * Set true when a delete starts; reset to false in onCreateView and when the delete's storage
     * permission is refused.
     */
    public Boolean isLoading = false;
    /**
     * Copy made by the latest share; a single share deletes the previous copy before making a new
     * one, and onDestroyView deletes whatever is left.
     */
    public File tempFile;
    /**
     * Every copy made by a multi-share, deleted in onDestroyView.
     */
    private final List<File> multiShareFiles = new ArrayList<>();

    public PrenatalVideosFragment() {

    }


    /**
     * Deletes selectedMedia through the view model, with ResourceObserver watching
     * videoDeleteRequest for the outcome. On scoped storage the request is sent at once. Otherwise
     * it needs storage permission; without it, a dialog's button asks for the permissions under
     * request code 4112, and a grant in onRequestPermissionsResult sends the same request.
     */
    public void deleteVideoFromMediaStore() {
        AppLogger.instance.debug("onDeleteVideoFromMediaStore");

        // The observer is attached before the request is issued and is bound to the view
        // lifecycle. Each call replaces the previous ResourceObserver with a new one.
        viewModel.videoDeleteRequest.removeObservers(getViewLifecycleOwner());
        viewModel.videoDeleteRequest.observe(getViewLifecycleOwner(), new ResourceObserver(this));
        isLoading = true;
        if (PermissionUtils.isScopedStorage()) {
            viewModel.deleteVideoFromMediaStore(selectedMedia, false);
        } else if (PermissionUtils.hasStoragePermission(getContext())) {

            viewModel.deleteVideoFromMediaStore(selectedMedia, false);
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_read_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.dismissCurrentDialog();
                    requestPermissions(PermissionUtils.getStoragePermissions(), 4112);
                }
            });
        }

    }


    /**
     * A tapped thumbnail toggles its selection while the action mode is open; otherwise the video
     * is handed to a player.
     */
    @Override
    public void onClickVideo(int position) {
        if (adapter.selectionMode) {
            updateSelection(position);
            adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Position indexes adapter.items here, and the URI is opened with a generic video MIME
            // type so any app that handles video can take it.
            intent.setDataAndType(adapter.items.get(position).imageUri, "video/*");
            // Grants the receiving app read access to this URI for the launched activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * Requires an open action mode, since actionMode is set non-null only in the callback's
     * onPrepareActionMode; the title shows the new count, e.g. toggling on a third item gives "3".
     */
    public void updateSelection(int position) {
        adapter.toggleSelection(position);
        actionMode.setTitle("" + adapter.getSelectedCount());
    }

    /**
     * Shares the selected videos, then leaves selection mode. One selection shares a single copied
     * file with shareVideo. Any other count copies every selected video, records each copy in
     * multiShareFiles and passes the copies that exist to shareImages. Finishing the action mode
     * at the end also runs onDestroyActionMode.
     */
    public final void shareSelectedVideos() {
        List<Integer> selectedItems = adapter.getSelectedItems();
        if (selectedItems.size() == 1) {

            // Only one single-share copy is kept at a time: the previous one is removed before the
            // next is made.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
            // The content URI is copied to a file so that a File can be passed to
            // PrenatalUtils.shareVideo.
            tempFile = videoStorage.copyUriToExternalFile(videos.get(selectedItems.get(0)).imageUri, videos.get(selectedItems.get(0)).name, videoStorage);
            if (tempFile.exists())
                PrenatalUtils.shareVideo(requireContext(), tempFile);
        } else {
            ArrayList<File> files = new ArrayList<>();
            for (int position : selectedItems) {
                // tempFile is overwritten on each pass and ends holding the last copy.
                tempFile = videoStorage.copyUriToExternalFile(videos.get(position).imageUri, videos.get(position).name, videoStorage);
                // Recorded before the existence check, so onDestroyView also looks at copies that
                // did not appear.
                multiShareFiles.add(tempFile);
                if (tempFile.exists())
                    files.add(tempFile);
            }
            PrenatalUtils.shareImages(requireContext(), files, null);
        }

        EventTracker.getInstance().trackHeartRateShare("video");
        hubbleAnalyticsManager.logHeartBeatShare("video");

        // Selection is cleared here and again in onDestroyActionMode, which the finish call below
        // triggers.
        adapter.selectionMode = false;
        adapter.clearSelection();
        actionMode.finish();
    }

    /**
     * Contextual menu callback: it stores the running mode in actionMode, routes share and delete,
     * and resets the adapter's selection when the mode ends.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.context_menu_prenatal_video, menu);
            // Returning true lets the action mode start.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // This is where actionMode gets its value; returning false tells the framework the
            // menu was not changed.
            actionMode = mode;
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

            int id = item.getItemId();
            if (id == R.id.share) {

                AppLogger.instance.debug("test on share click");
                // An empty selection consumes the click without doing anything.
                if (adapter.getSelectedItems().size() == 0) {
                    return true;
                }
                hubbleAnalyticsManager.logBumpTracker(null, 7);
                // Before Android M storage permission is granted at install time, so that case and
                // scoped storage share without a runtime check.
                if (PermissionUtils.isScopedStorage() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareSelectedVideos();

                } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareSelectedVideos();

                } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    // Both branches show the same dialog text, but with different click listeners
                    // depending on whether a rationale should be shown.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new VideosStoragePermissionClickListener(PrenatalVideosFragment.this));
                    } else {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new VideosStoragePermissionRetryClickListener(PrenatalVideosFragment.this));
                    }
                }


                return true;
            } else if (id == R.id.delete) {
                AppLogger.instance.debug("test on share delete");

                List<Integer> integers = adapter.getSelectedItems();
                if (integers.size() == 0) {
                    return true;
                }
                // The selection is copied into a new list that the confirm listener keeps.
                ArrayList<Integer> ints = new ArrayList<>();
                for (Integer position : integers) {
                    ints.add(position);
                }

                // Deletion takes one video at a time; with two or more selected only a snackbar is
                // shown and the mode stays open.
                if (ints.size() > 1) {
                    SnackbarUtils.showSnackbar(getContext(), R.string.select_only_single_file, Snackbar.LENGTH_SHORT);
                    return true;
                }

                // The positive button's ConfirmDialogClickListener receives this fragment and the
                // one-item list; the negative button uses a shared listener.
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.delete_warning_for_multiple)).setPositiveButton(getString(R.string.delete), new ConfirmDialogClickListener(PrenatalVideosFragment.this, ints)).setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_5);

                final AlertDialog dialog = builder.show();


                // Dialog buttons exist only after show(), so the styling has to come after it;
                // getButton returns null before then.
                final Button negButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                negButton.setAllCaps(true);
                final Button posButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                posButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                posButton.setAllCaps(true);
                ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);

            } else {
                // Other items are left for the framework to handle.
                return false;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs on every exit from the mode, including the finish calls in shareSelectedVideos
            // and onDestroy.
            actionMode = null;
            adapter.selectionMode = false;
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
        }
    };


    /**
     * Hides MainActivity's top and bottom views while this screen is shown; the casts require
     * MainActivity as the host.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1010 is handled. On success, versions above Q just show the deleted
        // message, while Q and below call deleteMediaStoreVideo for selectedMedia. A non-OK result
        // shows the permission-needed message.
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                    SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.video_deleted_success), Snackbar.LENGTH_SHORT);

                } else {
                    viewModel.deleteMediaStoreVideo(selectedMedia);
                }

            } else {
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.permission_to_deletevideo), Snackbar.LENGTH_SHORT);

            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.instance.debug("OnCreate of prenatalVideo");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.instance.debug("OnCreateView of prenatalVideo");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_videos, container, false);

        binding.setLifecycleOwner(this);
        binding.setFragment(this);


        // A new adapter is made for each view, so any selection in an older adapter is not carried
        // over.
        adapter = new PrenatalVideosAdapter(this);
        binding.setVideoViewModel(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);

        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Scoped to the activity, so this view model and its LiveData are shared with the
        // activity's other fragments and outlive this fragment's view.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory2).get(ScopedStorageViewModel.class);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Needed for the framework to call this fragment's options menu callbacks.
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        // A new view starts with no delete in progress.
        isLoading = false;

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if onCreateView never ran.
        if (adapter != null) {
            adapter.selectionMode = false;
            adapter.clearSelection();
        }
        // Finishing an open mode runs onDestroyActionMode, which also resets the adapter.
        if (actionMode != null) {
            actionMode.finish();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the most recent share copy and all copies made by multi-shares.
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
        for (File file : multiShareFiles) {
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        // Clearing the list after the loop means files deleted here are not checked again after a
        // new view is created.
        multiShareFiles.clear();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4144 is the write permission for sharing: a grant retries the share. A refusal that
        // leaves no rationale to show leads to app settings, and a refusal that still allows a
        // rationale does nothing.
        if (requestCode == 4144) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareSelectedVideos();

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Permanently denied: offer a way to the app settings
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismissCurrentDialog();
                            DialogHelper.openAppSettings(getActivity());
                        }
                    });

                }

            }
        } else if (requestCode == 4112) {
            // 4112 is the delete's permission request: a grant repeats the view-model delete for
            // selectedMedia, and a refusal only clears isLoading.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.deleteVideoFromMediaStore(selectedMedia, false);
            } else {
                isLoading = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume.
        hubbleAnalyticsManager.setScreen(requireActivity(), "Prenatal HeartBeat Videos");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Videos are keyed by the first six characters of doctorName. A shorter name is used
        // whole. With no deviceInfo, loading is skipped but the observer is still attached.
        if (deviceInfo != null) {
            // deviceInfo.doctorName must be non-null here, or length() throws.
            viewModel.loadVideos(deviceInfo.doctorName.substring(0, Math.min(6, deviceInfo.doctorName.length())));
        }
        // Each onStart replaces the previous VideosChangedObserver on the view lifecycle.
        viewModel.videosLiveData.removeObservers(getViewLifecycleOwner());
        viewModel.videosLiveData.observe(getViewLifecycleOwner(), new VideosChangedObserver(this));
    }


}
