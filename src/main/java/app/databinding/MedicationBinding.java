/*
 * Holds two ImageViews, two TextViews and a divider for a row, with four bindable inputs: enabled
 * and taken flags, a TemperatureMedicationDataClass and a ChildAge. Every view passed to the
 * constructor is kept; the inputs start null and are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public abstract class MedicationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView dosageText;
    @NonNull
    public final View divider;
    /**
     * The flags are boxed, so null is a third state besides true and false until a setter supplies
     * a value.
     */
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public Boolean mTaken;
    @Bindable
    public TemperatureMedicationDataClass mMedication;
    @Bindable
    public ChildAge mMedicationItem;

    public MedicationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText, ImageView badgeIcon, TextView dosageText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.badgeIcon = badgeIcon;
        this.dosageText = dosageText;
        this.divider = divider;
    }

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setTaken(@Nullable Boolean Taken);

    public abstract void setMedication(@Nullable TemperatureMedicationDataClass Medication);

    public abstract void setMedicationItem(@Nullable ChildAge MedicationItem);
}
