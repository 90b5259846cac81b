/*
 * Exposes the label, value and unit text views of a device row, together with one Device and four
 * nullable Boolean states. The setters are abstract, so the logic that turns these values into
 * view state must come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * The four states are boxed Booleans that may be null, so code reading them must handle null
     * as well as true and false.
     */
    @Bindable public Boolean mPrimary;
    @Bindable public Boolean mSecondary;
    @Bindable public Device mDevice;
    @Bindable public Boolean mEnabled;
    @Bindable public Boolean mSelected;

    public DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView labelText, TextView valueText, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }
    public abstract void setPrimary(@Nullable Boolean primary);
    public abstract void setSecondary(@Nullable Boolean secondary);
    public abstract void setDevice(@Nullable Device device);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setSelected(@Nullable Boolean selected);
}
