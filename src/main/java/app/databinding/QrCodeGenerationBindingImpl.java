/*
 * Binds the QR code setup screen and three included layouts: qrCodeLayout and qrCodeSection under
 * the root, and a loading animation inside the view at slot 6. Two observed LiveData flags drive
 * it. loading is forwarded to the loading animation, and error sets the visibility of the note,
 * footer, save, status and title texts. visible is a plain Boolean passed on to qrCodeSection.
 * Setters and change callbacks raise bits in mDirtyFlags and request a rebind, and executeBindings
 * applies this binding's views first and then runs the included bindings. Three text clicks go to
 * the held QrCodeGenerationFragment: two press back, and one switches the device to Wi-Fi setup
 * and navigates.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import callback.ClickHandler;
import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class QrCodeGenerationBindingImpl extends QrCodeGenerationBinding implements ClickHandler.Listener {

    // views
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array. Index 0, the root, includes two layouts at slots
        // 12 and 13, and the view at index 6 includes the loading animation at slot 11. Names,
        // slots and layout ids line up by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
            , new String[] {"device_register_error", "device_register_error_list"}
            , new int[] {12, 13}
            , new int[] { R.layout.device_register_error,
                R.layout.device_register_error_list});
        sIncludes.setIncludes(6
            , new String[] {"loading_animation"}
            , new int[] {11}
            , new int[] { R.layout.loading_animation});
        // Slots 14 to 19 hold views found by id that have no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
        sViewsWithIds.put(R.id.continue_button_view, 17);
        sViewsWithIds.put(R.id.didnot_hear_message, 18);
        sViewsWithIds.put(R.id.guide_line, 19);
    }
    // views
    @Nullable
    public final LottieLoadingBinding mboundView11;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    public QrCodeGenerationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private QrCodeGenerationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: qrCodeLayout at 0, loading at 1,
        // qrCodeSection at 2 and error at 3, matching the cases of onFieldChange. Slot 12 is cast
        // to CardListBinding and slot 13 to DeviceRegisterErrorListBinding.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (CardListBinding) bindings[12]
            , (DeviceRegisterErrorListBinding) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.codeText.setTag(null);
        this.helpText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        // setContainedBinding routes the included bindings' rebind requests through this binding,
        // so they run as part of its pass.
        setContainedBinding(this.qrCodeLayout);
        setContainedBinding(this.qrCodeSection);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6]).setTag(null);
        // The loading animation binding is held here; executeBindings hands it the loading
        // LiveData.
        this.mboundView11 = (LottieLoadingBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.saveText.setTag(null);
        this.shareText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 3);
        // Ids: 1 for codeText, 3 for subtitleText, 2 for helpText, matching the branches of
        // _internalCallbackOnClick. The listeners are attached in the first full pass.
        mCallback14 = new ClickHandler(this, 2);
        // Sets only the all bit 0x40, replacing the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full pass redraws them as well.
        qrCodeLayout.invalidateAll();
        qrCodeSection.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as pending even when this binding's own bits are clear.
        if (qrCodeLayout.hasPendingBindings()) {
            return true;
        }
        if (qrCodeSection.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (363 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (575 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (508 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment) variable);
        }
        else if (581 == variableId) {
            setError((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to every included binding, because each one observes LiveData only with its
        // own lifecycle owner.
        qrCodeLayout.setLifecycleOwner(lifecycleOwner);
        qrCodeSection.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Index 1 is loading. Registering replaces the observer on any earlier LiveData, and
        // updates then arrive through onChangeLoading.
        updateLiveDataRegistration(1, Loading);

        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment Fragment) {
        // Bit 0x20 is in no mask of executeBindings, so only later clicks see the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(508);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // visible has no registration. Its bit 0x10 reaches qrCodeSection through the 0x50 mask,
        // so a new value needs another setVisible call.
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Error) {
        // Index 3 is error, and its LiveData updates arrive through onChangeError.
        updateLiveDataRegistration(3, Error);

        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(581);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 2 are the included bindings, and 1 and 3 are the LiveData flags. Each
        // handler accepts only field id 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeLayout((CardListBinding) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeQrCodeSection((DeviceRegisterErrorListBinding) object, fieldId);
            case 3 :
                return onChangeError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 appear in no mask of executeBindings, so a change in an included binding
     * leads only to the executeBindingsOn calls at the end of the pass.
     */
    private boolean onChangeQrCodeLayout(CardListBinding QrCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQrCodeSection(DeviceRegisterErrorListBinding QrCodeSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.lifecycle.LiveData<java.lang.Boolean> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works on one set of values
        // even if a setter runs meanwhile.
        LiveData<Boolean> loading = this.loading;
        Boolean visible = this.visible;
        Boolean errorGetValue = null;
        LiveData<Boolean> error = this.error;

        if ((dirtyFlags & 0x42L) != 0 && loading != null) {
            // read loading.getValue()
            Boolean loadingGetValue = loading.getValue();
        }
        // errorVisibility starts visible, and contentVisibility is set in both branches. When
        // neither error nor all is dirty, the 0x48 check below skips these views, so the else
        // value is never applied.
        int errorVisibility = View.VISIBLE;
        long errorDirtyFlags = dirtyFlags & 0x48L;
        int contentVisibility;
        // 0x48 is error or all, and a null LiveData or a null value unboxes to false. Example: an
        // error value of true gives content VISIBLE and noteText VISIBLE, while false gives GONE
        // for both, hiding the footer, save, status, title and note texts together.
        if (errorDirtyFlags != 0) {
            if (error != null) {
                // read error.getValue()
                errorGetValue = error.getValue();
            }
            boolean errorGetValueSafeUnbox = ViewDataBinding.safeUnbox(errorGetValue);
            boolean errorGetValueSafeUnbox1 = ViewDataBinding.safeUnbox(errorGetValue);
            if (errorDirtyFlags != 0) {
                dirtyFlags |= errorGetValueSafeUnbox ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= errorGetValueSafeUnbox1 ? 0x100L : 0x80L;
            }
            if (errorGetValueSafeUnbox) {
                contentVisibility = View.VISIBLE;
            } else {
                contentVisibility = View.GONE;
            }
            if (!errorGetValueSafeUnbox1) {
                errorVisibility = View.GONE;
            }
        } else {
            contentVisibility = View.VISIBLE;
        }
        // Full pass only: the three listeners and the HTML-formatted share message depend on no
        // variable, so they are set once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.codeText.setOnClickListener(mCallback12);
            this.helpText.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, android.text.Html.fromHtml(this.shareText.getResources().getString(R.string.qr_code_scan_message)));
            this.subtitleText.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.noteText.setVisibility(errorVisibility);
            this.footerText.setVisibility(contentVisibility);
            this.saveText.setVisibility(contentVisibility);
            this.statusText.setVisibility(contentVisibility);
            this.titleText.setVisibility(contentVisibility);
        }
        // 0x50 is visible or all, and visible is handed on as it is, including null.
        if ((dirtyFlags & 0x50L) != 0) {

            this.qrCodeSection.setEnabled(visible);
        }
        // 0x42 is loading or all. The included animation gets the LiveData object itself, not its
        // current value.
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView11.setLoading(loading);
        }
        // The included bindings run after this binding has set their variables, so they bind the
        // new values in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(qrCodeLayout);
        executeBindingsOn(qrCodeSection);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        QrCodeGenerationFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);

        // Ids 1 and 2, for codeText and helpText, both call onBackPressed on the fragment's
        // activity.
        if (sourceId == 1) {
            if (fragmentJavaLangObjectNull) {
                fragment.requireActivity().onBackPressed();
            }
        } else if (sourceId == 2) {
            if (fragmentJavaLangObjectNull) {
                fragment.requireActivity().onBackPressed();
            }
        } else if (sourceId == 3) {
            if (fragmentJavaLangObjectNull) {
                // switch the setup to Wi-Fi mode and go back to device discovery
                TlsSettings.ConnectionMode setupTag = TlsSettings.ConnectionMode.SETUP;
                // Both log lines use the SETUP mode's name as their tag.
                Log.i(setupTag.toString(), "001-0006 : Try with Wifi");
                // The mode is written on the view model's selectedDevice object before navigating,
                // and the second log reads it back to record the value set.
                fragment.viewModel.selectedDevice.setSetupMode(Device.SETUP_MODE.WI_FI);
                Log.i(setupTag.toString(),
                        new StringBuilder("001-0002: ").append(fragment.viewModel.selectedDevice.getSetupMode()).toString());
                // ActionOnlyNavDirections carries only the action id and no arguments.
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showDeviceDiscoveryFragment);
                // Navigates with the activity's nav controller found through R.id.container.
                // requireActivity throws if the fragment is detached.
                Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrCodeLayout
        flag 1 (0x2L): loading
        flag 2 (0x4L): qrCodeSection
        flag 3 (0x8L): error
        flag 4 (0x10L): visible
        flag 5 (0x20L): fragment
        flag 6 (0x40L): all
        flag 7 (0x80L): error value false
        flag 8 (0x100L): error value true
        flag 9 (0x200L): error value false
        flag 10 (0x400L): error value true
    flag mapping end*/
    //end
}
