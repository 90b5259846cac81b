/*
 * Exposes the thermometer settings views as final fields and declares @Bindable string variables
 * and a DashboardClickEventCallback for layout expressions to read. The constructor receives every
 * view in a fixed order and stores a subset of them, sometimes under a different name. Values
 * reach the layout only through the abstract setters, which a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

/**
 * Abstract view holder for the thermometer settings screen, with unit radio buttons, min/max/average
 * labels and dividers. A subclass implements the setters.
 */
public abstract class FragmentThermometerSettingBinding extends ViewDataBinding {
    /**
     * The seven divider views are all typed as plain View, so only View methods are available on
     * them from code.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView minLabel;

    /**
     * celsiusRadio and fahrenheitRadio are the two choices inside unitGroup.
     */
    @NonNull
    public final AppCompatRadioButton celsiusRadio;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final TextView averageLabel;

    @NonNull
    public final TextView rangeLabel;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView modeLabel;

    @NonNull
    public final AppCompatRadioButton fahrenheitRadio;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final TextView tempLabel;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final View fifthDivider;

    /**
     * unitGroup is the RadioGroup that holds the unit radio buttons, and it is filled from the
     * temperatureUnitLabel argument.
     */
    @NonNull
    public final RadioGroup unitGroup;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final View sixthDivider;

    @NonNull
    public final View seventhDivider;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * This callback is the only non-string variable, and it is how layout expressions forward
     * dashboard click events.
     */
    @Bindable
    public DashboardClickEventCallback dashboardClickCallback;

    /**
     * The five string variables below are nullable. What they show depends on how the concrete
     * setters apply them.
     */
    @Bindable
    public String unitLabel;

    @Bindable
    public String titleText;

    @Bindable
    public String valueText;

    @Bindable
    public String statusText;

    @Bindable
    public String dateText;

    /**
     * Arguments are positional, so the caller must supply each view at the place its slot expects,
     * even if that view is never stored.
     */
    public FragmentThermometerSettingBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount,
                                           View topDivider,
                                           TextView minLabel,
                                           TextView minThempBoundary,
                                           AppCompatRadioButton celsiusRadio,
                                           TextView maxLabel,
                                           View middleDivider,
                                           TextView averageLabel, TextView averageTempBoundary,
                                           TextView rangeLabel,
                                           View firstDivider, TextView maxTempBoundary,
                                           View secondDivider,
                                           TextView modeLabel,
                                           AppCompatRadioButton fahrenheitRadio,
                                           View thirdDivider,
                                           TextView tempLabel, TextView clockDate,
                                           View fourthDivider,
                                           View fifthDivider,
                                           RadioGroup temperatureUnitLabel, TextView firstTabIcon,
                                           View sixthDivider, TextView tempConditionLabel,
                                           View seventhDivider,
                                           TextView footerLabel,
                                           ImageView iconView, ScrollView rootLayout,
                                           Toolbar toolbar,
                                           TextView cameraSettingLabel) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding may
        // register.
        super(_bindingComponent, _root, _localFieldCount);

        this.topDivider = topDivider;
        // minLabel is filled from the minThempBoundary argument, not from the minLabel argument.
        this.minLabel = minThempBoundary;
        this.celsiusRadio = celsiusRadio;
        this.maxLabel = maxLabel;
        this.middleDivider = middleDivider;
        this.averageLabel = averageLabel;
        this.rangeLabel = rangeLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.modeLabel = modeLabel;
        this.fahrenheitRadio = fahrenheitRadio;
        this.thirdDivider = thirdDivider;
        // tempLabel is filled from clockDate, and hintLabel below is filled from firstTabIcon. The
        // tempLabel, averageTempBoundary and maxTempBoundary arguments are not stored.
        this.tempLabel = clockDate;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.unitGroup = temperatureUnitLabel;
        this.hintLabel = firstTabIcon;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
        // The rootLayout scroll view, tempConditionLabel and cameraSettingLabel arguments get no
        // field. Code reaches the root only through the binding's root view.
        this.footerLabel = footerLabel;
        this.iconView = iconView;
        this.toolbar = toolbar;


    }



    public abstract void setUnitLabel(@Nullable String unitLabel);

    public abstract void setDashboardClickCallback(@Nullable DashboardClickEventCallback dashboardClickCallback);

    /**
     * setModeLabel takes a String. It shares only its name with the modeLabel field, which holds a
     * TextView.
     */
    public abstract void setModeLabel(@Nullable String modeLabel);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setValueText(@Nullable String valueText);

    public abstract void setStatusText(@Nullable String statusText);

    public abstract void setDateText(@Nullable String dateText);

}
