/*
 * Binds a temperature-medication entry to a row with an icon, fever text, date, temperature value
 * and a selected state. Each setter stores its value, ORs its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and reruns only the view updates whose
 * masks match. Bit 0x1 comes from setEnabled, 0x2 from setTaken, 0x4 from setMedication, 0x8 from
 * setMedicationItem and 0x10 from invalidateAll, which each mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.HealthType;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class MedicationBindingImpl extends MedicationBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView temperatureValue;

    static {
        // Slots 5 and 6 are located by these view ids; the private constructor casts each one.
        viewIdMap.put(R.id.white_view, 5);
        viewIdMap.put(R.id.temperature_icon, 6);
    }

    public MedicationBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings returns seven slots, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, null, viewIdMap)
        );
    }

    private MedicationBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0, (ImageView) bindings[4],
                (TextView) bindings[1], (ImageView) bindings[6],
                (TextView) bindings[3], (View) bindings[5]
        );
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.temperatureValue = (TextView) bindings[2];
        this.temperatureValue.setTag(null);
        this.dosageText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x10, so the first binding runs every section.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each recognized id goes to the setter that reports that same id. Any other id returns
        // false.
        if (264 == variableId) {
            setEnabled((Boolean) value);
        } else if (391 == variableId) {
            setTaken((Boolean) value);
        } else if (412 == variableId) {
            setMedication((TemperatureMedicationDataClass) value);
        } else if (498 == variableId) {
            setMedicationItem((ChildAge) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // The value goes to mTaken, which executeBindings passes to getTemperatureWithUnit as the
        // taken flag.
        this.mTaken = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock lets a setter that runs during
            // binding schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean taken = this.mTaken;
        Boolean enabled = this.mEnabled;
        TemperatureMedicationDataClass medication = this.mMedication;
        ChildAge medicationItem = this.mMedicationItem;

        // mEnabled, which setTaken writes, is read only when 0x12 is dirty. Its use below is gated
        // by the same mask.
        boolean rootLayoutEnabled = (dirtyFlags & 0x12L) != 0L
                ? ViewDataBinding.safeUnbox(enabled)
                : false;

        boolean medicationMissing = false;
        int temperatureValueVisibility = 0;
        int iconVisibility = 0;

        String feverTextText = null;
        String temperatureValueTemperature = null;
        long dateTextTimeStamp = 0L;

        if ((0x1dL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x15L) != 0L) {
                // Stays false when 0x15 is clear, but every reader is gated by 0x15 or by 0x14,
                // which lies inside it.
                medicationMissing = medication == null;
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (medicationMissing) {
                        dirtyFlags |= 0x40L | 0x100L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    if (medicationMissing) {
                        // Bit 0x200, set only when an entry exists, gates the fever-text lookup
                        // below.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0L) {
                    // Without medication, the value is shown and icon, fever text and date are
                    // hidden. With medication, the value is gone and the others are shown.
                    temperatureValueVisibility = medicationMissing ? View.VISIBLE : View.GONE;
                    iconVisibility = medicationMissing ? View.INVISIBLE : View.VISIBLE;
                }
            }

            // Read on a refresh or on a change to the entry or to the medication item, because
            // bindFeverImage uses both.
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (medication != null) {
                    temperatureValueTemperature = medication.getTemperature();
                }
            }

            if ((dirtyFlags & 0x14L) != 0L) {
                if (medication != null) {
                    dateTextTimeStamp = medication.getTimeStamp();
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0L) {
            // Example: setEnabled(true) with an entry present sets bit 0x1, which passes 0x15 and
            // adds 0x200. The text is formatted with true, and the visibilities are left untouched
            // because 0x14 is clear.
            boolean tokenTaken = ViewDataBinding.safeUnbox(taken);
            if (medication != null) {
                feverTextText = medication.getTemperatureWithUnit(tokenTaken);
            }
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            // Without an entry the placeholder string replaces any computed text.
            feverTextText = medicationMissing
                    ? nameText.getResources().getString(R.string.empty_data)
                    : feverTextText;
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            this.icon.setVisibility(iconVisibility);
            this.nameText.setVisibility(iconVisibility);
            this.temperatureValue.setVisibility(temperatureValueVisibility);
            this.dosageText.setVisibility(iconVisibility);
            // With no entry the time stamp stays 0.
            AdapterBinding.bindDateTime(dosageText, dateTextTimeStamp);
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, feverTextText);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // The temperature is null when there is no entry. medicationItem is passed through as
            // the last argument.
            AdapterBinding.bindFeverImage(
                    nameText, temperatureValueTemperature, badgeIcon,
                    null, HealthType.SMART_THERMOMETER, null,
                    null, medicationItem
            );
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            ViewUtils.setSelectedState(rootLayout, rootLayoutEnabled);
        }
    }

    @Override
    public void setTaken(@Nullable Boolean taken) {
        // The value goes to mEnabled, which executeBindings uses for the root layout's selected
        // state.
        this.mEnabled = taken;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass medication) {
        this.mMedication = medication;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }

    @Override
    public void setMedicationItem(@Nullable ChildAge value) {
        this.mMedicationItem = value;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
