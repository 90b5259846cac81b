/*
 * Abstract data binding base for a device list card. It exposes a bindable device and a bindable
 * DeviceFoundListener to layout expressions and keeps the card view found in the layout. A
 * concrete subclass supplies the two setters.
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

import com.jalbebex.sdk.model.device.Device;
import app.navigation2.DeviceFoundListener;

public abstract class DeviceListSupportItemBinding extends ViewDataBinding {



    @Bindable
    public Device mDevice;

    @Bindable
    public DeviceFoundListener mSummary;

    public DeviceListSupportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , AppCompatTextView mediaTitle
        , AppCompatTextView mediaDescription
        , AppCompatImageView mediaImage
        ) {
        // Passes the local field count to ViewDataBinding, which sizes its observer slots for
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    public abstract void setDevice(@Nullable Device device);
    public abstract void setSummary(@Nullable DeviceFoundListener summary);
    @NonNull
    public final CardView cardView;
}
