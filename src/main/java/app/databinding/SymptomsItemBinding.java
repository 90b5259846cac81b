/*
 * Binds one symptom row: a checkbox's checked state and a label's text come from a SymptomsItem,
 * and a click anywhere on the row toggles the checkbox. Setting the symptom marks bit 0x1 and
 * requests a rebind. executeBindings clears the bits and writes both views, and attaches the row
 * listener only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;

public class SymptomsItemBinding extends SymptomItemBinding implements callback.ClickHandler.ClickCallback {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;

    public SymptomsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0, the checkbox at 1 and the label at 2. The null id map
        // means every bound view is found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SymptomsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the views, once they are resolved.
        this.symptomCheckbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.symptomLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new callback.ClickHandler(this, 1);
        // Sets bit 0x2 so the first pass also attaches the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a non-SymptomsItem value throws ClassCastException from
        // the cast.
        if (616 == variableId) {
            setSymptom((SymptomsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 under the lock, notifies the property id and schedules a
     * rebind.
     */
    @Override
    public void setSymptom(@Nullable SymptomsItem Symptom) {
        this.mSymptom = Symptom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(616);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the bits under the lock, so a setSymptom during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean symptomCheckable = false;
        SymptomsItem symptom = this.mSymptom;
        String symptomDisplayText = null;

        // Mask 0x3 matches on a new symptom or a full rebind. With a null symptom the checkbox is
        // unchecked and the label is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (symptom != null) {
                    // read Symptom.checkable
                    symptomCheckable = symptom.isCheckable();
                    // read Symptom.displayText
                    symptomDisplayText = symptom.getDisplayText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is taken from isCheckable, so a rebind of the item overwrites any
            // toggle made by a click.
            CompoundButtonBindingAdapter.setChecked(this.symptomCheckbox, symptomCheckable);
            TextViewBindingAdapter.setText(this.symptomLabel, symptomDisplayText);
        }
        // The listener does not depend on the item, so it is attached only on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback10);
        }
    }

    /**
     * Clicks on the row reach this method through mCallback10, so tapping anywhere on the row
     * flips the checkbox locally without touching the SymptomsItem.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // symptomCheckbox != null

        boolean symptomCheckboxJavaLangObjectNull = false;
        // symptomCheckbox
        CheckBox symptomCheckbox = this.symptomCheckbox;

        symptomCheckboxJavaLangObjectNull = (symptomCheckbox) != (null);
        if (symptomCheckboxJavaLangObjectNull) {
            symptomCheckbox.toggle();
        }
    }

    // dirty flag; 0x2 requests a full rebind
    public long mDirtyFlags = -1l;
}
