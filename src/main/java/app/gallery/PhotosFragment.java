/*
 * Shows the photos in a two-column grid and drives item selection, navigation to the detail screen
 * and photo deletes. onViewCreated gets the activity-scoped GalleryViewModel and
 * ScopedStorageViewModel and wires the adapter. It then either starts observing and loading images
 * or asks for storage permission, whose answer arrives in onRequestPermissionsResult under code
 * 4112. Delete requests launched by PhotosChangeObserver return through onActivityResult, which on
 * API 29 and below works through pendingDeletes one item at a time. onStart registers with
 * EventBus under a storage condition and onDestroy unregisters, so onMessage can reload the grid
 * on events with code 4144.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaStorage;
import app.config.PermissionUtils;

import app.di.SyncMarker;

import app.securestore.PlainPreferences;

import app.storage.ScopedStorageViewModel;

import app.support2.AnalyticsEvent;
import app.support2.LifecycleBoundValue;

import app.ui.adapter.PhotosGridAdapter;
import app.ui.adapter.RecyclerItemClickListener;

import app.databinding.FragmentPhotosBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Shows the gallery photos in a grid.
 */
public class PhotosFragment extends Fragment implements SyncMarker, RecyclerItemClickListener.OnItemClickListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage storage;
    @Inject
    public PlainPreferences preferences;

    public PhotosGridAdapter adapter;
    public GalleryViewModel galleryViewModel;
    public ScopedStorageViewModel photoViewModel;

    public LifecycleBoundValue<FragmentPhotosBinding> binding;
    /**
     * onItemClick treats a non-null actionMode as selection mode, toggling items instead of
     * opening the detail screen.
     */
    public ActionMode actionMode;

    /**
     * Bound to the layout in onViewCreated and set by the list observer; it is true when the
     * loaded list is empty.
     */
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Static, so it is shared by every instance. PhotosChangeObserver launches delete requests
     * only while it is true, and onViewCreated sets it false.
     */
    public static Boolean isActive = false;

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (actionMode != null) {
            adapter.toggleSelection(position);
            // The title shows the selected count. Share and delete stay visible only while at
            // least one item is selected, so toggling off the last item hides both.
            actionMode.setTitle("" + adapter.getSelectedCount());
            actionMode.getMenu().findItem(R.id.share).setVisible(adapter.getSelectedCount() > 0);
            actionMode.getMenu().findItem(R.id.delete).setVisible(adapter.getSelectedCount() > 0);
        } else {
            // The index goes into the activity-scoped view model before navigating, so the detail
            // screen can read which photo to show.
            photoViewModel.imageIndex.setValue(position);
            NavHostFragment.findNavController(this).navigate(R.id.showPhotoDetail);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView recyclerView, View view, int position) {
    }

    public final Observer<List<IntentSender>> listObserver = new PhotosChangeObserver(this, 1);

    public final Observer<IntentSender> singleDeleteObserver = new PhotosChangeObserver(this, 2);

    public final List<Media> pendingDeletes = new ArrayList<>();

    /**
     * Deletes the head of pendingDeletes and then drops it, so each approved request removes one
     * queued photo. It does nothing while the view model's image list is null or empty, or while
     * the queue is empty.
     */
    public void deleteNextPhoto() {
        List<Media> images = photoViewModel.getImages();
        if (images != null && images.size() != 0 && pendingDeletes.size() != 0) {
            photoViewModel.deleteGalleryImage(pendingDeletes.get(0), false);
            pendingDeletes.remove(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 122){
            if (resultCode == Activity.RESULT_OK) {
                // Above API 29 a success snackbar is all that is shown; on 29 and below an
                // approval moves on to the next queued delete.
                if (Build.VERSION.SDK_INT > 29) {
                    SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.photo_delete_success), Snackbar.LENGTH_SHORT);
                } else {
                    deleteNextPhoto();
                }
            }else
            {
                // Any result other than RESULT_OK, including a cancel, asks the user to grant
                // delete permission.
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.grant_permission_to_delete_photo), Snackbar.LENGTH_SHORT);
            }
        }else if (requestCode == 1087) {
            // Single-photo delete results under code 1087 are handled exactly like the multi-photo
            // code 122.
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT > 29) {
                    SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.photo_delete_success), Snackbar.LENGTH_SHORT);
                } else {
                    deleteNextPhoto();
                }
            }else
            {
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.grant_permission_to_delete_photo), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPhotosBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false);
        // The binding is held through a LifecycleBoundValue tied to this fragment rather than as a
        // plain field.
        this.binding = new LifecycleBoundValue<>(this, binding);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving selection mode and finishing the action mode keep selection state from outliving
        // the fragment.
        if(adapter != null){
            adapter.selectionMode = false;
            adapter.exitSelectionMode();
        }
        if(actionMode!=null){
            actionMode.finish();
        }
        // Registration in onStart is conditional, so this check skips unregistering a subscriber
        // that never registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
            Timber.d("event bus unregistered in ondestroy photos");
        }
    }

    /**
     * Only events with code 4144 trigger work: the images are reloaded from the storage subfolder
     * and a migration-complete snackbar is shown.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent analyticsEvent){
        Timber.d("event bus photo" );
        if(analyticsEvent.code == 4144){
            photoViewModel.loadImages(storage.getSubFolderName());
            Timber.d("event bus called in photos fragment");
            SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.photo_migration_complete), Snackbar.LENGTH_SHORT);
        }
    }

    public final void observeMediaList() {
        // The observer is bound to the view lifecycle owner, so updates stop when the view is
        // destroyed even while the fragment lives on.
        photoViewModel.imagesLiveData.observe(getViewLifecycleOwner(), new PhotosChangeObserver(this, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4112) {
            // Only the first grant result is checked, and the rationale check below likewise uses
            // only the first storage permission.
            if (permissions.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, load media gallery
                    observeMediaList();
                    // The loading flag is set only on this granted path; the denied path below
                    // loads images without setting it.
                    photoViewModel.loadImages(storage.getSubFolderName());
                    // Start loading
                    galleryViewModel.loading.setValue(true);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Permission denied, the gallery can still be loaded when manage storage is required
                    if (PermissionUtils.isManageStorageRequired()) {
                        observeMediaList();
                        photoViewModel.loadImages(storage.getSubFolderName());
                    }
                    // No rationale may be shown, so point the user to the app settings
                    if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                        DialogHelper.showPermissionDialogSimple(getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_read_storage_description),
                                getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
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
    public void onStart() {
        super.onStart();
        if(PermissionUtils.hasStoragePermission(requireContext())){
            storage.getVideoRoot();
            // Registration needs storage permission and more than two entries in the video root.
            // For example, three entries register, while two entries or a null listing do not.
            if(storage.getVideoRoot().listFiles()!=null &&
                    storage.getVideoRoot().listFiles().length>2) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                    Timber.d("event bus registered in photos onstart");
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(GalleryViewModel.class);
        photoViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
        adapter = new PhotosGridAdapter(100);
        // emptyState starts false, so the empty view stays hidden until the first list arrives.
        emptyState.setValue(false);
        binding.value.recyclerView.setAdapter(adapter);
        binding.value.recyclerView.setFocusableInTouchMode(true);
        binding.value.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(binding.value.recyclerView, this));
        binding.value.setDeviceListLive(emptyState);
        // A lifecycle owner is needed for the binding to follow emptyState changes.
        binding.value.setLifecycleOwner(getViewLifecycleOwner());

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);

        // Prepare the layout manager: every third item spans the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked example: positions 0, 3 and 6 fill both columns, while 1 and 2, then 4
                // and 5, share a row.
                switch (position % 3) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        binding.value.recyclerView.setLayoutManager(gridLayoutManager);
        binding.value.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // With permission already held, images load at once. Otherwise the dialog's button
        // requests permission, and loading waits for onRequestPermissionsResult.
        if (PermissionUtils.hasStoragePermission(getContext())) {
            observeMediaList();

            photoViewModel.loadImages(storage.getSubFolderName());
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_read_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismissCurrentDialog();
                            // Request permission, result will be received in callback onRequestPermissionsResult
                            requestPermissions(PermissionUtils.getStoragePermissions(),
                                    4112);
                        }
                    });
        }
        // The migration snackbar appears when any one of the three migration flags is still false,
        // storage permission is held, and the video root lists more than two entries.
        if(!preferences.prefs.getBoolean("photoMigrationCompleted",false) ||
                !preferences.prefs.getBoolean("videoMigrationCompleted",false)||
                !preferences.prefs.getBoolean("thumbnailMigrationCompleted",false))
        {
            if(PermissionUtils.hasStoragePermission(requireContext())){
                if(storage.getVideoRoot().listFiles()!=null &&
                        storage.getVideoRoot().listFiles().length>2) {
                    SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.updating_gallery_while_migration), Snackbar.LENGTH_SHORT);
                }
            }

        }
        // Reset on every view creation; the delete observers check it before launching requests.
        isActive = false;
    }
}
