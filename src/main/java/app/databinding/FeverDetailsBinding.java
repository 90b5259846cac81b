/*
 * Binds fever-reading data to a detail screen. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads the stored values, recomputes
 * only what the set bits touch, and pushes the results into text views, icon visibility and an
 * included child binding. setVariable lets generic code reach the same setters by numeric id. Bit
 * 0x400 marks a full refresh and is part of every mask, so invalidateAll, which the constructor
 * calls, makes the first pass fill every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

import app.util.BindingAdapters;
import app.util.ViewUtils;

public class FeverDetailsBinding extends FragmentTemperatureTrendChartBinding {

    /**
     * Sized 16 to match the 16-slot array that mapBindings fills in the public constructor;
     * setIncludes registers the header layout inside the view at slot 1 and has its binding placed
     * in slot 10.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_TO_INDEX;
    static {
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"layout_fever_trend_header"},
            new int[] {10},
            new int[] {R.layout.layout_fever_trend_header});
        // Views found by id rather than by binding tag go to slots 11 to 15, which the private
        // constructor casts to the chart, card, scroll view and toolbar types.
        VIEW_ID_TO_INDEX = new android.util.SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 11);
        VIEW_ID_TO_INDEX.put(R.id.scroll_view, 12);
        VIEW_ID_TO_INDEX.put(R.id.chart_card, 13);
        VIEW_ID_TO_INDEX.put(R.id.chart, 14);
        VIEW_ID_TO_INDEX.put(R.id.fever_details, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView feverValueView;
    @NonNull
    public final android.widget.TextView temperatureView;
    @NonNull
    public final android.widget.TextView symptomsView;
    @NonNull
    public final android.widget.TextView medicationView;

    public FeverDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns every bound view by slot; the private
        // constructor only unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_ID_TO_INDEX));
    }
    private FeverDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base class is the number of observed local fields, matching the
        // single case 0 handled in onFieldChange; slots 0 to 9 are views located by binding tag.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (app.databinding.LayoutFeverTrendHeaderBinding) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Makes this binding the container of the child, so rebind requests raised by the child
        // are routed through this binding.
        setContainedBinding(this.infoCard);
        // Clearing the binding tags now that each view is held in a field leaves view tags free
        // for other use.
        this.iconTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.feverValueView = (android.widget.TextView) bindings[2];
        this.feverValueView.setTag(null);
        this.temperatureView = (android.widget.TextView) bindings[5];
        this.temperatureView.setTag(null);
        this.symptomsView = (android.widget.TextView) bindings[7];
        this.symptomsView.setTag(null);
        this.medicationView = (android.widget.TextView) bindings[9];
        this.medicationView.setTag(null);
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with only the full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: any earlier bits add nothing, because every mask
                // tested in executeBindings already includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated too, so a full refresh also redraws the included layout.
        infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings flushes the
        // child at its end.
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id throws ClassCastException at the cast, for example a String passed with id 264.
        boolean variableSet = true;
        if (630 == variableId) {
            setUnitText((String) variable);
        }
        else if (624 == variableId) {
            setMedicationData((com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass) variable);
        }
        else if (245 == variableId) {
            setDateText((String) variable);
        }
        else if (469 == variableId) {
            setNoteText((String) variable);
        }
        else if (264 == variableId) {
            setFahrenheit((Boolean) variable);
        }
        else if (500 == variableId) {
            setTimeText((String) variable);
        }
        else if (502 == variableId) {
            setLabelText((String) variable);
        }
        else if (498 == variableId) {
            setBabyItem((com.jalbebex.android.app.ui.norlera.util.ChildAge) variable);
        }
        else if (68 == variableId) {
            setClickCallback((com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitText(@Nullable java.lang.String statusText) {
        // The parameter is named statusText, but it fills unitText; bit 0x2 only reaches the
        // child's subtitle, so this setter never redraws the fever views.
        this.unitText = statusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(630);
        super.requestRebind();
    }

    @Override
    public void setMedicationData(@Nullable com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medicationData) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify,
        // then request a rebind. Storing first guarantees that the pass triggered by the request
        // reads the new value. Bit 0x4 appears in the masks 0x52c, 0x50c, 0x404 and 0x424, so new
        // medication data touches almost every view.
        this.medicationData = medicationData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(624);
        super.requestRebind();
    }

    @Override
    public void setDateText(@Nullable java.lang.String dateText) {
        this.dateText = dateText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setNoteText(@Nullable java.lang.String noteText) {
        this.noteText = noteText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void setFahrenheit(@Nullable java.lang.Boolean fahrenheit) {
        // A null value is turned into false by safeUnbox in executeBindings.
        this.fahrenheit = fahrenheit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setTimeText(@Nullable java.lang.String timeText) {
        this.timeText = timeText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setLabelText(@Nullable java.lang.String labelText) {
        this.labelText = labelText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setBabyItem(@Nullable com.jalbebex.android.app.ui.norlera.util.ChildAge babyItem) {
        // Bit 0x100 is only used by the bindFeverImage call at the end of executeBindings.
        this.babyItem = babyItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setClickCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback clickCallback) {
        // Bit 0x200 only reaches the child through setClickCallback.
        this.clickCallback = clickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings observe under one lifecycle.
        infoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included header binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFeverTrendHeader((app.databinding.LayoutFeverTrendHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeverTrendHeader(app.databinding.LayoutFeverTrendHeaderBinding FeverTrendHeader, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running after this point sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local holds unitText, not the TextView field this.statusText used further down.
        java.lang.String statusText = this.unitText;
        com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medicationData = this.medicationData;
        java.lang.String dateText = this.dateText;
        java.lang.String noteText = this.noteText;
        java.lang.Boolean fahrenheit = this.fahrenheit;
        java.lang.String timeText = this.timeText;
        java.lang.String labelText = this.labelText;
        com.jalbebex.android.app.ui.norlera.util.ChildAge babyItem = this.babyItem;
        com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback clickCallback = this.clickCallback;
        // These defaults stand when medicationData is null: null texts, timestamp 0 and every
        // boolean false.
        java.lang.String medicationDataTemperature = null;
        java.lang.String medicationDataMedicationName = null;
        long medicationDataTimeStamp = 0;
        java.lang.String medicationDataListSymptoms = null;
        boolean medicationDataNotNull = false;
        boolean medicationDataTemperatureResourcable = false;
        boolean medicationDataMedicationNameNotNull = false;
        boolean medicationDataListSymptomsNotNull = false;
        java.lang.String medicationDataTemperatureWithUnit = null;
        java.lang.String feverTrendsTitle = null;

        // 0x52c is the union of the masks below that read medicationData, so one test skips all
        // reads when no relevant bit is set. Example: setDateText sets only 0x8. That passes 0x52c
        // and 0x50c, so the temperature is read. It fails 0x404, so symptom texts and visibility
        // stay as they were.
        if ((dirtyFlags & 0x52cL) != 0) {
            if ((dirtyFlags & 0x50cL) != 0) {
                if (medicationData != null) {
                    // read medicationData.temperature
                    medicationDataTemperature = medicationData.getTemperature();
                }
            }
            // The comparisons below run even when medicationData is null. In that case notNull is
            // false and Resourcable is true, so the data views get hidden and feverValueView is
            // shown.
            if ((dirtyFlags & 0x404L) != 0) {
                if (medicationData != null) {
                    // read medicationData.timeStamp
                    medicationDataTimeStamp = medicationData.getTimeStamp();
                    // read medicationData.medicationName
                    medicationDataMedicationName = medicationData.getMedicationName();
                    // read medicationData.listSymptoms
                    medicationDataListSymptoms = medicationData.getListSymptoms();
                }

                // read (medicationData) != (null)
                medicationDataNotNull = (medicationData) != (null);
                // read (medicationData) == (null)
                medicationDataTemperatureResourcable = (medicationData) == (null);
                // read (medicationData.medicationName) != (null)
                medicationDataMedicationNameNotNull = (medicationDataMedicationName) != (null);
                // read (medicationData.listSymptoms) != (null)
                medicationDataListSymptomsNotNull = (medicationDataListSymptoms) != (null);
            }
        }
        // setFahrenheit alone sets 0x20, which passes this mask but not 0x50c or 0x404, so only
        // the temperature-with-unit text is recomputed.
        if ((dirtyFlags & 0x424L) != 0) {
            boolean fahrenheitValue = androidx.databinding.ViewDataBinding.safeUnbox(fahrenheit);
            if (medicationData != null) {
                // read medicationData.getTemperatureWithUnit(fahrenheit)
                medicationDataTemperatureWithUnit = medicationData.getTemperatureWithUnit(fahrenheitValue);
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The title is rebuilt only when labelText changes or on a full refresh.
            feverTrendsTitle = getRoot().getResources().getString(R.string.fever_trends, labelText);
        }

        if ((dirtyFlags & 0x480L) != 0) {
                // Each child setter runs only when its own source bit or the full-refresh bit is
                // set, so unrelated changes do not reset the child's other values.
                this.infoCard.setTitle(feverTrendsTitle);
        }
        if ((dirtyFlags & 0x402L) != 0) {
                this.infoCard.setSubtitle(statusText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                this.infoCard.setValue(noteText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                this.infoCard.setClickCallback(clickCallback);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                this.infoCard.setUnit(timeText);
        }
        if ((dirtyFlags & 0x404L) != 0) {
                // With data present, iconTwo, temperatureView and statusText appear and
                // feverValueView is hidden. medicationView and iconOne follow a non-null
                // medication name. symptomsView and iconThree follow non-null symptoms.
                ViewUtils.setVisible(this.iconTwo, medicationDataNotNull);
                ViewUtils.setVisible(this.feverValueView, medicationDataTemperatureResourcable);
                ViewUtils.setVisible(this.temperatureView, medicationDataNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symptomsView, medicationDataListSymptoms);
                ViewUtils.setVisible(this.symptomsView, medicationDataListSymptomsNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationView, medicationDataMedicationName);
                ViewUtils.setVisible(this.medicationView, medicationDataMedicationNameNotNull);
                ViewUtils.setVisible(this.iconOne, medicationDataMedicationNameNotNull);
                ViewUtils.setVisible(this.iconThree, medicationDataListSymptomsNotNull);
                ViewUtils.setVisible(this.statusText, medicationDataNotNull);
                // When data is absent the timestamp passed is 0, and the previous line hides
                // statusText in that case.
                BindingAdapters.bindTimeStamp(this.statusText, medicationDataTimeStamp, this.statusText.getResources().getString(R.string.time_date_full_format), this.statusText.getResources().getString(R.string.empty_data));
        }
        if ((dirtyFlags & 0x424L) != 0) {
                // Runs on fahrenheit changes as well as data changes, since the unit choice
                // changes the text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, medicationDataTemperatureWithUnit);
        }
        if ((dirtyFlags & 0x50cL) != 0) {
                // Reruns when data, date, baby item or full refresh changes. It gets the same
                // temperatureView and iconTwo whose visibility was set above, plus three null
                // arguments.
                com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding.bindFeverImage(this.temperatureView, medicationDataTemperature, this.iconTwo, null, null, null, dateText, babyItem);
        }
        // Flushes the child's pending bindings in this same pass, after the child setters above,
        // so the header shows the new values without waiting for a separate frame.
        executeBindingsOn(infoCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feverTrendHeader
        flag 1 (0x2L): statusText
        flag 2 (0x4L): medicationData
        flag 3 (0x8L): dateText
        flag 4 (0x10L): noteText
        flag 5 (0x20L): fahrenheit
        flag 6 (0x40L): timeText
        flag 7 (0x80L): labelText
        flag 8 (0x100L): babyItem
        flag 9 (0x200L): clickCallback
        flag 10 (0x400L): null
    flag mapping end*/
}
