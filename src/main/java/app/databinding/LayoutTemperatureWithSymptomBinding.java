/*
 * Defines the binding contract for a temperature entry layout with a value, unit, date, icon,
 * divider and save button. It adds bindable slots for medication data, a child-age tracker, a
 * dashboard click callback, and loading and enabled flags. A concrete binding supplies the views
 * through the constructor and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public abstract class LayoutTemperatureWithSymptomBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @Bindable
    public TemperatureMedicationDataClass mMedication;
    @Bindable
    public ChildAge mTracker;
    @Bindable
    public DashboardClickEventCallback mCallback;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Any reader must handle
     * null before unboxing it.
     */
    @Bindable
    public Boolean mLoading;
    @Bindable
    public Boolean mEnabled;

    /**
     * The button comes in as the save parameter and is kept as saveButton.
     */
    public LayoutTemperatureWithSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Guideline end, TextView valueText, TextView unitText, Button save,
                               ImageView icon, TextView dateText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.unitText = unitText;
        this.saveButton = save;
        this.icon = icon;
        this.dateText = dateText;
        this.divider = divider;
    }

    /**
     * These setters are implemented by the concrete binding, and each of them accepts null.
     */
    public abstract void setCallback(@Nullable DashboardClickEventCallback callback);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);
    public abstract void setTracker(@Nullable ChildAge tracker);
}
