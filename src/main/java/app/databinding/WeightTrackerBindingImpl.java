/*
 * Connects the weight tracker screen's views to a view model, a fragment and a list adapter
 * through Android data binding. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings then reads the view model's LiveData fields, registers observers on them
 * in slots 0 to 3, and writes texts, visibility, listeners and the adapter only for the bits that
 * changed. LiveData updates come back through onFieldChange, which sets per-field bits for the
 * next pass. Clicks reach _internalCallbackOnClick with ids 1 to 3: opening a date picker, passing
 * the summary state to the fragment, or building and saving a weight entry.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.WeightData;
import analytics.EventTracker;
import app.feeding3.DatePickerListener;
import observer.AddWeightObserver;
import prenatal.tracker.WeightTrackerAdapter;
import prenatal.tracker.WeightTrackerViewModel;

/**
 * Binds unitState, fragment and pickerState to the weight tracker views. All three click listeners
 * route through _internalCallbackOnClick by id.
 */
public class WeightTrackerBindingImpl extends WeightTrackerBinding implements ClickHandler.Listener {

    /**
     * Layout ids of views with no bound expression, mapped to their slots 10 to 21 in the bindings
     * array that mapBindings fills. Slots 0 to 9 hold the tagged views that executeBindings
     * writes, so the constructor's casts depend on both numberings staying in step.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.swipe_refresh_weight_data, 11);
        sViewsWithIds.put(R.id.weight_ruler_picker, 12);
        sViewsWithIds.put(R.id.pre_preg_weight_bg, 13);
        sViewsWithIds.put(R.id.pre_preg_weight_label, 14);
        sViewsWithIds.put(R.id.last_measured_weight_bg, 15);
        sViewsWithIds.put(R.id.last_measured_weight_label, 16);
        sViewsWithIds.put(R.id.background, 17);
        sViewsWithIds.put(R.id.weight_tracker_date, 18);
        sViewsWithIds.put(R.id.weight_tracker_start_time, 19);
        sViewsWithIds.put(R.id.weight_label, 20);
        sViewsWithIds.put(R.id.weight_dummy_view, 21);
    }
    // two-way binding: writes the text of minLabel back into unitState.dateLabel
    public InverseBindingListener weightInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads minLabel's current text and stores it only when both unitState and its
            // dateLabel are non-null, so an edit made before a view model is bound is dropped.
            // Because it looks up mUnitState on each change, it always writes into whichever view
            // model is current at the moment of the edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WeightTrackerBindingImpl.this.minLabel);
            // localize variables for thread safety
            // unitState
            WeightTrackerViewModel unitState = WeightTrackerBindingImpl.this.mUnitState;
            // unitState != null
            boolean unitStateJavaLangObjectNull = false;
            // unitState.dateLabel != null
            boolean unitStateMinWeightJavaLangObjectNull = false;
            // unitState.dateLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> unitStateDateLabel = null;

            unitStateJavaLangObjectNull = (unitState) != (null);
            if (unitStateJavaLangObjectNull) {

                unitStateDateLabel = unitState.dateLabel;

                unitStateMinWeightJavaLangObjectNull = (unitStateDateLabel) != (null);
                if (unitStateMinWeightJavaLangObjectNull) {

                    unitStateDateLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and collects 22 views, placing tagged views by their tag
     * index and the others by the sViewsWithIds table.
     */
    public WeightTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private WeightTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the superclass is the number of observable slots this binding uses,
        // matching registration indexes 0 to 3 in executeBindings and the four cases of
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the binding tags the layout left on the bound views, and setRootTag then ties the
        // root view to this binding.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.minLabel.setTag(null);
        this.pickerDivider.setTag(null);
        this.maxLabel.setTag(null);
        this.historyList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Each ClickHandler carries the id that _internalCallbackOnClick switches on.
        // invalidateAll then replaces the initial all-ones dirty mask with 0x80 and schedules the
        // first full bind, which is the pass that attaches these listeners.
        invalidateAll();
    }

    /**
     * Click listeners created once in the constructor; executeBindings attaches them to minLabel,
     * maxLabel and emptyText only when bit 0x80 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(final int callbackId, android.view.View callbackArg_0) {
        // Dispatches by the id given to each ClickHandler: 1 is minLabel, 2 is maxLabel and 3 is
        // emptyText, as wired in executeBindings. Every branch first copies mFragment and
        // mUnitState into locals and does nothing while a value it needs is null.
        switch(callbackId) {
        case 1: {
            // localize variables for thread safety
            // unitState
            WeightTrackerViewModel unitState = this.mUnitState;
            // unitState != null
            boolean unitStateJavaLangObjectNull = false;

            unitStateJavaLangObjectNull = (unitState) != (null);
            if (unitStateJavaLangObjectNull) {

                Context context = this.getRoot().getContext();
                java.util.Calendar c = java.util.Calendar.getInstance();
                // startTime is held in seconds. The 1000L makes the multiplication long, because
                // in int arithmetic any value above 2,147,483 seconds would overflow before
                // becoming milliseconds; for example, 86,400 becomes 86,400,000 ms.
                c.setTimeInMillis((unitState.startTime * 1000L));
                int year = c.get(java.util.Calendar.YEAR);
                int month = c.get(java.util.Calendar.MONTH);
                int day = c.get(java.util.Calendar.DAY_OF_MONTH);
                // The dialog opens on the year, month and day of the current startTime in the
                // device's default time zone, and the chosen date goes to a DatePickerListener
                // holding unitState. Calendar's zero-based month is the form DatePickerDialog
                // expects.
                DatePickerDialog datePickerDialog =
                    new DatePickerDialog(context, R.style.datepicker, new DatePickerListener(unitState), year, month, day);
                //set the maxDate on DatePicker
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // The maximum date, set to the current time before the dialog is shown, keeps
                // future days out of the picker.
                datePickerDialog.show();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // fragment
            WeightTrackerFragment fragment = this.mFragment;
            // unitState
            WeightTrackerViewModel unitState = this.mUnitState;
            // unitState != null
            boolean unitStateJavaLangObjectNull = false;
            // unitState.getEnabled()
            LiveData<java.lang.Boolean> unitStateSummaryViewType = null;
            // unitState.getEnabled().getValue()
            boolean fragmentIsSummarySelected = false;
            // unitState.getEnabled() != null
            boolean unitStateSummaryViewTypeJavaLangObjectNull = false;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            unitStateJavaLangObjectNull = (unitState) != (null);
            // Both fragment and unitState must be set. The enabled flag, with a null value unboxed
            // to false, decides which mode is passed to the fragment's updateDateAndWeight.
            if ((fragmentJavaLangObjectNull) && (unitStateJavaLangObjectNull)) {

                unitStateSummaryViewType = unitState.getEnabled();

                unitStateSummaryViewTypeJavaLangObjectNull = (unitStateSummaryViewType) != (null);
                if (unitStateSummaryViewTypeJavaLangObjectNull) {

                    fragmentIsSummarySelected = androidx.databinding.ViewDataBinding.safeUnbox(unitStateSummaryViewType.getValue());

                    fragment.updateDateAndWeight(fragmentIsSummarySelected);
                }
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // unitState.getEnabled()
            LiveData<java.lang.Boolean> unitStateSummaryViewType = null;
            // unitState.getEnabled() != null
            boolean unitStateSummaryViewTypeJavaLangObjectNull = false;
            // fragment
            WeightTrackerFragment fragment = this.mFragment;
            // unitState
            WeightTrackerViewModel unitState = this.mUnitState;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // unitState != null
            boolean unitStateJavaLangObjectNull = false;
            boolean fragmentIsSummarySelectedUnboxed = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            unitStateJavaLangObjectNull = (unitState) != (null);
            // Saves a weight entry. When the enabled flag is true, a new WeightData is built from
            // the view model's selected time and weight; otherwise the entry held in
            // fragment.selectedData is edited in place. Either path ends with a save through the
            // repository or, when there is nothing to save, a reset of the fragment to the
            // non-summary state.
            if ((fragmentJavaLangObjectNull) && (unitStateJavaLangObjectNull)) {

                unitStateSummaryViewType = unitState.getEnabled();

                unitStateSummaryViewTypeJavaLangObjectNull = (unitStateSummaryViewType) != (null);
                if (unitStateSummaryViewTypeJavaLangObjectNull) {

                    fragmentIsSummarySelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(unitStateSummaryViewType.getValue());
                    int week;
                    WeightData weightData;
                    if (fragmentIsSummarySelectedUnboxed) {
                        // an entry for today gets the current time, any other day keeps the selected time
                        int todayStart = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                        // Both values come from the clock in seconds, and todayStart is the start
                        // of the current day as PrenatalUtils computes it. For example, if
                        // startTime equals todayStart, say 1,000, and now is 1,500, the timestamp
                        // becomes 1,500; any other startTime is kept as it is.
                        int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                        int timestamp = fragment.viewModel.startTime;
                        if (todayStart == timestamp) {
                            timestamp = nowSeconds;
                        }
                        // The week index is looked up from the stored monthly facts using the
                        // adjusted timestamp, so an entry for today is placed by the current time.
                        // WeightData receives startTime and the timestamp as separate values, the
                        // week as text, and the weight converted by the fragment from the view
                        // model's value.
                        week = PrenatalUtils.findWeekIndex(fragment.preferences.monthlyFacts, timestamp);
                        weightData = new WeightData(fragment.viewModel.startTime, fragment.preferences.doctorName, String.valueOf(week), timestamp,
                                fragment.convertKgToOz(fragment.viewModel.weightValue));
                    } else {
                        // On the edit path, no selected entry means nothing to save. The new
                        // weight is written into the selected entry before the comparison, so that
                        // object is changed even when nothing is sent. For example, a
                        // selectedWeight of 2,400.0 and a converted new weight of 2,416.0 differ,
                        // so the entry is saved; equal values give null.
                        WeightData selectedWeightData = fragment.selectedData;
                        if (selectedWeightData != null) {
                            selectedWeightData.setWeight(fragment.convertKgToOz(fragment.viewModel.weightValue));
                            // only an edited weight is saved
                            weightData = fragment.selectedWeight != fragment.selectedData.getWeight() ? fragment.selectedData : null;
                            // selectedWeight (the weight before the edit) is reset after every edit attempt, whether or not the
                            // entry is saved.
                            fragment.selectedWeight = 0.0;
                        } else {
                            weightData = null;
                        }
                        // The week is set only for a new entry; the edit path stores 0 here, and
                        // its analytics call below logs null instead.
                        week = 0;
                    }
                    // Analytics follow the same mode split. A new entry logs its week with code 0
                    // and also tracks event 104 with the week, while an edit logs a null week with
                    // code 2.
                    if (fragmentIsSummarySelectedUnboxed) {
                        fragment.hubbleAnalyticsManager.logWeightTracker(String.valueOf(week), 0);
                        EventTracker.getInstance().trackPregnancyEvent(104, week, null);
                    } else {
                        fragment.hubbleAnalyticsManager.logWeightTracker(null, 2);
                    }
                    // A save shows a progress dialog first and observes the repository's result
                    // with the fragment's view lifecycle owner, so AddWeightObserver stops
                    // receiving results once that view is destroyed. With nothing to save, the
                    // fragment returns straight to the non-summary state through
                    // updateDateAndWeight(false).
                    if (weightData != null) {
                        PrenatalUtils.showProgressDialog(fragment.requireContext(), fragment.getString(R.string.save_changes));
                        fragment.viewModel.repository.addWeightTracker(weightData)
                                .observe(fragment.getViewLifecycleOwner(), new AddWeightObserver(fragment));
                    } else {
                        fragment.updateDateAndWeight(false);
                    }
                }
            }
        }
        default: {
        }
        }
    }
    /**
     * Stores the adapter and sets bit 0x10. executeBindings applies it to historyList under mask
     * 0x90, so only a new adapter or a full invalidation replaces the list's adapter.
     */
    @Override
    public void setPickerState(@Nullable WeightTrackerAdapter PickerState) {
        this.mPickerState = PickerState;
        // The bit is set under the same lock executeBindings uses to read and clear mDirtyFlags,
        // so a bit set during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * The fragment is read only inside the click callbacks, so its bit 0x20 appears in none of the
     * masks in executeBindings, and setting it changes no view by itself.
     */
    @Override
    public void setFragment(@Nullable WeightTrackerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(693);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every mask built on 0xc0. A new view model therefore refreshes all derived
     * texts and visibility and re-registers observers on its LiveData fields, but leaves the
     * listeners and the adapter as they are.
     */
    @Override
    public void setUnitState(@Nullable WeightTrackerViewModel UnitState) {
        this.mUnitState = UnitState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(694);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags in one locked step, so changes that arrive while views
        // are being written set new bits and are handled by the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pickerState
        WeightTrackerAdapter pickerState = this.mPickerState;
        // unitState
        WeightTrackerViewModel unitState = this.mUnitState;
        // unitState.errorLabel
        LiveData<java.lang.String> unitStateErrorLabel = null;
        // unitState.errorLabel.getValue()
        java.lang.String unitStateTitle = null;
        // unitState.getEnabled()
        LiveData<java.lang.Boolean> unitStateSummaryViewType = null;
        // unitState.getEnabled().getValue()
        boolean unitStateSummaryViewTypeGetValue1 = false;
        // unitState.getEnabled() ? GONE : VISIBLE
        int unitStateSummaryViewTypeGetValue1ViewGONEViewVISIBLE = 0;
        // unitState.getEnabled() ? reset : cancel
        java.lang.String unitStateSummaryViewTypeMaxLabelAndroidStringCancelUnitStateSummaryViewTypeMaxLabelAndroidStringReset = null;
        // unitState.getEnabled() ? save : update
        java.lang.String unitStateSummaryViewTypeErrorLabelAndroidStringUpdateUnitStateSummaryViewTypeErrorLabelAndroidStringSave = null;
        // unitState.dateLabel
        LiveData<java.lang.String> unitStateDateLabel = null;
        // unitState.dateLabel.getValue()
        java.lang.String unitStateDateLabelGetValue = null;
        // unitState.weightUnit
        java.lang.String unitStateWeightUnit = null;
        // unitState.noteLabel
        LiveData<java.lang.String> unitStateNoteLabel = null;
        // unitState.noteLabel.getValue()
        java.lang.String unitStateNoteLabelGetValue = null;

        // 0xcf covers the four LiveData bits (0x1 to 0x8), a new unitState (0x40) and full
        // invalidation (0x80). Values are computed here and applied after this block; for example,
        // a dateLabel update sets only 0x4, so only the 0xc4 group runs and only minLabel's text
        // is written.
        if ((dirtyFlags & 0xcfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                if (unitState != null) {
                    // read unitState.errorLabel
                    unitStateErrorLabel = unitState.errorLabel;
                }
                // Called even when the LiveData is null, so replacing unitState with null drops
                // the old observation in slot 0, and titleText then receives null text.
                updateLiveDataRegistration(0, unitStateErrorLabel);

                if (unitStateErrorLabel != null) {
                    // read unitState.errorLabel.getValue()
                    unitStateTitle = unitStateErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (unitState != null) {
                    // read unitState.getEnabled()
                    unitStateSummaryViewType = unitState.getEnabled();
                }
                updateLiveDataRegistration(1, unitStateSummaryViewType);

                // read unitState.getEnabled().getValue()
                unitStateSummaryViewTypeGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(unitStateSummaryViewType != null ? unitStateSummaryViewType.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(unitStateSummaryViewTypeGetValue1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // A null or false enabled value unboxes to false. False shows the back button and
                // divider and gives the cancel and update labels; true hides both views and
                // switches the labels to reset and save.
                unitStateSummaryViewTypeMaxLabelAndroidStringCancelUnitStateSummaryViewTypeMaxLabelAndroidStringReset = maxLabel.getResources().getString(unitStateSummaryViewTypeGetValue1 ? R.string.reset : R.string.cancel);
                unitStateSummaryViewTypeGetValue1ViewGONEViewVISIBLE = ((unitStateSummaryViewTypeGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(unitStateSummaryViewTypeGetValue1) {
                        unitStateSummaryViewTypeErrorLabelAndroidStringUpdateUnitStateSummaryViewTypeErrorLabelAndroidStringSave = emptyText.getResources().getString(R.string.save);
                }else {
                        unitStateSummaryViewTypeErrorLabelAndroidStringUpdateUnitStateSummaryViewTypeErrorLabelAndroidStringSave = emptyText.getResources().getString(R.string.update);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (unitState != null) {
                    // read unitState.dateLabel
                    unitStateDateLabel = unitState.dateLabel;
                }
                updateLiveDataRegistration(2, unitStateDateLabel);

                if (unitStateDateLabel != null) {
                    // read unitState.dateLabel.getValue()
                    unitStateDateLabelGetValue = unitStateDateLabel.getValue();
                }
            }
            // weightUnit is a plain field rather than LiveData, so it has no observer slot and is
            // read again only when unitState is replaced or everything is invalidated.
            if (((dirtyFlags & 0xc0L) != 0) && (unitState != null)) {
                // read unitState.weightUnit
                unitStateWeightUnit = unitState.weightUnit;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (unitState != null) {
                    // read unitState.noteLabel
                    unitStateNoteLabel = unitState.noteLabel;
                }
                updateLiveDataRegistration(3, unitStateNoteLabel);

                if (unitStateNoteLabel != null) {
                    // read unitState.noteLabel.getValue()
                    unitStateNoteLabelGetValue = unitStateNoteLabel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // Each view group is written under the same mask its values were read under, so a
            // value not recomputed in this pass is not written as its empty default.
            this.backButton.setVisibility(unitStateSummaryViewTypeGetValue1ViewGONEViewVISIBLE);
            this.pickerDivider.setVisibility(unitStateSummaryViewTypeGetValue1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, unitStateSummaryViewTypeMaxLabelAndroidStringCancelUnitStateSummaryViewTypeMaxLabelAndroidStringReset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, unitStateSummaryViewTypeErrorLabelAndroidStringUpdateUnitStateSummaryViewTypeErrorLabelAndroidStringSave);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, unitStateTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, unitStateNoteLabelGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitStateWeightUnit);
        }
        // Listeners and the inverse text watcher are attached only on full invalidation (0x80),
        // which the constructor triggers, so they stay in place across later partial rebinds.
        if ((dirtyFlags & 0x80L) != 0) {
            this.minLabel.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.minLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weightInverseListener);
            this.maxLabel.setOnClickListener(mCallback2);
            this.emptyText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minLabel, unitStateDateLabelGetValue);
        }
        // Runs on a new adapter (0x10) or on full invalidation.
        if ((dirtyFlags & 0x90L) != 0) {
            this.historyList.setAdapter(pickerState);
        }
    }

    /**
     * Reports pending work while any dirty bit is set, including bits from LiveData changes not
     * yet applied.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every mask tested in
                // executeBindings includes it, so one pass rewrites every view, listener and the
                // adapter. Called from the constructor, it also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Matches the variable ids used by generic binding code. An unknown id changes nothing and
     * returns false, while a known id paired with an object of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (692 == variableId) {
            setPickerState((WeightTrackerAdapter) variable);
        }
        else if (693 == variableId) {
            setFragment((WeightTrackerFragment) variable);
        }
        else if (694 == variableId) {
            setUnitState((WeightTrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 errorLabel, 1 enabled, 2
     * dateLabel and 3 noteLabel. Returning true asks the framework for a rebind; any other slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitStateErrorLabel((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUnitStateSummaryViewType((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUnitStateDateLabel((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeUnitStateNoteLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeUnitStateErrorLabel(MutableLiveData UnitStateErrorLabel, int fieldId) {
        // Sets bit 0x1, which executeBindings tests through masks 0xcf and 0xc1 to read errorLabel
        // again and rewrite titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitStateSummaryViewType(MutableLiveData UnitStateSummaryViewType, int fieldId) {
        // Bit 0x2 reruns the 0xc2 group: back button and divider visibility plus the maxLabel and
        // emptyText labels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitStateDateLabel(MutableLiveData UnitStateDateLabel, int fieldId) {
        // Bit 0x4 refreshes only minLabel from dateLabel, including after the inverse listener has
        // written to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitStateNoteLabel(MutableLiveData UnitStateNoteLabel, int fieldId) {
        // Bit 0x8 refreshes only valueText from noteLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
