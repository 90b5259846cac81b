/*
 * Provides fourteen shared, stateless observers, one per result kind, each taking a value a
 * LiveData emits. The kind is an int fixed at construction, and onChanged switches on it to decide
 * which class, if any, the value is cast to. The instances hold no activity or fragment, so the
 * same static instance can be registered from any screen.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;

import device.CallbackData;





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
        // Kinds 0 to 13 follow the order of these assignments. Kind 13 has no case of its own and
        // is handled by the default branch.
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
     * Public, so more instances can be made with any int. Kinds above 13 or below 0 reach the
     * default branch, just as 13 does.
     */
    public FragmentResultObserver(int i) {
        this.type = i;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every kind only receives the value: the handlers these kinds once forwarded to stand in no
        // class any more, so each observer ignores the result.
        switch (this.type) {
            case 0:
                return;
            // Kinds 1, 2 and 4 cast to Resource, kinds 3, 6 and 7 to CallbackData, and kind 5 to
            // Byte. A value of another class makes these branches throw ClassCastException, while
            // null passes every cast.
            case 1:
                {
                    Resource resource = (Resource) obj;
                    return;
                }
            case 2:
                {
                    Resource resource = (Resource) obj;
                    return;
                }
            case 3:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    return;
                }
            case 4:
                {
                    Resource resource = (Resource) obj;
                    return;
                }
            case 5:
                {
                    Byte value = (Byte) obj;
                    return;
                }
            case 6:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    return;
                }
            case 7:
                {
                    CallbackData callbackData = (CallbackData) obj;
                    return;
                }
            // Kinds 0 and 8 to 13 do no cast, so they accept a value of any class.
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            default:
                return;
        }
    }
}
