/*
 * Abstract data-binding base for an add/edit schedule layout. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding. It then keeps final references to the
 * enable switch, save and delete buttons, toolbar, labels, dividers and spacer. Two @Bindable
 * variables hold the ScheduleViewModel and the fragment, and a concrete subclass supplies the
 * setters that store them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.devicesettings.ScheduleViewModel;

import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;

public abstract class MVRAddEditScheduleBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView authorisedUsersLabel;

    @NonNull
    public final TextView enableSchedule;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView stopLabel;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final View spacer;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @Bindable
    public ScheduleViewModel scheduleViewModel;

    @Bindable
    public MVRAddEditScheduleFragment fragment;

    /**
     * The arguments are positional, and many share the type TextView. A caller that swaps two of
     * them still compiles but binds the wrong views.
     */
    public MVRAddEditScheduleBinding(Object bindingComponent, View root, int localFieldCount,
                                        SwitchCompat enableSwitch,
                                        Button saveButton,
                                        TextView dayLabel,
                                        ConstraintLayout videoContainer,
                                        View dividerOne,
                                        View dividerTwo,
                                        View dividerThree,
                                        TextView timeLabel,
                                        TextView authorisedUsersLabel, TextView repeatLabel,
                                        Guideline guideline,
                                        TextView enableSchedule,
                                        TextView subtitleLabel,
                                        AppCompatTextView pageTitleText,
                                        TextView endLabel,
                                        Button deleteButton,
                                        TextView dateLabel,
                                        TextView paddingLabel,
                                        TextView startLabel,
                                        TextView stopLabel,
                                        TextView noteLabel,
                                        TextView enableNotificationsLabel,
                                        Toolbar toolbar,
                                        TextView valueLabel,
                                        View spacer,
                                        TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the field list, not the argument order. Adding a view therefore needs
        // both a new parameter and a matching assignment here.
        this.enableSwitch = enableSwitch;
        this.saveButton = saveButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.timeLabel = timeLabel;
        this.authorisedUsersLabel = authorisedUsersLabel;
        this.enableSchedule = enableSchedule;
        // The pageTitleText argument becomes the titleText field.
        this.titleText = pageTitleText;
        this.endLabel = endLabel;
        this.deleteButton = deleteButton;
        this.startLabel = startLabel;
        this.stopLabel = stopLabel;
        this.noteLabel = noteLabel;
        this.toolbar = toolbar;
        this.valueLabel = valueLabel;
        this.spacer = spacer;
        this.footerLabel = footerLabel;
    }


    public abstract void setScheduleViewModel(@Nullable ScheduleViewModel viewModel);

    public abstract void setFragment(@Nullable MVRAddEditScheduleFragment fragment);

}
