/*
 * Binds a breathing-exercise screen's views to a view model's LiveData values and a fragment, and
 * sends four view clicks back to them. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected LiveData, recomputes texts, visibility and enabled states, and passes the view
 * model and fragment on to the included header binding. The cycle buttons act only once a view
 * model is set, and the start/stop and duration clicks act only once a fragment is set. Each
 * ClickHandler carries an id, and _internalCallbackOnClick switches on that id.
 */
package app.databinding;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import prenatal.tracker.BreathingCycleRunnable;
import prenatal.tracker.BreathingDismissListener;
import prenatal.tracker.BreathingDurationPickerListener;
import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import prenatal.tracker.BreathingExerciseViewModel;
import prenatal.tracker.BreathingSettingsSaveListener;
import com.jalbebex.care.R;

import logging.AnalyticsEventLogger;
import callback.ClickHandler;
import analytics.EventTracker;

/**
 * Owns 20 view slots. Slots 1–9 are tagged views bound by expressions, slot 10 is the included
 * header, and slots 11–19 are id-only views handed to the superclass untouched.
 */
public class BreathingBindingImpl extends BreathingBinding implements ClickHandler.ClickCallback {

    /**
     * The root layout (slot 0) includes breath_tracker_toolbar into slot 10, which the constructor
     * casts to BreathingExerciseBinding and exposes as includedHeader.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            20);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"breath_tracker_toolbar"}, new int[]{10},
                new int[]{
                        R.layout.breath_tracker_toolbar});
        // These views carry no binding expressions, so mapBindings finds them by view id rather
        // than by tag and stores them in slots 11 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exhale_anim_bg, 11);
        sViewsWithIds.put(R.id.inhale_exhale_img, 12);
        sViewsWithIds.put(R.id.exhale_anim, 13);
        sViewsWithIds.put(R.id.breath_exercise_type, 14);
        sViewsWithIds.put(R.id.inhale, 15);
        sViewsWithIds.put(R.id.title_inhale, 16);
        sViewsWithIds.put(R.id.divider_breath, 17);
        sViewsWithIds.put(R.id.exhale, 18);
        sViewsWithIds.put(R.id.title_exhale, 19);
    }

    /**
     * Clicking this view raises the cycle count through mCallback11. It exists only here, because
     * the superclass has no field for it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Lowers the cycle count through mCallback13. It is enabled only while the cycle count is
     * above 6 and the hint is off.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * The ClickHandler id, not the field name, selects the case in _internalCallbackOnClick: mCallback11 is 1,
     * mCallback13 is 2, mCallback14 is 3 and mCallback15 is 4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Bit map: 0x1 exhaleSeconds, 0x2 cycles, 0x4 title, 0x8 header, 0x10 showHint, 0x20 progress,
     * 0x40 inhaleSeconds, 0x80 summary, 0x100 view model, 0x200 fragment, 0x400 full rebind. Bits
     * 0x800 and above exist only in executeBindings' local copy and record which branch a
     * condition took.
     */
    public long mDirtyFlags = -1L;

