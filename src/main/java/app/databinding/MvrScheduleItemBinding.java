/*
 * Binds one schedule row of a list to its views and routes the row's clicks and switch toggles.
 * Four setters store a schedule, a selection callback, a view model and a day-of-week char array.
 * Each setter ORs its own dirty bit and requests a rebind, and executeBindings later takes the
 * bits under the lock and redraws only what they cover. Only the day array changes what is drawn;
 * the other three values are read when a click or toggle arrives. A row click goes to the
 * callback, the delete button opens a confirmation dialog, and the switch publishes an MQTT update
 * for the schedule.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.config.TimeUtils;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import lullaby.DialogClickListener;
import app.util.ViewUtils;
import app.devicesettings.ScheduleCallback;
import app.devicesettings.ScheduleViewModel;
import callback.CheckedChangeListener;
import callback.ClickHandlers;

import java.util.Objects;

/**
 * Implements both callback interfaces so that the ClickHandlers and CheckedChangeListener objects
 * built with this binding and an integer id dispatch back into the two _internalCallback methods
 * below.
 */
public class MvrScheduleItemBinding extends ScheduleMvrListItemBinding implements ClickHandlers.ClickCallback, CheckedChangeListener.CheckedChangeCallback {
    /**
     * Maps the layout ids of views that carry no binding expression to slots 10 to 13 of the
     * bindings array, so mapBindings can hand them to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Dirty bits are 1 for the selection callback, 2 for the schedule, 4 for the view model, 8 for
     * the day array and 16 for full invalidation; the -1 start is replaced by 16 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with id 1; a click on the root layout reaches _internalCallbackOnClick with that id.
     */
    @Nullable
    public final View.OnClickListener editClickListener;
    /**
     * Built with id 2 and attached to the delete button.
     */
    @Nullable
    public final View.OnClickListener deleteClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Built with id 3 and attached to the enable switch; the checked handler does not look at the
     * id.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener daysCheckedListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.time_text, 10);
        viewIdMap.put(R.id.next_day, 11);
        viewIdMap.put(R.id.days_wrapper, 12);
        viewIdMap.put(R.id.view_divider, 13);
    }

    public MvrScheduleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: indices 0 to 9 come from tagged views and 10 to 13 from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, MvrScheduleItemBinding.viewIdMap));
    }

    private MvrScheduleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle; the array entries are cast to the superclass's view fields in its parameter
        // order.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (View) bindings[12], (ImageButton) bindings[1], (SwitchCompat) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (View) bindings[13]);
        // The tags set on the inflated views were only used by mapBindings to locate them, so they
        // are cleared here.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.dayText.setTag(null);
        this.repeatText.setTag(null);
        this.durationText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.deleteButton.setTag(null);
        this.enableSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The listeners are created once and reused; executeBindings only attaches them, and only
        // on a full invalidation.
        this.editClickListener = new ClickHandlers(this, 1);
        this.daysCheckedListener = new CheckedChangeListener(this, 3);
        this.deleteClickListener = new ClickHandlers(this, 2);
        // Sets the bits to 16 so the first pass attaches the listeners and draws the day states.
        this.invalidateAll();
    }

    @Override
    public void setMvrSchedule(@Nullable MvrSchedule mvrSchedule) {
        this.mvrSchedule = mvrSchedule;
        synchronized (this) {
            // No mask in executeBindings includes bit 2, so a new schedule redraws nothing; the
            // delete and toggle handlers read the field when the event arrives.
            this.mDirtyFlags |= 2;
        }
        // Uses the same property id that setVariable maps to this setter.
        this.notifyPropertyChanged(446);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a setter running meanwhile marks work
        // for the next pass and its bit is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final char[] dows = this.daysOfWeek;
        boolean dowsBoolean0 = false;
        boolean dowsBoolean1 = false;
        boolean dowsBoolean2 = false;
        boolean dowsBoolean3 = false;
        boolean dowsBoolean4 = false;
        boolean dowsBoolean5 = false;
        boolean dowsBoolean6 = false;
        // 0x18 is the day array bit (8) or the full invalidation bit (16).
        if ((dirtyFlags & 0x18L) != 0x0L) {
            char dowsChar0 = '\0';
            char dowsChar1 = '\0';
            char dowsChar2 = '\0';
            char dowsChar3 = '\0';
            char dowsChar4 = '\0';
            char dowsChar5 = '\0';
            char dowsChar6 = '\0';
            // With a null array every char stays '\0', which is not '#', so all seven views end up
            // selected.
            if (dows != null) {
                dowsChar1 = ViewDataBinding.getFromArray(dows, 1);
                dowsChar3 = ViewDataBinding.getFromArray(dows, 3);
                dowsChar5 = ViewDataBinding.getFromArray(dows, 5);
                dowsChar0 = ViewDataBinding.getFromArray(dows, 0);
                dowsChar2 = ViewDataBinding.getFromArray(dows, 2);
                dowsChar4 = ViewDataBinding.getFromArray(dows, 4);
                dowsChar6 = ViewDataBinding.getFromArray(dows, 6);
            }
            // A day slot holding '#' counts as unset
            dowsBoolean0 = (dowsChar0 != '#');
            dowsBoolean1 = (dowsChar1 != '#');
            dowsBoolean2 = (dowsChar2 != '#');
            dowsBoolean3 = (dowsChar3 != '#');
            dowsBoolean4 = (dowsChar4 != '#');
            dowsBoolean5 = (dowsChar5 != '#');
            dowsBoolean6 = (dowsChar6 != '#');
        }
        // Each view follows one slot: repeatText 0, timeText 1, startText 2, endText 3,
        // durationText 4, titleText 5, dayText 6. For example, '#' at index 5 deselects titleText
        // while the other views follow their own slots.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            ViewUtils.setSelectedState(this.titleText, dowsBoolean5);
            ViewUtils.setSelectedState(this.timeText, dowsBoolean1);
            ViewUtils.setSelectedState(this.dayText, dowsBoolean6);
            ViewUtils.setSelectedState(this.repeatText, dowsBoolean0);
            ViewUtils.setSelectedState(this.durationText, dowsBoolean4);
            ViewUtils.setSelectedState(this.startText, dowsBoolean2);
            ViewUtils.setSelectedState(this.endText, dowsBoolean3);
        }
        // Only bit 16 attaches the listeners, so they are set after invalidateAll and not on every
        // day change.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            // The null third argument means no attribute-change listener, so the switch gets
            // daysCheckedListener directly.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, this.daysCheckedListener, null);
            this.rootLayout.setOnClickListener(this.editClickListener);
        }
    }

    @Override
    public void setMvrSettings(@Nullable ScheduleCallback mvrSettings) {
        this.mvrSettings = mvrSettings;
        synchronized (this) {
            // Bit 1 also triggers no redraw; the callback is read only when the row is clicked.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(447);
        super.requestRebind();
    }

    @Override
    public void setScheduleSettings(@Nullable ScheduleViewModel scheduleSettings) {
        this.scheduleSettings = scheduleSettings;
        synchronized (this) {
            // Bit 4 triggers no redraw; the view model is read by the delete and toggle handlers.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(448);
        super.requestRebind();
    }

    @Override
    public void setDaysOfWeek(@Nullable char[] daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
        synchronized (this) {
            // Bit 8 falls in the 0x18 mask, so a new day array redraws the selected states on the
            // next pass.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true even for bits that executeBindings does not draw, such as 1, 2 or 4.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the single bit 16 satisfies both masks used in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for an id this binding does not own; for a known id an object of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        if (447 == variableId) {
            this.setMvrSettings((ScheduleCallback) variable);
        } else if (446 == variableId) {
            this.setMvrSchedule((MvrSchedule) variable);
        } else if (448 == variableId) {
            this.setScheduleSettings((ScheduleViewModel) variable);
        } else {
            if (543 != variableId) {
                variableSet = false;
            } else {
                this.setDaysOfWeek((char[]) variable);
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever consumed here.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final int id = sourceId;
        // Id 1 is the root layout click and id 2 the delete button; id 3 never reaches this method
        // and any other id is ignored.
        if (id != 1) {
            if (id == 2) {
                final MvrSchedule mMvrSchedule = this.mvrSchedule;
                final ScheduleViewModel mScheduleSettings = this.scheduleSettings;
                // Both the schedule and the view model must be set, or the delete click does
                // nothing.
                if ((mScheduleSettings != null) & (mMvrSchedule != null)) {
                    final String id2 = mMvrSchedule.getId();
                    final Context context = this.getRoot().getContext();
                    Objects.requireNonNull(mScheduleSettings);
                    // The schedule id is captured at click time, so the confirm listener deletes
                    // the schedule this row held when the dialog opened.
                    DialogHelper.showFullDialog(context, context.getResources().getString(R.string.delete_schedule), context.getResources().getString(R.string.delete_confirmation_msg), context.getResources().getString(R.string.yes_delete), context.getResources().getString(R.string.cancel), new ConfirmDialogClickListener(mScheduleSettings, id2), DialogClickListener.CLICK_0, false, null, false);
                }
            }
        } else {
            final ScheduleCallback mMvrSettings = this.mvrSettings;
            final MvrSchedule mMvrSchedule2 = this.mvrSchedule;
            // The schedule is passed even when it is null; only a missing callback stops the call.
            if (mMvrSettings != null) {
                mMvrSettings.onScheduleSelected(mMvrSchedule2);
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(final int viewId, final CompoundButton buttonView, final boolean checked) {
        final MvrSchedule mMvrSchedule = this.mvrSchedule;
        final ScheduleViewModel mScheduleSettings = this.scheduleSettings;
        // Without a view model no request is built and the toggle is not sent.
        if ((mScheduleSettings != null)) {
            final DeviceList.DeviceData deviceData = mScheduleSettings.device.getValue().getDeviceData();
            MvrSchedule utcSchedule = mMvrSchedule;
            // When the device reports a time zone id, the schedule is converted with the view
            // model's timeZone before sending; with an empty or null id the local schedule is sent
            // unchanged.
            if (!TextUtils.isEmpty(deviceData.getTimeZoneId())) {
                utcSchedule = TimeUtils.toUtcSchedule(mScheduleSettings.timeZone, mMvrSchedule);
            }
            // If no schedule results, nothing is published.
            if (utcSchedule != null) {
                // The switch's new checked value goes in as the last field, after the schedule's
                // id, start time, duration and days.
                final IotPacket.Packet updateMVRRequest = MqttRequest.updateMVRRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), utcSchedule.getId(), utcSchedule.getStart_time(), utcSchedule.getDuration(), utcSchedule.getDays(), checked);
                mScheduleSettings.device.getValue().getDeviceMqttWrapper().publish(updateMVRRequest);
            }
        }
    }
}
