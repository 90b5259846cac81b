/*
 * Binds the mother-profile setup screen's views to a ProfileDateViewModel and a
 * MotherProfileCreationFragment, and routes the screen's clicks back to them. Eight LiveData
 * values from the view model (a boolean flag and seven strings) plus its plain pendingSave field
 * feed view text, hints, radio checks, visibility and the toolbar title. When a value changes,
 * onFieldChange or a setter marks a bit in mDirtyFlags and asks for a rebind; executeBindings then
 * clears the bits under a lock and updates only the views those bits touch. Ten click listeners
 * all lead to _internalCallbackOnClick, which uses the listener's id to open a date picker, show
 * an info dialog or call into the fragment.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import app.util.ViewUtils;
import app.navigation2.DateSetListener;
import app.navigation2.ProfileDateViewModel;
import app.config.TimeUtils;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Each of the ten callback.OnClickListener objects built in the constructor carries an id from 1
 * to 10 and calls back into this binding, so every click on the screen lands in
 * _internalCallbackOnClick.
 */
public class
FragmentMotherProfileCreationBinding extends MotherProfileCreationBinding
        implements callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Maps layout ids to binding slots 16 to 25 so mapBindings can find views that carry an id
        // but no binding tag; slots 0 to 15 are the tagged views handled by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.mother_name_label, 17);
        sViewsWithIds.put(R.id.dob_label, 18);
        sViewsWithIds.put(R.id.pre_preg_weight_label, 19);
        sViewsWithIds.put(R.id.weight_ruler_picker, 20);
        sViewsWithIds.put(R.id.lmp_label, 21);
        sViewsWithIds.put(R.id.due_date_label, 22);
        sViewsWithIds.put(R.id.lmp_date_label, 23);
        sViewsWithIds.put(R.id.weight_tracker_calender_disable, 24);
        sViewsWithIds.put(R.id.palce_holder, 25);
    }
    // fields
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback9;

    public FragmentMotherProfileCreationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Collects 26 views (slots 0 to 25) into one array, which the private constructor casts
        // slot by slot into the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentMotherProfileCreationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 passed here matches the eight observed LiveData slots, 0 to 7, that
        // updateLiveDataRegistration uses and onFieldChange switches on.
        super(bindingComponent, root, 8
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker) bindings[20]
            , (android.view.View) bindings[24]
            );
        // Clears the binding tags that mapBindings read, so later lookups on these views do not
        // mistake them for unbound views.
        this.nameLabel.setTag(null);
        this.dobLabel.setTag(null);
        this.heightLabel.setTag(null);
        this.weightLabel.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        this.unitLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitGroup.setTag(null);
        this.errorText.setTag(null);
        this.nameInput.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.OnClickListener(this, 2);
        mCallback4 = new callback.OnClickListener(this, 4);
        mCallback10 = new callback.OnClickListener(this, 10);
        mCallback8 = new callback.OnClickListener(this, 8);
        mCallback6 = new callback.OnClickListener(this, 6);
        mCallback5 = new callback.OnClickListener(this, 5);
        mCallback3 = new callback.OnClickListener(this, 3);
        mCallback7 = new callback.OnClickListener(this, 7);
        mCallback1 = new callback.OnClickListener(this, 1);
        mCallback9 = new callback.OnClickListener(this, 9);
        // Runs last, after every listener exists, so the first binding pass (bit 0x400) can attach
        // all ten listeners and fill every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400, but every mask tested in executeBindings includes it, so a full
     * invalidate re-reads every value and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it now, so several changes made before the
        // next frame merge into one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning some view still shows a value older than
     * the view model's.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles only variable ids 440 (fragment) and 441 (view model); for any other id it returns
     * false and leaves both unchanged, so the caller can tell the id was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (440 == variableId) {
            setFragment((MotherProfileCreationFragment) variable);
        }
        else if (441 == variableId) {
            setViewModel((ProfileDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MotherProfileCreationFragment ProfileFragment) {
        this.mFragment = ProfileFragment;
        synchronized(this) {
            // Bit 0x100 is never tested in executeBindings, so a new fragment changes no view.
            // Click handlers read mFragment when clicked, so the new value takes effect on
            // the next click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes every view-model block in executeBindings run, so replacing or clearing the
     * view model re-reads all eight LiveData values and pendingSave and moves each observer
     * registration to the new object.
     */
    @Override
    public void setViewModel(@Nullable ProfileDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is assigned before the bit is set under the lock, so a binding pass that
            // sees 0x200 also sees the new view model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(441);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot passed to updateLiveDataRegistration, so case 0 is the flag and
     * cases 1 to 7 are the string LiveData in the order executeBindings registers them; a slot
     * outside 0 to 7 returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case returns true only after it set its dirty bit, which tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDateText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayDateText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDueDateText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBirthDateText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelWeekLiveData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLmpDateText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSummaryText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * The eight onChange handlers share one shape: fieldId 0 means the whole LiveData value
     * changed, so the slot's bit (0x1 here, up to 0x80 for summaryText) is set; any other fieldId
     * is ignored and reports no change.
     */
    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateText(MutableLiveData<String> ViewModelSelectedDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDateText(MutableLiveData<String> ViewModelDisplayDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDueDateText(MutableLiveData<String> ViewModelDueDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateText(MutableLiveData<String> ViewModelBirthDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekLiveData(MutableLiveData<String> ViewModelWeekLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLmpDateText(MutableLiveData<String> ViewModelLmpDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryText(MutableLiveData<String> ViewModelSummaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x80 stand for the eight LiveData slots, 0x100 for the fragment, 0x200 for the
     * view model and 0x400 for a full invalidate. Each block tests its own slot bit together with
     * 0x600, so a new view model or invalidateAll refreshes everything while a single LiveData
     * change refreshes only its own views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so a setViewModel call on another thread during the pass cannot
        // mix values from two view models.
        ProfileDateViewModel viewModel = mViewModel;
        int viewModelPendingSaveViewGONEViewVISIBLE = 0;
        int viewModelPendingSaveViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelDisplayDateTextNotNull = false;
        boolean viewModelLmpDateTextNotNull = false;
        boolean viewModelPendingSaveNot = false;
        boolean viewModelFlagValue = false;
        boolean viewModelFlagNot = false;
        int viewModelPendingSaveViewINVISIBLEViewVISIBLE = 0;
        String toolbarTitle = null;
        String viewModelDisplayDateTextValue = null;
        String viewModelBirthDateTextValue = null;
        String viewModelWeekLiveDataValue = null;
        String viewModelLmpDateTextValue = null;
        String viewModelDueDateTextValue = null;
        String viewModelSelectedDateTextValue = null;
        String viewModelSummaryTextValue = null;

        // 0x6ff covers the eight slot bits plus 0x200 and 0x400; a pass caused only by setFragment
        // (bit 0x100) skips all value reads.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Example: when only the flag changes, the snapshot is 0x1; 0x1 & 0x601 is nonzero, so
            // this block runs, while 0x1 & 0x602 is zero and the selected-date block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.flag
                LiveData<Boolean> viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getOrInitFlag();
                }
                // Ties slot 0 to the current flag LiveData, or drops the old observer when it is
                // null, so later changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelFlag);

                // A null view model, null LiveData or null value all unbox to false, which leaves
                // the first radio checked and the second unchecked.
                viewModelFlagValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                viewModelFlagNot = !viewModelFlagValue;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.selectedDateText
                LiveData<String> viewModelSelectedDateText = null;
                if (viewModel != null) {
                    viewModelSelectedDateText = viewModel.selectedDateText;
                }
                updateLiveDataRegistration(1, viewModelSelectedDateText);

                viewModelSelectedDateTextValue = (viewModelSelectedDateText != null) ? viewModelSelectedDateText.getValue() : null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.displayDateText
                LiveData<String> viewModelDisplayDateText = null;
                if (viewModel != null) {
                    viewModelDisplayDateText = viewModel.displayDateText;
                }
                updateLiveDataRegistration(2, viewModelDisplayDateText);

                viewModelDisplayDateTextValue = (viewModelDisplayDateText != null) ? viewModelDisplayDateText.getValue() : null;
                // The null check picks which hint to use below: the display text when present,
                // otherwise the select_date string.
                viewModelDisplayDateTextNotNull = viewModelDisplayDateTextValue != null;
                if (viewModelDisplayDateTextNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // pendingSave is a plain field, not LiveData, so nothing observes it; this block runs
            // only on 0x200 or 0x400, and a change to the field shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                // read viewModel.pendingSave
                boolean viewModelPendingSave = false;
                if (viewModel != null) {
                    viewModelPendingSave = viewModel.pendingSave;
                }
                viewModelPendingSaveNot = !viewModelPendingSave;
                if (viewModelPendingSave) {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
                // Resources come from the toolbar's own view, so the title follows that view's
                // configuration; pendingSave true gives the edit_profile title, false gives
                // create_profile.
                toolbarTitle = toolbar.getResources().getString(viewModelPendingSave ? R.string.edit_profile : R.string.create_profile);
                // With pendingSave true: nameLabel INVISIBLE, dobLabel VISIBLE, unitGroup and
                // headerText GONE; with false these flip to VISIBLE, INVISIBLE, VISIBLE and
                // VISIBLE.
                viewModelPendingSaveViewGONEViewVISIBLE = viewModelPendingSave ? View.GONE : View.VISIBLE;
                viewModelPendingSaveViewINVISIBLEViewVISIBLE = viewModelPendingSave ? View.INVISIBLE : View.VISIBLE;
                viewModelPendingSaveViewVISIBLEViewINVISIBLE = viewModelPendingSave ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.dueDateText
                LiveData<String> viewModelDueDateText = null;
                if (viewModel != null) {
                    viewModelDueDateText = viewModel.dueDateText;
                }
                updateLiveDataRegistration(3, viewModelDueDateText);

                viewModelDueDateTextValue = (viewModelDueDateText != null) ? viewModelDueDateText.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.birthDateText
                LiveData<String> viewModelBirthDateText = null;
                if (viewModel != null) {
                    viewModelBirthDateText = viewModel.birthDateText;
                }
                updateLiveDataRegistration(4, viewModelBirthDateText);

                viewModelBirthDateTextValue = (viewModelBirthDateText != null) ? viewModelBirthDateText.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.weekLiveData
                LiveData<String> viewModelWeekLiveData = null;
                if (viewModel != null) {
                    viewModelWeekLiveData = viewModel.weekLiveData;
                }
                updateLiveDataRegistration(5, viewModelWeekLiveData);

                viewModelWeekLiveDataValue = (viewModelWeekLiveData != null) ? viewModelWeekLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.lmpDateText
                LiveData<String> viewModelLmpDateText = null;
                if (viewModel != null) {
                    viewModelLmpDateText = viewModel.lmpDateText;
                }
                updateLiveDataRegistration(6, viewModelLmpDateText);

                viewModelLmpDateTextValue = (viewModelLmpDateText != null) ? viewModelLmpDateText.getValue() : null;
                // Same fallback rule as the display date: a null lmpDateText value makes
                // unitLabel's hint fall back to select_date.
                viewModelLmpDateTextNotNull = viewModelLmpDateTextValue != null;
                if (viewModelLmpDateTextNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.summaryText
                LiveData<String> viewModelSummaryText = null;
                if (viewModel != null) {
                    viewModelSummaryText = viewModel.summaryText;
                }
                updateLiveDataRegistration(7, viewModelSummaryText);

                viewModelSummaryTextValue = (viewModelSummaryText != null) ? viewModelSummaryText.getValue() : null;
            }
        }
        // hints fall back to "select date" while no date is set
        String dueDateHint = null;
        // Example: with displayDateText holding a date string, dueDateHint is that string; with a
        // null value it becomes the select_date text read from weightLabel's resources.
        if ((dirtyFlags & 0x604L) != 0) {
            dueDateHint = viewModelDisplayDateTextNotNull ? viewModelDisplayDateTextValue : this.weightLabel.getResources().getString(R.string.select_date);
        }
        String lmpDateHint = null;
        if ((dirtyFlags & 0x640L) != 0) {
            lmpDateHint = viewModelLmpDateTextNotNull ? viewModelLmpDateTextValue : this.unitLabel.getResources().getString(R.string.select_date);
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full invalidate, since the listener objects are final and never
            // change after construction.
            this.nameLabel.setOnClickListener(mCallback9);
            this.dobLabel.setOnClickListener(mCallback10);
            this.heightLabel.setOnClickListener(mCallback2);
            this.weightLabel.setOnClickListener(mCallback7);
            this.decrementButton.setOnClickListener(mCallback5);
            this.incrementButton.setOnClickListener(mCallback6);
            this.unitLabel.setOnClickListener(mCallback8);
            this.maleRadio.setOnClickListener(mCallback4);
            this.femaleRadio.setOnClickListener(mCallback3);
            this.toolbar.setOnClickListener(mCallback1);
        }
        // Reuses the visibility values worked out in the pendingSave block; these views change
        // only on a new view model or a full invalidate.
        if ((dirtyFlags & 0x600L) != 0) {
            this.nameLabel.setVisibility(viewModelPendingSaveViewINVISIBLEViewVISIBLE);
            this.dobLabel.setVisibility(viewModelPendingSaveViewVISIBLEViewINVISIBLE);
            this.unitGroup.setVisibility(viewModelPendingSaveViewGONEViewVISIBLE);
            // errorText receives the negated pendingSave, so it is passed true on the create
            // screen and false on the edit screen.
            ViewUtils.setVisible(this.errorText, viewModelPendingSaveNot);
            this.toolbar.setTitle(toolbarTitle);
            this.headerText.setVisibility(viewModelPendingSaveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // heightLabel shows birthDateText, the same value the picker opened from this label
            // starts from.
            TextViewBindingAdapter.setText(this.heightLabel, viewModelBirthDateTextValue);
        }
        // weightLabel takes its hint from displayDateText and its text from dueDateText; the hint
        // is visible only while that text is empty.
        if ((dirtyFlags & 0x604L) != 0) {
            this.weightLabel.setHint(dueDateHint);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.weightLabel, viewModelDueDateTextValue);
        }
        // unitLabel pairs the lmpDateText hint with the selectedDateText text, and
        // selectedDateText is also the value the picker opened from this label starts from.
        if ((dirtyFlags & 0x640L) != 0) {
            this.unitLabel.setHint(lmpDateHint);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.unitLabel, viewModelSelectedDateTextValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelWeekLiveDataValue);
        }
        // The two radios always get opposite values, so exactly one is checked after each pass;
        // false checks maleRadio and true checks femaleRadio.
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, viewModelFlagNot);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, viewModelFlagValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSummaryTextValue);
        }
    }

    /**
     * Called with the id baked into each listener: 1 toolbar, 2 heightLabel, 3 femaleRadio, 4
     * maleRadio, 5 decrementButton, 6 incrementButton, 7 weightLabel, 8 unitLabel, 9 nameLabel, 10
     * dobLabel. Each case reads mFragment or mViewModel at click time and does nothing if it is
     * null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                Fragment profileFragment = mFragment;
                if (profileFragment != null) {
                    // requireActivity throws if the fragment is no longer attached to an activity,
                    // so this case relies on clicks arriving only while it is.
                    profileFragment.requireActivity().onBackPressed();
                }
                break;
            }
            case 2: {
                // birth date picker
                ProfileDateViewModel viewModel = mViewModel;
                // Each picker hands its own code to DateSetListener (1 here for birth date, 2 for
                // due date, 0 for the last period) together with the view model.
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(viewModel);
                    Calendar calendar = Calendar.getInstance();
                    // The stored text must be in dd/MM/yyyy form to be parsed; a null value leaves
                    // the calendar at today, which is later than the max date set below.
                    if (viewModel.birthDateText.getValue() != null) {
                        calendar.setTimeInMillis(TimeUtils.parseTimeMillis(viewModel.birthDateText.getValue(), "dd/MM/yyyy"));
                    }
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, new DateSetListener(viewModel, 1),
                            year, month, day);
                    // Sets the same year, month and day the dialog was built with, before the max
                    // date is applied.
                    dialog.getDatePicker().updateDate(year, month, day);
                    // at least 16 years ago (5840 days)
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 504576000000L);
                    dialog.show();
                }
                break;
            }
            case 3: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    profileFragment.setWeightUnit(true);
                }
                break;
            }
            case 4: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    profileFragment.setWeightUnit(false);
                }
                break;
            }
            case 5: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    profileFragment.showAlertDialog(decrementButton.getResources().getString(R.string.estimated_due_date),
                            decrementButton.getResources().getString(R.string.estimated_due_date_message));
                }
                break;
            }
            case 6: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    profileFragment.showAlertDialog(incrementButton.getResources().getString(R.string.last_menstrual_period),
                            incrementButton.getResources().getString(R.string.last_menstrual_message));
                }
                break;
            }
            case 7: {
                // due date picker
                ProfileDateViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(viewModel);
                    // Unlike the other two pickers, this one never reads a stored value and always
                    // opens on today.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, new DateSetListener(viewModel, 2),
                            year, month, day);
                    dialog.getDatePicker().updateDate(year, month, day);
                    // up to 280 days minus 30 days from now
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 2592000000L + 24192000000L);
                    // Together with the max date this allows today through today plus 250 days:
                    // 24,192,000,000 ms (280 days) minus 2,592,000,000 ms (30 days) equals
                    // 21,600,000,000 ms.
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                    dialog.show();
                }
                break;
            }
            case 8: {
                // last menstrual period picker
                ProfileDateViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(viewModel);
                    Calendar calendar = Calendar.getInstance();
                    // When no date is stored, the start date is today, which lies after the
                    // 30-days-ago max set below.
                    if (viewModel.selectedDateText.getValue() != null) {
                        calendar.setTimeInMillis(TimeUtils.parseTimeMillis(viewModel.selectedDateText.getValue(), "dd/MM/yyyy"));
                    }
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, new DateSetListener(viewModel, 0),
                            year, month, day);
                    dialog.getDatePicker().updateDate(year, month, day);
                    // between 280 and 30 days ago
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 2592000000L);
                    // 24,192,000,000 ms is 280 days at 86,400,000 ms per day, so the allowed range
                    // runs from 280 days ago to 30 days ago.
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 24192000000L);
                    dialog.show();
                }
                break;
            }
            case 9: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    // Saving is triggered from the nameLabel click and left entirely to the
                    // fragment.
                    profileFragment.saveProfile();
                }
                break;
            }
            case 10: {
                MotherProfileCreationFragment profileFragment = mFragment;
                if (profileFragment != null) {
                    // Clears the old lists before swapping in new ones, so any other holder of the
                    // old list objects also sees them empty.
                    profileFragment.devicesWithProfile.clear();
                    profileFragment.sharedDevices.clear();
                    profileFragment.sharedDevices = new ArrayList<>();
                    profileFragment.devicesWithProfile = new ArrayList<>();
                    // Observes with the fragment's view lifecycle owner, which requires the
                    // fragment's view to exist. LiveData treats a repeat call with the same
                    // observer and owner as already registered and adds nothing.
                    profileFragment.deviceListLiveData.observe(profileFragment.getViewLifecycleOwner(), profileFragment.deviceListObserver);
                }
                break;
            }
            // Ids outside 1 to 10 are ignored, though the constructor creates none.
            default:
                break;
        }
    }
}
