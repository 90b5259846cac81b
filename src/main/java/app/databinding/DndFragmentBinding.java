/*
 * Binds the do-not-disturb screen's views to a DndViewModel, a DndFragment and a loading LiveData,
 * and sends the screen's clicks and switch changes back to the fragment. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Each observed LiveData
 * has a numbered slot, registered in executeBindings or setDndEnabled, and onFieldChange maps a
 * change in a slot back to its dirty bit. The included loading layout is bound as a child binding
 * that shares invalidation, pending-binding checks and the lifecycle owner.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.account.DeleteSchedulesCallback;
import com.jalbebex.android.app.ui.account.DndFragment;
import com.jalbebex.android.app.ui.account.DndSessionsCallback;
import com.jalbebex.android.app.ui.account.DndViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.ArrayList;
import java.util.Objects;

import callback.ClickHandler;

public class DndFragmentBinding extends DndBinding implements ClickHandler.Listener {

    /**
     * Declares 24 binding slots for the whole layout. Slot 0 is the root, and its included
     * loading_animation layout lands in slot 11, as set up in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps the ids of views that have no binding expressions to slot numbers 12 to 23, so
     * mapBindings can still find them and pass them to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each click callback carries the number that _internalCallbackOnClick switches on. Which view
     * gets which number is fixed where executeBindings attaches them.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Child binding for the included loading animation, taken from slot 11. It receives the
     * isDndEnabled LiveData as its loading state and is executed at the end of each
     * executeBindings pass.
     */
    @Nullable
    public final LottieLoadingBinding mboundView11;
    /**
     * Created the first time executeBindings runs with a non-null fragment, then reused; later
     * passes only update its fragment field.
     */
    public DndFragmentBinding.DndCheckedChangeListener checkedChangeListener;

    // bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;

    static {
        // The root layout at index 0 includes loading_animation into slot 11.
        sIncludes.setIncludes(0, new String[]{"loading_animation"}, new int[]{11}, new int[]{R.layout.loading_animation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.do_not_disturb_image, 13);
        sViewsWithIds.put(R.id.do_not_disturb_message_tv, 14);
        sViewsWithIds.put(R.id.background_view_2, 15);
        sViewsWithIds.put(R.id.do_not_disturb_messsage_2_tv, 16);
        sViewsWithIds.put(R.id.one_hour_duration_tv, 17);
        sViewsWithIds.put(R.id.hours_wrapper, 18);
        sViewsWithIds.put(R.id.will_be_disable_tv, 19);
        sViewsWithIds.put(R.id.will_be_disable_timer_tv, 20);
        sViewsWithIds.put(R.id.one_hour_duration_divider, 21);
        sViewsWithIds.put(R.id.manual_duration_tv, 22);
        sViewsWithIds.put(R.id.until_turn_off_divider, 23);
    }

    public DndFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 24-entry array by slot number, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DndFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 6 passed here is the number of LiveData observation slots, matching cases 0 to 5 in
        // onFieldChange. The other arguments are views picked out of the slot array by index.
        super(bindingComponent, root, 6,
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (android.view.View) bindings[1],
                (android.view.View) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.view.View) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.view.View) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.appcompat.widget.SwitchCompat) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[12],
                (android.view.View) bindings[23],
                (androidx.appcompat.widget.SwitchCompat) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19]);
        // Tags are cleared on the views that carry binding expressions once mapping has found
        // them.
        this.titleLabel.setTag(null);
        this.divider1.setTag(null);
        this.labelOne.setTag(null);
        this.labelFour.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = (LottieLoadingBinding) bindings[11];
        // Registering the include as contained lets this binding drive its rebinds.
        setContainedBinding(this.mboundView11);
        this.iconImage.setTag(null);
        this.dndSwitch.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.scheduleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll sets the 0x100 bit, which every mask in executeBindings includes, so the
        // first pass writes every binding.
        invalidateAll();
    }

    /**
     * Receives clicks from the ClickHandler instances. Number 1 turns off do-not-disturb, 2 and 3
     * call changeHours with false and true, and 4 to 6 all open the schedule list. Every case does
     * nothing while no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View view) {
        boolean argFragment3 = false;
        switch (flag) {
            case 1: {
                // fragment != null
                DndFragment argFragment1 = fragment;
                boolean fragmentJavaLangObjectNull1 = (argFragment1) != (null);
                if (fragmentJavaLangObjectNull1) {
                    // Drops every pending callback and message on the fragment's handler, then
                    // marks the fragment idle and shows loading before any request goes out.
                    argFragment1.handler.removeCallbacksAndMessages(null);
                    argFragment1.idle = true;
                    argFragment1.loadingLive.setValue(true);
                    ArrayList<String> scheduledIds = new ArrayList<>();
                    // Each session that is still enabled is switched off locally and collected.
                    // For example, with three sessions of which two are enabled, those two go in
                    // one update request whose result is handled by DndSessionsCallback. Sessions
                    // that are already disabled are not sent.
                    if (argFragment1.viewModel.dndSessions != null && argFragment1.viewModel.dndSessions.length > 0) {
                        DndSessionInfo[] dndSessionInfos = argFragment1.viewModel.dndSessions;
                        ArrayList<DndSessionInfo> dndSessionInfoArrayList = new ArrayList<>();
                        for (DndSessionInfo dndSessionInfo : dndSessionInfos) {
                            if (dndSessionInfo.getDndData().isEnabled()) {
                                dndSessionInfo.getDndData().setEnabled(false);
                                dndSessionInfoArrayList.add(dndSessionInfo);
                            }
                        }
                        DndSessionInfo[] dndSessionInfoArr = dndSessionInfoArrayList.toArray(new DndSessionInfo[dndSessionInfoArrayList.size()]);
                        if (dndSessionInfoArr != null && dndSessionInfoArr.length > 0) {
                            DndViewModel dndViewModel = argFragment1.viewModel;
                            dndViewModel.dndRepository.updateDndRequest(dndSessionInfoArr, dndViewModel.deviceId, dndViewModel.sessionId)
                                    .enqueue(new DndSessionsCallback(argFragment1));
                        }
                    }
                    // The ids of the scheduled and instant sessions are gathered for a single
                    // delete request, but only when the session exists and its id is non-empty.
                    if (argFragment1.scheduleSession != null && !TextUtils.isEmpty(argFragment1.scheduleSession.getId())) {
                        scheduledIds.add(argFragment1.scheduleSession.getId());
                    }
                    if (argFragment1.instantSession != null && !TextUtils.isEmpty(argFragment1.instantSession.getId())) {
                        scheduledIds.add(argFragment1.instantSession.getId());
                    }
                    if (scheduledIds.size() > 0) {
                        DndViewModel dndViewModel = argFragment1.viewModel;
                        Objects.requireNonNull(dndViewModel);
                        DNDRequest request = new DNDRequest();
                        request.setSettingIds(scheduledIds);
                        dndViewModel.dndRepository.callDeleteDndSchedule(dndViewModel.deviceId, dndViewModel.sessionId, request)
                                .enqueue(new DeleteSchedulesCallback(argFragment1, scheduledIds));
                    } else {
                        // With nothing to delete, the UI is reset here directly. Both switches are
                        // unchecked, and when sessions exist the view model is disabled and
                        // loading is hidden.
                        if (argFragment1.binding.dndSwitch.isChecked()) {
                            argFragment1.binding.dndSwitch.setChecked(false);
                        }
                        if (argFragment1.binding.scheduleSwitch.isChecked()) {
                            argFragment1.binding.scheduleSwitch.setChecked(false);
                        }
                        if (argFragment1.viewModel.dndSessions != null && argFragment1.viewModel.dndSessions.length > 0) {
                            argFragment1.viewModel.setEnabled(false);
                            argFragment1.loadingLive.setValue(false);
                        }
                    }
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {
                    argFragment3 = false;
                    fragment.changeHours(argFragment3);
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull3 = (fragment) != (null);
                if (fragmentJavaLangObjectNull3) {
                    argFragment3 = true;
                    fragment.changeHours(argFragment3);
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull4 = (fragment) != (null);
                if (fragmentJavaLangObjectNull4) {
                    fragment.openScheduleList();
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull5 = (fragment) != (null);
                if (fragmentJavaLangObjectNull5) {
                    fragment.openScheduleList();
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull6 = (fragment) != (null);
                if (fragmentJavaLangObjectNull6) {
                    fragment.openScheduleList();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during this pass
     * marks a new pass instead of being lost. Bits 0x1 to 0x8 stand for the four view-model
     * LiveData slots, 0x10 for isDndEnabled, 0x40 for the view model, 0x80 for the fragment and
     * 0x100 for a full invalidation. Each block runs when its mask shares a bit with the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DndViewModel viewModel = this.viewModel;
        LiveData<Boolean> isDndEnabled = this.isDndEnabled;
        DndFragment fragment = this.fragment;
        int sessionsVisibility;
        boolean isSchedulingEnabledValue;
        boolean canTurnOffValue;
        Integer scheduleCountValue;
        boolean hasSchedules;
        int scheduleTextColor;

        // 0x14F covers the four view-model LiveData bits plus the view-model and full-invalidation
        // bits. When this block is skipped, its values keep neutral defaults.
        if ((dirtyFlags & 0x14FL) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                // read viewModel.countLiveData
                LiveData<Integer> sessionCount = viewModel != null ? viewModel.countLiveData : null;
                // Registering slot 0 keeps the binding observing whatever LiveData the current
                // view model holds, and replaces any earlier one in that slot.
                updateLiveDataRegistration(0, sessionCount);
                // safeUnbox turns a null count into 0, so a missing view model or value hides the
                // session views. A count of 2 gives VISIBLE, and null gives GONE.
                boolean hasSessions = ViewDataBinding.safeUnbox(sessionCount != null ? sessionCount.getValue() : null) > 0;
                if ((dirtyFlags & 0x141L) != 0L) {
                    dirtyFlags |= hasSessions ? 0x4000L : 0x2000L;
                }
                sessionsVisibility = hasSessions ? View.VISIBLE : View.GONE;
            } else {
                sessionsVisibility = 0;
            }

            if ((dirtyFlags & 0x142L) != 0L) {
                // read viewModel.enabledLiveData
                LiveData<Boolean> isSchedulingEnabled;
                if (viewModel != null) {
                    MutableLiveData<Boolean> schedulingEnabledData = viewModel.enabledLiveData;
                    if (schedulingEnabledData == null) {
                        schedulingEnabledData.setValue(Boolean.FALSE);
                    }
                    isSchedulingEnabled = viewModel.enabledLiveData;
                } else {
                    isSchedulingEnabled = null;
                }
                updateLiveDataRegistration(1, isSchedulingEnabled);
                // A null value unboxes to false, which leaves scheduleSwitch unchecked.
                isSchedulingEnabledValue = ViewDataBinding.safeUnbox(isSchedulingEnabled != null ? isSchedulingEnabled.getValue() : null);
            } else {
                isSchedulingEnabledValue = false;
            }

            if ((dirtyFlags & 0x144L) != 0L) {
                // read viewModel.flagLiveData
                LiveData<Boolean> canTurnOff = viewModel != null ? viewModel.flagLiveData : null;
                updateLiveDataRegistration(2, canTurnOff);
                canTurnOffValue = ViewDataBinding.safeUnbox(canTurnOff != null ? canTurnOff.getValue() : null);
            } else {
                canTurnOffValue = false;
            }

            if ((dirtyFlags & 0x148L) != 0L) {
                // read viewModel.totalLiveData
                LiveData<Integer> scheduleCount = viewModel != null ? viewModel.totalLiveData : null;
                updateLiveDataRegistration(3, scheduleCount);
                scheduleCountValue = scheduleCount != null ? scheduleCount.getValue() : null;
                // A schedule count of 3 sets hasSchedules and the 0x400 bit. That bit later
                // selects the message formatted with the count, and the colour becomes
                // colorPrimary. A count of 0 or null gives the plain message in black_3.
                hasSchedules = ViewDataBinding.safeUnbox(scheduleCountValue) > 0;
                if ((dirtyFlags & 0x148L) != 0L) {
                    if (hasSchedules) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                scheduleTextColor = ViewDataBinding.getColorFromResource(this.labelEight,
                        hasSchedules ? R.color.colorPrimary : R.color.black_3);
            } else {
                scheduleCountValue = null;
                scheduleTextColor = 0;
                hasSchedules = false;
            }
        } else {
            sessionsVisibility = 0;
            isSchedulingEnabledValue = false;
            canTurnOffValue = false;
            scheduleCountValue = null;
            scheduleTextColor = 0;
            hasSchedules = false;
        }

        // 0x110 is set when the loading LiveData changed or everything was invalidated.
        long isDndEnabledFlags = dirtyFlags & 0x110L;
        if (isDndEnabledFlags != 0L && isDndEnabled != null) {
            isDndEnabled.getValue();
        }

        long fragmentFlags = dirtyFlags & 0x180L;
        DndCheckedChangeListener listener;
        // Without a fragment the listener stays null. Handing null to setListeners below detaches
        // the switches' checked-change listener.
        if (fragmentFlags != 0L && fragment != null) {
            listener = checkedChangeListener;
            if (listener == null) {
                listener = new DndCheckedChangeListener();
                checkedChangeListener = listener;
            }
            listener.fragment = fragment;
        } else {
            listener = null;
        }

        // The counted message is built only when the 0x400 bit was set above for a positive count.
        // The block after it swaps in the plain message when the count is zero or absent.
        String scheduleText = (dirtyFlags & 0x400L) != 0L
                ? this.labelEight.getResources().getString(R.string.schedule_dnd_msg_with_count, scheduleCountValue)
                : null;
        long scheduleCountFlags = dirtyFlags & 0x148L;
        if (scheduleCountFlags != 0L) {
            if (!hasSchedules) {
                scheduleText = this.labelEight.getResources().getString(R.string.schedule_dnd_msg);
            }
        } else {
            scheduleText = null;
        }

        // The click listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.titleLabel.setOnClickListener(mCallback3);
            this.labelOne.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback6);
            this.labelSeven.setOnClickListener(mCallback2);
            this.labelEight.setOnClickListener(mCallback5);
            this.labelNine.setOnClickListener(mCallback4);
        }

        // The divider and two labels share one visibility, so they appear and disappear together.
        if ((dirtyFlags & 0x141L) != 0L) {
            this.divider1.setVisibility(sessionsVisibility);
            this.labelOne.setVisibility(sessionsVisibility);
            this.labelFour.setVisibility(sessionsVisibility);
        }

        if ((dirtyFlags & 0x144L) != 0L) {
            // labelOne, which triggers the turn-off click, is enabled only while flagLiveData
            // holds true.
            this.labelOne.setEnabled(canTurnOffValue);
        }

        if (isDndEnabledFlags != 0L) {
            // The LiveData itself, not its current value, goes to the child binding.
            this.mboundView11.setLoading(isDndEnabled);
        }

        if (fragmentFlags != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.dndSwitch, listener, null);
            CompoundButtonBindingAdapter.setListeners(this.scheduleSwitch, listener, null);
        }

        if (scheduleCountFlags != 0L) {
            TextViewBindingAdapter.setText(this.labelEight, scheduleText);
            this.labelEight.setTextColor(scheduleTextColor);
        }

        if ((dirtyFlags & 0x142L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.scheduleSwitch, isSchedulingEnabledValue);
        }

        // Runs the included layout's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }

    // callback impls
    public static class DndCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Set by executeBindings before the listener is attached. onCheckedChanged requires it to
         * be non-null and throws otherwise.
         */
        public DndFragment fragment;

        /**
         * Branches on the id of the button that changed. Buttons with any other id are ignored.
         */
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            DndFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            int checkedId = view.getId();
            if (checkedId == R.id.one_hour_radio_button) {
                // Checking the one-hour option updates the schedule UI and makes sure at least one
                // hour is set. Unchecking it hides the extra labels, disables the hour controls,
                // resets hours to 1 and queues a delayed save.
                if (isChecked) {
                    fragment.updateScheduleUi(false, true);
                    if (fragment.hours == 0) {
                        fragment.hours = 1;
                    }
                } else {
                    fragment.binding.labelTen.setVisibility(View.GONE);
                    fragment.binding.labelEleven.setVisibility(View.GONE);
                    fragment.binding.labelSix.setText(R.string.no_schedules);
                    fragment.binding.titleLabel.setEnabled(false);
                    fragment.binding.labelSeven.setEnabled(false);
                    fragment.hours = 1;
                    fragment.scheduleDelayedSave();
                }
            } else if (checkedId == R.id.until_turn_off_radio_button) {
                // Turning until-turn-off on unchecks and locks dndSwitch and hides its related
                // labels. Turning it off unlocks dndSwitch, and shows the labels and the
                // set_schedule text only if dndSwitch is still checked.
                if (isChecked) {
                    if (fragment.binding.dndSwitch.isChecked()) {
                        fragment.binding.dndSwitch.setChecked(false);
                    }
                    fragment.binding.dndSwitch.setEnabled(false);
                    fragment.binding.dndSwitch.setClickable(false);
                    fragment.binding.labelTen.setVisibility(View.GONE);
                    fragment.binding.labelEleven.setVisibility(View.GONE);
                    fragment.binding.labelSix.setText(R.string.no_schedules);
                    fragment.binding.titleLabel.setEnabled(false);
                    fragment.binding.labelSeven.setEnabled(false);
                } else {
                    boolean checked = fragment.binding.dndSwitch.isChecked();
                    fragment.binding.dndSwitch.setEnabled(true);
                    fragment.binding.dndSwitch.setClickable(true);
                    fragment.binding.labelTen.setVisibility(checked ? View.VISIBLE : View.GONE);
                    fragment.binding.labelEleven.setVisibility(checked ? View.VISIBLE : View.GONE);
                    fragment.binding.labelSix.setText(checked ? R.string.set_schedule : R.string.no_schedules);
                }
                if (fragment.viewModel.enabledLiveData == null) {
                    fragment.viewModel.enabledLiveData.setValue(false);
                }

                // The save and the view-model update happen only when the stored state differs
                // from the new one, so a repeated event with the same state does nothing.
                if (fragment.viewModel.enabledLiveData.getValue() != isChecked) {
                    fragment.scheduleDelayedSave();
                    fragment.viewModel.setEnabled(isChecked);
                }
            }
        }
    }

    /**
     * Stores the fragment and marks bit 0x80 so the listener block runs again. It then notifies
     * observers of variable id 155, the id that setVariable routes here, and requests a rebind.
     */
    @Override
    public void setFragment(@Nullable DndFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Registers the LiveData in slot 4 before storing it, so later value changes reach
     * onChangeIsDndEnabled and mark 0x10 again.
     */
    @Override
    public void setDndEnabled(@Nullable LiveData<Boolean> isDndEnabled) {
        updateLiveDataRegistration(4, isDndEnabled);
        this.isDndEnabled = isDndEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(577);
        super.requestRebind();
    }

    /**
     * Accepts the value for variable id 235 but neither stores nor binds it.
     */
    @Override
    public void setDndLevel(@Nullable LiveData<Integer> dndLevel) {}

    /**
     * Marks 0x40, which every view-model mask includes, so all four view-model LiveData are read
     * and registered again on the next pass.
     */
    @Override
    public void setViewModel(@Nullable DndViewModel dndViewModel) {
        this.viewModel = dndViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own bits is set or the included loading
     * binding still has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits instead of adding to them, keeping only 0x100, which every mask includes.
     * The child binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed slot changes. The slot number is the index passed to
     * updateLiveDataRegistration, and each handler marks that slot's bit and returns true so a
     * rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSessionsSize((MutableLiveData<Integer>) object, fieldId);
            case 1: {
                return onChangeViewModelIsSchedulingEnabled((LiveData<Boolean>) object, fieldId);
            }
            case 2:
                return onChangeViewModelCanTurnOff((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelScheduleCount((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeIsDndEnabled((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSessionsIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means that the whole observable changed
    private boolean onChangeViewModelScheduleCount(MutableLiveData<Integer> ViewModelScheduleCount, int fieldId) {
        // Slot 3 maps to bit 0x8. Any other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSessionsIsLoading(LiveData<Boolean> ViewModelSessionsIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSessionsSize(MutableLiveData<Integer> ViewModelSessionsSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSchedulingEnabled(LiveData<Boolean> ViewModelIsSchedulingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanTurnOff(LiveData<Boolean> ViewModelCanTurnOff, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsDndEnabled(LiveData<Boolean> IsDndEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        // Returns false for unknown variable ids, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (158 == variable) {
            setViewModel((DndViewModel) variableValue);
        } else if (577 == variable) {
            setDndEnabled((LiveData<Boolean>) variableValue);
        } else if (155 == variable) {
            setFragment((DndFragment) variableValue);
        } else if (235 == variable) {
            setDndLevel((LiveData<Integer>) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
