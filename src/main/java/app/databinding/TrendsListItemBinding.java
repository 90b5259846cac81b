/*
 * Abstract binding for a device row with a select checkbox, battery, device and Wi-Fi icons, and
 * date, name and status texts. It holds three bindable inputs (the device data, a LiveData of
 * loading state and a listener), each set through an abstract setter that a subclass implements.
 * The constructor only stores the seven views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import app.prenatal.ui.RooDataListener;

public abstract class TrendsListItemBinding extends ViewDataBinding {

    /**
     * The seven views are stored in final fields of the same names, in the order given, and
     * localFieldCount goes to ViewDataBinding.
     */
    public TrendsListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox selectCheckBox, AppCompatImageView batteryIcon, AppCompatTextView dateText, AppCompatImageView deviceIcon, AppCompatImageView wifiIcon, AppCompatTextView deviceName, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.batteryIcon = batteryIcon;
        this.dateText = dateText;
        this.deviceIcon = deviceIcon;
        this.wifiIcon = wifiIcon;
        this.deviceName = deviceName;
        this.statusText = statusText;
    }
    public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);
    public abstract void setDeviceSettings(@Nullable RooDataListener deviceSettings);
    public abstract void setRooDeviceData(@Nullable RooDeviceData rooDeviceData);
    @Bindable
    public RooDeviceData rooDeviceData;
    /**
     * loadingState is a LiveData, so its Boolean can change after the binding receives it, and the
     * LiveData reference itself may be null.
     */
    @Bindable
    public LiveData<Boolean> loadingState;
    @Bindable
    public RooDataListener deviceSettings;
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    @NonNull
    public final AppCompatImageView batteryIcon;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatImageView deviceIcon;
    @NonNull
    public final AppCompatImageView wifiIcon;
    @NonNull
    public final AppCompatTextView deviceName;
    @NonNull
    public final AppCompatTextView statusText;
}
