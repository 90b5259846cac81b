/*
 * Binds a medication entry form. Two editable text fields hold the medication name and dose. Two
 * label views show a date and a time taken from the temperature timestamp and are handed to date
 * and time picker binding adapters; an icon's visibility follows the enabled flag, and the saved
 * flag enables the two labels. Six setters each set one dirty bit (0x4 temperature, 0x8
 * medication, 0x10 enabled, 0x20 adapter, 0x40 view model, 0x80 saved), 0x100 marks a full
 * refresh, and onFieldChange sets 0x1 or 0x2 when the adapter's observable date or the view
 * model's date LiveData changes. executeBindings takes and clears the bits and updates only the
 * views whose mask matches, while two inverse listeners copy text edits back into the medication.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import app.util.TimePickerBindingAdapter;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationManualAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.Date;

public class ThermometerMedicationBindingImpl extends ThermometerMedicationBinding  {

    /**
     * Puts the view with id divider_time into binding slot 6, so mapBindings finds it by id.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_time, 6);
    }
    // Writes the edited dose text back into the bound medication
    public InverseBindingListener medicationDoseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text at the moment it changes, not a value cached during
            // binding.
            java.lang.String doseEditText = TextViewBindingAdapter.getTextString(doseInput);
            boolean medicationJavaLangObjectNull = false;
            TemperatureMedicationDataClass medication = ThermometerMedicationBindingImpl.this.medication;

            // With no medication bound, the edit is discarded; no dirty bit is set, so the text
            // fields are not rebound from this write.
            medicationJavaLangObjectNull = (medication) != (null);
            if (medicationJavaLangObjectNull) {
                medication.setMedicationDose(((java.lang.String) (doseEditText)));
            }
        }
    };
    // Writes the edited name text back into the bound medication
    public InverseBindingListener medicationNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nameEditText = TextViewBindingAdapter.getTextString(nameInput);
            boolean medicationJavaLangObjectNull = false;
            TemperatureMedicationDataClass medication = ThermometerMedicationBindingImpl.this.medication;

            // Same null rule as the dose listener: without a medication, the typed name goes
            // nowhere.
            medicationJavaLangObjectNull = (medication) != (null);
            if (medicationJavaLangObjectNull) {
                medication.setMedicationName(((java.lang.String) (nameEditText)));
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x100.
     */
    public long mDirtyFlags = -1L;

    public ThermometerMedicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 icon, 2 dose, 3 name, 4 date, 5 time, 6 divider. They
        // match the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private ThermometerMedicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observable slots: 0 for the adapter's ObservableField of Date and 1 for the view
        // model's MutableLiveData of Date, matching the ids onFieldChange handles.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.doseInput.setTag(null);
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.doseLabel.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter or field change during this pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long temperature = this.temperature;
        TemperatureMedicationDataClass medication = this.medication;
        java.lang.Boolean isEnabled = this.isEnabled;
        MedicationManualAdapter medicationAdapter = this.medicationAdapter;
        TemperatureViewModel viewModel = this.viewModel;
        java.lang.Boolean isSaved = this.isSaved;
        long temperatureValue = 0;
        java.lang.String medicationMedicationName = null;
        java.lang.String medicationMedicationDose = null;
        boolean isEnabledValue = false;
        ObservableField<Date> observableDate = null;
        MutableLiveData<Date> datePicker = null;
        boolean isSavedValue = false;

        // Mask 0x104 is temperature or full refresh; a null temperature unboxes to 0, and that 0
        // goes to bindTimeStamp.
        if ((dirtyFlags & 0x104L) != 0) {
            temperatureValue = ViewDataBinding.safeUnbox(temperature);
        }
        // Mask 0x108 is medication or full refresh; a null medication leaves name and dose null,
        // which clears both fields.
        if ((dirtyFlags & 0x108L) != 0) {
            if (medication != null) {
                medicationMedicationName = medication.getMedicationName();
                medicationMedicationDose = medication.getMedicationDose();
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            isEnabledValue = ViewDataBinding.safeUnbox(isEnabled);
        }
        // Mask 0x163 is observable date (0x1), date LiveData (0x2), adapter (0x20), view model
        // (0x40) or full refresh (0x100).
        if ((dirtyFlags & 0x163L) != 0) {
            if (medicationAdapter != null) {
                observableDate = medicationAdapter.getObservableDate();
            }
            // Registration is redone on each of these passes, so a new adapter or view model moves
            // the listener to its new observable, and a null value drops the old one.
            updateRegistration(0, observableDate);
            if (viewModel != null) {
                datePicker = viewModel.getDatePicker();
            }
            updateLiveDataRegistration(1, datePicker);
            if ((dirtyFlags & 0x121L) != 0 && observableDate != null) {
                Date observableDateValue = observableDate.get();
            }
            if ((dirtyFlags & 0x142L) != 0 && datePicker != null) {
                Date datePickerValue = datePicker.getValue();
            }
        }
        // Mask 0x180 is saved or full refresh; a null saved flag unboxes to false and disables
        // both labels.
        if ((dirtyFlags & 0x180L) != 0) {
            isSavedValue = ViewDataBinding.safeUnbox(isSaved);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.doseInput, medicationMedicationDose);
            TextViewBindingAdapter.setText(this.nameInput, medicationMedicationName);
        }
        // Attached only on a full refresh; the listeners read the medication at change time, so a
        // later setMedication needs no new watchers.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.doseInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, medicationDoseListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, medicationNameListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.nameLabel.setEnabled(isSavedValue);
            this.doseLabel.setEnabled(isSavedValue);
        }
        // Both labels get the same timestamp: the first is formatted with the date format and the
        // second with the time format, each string passed twice.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.bindTimeStamp(this.nameLabel, temperatureValue, this.nameLabel.getResources().getString(R.string.date_format), this.nameLabel.getResources().getString(R.string.date_format));
            BindingAdapters.bindTimeStamp(this.doseLabel, temperatureValue, this.doseLabel.getResources().getString(R.string.time_format), this.doseLabel.getResources().getString(R.string.time_format));
        }
        // For example, a change to the adapter's date sets 0x1, which matches 0x163 but not 0x142,
        // so this date call reruns and the time call below does not.
        if ((dirtyFlags & 0x163L) != 0) {
            DatePickerBindingAdapter.bindDatePicker(this.nameLabel, datePicker, null, observableDate, null);
        }
        // Mask 0x142 is date LiveData, view model or full refresh; the time picker gets only the
        // LiveData, so an adapter change alone skips it.
        if ((dirtyFlags & 0x142L) != 0) {
            TimePickerBindingAdapter.bindTimePicker(this.doseLabel, datePicker, null);
        }
        // A null enabled flag unboxes to false before it reaches setViewVisibility.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewUtils.setViewVisibility(this.icon, isEnabledValue);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable date and slot 1 the date LiveData; only field id 0 sets a bit
        // (0x1 or 0x2), and a true return tells the base class a rebind is due. Other field ids,
        // and any other slot, return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData datePicker = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField observableDate = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (631 == variableId) {
            setTemperature((java.lang.Long) variable);
        }
        else if (397 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        }
        else if (262 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setMedicationAdapter((MedicationManualAdapter) variable);
        }
        else if (673 == variableId) {
            setViewModel((TemperatureViewModel) variable);
        }
        else if (380 == variableId) {
            setSaved((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemperature(@Nullable java.lang.Long Temperature) {
        this.temperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }
    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass Medication) {
        this.medication = Medication;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.isEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public void setMedicationAdapter(@Nullable MedicationManualAdapter MedicationAdapter) {
        this.medicationAdapter = MedicationAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TemperatureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }
    @Override
    public void setSaved(@Nullable java.lang.Boolean Saved) {
        this.isSaved = Saved;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(380);
        super.requestRebind();
    }
}
