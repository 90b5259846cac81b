/*
 * Holds the views of a medication entry row (a divider, name and dose edit fields with their
 * labels, and an icon) as final non-null fields fixed by the constructor. It declares six abstract
 * setters for an adapter, enabled and saved flags, a medication record, a temperature and a
 * TemperatureViewModel, along with public @Bindable fields that hold such values. A concrete
 * subclass decides how these values reach the views.
 */
package app.databinding;

public abstract class ThermometerMedicationBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText doseInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView doseLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    /**
     * The views arrive already built; only the first three arguments go to ViewDataBinding, and
     * the six views are stored in the order given.
     */
    public ThermometerMedicationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , androidx.appcompat.widget.AppCompatEditText doseInput
        , android.widget.TextView nameLabel
        , android.widget.TextView doseLabel
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.nameInput = nameInput;
        this.doseInput = doseInput;
        this.nameLabel = nameLabel;
        this.doseLabel = doseLabel;
        this.icon = icon;
    }
    public abstract void setMedicationAdapter(@androidx.annotation.Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationManualAdapter medicationAdapter);
    public abstract void setEnabled(@androidx.annotation.Nullable java.lang.Boolean enabled);
    public abstract void setSaved(@androidx.annotation.Nullable java.lang.Boolean saved);
    public abstract void setMedication(@androidx.annotation.Nullable com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medication);
    /**
     * temperature is a boxed Long, so null is a legal value distinct from 0; the flags are boxed
     * Booleans for the same reason.
     */
    public abstract void setTemperature(@androidx.annotation.Nullable java.lang.Long temperature);
    public abstract void setViewModel(@androidx.annotation.Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel viewModel);
    @androidx.databinding.Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationManualAdapter medicationAdapter;
    @androidx.databinding.Bindable
    public java.lang.Long temperature;
    /**
     * The flag fields are named isEnabled and isSaved while their setters are setEnabled and
     * setSaved; which field each setter writes is left to the subclass.
     */
    @androidx.databinding.Bindable
    public java.lang.Boolean isEnabled;
    @androidx.databinding.Bindable
    public java.lang.Boolean isSaved;
    @androidx.databinding.Bindable
    public com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass medication;
    @androidx.databinding.Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel viewModel;
}
