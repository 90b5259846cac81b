/*
 * Drives a QR-code setup instructions screen: it shows the selected device's first instruction
 * drawable from a WifiSetupViewModel and turns taps on two text views into navigation through the
 * attached fragment's NavController. setQrModel and setQrFragment store their value and set dirty
 * bit 0x1 or 0x2, invalidateAll sets 0x4, and executeBindings consumes those bits. Both click
 * listeners are created once in the constructor and read qrFragment only when a tap arrives, so a
 * fragment set later still takes effect without a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.Log;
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
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import callback.ClickHandler;
import app.navigation2.WifiSetupViewModel;
import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.Objects;

public class QrCodeInstructionsBinding extends QrCodeCompatibilityBinding implements ClickHandler.Listener {

    /**
     * Slots 4 to 13 of the bindings array are found by layout id through this map, and slots 0 to
     * 3 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.guide_line, 5);
        viewIdMap.put(R.id.one, 6);
        viewIdMap.put(R.id.divider1, 7);
        viewIdMap.put(R.id.two, 8);
        viewIdMap.put(R.id.divider2, 9);
        viewIdMap.put(R.id.three, 10);
        viewIdMap.put(R.id.card_view, 11);
        viewIdMap.put(R.id.power_on, 12);
        viewIdMap.put(R.id.power_on_instr_2, 13);
    }

    public QrCodeInstructionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, viewIdMap));
    }

    private QrCodeInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed field slots, which matches onFieldChange never reporting a
        // change; slot 1 is the QR image, and slots 2 and 3 are the two text views that get click
        // listeners.
        super(bindingComponent, root, 0, (CardView) bindings[11], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9], (Guideline) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[12], (ImageView) bindings[1],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (Toolbar) bindings[4],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        instructionText.setTag(null);

        qrImage.setTag(null);

        saQrInstructionEndGuideText.setTag(null);

        setRootTag(root);
        // Click ids are crossed: instructionText gets id 2, which opens device support, and
        // saQrInstructionEndGuideText gets id 1, which opens the instructions screen.
        mCallback1 = new ClickHandler(this, 2);
        // The integers passed here are the values that _internalCallbackOnClick switches on.
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiSetupViewModel qrModel = this.qrModel;
        Drawable instruction1Drawable = null;

        // Mask 0x5 refreshes the image on a new view model (0x1) or a full invalidation (0x4);
        // with no view model or no selected device the drawable stays null and the image is
        // cleared.
        if ((dirtyFlags & 0x5l) != 0) {

                // read qrModel.selectedDevice
                Device selectedDevice = qrModel != null ? qrModel.selectedDevice : null;
            // read qrModel.selectedDevice.getInstruction1Drawable(context)
            if (selectedDevice != null) {
                // The drawable is resolved against the root view's context.
                instruction1Drawable = selectedDevice.getInstruction1Drawable(getRoot().getContext());
            }
        }
        // Listeners are set only on a full invalidation because they never change; a new
        // qrFragment alone gives 0x2, and 0x2 & 0x5 = 0, so that pass does no view work.
        if ((dirtyFlags & 0x4l) != 0) {

            this.instructionText.setOnClickListener(mCallback1);
            this.saQrInstructionEndGuideText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.qrImage, instruction1Drawable);
        }
    }

    @Override
    public void setQrModel(@Nullable WifiSetupViewModel qrModel) {
        this.qrModel = qrModel;
        synchronized(this) {
            dirtyFlags |= 0b1;
        }
        // 559 and 510 are the same ids that setVariable dispatches on.
        notifyPropertyChanged(559);
        super.requestRebind();
    }
    @Override
    public void setQrFragment(@Nullable QRCodeCompatibilityFragment qrFragment) {
        this.qrFragment = qrFragment;
        synchronized(this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, since that bit reaches both update blocks: 0x4 & 0x5 = 4, so
                // the image is refreshed as well.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots were declared, so nothing here marks bits.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching any state.
        if (559 == variableId) {
            setQrModel((WifiSetupViewModel) variable);
        }
        else if (510 == variableId) {
            setQrFragment((QRCodeCompatibilityFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // A flag that matches neither case does nothing. Each case logs a line under the SETUP
        // connection-mode tag and then navigates with the NavController of the activity's
        // R.id.container view; requireActivity throws IllegalStateException if the fragment is not
        // attached to an activity.
        switch (flag) {
        case 1: {
            // localize variables for thread safety
            Fragment qrFragment = this.qrFragment;



            // Taps made before setQrFragment, or after it is set to null, are ignored.
            if (qrFragment != null) {
                Objects.requireNonNull(qrFragment);
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0007: Yes");
                NavActions.navigateTo(R.id.showQrCodeInstructions,
                        Navigation.findNavController(qrFragment.requireActivity(), R.id.container));
                }
                break;
            }
        case 2: {
            // localize variables for thread safety
            Fragment qrFragment1 = this.qrFragment;



            // Same steps as case 1, but this case logs its own message and navigates to the device
            // support destination.
            if (qrFragment1 != null) {
                Objects.requireNonNull(qrFragment1);
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0007: No");
                NavActions.navigateTo(R.id.showDeviceSupportFragment,
                        Navigation.findNavController(qrFragment1.requireActivity(), R.id.container));
                }
                break;
            }

    }
}
}
