/*
 * Shows pairing instructions for the device selected in a WifiSetupViewModel, and a tap on the
 * title text navigates to the setup screen that fits that device's setup mode. executeBindings
 * derives the subtitle, instruction text, drawable, and the visibility of the animation, icon and
 * description from the setup mode and whether the device is a base unit. Clicks arrive through a
 * ClickHandler in _internalCallbackOnClick, which reads the device from the bound fragment's own
 * view model rather than from pairViewModel. Bits in dirtyFlags, set under the object's lock,
 * decide which steps each pass runs.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import app.navigation2.WifiSetupViewModel;
import app.util.ViewUtils;
import app.config.PermissionUtils;
import callback.ClickHandler;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class PairInstructionsBindingImpl extends PairInstructionsBinding
        implements ClickHandler.ClickCallback {
    /**
     * Views with ids but no binding tag, placed in slots 6 to 15 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.guide_line, 7);
        viewIds.put(R.id.one, 8);
        viewIds.put(R.id.divider1, 9);
        viewIds.put(R.id.two, 10);
        viewIds.put(R.id.divider2, 11);
        viewIds.put(R.id.three, 12);
        viewIds.put(R.id.card_view, 13);
        viewIds.put(R.id.power_on, 14);
        viewIds.put(R.id.guide_line_4, 15);
    }

    @Nullable
    public final View.OnClickListener clickListener;

    public long dirtyFlags;

    public PairInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private PairInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (CardView) bindings[13], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4],
                (Guideline) bindings[7], (Guideline) bindings[15], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[14], (LottieAnimationView) bindings[2], (ImageView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[12], (Toolbar) bindings[6],
                (AppCompatTextView) bindings[10]
                );

        dirtyFlags = -1L;

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.animationView.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id used here, so _internalCallbackOnClick does not branch on it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PairInstructionsFragment pairFragment = this.pairFragment;
        // With no fragment set, or no device selected, the click does nothing.
        if (pairFragment != null && pairFragment.viewModel.selectedDevice != null) {
            // Looks up the NavController for the view with id container in the fragment's
            // activity.
            NavController controller = Navigation.findNavController(pairFragment.requireActivity(), R.id.container);
            switch (pairFragment.viewModel.selectedDevice.getSetupMode()) {
                // Wi-Fi and LAN devices share the discovery screen.
                case WI_FI:
                case LAN:
                    NavActions.navigateTo(R.id.showDeviceDiscoveryFragment, controller);
                    break;
                case QR_CODE:
                    // QR-code devices go to a compatibility check first when the device asks for
                    // one, and otherwise go straight to the instructions.
                    if (pairFragment.viewModel.selectedDevice.isQRCOdeCompatibilityCheckNeeded()) {
                        NavActions.navigateTo(R.id.showQrCodeCompatibility, controller);
                        break;
                    }
                    NavActions.navigateTo(R.id.showQrCodeInstructions, controller);
                    break;
                case BLE:
                    NavActions.navigateTo(R.id.showBluetoothDiscoverFragment, controller);
                    break;
                // Any other setup mode leaves the screen where it is.
                default:
                    break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x4 is a full rebind; 0x1 marks a new fragment and 0x2 a new view model.
            dirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unrecognised ids fall through and return false.
        if (463 == variableId) {
            setPairFragment((PairInstructionsFragment) variable);
        } else if (559 == variableId) {
            setPairViewModel((WifiSetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPairFragment(@Nullable PairInstructionsFragment PairFragment) {
        this.pairFragment = PairFragment;
        synchronized (this) {
            // The fragment is read when a click arrives, not during executeBindings, so this flag
            // only schedules a pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void setPairViewModel(@Nullable WifiSetupViewModel PairViewModel) {
        this.pairViewModel = PairViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiSetupViewModel pairViewModel = this.pairViewModel;
        java.lang.String subtitle = null;
        boolean animationVisible = false;
        java.lang.String pairInstruction;
        Drawable pairInstructionDrawable;
        boolean isBaseUnit;
        boolean notBaseUnit;
        boolean setupModeBLE;
        boolean setupModeNotBLE;

        // Mask 0x6 is a new view model or a full rebind. With no view model or no selected device,
        // setupMode is null, which counts as not BLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read pairViewModel.selectedDevice
            Device selectedDevice = pairViewModel != null ? pairViewModel.selectedDevice : null;
            Device.SETUP_MODE setupMode;
            if (selectedDevice != null) {
                pairInstruction = selectedDevice.getPairInstructionString(getRoot().getContext());
                pairInstructionDrawable = selectedDevice.getPairInstructionDrawable(getRoot().getContext());
                isBaseUnit = selectedDevice.isBaseUnit();
                setupMode = selectedDevice.getSetupMode();
            } else {
                setupMode = null;
                pairInstruction = null;
                pairInstructionDrawable = null;
                isBaseUnit = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Bits 0x8 to 0x100 are written only into the local copy, recording which branch
                // of each condition was taken; they never reach the field.
                dirtyFlags |= isBaseUnit ? 0x100L : 0x80L;
            }
            notBaseUnit = !isBaseUnit;
            setupModeNotBLE = setupMode != Device.SETUP_MODE.BLE;
            setupModeBLE = setupMode == Device.SETUP_MODE.BLE;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= notBaseUnit ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= setupModeBLE ? 0x10L : 0x8L;
            }
        } else {
            pairInstruction = null;
            pairInstructionDrawable = null;
            setupModeBLE = false;
            notBaseUnit = false;
            isBaseUnit = false;
            setupModeNotBLE = false;
        }

        boolean subtitleVisible;
        if ((dirtyFlags & 0x4L) != 0) {
            String[] permissions = PermissionUtils.permissions;
            // subtitleVisible is true exactly when this pass is a full rebind.
            subtitleVisible = true;
        } else {
            subtitleVisible = false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // BLE devices show their pair instruction as the subtitle; all other devices show the
            // general pairing message.
            subtitle = setupModeBLE ? pairInstruction : this.subtitleText.getResources().getString(R.string.general_pair_msg);
            // Example: a non-base Wi-Fi device gives notBaseUnit true and setupModeNotBLE true, so
            // the animation shows; a BLE device or a base unit leaves it hidden.
            if (notBaseUnit) {
                animationVisible = setupModeNotBLE;
            }
            // the icon also shows for base units
            if (isBaseUnit) {
                setupModeBLE = true;
            }
        } else {
            setupModeBLE = false;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener and the subtitle's visibility are set only on a full rebind.
            this.titleText.setOnClickListener(this.clickListener);
            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewUtils.setVisible(this.animationView, animationVisible);
            // Example: a base unit in Wi-Fi mode shows the icon and the description, with the
            // general message as subtitle. With no device selected, the icon is hidden, and the
            // animation and a description with null text are shown.
            ViewUtils.setVisible(this.iconImage, setupModeBLE);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, pairInstructionDrawable);
            ViewUtils.setVisible(this.descriptionText, setupModeNotBLE);
            TextViewBindingAdapter.setText(this.descriptionText, pairInstruction);
        }
    }
}
