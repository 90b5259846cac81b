/*
 * Binds the device registration screen, which embeds two included layouts, to a WifiSetupViewModel
 * and a loading flag. Setters record a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * masks match: the instruction image from the selected device, and the first included binding's
 * enabled state from the loading flag. Invalidation, pending-binding checks, execution and
 * lifecycle ownership are each passed on to both included bindings, so the screen and its children
 * stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.navigation2.WifiSetupViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class DeviceRegisterBindingImpl extends DeviceRegisterBinding {
    /**
     * At slot 0 (the root) it embeds device_register_error at binding slot 2 and
     * device_register_error_list at slot 3, in an array of 15 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"device_register_error", "device_register_error_list"}, new int[]{2, 3}, new int[]{R.layout.device_register_error, R.layout.device_register_error_list});

        // Slots 4 to 14 are found by view id; slots 0 to 3 are the root, the instruction image and
        // the two included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.one, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.two, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.three, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.register_msg, 12);
        sViewsWithIds.put(R.id.register_animation, 13);
        sViewsWithIds.put(R.id.guide_line_1, 14);
    }

    /**
     * The only data-bound view that the base class does not hold; it shows the selected device's
     * first instruction drawable.
     */
    @NonNull
    public final ImageView instructionImage;

    /**
     * Bits: 0x1 and 0x2 come from changes in the included bindings, 0x8 from the view model, 0x20
     * from loading and 0x80 from full invalidation. It starts all set until invalidateAll replaces
     * it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Last value passed to setLoading, null until set, and handed as-is to
     * firstStepView.setEnabled.
     */
    @Nullable
    public Boolean mLoading;

    public DeviceRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // The bound views are mapped once and then handed to the base class.
    private DeviceRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange handles
        // for the two included bindings.
        super(bindingComponent, root, 2, (CardView) bindings[11], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9], (CardListBinding) bindings[2],
                (DeviceRegisterErrorListBinding) bindings[3], (Guideline) bindings[5], (Guideline) bindings[14],
                (AppCompatTextView) bindings[6], (LottieAnimationView) bindings[13], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10], (Toolbar) bindings[4], (AppCompatTextView) bindings[8]);
        // Registers both included bindings as contained, so a rebind requested by either child is
        // handled through this binding.
        setContainedBinding(this.firstStepView);
        setContainedBinding(this.secondStepView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the instruction image, kept in this class's own field rather than passed to
        // the base constructor.
        this.instructionImage = (ImageView) bindings[1];
        this.instructionImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in both execution masks, 0x88 and 0xa0, so a full invalidation refreshes the
            // image and the enabled state. The children are invalidated separately because they
            // keep their own flags.
            mDirtyFlags = 128L;
        }
        firstStepView.invalidateAll();
        secondStepView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts too, since executeBindings flushes both
        // of them as part of this binding.
        if (firstStepView.hasPendingBindings()) {
            return true;
        }
        if (secondStepView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its setter; an unknown id returns false so the caller can
        // tell it was not accepted.
        if (350 == variableId) {
            setVisible((Boolean) variable);
        } else if (559 == variableId) {
            setViewModel((WifiSetupViewModel) variable);
        } else if (360 == variableId) {
            setEnabled((Boolean) variable);
        } else if (575 == variableId) {
            setLoading((Boolean) variable);
        } else if (139 == variableId) {
            setFragment((DeviceRegisterFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
    }

    @Override
    public void setFragment(@Nullable DeviceRegisterFragment fragment) {
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
    }

    @Override
    public void setViewModel(@Nullable WifiSetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 selects the instruction-image branch of executeBindings through the 0x88 mask.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 0x20 drives firstStepView.setEnabled in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals after clearing the flags, so the whole pass works from one
        // snapshot of the values.
        WifiSetupViewModel viewModel = this.viewModel;
        Boolean loading = mLoading;
        boolean viewModelSelectedDeviceJavaLangObjectNull = false;
        Device viewModelSelectedDevice = null;
        Drawable viewModelSelectedDeviceInstruction1DrawableGetRootContext = null;
        boolean viewModelJavaLangObjectNull = false;

        // Example: after only setViewModel, dirtyFlags is 0x8. 0x8 & 0x88 is nonzero, so the
        // drawable is fetched, while 0x8 & 0xa0 is 0, so firstStepView keeps its enabled state.
        if ((dirtyFlags & 0x88L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSelectedDevice = viewModel.selectedDevice;
            }

            // If the view model or its selected device is null, the drawable stays null and the
            // image is cleared rather than left showing an earlier device.
            viewModelSelectedDeviceJavaLangObjectNull = (viewModelSelectedDevice) != (null);
            if (viewModelSelectedDeviceJavaLangObjectNull) {
                viewModelSelectedDeviceInstruction1DrawableGetRootContext = viewModelSelectedDevice.getInstruction1Drawable(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.firstStepView.setEnabled(loading);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.instructionImage, viewModelSelectedDeviceInstruction1DrawableGetRootContext);
        }
        // Flushes any pending bindings of the included layouts after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(firstStepView);
        ViewDataBinding.executeBindingsOn(secondStepView);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        // Local field 0 is the CardListBinding and 1 is the DeviceRegisterErrorListBinding. A
        // change with field id 0 sets that child's bit and returns true so a rebind is scheduled;
        // other ids are ignored.
        switch (localFieldId) {
            case 0: {
                CardListBinding error = (CardListBinding) object;
                if (fieldChangeId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                DeviceRegisterErrorListBinding errorList = (DeviceRegisterErrorListBinding) object;
                if (fieldChangeId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstStepView.setLifecycleOwner(lifecycleOwner);
        secondStepView.setLifecycleOwner(lifecycleOwner);
    }
}
