/*
 * Fills a help screen from a BleDeviceWrapper: an icon, four instruction texts and a fixed title.
 * setBleDevice and setContext store their variable, raise 0b1 or 0b10 in dirtyFlags and request a
 * rebind, while invalidateAll sets 0b100. executeBindings snapshots the bits, asks the device for
 * each instruction string and the image using the stored context, and writes them to the views
 * inherited from BleDeviceBinding plus titleText2. No observable fields are registered, so updates
 * come only through the setters.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;

public class HelpInstructionsBinding extends BleDeviceBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 0b1 is the device, 0b10 the context and 0b100 a full invalidate.
     */
    public long dirtyFlags = -1;
    /**
     * Title view declared here rather than in the superclass. It shows a resource string followed
     * by "!".
     */
    @NonNull
    public final TextView titleText2;

    static {
        // Slots 7 to 9 are found by id. Slots 1 to 6 are the bound views and slot 0 is the root.
        viewIdMap.put(R.id.toolbar_view, 7);
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.got_it, 9);
    }

    public HelpInstructionsBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null, viewIdMap));
    }

    private HelpInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments in its parameter order. The 0 means no observable local fields.
        super(bindingComponent, root, 0, (Button) bindings[9], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ScrollView) bindings[8],
                (View) bindings[7]);

        statusIcon.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        macText.setTag(null);
        rssiText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText2 = (TextView) bindings[1];
        titleText2.setTag(null);

        setRootTag(root);
        // Leaves 0b100 pending, so the first pass sets every view, including titleText2.
        invalidateAll();
    }

    @Override
    public void setBleDevice(@Nullable BleDeviceWrapper BleDevice) {
        this.bleDevice = BleDevice;
        synchronized(this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the setters' lock, so a change made during the pass waits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable bleDeviceHelpInstructionImageResource = null;
        String bleDeviceHelpInstruction1String = null;
        BleDeviceWrapper bleDevice = this.bleDevice;
        String bleDeviceHelpInstruction2String = null;
        String bleDeviceHelpInstruction3String = null;
        Context context = this.context;
        String bleDeviceHelpInstruction4String = null;

        // 0x7 covers all three bits, so a new device, a new context or a full invalidate reloads
        // all five values. For example, setContext gives 0b10: 0b10 & 0x7 = 0b10, so the texts are
        // re-read with the new context. With no device every local stays null, and those nulls are
        // what the views receive.
        if ((dirtyFlags & 0x7L) != 0) {



                if (bleDevice != null) {
                    // read BleDevice.helpInstruction1String
                    bleDeviceHelpInstruction1String = bleDevice.getHelpInstruction1String(context);
                    // read BleDevice.helpInstruction4String
                    bleDeviceHelpInstruction4String = bleDevice.getHelpInstruction4String(context);
                    // read BleDevice.helpInstructionImageResource
                    bleDeviceHelpInstructionImageResource = bleDevice.getHelpInstructionImageResource(context);
                    // read BleDevice.helpInstruction2String
                    bleDeviceHelpInstruction2String = bleDevice.getHelpInstruction2String(context);
                    // read BleDevice.helpInstruction3String
                    bleDeviceHelpInstruction3String = bleDevice.getHelpInstruction3String(context);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable goes to AdapterBinding.onBindSetUserProfile with null in its other two
            // arguments.
            AdapterBinding.onBindSetUserProfile(this.statusIcon, null, bleDeviceHelpInstructionImageResource,
                    null);
            TextViewBindingAdapter.setText(this.titleText, bleDeviceHelpInstruction1String);
            TextViewBindingAdapter.setText(this.descriptionText, bleDeviceHelpInstruction2String);
            TextViewBindingAdapter.setText(this.macText, bleDeviceHelpInstruction3String);
            TextViewBindingAdapter.setText(this.rssiText, bleDeviceHelpInstruction4String);
        }
        // Only a full invalidate sets titleText2, since 0b10 & 0x4 = 0 means a new context leaves
        // it alone. Its string comes from the view's own resources, not from the context variable.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.titleText2, titleText2.getResources().getString(R.string.installation_help) + "!");
        }
    }


    @Override
    public void setContext(@Nullable Context Context) {
        this.context = Context;
        synchronized(this) {
            dirtyFlags |= 0b10;
        }
        // 91 matches the id that setVariable uses for the context.
        notifyPropertyChanged(91);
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
                // Replaces any pending bits. 0b100 passes both the 0x7 and 0x4 tests.
                dirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave both variables unchanged.
        if (44 == variableId) {
            setBleDevice((BleDeviceWrapper) variable);
        }
        else if (91 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
