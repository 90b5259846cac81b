/*
 * Binds the full-screen image viewer. Setters store the toolbar flag, the image title and the
 * owning ImageZoomActivity, each setting a bit in dirtyFlags, and executeBindings updates the
 * title, the visibility of three toolbar icons and, on a full bind, their click listeners. Each
 * icon's ClickHandler carries a source id that _internalCallbackOnClick switches on: ids 1 and 2
 * save the image through PrenatalUtils.downloadBumpImage after a storage-permission check, and id
 * 3 opens a delete confirmation whose positive button runs deleteImage. The activity is read at
 * click time, so clicks do nothing until setActivity has supplied one.
 */
package app.databinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import app.config.PermissionUtils;
import app.constants.DismissClickListener;
import app.util.ViewUtils;
import analytics.EventTracker;
import callback.ClickHandler;

import java.util.UUID;

public class ImageZoomBindingImpl extends ImageZoomBinding implements ClickHandler.ClickCallback {

    /**
     * Places the two views that have ids but no binding expressions in fixed slots 5 and 6 of the
     * mapped array.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.fullscreen_image, 5);
        viewIdIndexes.put(R.id.toolbar, 6);
    }
    /**
     * 0x1 show-toolbar, 0x2 title, 0x4 activity, 0x8 full rebind; starts fully set and the
     * constructor narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    /**
     * Source id 3, attached to zoomOut and handled by the delete branch.
     */
    @Nullable
    public final View.OnClickListener onDeleteClickListener;
    /**
     * Source id 1, attached to rotateIcon.
     */
    @Nullable
    public final View.OnClickListener onPreviousClickListener;
    /**
     * Source id 2, attached to shareIcon.
     */
    @Nullable
    public final View.OnClickListener onNextClickListener;

