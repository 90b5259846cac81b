/*
 * Binds a water-intake tracker screen's views to LiveData values and to click actions on a
 * WaterTrackerFragment. Each setter stores its value, moves the LiveData observer to local field
 * ids 0–7 where it has one, sets a bit in dirtyFlags and requests a rebind. A LiveData change
 * reaches onFieldChange, which sets the same bit. executeBindings takes and clears the flags under
 * the lock, then updates only the views whose bit, or the full-refresh bit 0x400 set by
 * invalidateAll, is set. Clicks go through ClickHandler objects to _internalCallbackOnClick, which
 * switches on the handler's source id and acts on the current fragment.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;
import com.jalbebex.care.R;
import app.util.ViewUtils;
import callback.ClickHandler;
import app.feeding3.DatePickerListener;

import java.util.Calendar;
import java.util.Objects;

/**
 * Implements ClickCallback so that every ClickHandler built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class WaterTrackerBindingImpl extends WaterTrackerBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17–21 of the 22-entry bindings array. The private constructor reads
     * slot 17 as the Toolbar, 18 as the SwipeRefreshLayout, 19 and 20 as text views and 21 as the
     * Guideline.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.toolbar, 17);
        viewIdIndexMap.put(R.id.swipe_refresh_water_data, 18);
        viewIdIndexMap.put(R.id.water_target_per_day_label, 19);
        viewIdIndexMap.put(R.id.water_daily_goal, 20);
        viewIdIndexMap.put(R.id.guideline1, 21);
    }
    // writes the selected spinner position back into its LiveData
    public InverseBindingListener spinnerSelectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the spinner's selection changes, through the inverse listener that
            // executeBindings attaches during a full refresh.
            int selectedItemPosition = WaterTrackerBindingImpl.this.volumeSpinner.getSelectedItemPosition();
            LiveData<Integer> spinnerPositionLiveData = WaterTrackerBindingImpl.this.mTimeStamp;
            // Only a MutableLiveData can be written. When mTimeStamp is null or read-only, the new
            // position is not stored anywhere. When it is written, the change comes back through
            // onFieldChange as bit 0x2.
            if (spinnerPositionLiveData instanceof MutableLiveData) {
                ((MutableLiveData<Integer>) spinnerPositionLiveData).setValue(selectedItemPosition);
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 match LiveData local fields 0 to 7 in setter order, 0x100 marks the
     * fragment, 0x200 the unit string and 0x400 a full refresh. The start value of -1 marks every
     * bit until the constructor's invalidateAll replaces it with 0x400. Every read and write is
     * made under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener below is a ClickHandler holding the source id that _internalCallbackOnClick
     * switches on. The ids are fixed in the constructor, and executeBindings attaches the
     * listeners to views.
     */
    @Nullable
    public final View.OnClickListener dateClickListener;
    @Nullable
    public final View.OnClickListener addClickListener;
    @Nullable
    public final View.OnClickListener removeClickListener;
    @Nullable
    public final View.OnClickListener previousDayClickListener;
    @Nullable
    public final View.OnClickListener increaseGoalClickListener;
    @Nullable
    public final View.OnClickListener nextDayClickListener;
    @Nullable
    public final View.OnClickListener decreaseGoalClickListener;
    @Nullable
    public final View.OnClickListener trendsClickListener;

    /**
     * Collects the 22 views under root into an array with mapBindings, then passes that array to
     * the private constructor.
     */
    public WaterTrackerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, viewIdIndexMap));
    }
    private WaterTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, which matches ids 0–7 used with
        // updateLiveDataRegistration in the setters.
        super(bindingComponent, root, 8
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (Guideline) bindings[21]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (SwipeRefreshLayout) bindings[18]
            , (Toolbar) bindings[17]
            , (AppCompatTextView) bindings[20]
            , (AppCompatImageView) bindings[4]
            , (LottieAnimationView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (AppCompatSpinner) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[19]
            , (AppCompatImageView) bindings[3]
            );
        this.backIcon.setTag(null);
        this.btnShare.setTag(null);
        this.currentMonth.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.editMn.setTag(null);
        this.btnAdd.setTag(null);
        this.feedInfoButton.setTag(null);
        this.loading.setTag(null);
        this.quantity.setTag(null);
        this.tvUnit.setTag(null);
        this.goal.setTag(null);
        this.volumeSpinner.setTag(null);
        this.percentage.setTag(null);
        this.supportText.setTag(null);
        this.errorIcon.setTag(null);
        // Links the root view to this binding object after the tags of the captured views are
        // cleared.
        setRootTag(root);
        // listeners
        dateClickListener = new ClickHandler(this, 8);
        addClickListener = new ClickHandler(this, 4);
        removeClickListener = new ClickHandler(this, 5);
        previousDayClickListener = new ClickHandler(this, 1);
        increaseGoalClickListener = new ClickHandler(this, 6);
        nextDayClickListener = new ClickHandler(this, 2);
        decreaseGoalClickListener = new ClickHandler(this, 7);
        trendsClickListener = new ClickHandler(this, 3);
        // This call must come after the listeners are assigned, because the 0x400 pass of
        // executeBindings attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are dropped. Every mask tested in
        // executeBindings includes 0x400, so all sections still run.
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits set by LiveData changes that have
            // not yet been bound.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (676 == variableId) {
            setQuantity((MutableLiveData<Integer>) variable);
        }
        else if (687 == variableId) {
            setFragment((WaterTrackerFragment) variable);
        }
        else if (546 == variableId) {
            setTimeStamp((LiveData<Integer>) variable);
        }
        else if (542 == variableId) {
            setLabel((LiveData<String>) variable);
        }
        else if (677 == variableId) {
            setUnit((String) variable);
        }
        else if (171 == variableId) {
            setIsPastDay((LiveData<Boolean>) variable);
        }
        else if (685 == variableId) {
            setPercentage((LiveData<String>) variable);
        }
        else if (589 == variableId) {
            setError((LiveData<Boolean>) variable);
        }
        else if (592 == variableId) {
            setSyncState((LiveData<Boolean>) variable);
        }
        else if (678 == variableId) {
            setTarget((LiveData<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable MutableLiveData<Integer> WaterCount) {
        // Moves the observer from the previous LiveData to this one under local field 0, so later
        // value changes arrive in onFieldChange case 0.
        updateLiveDataRegistration(0, WaterCount);
        this.mQuantity = WaterCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable WaterTrackerFragment Fragment) {
        // No view reads the fragment, so bit 0x100 gates nothing in executeBindings. Click
        // handlers read this.mFragment at click time instead.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(687);
        super.requestRebind();
    }
    @Override
    public void setTimeStamp(@Nullable LiveData<Integer> SpinnerPosition) {
        // This LiveData is also the one spinnerSelectionListener writes the user's selection into.
        updateLiveDataRegistration(1, SpinnerPosition);
        this.mTimeStamp = SpinnerPosition;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(546);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable LiveData<String> TitleText) {
        updateLiveDataRegistration(2, TitleText);
        this.mLabel = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable String TargetLabel) {
        // A plain String with no observer. The quantity text changes only when this setter runs
        // again or on a full refresh, through the 0x600 mask.
        this.mUnit = TargetLabel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setIsPastDay(@Nullable LiveData<Boolean> NextEnabled) {
        // In executeBindings this value decides whether the right arrow is enabled and which
        // drawable it shows.
        updateLiveDataRegistration(3, NextEnabled);
        this.mIsPastDay = NextEnabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setPercentage(@Nullable LiveData<String> UnitText) {
        // In executeBindings this text goes to the goal view.
        updateLiveDataRegistration(4, UnitText);
        this.mPercentage = UnitText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(685);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable LiveData<Boolean> EditorVisible) {
        // In executeBindings this value decides whether the spinner and the percentage view are
        // shown.
        updateLiveDataRegistration(5, EditorVisible);
        this.mError = EditorVisible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setSyncState(@Nullable LiveData<Boolean> LoadingVisible) {
        // In executeBindings this value toggles the glass image and is passed to the loading
        // animation.
        updateLiveDataRegistration(6, LoadingVisible);
        this.mSyncState = LoadingVisible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(592);
        super.requestRebind();
    }
    @Override
    public void setTarget(@Nullable LiveData<Integer> DailyGoal) {
        // In executeBindings this value is turned into a number string for the supportText view.
        updateLiveDataRegistration(7, DailyGoal);
        this.mTarget = DailyGoal;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(678);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWaterCountLiveData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSpinnerPositionLiveData((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeTitleTextLiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeNextEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeUnitTextLiveData((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeEditorVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeLoadingVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeDailyGoalLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * The eight handlers below share one shape and differ only in their bit: local field n sets
     * bit 1 << n.
     */
    private boolean onChangeWaterCountLiveData(LiveData<Integer> WaterCountLiveData, int fieldId) {
        // A LiveData change arrives with fieldId 0, so any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerPositionLiveData(LiveData<Integer> SpinnerPositionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleTextLiveData(LiveData<String> TitleTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextEnabledLiveData(LiveData<Boolean> NextEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitTextLiveData(LiveData<String> UnitTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditorVisibleLiveData(LiveData<Boolean> EditorVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingVisibleLiveData(LiveData<Boolean> LoadingVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyGoalLiveData(LiveData<Integer> DailyGoalLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives during binding
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the fields once into locals, so every section works with the same objects even if
        // a setter runs meanwhile.
        LiveData<Integer> waterCountLiveData = this.mQuantity;
        LiveData<Integer> spinnerPositionLiveData = this.mTimeStamp;
        LiveData<String> titleTextLiveData = this.mLabel;
        String targetLabel = this.mUnit;
        LiveData<Boolean> nextEnabledLiveData = this.mIsPastDay;
        LiveData<String> unitTextLiveData = this.mPercentage;
        LiveData<Boolean> editorVisibleLiveData = this.mError;
        LiveData<Boolean> loadingVisibleLiveData = this.mSyncState;
        LiveData<Integer> dailyGoalLiveData = this.mTarget;

        boolean removeEnabled;
        int countVisibility;
        Drawable glassDrawable;
        Drawable removeDrawable;
        String countString;
        // Count section, also run on a full refresh. safeUnbox turns a null LiveData or a null
        // value into 0. An unset quantity therefore shows the empty glass, hides the "0" text with
        // INVISIBLE and disables the remove button with its disabled drawable.
        if ((dirtyFlags & 0x401L) != 0L) {
            int count = ViewDataBinding.safeUnbox(waterCountLiveData != null ? waterCountLiveData.getValue() : null);
            boolean isEmpty = count == 0;
            countString = Integer.toString(count);
            if (isEmpty) {
                dirtyFlags |= 0x1000L | 0x400000L;
            }
            else {
                dirtyFlags |= 0x800L | 0x200000L;
            }
            // removeEnabled is the opposite of isEmpty. For example, a count of 3 gives the text
            // "3", VISIBLE, the large glass and the enabled subtract selector.
            removeEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(count != 0));
            countVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
            boolean removeDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(isEmpty));
            glassDrawable = isEmpty ? AppCompatResources.getDrawable(this.feedInfoButton.getContext(), R.drawable.ic_glass_empty)
                    : AppCompatResources.getDrawable(this.feedInfoButton.getContext(), R.drawable.ic_glass_large);
            dirtyFlags |= removeDisabled ? 0x100000L : 0x80000L;
            removeDrawable = AppCompatResources.getDrawable(this.editMn.getContext(),
                    removeDisabled ? R.drawable.ic_subtract_large_disable : R.drawable.subtract_large_selector);
        }
        else {
            // These defaults are never written to views, because the matching write block below
            // tests the same mask.
            removeEnabled = false;
            glassDrawable = null;
            removeDrawable = null;
            countString = null;
            countVisibility = 0;
        }

        int spinnerPosition;
        if ((dirtyFlags & 0x402L) != 0L) {
            // A null LiveData or a null value gives position 0, the first spinner item.
            spinnerPosition = ViewDataBinding.safeUnbox(spinnerPositionLiveData != null ? spinnerPositionLiveData.getValue() : null);
        }
        else {
            spinnerPosition = 0;
        }

        String titleTextValue = (dirtyFlags & 0x404L) != 0L && titleTextLiveData != null ? titleTextLiveData.getValue() : null;

        boolean nextEnabled;
        Drawable nextDrawable;
        if ((dirtyFlags & 0x408L) != 0L) {
            // A null Boolean unboxes to false, so with no value the right arrow is disabled and
            // shows ic_next_arrow_disable.
            nextEnabled = ViewDataBinding.safeUnbox(nextEnabledLiveData != null ? nextEnabledLiveData.getValue() : null);
            dirtyFlags |= nextEnabled ? 0x40000L : 0x20000L;
            nextDrawable = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                    nextEnabled ? R.drawable.next_arrow_selector : R.drawable.ic_next_arrow_disable);
        }
        else {
            nextEnabled = false;
            nextDrawable = null;
        }

        String unitTextValue;
        if ((dirtyFlags & 0x410L) != 0L && unitTextLiveData != null) {
            unitTextValue = unitTextLiveData.getValue();
        }
        else {
            unitTextValue = null;
        }

        int editorVisibility;
        if ((dirtyFlags & 0x420L) != 0L) {
            // GONE, not INVISIBLE, so when the value is false or null the spinner and the
            // percentage view take no space.
            boolean editorVisible = ViewDataBinding.safeUnbox(editorVisibleLiveData != null ? editorVisibleLiveData.getValue() : null);
            dirtyFlags |= editorVisible ? 0x10000L : 0x8000L;
            editorVisibility = editorVisible ? View.VISIBLE : View.GONE;
        }
        else {
            editorVisibility = 0;
        }

        boolean loadingVisible;
        int glassVisibility;
        if ((dirtyFlags & 0x440L) != 0L) {
            // When loading is true the glass is hidden with INVISIBLE, so its space is kept, and
            // ViewUtils.bindAnimation receives the same flag for the Lottie view.
            loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleLiveData != null ? loadingVisibleLiveData.getValue() : null);
            dirtyFlags |= loadingVisible ? 0x4000L : 0x2000L;
            glassVisibility = loadingVisible ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            loadingVisible = false;
            glassVisibility = 0;
        }

        // Stored in a local so one test guards both the string and the write. For example, a
        // target of 8 sets supportText to "8".
        boolean dailyGoalChanged = (dirtyFlags & 0x480L) != 0L;
        String dailyGoalString;
        if (dailyGoalChanged) {
            dailyGoalString = Integer.toString(ViewDataBinding.safeUnbox(dailyGoalLiveData != null ? dailyGoalLiveData.getValue() : null));
        }
        else {
            dailyGoalString = null;
        }

        // Listeners are attached only on a full refresh, since no setter sets 0x400. The pairs
        // here decide which view fires which source id: for example, backIcon fires 4, btnShare
        // fires 6 and btnAdd fires 7.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.backIcon.setOnClickListener(addClickListener);
            this.btnShare.setOnClickListener(increaseGoalClickListener);
            this.currentMonth.setOnClickListener(dateClickListener);
            this.leftIcon.setOnClickListener(previousDayClickListener);
            this.rightIcon.setOnClickListener(nextDayClickListener);
            this.editMn.setOnClickListener(removeClickListener);
            this.btnAdd.setOnClickListener(decreaseGoalClickListener);
            // Passes only the inverse listener, so selection changes are written back into
            // mTimeStamp and the selected and nothing-selected callbacks stay null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.volumeSpinner, null, null, spinnerSelectionListener);
            this.errorIcon.setOnClickListener(trendsClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0L) {
            TextViewBindingAdapter.setText(this.currentMonth, titleTextValue);
        }
        if ((dirtyFlags & 0x408L) != 0L) {
            this.rightIcon.setEnabled(nextEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, nextDrawable);
        }
        // Writes the count-derived state together, so the enabled flag and the drawable of the
        // remove button always come from the same count.
        if ((dirtyFlags & 0x401L) != 0L) {
            this.editMn.setEnabled(removeEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.editMn, removeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.feedInfoButton, glassDrawable);
            TextViewBindingAdapter.setText(this.tvUnit, countString);
            this.tvUnit.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.feedInfoButton.setVisibility(glassVisibility);
            ViewUtils.bindAnimation(this.loading, loadingVisible);
        }
        // Runs when the unit string changes (0x200) or on a full refresh (0x400).
        if ((dirtyFlags & 0x600L) != 0L) {
            TextViewBindingAdapter.setText(this.quantity, targetLabel);
        }
        if ((dirtyFlags & 0x410L) != 0L) {
            TextViewBindingAdapter.setText(this.goal, unitTextValue);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            this.volumeSpinner.setVisibility(editorVisibility);
            this.percentage.setVisibility(editorVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.volumeSpinner, spinnerPosition);
        }
        if (dailyGoalChanged) {
            TextViewBindingAdapter.setText(this.supportText, dailyGoalString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case reads mFragment once and does nothing while no fragment is set. The cases that
        // change counts call getValue().intValue() on consumedQuantity and targetQuantity, so
        // those LiveData values must be non-null.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    Objects.requireNonNull(fragment);
                    Calendar calendar = Calendar.getInstance();
                    // selectedEpoch is in seconds and Calendar takes milliseconds. For example,
                    // 86400 becomes 86,400,000 ms, one day after the epoch, read in the default
                    // time zone.
                    calendar.setTimeInMillis(fragment.selectedEpoch * 1000L);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Opens the picker on the selected date. DatePickerListener receives the
                    // fragment so the chosen date can be applied to it.
                    DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), R.style.datepicker,
                            new DatePickerListener(fragment), year, month, day);
                    // Setting the maximum date to the current time keeps later days out of the
                    // picker.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // Marks the fragment as loading and plays water_fill.json on its Lottie view
                    // before the count changes.
                    fragment.loading.setValue(Boolean.TRUE);
                    fragment.binding.loading.setAnimation("water_fill.json");
                    fragment.binding.loading.playAnimation();
                    // Adds one glass and checks the goal only on exact equality. For example, 7
                    // with a target of 8 becomes 8 and calls checkTargetAchieved, while 8 becoming
                    // 9 does not.
                    int newCount = fragment.consumedQuantity.getValue().intValue() + 1;
                    fragment.consumedQuantity.setValue(newCount);
                    if (newCount == fragment.targetQuantity.getValue().intValue()) {
                        fragment.checkTargetAchieved();
                    }
                    // Only the add path sets this flag; removing a glass leaves it as it was.
                    fragment.shouldNotify = true;
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // The count never goes below 0: at 0 the whole case is skipped, with no
                    // animation. Going to 0 plays water_remove.json, any other result plays
                    // water_remove_fill.json. For example, 3 becomes 2 with the partial animation.
                    int newCount = fragment.consumedQuantity.getValue().intValue() - 1;
                    if (newCount >= 0) {
                        if (newCount == 0) {
                            fragment.binding.loading.setAnimation("water_remove.json");
                        } else {
                            fragment.binding.loading.setAnimation("water_remove_fill.json");
                        }
                        fragment.loading.setValue(Boolean.TRUE);
                        fragment.binding.loading.playAnimation();
                        fragment.consumedQuantity.setValue(newCount);
                        // Equality is checked after the decrease. For example, a target of 8 with
                        // 9 consumed becomes 8 and calls checkTargetAchieved.
                        if (newCount == fragment.targetQuantity.getValue().intValue()) {
                            fragment.checkTargetAchieved();
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // Steps back 86400 seconds, one day, from the selected epoch and passes the
                    // result to selectDate.
                    fragment.selectDate(fragment.selectedEpoch - 86400);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // The goal is capped at 18. At 18 or above a snackbar shows and break leaves
                    // the switch with nothing changed. For example, 17 becomes 18, and the next
                    // tap is refused.
                    if (fragment.targetQuantity.getValue().intValue() >= 18) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.water_max_validation, Snackbar.LENGTH_SHORT);
                        break;
                    }
                    int newGoal = fragment.targetQuantity.getValue().intValue() + 1;
                    fragment.targetQuantity.setValue(newGoal);
                    // The label is updated with the new goal, then checkTargetAchieved runs if the
                    // goal now equals the consumed count.
                    fragment.updateQuantityLabel(newGoal);
                    if (newGoal == fragment.consumedQuantity.getValue().intValue()) {
                        fragment.checkTargetAchieved();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // Steps forward 86400 seconds from the selected epoch. The bound date picker's
                    // maximum does not apply to this path.
                    fragment.selectDate(fragment.selectedEpoch + 86400);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // The goal has a floor of 8. At 8 or below a snackbar shows and break exits.
                    // For example, 9 becomes 8, and the next tap is refused.
                    if (fragment.targetQuantity.getValue().intValue() <= 8) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.water_min_validation, Snackbar.LENGTH_SHORT);
                        break;
                    }
                    int newGoal = fragment.targetQuantity.getValue().intValue() - 1;
                    fragment.targetQuantity.setValue(newGoal);
                    fragment.updateQuantityLabel(newGoal);
                    if (newGoal == fragment.consumedQuantity.getValue().intValue()) {
                        fragment.checkTargetAchieved();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WaterTrackerFragment fragment = this.mFragment;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    // Calls saveIfChanged first. It then finds the NavController hosted by
                    // prenatalBottomNavFragment in the fragment's activity and navigates to
                    // launchWaterTrendsFragment.
                    fragment.saveIfChanged();
                    NavActions.navigateTo(R.id.launchWaterTrendsFragment,
                            Navigation.findNavController(fragment.requireActivity(),
                            R.id.prenatalBottomNavFragment));
                }
                break;
            }
        }
    }
}
