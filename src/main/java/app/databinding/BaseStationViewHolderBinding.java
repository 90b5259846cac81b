/*
 * Abstract data-binding class for a base-station row in a device list. A generated subclass finds
 * the row's views and passes them to the constructor, which keeps them as final fields. The
 * @Bindable fields hold the device data, action listener, presenter and lifecycle owner, and the
 * abstract setters assign them. Callers set those variables through the setters, and the concrete
 * subclass decides how each one reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.device.Device;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

public abstract class BaseStationViewHolderBinding extends ViewDataBinding {

    /**
     * The device can arrive as LiveData to observe or as a plain Device value; of the two, only
     * the LiveData form has an abstract setter declared in this class.
     */
    @Bindable
    public LiveData<Device> mDeviceLiveData;

    @Bindable
    public Device mDevice;

    @Bindable
    public DeviceActionListener mViewModel;
    @Bindable
    public DeviceManagementViewModel mPresenter;

    @Bindable
    public LifecycleOwner mLifecycleOwner;

    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView batteryText;
    @NonNull
    public final TextView signalText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView footerText;

    public BaseStationViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView nameText, AppCompatImageButton menuButton,
                                 TextView statusText, TextView batteryText, TextView signalText,
                                 TextView timeText, TextView modelText, Guideline topGuideline,
                                 Guideline leftGuideline, ImageView iconImage,
                                 TextView footerText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.batteryText = batteryText;
        this.signalText = signalText;
        this.timeText = timeText;
        this.modelText = modelText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    public abstract void setDeviceLiveData(@Nullable LiveData<Device> deviceLiveData);

    public abstract void setViewModel(@Nullable DeviceActionListener viewModel);

    public abstract void setPresenter(@Nullable DeviceManagementViewModel presenter);

    /**
     * The name differs from ViewDataBinding.setLifecycleOwner, which the library class already
     * declares. Because of that, setting this bindable variable does not override the owner the
     * binding uses to observe LiveData.
     */
    public abstract void setLifecycleOwnerVariable(@Nullable LifecycleOwner lifecycleOwner);

}
