/*
 * Declares the abstract base of the schedule screen's binding. It holds the typed view references
 * and three bindable variables, and leaves the setters for those variables to a concrete subclass.
 * The constructor receives views in the layout's binding order and assigns each to a field. The
 * parameter names often differ from the field names, so the assignments, not the names, decide
 * which view each field refers to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;
import com.jalbebex.android.app.ui.account.DndViewModel;

public abstract class DndAddScheduleFragmentBinding extends ViewDataBinding {

    @Bindable
    public DndAddScheduleFragment fragment;
    @Bindable
    public LiveData<Boolean> scheduleEnabled;
    @Bindable
    public DndViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView repeatText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView saveText;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView daysText;
    @NonNull
    public final AppCompatTextView startTimeText;
    @NonNull
    public final AppCompatTextView endTimeText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView firstSectionLabel;

    @NonNull
    public final SwitchCompat scheduleSwitch;


    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View sectionDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View bottomBar;

    /**
     * The parameter order must match the order in which the concrete binding passes its views. The
     * field each view ends up in is set by the assignments below: for example, dividerStart
     * becomes dividerTop, dividerEnd2 becomes dividerBottom and dividertop becomes sectionDivider.
     */
    public DndAddScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            SwitchCompat switchActionBtn, View dividerStart, View dividerEnd,
                                            AppCompatTextView titleTxt, AppCompatTextView startTimeTxt, AppCompatTextView endTimeTxt,
                                            AppCompatTextView daysTxt, AppCompatTextView repeatTxt,
                                            AppCompatTextView saveTxt, AppCompatTextView cancelTxt,
                                            AppCompatTextView repeatDescriptionTxt,
                                            View dividerEnd2, AppCompatTextView labelTxt,
                                            AppCompatTextView valueTxt, View dividertop, Guideline verticalGuideline,
                                            AppCompatTextView hintTxt,  AppCompatTextView descriptionTxt,
                                            AppCompatTextView firstSectionLabel, AppCompatTextView secondSectionLabel
            , AppCompatTextView durationTxt, AppCompatTextView footerTxt, AppCompatTextView extraTxt,
                                            View footerDivider, Toolbar toolbar, View bottomBar) {
        // _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable
        // slots the subclass can register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);

        scheduleSwitch = switchActionBtn;

        dividerTop = dividerStart;
        dividerMiddle = dividerEnd;
        titleText = titleTxt;
        startTimeText = startTimeTxt;
        endTimeText = endTimeTxt;
        daysText = daysTxt;
        repeatText = repeatTxt;
        saveText = saveTxt;
        cancelText = cancelTxt;
        dividerBottom = dividerEnd2;
        labelText = labelTxt;
        sectionDivider = dividertop;
        hintText = hintTxt;
        descriptionText = descriptionTxt;
        this.firstSectionLabel = firstSectionLabel;
        footerText = footerTxt;
        this.footerDivider = footerDivider;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
    }

    public abstract void setViewModel(@Nullable DndViewModel viewModel);

    public abstract void setFragment(@Nullable DndAddScheduleFragment fragment);

    public abstract void setScheduleEnabled(@Nullable LiveData<Boolean> scheduleEnabled);

}
