/*
 * Shows one image as a screen-wide square with pinch zoom and, once write-storage permission is
 * held, hands it to PrenatalUtils for download. onCreate reads the image URLs, id and description
 * from the launching intent, sizes the image view, starts the Glide load, and asks
 * ScopedStorageViewModel for the profile's images, whose results go to ImageListObserver. Touch
 * events pass through a ScaleGestureDetector into ScaleListener, which rescales the view.
 * checkStoragePermission stores the requested action in storageAction and may prompt with request
 * code 4144. onRequestPermissionsResult then reads that stored action, so the check must run
 * before the result arrives.
 */
package com.jalbebex.android.app.ui.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.SubscriptionState;

import app.norlera.sleep.ActionClickListener;
import app.databinding.ImageZoomBinding;
import app.image.ImageListObserver;
import app.prenatal.MotherProfile;
import app.storage.ScopedStorageViewModel;

import analytics.AnalyticsEvents;

import prenatal.tracker.BumpTrackerViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class ImageZoomActivity extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState dataManager;

    @Inject
    public MotherProfile prenatalProfile;

    @Inject
    public AnalyticsEvents eventLogger;

    @Inject
    public MediaStorage userPreferences;

    public ImageZoomBinding binding;
    public String imageUrl;
    public String thumbnailUrl;
    public String imageId;
    public String description;
    public BumpTrackerViewModel viewModel;

    /**
     * Cumulative zoom applied to the image view, starting at 1 (no zoom); ScaleListener keeps it
     * between 1 and 10.
     */
    public ScaleGestureDetector scaleDetector;
    public float scaleFactor = 1.f;
    /**
     * Action passed to checkStoragePermission, kept so onRequestPermissionsResult can pass the
     * same value to the download and pick the logged event.
     */
    public int storageAction;

    public ScopedStorageViewModel imageViewModel;
    /**
     * Passed unchanged, with imageViewModel and mediaList, to PrenatalUtils.downloadBumpImage.
     */
    public Set<String> selectedMediaIds = new HashSet<>();
    public ArrayList<Media> mediaList = new ArrayList<>();

    public static final int DEFAULT_FLAG = 0;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the content view in one call; every later binding
        // access depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.image_zoom_activity);


        // The toolbar must become the support action bar before getSupportActionBar() is used on
        // the next lines.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));

        // Each getStringExtra returns null when the launching intent lacks that key.
        imageUrl = getIntent().getStringExtra("image_url_zoom");
        thumbnailUrl = getIntent().getStringExtra("image_thumb_nail");
        imageId = getIntent().getStringExtra("image_id");
        description = getIntent().getStringExtra("image_description");

        description = getIntent().getStringExtra("image_description");
        // The enter transition is held while the title is bound and the view resized, and released
        // at the call below once that is done.
        supportPostponeEnterTransition();
        binding.setImageTitle(description);
        binding.setActivity(this);

        // The toolbar is shown only when the injected profile has a non-null doctorName.
        binding.setShowToolbar(prenatalProfile.doctorName != null);

        // Both width and height are set to the screen width, so a display 1080 px wide gives a
        // 1080 × 1080 view; requestLayout applies the new params.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        binding.zoomIn.getLayoutParams().width = displayMetrics.widthPixels;
        binding.zoomIn.getLayoutParams().height = displayMetrics.widthPixels;
        binding.zoomIn.requestLayout();

        supportStartPostponedEnterTransition();

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(600, 600);

        // Loads the full image into the view and runs the thumbnailUrl request alongside it,
        // showing the thumbnail if it finishes first; both requests follow this activity's
        // lifecycle.
        Glide
                .with(this)
                .load(imageUrl)
                .thumbnail(Glide.with(this).load(thumbnailUrl))
                .into(binding.zoomIn);

        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(BumpTrackerViewModel.class);
        imageViewModel = new ViewModelProvider(this, viewModelFactory).get(ScopedStorageViewModel.class);

        // Images are requested only when the normalized profile name is non-null and non-empty.
        if(prenatalProfile != null && PermissionUtils.normalizeValue(prenatalProfile.name) != null && !PermissionUtils.normalizeValue(prenatalProfile.name).isEmpty()) {
            imageViewModel.loadImages(PermissionUtils.normalizeValue(prenatalProfile.name));
        }

        // The observer is attached whether or not a load was started above.
        imageViewModel.imagesLiveData.observe(this, new ImageListObserver(this));
    }

    /**
     * Handles only request code 4144, the code checkStoragePermission uses; any other code falls
     * through the switch with no effect.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4144: {
                // Only the first permission and result are checked, since the request asks for the
                // single write permission.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // storageAction 1 logs event 5 and any other action logs 4; the same
                        // action is then passed to the download.
                        eventLogger.logBumpTracker(null, storageAction == 1 ? 5 : 4);
                        PrenatalUtils.downloadBumpImage(this, prenatalProfile.name, prenatalProfile.doctorName, imageId, imageUrl, storageAction, userPreferences, imageViewModel, selectedMediaIds, mediaList);
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            // A denial with no rationale to show means the system prompt will not
                            // appear again, so this dialog's button sends the user to app
                            // settings. A denial that still has a rationale does nothing here.
                            DialogHelper.showPermissionDialogSimple(this, getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogHelper.dismissCurrentDialog();
                                            DialogHelper.openAppSettings(ImageZoomActivity.this);
                                        }
                                    });

                    }
                }
                break;
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaching the activity goes to the scale detector and is reported as
        // consumed.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Turns pinch gestures into a zoom level on the image view, using the scaleFactor field it
     * shares with the activity.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies the running factor by this step's ratio, then clamps it. For example, 8 ×
            // 1.5 = 12 becomes 10, and 1 × 0.5 = 0.5 becomes 1, so the image never shrinks below
            // its laid-out size.
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 10.0f));
            // Scales the view about its pivot, which is its centre unless set otherwise.
            binding.zoomIn.setScaleX(scaleFactor);
            binding.zoomIn.setScaleY(scaleFactor);
            return true;
        }
    }

    /**
     * Returns true when the write permission is already held or the API level is below 23.
     * Otherwise it shows an explanation dialog whose button starts the system request, and returns
     * false.
     */
    public final boolean checkStoragePermission(int action) {
        // Stored before the check so the permission callback can reuse it after the user answers.
        storageAction = action;
        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Require storage permission
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Both branches show the same dialog, whose button dismisses it and triggers the
                // system request with code 4144.
                DialogHelper.showPermissionDialogSimple(this, getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        4144);
                            }
                        });
            } else {
                DialogHelper.showPermissionDialogSimple(this, getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        4144);
                            }
                        });
            }
             // False means the caller should not proceed yet; if the user grants the permission,
             // onRequestPermissionsResult starts the download itself.
             return false;
        }
        return true;
    }
}
