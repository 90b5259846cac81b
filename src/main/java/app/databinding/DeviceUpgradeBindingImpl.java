/*
 * Binds the device-upgrade screen layout. It holds a fragment variable and a WifiSetupViewModel
 * variable. On each rebind it sets the success icon from the view model's selected device, and a
 * full pass also sets the upgrade note text and the done label's click listener. Setters store a
 * variable, raise its bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits were set. A done-label
 * click reaches _internalCallbackOnClick, which calls showSetupState on whichever fragment is held
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.navigation2.WifiSetupViewModel;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.care.R;

public class DeviceUpgradeBindingImpl extends FragmentDeviceUpdateInfoBinding implements ClickHandler.Listener {

    /**
     * Maps layout view ids to slots 4 to 7 of the bindings array, for views that have ids but no
     * binding expressions; slots 0 to 3 are the views the layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.image_background_view, 5);
        sViewsWithIds.put(R.id.device_desc, 6);
        sViewsWithIds.put(R.id.device_upgrade_msg, 7);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public DeviceUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7, which the private constructor casts to the view
        // types the parent binding expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DeviceUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: neither variable is observed for changes,
        // so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.doneLabel.setTag(null);
        this.successIcon.setTag(null);
        this.messageLabel.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with just the all bit, so the first
        // executeBindings sets the listener, the note text and the icon together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because the all bit alone already passes
                // every check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit that changes no view.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (142 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment) variable);
        }
        else if (559 == variableId) {
            setViewModel((WifiSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        // The fragment bit 0x1 is in no mask of executeBindings, so this rebind updates no view;
        // the new fragment only matters at the next click.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WifiSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelSelectedDeviceGetInstruction1DrawableSuccessIconAndroidDrawableNull = null;
        WifiSetupViewModel viewModel = this.mViewModel;

        // 0x6 is viewModel or all. The drawable stays null when the view model or its
        // selectedDevice is null, and that null then clears successIcon at the second check.
        if ((dirtyFlags & 0x6L) != 0) {



                // selectedDevice is read as a plain field and is not observed, so a later change
                // to it shows only after setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.selectedDevice
                    com.jalbebex.sdk.model.device.Device viewModelSelectedDevice = viewModel.selectedDevice;


                    if (viewModelSelectedDevice != null) {
                        // read viewModel.selectedDevice.getInstruction1Drawable(root.context)
                        viewModelSelectedDeviceGetInstruction1DrawableSuccessIconAndroidDrawableNull = viewModelSelectedDevice.getInstruction1Drawable(getRoot().getContext());
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.doneLabel.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLabel, android.text.Html.fromHtml(messageLabel.getResources().getString(R.string.fw_upgrade_note)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.successIcon, viewModelSelectedDeviceGetInstruction1DrawableSuccessIconAndroidDrawableNull);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DeviceDiscoverSuccessFragment fragment = this.mFragment;
        boolean fragmentNotNull = fragment != null;

        // Only one listener exists, so sourceId is not checked. A click before setFragment, or
        // after it is set to null, does nothing.
        if (fragmentNotNull) {
            // fragment.showSetupState()
            fragment.showSetupState();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
    //end
}
