/*
 * Holds two nested bindings and five @Bindable values for a thermometer temperature layout: a
 * medication record, a ChildAge, loading and enabled flags, and a click callback. The constructor
 * only stores the child bindings. Every value goes through an abstract setter, so a subclass
 * decides how it reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

/**
 * Outer binding whose two children are bindings, not plain views. headerView is a
 * MedicationBinding and listView is a LayoutTemperatureWithSymptomBinding.
 */
public abstract class LayoutThermometerTemperatureBinding extends ViewDataBinding {

    /**
     * Both child bindings are final. They are fixed at construction, and setting any of the values
     * never swaps them.
     */
    @NonNull
    public final MedicationBinding headerView;

    @NonNull
    public final LayoutTemperatureWithSymptomBinding listView;

    @Bindable
    public TemperatureMedicationDataClass mMedication;

    @Bindable
    public ChildAge mMideNix;

    @Bindable
    public Boolean mLoading;

    @Bindable
    public DashboardClickEventCallback mCallback;

    @Bindable
    public Boolean mEnabled;

    public LayoutThermometerTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MedicationBinding headerView, LayoutTemperatureWithSymptomBinding listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.listView = listView;
    }

    public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setMideNix(@Nullable ChildAge mideNix);

    public abstract void setCallback(@Nullable DashboardClickEventCallback callback);

    public abstract void setEnabled(@Nullable Boolean enabled);

}
