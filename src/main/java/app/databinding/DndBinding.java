/*
 * Holds references to the views of a screen with two switches, one icon, a toolbar, five dividers,
 * a title and eleven numbered labels. It also declares a bindable fragment, view model and
 * LiveData flag that a concrete subclass fills through the abstract setters. View fields are final
 * and set once in the constructor. The bindable fields start null and change only through their
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.DndFragment;
import com.jalbebex.android.app.ui.account.DndViewModel;

public abstract class DndBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final View divider3;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final View divider4;
    @NonNull
    public final AppCompatTextView labelSix;
    @NonNull
    public final SwitchCompat dndSwitch;
    @NonNull
    public final AppCompatTextView labelSeven;
    @NonNull
    public final AppCompatTextView labelEight;
    @NonNull
    public final AppCompatTextView labelNine;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View divider5;
    @NonNull
    public final SwitchCompat scheduleSwitch;
    @NonNull
    public final AppCompatTextView labelTen;
    @NonNull
    public final AppCompatTextView labelEleven;
    /**
     * Hosting fragment for the layout; it is null until setFragment runs.
     */
    @Bindable
    public DndFragment fragment;
    @Bindable
    public DndViewModel viewModel;
    /**
     * Read by the layout as LiveData, so its changes update the views only once a lifecycle owner
     * is set on this binding.
     */
    @Bindable
    public LiveData<Boolean> isDndEnabled;

    /**
     * Fields are filled by position, not by parameter name. The view passed as repeatLabel becomes
     * labelOne, iconImage2 becomes iconImage, and repeatSwitch becomes dndSwitch. Any change to
     * the argument order in the subclass therefore changes which view each field refers to, and
     * because many parameters share a type, the compiler will not catch it.
     */
    public DndBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      AppCompatTextView titleLabel, View divider1, View divider2, AppCompatTextView repeatLabel,
                      AppCompatImageView iconImage, AppCompatTextView labelTwo, AppCompatTextView labelThree,
                      AppCompatTextView labelFour, View divider3, AppCompatTextView labelFive,
                      AppCompatImageView iconImage2, View divider4, AppCompatTextView labelSix, SwitchCompat repeatSwitch,
                      AppCompatTextView labelSeven, AppCompatTextView labelEight, AppCompatTextView labelNine,
                      Toolbar toolbar, View divider5, SwitchCompat scheduleSwitch, AppCompatTextView labelTen,
                      AppCompatTextView labelEleven) {
        // Passes the root and the number of observable local fields to ViewDataBinding before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.labelOne = repeatLabel;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.divider3 = divider3;
        this.labelFive = labelFive;
        this.iconImage = iconImage2;
        this.divider4 = divider4;
        this.labelSix = labelSix;
        this.dndSwitch = repeatSwitch;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.toolbar = toolbar;
        this.divider5 = divider5;
        this.scheduleSwitch = scheduleSwitch;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
    }

    /**
     * Each setter is abstract, and each accepts null; the subclass decides how the value is stored
     * and applied to the views.
     */
    public abstract void setViewModel(@Nullable DndViewModel viewModel);

    public abstract void setDndLevel(@Nullable LiveData<Integer> isDndEnabled);

    public abstract void setFragment(@Nullable DndFragment fragment);

    /**
     * Takes the same LiveData<Boolean> type as the isDndEnabled field declared above.
     */
    public abstract void setDndEnabled(@Nullable LiveData<Boolean> isDndEnabled);
}
