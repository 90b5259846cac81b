/*
 * Abstract binding base for a medication entry layout. It holds the bound
 * TemperatureMedicationDataClass value and the EditText, and leaves applying a new medication to
 * concrete subclasses through setMedication.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

abstract public class MedicationInputBinding extends ViewDataBinding {

    @Bindable
    public TemperatureMedicationDataClass medication;
    @NonNull
    public final EditText inputField;
    public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);

    public MedicationInputBinding(
            Object __storeInvalidationClear, View __internalLooks, int __nodeID, EditText inputField
            ) {
        // Forwards the component, root view and observable slot count to ViewDataBinding.
        super(__storeInvalidationClear, __internalLooks, __nodeID);
        this.inputField = inputField;
    }
}
