/*
 * Binds the photo detail screen. An observed LiveData<Boolean> loading flag shows or hides the
 * title, footer and toolbar, and two click listeners route back-button and action-button clicks to
 * the held PhotosDetailFragment. setLoading registers the LiveData at local field 0, so its
 * changes come back through onFieldChange and onChangeLoading, which raise the loading bit and ask
 * for a rebind. executeBindings clears the dirty bits under the lock and applies visibility and
 * listeners only for the bits that were set. The action button shares the selected photo's Uri,
 * and the back button opens a delete confirmation dialog whose confirm step calls
 * requestStoragePermission.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.constants.DismissClickListener;
import app.gallery.GalleryUtils;
import app.util.ViewUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;
import com.jalbebex.care.R;

public class PhotosDetailBindingImpl extends PhotosDetailBinding implements ClickHandler.Listener {

    // views
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    /**
     * footerLayout is held here rather than in the parent binding; it is filled from slot 3 in the
     * constructor and used only for visibility.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    public PhotosDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PhotosDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the loading LiveData, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.title.setTag(null);
        this.backButton.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 2);
        // Listener id 2 belongs to backButton and id 1 to actionButton, and
        // _internalCallbackOnClick branches on these ids.
        mCallback11 = new ClickHandler(this, 1);
        // Replaces the all-ones start value with only the all bit, so the first pass sets both
        // listeners and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (468 == variableId) {
            setFragment((com.jalbebex.android.app.ui.gallery.PhotosDetailFragment) variable);
        }
        else if (305 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registering at index 0 drops the observer on any previous LiveData, and a null argument
        // only unregisters. The new LiveData is observed only once a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(0, Loading);

        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.gallery.PhotosDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(468);
        // The fragment bit 0x2 is in no mask of executeBindings, so no view changes; the fragment
        // is read only when a click arrives.
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData; no other field is registered, so every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData update reports;
        // returning true lets the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a LiveData change arriving during this pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.loading;
        boolean loading_True_False_unboxLoadingGetOrFalse = false;
        java.lang.Boolean loadingGetValue = null;
        java.lang.Boolean loadingGetValueSafeUnboxTrue_False_unboxLoadingGetOrFalse = null;

        // 0x5 is loading or all. A null LiveData or a null value unboxes to false, so the three
        // views are shown; a value of true hides the title, footer and toolbar. The second
        // safeUnbox receives the never-null negated Boolean and just returns it.
        if ((dirtyFlags & 0x5L) != 0) {



                if (loading != null) {
                    // read loading.getValue()
                    loadingGetValue = loading.getValue();
                }


                // read !safeUnbox(loadingGetValue)
                loadingGetValueSafeUnboxTrue_False_unboxLoadingGetOrFalse = !androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue);
                // read safeUnbox(!safeUnbox(loadingGetValue))
                loading_True_False_unboxLoadingGetOrFalse = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValueSafeUnboxTrue_False_unboxLoadingGetOrFalse);
        }
        // The listeners do not depend on any variable, so they are attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback10);
            this.actionButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setVisible(this.title, loading_True_False_unboxLoadingGetOrFalse);
            ViewUtils.setVisible(this.footerLayout, loading_True_False_unboxLoadingGetOrFalse);
            ViewUtils.setVisible(this.toolbar, loading_True_False_unboxLoadingGetOrFalse);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PhotosDetailFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);

        // Id 1 shares the selected photo, and a null Uri skips sharing. Id 2 shows the
        // confirmation dialog. Its confirm lambda captures the local fragment, so that fragment
        // still gets requestStoragePermission even if setFragment swaps the held one before the
        // user confirms.
        if (sourceId == 1) {
            if (fragmentJavaLangObjectNull) {
                // share the photo currently shown
                Uri photosViewModelGetPhotoStatePhotoUri = fragment.photosViewModel.getSelectedImage().getUri();

                if (photosViewModelGetPhotoStatePhotoUri != null) {
                    GalleryUtils.shareImage(fragment.requireContext(), photosViewModelGetPhotoStatePhotoUri);
                }
            }
        } else if (sourceId == 2) {
            // The delete runs from the dialog's confirm button, not here.
            // requireContext throws if the fragment is not attached.
            if (fragmentJavaLangObjectNull) {
                // ask for confirmation before deleting the photo
                DialogHelper.showFullDialog(fragment.requireContext(),
                        fragment.getResources().getString(R.string.delete),
                        fragment.getResources().getString(R.string.delete_image_confirmation),
                        fragment.getResources().getString(R.string.yes_delete),
                        fragment.getResources().getString(R.string.cancel),
                        (dialog, which) -> fragment.requestStoragePermission(),
                        DismissClickListener.DISMISS_PHOTOS_DETAIL, false, null, true);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): fragment
        flag 2 (0x4L): all
    flag mapping end*/
    //end
}
