/*
 * Shows photos full size in a horizontal ViewPager2 and deletes the selected one. Both actions use
 * a ScopedStorageViewModel scoped to the activity. Rotation is managed in a cycle: onStart lets
 * the user rotate, landscape hides the status bar and lets the pager fill the screen, and back or
 * a return to portrait locks portrait and sets awaitingOrientation. The orientation listener then
 * gives rotation back once the device is held upright. Deleting goes through
 * requestStoragePermission, with permission results and request code 4112 handled in
 * onRequestPermissionsResult.
 */
package com.jalbebex.android.app.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.config.PermissionUtils;
import app.constants.ResourceObserver;
import app.databinding.PhotosDetailBinding;
import app.norlera.sleep.ActionClickListener;
import app.gallery.GalleryUtils;
import app.gallery.GalleryViewModel;
import app.gallery.MediaListObserver;
import app.di.SyncMarker;
import app.storage.ScopedStorageViewModel;
import app.support2.LifecycleBoundValue;
import app.ui.adapter.PhotosPagerAdapter;

import analytics.EventTracker;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import javax.inject.Inject;

public class PhotosDetailFragment extends Fragment implements SyncMarker {

    /**
     * Static, so one value is shared by all instances and outlives a recreated fragment; it is
     * written by requestStoragePermission and by a granted permission result.
     */
    public static Boolean permissionGranted = false;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    public ScopedStorageViewModel photosViewModel;
    public PhotosPagerAdapter photosAdapter;

    /**
     * Set whenever portrait is forced. Handing rotation back at once would snap to landscape again
     * while the device is still sideways, so the listener waits for an upright reading first.
     */
    public boolean awaitingOrientation = false;

    public OnBackPressedCallback backPressedCallback;

    /** Detects, characterizes, and monitors the status of orientation. */
    public OrientationEventListener orientationListener;

    public LifecycleBoundValue<PhotosDetailBinding> bindingHolder;

    /**
     * True in landscape and false otherwise; it starts false in onViewCreated and reaches the
     * layout through setLoading.
     */
    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();

    /**
     * Stays -1 until a value is restored; it round-trips through onSaveInstanceState under
     * "selected_position".
     */
    public int selectedPosition = -1;

    /**
     * Created in onViewCreated; onDestroy clears anything still posted to it.
     */
    public Handler handler;

    public PhotosDetailFragment() {
        // Required empty public constructor
    }