    public BreathingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root view and fills a 20-element array, using tags for slots 0–10
        // and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BreathingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 8 is the number of observed local fields and matches onFieldChange cases 0–7.
        super(bindingComponent, root, 8
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.view.View) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (app.databinding.BreathingExerciseBinding) bindings[10]
                );
        // Clears the binding tags that mapBindings relied on, so the views carry no leftover
        // binding markers.
        this.dividerTop.setTag(null);
        this.labelPhase.setTag(null);
        this.labelTimer.setTag(null);
        this.labelHint.setTag(null);
        this.labelGoal.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.labelStatus.setTag(null);
        this.labelTip.setTag(null);
        // Registers the included header as a child binding, so that its state is tied to this one.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickHandler(this, 2);
        mCallback14 = new ClickHandler(this, 3);
        mCallback15 = new ClickHandler(this, 4);
        mCallback11 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x400 is part of every view-model
                // mask in executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 1024L;
        }
        // The header is invalidated as well, so it fully rebinds when executeBindingsOn runs it.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the included header has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 routes to setViewModel and id 49 to setFragment. Any other id leaves the binding
        // unchanged and returns false.
        if (50 == variableId) {
            setViewModel((prenatal.tracker.BreathingExerciseViewModel) variable);
        }
        else if (49 == variableId) {
            setFragment((com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable prenatal.tracker.BreathingExerciseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every block that reads view-model LiveData tests bit 0x100, so a new view model
            // re-reads all of its values and moves the observers to its LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * The fragment is bound only into the included header (mask 0x600). _internalCallbackOnClick reads it at
     * click time.
     */
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls are merged into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, for
        // example 0 for exhaleSeconds and 7 for summary. Case 3 is the included header.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExhaleSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCycles((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludedHeader((app.databinding.BreathingExerciseBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowHint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelInhaleSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExhaleSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExhaleSeconds, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a dirty bit. Returning true asks for
        // a rebind, and any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycles(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of none of executeBindings' masks. It makes the binding count as pending,
     * and the header's own work runs through executeBindingsOn.
     */
    private boolean onChangeIncludedHeader(app.databinding.BreathingExerciseBinding IncludedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInhaleSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInhaleSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // is in progress sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreathingExerciseViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCyclesInt6 = false;
        MutableLiveData<Integer> viewModelCycles = null;
        MutableLiveData<Integer> viewModelExhaleSeconds = null;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<Boolean> viewModelShowHint = null;
        MutableLiveData<Integer> viewModelInhaleSeconds = null;
        MutableLiveData<String> viewModelSummary = null;
        MutableLiveData<Integer> viewModelProgress = null;
        java.lang.String labelStatusAndroidStringFormatViewModelCycles = null;
        java.lang.Integer viewModelCyclesGetValue = null;
        java.lang.String labelHintAndroidStringSecondsViewModelExhaleSeconds = null;
        java.lang.String viewModelSummaryGetValue = null;
        java.lang.Integer viewModelInhaleSecondsGetValue = null;
        java.lang.Boolean viewModelShowHintGetValue = null;
        java.lang.Integer viewModelProgressGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Integer viewModelExhaleSecondsGetValue = null;
        com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment fragment = mFragment;
        boolean viewModelShowHintGetValueInverseBooleanJavaLangBoolean = false;
        java.lang.String labelStatusAndroidStringCountsPerCyclesViewModelProgressViewModelCycles = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowHintGetValueInverse = false;
        int viewModelShowHintGetValueInverseViewVISIBLEViewINVISIBLE = 0;
        java.lang.String labelTipAndroidStringStartLabelTipAndroidStringStop = null;
        java.lang.String labelGoalAndroidStringSecondsViewModelInhaleSeconds = null;

        // 0x5f7 covers every LiveData bit, the view model and a full rebind. It leaves out 0x8 and
        // 0x200, which concern only the header.
        if ((dirtyFlags & 0x5f7L) != 0) {


                // Example: with exhaleSeconds holding 5, labelHint gets R.string.seconds formatted
                // with 5.
                if ((dirtyFlags & 0x501L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.exhaleSeconds
                            viewModelExhaleSeconds = viewModel.exhaleSeconds;
                        }
                        updateLiveDataRegistration(0, viewModelExhaleSeconds);


                        if (viewModelExhaleSeconds != null) {
                            // read viewModel.exhaleSeconds.getValue()
                            viewModelExhaleSecondsGetValue = viewModelExhaleSeconds.getValue();
                        }

                        labelHintAndroidStringSecondsViewModelExhaleSeconds = labelHint.getResources().getString(R.string.seconds, viewModelExhaleSecondsGetValue);
                }
                // The mask includes the showHint bit 0x10 because mboundView3's enabled state
                // depends on both cycles and showHint.
                if ((dirtyFlags & 0x512L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cycles
                            viewModelCycles = viewModel.getCycles();
                        }
                        updateLiveDataRegistration(1, viewModelCycles);


                        if (viewModelCycles != null) {
                            // read viewModel.cycles.getValue()
                            viewModelCyclesGetValue = viewModelCycles.getValue();
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cycles.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCyclesInt6 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCyclesGetValue) > 6;
                    if((dirtyFlags & 0x512L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCyclesInt6) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x504L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                // 0x532 joins showHint, cycles and progress, because the labelStatus text below
                // depends on all three.
                if ((dirtyFlags & 0x532L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showHint, defaulting an unset value to false
                            if (viewModel.showHint != null && viewModel.showHint.getValue() == null) {
                                viewModel.showHint.setValue(Boolean.FALSE);
                            }
                            viewModelShowHint = viewModel.showHint;
                        }
                        updateLiveDataRegistration(4, viewModelShowHint);


                        if (viewModelShowHint != null) {
                            // read viewModel.showHint.getValue()
                            viewModelShowHintGetValue = viewModelShowHint.getValue();
                        }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHint.getValue())
                    viewModelShowHintGetValueInverseBooleanJavaLangBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHintGetValue);
                    // 0x1000 (hint off) and 0x800 (hint on) choose which status string is built in
                    // the blocks after this one.
                    if((dirtyFlags & 0x532L) != 0) {
                        if(viewModelShowHintGetValueInverseBooleanJavaLangBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x510L) != 0) {
                        if(viewModelShowHintGetValueInverseBooleanJavaLangBoolean) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Example: with showHint false, labelTimer becomes VISIBLE, dividerTop is
                    // enabled and labelTip reads R.string.start. With showHint true, labelTimer
                    // becomes INVISIBLE, dividerTop is disabled and labelTip reads R.string.stop.
                    if((dirtyFlags & 0x510L) != 0) {
                        viewModelShowHintGetValueInverseViewVISIBLEViewINVISIBLE = (viewModelShowHintGetValueInverseBooleanJavaLangBoolean) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowHintGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelShowHintGetValueInverseBooleanJavaLangBoolean));
                        labelTipAndroidStringStartLabelTipAndroidStringStop = labelTip.getResources().getString((viewModelShowHintGetValueInverseBooleanJavaLangBoolean) ? R.string.start : R.string.stop);
                    }
                }
                if ((dirtyFlags & 0x540L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inhaleSeconds
                            viewModelInhaleSeconds = viewModel.inhaleSeconds;
                        }
                        updateLiveDataRegistration(6, viewModelInhaleSeconds);


                        if (viewModelInhaleSeconds != null) {
                            // read viewModel.inhaleSeconds.getValue()
                            viewModelInhaleSecondsGetValue = viewModelInhaleSeconds.getValue();
                        }

                        // inhaleSeconds fills labelGoal in the same way that exhaleSeconds fills
                        // labelHint.
                        labelGoalAndroidStringSecondsViewModelInhaleSeconds = labelGoal.getResources().getString(R.string.seconds, viewModelInhaleSecondsGetValue);
                }
                if ((dirtyFlags & 0x580L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.summary
                            viewModelSummary = viewModel.summary;
                        }
                        updateLiveDataRegistration(7, viewModelSummary);


                        if (viewModelSummary != null) {
                            // read viewModel.summary.getValue()
                            viewModelSummaryGetValue = viewModelSummary.getValue();
                        }
                }
        }
        // The status text needs the cycle count even when only progress changed and the 0x512
        // block above was skipped, so cycles is read again here.
        if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cycles
                    viewModelCycles = viewModel.getCycles();
                }
                updateLiveDataRegistration(1, viewModelCycles);


                if (viewModelCycles != null) {
                    // read viewModel.cycles.getValue()
                    viewModelCyclesGetValue = viewModelCycles.getValue();
                }

                // Hint off: the status shows R.string.no_of_cycles, formatted with the cycle count
                // only.
                if ((dirtyFlags & 0x1000L) != 0) {
                        labelStatusAndroidStringFormatViewModelCycles = labelStatus.getResources().getString(R.string.no_of_cycles, viewModelCyclesGetValue);
                }
        }
        // Example: with 7 cycles and the hint off, the view is enabled. With 6 cycles, or with the
        // hint on, it is disabled.
        boolean mboundView3Enabled = ((dirtyFlags & 0x512L) != 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelCyclesInt6) ? viewModelShowHintGetValueInverseBooleanJavaLangBoolean : false;
        // Hint on: an unset progress becomes 1, and the status is R.string.counts_per_cycles
        // formatted with progress and cycles. For example, progress 2 and cycles 5 fill its two
        // arguments.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress, defaulting an unset value to 1
                    if (viewModel.progress != null && viewModel.progress.getValue() == null) {
                        viewModel.progress.setValue(1);
                    }
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(5, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }

            labelStatusAndroidStringCountsPerCyclesViewModelProgressViewModelCycles = labelStatus.getResources().getString(R.string.counts_per_cycles, viewModelProgressGetValue, viewModelCyclesGetValue);
        }
        java.lang.String labelStatusText = null;
        if ((dirtyFlags & 0x532L) != 0) {
            // Chooses between the two strings built above. The string for the branch not taken
            // stays null, but it is never selected.
            labelStatusText = (viewModelShowHintGetValueInverseBooleanJavaLangBoolean) ? labelStatusAndroidStringFormatViewModelCycles : labelStatusAndroidStringCountsPerCyclesViewModelProgressViewModelCycles;
        }

        if ((dirtyFlags & 0x510L) != 0) {
                this.dividerTop.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelShowHintGetValueInverse);
                this.labelTimer.setVisibility(viewModelShowHintGetValueInverseViewVISIBLEViewINVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTip, labelTipAndroidStringStartLabelTipAndroidStringStop);
        }
        // The listeners are attached only in a full rebind. The ClickHandler objects never change,
        // so other passes have no reason to attach them again.
        if ((dirtyFlags & 0x400L) != 0) {
                this.dividerTop.setOnClickListener(mCallback15);
                this.mboundView2.setOnClickListener(mCallback11);
                this.mboundView3.setOnClickListener(mCallback13);
                this.labelTip.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x504L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPhase, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTimer, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHint, labelHintAndroidStringSecondsViewModelExhaleSeconds);
        }
        if ((dirtyFlags & 0x540L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelGoal, labelGoalAndroidStringSecondsViewModelInhaleSeconds);
        }
        if ((dirtyFlags & 0x512L) != 0) {
                this.mboundView3.setEnabled(mboundView3Enabled);
        }
        if ((dirtyFlags & 0x532L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatus, labelStatusText);
        }
        // The header receives the fragment when the fragment changes or on a full rebind, and
        // receives the view model under 0x500.
        if ((dirtyFlags & 0x600L) != 0) {
                this.includedHeader.setBreathingExercise(fragment);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                this.includedHeader.setViewModel(viewModel);
        }
        // Runs the header's pending bindings after its variables have been set, so it binds the
        // values set just above.
        executeBindingsOn(includedHeader);
    }

    /**
     * Reads mViewModel and mFragment once into locals, so a concurrent setter cannot change them
     * in the middle of a click. A null target makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        prenatal.tracker.BreathingExerciseViewModel viewModel = mViewModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment fragment = mFragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (sourceId) {
            case 1: {
                if(viewModelJavaLangObjectNull) {



                    // The root view's context is passed along with the direction: true for
                    // mboundView2 and false for mboundView3.
                    viewModel.adjustCycles(true, this.getRoot().getContext());
                }
                break;
            }
            case 2: {
                if(viewModelJavaLangObjectNull) {



                    viewModel.adjustCycles(false, this.getRoot().getContext());
                }
                break;
            }
            case 3: {
                if(fragmentJavaLangObjectNull) {
                    // toggles the exercise: stops it when running, otherwise starts it
                    BreathingExerciseViewModel fragmentViewModel = fragment.viewModel;
                    if (fragmentViewModel.showHint != null && fragmentViewModel.showHint.getValue() == null) {
                        fragmentViewModel.showHint.setValue(Boolean.FALSE);
                    }
                    // A true showHint means the exercise is running, so this tap stops it. The
                    // other branch starts it.
                    if (fragmentViewModel.showHint.getValue()) {
                        fragment.stopExercise();
                    } else {
                        AnalyticsEventLogger hubbleAnalyticsManager = fragment.hubbleAnalyticsManager;
                        hubbleAnalyticsManager.logEvent("tr_breathing_ex_start", new Bundle());
                        // The pregnancy week of today's start is sent with pregnancy event 105.
                        int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                        int week = PrenatalUtils.findWeekIndex(fragment.pregnancyInfo.monthlyFacts, today);
                        EventTracker.getInstance().trackPregnancyEvent(105, week, null);
                        // The AudioManager is fetched lazily from the fragment's context and
                        // cached on the fragment for later taps.
                        if (fragment.audioManager == null) {
                            fragment.audioManager = (AudioManager) fragment.requireContext().getSystemService(Context.AUDIO_SERVICE);
                        }
                        // Audio focus is requested with no focus-change listener before the
                        // animations and cycles start.
                        fragment.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        fragment.binding.animationInhale.setVisibility(View.VISIBLE);
                        fragment.binding.animationExhale.setVisibility(View.VISIBLE);
                        fragment.binding.iconBreath.setVisibility(View.INVISIBLE);
                        fragment.binding.labelPhase.setText(R.string.inhale);
                        fragment.binding.animationExhale.setAnimation("bg_blue_inhale.json");
                        fragment.binding.animationInhale.setAnimation("inhale.json");
                        // Setting showHint to true goes through the observed LiveData: the next
                        // binding pass hides labelTimer, changes labelTip to stop and switches the
                        // status to the progress/cycles text.
                        fragment.viewModel.showHint.setValue(Boolean.TRUE);
                        BreathingCycleRunnable breathCycleRunnable = new BreathingCycleRunnable(fragment);
                        // The runnable is stored on the fragment before it is posted, so the
                        // fragment keeps a reference to the running cycle.
                        fragment.breathRunnable = breathCycleRunnable;
                        fragment.handler.post(breathCycleRunnable);
                    }
                }
                break;
            }
            case 4: {
                if(fragmentJavaLangObjectNull) {
                    // shows the inhale / exhale duration picker sheet
                    fragment.selectedInhaleDuration = 0;
                    fragment.selectedExhaleDuration = 0;
                    View pickerView = LayoutInflater.from(fragment.getContext())
                            .inflate(R.layout.inhale_exhale_time_picker, null);
                    // The dialog is created once and reused. While it is already showing, a
                    // further tap configures nothing.
                    if (fragment.settingsDialog == null) {
                        fragment.settingsDialog = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetDialog);
                    }
                    if (!fragment.settingsDialog.isShowing()) {
                        fragment.settingsDialog.setContentView(pickerView);
                        NumberPicker inhalePicker = fragment.settingsDialog.findViewById(R.id.inhale_time_picker);
                        NumberPicker exhalePicker = fragment.settingsDialog.findViewById(R.id.exhale_time_picker);
                        // Both pickers span 3 to 10, which is 8 values. The 8-entry label array
                        // must cover that range, so these bounds and the array length have to
                        // change together.
                        inhalePicker.setMinValue(3);
                        inhalePicker.setMaxValue(10);
                        exhalePicker.setMinValue(3);
                        exhalePicker.setMaxValue(10);
                        String[] displayedValues = new String[8];
                        for (int index = 0; index < 8; index++) {
                            // Entry i shows i + 3 seconds, for example entry 0 reads 3 and entry 7
                            // reads 10.
                            displayedValues[index] = fragment.getString(R.string.seconds, String.valueOf(index + 3));
                        }
                        inhalePicker.setDisplayedValues(displayedValues);
                        exhalePicker.setDisplayedValues(displayedValues);
                        inhalePicker.setEnabled(true);
                        exhalePicker.setEnabled(true);
                        // The current durations are preselected, so the sheet opens at the values
                        // already in use.
                        inhalePicker.setValue(fragment.inhaleDuration);
                        exhalePicker.setValue(fragment.exhaleDuration);
                        // A single listener instance serves both pickers.
                        BreathingDurationPickerListener pickerListener = new BreathingDurationPickerListener(fragment);
                        inhalePicker.setOnValueChangedListener(pickerListener);
                        exhalePicker.setOnValueChangedListener(pickerListener);
                        fragment.settingsDialog.findViewById(R.id.cancel_btn).setOnClickListener(new BreathingDismissListener(fragment));
                        fragment.settingsDialog.findViewById(R.id.done_btn).setOnClickListener(new BreathingSettingsSaveListener(fragment));
                        fragment.settingsDialog.show();
                    }
                }
                break;
            }
        }
    }
}
