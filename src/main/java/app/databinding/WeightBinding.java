/*
 * Abstract binding base for a weight row with an icon, an arrow and three text views for value,
 * label and unit. It exposes WeightData, a nullable Boolean visible and a
 * HealthDataSelectionListener unit as bindable variables. Concrete subclasses apply them through
 * the three abstract setters. The constructor passes the component, root view and observable slot
 * count to ViewDataBinding and then keeps all five views in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.appsync.prenatal.WeightData;
import prenatal.tracker.HealthDataSelectionListener;

abstract public class WeightBinding extends ViewDataBinding {

    @Bindable
    public WeightData weight;
    @Bindable
    public Boolean visible;
    @Bindable
    public HealthDataSelectionListener unit;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView unitText;
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setUnit(@Nullable HealthDataSelectionListener unit);
    public abstract void setWeight(@Nullable WeightData weight);

    public WeightBinding(
            Object __storeInvalidationClear, View __internalLooks, int __nodeID, AppCompatImageView icon, AppCompatImageView arrow, AppCompatTextView valueText, AppCompatTextView labelText,
            AppCompatTextView unitText) {
        // The superclass call must come first, before the view fields are assigned.
        super(__storeInvalidationClear, __internalLooks, __nodeID);
        this.icon = icon;
        this.arrow = arrow;
        this.valueText = valueText;
        this.labelText = labelText;
        this.unitText = unitText;
    }
}
