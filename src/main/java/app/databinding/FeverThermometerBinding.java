/*
 * Binds one temperature or medication record row: a formatted time, a trend title shown only when
 * the record has a temperature, and a description. The description is the temperature with its
 * unit when a temperature exists, and the medication data when it does not. An avatar image is
 * picked by AdapterBinding.bindFeverImage. The four setters set bits 0x1–0x8 and invalidateAll
 * sets 0x10. executeBindings derives bit 0x20 or 0x40 on its local copy of the flags from the
 * temperature null check, calls only the getters those bits need, and updates only the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.HealthType;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BindingAdapters;
import app.util.ViewUtils;

public class FeverThermometerBinding extends TemperatureMedicationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline and icon image have no binding tag and are found by id, into slots 4 and
        // 5; slots 0–3 come from tagged views.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.image_icon, 5);
    }
    @NonNull
    public final TextView timeText;

    public FeverThermometerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FeverThermometerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (Guideline) bindings[4]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The time view is held by this class rather than the superclass, and it comes from slot
        // 1.
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Starts at 0x10, so the first pass computes and writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (624 == variableId) {
            setTemperatureMedication((TemperatureMedicationDataClass) variable);
        } else if (245 == variableId) {
            setMedicationName((String) variable);
        } else if (498 == variableId) {
            setNorleRaItem((ChildAge) variable);
        } else if (264 == variableId) {
            setMedicationDue((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTemperatureMedication(@Nullable TemperatureMedicationDataClass temperatureMedication) {
        this.mTemperatureMedication = temperatureMedication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(624);
        super.requestRebind();
    }

    @Override
    public void setMedicationName(@Nullable String medicationName) {
        this.mMedicationName = medicationName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setNorleRaItem(@Nullable ChildAge norleRaItem) {
        this.mNorleRaItem = norleRaItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setMedicationDue(@Nullable Boolean medicationDue) {
        // The value is kept as a nullable Boolean; executeBindings unboxes it, and null becomes
        // false.
        this.mIsMedicationDue = medicationDue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemperatureMedicationDataClass temperatureMedication = this.mTemperatureMedication;
        String medicationName = this.mMedicationName;
        ChildAge norleRaItem = this.mNorleRaItem;
        String temperatureMedicationGetTemperatureJavaLangObjectNullTemperatureDescription = null;
        String temperatureMedicationGetTrendText = null;
        String temperatureMedicationGetTemperature = null;
        HealthType temperatureMedicationGetType = null;
        String temperatureMedicationGetMedicationData = null;
        long temperatureMedicationGetTimeStamp = 0;
        // safeUnbox turns a null Boolean into false, so getTemperatureWithUnit receives false
        // until a due value is set.
        boolean medicationDue = ViewDataBinding.safeUnbox(mIsMedicationDue);
        boolean temperatureMedicationGetTemperatureJavaLangObjectNull = false;
        // 0x1f covers bits 0–4, so any input change lands here. The temperature is read on every
        // such pass because both the description and the image need it.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (temperatureMedication != null) {
                    // read temperatureMedication.temperature
                    temperatureMedicationGetTemperature = temperatureMedication.getTemperature();
                }
                // 0x19 is record 0x1, medicationDue 0x8 and invalidate 0x10, which are exactly the
                // inputs of the description.
                if ((dirtyFlags & 0x19L) != 0) {

                    // read temperatureMedication.temperature != null
                    temperatureMedicationGetTemperatureJavaLangObjectNull = (temperatureMedicationGetTemperature) != (null);
                    // The derived bit goes only into the local copy of the flags, so it never
                    // carries over into mDirtyFlags. 0x40 means a temperature is present and 0x20
                    // means it is absent.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(temperatureMedicationGetTemperatureJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // 0x17 is record, medicationName, norleRaItem and invalidate, the inputs of
                // bindFeverImage; medicationDue alone does not redraw the image.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (temperatureMedication != null) {
                            // read temperatureMedication.type
                            temperatureMedicationGetType = temperatureMedication.getType();
                        }
                }
                // 0x11 is record or invalidate, because the time and trend depend only on the
                // record. With a null record the timestamp stays 0 and the trend stays null.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (temperatureMedication != null) {
                            // read temperatureMedication.timeStamp
                            temperatureMedicationGetTimeStamp = temperatureMedication.getTimeStamp();
                            // read temperatureMedication.trendText
                            temperatureMedicationGetTrendText = temperatureMedication.getTrendText();
                        }
                }
        }
        // Exactly one of bits 0x20 and 0x40 is set in a pass that checked the temperature, so only
        // one of the two getters runs.
        if ((dirtyFlags & 0x20L) != 0) {

                if (temperatureMedication != null) {
                    // read temperatureMedication.getMedicationData
                    temperatureMedicationGetMedicationData = temperatureMedication.getMedicationData();
                }
        }
        // medicationDue is passed in, so changing it alone (0x8, part of 0x19) still recomputes
        // this text.
        if ((dirtyFlags & 0x40L) != 0) {

                if (temperatureMedication != null) {
                    // read temperatureMedication.getTemperatureWithUnit(medicationDue)
                    temperatureMedicationGetTemperatureJavaLangObjectNullTemperatureDescription = temperatureMedication.getTemperatureWithUnit(medicationDue);
                }
        }
        // 0x11 is a subset of 0x19, so the null check used for the title's visibility has always
        // been computed in the same pass; the title shows only when the temperature is non-null.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, temperatureMedicationGetTrendText);
            ViewUtils.setVisible(this.titleText, temperatureMedicationGetTemperatureJavaLangObjectNull);
            // The time format and the empty-data text are read from resources on each such pass
            // and passed with the raw timestamp.
            BindingAdapters.bindTimeStamp(this.timeText, temperatureMedicationGetTimeStamp, this.timeText.getResources().getString(R.string.time_format), this.timeText.getResources().getString(R.string.empty_data));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a record whose temperature is non-null gets 0x40, so the description
            // becomes getTemperatureWithUnit(medicationDue). A record with a null temperature gets
            // 0x20 and shows getMedicationData().
            if (temperatureMedicationGetTemperatureJavaLangObjectNull) {
                temperatureMedicationGetMedicationData = temperatureMedicationGetTemperatureJavaLangObjectNullTemperatureDescription;
            }
            TextViewBindingAdapter.setText(this.descriptionText, temperatureMedicationGetMedicationData);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The description view and the avatar are passed together with the temperature, the
            // type, the name and the ChildAge; two arguments are always null here.
            AdapterBinding.bindFeverImage(this.descriptionText, temperatureMedicationGetTemperature, this.avatarImage, null, temperatureMedicationGetType, null, medicationName, norleRaItem);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters trigger rebinds.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): temperatureMedication
        flag 1 (0x2L): medicationName
        flag 2 (0x4L): norleRaItem
        flag 3 (0x8L): medicationDue
        flag 4 (0x10L): null
        flag 5 (0x20L): temperatureMedication.temperature == null
        flag 6 (0x40L): temperatureMedication.temperature != null
    flag mapping end*/
}