    public ImageZoomBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Seven slots: 0 to 4 come from the layout's bound views and 5 and 6 from viewIdIndexes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdIndexes));
    }

    // Receives the mapped layout views so they can be handed to the base binding.
    private ImageZoomBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (Toolbar) bindings[6]);
        this.titleText.setTag(null);
        this.zoomOut.setTag(null);
        this.rotateIcon.setTag(null);
        this.shareIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.onDeleteClickListener = new ClickHandler(this, 3);
        this.onPreviousClickListener = new ClickHandler(this, 1);
        this.onNextClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        	// 8 is 0x8, the full-rebind bit, which satisfies every branch of executeBindings.
        	dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean wasMatched = false;
        if (391 == variableId) {
            setShowToolbar((Boolean) variable);
            wasMatched = true;
        } else if (111 == variableId) {
            setImageTitle((String) variable);
            wasMatched = true;
        } else if (246 == variableId) {
            setActivity((ImageZoomActivity) variable);
            wasMatched = true;
        }
        return wasMatched;
    }

    @Override
    public void setShowToolbar(@Nullable Boolean showToolbar) {
        this.mShowToolbar = showToolbar;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }
    @Override
    public void setImageTitle(@Nullable String imageTitle) {
        this.mImageTitle = imageTitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ImageZoomActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // The activity bit triggers no view update; the click branches read mActivity when
            // they run.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean wasMatched = false;
        return wasMatched;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showToolbar = this.mShowToolbar;
        String imageTitle = this.mImageTitle;
        // Stays false unless the flag bit is dirty, and a null showToolbar also unboxes to false,
        // so with no value set the three icons receive false.
        boolean showToolbarSafeUnbox = false;

        // 0x9 covers full rebind and show-toolbar; a title change alone (0x2) skips this.
        if ((dirtyFlags & 0x9L) != 0) {
            showToolbarSafeUnbox = ViewDataBinding.safeUnbox(showToolbar);
        }
        // 0xa covers full rebind and title; setImageTitle(null) passes null to setText.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, imageTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtils.setVisible(zoomOut, showToolbarSafeUnbox);
            ViewUtils.setVisible(rotateIcon, showToolbarSafeUnbox);
            ViewUtils.setVisible(shareIcon, showToolbarSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Routing is by source id: zoomOut sends 3, rotateIcon sends 1 and shareIcon sends 2
            // to _internalCallbackOnClick.
            this.zoomOut.setOnClickListener(this.onDeleteClickListener);
            this.rotateIcon.setOnClickListener(this.onPreviousClickListener);
            this.shareIcon.setOnClickListener(this.onNextClickListener);
        }

    }

    // callbacks implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            // Reached from shareIcon: saves with mode 1 and also records a share event.
            case 2: {
                // activity
                ImageZoomActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);

                if (activityJavaLangObjectNull) {
                    // The || short-circuits: with storage access already present,
                    // checkStoragePermission is not called; otherwise the branch continues only if
                    // that call returns true. This branch passes request code 1, and the
                    // rotateIcon branch passes 0.
                    if (PermissionUtils.hasStorageAccess() || activity.checkStoragePermission(1)) {
                        EventTracker.getInstance().trackShare(110, "image");
                        activity.eventLogger.logBumpTracker(null, 5);
                        // activity.prenatalProfile must be set here; it is dereferenced without a check.
                        String savedFile = PrenatalUtils.downloadBumpImage(activity, activity.prenatalProfile.name,
                                activity.prenatalProfile.doctorName, activity.imageId, activity.imageUrl, 1,
                                activity.userPreferences, activity.imageViewModel, activity.selectedMediaIds, activity.mediaList);
                        // The returned path must not be null; only a non-empty result is added to
                        // the selected names.
                        if (!savedFile.isEmpty()) {
                            activity.selectedMediaIds.add(savedFile);
                        }
                    }
                }
                break;
            }
            // Reached from rotateIcon: the same flow with request code 0, log value 4 and mode 0,
            // and no share event.
            case 1: {
                // activity
                ImageZoomActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);

                if (activityJavaLangObjectNull) {
                    if (PermissionUtils.hasStorageAccess() || activity.checkStoragePermission(0)) {
                        activity.eventLogger.logBumpTracker(null, 4);
                        String savedFile = PrenatalUtils.downloadBumpImage(activity, activity.prenatalProfile.name,
                                activity.prenatalProfile.doctorName, activity.imageId, activity.imageUrl, 0,
                                activity.userPreferences, activity.imageViewModel, activity.selectedMediaIds, activity.mediaList);
                        if (!savedFile.isEmpty()) {
                            activity.selectedMediaIds.add(savedFile);
                        }
                    }
                }
                break;
            }
            case 3: {
                // activity
                ImageZoomActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);

                // A null activity makes the delete icon do nothing, so no dialog appears.
                if (activityJavaLangObjectNull) {
                    // Uses the dialog that show() returns, because AlertDialog creates its buttons
                    // only once it is shown; getButton before that would return null.
                    AlertDialog show_message = new AlertDialog.Builder(activity).
                            setMessage(activity.getString(R.string.delete_warning)).
                            setPositiveButton(activity.getString(R.string.delete), (dialog, which) -> deleteImage(activity)).
                            setNegativeButton(activity.getString(R.string.cancel), DismissClickListener.DISMISS_IMAGE_ZOOM).
                            show();

                    // Both buttons get the primary color and upper-case text.
                    show_message.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    show_message.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(true);
                    show_message.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    show_message.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
                    TextView show_text = show_message.findViewById(android.R.id.message);
                    // The message view exists because a message is always set above.
                    show_text.setGravity(Gravity.CENTER);
                }
                break;
            }
        }
    }

    /**
     * Deletes the shown image on the server; when the answer arrives the activity closes with
     * RESULT_OK, so the tracker reloads its images.
     */
    private static void deleteImage(ImageZoomActivity activity) {
        // The progress dialog is shown before the request starts and dismissed only inside the
        // observer.
        PrenatalUtils.showProgressDialog(activity, activity.getString(R.string.delete_progress));
        // UUID.fromString throws IllegalArgumentException when imageId is not in UUID form, before
        // any request is made and while the progress dialog is already showing.
        activity.viewModel.repository.deleteImage(activity.dataManager.authToken, UUID.fromString(activity.imageId))
                .observe(activity, deleted -> {
                    PrenatalUtils.dismissProgressDialog();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
    }
}
