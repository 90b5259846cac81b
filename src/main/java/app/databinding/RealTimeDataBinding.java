/*
 * Holds references to the views of a real-time device data panel, such as name, icons, signal,
 * battery, status and cycle-day text. It also carries four bindable variables: the data, a title,
 * a subtitle and a resource. It declares no setters, and ViewDataBinding's executeBindings and
 * related methods stay abstract, so a subclass must perform the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eo.view.batterymeter.BatteryMeterView;
import com.jalbebex.sdk.model.vo.Resource;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

public abstract class RealTimeDataBinding extends ViewDataBinding {

    /**
     * Every stored view is final and non-null once the constructor returns.
     */
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView signalIcon;
    @NonNull
    public final TextView signalLabel;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView chargingIcon;
    @NonNull
    public final TextView batteryLabel;
    @NonNull
    public final TextView value;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView menstrualcycleDay;
    @NonNull
    public final View divider4;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final View divider5;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final TextView statusTitle;

    /**
     * mResource uses the raw Resource type, so its payload is untyped when read. All four
     * variables start out null.
     */
    @Bindable public RealTimeData mRealTimeData;
    @Bindable public String mSubtitle;
    @Bindable public Resource mResource;
    @Bindable public String mTitle;

    /**
     * The parameter order differs from the field order, so callers must pass views in the
     * parameter order shown; the constructor keeps sixteen of them in fields.
     */
    public RealTimeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView statusIcon, TextView deviceName, TextView menstrualStatus,
                                  BatteryMeterView batteryView, ImageView deviceIcon, TextView time,
                                  TextView label, TextView menstrualcycleDay, TextView timeLabel,
                                  View divider1, TextView value, TextView valueLabel,
                                  View divider2, TextView signalLabel, View divider4, View divider3,
                                  ImageView chargingIcon, TextView chargingLabel, TextView batteryLabel,
                                  ImageView signalIcon, TextView statusTitle, View divider5, TextView statusValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        this.menstrualcycleDay = menstrualcycleDay;
        this.divider1 = divider1;
        this.value = value;
        this.divider2 = divider2;
        this.signalLabel = signalLabel;
        this.divider4 = divider4;
        this.divider3 = divider3;
        this.chargingIcon = chargingIcon;
        this.batteryLabel = batteryLabel;
        this.signalIcon = signalIcon;
        this.statusTitle = statusTitle;
        this.divider5 = divider5;
        this.statusValue = statusValue;
    }
}
