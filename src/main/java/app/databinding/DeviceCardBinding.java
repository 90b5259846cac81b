/*
 * Declares the bindable state and fixed views for a device card. The state is a device, a signal
 * strength, a battery level and a DeviceFoundListener; the views are the card, an icon and a name
 * text. Concrete subclasses implement the setters that fill these fields and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.DeviceFoundListener;

import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceCardBinding extends ViewDataBinding {
    @Bindable
    public Device mDevice;
    @Bindable
    public float mSignalStrength;
    @Bindable
    public float mBatteryLevel;
    @Bindable
    public DeviceFoundListener mDeviceState;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Arguments are positional: the text view comes before the image view here, the reverse of the
     * field order above. Callers must pass them in this order.
     */
    public DeviceCardBinding(Object component, View view, int visibility, CardView cardView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        super(component, view, visibility);
        this.cardView = cardView;
        this.nameText = appCompatTextView;
        this.iconImage = appCompatImageView;
    }

    public abstract void setDevice(@Nullable Device device);

    public abstract void setSignalStrength(float signalStrength);

    public abstract void setBatteryLevel(float batteryLevel);

    public abstract void setDeviceState(@Nullable DeviceFoundListener deviceFound);
}
