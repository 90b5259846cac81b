/*
 * Binds the prenatal trends screen's views to a PrenatalViewModel, a dataLoaded flag and a
 * PrenatalTrendsFragment, and sends the screen's clicks and radio changes back to them. Setters
 * and LiveData change callbacks each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, and pushes text, visibility, colour and drawable updates into the views. Each
 * LiveData it reads is registered under a local field id from 0 to 9, so a later change returns
 * through onFieldChange with that id and sets the matching bit. The click listeners built in the
 * constructor carry source ids that _internalCallbackOnClick switches on, and its save case checks
 * a manual heart-rate entry, turns its date and time into epoch seconds and hands a record to the
 * repository.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import analytics.EventTracker;
import callback.CheckedChangeCallback;
import callback.ClickHandler;
import app.feeding3.DatePickerListener;
import app.prenatal.ui.PrenatalTimeSetListener;
import app.prenatal.ui.PrenatalViewModel;
import app.prenatal.ui.SaveResultObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements both listener interfaces so that every ClickHandler and the single
 * CheckedChangeCallback made in the constructor call back into this instance, each with its own
 * source id.
 */
public class PrenatalTrendsBindingImpl extends PrenatalTrendsBinding implements ClickHandler.Listener, CheckedChangeCallback.Listener {

    /**
     * Maps layout view ids to slots 27 to 35 of the bindings array for views that carry no binding
     * expression, so mapBindings can still find them and the constructor can hand them to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.toolbar, 27);
        sViewIds.put(R.id.heart_beat_view, 28);
        sViewIds.put(R.id.heart_beat_divider, 29);
        sViewIds.put(R.id.heart_beat_edit, 30);
        sViewIds.put(R.id.heart_beat_data_cancel, 31);
        sViewIds.put(R.id.heart_content_divider, 32);
        sViewIds.put(R.id.graph_view, 33);
        sViewIds.put(R.id.trends_chart, 34);
        sViewIds.put(R.id.summary_view, 35);
    }
    // bit set of pending binding changes
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mDateClickListener;
    /**
     * Each listener is created once in the constructor and attached to its view only on the full
     * rebind that invalidateAll starts.
     */
    @Nullable
    public final android.view.View.OnClickListener mTimeClickListener;
    @Nullable
    public final android.view.View.OnClickListener mSurprisedClickListener;
    @Nullable
    public final android.view.View.OnClickListener mSaveClickListener;
    @Nullable
    public final android.view.View.OnClickListener mAddDeviceClickListener;
    @Nullable
    public final android.view.View.OnClickListener mToggleClickListener;
    @Nullable
    public final android.view.View.OnClickListener mExcitedClickListener;
    @Nullable
    public final android.view.View.OnClickListener mTiredClickListener;
    @Nullable
    public final android.view.View.OnClickListener mUsualClickListener;
    /**
     * Wraps the radio group's checked-id changes so they reach _internalCallbackOnCheckedChanged
     * with source id 11.
     */
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCheckedChangeListener;
    @Nullable
    public final android.view.View.OnClickListener mHappyClickListener;

