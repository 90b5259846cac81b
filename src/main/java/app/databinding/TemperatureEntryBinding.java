/*
 * Binds a temperature-entry layout: fourteen variables feed its own text, icon and input views and
 * two included bindings, a seekbar layout and a symptoms layout. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings snapshots and clears the
 * bits, recomputes only values whose bit or the full-rebind bit 0x40000 is set, pushes them out,
 * then runs both included bindings. Two date sources, a LiveData from the view model and an
 * ObservableField from the manual adapter, are re-registered when their owners change, and text
 * typed into inputField flows back into the medication object.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import app.util.TimePickerBindingAdapter;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureManualAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.Date;
import java.util.List;

public class TemperatureEntryBinding extends LayoutTemperatureManualItemBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Only the divider gets a slot by id, slot 9; slots 1 to 6 are filled from views that carry
   * binding tags.
   */
  @Nullable public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES =
        new ViewDataBinding.IncludedLayouts(10);
    // The two included layouts sit under the root (slot 0) and fill slots 7 and 8, the same slots
    // the constructor casts to TemperatureSeekbarLayoutBinding and SymptomsBinding.
    INCLUDES.setIncludes(
            0,
            new String[]{"temperature_seekbar_layout", "layout_temperature_symptoms"},
            new int[]{7, 8},
            new int[]{R.layout.temperature_seekbar_layout,
                R.layout.layout_temperature_symptoms});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.divider_time, 9);
  }

    /**
     * Held here rather than in the superclass: it is filled from slot 4 in the constructor and
     * written only with the unit string in executeBindings.
     */
    @NonNull public final TextView unitText;

    // Inverse Binding Event Handlers
    public InverseBindingListener temperatureInverseListener = new InverseBindingListener() {
        // Runs when the input field's text changes, once the watcher set up on a full-rebind pass
        // is in place.
        @Override
        public void onChange() {
            // Inverse of temperatureMedication.temperature
            //         is temperatureMedication.setTemperature((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // temperatureMedication
            TemperatureMedicationDataClass temperatureMedication = TemperatureEntryBinding.this.mMedication;
            // temperatureMedication != null
            boolean temperatureMedicationJavaLangObjectNull = false;



            // With no medication bound the typed text is dropped; it is not kept anywhere for a
            // later medication.
            temperatureMedicationJavaLangObjectNull = (temperatureMedication) != (null);
            if (temperatureMedicationJavaLangObjectNull) {




                temperatureMedication.setTemperature(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    public TemperatureEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, tagged views 1 to 6, included bindings 7 and 8, divider 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private TemperatureEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3, that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (ImageView) bindings[1]
            , (TemperatureSeekbarLayoutBinding) bindings[7]
            , (TextView) bindings[5]
            , (SymptomsBinding) bindings[8]
            , (EditText) bindings[3]
            , (TextView) bindings[6]
            );
        this.temperatureText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitText = (TextView) bindings[4];
        this.unitText.setTag(null);
        this.icon.setTag(null);
        // Linking each included binding to this one lets it be driven through this binding, which
        // is why executeBindings ends by running both of them.
        setContainedBinding(this.includedLayout);
        this.statusText.setTag(null);
        setContainedBinding(this.includedTemperature);
        this.inputField.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is the full-rebind bit; every mask tested in executeBindings includes
                // it, so the next pass recomputes and pushes every value.
                mDirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated as well so their own views are redrawn on the same
        // pass.
        includedLayout.invalidateAll();
        includedTemperature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, so a caller waiting for this binding to
        // settle also waits for both of them.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (includedTemperature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to its setter and unknown ids return false. The casts are unchecked: a
        // wrong type for a known id throws ClassCastException, and the List cast cannot check
        // element types.
        if (614 == variableId) {
            setSymptomsAdapter((SymptomsItemAdapter) variable);
        }
        else if (631 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (397 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        }
        else if (264 == variableId) {
            setIsSymptomsVisible((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setContext((Context) variable);
        }
        else if (428 == variableId) {
            setManualAdapter((TemperatureManualAdapter) variable);
        }
        else if (262 == variableId) {
            setIsManual((java.lang.Boolean) variable);
        }
        else if (617 == variableId) {
            setSymptoms((List<SymptomsItem>) variable);
        }
        else if (193 == variableId) {
            setFeverRange((FeverStatusRange) variable);
        }
        else if (498 == variableId) {
            setTemperatureUnit((ChildAge) variable);
        }
        else if (673 == variableId) {
            setViewModel((TemperatureViewModel) variable);
        }
        else if (380 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (278 == variableId) {
            setIsMedicationVisible((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setCallback((SymptomsListCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSymptomsAdapter(@Nullable SymptomsItemAdapter SymptomsAdapter) {
        this.mSymptomsAdapter = SymptomsAdapter;
        synchronized(this) {
            // Setter bits: symptoms adapter 0x10, timestamp 0x20, medication 0x40, symptoms
            // visible 0x80, context 0x100, manual adapter 0x200, manual 0x400, symptoms 0x800,
            // fever range 0x1000, unit 0x2000, view model 0x4000, loading 0x8000, medication
            // visible 0x10000, callback 0x20000; bits 0x1 to 0x8 belong to the observed fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }
    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass Medication) {
        this.mMedication = Medication;
        synchronized(this) {
            // The medication is also what temperatureInverseListener writes into, so replacing it
            // changes where typed text is stored.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }
    @Override
    public void setIsSymptomsVisible(@Nullable Boolean symptomsVisible) {
        this.mIsSymptomsVisible = symptomsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setManualAdapter(@Nullable TemperatureManualAdapter ManualAdapter) {
        this.mManualAdapter = ManualAdapter;
        synchronized(this) {
            // A new manual adapter falls under the 0x4420c mask, so the next pass moves the
            // observation of local field 3 to that adapter's observable date.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(428);
        super.requestRebind();
    }
    @Override
    public void setIsManual(@Nullable Boolean Manual) {
        this.mIsManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public void setSymptoms(@Nullable List<SymptomsItem> Symptoms) {
        this.mSymptoms = Symptoms;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }
    @Override
    public void setFeverRange(@Nullable FeverStatusRange FeverRange) {
        this.mFeverRange = FeverRange;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setTemperatureUnit(@Nullable ChildAge TemperatureUnit) {
        this.mTemperatureUnit = TemperatureUnit;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TemperatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model likewise moves the observation of local field 2 to its datePicker
            // LiveData on the next pass.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean loading) {
        this.mIsLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(380);
        super.requestRebind();
    }
    @Override
    public void setIsMedicationVisible(@Nullable Boolean medicationVisible) {
        this.mIsMedicationVisible = medicationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable SymptomsListCallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Both included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
        includedTemperature.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration: 0 and 1 the included bindings, 2 the view
        // model's date LiveData, 3 the manual adapter's date. A true result means a bit was set
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((TemperatureSeekbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedTemperature((SymptomsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDatePicker((MutableLiveData<Date>) object, fieldId);
            case 3 :
                return onChangeManualAdapterObservableDate((ObservableField<Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(TemperatureSeekbarLayoutBinding IncludedLayout, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, or the 0x2 set below, so these bits
                    // only make hasPendingBindings report true until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTemperature(SymptomsBinding IncludedTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatePicker(MutableLiveData<Date> ViewModelDatePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 sits in both the 0x4420c and 0x44004 masks, so a new date value re-runs
                    // the date picker and time picker bindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManualAdapterObservableDate(ObservableField<Date> ManualAdapterObservableDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 sits in the 0x4420c mask, so a new manual date re-runs the date picker
                    // binding.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step so setters running during this pass leave
            // their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // symptomsAdapter
        SymptomsItemAdapter symptomsAdapter = mSymptomsAdapter;
        // timestamp
        java.lang.Long timestamp = mTimestamp;
        // medication
        TemperatureMedicationDataClass medication = mMedication;
        // symptomsVisible
        java.lang.Boolean symptomsVisible = mIsSymptomsVisible;
        // context
        Context context = mContext;
        // manualAdapter
        TemperatureManualAdapter manualAdapter = mManualAdapter;
        // manual
        java.lang.Boolean manual = mIsManual;
        // symptoms
        List<SymptomsItem> symptoms = mSymptoms;
        // feverRange
        FeverStatusRange feverRange = mFeverRange;
        // temperatureUnit
        ChildAge temperatureUnit = mTemperatureUnit;
        // viewModel
        TemperatureViewModel viewModel = mViewModel;
        // loading
        java.lang.Boolean loading = mIsLoading;
        // medicationVisible
        java.lang.Boolean medicationVisible = mIsMedicationVisible;
        // callback
        SymptomsListCallBack callback = mCallback;
        // timestamp
        long timestampLong = (dirtyFlags & 0x40020L) != 0 ? safeUnbox(timestamp) : 0L;
        // medication.temperature
        java.lang.String medicationTemperature = (dirtyFlags & 0x40040L) != 0 && medication != null ? medication.getTemperature() : null;
        // symptomsVisible ? celsius : fahrenheit
        java.lang.String unitString = null;
        // 0x40080 is symptoms visible or full rebind; a null Boolean unboxes to false, so null
        // shows the fahrenheit string.
        if ((dirtyFlags & 0x40080L) != 0) {
            boolean symptomsVisibleBoolean = safeUnbox(symptomsVisible);
            if ((dirtyFlags & 0x40080L) != 0) {
                // record which branch of the conditional was taken
                dirtyFlags |= symptomsVisibleBoolean ? 0x100000L : 0x80000L;
            }
            if (symptomsVisibleBoolean) {
                unitString = unitText.getResources().getString(R.string.celsius);
            } else {
                unitString = unitText.getResources().getString(R.string.fahrenheit);
            }
        }
        // manualAdapter.observableDate
        ObservableField<Date> manualAdapterObservableDate = null;
        // viewModel.datePicker
        MutableLiveData<Date> viewModelDatePicker = null;

        // 0x4420c covers full rebind, view model, manual adapter and both date fields. The two
        // registration calls point local fields 3 and 2 at the current observables; when an owner
        // is null, null is passed and the old observable stops being watched.
        if ((dirtyFlags & 0x4420cL) != 0) {
                if (manualAdapter != null) {
                    // read manualAdapter.observableDate
                    manualAdapterObservableDate = manualAdapter.getObservableDate();
                }
            updateRegistration(3, manualAdapterObservableDate);
                if (viewModel != null) {
                    // read viewModel.datePicker
                    viewModelDatePicker = viewModel.getDatePicker();
                }
            updateLiveDataRegistration(2, viewModelDatePicker);

                if ((dirtyFlags & 0x40208L) != 0 && manualAdapterObservableDate != null) {
                    // read manualAdapter.observableDate.get()
                    manualAdapterObservableDate.get();
                }
                if ((dirtyFlags & 0x44004L) != 0 && viewModelDatePicker != null) {
                    // read viewModel.datePicker.getValue()
                    viewModelDatePicker.getValue();
                }
        }
        // manual
        boolean manualBoolean = (dirtyFlags & 0x40400L) != 0 ? safeUnbox(manual) : false;
        // loading
        boolean loadingBoolean = false;
        // Loading drives the enabled state of statusText and label; null counts as false and
        // disables both.
        if ((dirtyFlags & 0x48000L) != 0) {
            loadingBoolean = safeUnbox(loading);
        }
        // medicationVisible ? edit_reading : add_reading
        java.lang.String readingText = null;
        // 0x50000 is medication visible or full rebind; true picks edit_reading, while false or
        // null picks add_reading.
        if ((dirtyFlags & 0x50000L) != 0) {
            boolean medicationVisibleBoolean = safeUnbox(medicationVisible);
            if ((dirtyFlags & 0x50000L) != 0) {
                // record which branch of the conditional was taken
                dirtyFlags |= medicationVisibleBoolean ? 0x400000L : 0x200000L;
            }
            readingText = temperatureText.getResources().getString(medicationVisibleBoolean ? R.string.edit_reading : R.string.add_reading);
        }

        if ((dirtyFlags & 0x50000L) != 0) {
            TextViewBindingAdapter.setText(this.temperatureText, readingText);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, unitString);
            // Shares the unit text's mask, so the seekbar layout's enabled state is refreshed
            // together with the unit string.
            this.includedLayout.setEnabled(symptomsVisible);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            // The icon is shown only when manual is true; null hides it just as false does.
            ViewUtils.setVisible(this.icon, manualBoolean);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.includedLayout.setContext(context);
        }
        // Fever range and unit reach the seekbar layout only through these calls; that binding
        // computes its own views from them when it runs at the end of this pass.
        if ((dirtyFlags & 0x41000L) != 0) {
            this.includedLayout.setStatusRange(feverRange);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            this.includedLayout.setTracker(temperatureUnit);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            this.statusText.setEnabled(loadingBoolean);
            this.label.setEnabled(loadingBoolean);
        }
        // Both views get the same timestamp: statusText formats it with date_format and label with
        // time_format. A null timestamp reaches them as 0.
        if ((dirtyFlags & 0x40020L) != 0) {
            BindingAdapters.bindTimeStamp(this.statusText, timestampLong, this.statusText.getResources().getString(R.string.date_format), this.statusText.getResources().getString(R.string.date_format));
            BindingAdapters.bindTimeStamp(this.label, timestampLong, this.label.getResources().getString(R.string.time_format), this.label.getResources().getString(R.string.time_format));
        }
        if ((dirtyFlags & 0x4420cL) != 0) {
            // Runs for a change to either date source or either owner, or on full rebind; both
            // sources go to statusText together.
            DatePickerBindingAdapter.bindDatePicker(this.statusText, viewModelDatePicker, null, manualAdapterObservableDate, null);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.includedTemperature.setAdapter(symptomsAdapter);
        }
        // 0x60000 is callback or full rebind.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.includedTemperature.setCallback(callback);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            this.includedTemperature.setMedication(medication);
            // The medication bit also refreshes the input text from medication.getTemperature();
            // with no medication the field is set to null.
            TextViewBindingAdapter.setText(this.inputField, medicationTemperature);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            this.includedTemperature.setSymptoms(symptoms);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Installed only on full-rebind passes because the listener object never changes;
            // typing then runs temperatureInverseListener, which copies the text into the
            // medication.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, temperatureInverseListener);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            // Shares the 0x44004 mask with the date LiveData and view model, so label follows the
            // same LiveData that statusText uses.
            TimePickerBindingAdapter.bindTimePicker(this.label, viewModelDatePicker, null);
        }
        // Included bindings run last so they pick up the values pushed to them above within the
        // same pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(includedTemperature);
    }
    // dirty flags, one bit per variable; 0x40000L forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
