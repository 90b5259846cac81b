/*
 * Keeps the add-or-edit DND schedule layout in step with a fragment, a view model and a LiveData
 * flag, and routes the layout's clicks back to them. Setters and LiveData observers OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits, refreshes
 * only the views whose inputs changed, and re-registers observers on the view model's four
 * LiveData fields. Clicks reach _internalCallbackOnClick through ClickHandler ids that open time
 * pickers, toggle days, bind the schedule or send a create or update request. AllDayCheckListener
 * writes a midnight-to-midnight range into the view model when the switch turns on.
 */
package app.databinding;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.ViewUtils;
import callback.ClickHandler;
import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;
import com.jalbebex.android.app.ui.account.DndViewModel;
import android.widget.Toast;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DndData;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import app.config.DndDaySelection;
import app.config.TimeUtils;

/**
 * Binding for the add or edit DND schedule screen. It also receives its own clicks as a
 * ClickCallback, where the ClickHandler id picks the branch in _internalCallbackOnClick.
 */
public class DndAddScheduleBinding extends DndAddScheduleFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds 28 bound views. Index 0, the root, includes the loading_animation
        // layout, and that layout's binding lands at index 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"loading_animation"},
            new int[] {14},
            new int[] {com.jalbebex.care.R.layout.loading_animation});
        // Views that have an id but no binding expression are mapped to their slots here, so
        // mapBindings can still place them in the array. For example, toolbar goes to 15 and
        // guideline1 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalbebex.care.R.id.toolbar, 15);
        sViewsWithIds.put(com.jalbebex.care.R.id.dummy_view, 16);
        sViewsWithIds.put(com.jalbebex.care.R.id.set_schedule_title, 17);
        sViewsWithIds.put(com.jalbebex.care.R.id.set_schedule_msg, 18);
        sViewsWithIds.put(com.jalbebex.care.R.id.all_day_enable_divider, 19);
        sViewsWithIds.put(com.jalbebex.care.R.id.from_text, 20);
        sViewsWithIds.put(com.jalbebex.care.R.id.from_time_divider, 21);
        sViewsWithIds.put(com.jalbebex.care.R.id.to_text, 22);
        sViewsWithIds.put(com.jalbebex.care.R.id.to_time_divider, 23);
        sViewsWithIds.put(com.jalbebex.care.R.id.days_text, 24);
        sViewsWithIds.put(com.jalbebex.care.R.id.week_divider, 25);
        sViewsWithIds.put(com.jalbebex.care.R.id.buttons_view, 26);
        sViewsWithIds.put(com.jalbebex.care.R.id.guideline1, 27);
    }
    /**
     * Binding of the included loading layout taken from slot 14; it is refreshed through this
     * binding's invalidate, lifecycle and execute calls.
     */
    @Nullable
    public final LottieLoadingBinding mboundView14;
    // listeners
    public AllDayCheckListener mAllDayListener;
    // Bit mask of pending binding updates; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallbackFromDays;
    @Nullable
    public final View.OnClickListener mCallbackSave;
    @Nullable
    public final View.OnClickListener mCallbackTo;
    @Nullable
    public final View.OnClickListener mCallbackFromHour;
    @Nullable
    public final View.OnClickListener mCallbackFromMinute;
    @Nullable
    public final View.OnClickListener mCallbackToHour;
    @Nullable
    public final View.OnClickListener mCallbackAllDayToggle;
    @Nullable
    public final View.OnClickListener mCallbackToMinute;
    @Nullable
    public final View.OnClickListener mCallbackWeek;
    @Nullable
    public final View.OnClickListener mCallbackDelete;
    @Nullable
    public final View.OnClickListener mCallbackCancel;

    /**
     * mapBindings walks the root once and fills a 28-slot array using the index tables above; the
     * private constructor then takes the views from that array.
     */
    public DndAddScheduleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DndAddScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must agree with the view type at
        // that slot in the layout.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.view.View) bindings[25]
            );
        // Clearing the tags that mapBindings used to find bound views leaves them free for other
        // use.
        this.scheduleSwitch.setTag(null);
        this.titleText.setTag(null);
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.daysText.setTag(null);
        this.repeatText.setTag(null);
        this.saveText.setTag(null);
        this.cancelText.setTag(null);
        this.labelText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The included loading layout is registered as a contained binding so it is rebound
        // together with this one.
        this.mboundView14 = (LottieLoadingBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.firstSectionLabel.setTag(null);
        this.hintText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        // Tags the root so this binding can be found again from its view.
        setRootTag(root);
        // listeners
        mCallbackFromDays = new ClickHandler(this, 3);
        // Ids run from 1 to 11, one per handler. executeBindings attaches the handlers to views
        // only on a full bind (flag 0x80).
        mCallbackSave = new ClickHandler(this, 11);
        mCallbackTo = new ClickHandler(this, 7);
        mCallbackFromHour = new ClickHandler(this, 4);
        mCallbackFromMinute = new ClickHandler(this, 8);
        mCallbackToHour = new ClickHandler(this, 5);
        mCallbackAllDayToggle = new ClickHandler(this, 1);
        mCallbackToMinute = new ClickHandler(this, 9);
        mCallbackWeek = new ClickHandler(this, 6);
        mCallbackDelete = new ClickHandler(this, 10);
        mCallbackCancel = new ClickHandler(this, 2);
        // Marks every input dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock because setters and LiveData callbacks may set
        // bits at any time. Pending work in the included loading binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every mask tested in
                // executeBindings includes it, so a full pass refreshes all views. For example,
                // 0xc2 & 0x80 is non-zero, so the start time text is rebuilt.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, or its views would stay stale after a full
        // rebind.
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData observers follow this
        // lifecycle.
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (205 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.DndAddScheduleFragment) variable);
        }
        else if (374 == variableId) {
            setScheduleEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (673 == variableId) {
            setViewModel((com.jalbebex.android.app.ui.account.DndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.DndAddScheduleFragment Fragment) {
        // Bit 0x20 drives the all-day listener refresh (mask 0xa0) in executeBindings.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setScheduleEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ScheduleEnabled) {
        // Registering under local field 0 makes later value changes arrive in onFieldChange case
        // 0. Passing null drops the old observer.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) ScheduleEnabled);
        this.scheduleEnabled = ScheduleEnabled;
        synchronized(this) {
            // 0x1 selects the loading overlay update (mask 0x81).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalbebex.android.app.ui.account.DndViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // re-reads all four LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 schedule flag, 1 start
        // time, 2 valid range, 3 full day, 4 end time. An unknown slot returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNextDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAllDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ScheduleEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field dirty; any other id returns
        // false. The same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        // Bit 0x2 feeds mask 0xc2, which reloads the start time into labelText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNextDay, int fieldId) {
        // Bit 0x4 feeds mask 0xc4, which controls firstSectionLabel visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllDay, int fieldId) {
        // Bit 0x8 feeds mask 0xc8, which sets the switch's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        // Bit 0x10 feeds mask 0xd0, which reloads the end time into footerText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass works on a single set of inputs even if a
        // setter runs meanwhile.
        DndAddScheduleFragment fragment = this.fragment;
        LiveData<Boolean> scheduleEnabled = this.scheduleEnabled;
        DndViewModel viewModel = this.viewModel;
        AllDayCheckListener allDayListener;
        // One listener instance is reused and pointed at the current fragment. With no fragment
        // the listener is null, and setListeners below removes it from the switch.
        if ((dirtyFlags & 0xa0L) != 0L && fragment != null) {
            allDayListener = mAllDayListener;
            if (allDayListener == null) {
                allDayListener = new AllDayCheckListener();
                mAllDayListener = allDayListener;
            }
            allDayListener.value = fragment;
        } else {
            allDayListener = null;
        }
        if ((dirtyFlags & 0x81L) != 0L && scheduleEnabled != null) {
            scheduleEnabled.getValue();
        }
        String viewModelStartTime;
        boolean viewModelAllDay;
        String viewModelEndTime;
        boolean hasEndTime;
        boolean viewModelNextDay;
        boolean hasStartTime;
        // 0xde is the union of the four view-model masks. When none of those bits is set, every
        // value falls back to null or false.
        if ((dirtyFlags & 0xdeL) != 0L) {
            long startTimeDirty = dirtyFlags & 0xc2L;
            if (startTimeDirty != 0L) {
                LiveData<String> startTime;
                if (viewModel != null) {
                    startTime = viewModel.startTimeLiveData;
                } else {
                    startTime = null;
                }
                // Re-registering on each pass moves the slot-1 observer to the current view
                // model's LiveData, or drops it when there is no view model.
                updateLiveDataRegistration(1, startTime);
                if (startTime != null) {
                    viewModelStartTime = startTime.getValue();
                } else {
                    viewModelStartTime = null;
                }
                // hasStartTime decides below whether the default text replaces a null value.
                hasStartTime = viewModelStartTime != null;
                if (startTimeDirty != 0L) {
                    // 0x200 or 0x100 records whether a start time exists. Only hasStartTime is
                    // used for the fallback below.
                    dirtyFlags |= hasStartTime ? 512L : 256L;
                }
            } else {
                viewModelStartTime = null;
                hasStartTime = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                MutableLiveData<Boolean> nextDay;
                if (viewModel != null) {
                    MutableLiveData<Boolean> currentNextDay = viewModel.isValidRangeLiveData;
                    // An unset value is seeded with FALSE so the visibility read below sees a
                    // definite boolean.
                    if (currentNextDay == null || currentNextDay.getValue() == null) {
                        viewModel.isValidRangeLiveData.setValue(Boolean.FALSE);
                    }
                    nextDay = viewModel.isValidRangeLiveData;
                } else {
                    nextDay = null;
                }
                updateLiveDataRegistration(2, nextDay);
                // safeUnbox turns a null Boolean into false, so a missing view model hides
                // firstSectionLabel.
                viewModelNextDay = ViewDataBinding.safeUnbox(nextDay != null ? nextDay.getValue() : null);
            } else {
                viewModelNextDay = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                MutableLiveData<Boolean> allDay;
                if (viewModel != null) {
                    // Same seeding for the full-day flag, so the switch starts unchecked rather
                    // than reading null.
                    if (viewModel.fullDayLiveData.getValue() == null) {
                        viewModel.fullDayLiveData.setValue(Boolean.FALSE);
                    }
                    allDay = viewModel.fullDayLiveData;
                } else {
                    allDay = null;
                }
                updateLiveDataRegistration(3, allDay);
                viewModelAllDay = ViewDataBinding.safeUnbox(allDay != null ? allDay.getValue() : null);
            } else {
                viewModelAllDay = false;
            }
            long endTimeDirty = dirtyFlags & 0xd0L;
            if (endTimeDirty != 0L) {
                LiveData<String> endTime;
                if (viewModel != null) {
                    endTime = viewModel.endTimeLiveData;
                } else {
                    endTime = null;
                }
                updateLiveDataRegistration(4, endTime);
                if (endTime != null) {
                    viewModelEndTime = endTime.getValue();
                } else {
                    viewModelEndTime = null;
                }
                hasEndTime = viewModelEndTime != null;
                if (endTimeDirty != 0L) {
                    // 0x800 or 0x400 mirror the start time bits for the end time.
                    dirtyFlags |= hasEndTime ? 2048L : 1024L;
                }
            } else {
                viewModelEndTime = null;
                hasEndTime = false;
            }
        } else {
            viewModelEndTime = null;
            viewModelStartTime = null;
            hasStartTime = false;
            viewModelNextDay = false;
            viewModelAllDay = false;
            hasEndTime = false;
        }
        // Worked case: a new view model sets 0x40, and 0x40 & 0xc2 is non-zero. If its start time
        // LiveData holds null, hasStartTime is false and labelText shows the default_time string
        // instead of empty text.
        long startTimeFlags = dirtyFlags & 0xc2L;
        if (startTimeFlags != 0L) {
            if (!hasStartTime) {
                viewModelStartTime = labelText.getResources().getString(R.string.default_time);
            }
        } else {
            // With the mask clear the value goes unused, because setText below is guarded by the
            // same flags.
            viewModelStartTime = null;
        }
        long endTimeFlags = dirtyFlags & 0xd0L;
        if (endTimeFlags != 0L) {
            if (!hasEndTime) {
                viewModelEndTime = footerText.getResources().getString(R.string.default_time);
            }
        } else {
            viewModelEndTime = null;
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // Setting the checked state can fire AllDayCheckListener, which returns without
            // changes because fullDayLiveData already equals the new state.
            CompoundButtonBindingAdapter.setChecked(this.scheduleSwitch, viewModelAllDay);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The listener is installed only when the fragment or a full bind is pending, so
            // ordinary value changes do not re-attach it.
            CompoundButtonBindingAdapter.setListeners(this.scheduleSwitch, allDayListener, null);
        }
        // Click listeners never change, so they are attached once on a full bind. By id: labelText
        // 1, footerText 2, daysText 3, startTimeText 4, saveText 5, cancelText 6, repeatText 7,
        // titleText 8, endTimeText 9, descriptionText 10, hintText 11.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(mCallbackFromMinute);
            this.startTimeText.setOnClickListener(mCallbackFromHour);
            this.endTimeText.setOnClickListener(mCallbackToMinute);
            this.daysText.setOnClickListener(mCallbackFromDays);
            this.repeatText.setOnClickListener(mCallbackTo);
            this.saveText.setOnClickListener(mCallbackToHour);
            this.cancelText.setOnClickListener(mCallbackWeek);
            this.labelText.setOnClickListener(mCallbackAllDayToggle);
            this.hintText.setOnClickListener(mCallbackSave);
            this.descriptionText.setOnClickListener(mCallbackDelete);
            this.footerText.setOnClickListener(mCallbackCancel);
        }
        if (startTimeFlags != 0L) {
            TextViewBindingAdapter.setText(this.labelText, viewModelStartTime);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The included loading layout receives the LiveData itself, not its current value.
            this.mboundView14.setLoading(scheduleEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // firstSectionLabel is visible only while nextDay is true.
            ViewUtils.setViewVisible(this.firstSectionLabel, viewModelNextDay);
        }
        if (endTimeFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerText, viewModelEndTime);
        }
        // Runs the included binding's pending work in the same pass, after this layout's views are
        // set.
        executeBindingsOn(mboundView14);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch reads the fragment or view model at click time and does nothing if it is
        // null.
        switch(sourceId) {
            case 1: {
                DndViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cases 1 and 2 differ only in the boolean passed to showTimePicker: true
                    // here, false in case 2. Both use the root view's context.
                    viewModel.showTimePicker(getRoot().getContext(), true);
                }
                break;
            }
            case 2: {
                DndViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showTimePicker(getRoot().getContext(), false);
                }
                break;
            }
            case 3: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    // Cases 3 to 9 each pass a fixed value from 1 to 7 to onDayToggled, one value
                    // per click id.
                    fragment.onDayToggled(1);
                }
                break;
            }
            case 4: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(2);
                }
                break;
            }
            case 5: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(3);
                }
                break;
            }
            case 6: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(4);
                }
                break;
            }
            case 7: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(5);
                }
                break;
            }
            case 8: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(6);
                }
                break;
            }
            case 9: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onDayToggled(7);
                }
                break;
            }
            case 10: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    // A null sessionInfo means a new schedule is posted with postDndRequest.
                    // Otherwise the existing session's data is edited and sent with
                    // updateAllSchedules.
                    DndSessionInfo sessionInfo = fragment.sessionInfo;
                    DNDRequest request = null;
                    DndSessionInfo[] sessionInfos = null;
                    if (sessionInfo == null) {
                        // No existing session: create a new DND schedule
                        DndViewModel viewModel = fragment.dndViewModel;
                        // requireContext throws if the fragment is not attached. The context is
                        // used for the error toast and the 24-hour check.
                        Context context = fragment.requireContext();
                        DndDaySelection daySelection = fragment.selectedDays;
                        // The error toast shows only when there is no selection and days is also
                        // null. In that case request stays null and nothing is sent.
                        if (!daySelection.hasSelection() && daySelection.days == null) {
                            Toast.makeText(context, R.string.mvr_error_msg, 0).show();
                        } else {
                            request = new DNDRequest();
                            request.setSessionId(viewModel.sessionId);
                            request.setType("DND");
                            DndData data = new DndData();
                            // Start time, duration, schedule and the UTC time zone are filled only
                            // when a start time was chosen. The entry is marked enabled either
                            // way.
                            if (viewModel.startTimeLiveData.getValue() != null) {
                                int startHour = viewModel.startHour;
                                int startMinute = viewModel.startMinute;
                                DateFormat.is24HourFormat(context);
                                // The converted start is stored on the day selection before
                                // getSchedule runs, so the schedule built from it carries that
                                // start.
                                daySelection.startTime = TimeUtils.localToUtcDisplay(startHour, startMinute);
                                // Duration comes from the view model's start and end hour and
                                // minute fields, not from the displayed strings.
                                data.setDuration(TimeUtils.secondsUntilTime(viewModel.startHour, viewModel.startMinute, viewModel.endHour, viewModel.endMinute));
                                data.setSchedule(daySelection.getSchedule());
                                data.setTimeZone("UTC");
                            }
                            data.setEnabled(true);
                            request.setDndDataList(new DndData[]{data});
                        }
                        // The request is stored even when null, so a failed check clears any
                        // earlier request.
                        fragment.dndRequest = request;
                        if (request != null) {
                            // isSaving is raised before the call. The result arrives at
                            // addScheduleObserver, bound to the view lifecycle so it stops with
                            // the view.
                            fragment.isSaving.setValue(Boolean.TRUE);
                            DndViewModel saveViewModel = fragment.dndViewModel;
                            DNDRequest dndRequest = fragment.dndRequest;
                            saveViewModel.dndRepository.postDndRequest(dndRequest, saveViewModel.deviceId, saveViewModel.sessionId).observe(fragment.getViewLifecycleOwner(), fragment.addScheduleObserver);
                        }
                        break;
                    }
                    // Existing session: update its schedule
                    DndViewModel viewModel = fragment.dndViewModel;
                    Context context = fragment.getContext();
                    DndSessionInfo editedInfo = fragment.sessionInfo;
                    DndDaySelection daySelection = fragment.selectedDays;
                    if (!daySelection.hasSelection() && daySelection.days == null) {
                        Toast.makeText(context, R.string.mvr_error_msg, 0).show();
                    } else {
                        // The edited session is changed in place: the same object is wrapped in a
                        // one-element array, and its DndData gets the new schedule and duration.
                        sessionInfos = new DndSessionInfo[]{editedInfo};
                        int startHour = viewModel.startHour;
                        int startMinute = viewModel.startMinute;
                        DateFormat.is24HourFormat(context);
                        daySelection.startTime = TimeUtils.localToUtcDisplay(startHour, startMinute);
                        editedInfo.getDndData().setSchedule(daySelection.getSchedule());
                        editedInfo.getDndData().setDuration(TimeUtils.secondsUntilTime(viewModel.startHour, viewModel.startMinute, viewModel.endHour, viewModel.endMinute));
                    }
                    // sessionInfos is null when the day check failed, so no update request is
                    // sent.
                    fragment.dndSessions = sessionInfos;
                    if (sessionInfos != null && sessionInfos.length > 0) {
                        fragment.isSaving.setValue(Boolean.TRUE);
                        // updateScheduleObserver receives the result of updating the schedule
                        // list, again tied to the view lifecycle.
                        fragment.dndViewModel.updateAllSchedules(fragment.dndSessions).observe(fragment.getViewLifecycleOwner(), fragment.updateScheduleObserver);
                    }
                }
                break;
            }
            case 11: {
                DndAddScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    // Case 11 hands off to the fragment's bindSchedule.
                    fragment.bindSchedule();
                }
                break;
            }
            default:
                break;
        }
    }
        /**
         * The instance is kept in mAllDayListener. Its value must hold the fragment before any
         * check change, and executeBindings sets it whenever a fragment is bound.
         */
        public static class AllDayCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
            public DndAddScheduleFragment value;
            @Override
            public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                DndAddScheduleFragment fragment = this.value;
                // Other buttons sharing this listener are ignored; only the all_day_enable switch
                // is handled.
                if (button.getId() == R.id.all_day_enable) {
                    DndViewModel viewModel = fragment.dndViewModel;
                    if (viewModel.fullDayLiveData.getValue() == null) {
                        viewModel.fullDayLiveData.setValue(Boolean.FALSE);
                    }
                    // Returns early when the state already matches, which stops the loop when the
                    // binding itself calls setChecked from fullDayLiveData.
                    if (viewModel.fullDayLiveData.getValue().booleanValue() != isChecked) {
                        if (isChecked) {
                            // All day: 24 hours starting at midnight
                            boolean is24HourFormat = DateFormat.is24HourFormat(fragment.getContext());
                            DndViewModel startModel = fragment.dndViewModel;
                            // The display strings follow the device's 12/24-hour setting. The
                            // start is "0000", and the end is "0000" plus 1440 minutes, that is 24
                            // hours later.
                            String startTime = TimeUtils.formatClockString("0000", is24HourFormat);
                            startModel.startTimeLiveData.setValue(startTime);
                            DndViewModel endModel = fragment.dndViewModel;
                            String endTime = TimeUtils.formatClockWithOffset("0000", 1440L, is24HourFormat);
                            endModel.endTimeLiveData.setValue(endTime);
                            fragment.dndViewModel.startHour = TimeUtils.getClockField("0000", 11);
                            fragment.dndViewModel.startMinute = TimeUtils.getClockField("0000", 12);
                            // A 24-hour string with its colon removed is used, so getClockField
                            // reads the end in the same four-digit form as "0000".
                            String endTime24 = TimeUtils.formatClockWithOffset("0000", 1440L, true).replace(":", "");
                            fragment.dndViewModel.endHour = TimeUtils.getClockField(endTime24, 11);
                            fragment.dndViewModel.endMinute = TimeUtils.getClockField(endTime24, 12);
                            DndViewModel nextDayModel = fragment.dndViewModel;
                            // The range check result goes to isValidRangeLiveData, which drives
                            // firstSectionLabel visibility through the binding.
                            Boolean nextDay = TimeUtils.isTimeAtOrAfter(nextDayModel.startHour, nextDayModel.startMinute, nextDayModel.endHour, nextDayModel.endMinute);
                            nextDayModel.isValidRangeLiveData.setValue(nextDay);
                            DndViewModel durationModel = fragment.dndViewModel;
                            // 86400 is 24 × 60 × 60, so full day is set only when the computed
                            // duration is exactly one day.
                            durationModel.setFullDay(TimeUtils.secondsUntilTime(durationModel.startHour, durationModel.startMinute, durationModel.endHour, durationModel.endMinute) == 86400L);
                        }
                        // This is written last and for both states. Unchecking changes only this
                        // flag and leaves the times as they were. The write sets bit 0x8 through
                        // the observer, and the switch is re-synced.
                        fragment.dndViewModel.fullDayLiveData.setValue(isChecked);
                    }
                }
            }
        }
}
