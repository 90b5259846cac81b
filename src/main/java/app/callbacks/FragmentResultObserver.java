package app.callbacks;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment;
import com.jalbebex.sdk.model.vo.Resource;

import device.CallbackData;


import app.midenix.AddMideNixFragment;

import bratadex.viewholder.BrataDexViewHolder;

import java.util.Date;
import kotlin.Unit;

/**
 * Shared instances, one per static field. The type chooses which static handler receives the value
 * and what the value is cast to.
 */
public final class FragmentResultObserver implements Observer {
    public static final FragmentResultObserver bleDeviceStatus;
    public static final FragmentResultObserver bleSetupResource;
    public static final FragmentResultObserver flavourResource;
    public static final FragmentResultObserver medicationDate;
    public static final FragmentResultObserver motherProfileResource;
    public static final FragmentResultObserver mideNixResource;
    public static final FragmentResultObserver pelrerexByte;
    public static final FragmentResultObserver pelrerexSession;
    public static final FragmentResultObserver temperatureMedication;
    public static final FragmentResultObserver temperatureReading;
    public static final FragmentResultObserver temperatureReminder;
    public static final FragmentResultObserver thermometerProfile;
    public static final FragmentResultObserver thermometerSetting;
    public static final FragmentResultObserver wellnessResource;
    public final int type;

    static {
        flavourResource = new FragmentResultObserver(0);
        mideNixResource = new FragmentResultObserver(1);
        wellnessResource = new FragmentResultObserver(2);
        bleSetupResource = new FragmentResultObserver(3);
        motherProfileResource = new FragmentResultObserver(4);
        pelrerexByte = new FragmentResultObserver(5);
        pelrerexSession = new FragmentResultObserver(6);
        bleDeviceStatus = new FragmentResultObserver(7);
        medicationDate = new FragmentResultObserver(8);
        temperatureMedication = new FragmentResultObserver(9);
        temperatureReading = new FragmentResultObserver(10);
        temperatureReminder = new FragmentResultObserver(11);
        thermometerProfile = new FragmentResultObserver(12);
        thermometerSetting = new FragmentResultObserver(13);
    }

    /**
     * Public, so callers can build more instances, but only 0-12 have their own cases.
     */
    public FragmentResultObserver(int i) {
        this.type = i;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 and 8-13 forward to static handlers and never touch a fragment instance.
        switch (this.type) {
            case 0:
                FlavourBaseActivity.onResourceReceived((Resource) obj);
                return;
            case 1:
                {
                    // Cases 1-7 only cast the value and read a static field, which loads the owning class.
                    Resource resource = (Resource) obj;
                    int requestCode = AddMideNixFragment.REQUEST_CODE;
                    return;
                }
            case 2:
                {
                    Resource resource = (Resource) obj;
                    int requestCode = WellnessMainFragment.REQUEST_CODE;
                    return;
                }
            case 3:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    int requestCode = FlavorBasedBLESetupFragment.REQUEST_CODE;
                    return;
                }
            case 4:
                {
                    Resource resource = (Resource) obj;
                    String tag = MotherProfileCreationFragment.TAG;
                    return;
                }
            case 5:
                {
                    Byte value = (Byte) obj;
                    int requestCode = PelrerexDetailFragment.REQUEST_CODE;
                    return;
                }
            case 6:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    int requestCode = PelrerexDetailFragment.REQUEST_CODE;
                    return;
                }
            case 7:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    int viewType = BrataDexViewHolder.VIEW_TYPE;
                    return;
                }
            case 8:
                // Casting null to Date yields null, so a null value reaches the handler unchanged.
                MedicationReminderFragment.onDateSelected((Date) obj);
                return;
            case 9:
                TemperatureMedicationMergeFragment.ignoreCombinedResult((Unit) obj);
                return;
            case 10:
                TemperatureReadingFragment.onUploadTemperatureComplete((Unit) obj);
                return;
            case 11:
                TemperatureReminderFragment.onReminderTimeChanged((Date) obj);
                return;
            case 12:
                ThermometerProfileSelectionFragment.onDeviceAttributesUpdated((Resource) obj);
                return;
            // Every type from 13 upward lands here, and the value must then be a Boolean.
            default:
                ThermometerSettingFragment.onMeasurementUnitUpdated((Boolean) obj);
                return;
        }
    }
}
