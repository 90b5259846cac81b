/*
 * Declares the abstract base of a thermometer screen binding. It holds the screen's views and the
 * bindings of its included layouts as final public fields, together with the bindable variables
 * that layout expressions can read. The constructor stores the views it is given and forwards the
 * binding component, root and local field count to ViewDataBinding. Values reach the screen only
 * through the abstract setters, whose implementations decide which views each variable updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.Resource;

/**
 * Being abstract, it cannot be built directly; a concrete subclass must implement the setters
 * below and ViewDataBinding's abstract binding methods.
 */
public abstract class ThermometerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * sectionOne to sectionThree are nested bindings of included card layouts, so their inner
     * views are reached through these objects rather than as fields here.
     */
    @NonNull
    public final app.databinding.TemperatureCardBinding sectionOne;
    @NonNull
    public final app.databinding.TemperatureCardBinding sectionTwo;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final app.databinding.TemperatureCardBinding sectionThree;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The four tab fields are likewise nested bindings of an included range item layout, one per
     * tab.
     */
    @NonNull
    public final app.databinding.TemperatureRangeItemBinding tabOne;
    @NonNull
    public final app.databinding.TemperatureRangeItemBinding tabTwo;
    @NonNull
    public final app.databinding.TemperatureRangeItemBinding tabThree;
    /**
     * chartView is a nested binding, not a view; the chart's views are reached through its own
     * fields.
     */
    @NonNull
    public final app.databinding.LayoutThermometerTemperatureBinding chartView;
    @NonNull
    public final com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView resizeLabel;
    @NonNull
    public final app.databinding.TemperatureRangeItemBinding tabFour;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView tempValue;
    @NonNull
    public final com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView unitValue;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.ImageView footerIcon;
    // variables
    @Bindable
    public Boolean mShowFever;
    @Bindable
    public Boolean mShowNote;
    @Bindable
    public Boolean mShowChart;
    @Bindable
    public Resource mResource;
    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerProfileAdapter mAdapter;
    @Bindable
    public com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass mMedication;
    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange mRange;
    @Bindable
    public com.jalbebex.android.app.ui.norlera.util.ChildAge mMideNix;
    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback mCallback;
    @Bindable
    public Boolean mShowAlert;
    @Bindable
    public app.util.SpanClickCallback mReading;
    /**
     * Holding a Context in a field keeps that Context reachable for as long as this binding is.
     */
    @Bindable
    public android.content.Context mContext;
    @Bindable
    public String mDate;
    @Bindable
    public app.device.ResourceListener mProfileItem;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; it goes straight
     * to ViewDataBinding.
     */
    public ThermometerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.FrameLayout contentView
        , app.databinding.TemperatureCardBinding sectionOne
        , app.databinding.TemperatureCardBinding sectionTwo
        , android.widget.ImageView iconView
        , app.databinding.TemperatureCardBinding sectionThree
        , android.widget.TextView valueText
        , android.view.View separator
        , android.widget.TextView labelText
        , android.view.View overlayView
        , android.view.View bottomDivider
        , android.widget.RelativeLayout rootLayout
        , app.databinding.TemperatureRangeItemBinding tabOne
        , androidx.constraintlayout.widget.Guideline guideline
        , app.databinding.TemperatureRangeItemBinding tabTwo
        , app.databinding.TemperatureRangeItemBinding tabThree
        , app.databinding.LayoutThermometerTemperatureBinding chartView
        , com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView resizeLabel
        , app.databinding.TemperatureRangeItemBinding tabFour
        , androidx.recyclerview.widget.RecyclerView listView
        , com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView tempValue
        , com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView unitValue
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView footerText
        , android.widget.ImageView footerIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.iconView = iconView;
        this.sectionThree = sectionThree;
        this.valueText = valueText;
        this.separator = separator;
        this.labelText = labelText;
        this.overlayView = overlayView;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.chartView = chartView;
        this.resizeLabel = resizeLabel;
        this.tabFour = tabFour;
        this.listView = listView;
        this.tempValue = tempValue;
        this.unitValue = unitValue;
        this.cardView = cardView;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }
    /**
     * Each setter accepts null; how the value is shown is left to the implementation.
     */
    public abstract void setShowFever(@Nullable Boolean ShowFever);
    public abstract void setShowNote(@Nullable Boolean ShowNote);
    public abstract void setShowChart(@Nullable Boolean ShowChart);
    public abstract void setResource(@Nullable Resource Resource);
    public abstract void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerProfileAdapter Adapter);
    public abstract void setMedication(@Nullable com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass Medication);
    public abstract void setRange(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange Range);
    public abstract void setMideNix(@Nullable com.jalbebex.android.app.ui.norlera.util.ChildAge MideNix);
    public abstract void setCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback Callback);
    public abstract void setShowAlert(@Nullable Boolean ShowAlert);
    public abstract void setReading(@Nullable app.util.SpanClickCallback Reading);
    public abstract void setContext(@Nullable android.content.Context Context);
    public abstract void setDate(@Nullable String Date);
}
