/*
 * Shows one temperature reading with its note and lets the user edit the note. The medication
 * object supplies the temperature, the note and a title text whose form depends on the enabled
 * flag. Setters mark bits 0x1 (medication) and 0x2 (enabled), and invalidateAll marks 0x4.
 * executeBindings writes the title, the fever styling and the note field for the marked inputs. On
 * a full refresh it installs noteChangeListener, which copies edits in the input field back into
 * the current medication.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class LatestTemperatureSingleReadingBindingImpl extends LatestTemperatureSingleReadingBinding {

    /**
     * Maps the fever card and new-reading text ids to slots 3 and 4, so mapBindings finds them by
     * id.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.fever_card, 3);
        VIEW_ID_MAP.put(R.id.new_reading_text, 4);
    }

    public long dirtyFlags = -1L;

    public LatestTemperatureSingleReadingBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private LatestTemperatureSingleReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, which is not kept in a field. Slots 3 and 4 come from the id
        // map above.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[2]
        );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a wrong type for a known id fails the cast.
        if (624 == variableId) {
            setMedication((com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass) variable);
        }
        else if (264 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedication(@Nullable com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass Medication) {
        // Stores, marks, notifies, then requests a rebind, so the rebind reads the new medication.
        this.mMedication = Medication;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(624);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field is registered; the constructor passes 0 to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medication = this.mMedication;
        java.lang.Boolean enabled = this.mEnabled;

        java.lang.String temperatureValue = null;
        java.lang.String temperatureTitle = null;
        java.lang.String noteValue = null;
        boolean enabledSafeUnbox = false;

        // 7 is any input, since the title depends on both the medication and the enabled flag.
        long titleFlags = 7L & dirtyFlags;
        if (titleFlags != 0) {
            // 5 is medication or full refresh. An enabled-only change leaves these two values
            // null, and they are written only under the same mask.
            long medicationFlags = 5L & dirtyFlags;
            if (medicationFlags != 0) {
                if (medication != null) {
                    // read medication.temperature
                    temperatureValue = medication.getTemperature();
                    // read medication.note
                    noteValue = medication.getNote();
                }
            }

            // safeUnbox turns a null Boolean into false, so an unset flag picks the same title
            // form as false.
            enabledSafeUnbox = safeUnbox(enabled);

            // A null medication leaves the title null, and that null is written to the title view.
            if (medication != null) {
                // read medication.getTemperatureWithUnit(enabledSafeUnbox)
                temperatureTitle = medication.getTemperatureWithUnit(enabledSafeUnbox);
            }
        }


        if (titleFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, temperatureTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the raw temperature string together with the title, label and card views to
            // the styling helper, with the four trailing arguments null.
            com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding.bindFeverImage(this.titleView, temperatureValue, this.labelView, this.cardView, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, noteValue);
        }
        // Only on a full refresh, so the watcher is attached once per invalidation rather than on
        // every medication change. Only its after-change slot is used.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteChangeListener);
        }
    }

    /**
     * Reads mMedication at each edit, so text typed after setMedication goes to the new object,
     * and edits made with no medication are dropped. It sets no dirty bit, so an edit does not
     * trigger a rebind.
     */
    public androidx.databinding.InverseBindingListener noteChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medication.note: writes the edited text back to the medication
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputView);
            com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medication = LatestTemperatureSingleReadingBindingImpl.this.mMedication;

            if (medication != null) {
                medication.setNote(textString);
            }
        }
    };
}
