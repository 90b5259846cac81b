/*
 * Abstract binding for one schedule row: text views for title, time, day, repeat, duration, start,
 * end, label and value, two dividers, a delete button and an enable switch. It holds four bindable
 * inputs (an MvrSchedule, a ScheduleViewModel, a ScheduleCallback and a char array of weekdays),
 * each set through an abstract setter that a subclass implements. The constructor only copies its
 * thirteen view arguments into final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

import app.devicesettings.ScheduleCallback;
import app.devicesettings.ScheduleViewModel;

public abstract class ScheduleMvrListItemBinding extends ViewDataBinding {

    /**
     * The subclass must pass the thirteen views in this order; each one is assigned to the field
     * of the same name, and localFieldCount goes to ViewDataBinding.
     */
    public ScheduleMvrListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView timeText, AppCompatTextView dayText, AppCompatTextView repeatText, AppCompatTextView durationText, AppCompatTextView startText, AppCompatTextView endText, View divider, ImageButton deleteButton, SwitchCompat enableSwitch, AppCompatTextView labelText, AppCompatTextView valueText, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.dayText = dayText;
        this.repeatText = repeatText;
        this.durationText = durationText;
        this.startText = startText;
        this.endText = endText;
        this.divider = divider;
        this.deleteButton = deleteButton;
        this.enableSwitch = enableSwitch;
        this.labelText = labelText;
        this.valueText = valueText;
        this.bottomDivider = bottomDivider;
    }
    public abstract void setMvrSchedule(@Nullable MvrSchedule mvrSchedule);
    public abstract void setScheduleSettings(@Nullable ScheduleViewModel scheduleSettings);
    public abstract void setMvrSettings(@Nullable ScheduleCallback mvrSettings);
    public abstract void setDaysOfWeek(@Nullable char[] daysOfWeek);
    @Bindable
    public ScheduleViewModel scheduleSettings;
    @Bindable
    public ScheduleCallback mvrSettings;
    @Bindable
    public MvrSchedule mvrSchedule;
    @Bindable
    public char[] daysOfWeek;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView repeatText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView startText;
    @NonNull
    public final AppCompatTextView endText;
    /**
     * divider and bottomDivider are typed as plain View, so any view kind at those layout
     * positions fits them.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final View bottomDivider;
}
