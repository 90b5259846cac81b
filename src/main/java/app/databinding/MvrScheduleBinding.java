/*
 * Binds the add/edit schedule screen to a ScheduleViewModel and its fragment: it maps the layout's
 * views, keeps a bit mask of what changed, and in executeBindings copies the start and end text,
 * the all-day switch state, titleText's visibility and seven weekday selections from the view
 * model onto the views. Setters and LiveData change callbacks only set mask bits and request a
 * rebind, so view writes from bound values happen in executeBindings. Clicks reach
 * _internalCallbackOnClick by id: weekday labels toggle a day in the view model, the two time
 * labels open a time picker, one button builds an MvrSchedule and publishes it as an MQTT add or
 * update packet, and the other reloads the day selection. AllDayCheckedListener fills in a
 * whole-day span when the switch is turned on.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.LoadingDialog;
import app.config.TimeUtils;
import app.constants.ResourceObserver;
import app.util.ViewUtils;
import app.devicesettings.ScheduleViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import callback.ClickHandler;

import java.util.Objects;

public class MvrScheduleBinding extends MVRAddEditScheduleBinding implements ClickHandler.Listener {
    /**
     * Created on the first bind that has a fragment and reused afterwards; each such bind just
     * points it at the current fragment.
     */
    public AllDayCheckedListener allDayCheckedListener;
    /**
     * Bit mask of pending changes, read and cleared under the instance lock: 0x1 start time text,
     * 0x2 duration text, 0x4 all-day flag, 0x8 time-set flag, 0x10 fragment, 0x40 view model, and
     * 0x80 set by invalidateAll to rebind everything. For example, a new start time sets only 0x1,
     * so executeBindings rereads the start text and leaves the weekday labels alone.
     */
    public long dirtyFlags;
    /**
     * Maps layout view ids to slots 14 to 26 of the array that mapBindings fills; slots 0 to 13
     * hold the root and the views this class writes to or listens on.
     */
    @Nullable
    public static final SparseIntArray viewIndices;

    /**
     * Each listener carries the id that _internalCallbackOnClick switches on; executeBindings
     * attaches them on a full rebind, e.g. id 1 to startLabel and id 11 to saveButton.
     */
    @Nullable
    public final View.OnClickListener clickListener10;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener11;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener9;
    @Nullable
    public final View.OnClickListener clickListener5;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(com.jalbebex.care.R.id.view, 17);
        viewIndices.put(com.jalbebex.care.R.id.toolbar, 14);
        viewIndices.put(com.jalbebex.care.R.id.set_time, 15);
        viewIndices.put(com.jalbebex.care.R.id.select_time_msg, 16);
        viewIndices.put(com.jalbebex.care.R.id.from, 21);
        viewIndices.put(com.jalbebex.care.R.id.to, 22);
        viewIndices.put(com.jalbebex.care.R.id.days, 23);
        viewIndices.put(com.jalbebex.care.R.id.days_layout, 24);
        viewIndices.put(com.jalbebex.care.R.id.mvr_msg, 25);
        viewIndices.put(com.jalbebex.care.R.id.divider2, 18);
        viewIndices.put(com.jalbebex.care.R.id.divider1, 19);
        viewIndices.put(com.jalbebex.care.R.id.divider3, 20);
        viewIndices.put(com.jalbebex.care.R.id.guideline1, 26);
    }

    public MvrScheduleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Lets mapBindings collect the 27 views into one array, then hands it to the private
        // constructor, which casts each slot to the type the base class field expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIndices));
    }

    private MvrScheduleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 4, (SwitchCompat) bindings[1], (Button) bindings[13], (TextView) bindings[23], (ConstraintLayout) bindings[24], (View) bindings[19], (View) bindings[18], (View) bindings[20], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[21], (Guideline) bindings[26], (TextView) bindings[6], (TextView) bindings[25], (AppCompatTextView) bindings[4], (TextView) bindings[11], (Button) bindings[12], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[22], (Toolbar) bindings[14], (TextView) bindings[7], (View) bindings[17], (TextView) bindings[8]);
        // All bits are set here, but invalidateAll at the end of the constructor replaces the mask
        // with 0x80 before the first bind.
        this.dirtyFlags = -1L;
        // Each bound view's tag is reset to null once its slot in the array holds it.
        super.enableSwitch.setTag(null);
        super.saveButton.setTag(null);
        super.timeLabel.setTag(null);
        super.authorisedUsersLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        super.enableSchedule.setTag(null);
        super.titleText.setTag(null);
        super.endLabel.setTag(null);
        super.deleteButton.setTag(null);
        super.startLabel.setTag(null);
        super.stopLabel.setTag(null);
        super.noteLabel.setTag(null);
        super.valueLabel.setTag(null);
        super.footerLabel.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first bind attaches them to
        // the views.
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener11 = new ClickHandler(this, 11);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener5 = new ClickHandler(this, 5);
        // Sets the mask to 0x80 and schedules the first bind, which attaches every listener and
        // reads every value.
        this.invalidateAll();
    }

    @Override
    public void setFragment(@Nullable final MVRAddEditScheduleFragment Fragment) {
        // Only marks 0x10 and requests a rebind; the switch listener is rewired on the next
        // executeBindings, not here.
        super.fragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 1 << 4;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MVRAddEditScheduleFragment fragment = this.fragment;
        ScheduleViewModel viewModel = this.scheduleViewModel;
        AllDayCheckedListener checkedListener;
        // The all-day listener is refreshed on a fragment change or a full rebind; with no
        // fragment it stays null and the switch ends up with no listener.
        if ((dirtyFlags & 0x90L) != 0 && fragment != null) {
            checkedListener = this.allDayCheckedListener;
            if (checkedListener == null) {
                checkedListener = new AllDayCheckedListener();
                this.allDayCheckedListener = checkedListener;
            }
            checkedListener.fragment = fragment;
        } else {
            checkedListener = null;
        }
        boolean sundaySelected;
        boolean mondaySelected;
        boolean tuesdaySelected;
        boolean wednesdaySelected;
        boolean thursdaySelected;
        boolean fridaySelected;
        boolean saturdaySelected;
        String startTimeText;
        boolean hasStartTime;
        String endTimeText;
        boolean hasEndTime;
        boolean viewModelAllDayFlag;
        boolean viewModelTimeSetFlag;

        // Reads from the view model only when it, one of its four LiveData, or everything changed;
        // otherwise every value keeps its default and the mask checks below skip the views.
        if ((dirtyFlags & 0xCFL) != 0) {
            if ((dirtyFlags & 0xC1L) != 0) {
                LiveData<String> viewModelStartTimeText = null;
                if (viewModel != null) {
                    viewModelStartTimeText = viewModel.startTimeText;
                }
                // Slot 0 ties this LiveData to onFieldChange case 0, so a later value change sets
                // bit 0x1; passing null drops any earlier observation.
                this.updateLiveDataRegistration(0, viewModelStartTimeText);
                if (viewModelStartTimeText != null) {
                    startTimeText = viewModelStartTimeText.getValue();
                } else {
                    startTimeText = null;
                }
                // A null start text, from a missing view model or an unset value, later shows the
                // empty_ string instead.
                hasStartTime = startTimeText != null;
                if (hasStartTime) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                startTimeText = null;
                hasStartTime = false;
            }

            if ((dirtyFlags & 0xC0L) != 0) {
                char[] viewModelDaySelection = null;
                if (viewModel != null) {
                    viewModelDaySelection = viewModel.daySelection;
                }
                char sundayChar = '\0';
                char mondayChar = '\0';
                char tuesdayChar = '\0';
                char wednesdayChar = '\0';
                char thursdayChar = '\0';
                char fridayChar = '\0';
                char saturdayChar = '\0';
                // With no view model or no selection array every char stays '\0', which is not
                // '#', so all seven days show as selected.
                if (viewModelDaySelection != null) {
                    tuesdayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 2);
                    wednesdayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 3);
                    saturdayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 6);
                    thursdayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 4);
                    sundayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 0);
                    mondayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 1);
                    fridayChar = ViewDataBinding.getFromArray(viewModelDaySelection, 5);
                }
                // '#' marks a weekday that is not part of the schedule
                tuesdaySelected = tuesdayChar != '#';
                wednesdaySelected = wednesdayChar != '#';
                saturdaySelected = saturdayChar != '#';
                thursdaySelected = thursdayChar != '#';
                sundaySelected = sundayChar != '#';
                mondaySelected = mondayChar != '#';
                fridaySelected = fridayChar != '#';
            } else {
                fridaySelected = false;
                tuesdaySelected = false;
                saturdaySelected = false;
                wednesdaySelected = false;
                mondaySelected = false;
                thursdaySelected = false;
                sundaySelected = false;
            }

            if ((dirtyFlags & 0xC2L) != 0) {
                LiveData<String> viewModelDurationText = null;
                if (viewModel != null) {
                    viewModelDurationText = viewModel.durationText;
                }
                // Registered as slot 1; a change to the duration text sets bit 0x2 through
                // onFieldChange case 1.
                this.updateLiveDataRegistration(1, viewModelDurationText);
                if (viewModelDurationText != null) {
                    endTimeText = viewModelDurationText.getValue();
                } else {
                    endTimeText = null;
                }
                hasEndTime = endTimeText != null;
                if (hasEndTime) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                hasEndTime = false;
                endTimeText = null;
            }

            if ((dirtyFlags & 0xC4L) != 0) {
                MutableLiveData<Boolean> viewModelAllDayFlag1 = null;
                if (viewModel != null) {
                    // A null all-day value is replaced with false before it is registered, so the
                    // switch always receives a concrete state.
                    if (viewModel.allDayFlag.getValue() == null) {
                        viewModel.allDayFlag.setValue(Boolean.FALSE);
                    }
                    viewModelAllDayFlag1 = viewModel.allDayFlag;
                }
                // safeUnbox turns a missing LiveData or a null value into false.
                this.updateLiveDataRegistration(2, viewModelAllDayFlag1);
                viewModelAllDayFlag = ViewDataBinding.safeUnbox(viewModelAllDayFlag1 != null ? viewModelAllDayFlag1.getValue() : null);
            } else {
                viewModelAllDayFlag = false;
            }

            if ((dirtyFlags & 0xC8L) != 0) {
                MutableLiveData<Boolean> viewModelTimeSetFlag1 = null;
                if (viewModel != null) {
                    viewModelTimeSetFlag1 = viewModel.timeSetFlag;
                }
                // Slot 3 tracks the time-set flag; it reads false when the view model is absent,
                // which hides titleText.
                this.updateLiveDataRegistration(3, viewModelTimeSetFlag1);
                viewModelTimeSetFlag = ViewDataBinding.safeUnbox(viewModelTimeSetFlag1 != null ? viewModelTimeSetFlag1.getValue() : null);
            } else {
                viewModelTimeSetFlag = false;
            }
        } else {
            hasStartTime = false;
            viewModelAllDayFlag = false;
            fridaySelected = false;
            viewModelTimeSetFlag = false;
            tuesdaySelected = false;
            startTimeText = null;
            saturdaySelected = false;
            wednesdaySelected = false;
            mondaySelected = false;
            thursdaySelected = false;
            sundaySelected = false;
            endTimeText = null;
            hasEndTime = false;
        }

        String startTimeLabel = null;
        // Resolved before any view is written; e.g. a start text of "07:30" is shown as is, while
        // null shows the empty_ string.
        if ((dirtyFlags & 0xC1L) != 0) {
            if (hasStartTime) {
                startTimeLabel = startTimeText;
            } else {
                startTimeLabel = super.startLabel.getResources().getString(R.string.empty_);
            }
        }

        // Duration text uses the same null fallback, resolved against timeLabel's resources, and
        // is left null when its bits are clear.
        if ((dirtyFlags & 0xC2L) != 0) {
            if (!hasEndTime) {
                endTimeText = super.timeLabel.getResources().getString(R.string.empty_);
            }
        } else {
            endTimeText = null;
        }

        // Setting the checked state here can fire the switch listener, which compares against
        // allDayFlag and so ignores a value taken from that flag.
        if ((dirtyFlags & 0xC4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(super.enableSwitch, viewModelAllDayFlag);
        }

        // Runs on a fragment change or a full rebind; with checkedListener null the switch is left
        // without a listener.
        if ((dirtyFlags & 0x90L) != 0) {
            CompoundButtonBindingAdapter.setListeners(super.enableSwitch, checkedListener, null);
        }

        // Click listeners change only on a full rebind, since they depend on neither the view
        // model nor the fragment.
        if ((dirtyFlags & 0x80L) != 0) {
            super.saveButton.setOnClickListener(this.clickListener11);
            super.timeLabel.setOnClickListener(this.clickListener2);
            super.authorisedUsersLabel.setOnClickListener(this.clickListener8);
            super.enableSchedule.setOnClickListener(this.clickListener4);
            super.endLabel.setOnClickListener(this.clickListener9);
            super.deleteButton.setOnClickListener(this.clickListener10);
            super.startLabel.setOnClickListener(this.clickListener1);
            super.stopLabel.setOnClickListener(this.clickListener3);
            super.noteLabel.setOnClickListener(this.clickListener7);
            super.valueLabel.setOnClickListener(this.clickListener5);
            super.footerLabel.setOnClickListener(this.clickListener6);
        }

        if ((dirtyFlags & 0xC2L) != 0) {
            TextViewBindingAdapter.setText(super.timeLabel, endTimeText);
        }

        // Weekday slots map to views as 0 stopLabel, 1 enableSchedule, 2 valueLabel, 3
        // footerLabel, 4 noteLabel, 5 authorisedUsersLabel, 6 endLabel, the same order click ids 3
        // to 9 pass to toggleDay.
        if ((dirtyFlags & 0xC0L) != 0) {
            setDaySelected(super.authorisedUsersLabel, fridaySelected);
            setDaySelected(super.enableSchedule, mondaySelected);
            setDaySelected(super.endLabel, saturdaySelected);
            setDaySelected(super.stopLabel, sundaySelected);
            setDaySelected(super.noteLabel, thursdaySelected);
            setDaySelected(super.valueLabel, tuesdaySelected);
            setDaySelected(super.footerLabel, wednesdaySelected);
        }

        // titleText is visible only while the time-set flag is true.
        if ((dirtyFlags & 0xC8L) != 0) {
            ViewUtils.setVisible(super.titleText, viewModelTimeSetFlag);
        }

        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(super.startLabel, startTimeLabel);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final java.lang.Object variable) {
        boolean variableSet = true;
        // Ids 205 and 448 go to the typed setters; 309 is accepted and returns true; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (205 == variableId) {
            setFragment((MVRAddEditScheduleFragment) variable);
        } else if (309 == variableId) {
            Boolean is24Hour = (java.lang.Boolean) variable;
        } else if (448 == variableId) {
            setScheduleViewModel((ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScheduleViewModel(@Nullable final ScheduleViewModel viewModel) {
        super.scheduleViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 makes the next bind reread every view model field and register all four
            // LiveData against the new instance.
            this.dirtyFlags |= 1 << 6;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including before the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every mask test in
            // executeBindings includes that bit.
            this.dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int i, final java.lang.Object observable, final int fieldId) {
        // i is the slot given to updateLiveDataRegistration: 0 start text, 1 duration text, 2
        // all-day flag, 3 time-set flag; any other slot reports no change.
        switch (i) {
            case 0:
                return onChangeViewModelStartTimeText((LiveData<String>) observable, fieldId);
            case 1:
                return onChangeViewModelDurationText((LiveData<String>) observable, fieldId);
            case 2:
                return onChangeViewModelAllDayFlag((MutableLiveData<Boolean>) observable, fieldId);
            case 3:
                return onChangeViewModelTimeSetFlag((MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStartTimeText(final LiveData<String> ViewModelStartTimeText, final int fieldId) {
        // Only field id 0, the LiveData value itself, counts; returning true lets the framework
        // schedule a rebind for bit 0x1. The three handlers below follow the same rule for bits
        // 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDurationText(final LiveData<String> ViewModelDurationText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllDayFlag(final MutableLiveData<Boolean> ViewModelAllDayFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeSetFlag(final MutableLiveData<Boolean> ViewModelTimeSetFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final android.view.View callbackArg_0) {
        // localize variables for thread safety
        final MVRAddEditScheduleFragment fragment = this.fragment;
        // Both fields are copied once so a setter call during the click cannot swap them halfway;
        // each branch checks its copy for null.
        final ScheduleViewModel scheduleViewModel = this.scheduleViewModel;

        switch (callbackId) {
            // Ids 3 to 9 toggle weekday slots 0 to 6, passing the slot index and its digit char,
            // the same digit case 11 places in a selected slot.
            case 3:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 0, '0');
                }
                break;
            // Id 1, on startLabel, opens the picker with true; id 2, on timeLabel, opens it with
            // false.
            case 1:
                if (scheduleViewModel != null) {
                    // call attached listener object
                    scheduleViewModel.showTimePicker(getRoot().getContext(), true);
                }
                break;
            case 8:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 5, '5');
                }
                break;
            case 5:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 2, '2');
                }
                break;
            case 9:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 6, '6');
                }
                break;
            case 10:
                if (fragment != null) {
                    ScheduleViewModel fragmentViewModel = fragment.viewModel;
                    // Removing the '#' placeholders leaves only the selected digits, e.g.
                    // {'#','1','#','3','#','5','#'} becomes "135"; an empty result means no day is
                    // chosen.
                    String days = new String(fragmentViewModel.daySelection).replace("#", "");
                    // Start text, duration text and day list must all be non-empty; otherwise the
                    // error snackbar is shown and nothing is sent.
                    if (!TextUtils.isEmpty(fragmentViewModel.startTimeText.getValue())
                            && !TextUtils.isEmpty(fragmentViewModel.durationText.getValue())
                            && !TextUtils.isEmpty(days)) {
                        // The loading dialog opens before the request, and the MQTT status is
                        // observed with the fragment's view lifecycle, so ResourceObserver stops
                        // receiving once that view is destroyed.
                        LoadingDialog.show(fragment.requireContext(), fragment.getString(R.string.please_wait), true);
                        fragment.viewModel.getDevice().getDeviceMqttWrapper().getMqttStatus()
                                .observe(fragment.getViewLifecycleOwner(), new ResourceObserver(fragment));
                        ScheduleViewModel model = fragment.viewModel;
                        Context context = fragment.requireContext();
                        // The cast binds before the division, so the returned value is cast to int
                        // and then divided by 60 in whole minutes; e.g. 5430 gives 90.
                        int durationMinutes = (int) TimeUtils.secondsUntilTime(model.startHour, model.startMinute, model.endHour, model.endMinute) / 60;
                        String selectedDays = new String(model.daySelection).replace("#", "");
                        // device must hold a value here; its device data supplies the time zone id
                        // plus the registration id, firmware version and MAC address put in the
                        // packet.
                        DeviceList.DeviceData deviceData = model.device.getValue().getDeviceData();
                        MvrSchedule schedule = new MvrSchedule();
                        schedule.setDays(selectedDays);
                        schedule.setStart_time(model.timeText);
                        // Only when the device has a time zone id is the schedule converted with
                        // toUtcSchedule; otherwise the local start time and days go out unchanged,
                        // and a null result falls through to the error snackbar.
                        if (!TextUtils.isEmpty(deviceData.getTimeZoneId())) {
                            schedule = TimeUtils.toUtcSchedule(model.timeZone, schedule);
                        }
                        if (model.timeText != null && !TextUtils.isEmpty(selectedDays) && schedule != null) {
                            // Editing sends an update carrying the saved schedule's id and true;
                            // otherwise an add is sent without an id. Both use the possibly
                            // converted start time and days and the same minute count.
                            if (model.isEditing) {
                                IotPacket.Packet packet = MqttRequest.updateMVRRequest(deviceData.getRegistrationId(),
                                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(), model.schedule.getId(),
                                        schedule.getStart_time(), durationMinutes, schedule.getDays(), true);
                                model.device.getValue().getDeviceMqttWrapper().publish(packet);
                                break;
                            }
                            IotPacket.Packet packet = MqttRequest.addMVRRequest(deviceData.getRegistrationId(),
                                    deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                                    schedule.getStart_time(), durationMinutes, schedule.getDays());
                            model.device.getValue().getDeviceMqttWrapper().publish(packet);
                            break;
                        }
                        // Reached when timeText is null, no day is selected or the conversion
                        // returned null.
                        SnackbarUtils.showSnackbar(context, R.string.mvr_error_msg, -1);
                        break;
                    }
                    SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.mvr_error_msg, -1);
                }
                break;
            case 2:
                if (scheduleViewModel != null) {
                    scheduleViewModel.showTimePicker(getRoot().getContext(), false);
                }
                break;
            case 4:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 1, '1');
                }
                break;
            case 7:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 4, '4');
                }
                break;
            case 6:
                if (scheduleViewModel != null) {
                    scheduleViewModel.toggleDay(callbackArg_0, 3, '3');
                }
                break;
            case 11:
                // Id 11, on saveButton, resets the day selection from the stored schedule, or to
                // all '#' when there is none, then repaints the seven labels through
                // fragment.binding.value.
                if (fragment != null) {
                    ScheduleViewModel fragmentViewModel = fragment.viewModel;
                    MvrSchedule schedule = fragmentViewModel.schedule;
                    if (schedule != null) {
                        // each digit of the saved days string is its own weekday slot
                        char[] days = {'#', '#', '#', '#', '#', '#', '#'};
                        // Each char must be a digit 0 to 6; its numeric value picks the slot, e.g.
                        // "135" fills slots 1, 3 and 5 with '1', '3' and '5' and leaves the rest
                        // '#'.
                        for (char day : schedule.getDays().toCharArray()) {
                            days[Character.getNumericValue(day)] = day;
                        }
                        fragmentViewModel.daySelection = days;
                        // loadScheduleTimes runs after daySelection is set; with no schedule,
                        // loadDefaultSchedule runs instead, after an all-'#' array.
                        fragmentViewModel.loadScheduleTimes();
                    } else {
                        fragmentViewModel.daySelection = new char[]{'#', '#', '#', '#', '#', '#', '#'};
                        fragmentViewModel.loadDefaultSchedule();
                    }
                    char[] selection = fragment.viewModel.daySelection;
                    // Labels are written directly, with the same colours and slot order as
                    // setDaySelected, because daySelection is a plain array no LiveData observes,
                    // so executeBindings would repaint it only on a view model change or a full
                    // rebind.
                    if (selection[0] == '#') {
                        fragment.binding.value.stopLabel.setSelected(false);
                        fragment.binding.value.stopLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.stopLabel.setSelected(true);
                        fragment.binding.value.stopLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[1] == '#') {
                        fragment.binding.value.enableSchedule.setSelected(false);
                        fragment.binding.value.enableSchedule.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.enableSchedule.setSelected(true);
                        fragment.binding.value.enableSchedule.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[2] == '#') {
                        fragment.binding.value.valueLabel.setSelected(false);
                        fragment.binding.value.valueLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.valueLabel.setSelected(true);
                        fragment.binding.value.valueLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[3] == '#') {
                        fragment.binding.value.footerLabel.setSelected(false);
                        fragment.binding.value.footerLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.footerLabel.setSelected(true);
                        fragment.binding.value.footerLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[4] == '#') {
                        fragment.binding.value.noteLabel.setSelected(false);
                        fragment.binding.value.noteLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.noteLabel.setSelected(true);
                        fragment.binding.value.noteLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[5] == '#') {
                        fragment.binding.value.authorisedUsersLabel.setSelected(false);
                        fragment.binding.value.authorisedUsersLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.authorisedUsersLabel.setSelected(true);
                        fragment.binding.value.authorisedUsersLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                    if (selection[6] == '#') {
                        fragment.binding.value.endLabel.setSelected(false);
                        fragment.binding.value.endLabel.setTextColor(fragment.getResources().getColor(R.color.black_6));
                    } else {
                        fragment.binding.value.endLabel.setSelected(true);
                        fragment.binding.value.endLabel.setTextColor(fragment.getResources().getColor(R.color.white));
                    }
                }
                break;
        }
    }

    /**
     * Shows a weekday as selected (white text) or not (black_6), the colours toggleDay gives it.
     */
    private static void setDaySelected(TextView day, boolean selected) {
        day.setSelected(selected);
        day.setTextColor(day.getResources().getColor(selected ? R.color.white : R.color.black_6));
    }

    /**
     * Keeps allDayFlag in step with the all-day switch and, when the switch is turned on, fills
     * the view model with a whole-day span.
     */
    public static class AllDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public MVRAddEditScheduleFragment fragment;

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean allDayFlag) {
            MVRAddEditScheduleFragment mvrAddEditScheduleFragment = this.fragment;
            // A listener with no fragment throws NullPointerException instead of acting;
            // executeBindings only attaches it after setting one.
            Objects.requireNonNull(mvrAddEditScheduleFragment);
            // Only the view with id all_day_enable is handled; checks from any other button are
            // ignored.
            if (compoundButton.getId() == R.id.all_day_enable) {
                ScheduleViewModel mvrAddEditScheduleFragmentViewModel = mvrAddEditScheduleFragment.viewModel;
                if (mvrAddEditScheduleFragmentViewModel.allDayFlag.getValue() == null) {
                    mvrAddEditScheduleFragmentViewModel.allDayFlag.setValue(Boolean.FALSE);
                }

                // Acts only when the checked state differs from allDayFlag, so the setChecked done
                // in executeBindings, which passes the flag's own value, does nothing here.
                if (mvrAddEditScheduleFragmentViewModel.allDayFlag.getValue().booleanValue() != allDayFlag) {
                    if (allDayFlag) {
                        // an all-day schedule runs from 00:00 for 1440 minutes
                        ScheduleViewModel model = mvrAddEditScheduleFragment.viewModel;
                        // Start and end text are formatted in the device's 12 or 24 hour style,
                        // the end being "0000" plus 1440 minutes.
                        boolean is24HourFormat = DateFormat.is24HourFormat(model.application);
                        model.startTimeText.setValue(TimeUtils.formatClockString("0000", is24HourFormat));
                        model.durationText.setValue(TimeUtils.formatClockWithOffset("0000", 1440L, is24HourFormat));
                        // Hour and minute are read back from "0000", and timeText is rebuilt from
                        // them.
                        model.startHour = TimeUtils.getClockField("0000", 11);
                        int startMinute = model.startMinute = TimeUtils.getClockField("0000", 12);
                        model.timeText = TimeUtils.formatHhmm(model.startHour, startMinute);
                        // The end is formatted in 24-hour style and stripped of ':' so it has the
                        // same shape as "0000" before its hour and minute are extracted.
                        String endTime = TimeUtils.formatClockWithOffset("0000", 1440L, true).replace(":", "");
                        model.endHour = TimeUtils.getClockField(endTime, 11);
                        int endMinute = model.endMinute = TimeUtils.getClockField(endTime, 12);
                        // timeSetFlag comes from comparing start and end hour and minute, and
                        // drives titleText's visibility on the next bind.
                        model.timeSetFlag.setValue(TimeUtils.isTimeAtOrAfter(model.startHour, model.startMinute, model.endHour, endMinute));
                        model.setAllDay(true);
                    }
                    // Written last for both on and off; turning off changes only the flag and
                    // keeps whatever times were set. The binding observes this LiveData, so the
                    // change sets bit 0x4 and rebinds the switch.
                    mvrAddEditScheduleFragment.viewModel.allDayFlag.setValue(allDayFlag);
                }
            }
        }
    }
}