    /**
     * mapBindings walks the root's view tree into a 36-slot array, indexed 0 to 35, using the
     * views' binding tags and sViewIds, and the private constructor takes the views from that
     * array.
     */
    public PrenatalTrendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewIds));
    }
    /**
     * Collects the views, clears their tags, creates the listeners and then requests the first
     * full bind, so the listener fields are set before any executeBindings pass attaches them.
     */
    private PrenatalTrendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData fields this binding can observe, matching the local field
        // ids 0 to 9 used by updateLiveDataRegistration and onFieldChange. The casts must follow
        // the superclass constructor's parameter order, and each index picks the view that
        // mapBindings stored in that slot.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (devs.mulham.horizontalcalendar.HorizontalCalendarView) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[33]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.view.View) bindings[32]
            , (android.widget.ExpandableListView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            );
        // Clearing the tags removes the binding markers now that the views are held in fields;
        // setRootTag then marks the root as belonging to this binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.calendarView.setTag(null);
        this.firstRadio.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.radioGroup.setTag(null);
        this.submitButton.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.contentGroup.setTag(null);
        this.hintText.setTag(null);
        this.expandableList.setTag(null);
        this.recyclerList.setTag(null);
        this.dateText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.summaryText.setTag(null);
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.resetButton.setTag(null);
        this.discreteScroll.setTag(null);
        this.emptyText.setTag(null);
        this.optionRadio.setTag(null);
        setRootTag(root);
        // listeners
        mDateClickListener = new ClickHandler(this, 3);
        mTimeClickListener = new ClickHandler(this, 4);
        mSurprisedClickListener = new ClickHandler(this, 9);
        mSaveClickListener = new ClickHandler(this, 10);
        mAddDeviceClickListener = new ClickHandler(this, 2);
        mToggleClickListener = new ClickHandler(this, 1);
        mExcitedClickListener = new ClickHandler(this, 7);
        mTiredClickListener = new ClickHandler(this, 8);
        mUsualClickListener = new ClickHandler(this, 5);
        mCheckedChangeListener = new CheckedChangeCallback(this, 11);
        mHappyClickListener = new ClickHandler(this, 6);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the listeners and
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that the incoming flags are tested against
                // includes 0x4000, so this one bit re-evaluates every binding and also covers any
                // bits that were pending before.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the fragment bit 0x1000, which executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller that sets variables generically can tell
        // this layout does not use it. A wrong object type for a known id fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (490 == variableId) {
            setViewModel((PrenatalViewModel) variable);
        }
        else if (586 == variableId) {
            // setDataLoaded takes a primitive, so the Boolean is unboxed here and must not be
            // null.
            setDataLoaded((java.lang.Boolean) variable);
        }
        else if (205 == variableId) {
            setFragment((PrenatalTrendsFragment) variable);
        }
        else if (393 == variableId) {
            // accepted but not bound in this layout
            ((java.lang.Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrenatalViewModel ViewModel) {
        // Bit 0x400 is part of every viewModel-dependent mask, so a new viewModel re-reads and
        // re-registers each LiveData-backed binding on the next pass. Of weekText and dueDateText,
        // only the one chosen by isLoading is read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, apart
        // from the view update that requestRebind schedules.
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    @Override
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
        synchronized(this) {
            // Only the 0x4800 test reads this bit, so a dataLoaded change touches just the icon
            // drawable and the contentGroup visibility.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable PrenatalTrendsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No test in executeBindings reads 0x1000. The fragment is read only inside the click
            // and checked-change callbacks, at the moment they fire.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // each case must stay paired with the LiveData registered under that index. An id outside
        // 0 to 9 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWeekText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBabyNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDueDateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMoodText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeText, int fieldId) {
        // fieldId 0 means the LiveData's value changed as a whole. Only then is the field's bit
        // set, and returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Bit 0x2 feeds only emptyText, which shows the progress number as a string.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeekText, int fieldId) {
        // Bit 0x4 is in mask 0x44c4, so a weekText change re-evaluates the labelText choice even
        // while dueDateText is the one shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBabyNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBabyNameText, int fieldId) {
        // Bit 0x8 updates only dateText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipText, int fieldId) {
        // Bit 0x10 updates only timeText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Bit 0x20 updates valueText, the same view whose click opens the date picker.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 0x40 is in both 0x4440 and 0x44c4, so a change switches the visibilities and radio
        // colours and also re-picks the labelText source.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDueDateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDueDateText, int fieldId) {
        // Bit 0x80 sits in 0x44c4 together with the weekText and isLoading bits, since all three
        // decide labelText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        // Bit 0x100 drives the two opposite visibility groups: summaryText on one side, five other
        // views on the other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoodText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMoodText, int fieldId) {
        // Bit 0x200 updates subtitleText's text; its visibility comes from saveEnabled instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one viewModel and
        // one dataLoaded value.
        PrenatalViewModel viewModel = this.viewModel;
        boolean dataLoaded = this.dataLoaded;
        // These defaults apply when viewModel or a LiveData is null: texts stay null and booleans
        // false, so the guarded views get cleared text rather than stale values.
        java.lang.String viewModelTimeTextGetValue = null;
        java.lang.String viewModelProgressGetValueToString = null;
        java.lang.String viewModelBabyNameTextGetValue = null;
        java.lang.String viewModelTipTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.String viewModelMoodTextGetValue = null;
        java.lang.String viewModelWeekTextGetValue = null;
        java.lang.String viewModelDueDateTextGetValue = null;
        java.lang.String viewModelIsLoadingDueDateTextWeekText = null;
        boolean viewModelIsLoadingGetValue = false;
        int firstRadioTextColor = 0;
        int optionRadioTextColor = 0;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        int viewModelSaveEnabledViewVISIBLEViewINVISIBLE = 0;
        int viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE = 0;
        int dataLoadedViewVISIBLEViewGONE = 0;
        Drawable dataLoadedDrawable = null;

        // 0x47ff covers the full-rebind bit, the viewModel bit 0x400 and the ten LiveData bits. It
        // leaves out dataLoaded (0x800) and fragment (0x1000), so a dataLoaded change on its own
        // skips every LiveData read.
        if ((dirtyFlags & 0x47ffL) != 0) {


            if ((dirtyFlags & 0x4401L) != 0) {
                    LiveData<java.lang.String> viewModelTimeText = null;
                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.timeText;
                    }
                    // Registering under id 0 replaces whatever LiveData held that id before, so
                    // swapping viewModels stops updates from the old one. Passing null only drops
                    // the old registration.
                    updateLiveDataRegistration(0, viewModelTimeText);
                    if (viewModelTimeText != null) {
                        viewModelTimeTextGetValue = (java.lang.String) viewModelTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                    LiveData<java.lang.Integer> viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // safeUnbox turns a null or unset progress into 0, so emptyText shows "0" in
                    // that case, even when viewModel is null.
                    updateLiveDataRegistration(1, viewModelProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    viewModelProgressGetValueToString = java.lang.Integer.toString(ViewDataBinding.safeUnbox((viewModelProgress != null) ? (java.lang.Integer) viewModelProgress.getValue() : null));
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                    LiveData<java.lang.String> viewModelBabyNameText = null;
                    if (viewModel != null) {
                        // read viewModel.babyNameText
                        viewModelBabyNameText = viewModel.babyNameText;
                    }
                    updateLiveDataRegistration(3, viewModelBabyNameText);
                    if (viewModelBabyNameText != null) {
                        viewModelBabyNameTextGetValue = (java.lang.String) viewModelBabyNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x4410L) != 0) {
                    LiveData<java.lang.String> viewModelTipText = null;
                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipText = viewModel.tipText;
                    }
                    updateLiveDataRegistration(4, viewModelTipText);
                    if (viewModelTipText != null) {
                        viewModelTipTextGetValue = (java.lang.String) viewModelTipText.getValue();
                    }
            }
            if ((dirtyFlags & 0x4420L) != 0) {
                    LiveData<java.lang.String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateLiveDataRegistration(5, viewModelTitleText);
                    if (viewModelTitleText != null) {
                        viewModelTitleTextGetValue = (java.lang.String) viewModelTitleText.getValue();
                    }
            }
            // Mask 0x44c4 joins isLoading with dueDateText and weekText because labelText depends
            // on all three. isLoading is read again whenever any of them changes, so the label
            // choice further down always has a value from this pass.
            if ((dirtyFlags & 0x44c4L) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(6, viewModelIsLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
                // These higher bits exist only in the local copy, since mDirtyFlags is already
                // cleared. They record which branch of each conditional was taken, for the checks
                // further down.
                if((dirtyFlags & 0x4440L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Of these bits, 0x100000 (loading) later selects dueDateText and 0x80000 (not
                // loading) selects weekText, so only the LiveData that will be shown is read and
                // registered.
                if((dirtyFlags & 0x44c4L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: isLoading true makes calendarView and recyclerList INVISIBLE, makes
                // expandableList, discreteScroll and emptyText VISIBLE, and colours firstRadio
                // grey and optionRadio colorPrimary; false reverses each of these.
                if((dirtyFlags & 0x4440L) != 0) {
                    if(!viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read viewModel.isLoading ? grey : colorPrimary
                    firstRadioTextColor = ((viewModelIsLoadingGetValue) ? (ViewDataBinding.getColorFromResource(firstRadio, R.color.grey)) : (ViewDataBinding.getColorFromResource(firstRadio, R.color.colorPrimary)));
                    // read viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.isLoading ? colorPrimary : grey
                    optionRadioTextColor = ((!viewModelIsLoadingGetValue) ? (ViewDataBinding.getColorFromResource(optionRadio, R.color.grey)) : (ViewDataBinding.getColorFromResource(optionRadio, R.color.colorPrimary)));
                }
            }
            // A null saveEnabled unboxes to false. summaryText is then INVISIBLE and subtitleText,
            // divider, separator, dateText and timeText are VISIBLE; true swaps the two groups.
            if ((dirtyFlags & 0x4500L) != 0) {
                    LiveData<java.lang.Boolean> ViewModelSaveEnabled = null;
                    java.lang.Boolean viewModelSaveEnabledGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        ViewModelSaveEnabled = viewModel.saveEnabled;
                    }
                    updateLiveDataRegistration(8, ViewModelSaveEnabled);
                    if (ViewModelSaveEnabled != null) {
                        viewModelSaveEnabledGetValue = (java.lang.Boolean) ViewModelSaveEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveEnabled.getValue())
                    boolean viewModelSaveEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelSaveEnabledGetValue);
                if((dirtyFlags & 0x4500L) != 0) {
                    if(viewModelSaveEnabledSafeUnbox) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.saveEnabled ? View.VISIBLE : View.INVISIBLE
                    viewModelSaveEnabledViewVISIBLEViewINVISIBLE = ((viewModelSaveEnabledSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read !viewModel.saveEnabled
                    boolean viewModelSaveEnabledInvert = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelSaveEnabledGetValue)));
                // The inverted value is computed from the same unboxed reading, so the two groups
                // are always opposite, and INVISIBLE keeps each hidden view's layout space.
                if((dirtyFlags & 0x4500L) != 0) {
                    if(viewModelSaveEnabledInvert) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read !viewModel.saveEnabled ? View.VISIBLE : View.INVISIBLE
                    viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE = ((viewModelSaveEnabledInvert) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x4600L) != 0) {
                    LiveData<java.lang.String> viewModelMoodText = null;
                    if (viewModel != null) {
                        // read viewModel.moodText
                        viewModelMoodText = viewModel.moodText;
                    }
                    updateLiveDataRegistration(9, viewModelMoodText);
                    if (viewModelMoodText != null) {
                        viewModelMoodTextGetValue = (java.lang.String) viewModelMoodText.getValue();
                    }
            }
        }

        // Example: dataLoaded true shows contentGroup and the ic_minus icon. false sets
        // contentGroup to GONE, which frees its space, and shows ic_add_device.
        if ((dirtyFlags & 0x4800L) != 0) {
            if(dataLoaded) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
            }

                // read dataLoaded ? View.VISIBLE : View.GONE
                dataLoadedViewVISIBLEViewGONE = ((dataLoaded) ? (View.VISIBLE) : (View.GONE));
                // read dataLoaded ? @drawable/ic_minus : @drawable/ic_add_device
                dataLoadedDrawable = ((dataLoaded) ? (AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_minus)) : (AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_add_device)));
        }
        // Runs only when the isLoading block took the not-loading branch. While loading, weekText
        // is not read in this pass, and the null left in its local is never shown because the
        // label then picks dueDateText.
        if ((dirtyFlags & 0x80000L) != 0) {
                LiveData<java.lang.String> viewModelWeekText = null;
                if (viewModel != null) {
                    // read viewModel.weekText
                    viewModelWeekText = viewModel.weekText;
                }
                updateLiveDataRegistration(2, viewModelWeekText);
                if (viewModelWeekText != null) {
                    viewModelWeekTextGetValue = (java.lang.String) viewModelWeekText.getValue();
                }
        }
        // Runs only in the loading branch, the mirror of the weekText read above.
        if ((dirtyFlags & 0x100000L) != 0) {
                LiveData<java.lang.String> viewModelDueDateText = null;
                if (viewModel != null) {
                    // read viewModel.dueDateText
                    viewModelDueDateText = viewModel.dueDateText;
                }
                updateLiveDataRegistration(7, viewModelDueDateText);
                if (viewModelDueDateText != null) {
                    viewModelDueDateTextGetValue = (java.lang.String) viewModelDueDateText.getValue();
                }
        }
        // Same mask as the isLoading block, so viewModelIsLoadingGetValue here was computed in
        // this pass. Example: loading puts dueDateText into labelText; otherwise weekText goes
        // there.
        if ((dirtyFlags & 0x44c4L) != 0) {
                // read viewModel.isLoading ? viewModel.dueDateText : viewModel.weekText
                viewModelIsLoadingDueDateTextWeekText = ((viewModelIsLoadingGetValue) ? (viewModelDueDateTextGetValue) : (viewModelWeekTextGetValue));
        }
        // Listeners are attached only on the full rebind; they are final fields, so later passes
        // have nothing to update. The InverseBindingListener is null because the radio group has
        // no two-way binding.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.titleText.setOnClickListener(mToggleClickListener);
            this.actionButton.setOnClickListener(mExcitedClickListener);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, mCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.submitButton.setOnClickListener(mHappyClickListener);
            this.iconImage.setOnClickListener(mAddDeviceClickListener);
            this.statusText.setOnClickListener(mSaveClickListener);
            this.valueText.setOnClickListener(mDateClickListener);
            this.hintText.setOnClickListener(mTimeClickListener);
            this.nextButton.setOnClickListener(mSurprisedClickListener);
            this.backButton.setOnClickListener(mTiredClickListener);
            this.resetButton.setOnClickListener(mUsualClickListener);
        }
        // Each view update runs only when its own bit, the viewModel bit or the full-rebind bit is
        // set, so values that did not change are not pushed to the views again.
        if ((dirtyFlags & 0x4600L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelMoodTextGetValue);
        }
        // subtitleText takes its text from moodText and its visibility from saveEnabled, so both
        // bits can touch it in one pass.
        if ((dirtyFlags & 0x4500L) != 0) {

            this.subtitleText.setVisibility(viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE);
            this.divider.setVisibility(viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE);
            this.separator.setVisibility(viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE);
            this.dateText.setVisibility(viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE);
            this.timeText.setVisibility(viewModelSaveEnabledInvertViewVISIBLEViewINVISIBLE);
            this.summaryText.setVisibility(viewModelSaveEnabledViewVISIBLEViewINVISIBLE);
        }
        // Uses the values computed under mask 0x4440. Because the two visibility values are
        // opposites, calendarView and recyclerList always show the reverse of expandableList,
        // discreteScroll and emptyText.
        if ((dirtyFlags & 0x4440L) != 0) {

            this.calendarView.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.firstRadio.setTextColor(firstRadioTextColor);
            this.expandableList.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
            this.recyclerList.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.discreteScroll.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
            this.emptyText.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
            this.optionRadio.setTextColor(optionRadioTextColor);
        }
        if ((dirtyFlags & 0x44c4L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelIsLoadingDueDateTextWeekText);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, dataLoadedDrawable);
            this.contentGroup.setVisibility(dataLoadedViewVISIBLEViewGONE);
        }
        // valueText shows titleText, the same value the save handler parses as day/month/two-digit
        // year.
        if ((dirtyFlags & 0x4420L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelTimeTextGetValue);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelBabyNameTextGetValue);
        }
        if ((dirtyFlags & 0x4410L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, viewModelTipTextGetValue);
        }
        // emptyText's visibility follows isLoading, while its text is the progress number.
        if ((dirtyFlags & 0x4402L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, viewModelProgressGetValueToString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the numbers given to ClickHandler in the constructor. Id 11 belongs to
        // the CheckedChangeCallback, which does not go through this method.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                // Each mood button passes itself along with the mood name, so selectMood receives
                // the view that was pressed.
                if (viewModel != null) {
                    // viewModel.selectMood(nextButton, PrenatalUtils.Mood.Surprised.toString())
                    viewModel.selectMood(this.nextButton, PrenatalUtils.Mood.Surprised.toString());
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                PrenatalTrendsFragment fragment = this.fragment;
                if (fragment != null) {
                    // The checks run in a fixed order: heart rate typed, date set, time set, value
                    // in range, then parse and time checks. The first check that fails shows its
                    // snackbar and stops. The heart rate text is read from the fragment's own
                    // binding, not from a field of this one.
                    String heartRateText = fragment.binding.inputEditText.getText().toString();
                    if (TextUtils.isEmpty(heartRateText)) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.enter_heart_beat, -1);
                        break;
                    }
                    // Date and time are checked on fragment.viewModel, the same object the record
                    // is built from below.
                    if (fragment.viewModel.titleText.getValue() == null) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.enter_date, -1);
                        break;
                    }
                    if (fragment.viewModel.timeText.getValue() == null) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.enter_time, -1);
                        break;
                    }
                    // Both ends are inclusive: 100 and 200 pass, while 99 and 201 show
                    // heart_rate_value_validation.
                    if (Integer.valueOf(heartRateText).intValue() >= 100 && Integer.valueOf(heartRateText).intValue() <= 200) {
                        PrenatalViewModel fragmentViewModel = fragment.viewModel;
                        Context context = fragment.requireContext();
                        // Joins titleText in day/month/two-digit-year form, a space, and timeText,
                        // such as 14:30 for the 24-hour pattern or 02:30 PM for the 12-hour one.
                        String dateTime = (String) fragmentViewModel.titleText.getValue() + " " + (String) fragmentViewModel.timeText.getValue();
                        // Locale.ENGLISH keeps the AM/PM markers in English whatever the device
                        // language is.
                        Locale locale = Locale.ENGLISH;
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy HH:mm", locale);
                        // The pattern follows the device's 24-hour setting, the same flag the time
                        // picker is opened with.
                        if (!DateFormat.is24HourFormat(context)) {
                            format = new SimpleDateFormat("dd/MM/yy hh:mm aa", locale);
                        }
                        int timestamp;
                        try {
                            Date date = format.parse(dateTime);
                            // toUtcEpochSeconds returns an int, so timestamp is in seconds. An
                            // unparseable string ends up as 0, which the check below rejects.
                            timestamp = PrenatalUtils.toUtcEpochSeconds(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            timestamp = 0;
                        }
                        long seconds = timestamp;
                        Dialog currentDialog = PrenatalUtils.progressDialog;
                        // the entry must be set and must not lie in the future
                        boolean validTime = true;
                        // Zero doubles as the parse-failure marker, so a result of 0 is refused.
                        // Any other result is refused when it is later than the current time in
                        // epoch seconds; one second ahead is enough.
                        if (seconds != 0L) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                            if (seconds > calendar.getTimeInMillis() / 1000L) {
                                validTime = false;
                            }
                        } else {
                            validTime = false;
                        }
                        if (!validTime) {
                            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.norlera_time_validation, -1);
                            break;
                        }
                        // The progress dialog is shown only after every check has passed, so no
                        // early break leaves it open.
                        PrenatalUtils.showProgressDialog(fragment.requireContext(), fragment.getString(R.string.save_changes));
                        // startOfDaySeconds takes milliseconds, hence seconds * 1000. The day
                        // start is taken from the checked time, before any nudge below.
                        int dayStart = PrenatalUtils.startOfDaySeconds(seconds * 1000L);
                        // entries landing on these offsets from the day start are moved by two seconds
                        if (timestamp == dayStart) {
                            timestamp += 2;
                        } else if (timestamp == dayStart + 10) {
                            timestamp = dayStart + 12;
                        } else if (timestamp == dayStart + 5) {
                            timestamp = dayStart + 7;
                        }
                        // The week is looked up with the possibly nudged timestamp, and the same
                        // week value goes to both analytics calls and to the record.
                        int pregnancyWeek = PrenatalUtils.findWeekIndex(fragment.profile.monthlyFacts, timestamp);
                        fragment.hubbleAnalyticsManager.logHeartBeat("Manual", String.valueOf(pregnancyWeek), 0);
                        EventTracker.getInstance().trackHeartBeat(pregnancyWeek, "manual");
                        // The record gets the nudged timestamp, the heart rate parsed again from
                        // the same text, and the viewModel's selectedMood field.
                        RooDeviceData data = new RooDeviceData(timestamp, fragment.profile.doctorName, String.valueOf(pregnancyWeek),
                                Integer.valueOf(heartRateText).intValue(), fragment.viewModel.selectedMood, true);
                        // Observing with the view lifecycle owner ties the save result to the
                        // fragment's view, so the observer stops when that view is destroyed.
                        // SaveResultObserver receives the week and the day start.
                        fragment.viewModel.repository.addRooDeviceTracker(data)
                                .observe(fragment.getViewLifecycleOwner(), new SaveResultObserver(fragment, pregnancyWeek, dayStart));
                        break;
                    }
                    SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.heart_rate_value_validation, -1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.selectMood(backButton, PrenatalUtils.Mood.Tired.toString())
                    viewModel.selectMood(this.backButton, PrenatalUtils.Mood.Tired.toString());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PrenatalTrendsFragment fragment = this.fragment;
                // The icon image and the title text both toggle the fragment's info panel; the
                // icon's drawable itself follows dataLoaded.
                if (fragment != null) {
                    fragment.toggleInfoPanel();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PrenatalTrendsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleInfoPanel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    // The picker opens on today's date. Calendar.MONTH is zero-based, which is
                    // what DatePickerDialog expects.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, new DatePickerListener(viewModel),
                            year, month, day);
                    // Dates after the current moment cannot be picked.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // Starts where the fragment's horizontal calendar starts, 30 days after the
                    // profile's last period date.
                    dialog.getDatePicker().setMinDate(PrenatalUtils.lmpPlus30DaysMillis(viewModel.profile.lastPeriodDate));
                    dialog.show();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens at the current hour and minute. HOUR_OF_DAY runs from 0 to
                    // 23 in either display mode.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // The 24-hour flag is read once and passed both to the listener and to the
                    // dialog.
                    boolean is24HourFormat = DateFormat.is24HourFormat(context);
                    new TimePickerDialog(context, R.style.datepicker, new PrenatalTimeSetListener(viewModel, is24HourFormat), hour, minute,
                            is24HourFormat).show();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.selectMood(resetButton, PrenatalUtils.Mood.Usual.toString())
                    viewModel.selectMood(this.resetButton, PrenatalUtils.Mood.Usual.toString());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.selectMood(submitButton, PrenatalUtils.Mood.Happy.toString())
                    viewModel.selectMood(this.submitButton, PrenatalUtils.Mood.Happy.toString());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                PrenatalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.selectMood(actionButton, PrenatalUtils.Mood.Excited.toString())
                    viewModel.selectMood(this.actionButton, PrenatalUtils.Mood.Excited.toString());
                }
                break;
            }
        }
    }
    /**
     * Id 11, the daily/weekly radio group: the second radio selects the weekly view, which
     * viewModel.isLoading holds, and the fragment redraws its content for the chosen view.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        PrenatalViewModel viewModel = this.viewModel;
        PrenatalTrendsFragment fragment = this.fragment;
        if (viewModel != null) {
            // callbackArg_1 is the newly checked id. Any other id, including -1 when the group is
            // cleared, sets false. Because isLoading is observed under bit 0x40, this setValue
            // also schedules a rebind that swaps the visibilities and colours.
            viewModel.isLoading.setValue(callbackArg_1 == this.optionRadio.getId());
        }
        if (fragment != null) {
            // Runs after isLoading has been set, so the fragment sees the new choice. It runs even
            // when viewModel is null.
            fragment.refreshContent();
        }
    }
}
