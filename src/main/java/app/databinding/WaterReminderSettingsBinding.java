/*
 * Keeps a water reminder settings screen in step with six LiveData fields of a view model and with
 * a fragment. Setters and LiveData observers set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the fields whose masks are hit and
 * applies the results under matching masks. Switch toggles go to one shared check listener that
 * writes uploadInProgress or showEmptyState on the fragment's view model, while the settings
 * fields drive the switches, buttons, divider and text clicks. Button and text clicks come back
 * through numbered ClickHandler callbacks that call methods on the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment;
import com.jalbebex.care.R;
import callback.ClickHandler;
import app.prefs.UserPreferences;
import prenatal.tracker.WaterReminderSettingsViewModel;

import java.util.Objects;

/**
 * Binds the LiveData fields of WaterReminderSettingsViewModel and the fragment to the water reminder
 * settings views. It also receives the button click callbacks through ClickHandler.
 */
public class WaterReminderSettingsBinding extends WaterReminderBinding implements ClickHandler.Handler {

    /**
     * Maps layout view ids to binding slots 10 to 23. Slots 1 to 9 are the views the constructor
     * passes by index, and slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.water_reminder_notification_hint, 11);
        sViewsWithIds.put(R.id.water_reminder_switch_divider, 12);
        sViewsWithIds.put(R.id.water_reminder_duration_section, 13);
        sViewsWithIds.put(R.id.water_time_desc, 14);
        sViewsWithIds.put(R.id.water_time_divider, 15);
        sViewsWithIds.put(R.id.water_tracker_timeout_desc, 16);
        sViewsWithIds.put(R.id.water_reminder_timeout_label, 17);
        sViewsWithIds.put(R.id.water_remainder_wrapper, 18);
        sViewsWithIds.put(R.id.water_reminder_clock_start, 19);
        sViewsWithIds.put(R.id.water_timeout_from, 20);
        sViewsWithIds.put(R.id.water_reminder_clock_end, 21);
        sViewsWithIds.put(R.id.water_timeout_to, 22);
        sViewsWithIds.put(R.id.guideline1, 23);
    }

    /**
     * The five click listeners are ClickHandler instances created in the constructor with callback
     * ids 1 to 5. Each click ends in _internalCallbackOnClick with that id.
     */
    @Nullable
    public final View.OnClickListener baseSubActivityAndroidViewViewOnClickListener;
    @Nullable
    public final View.OnClickListener baseSubActivityAndroidViewViewOnClickListener1;
    @Nullable
    public final View.OnClickListener baseSubActivityAndroidViewViewOnClickListener2;
    @Nullable
    public final View.OnClickListener baseSubActivityAndroidViewViewOnClickListener3;
    @Nullable
    public final View.OnClickListener callbackv12;
    /**
     * Created on the first rebind that has a non-null fragment and then reused. Later fragment
     * changes repoint its fragment field.
     */
    public WaterReminderCheckListener mReminderListener;
    /**
     * Bits: 0x1 timeText, 0x2 uploadInProgress, 0x4 titleText, 0x8 showEmptyState, 0x10
     * showReminder, 0x20 weekNumber, 0x40 view model, 0x80 fragment and 0x100 full refresh. The
     * initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    public WaterReminderSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover index 0 up to the largest mapped index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private WaterReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives one observer slot per LiveData field, numbered 0 to 5
        // as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6, (Guideline) bindings[23]
                , (View) bindings[9]
                , (Toolbar) bindings[10]
                , (View) bindings[18]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[19]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[8]
                , (SwitchCompat) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (View) bindings[12]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[6]
                , (SwitchCompat) bindings[5]
                , (AppCompatTextView) bindings[14]
                , (View) bindings[15]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[16]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags left on the bound views once the bindings array has been filled.
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.reminderSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.addButton.setTag(null);
        this.timeView.setTag(null);
        this.intervalView.setTag(null);
        this.vibrateSwitch.setTag(null);
        setRootTag(root);
        // Callback ids are attached in executeBindings as follows: 1 on saveButton, 2 on
        // cancelButton, 3 on addButton, 4 on intervalView and 5 on timeView.
        baseSubActivityAndroidViewViewOnClickListener1
                = new ClickHandler(this, 2);
        callbackv12 = new ClickHandler(this, 5);
        baseSubActivityAndroidViewViewOnClickListener2
                = new ClickHandler(this, 3);
        baseSubActivityAndroidViewViewOnClickListener
                = new ClickHandler(this, 1);
        baseSubActivityAndroidViewViewOnClickListener3
                = new ClickHandler(this, 4);
        // With settings still null, the first pass binds defaults: null texts, unchecked switches,
        // hidden title, visible divider and all three week buttons enabled in colorPrimary.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask that executeBindings tests, so a full refresh recomputes
            // and reapplies every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 681 and 682 are the binding ids for the fragment and the view model. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (682 == variableId) {
            setSettings((WaterReminderSettingsViewModel) variable);
        } else if (681 == variableId) {
            setFragment((WaterReminderSettingsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(@Nullable WaterReminderSettingsViewModel Settings) {
        this.settings = Settings;
        synchronized (this) {
            // 0x40 is in every field mask, so a new view model re-reads all six LiveData fields
            // and moves each observer slot to the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(682);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable WaterReminderSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x80 only appears in the 0x180 mask, so a new fragment just re-attaches the switch
            // listener. Click callbacks read this.fragment at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(681);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration, and each case
        // sets bit 1 << slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeSettingsTimeText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSettingsUploadInProgress((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSettingsTitleText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSettingsShowEmptyState((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSettingsShowReminder((MutableLiveData) object, fieldId);
            case 5:
                return onChangeSettingsWeekNumber((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettingsTimeText(MutableLiveData settingsTimeText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the field dirty; the
        // same rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsUploadInProgress(MutableLiveData settingsUploadInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsTitleText(MutableLiveData settingsTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsShowEmptyState(MutableLiveData settingsShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsShowReminder(MutableLiveData settingsShowReminder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A weekNumber change sets 0x20, which reaches only the button colors and enabled states under
     * the 0x160 mask.
     */
    private boolean onChangeSettingsWeekNumber(MutableLiveData settingsWeekNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Snapshotting and clearing under the lock means bits set while this pass runs trigger
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterReminderSettingsViewModel settings = this.settings;
        WaterReminderSettingsFragment fragment = this.fragment;
        // These defaults stand when a section is skipped. Each one is applied only under a mask
        // that also made its section run.
        boolean buttonsClickable = false;
        boolean uploadInProgress = false;
        boolean showEmptyState = false;
        // stays hidden unless one of the two states below says otherwise
        boolean dividerHidden = true;
        int titleViewVisibility = 0;
        int saveButtonColor = 0;
        int cancelButtonColor = 0;
        int addButtonColor = 0;
        boolean saveButtonEnabled = false;
        boolean cancelButtonEnabled = false;
        boolean addButtonEnabled = false;
        String timeTextValue = null;
        String titleTextValue = null;

        // 0x17f is every bit except 0x80, so a change of the fragment alone skips all LiveData
        // reads.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData settingsTimeText = null;
                if (settings != null) {
                    // read settings.timeText
                    settingsTimeText = settings.timeText;
                }
                // Moves observer slot 0 to the current timeText LiveData, or drops the observer
                // when the view model or the field is null.
                updateLiveDataRegistration(0, settingsTimeText);

                if (settingsTimeText != null) {
                    // read settings.timeText.getValue()
                    timeTextValue = (String) settingsTimeText.getValue();
                }
            }
            // uploadInProgress and showEmptyState are read together because the divider and the
            // text click state below depend on both.
            long uploadFlags = dirtyFlags & 0x14aL;
            if (uploadFlags != 0) {
                LiveData settingsUploadInProgress = null;
                LiveData settingsShowEmptyState = null;
                if (settings != null) {
                    // read settings.uploadInProgress
                    settingsUploadInProgress = settings.uploadInProgress;
                    // read settings.showEmptyState
                    settingsShowEmptyState = settings.showEmptyState;
                }
                updateLiveDataRegistration(1, settingsUploadInProgress);
                updateLiveDataRegistration(3, settingsShowEmptyState);

                Boolean uploadInProgressValue = null;
                if (settingsUploadInProgress != null) {
                    // read settings.uploadInProgress.getValue()
                    uploadInProgressValue = (Boolean) settingsUploadInProgress.getValue();
                }
                Boolean showEmptyStateValue = null;
                if (settingsShowEmptyState != null) {
                    // read settings.showEmptyState.getValue()
                    showEmptyStateValue = (Boolean) settingsShowEmptyState.getValue();
                }

                if ((dirtyFlags & 0x142L) != 0) {
                    // buttonsClickable is computed only when the upload bit, the view model bit or
                    // a full refresh is pending. After a change to showEmptyState alone it stays
                    // false, but its 0x142 applier does not run then.
                    buttonsClickable = ViewDataBinding.safeUnbox(uploadInProgressValue);
                }
                // safeUnbox maps a null value to false.
                uploadInProgress = ViewDataBinding.safeUnbox(uploadInProgressValue);
                showEmptyState = ViewDataBinding.safeUnbox(showEmptyStateValue);

                if (uploadFlags != 0) {
                    if (uploadInProgress) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x14aL) != 0) {
                    if (showEmptyState) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            // titleText feeds the text of intervalView through slot 2, and a null view model
            // leaves that text null.
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData settingsTitleText = null;
                if (settings != null) {
                    // read settings.titleText
                    settingsTitleText = settings.titleText;
                }
                updateLiveDataRegistration(2, settingsTitleText);

                if (settingsTitleText != null) {
                    // read settings.titleText.getValue()
                    titleTextValue = (String) settingsTitleText.getValue();
                }
            }
            // showReminder drives only the visibility of titleView, through slot 4.
            long reminderFlags = dirtyFlags & 0x150L;
            if (reminderFlags != 0) {
                LiveData settingsShowReminder = null;
                if (settings != null) {
                    LiveData currentShowReminder = settings.showReminder;
                    // an unset value defaults to false
                    if (currentShowReminder != null && currentShowReminder.getValue() == null) {
                        settings.showReminder.setValue(Boolean.FALSE);
                    }
                    // read settings.showReminder
                    settingsShowReminder = settings.showReminder;
                }
                updateLiveDataRegistration(4, settingsShowReminder);

                boolean showReminder = ViewDataBinding.safeUnbox(settingsShowReminder != null ? (Boolean) settingsShowReminder.getValue() : null);

                if (reminderFlags != 0) {
                    if (showReminder) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read settings.showReminder.getValue() ? View.VISIBLE : View.GONE
                titleViewVisibility = !showReminder ? View.GONE : View.VISIBLE;
            }
            // weekNumber selects one of three buttons: 1 selects saveButton, 2 cancelButton and 3
            // addButton.
            long weekFlags = dirtyFlags & 0x160L;
            if (weekFlags != 0) {
                LiveData settingsWeekNumber = null;
                if (settings != null) {
                    // read settings.weekNumber
                    settingsWeekNumber = settings.weekNumber;
                }
                updateLiveDataRegistration(5, settingsWeekNumber);

                // A null field or value unboxes to 0, which matches no button, so all three stay
                // enabled in colorPrimary.
                int weekNumber = ViewDataBinding.safeUnbox(settingsWeekNumber != null ? (Integer) settingsWeekNumber.getValue() : null);
                boolean weekNumberIs3 = ViewDataBinding.safeUnbox(Boolean.valueOf(weekNumber == 3));
                boolean weekNumberIs2 = ViewDataBinding.safeUnbox(Boolean.valueOf(weekNumber == 2));
                boolean weekNumberIs1 = ViewDataBinding.safeUnbox(Boolean.valueOf(weekNumber == 1));

                if (weekFlags != 0) {
                    if (weekNumberIs3) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    if (weekNumberIs2) {
                        dirtyFlags |= 0x400L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    if (weekNumberIs1) {
                        dirtyFlags |= 0x4000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000000L;
                    }
                }

                // the selected interval button is highlighted and disabled
                addButtonColor = weekNumberIs3 ? ViewDataBinding.getColorFromResource(this.addButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.addButton, R.color.colorPrimary);
                addButtonEnabled = !weekNumberIs3;
                // Example: weekNumber 2 gives cancelButton white text and disables it, while
                // saveButton and addButton stay enabled in colorPrimary.
                cancelButtonEnabled = !weekNumberIs2;
                cancelButtonColor = weekNumberIs2 ? ViewDataBinding.getColorFromResource(this.cancelButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.cancelButton, R.color.colorPrimary);
                saveButtonEnabled = !weekNumberIs1;
                saveButtonColor = weekNumberIs1 ? ViewDataBinding.getColorFromResource(this.saveButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.saveButton, R.color.colorPrimary);
            }
        }
        WaterReminderCheckListener reminderListener;
        // The listener exists only when a fragment is set and the fragment bit, the view model bit
        // or a full refresh is pending. With no fragment it is null, and the switches lose their
        // listener below.
        if ((dirtyFlags & 0x180L) != 0 && fragment != null) {
            reminderListener = mReminderListener;
            if (reminderListener == null) {
                reminderListener = new WaterReminderCheckListener();
                mReminderListener = reminderListener;
            }
            // One listener instance is shared by both switches and repointed here, so it calls the
            // fragment bound in this pass.
            reminderListener.fragment = fragment;
        } else {
            reminderListener = null;
        }
        long dividerFlags = dirtyFlags & 0x14aL;
        int dividerVisibility;
        boolean textClickable;
        if (dividerFlags != 0) {
            // Text clicks are enabled only when showEmptyState and uploadInProgress are both true.
            textClickable = showEmptyState ? uploadInProgress : false;
            // The divider stays hidden while uploadInProgress is true; otherwise it follows
            // showEmptyState. Example: false and false shows it, while false and true hides it.
            if (!uploadInProgress) {
                dividerHidden = showEmptyState;
            }
            if (dividerFlags != 0) {
                if (dividerHidden) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            dividerVisibility = dividerHidden ? View.GONE : View.VISIBLE;
        } else {
            // These values are not applied, because the 0x14a applier below checks the same mask.
            dividerVisibility = 0;
            textClickable = false;
        }
        if ((dirtyFlags & 0x14aL) != 0) {
            this.divider.setVisibility(dividerVisibility);
            // ViewBindingAdapter.setOnClick attaches the listener and then sets clickable. With
            // false, the listener stays attached but the view ignores taps.
            ViewBindingAdapter.setOnClick(this.timeView, callbackv12, textClickable);
            ViewBindingAdapter.setOnClick(this.intervalView, baseSubActivityAndroidViewViewOnClickListener3, textClickable);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // reminderSwitch mirrors uploadInProgress. CompoundButtonBindingAdapter only calls
            // setChecked when the state differs, so a value the check listener just wrote does not
            // toggle the switch again.
            CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, uploadInProgress);
            ViewBindingAdapter.setOnClick(this.saveButton, baseSubActivityAndroidViewViewOnClickListener, buttonsClickable);
            ViewBindingAdapter.setOnClick(this.cancelButton, baseSubActivityAndroidViewViewOnClickListener1, buttonsClickable);
            ViewBindingAdapter.setOnClick(this.addButton, baseSubActivityAndroidViewViewOnClickListener2, buttonsClickable);
            // vibrateSwitch can be focused and toggled only while uploadInProgress is true.
            this.vibrateSwitch.setFocusable(uploadInProgress);
            this.vibrateSwitch.setEnabled(uploadInProgress);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passes null as the inverse-binding listener, so toggles reach the fragment only
            // through the check listener.
            CompoundButtonBindingAdapter.setListeners(this.reminderSwitch, reminderListener, null);
            CompoundButtonBindingAdapter.setListeners(this.vibrateSwitch, reminderListener, null);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.saveButton.setTextColor(saveButtonColor);
            this.saveButton.setEnabled(saveButtonEnabled);
            this.cancelButton.setTextColor(cancelButtonColor);
            this.cancelButton.setEnabled(cancelButtonEnabled);
            this.addButton.setTextColor(addButtonColor);
            this.addButton.setEnabled(addButtonEnabled);
        }
        // timeView shows timeText, and TextViewBindingAdapter.setText skips the call when the text
        // is unchanged.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeTextValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.intervalView, titleTextValue);
        }
        // The checked state of vibrateSwitch follows showEmptyState; 0x148 lies within the 0x14a
        // mask that computed it.
        if ((dirtyFlags & 0x148L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.vibrateSwitch, showEmptyState);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, View callbackArg_0) {
        // Dispatches by the id given to each ClickHandler; any id outside 1 to 5 does nothing.
        switch (callbackArg) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                WaterReminderSettingsFragment fragment = this.fragment;


                // A click before a fragment is bound is ignored, and the same null guard applies
                // in every case below.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // saveButton (id 1) asks for interval 1; cancelButton and addButton ask for 2
                    // and 3 below.
                    fragment.setReminderInterval(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;
                // fragment
                WaterReminderSettingsFragment fragment1 = fragment;


                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {


                    // timeView (id 5) opens the time picker with false, and intervalView (id 4)
                    // opens it with true.
                    fragment1.showTimePicker(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull3 = false;
                // fragment
                WaterReminderSettingsFragment fragment3 = fragment;


                fragmentJavaLangObjectNull3 = (fragment3) != (null);
                if (fragmentJavaLangObjectNull3) {


                    fragment3.setReminderInterval(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull4 = false;
                // fragment
                WaterReminderSettingsFragment fragment4 = fragment;


                fragmentJavaLangObjectNull4 = (fragment4) != (null);
                if (fragmentJavaLangObjectNull4) {


                    fragment4.setReminderInterval(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                WaterReminderSettingsFragment fragment8 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull8 = false;


                fragmentJavaLangObjectNull8 = (fragment8) != (null);
                if (fragmentJavaLangObjectNull8) {


                    fragment8.showTimePicker(true);
                }
                break;
            }
        }
    }

    /**
     * Handles toggles for both switches by branching on the id of the toggled view; views with
     * other ids are ignored.
     */
    public static class WaterReminderCheckListener implements CompoundButton.OnCheckedChangeListener {
        public WaterReminderSettingsFragment fragment;

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            WaterReminderSettingsFragment settingsFragment = fragment;
            // Throws NullPointerException if no fragment has been assigned.
            Objects.requireNonNull(settingsFragment);
            int id = arg0.getId();
            if (id != R.id.water_reminder_notification) {
                if (id == R.id.water_reminder_timeout_switch) {
                    // The timeout switch writes its state to showEmptyState and persists it under
                    // the preference key below.
                    settingsFragment.viewModel.showEmptyState.setValue(arg1);
                    UserPreferences preferences = settingsFragment.preferences;
                    preferences.editor.putBoolean("prefs.user.restrict_time_enabled", arg1);
                    preferences.editor.commit();
                }
            } else {
                // The notification switch writes uploadInProgress, then sets interval 2 when
                // checked and -1 when unchecked.
                settingsFragment.viewModel.uploadInProgress.setValue(arg1);
                settingsFragment.setReminderInterval(arg1 ? 2 : -1);
            }
        }
    }
}
