/*
 * Declares the binding type for a water reminder settings screen. It keeps the toolbar, two
 * switches, three buttons, text views and dividers as public final fields. It also declares two
 * bindable values: the settings fragment and its view model. The constructor takes the layout's
 * views positionally, calls the ViewDataBinding constructor and stores thirteen of them. Both
 * setters are abstract, so storing those values and reacting to them is left to an implementing
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment;

import prenatal.tracker.WaterReminderSettingsViewModel;

public abstract class WaterReminderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton addButton;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final AppCompatTextView intervalView;
    @NonNull
    public final SwitchCompat vibrateSwitch;
    @NonNull
    public final View footerDivider;
    /**
     * Both bindable fields start as null, and nothing in this class assigns them.
     */
    @Bindable
    public WaterReminderSettingsFragment fragment;
    @Bindable
    public WaterReminderSettingsViewModel settings;

    /**
     * Views are matched by position. Several parameters share a type (AppCompatTextView,
     * AppCompatButton, SwitchCompat, View), so a caller that swaps two of them still compiles but
     * exposes the wrong view under a field name.
     */
    public WaterReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Guideline tabsParent, View divider, Toolbar toolbar, View headerDivider, AppCompatImageView nightlightDismissClick,
                                   AppCompatImageView nightlightInfo, AppCompatTextView alertsHeaderView, AppCompatTextView titleView,
                                   SwitchCompat reminderSwitch, AppCompatTextView powersaverHeaderView, View separator, AppCompatButton saveButton,
                                   AppCompatButton cancelButton, AppCompatButton addButton, AppCompatTextView timeView, AppCompatTextView timeHeaderView,
                                   AppCompatTextView intervalView, SwitchCompat vibrateSwitch, AppCompatTextView cameraSpeakerHeaderView,
                                   View footerDivider, AppCompatTextView cameraSpeakerSubtitleView, AppCompatTextView powerSaverView,
                                   AppCompatTextView cameraView) {
        // The base setup runs before any field is stored. The assignments that follow do no null
        // checks, so the @NonNull marks depend on the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.toolbar = toolbar;
        this.headerDivider = headerDivider;
        this.titleView = titleView;
        this.reminderSwitch = reminderSwitch;
        this.separator = separator;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.addButton = addButton;
        this.timeView = timeView;
        this.intervalView = intervalView;
        this.vibrateSwitch = vibrateSwitch;
        this.footerDivider = footerDivider;
    }

    /**
     * Takes a nullable fragment; nothing in this class calls either setter.
     */
    public abstract void setFragment(@Nullable WaterReminderSettingsFragment fragment);

    public abstract void setSettings(@Nullable WaterReminderSettingsViewModel settings);
}