    /**
     * In landscape, back locks portrait, arms the orientation wait and stays on this screen. Otherwise the
     * callback is removed before forwarding, because while it is still enabled onBackPressed would
     * dispatch straight back here without end.
     */
    public final void handleBackPress() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The listener in onStart clears this flag and restores user rotation once the device
            // is upright.
            awaitingOrientation = true;
        } else {
            backPressedCallback.remove();
            requireActivity().onBackPressed();
        }
    }


    /**
     * Deletes the selected image, first asking for the storage permission where it is missing.
     */
    public final void requestStoragePermission() {


        Media media = photosViewModel.getSelectedImage();
        // Removing before observing keeps repeated calls from stacking a second registration of
        // the same observer on deleteRequest.
        photosViewModel.deleteRequest.removeObserver(intentSenderObserver);
        photosViewModel.deleteRequest.observe(getViewLifecycleOwner(), intentSenderObserver);

        // Under scoped storage no runtime permission is checked and the delete starts at once.
        if (PermissionUtils.isScopedStorage()) {
            permissionGranted = true;
            photosViewModel.deleteGalleryImage(media, false);
        } else if (PermissionUtils.hasStoragePermission(getContext())) {
            permissionGranted = true;
            photosViewModel.deleteGalleryImage(media, false);
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_read_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismissCurrentDialog();
                            // 4112 is the request code onRequestPermissionsResult matches; there,
                            // a grant carries out the delete.
                            requestPermissions(PermissionUtils.getStoragePermissions(), 4112);
                        }
                    });
        }

        // Recomputed after every branch, so in the dialog branch it stays false until the
        // permission is actually held.
        permissionGranted = PermissionUtils.isScopedStorage() || PermissionUtils.hasStoragePermission(getContext());
    }

    /**
     * Created with the fragment, so it exists before requestStoragePermission or onDestroy use it.
     */
    public Observer<IntentSender> intentSenderObserver = new ResourceObserver(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 120 is handled: an OK result retries the delete path, and any other
        // result shows a snackbar asking for the permission.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                requestStoragePermission();
            } else {
                SnackbarUtils.showSnackbarText(requireContext(), getResources().getString(R.string.grant_permission_to_delete_photo), -1);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape: the status bar is hidden and the pager fills its parent with no margins,
        // centred.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // hide the status bar
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            bindingHolder.value.viewPager.setLayoutParams(params);
            isFullscreen.setValue(true);

        } else {

            // Any orientation other than landscape locks portrait and sets the orientation wait,
            // and the pager height falls back to event_playback_height.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // show the status bar
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            bindingHolder.value.viewPager.setLayoutParams(params);
            isFullscreen.setValue(false);

            awaitingOrientation = true;
        }
        // Applies the new isFullscreen value to the layout now instead of on the next frame.
        bindingHolder.value.executePendingBindings();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PhotosDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos_details, container, false);

        // Other methods reach the views only through bindingHolder.value, which is set here before
        // any of them run.
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        // Specify the fragment's view lifecycle as the lifecycle owner of the binding. This is necessary so that
        // the binding can observe LiveData updates
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.setFragment(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));


        // Restores the value saved by onSaveInstanceState; on a first launch the default of -1
        // stays.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_position");
        }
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
        // Detaches the observer added by requestStoragePermission from the activity-scoped view
        // model, which outlives this fragment.
        photosViewModel.deleteRequest.removeObserver(intentSenderObserver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and an empty array (possible when the request is
        // interrupted) is ignored.
        if (requestCode == 4112 && permissions.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Media media = photosViewModel.getSelectedImage();
                permissionGranted = true;
                photosViewModel.deleteGalleryImage(media, false);

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale means the system will not show the prompt
                // again, so the dialog sends the user to app settings instead. When the rationale
                // is true, nothing is shown.
                if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the value goes into the same bundle that the framework saves.
        outState.putInt("selected_position", selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.getInstance().trackGallery(true);
        // Lets the screen rotate while visible; onStop locks portrait again.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);


        // A new listener is built on every start; SENSOR_DELAY_UI sets how often it is called.
        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int i) {
                // Degrees from the sensor. At most 45, at least 315 or between 135 and 225 count as
                // upright: 30, 180 and 330 pass, 90 and 300 do not, nor does the unknown value -1,
                // when the device lies flat.
                if (awaitingOrientation && i != OrientationEventListener.ORIENTATION_UNKNOWN && (i <= 45 || i >= 315 || i >= 135 && i <= 225)) {
                    awaitingOrientation = false;

                    // Runs once per wait, because the flag is cleared first; later readings do
                    // nothing until portrait is forced again.
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        };

        orientationListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops title updates while the screen is not visible.
        bindingHolder.value.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);

        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (orientationListener != null)
            orientationListener.disable();

    }

    /**
     * For a selected page, records the index in imageIndex and titles the screen with the date
     * parsed from that image's file name; position must be a valid index into getImages().
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            photosViewModel.imageIndex.setValue(position);
            Media media = photosViewModel.getImages().get(position);
            String name = media.getName();
            String date = GalleryUtils.parseDateFromFilename(name);
            PhotosDetailFragment.this.bindingHolder.value.title.setText(date);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both view models are requested with the activity as owner, so the same instances are
        // returned to every fragment of that activity.
        GalleryViewModel sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(GalleryViewModel.class);
        photosViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);

        handler = new Handler();

        // Enabled from the start; because it is added with the view lifecycle owner, the
        // dispatcher drops it when the view is destroyed.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                PhotosDetailFragment.this.handleBackPress();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);


        photosAdapter = new PhotosPagerAdapter(requireContext());

        //  set horizontal orientation of the view pager
        bindingHolder.value.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bindingHolder.value.viewPager.setAdapter(photosAdapter);

        // The layout gets the LiveData itself, and the false set just below makes it start in the
        // non-fullscreen state.
        bindingHolder.value.setLoading(isFullscreen);
        isFullscreen.setValue(false);
        // Observe the images list
        photosViewModel.imagesLiveData.observe(getViewLifecycleOwner(), new MediaListObserver(this));
    }

}
