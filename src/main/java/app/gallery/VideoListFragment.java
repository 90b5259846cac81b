/*
 * Shows the device's recorded videos in a two-column grid and runs the delete-permission flow for
 * videos and their thumbnails. After the view is created it fetches two activity-scoped view
 * models and binds a grid adapter; depending on storage permission, it then starts observing the
 * video list and loads it. An item click either toggles selection inside an action mode or opens
 * the chosen video. Delete prompts launched by its observers come back through onActivityResult,
 * which on older API levels deletes queued items one at a time. An event bus subscription, added
 * in onStart and removed in onDestroy, reloads the list on certain event codes.
 */
package app.gallery;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.di.SyncMarker;
import app.navigation.MediaConversionFragment;
import app.storage.ScopedStorageViewModel;
import app.support2.AnalyticsEvent;
import app.support2.LifecycleBoundValue;
import app.ui.adapter.RecyclerItemClickListener;
import app.ui.adapter.PhotosGridAdapter;

import app.databinding.FragmentVideosBinding;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.AppLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends MediaConversionFragment implements SyncMarker, RecyclerItemClickListener.OnItemClickListener {
    /**
     * Static, so one flag is shared by every instance; the intent-sender observers act only while
     * it is TRUE.
     */
    public static Boolean isDeleting = Boolean.FALSE;
    /**
     * Tied to this fragment's lifecycle; onViewCreated reaches the layout through its value field.
     */
    public LifecycleBoundValue<FragmentVideosBinding> binding;
    public ActionMode actionMode;
    public PhotosGridAdapter adapter;
    public ScopedStorageViewModel videoViewModel;
    public GalleryViewModel viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage storageHelper;
    /**
     * Type codes 1 to 4 select the single-video, video-list, single-thumbnail and thumbnail-list
     * handling in VideoIntentObserver.
     */
    public final Observer<IntentSender> singleVideoIntentObserver = new VideoIntentObserver(this, 1);
    public final Observer<List<IntentSender>> multiVideoIntentObserver = new VideoIntentObserver(this, 2);
    public final Observer<IntentSender> singleThumbnailIntentObserver = new VideoIntentObserver(this, 3);
    public final Observer<List<IntentSender>> multiThumbnailIntentObserver = new VideoIntentObserver(this, 4);
    /**
     * A queue read head-first by onActivityResult: each granted request deletes and removes the
     * first entry.
     */
    public final List<Media> videosToDelete = new ArrayList<>();

    public final List<Media> thumbnailsToDelete = new ArrayList<>();
    /**
     * Bound into the layout as its loading state; the type 0 observer sets it TRUE when the list
     * is empty.
     */
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public final void observeVideoList() {
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, while the activity-scoped view model lives on.
        this.videoViewModel.videosLiveData.observe(getViewLifecycleOwner(), new VideoIntentObserver(this, 0));
    }

    @Override
    public void onFileConverted(String str, String str2) {
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i2) {
        // With an action mode open, a tap edits the selection instead. The title shows the
        // selected count, and share and delete stay visible only while that count is above zero,
        // so deselecting the last item hides both.
        if (this.actionMode != null) {
            this.adapter.toggleSelection(i2);
            this.actionMode.setTitle(new StringBuilder("").append(this.adapter.getSelectedCount()).toString());
            this.actionMode.getMenu().findItem(R.id.share).setVisible(this.adapter.getSelectedCount() > 0);
            this.actionMode.getMenu().findItem(R.id.delete).setVisible(this.adapter.getSelectedCount() > 0);
            return;
        }
        // Otherwise the tapped position is stored as the shared view model's video index before
        // navigating to the detail screen.
        this.videoViewModel.videoIndex.setValue(i2);
        NavHostFragment.findNavController(this).navigate(R.id.showVideoDetail);
    }

    @Override
    public void onItemLongClick(RecyclerView recyclerView, View view, int i2) {
    }

    @Override
    public void onActivityResult(int i2, int i3, @Nullable Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // 101: video delete permission, 111: thumbnail delete permission
        if (i2 == 101) {
            // -1 is Activity.RESULT_OK; any other result, including a cancel, asks the user to
            // grant permission.
            if (i3 == -1) {
                // Above API 29 only a message is shown here. At API 29 and below, the first queued
                // video is deleted and removed, so with a queue of [a, b] one grant deletes a and
                // leaves [b].
                if (Build.VERSION.SDK_INT > 29) {
                    SnackbarUtils.showSnackbarText(requireContext(), "Video deleted successfully", -1);
                } else {
                    if (this.videosToDelete.size() != 0) {
                        List<Media> videos = this.videoViewModel.getVideos();
                        if (!(videos == null || videos.size() == 0)) {
                            List<Media> list = this.videosToDelete;
                            if (!(list == null || list.size() == 0)) {
                                this.videoViewModel.deleteMediaStoreVideo(this.videosToDelete.get(0));
                                this.videosToDelete.remove(0);
                                AppLogger.LOG.debug("videos to be deleted" + this.videosToDelete, new Object[0]);
                            }
                        }
                    }
                    AppLogger.LOG.debug("deletewithpermission called from deletepermissionrequest", new Object[0]);
                }
            } else {
                SnackbarUtils.showSnackbarText(requireContext(), "Please grant permission to delete", -1);
            }
        } else if (i2 == 111) {
            if (i3 == -1) {
                if (Build.VERSION.SDK_INT > 29) {
                    AppLogger.LOG.debug("Thumbnail deleted successfully", new Object[0]);
                } else {
                    if (this.thumbnailsToDelete.size() != 0) {
                        List<Media> videos2 = this.videoViewModel.getVideos();
                        if (!(videos2 == null || videos2.size() == 0)) {
                            List<Media> list2 = this.thumbnailsToDelete;
                            if (!(list2 == null || list2.size() == 0)) {
                                // A thumbnail without a thumb URI is not deleted but is still
                                // dropped from the queue, so the next grant moves on to the
                                // following entry.
                                if (this.thumbnailsToDelete.get(0).getThumbUri() != null) {
                                    this.videoViewModel.deleteGalleryImage(this.thumbnailsToDelete.get(0), true);
                                }
                                this.thumbnailsToDelete.remove(0);
                                AppLogger.LOG.debug("thumbnail list to be deleted" + this.thumbnailsToDelete, new Object[0]);
                            }
                        }
                    }
                    AppLogger.LOG.debug("deletethumbnail called from thumbnaildeletepermission request", new Object[0]);
                }
            } else {
                SnackbarUtils.showSnackbarText(requireContext(), "Please grant permission to delete", -1);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The binding is inflated unattached; the container only supplies layout parameters.
        FragmentVideosBinding loadingListBinding2 = (FragmentVideosBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_videos, viewGroup, false);
        this.binding = new LifecycleBoundValue<>(this, loadingListBinding2);
        // Opts the fragment into the options menu callbacks.
        setHasOptionsMenu(true);
        return loadingListBinding2.getRoot();
    }

    @Override
    public void onDestroy() {
        // Tear-down runs in this order: selection mode off and selection cleared, then the action
        // mode finished, then the event bus subscription removed if onStart added one.
        super.onDestroy();
        PhotosGridAdapter size = this.adapter;
        if (size != null) {
            size.selectionMode = false;
            size.clearSelection();
        }
        ActionMode actionMode2 = this.actionMode;
        if (actionMode2 != null) {
            actionMode2.finish();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            AppLogger.LOG.debug("event bus unregistered in ondestroy videos", new Object[0]);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent analyticsEvent) {
        AppLogger.Logger logger = AppLogger.LOG;
        logger.debug("event bus video", new Object[0]);
        if (analyticsEvent.code == 4144) {
            this.videoViewModel.loadVideos(this.storageHelper.getSubFolderName());
            logger.debug("event bus called in video fragment");
        }
        if (analyticsEvent.code == 4131) {
            logger.debug("event bus called in video fragment for thumbnails");
            this.videoViewModel.loadVideos(this.storageHelper.getSubFolderName());
            SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.video_migration_complete), -1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.Logger logger = AppLogger.LOG;
        logger.debug("onstart called in videos fragment", new Object[0]);
        // Registration needs storage permission and some content: the video root must list more
        // than two entries, or else the thumbnails root must list at least one. A video root with
        // 2 entries and an empty thumbnails root returns without registering. A null from
        // listFiles, as for a missing folder, counts as no content.
        if (PermissionUtils.hasStoragePermission(requireContext())) {
            this.storageHelper.getVideoRoot();
            if (this.storageHelper.getVideoRoot().listFiles() == null || this.storageHelper.getVideoRoot().listFiles().length <= 2) {
                this.storageHelper.getThumbnailsRoot();
                if (this.storageHelper.getThumbnailsRoot().listFiles() == null || this.storageHelper.getThumbnailsRoot().listFiles().length <= 0) {
                    return;
                }
            }
            // The isRegistered check keeps repeated onStart calls from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                logger.debug("event bus registered in videos onstart");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(GalleryViewModel.class);
        this.videoViewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(ScopedStorageViewModel.class);
        this.adapter = new PhotosGridAdapter(200);
        // Starts FALSE so the empty state stays hidden until the first list arrives.
        this.emptyState.setValue(Boolean.FALSE);
        this.binding.value.listView.setAdapter(this.adapter);
        this.binding.value.listView.setFocusableInTouchMode(true);
        this.binding.value.listView.addOnItemTouchListener(new RecyclerItemClickListener(this.binding.value.listView, this));
        this.binding.value.setLoadingState(this.emptyState);
        this.binding.value.setLifecycleOwner(getViewLifecycleOwner());
        // With two columns and the lookup below, positions 0, 3 and 6 take a whole row, while 1
        // and 2, or 4 and 5, share one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        // every third item spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i % 3 == 0 ? 2 : 1;
            }
        });
        this.binding.value.listView.setLayoutManager(gridLayoutManager);
        this.binding.value.listView.setOverScrollMode(0);
        // With permission, the list is observed and loaded at once. Without it, scoped storage
        // still loads right away, and the shared view model's loading flag triggers another
        // observe and load each time it turns TRUE.
        if (PermissionUtils.hasStoragePermission(getContext())) {
            observeVideoList();
            this.videoViewModel.loadVideos(this.storageHelper.getSubFolderName());
        } else {
            if (PermissionUtils.isScopedStorage()) {
                observeVideoList();
                this.videoViewModel.loadVideos(this.storageHelper.getSubFolderName());
            }
            this.viewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object obj) {
                    if (((Boolean) obj).booleanValue()) {
                        VideoListFragment.this.observeVideoList();
                        VideoListFragment videoListFragment = VideoListFragment.this;
                        videoListFragment.videoViewModel.loadVideos(videoListFragment.storageHelper.getSubFolderName());
                    }
                }
            });
        }
    }

}
