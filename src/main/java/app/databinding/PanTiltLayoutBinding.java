/*
 * Abstract binding for a layout of two RelativeLayouts and five pairs of an icon and a Lottie
 * animation (alert, battery, camera, settings and Wi-Fi), which also holds a Device and a LiveData
 * of Alignment. The constructor only stores the view references that a subclass passes in. That
 * subclass must implement setDevice and setDeviceState and decides how those values reach the
 * views. The view fields are final and marked non-null, so they stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;

import app.pumping.model.Alignment;

public abstract class PanTiltLayoutBinding extends ViewDataBinding {

    /**
     * Each view argument is stored in the field of the same name, and localFieldCount is passed on
     * to ViewDataBinding unchanged; a subclass must supply the arguments in exactly this order.
     */
    public PanTiltLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout mainLayout, ImageView alertIcon, LottieAnimationView alertAnimation, ImageView batteryIcon, LottieAnimationView batteryAnimation, ImageView cameraIcon, LottieAnimationView cameraAnimation, ImageView settingsIcon, LottieAnimationView settingsAnimation, RelativeLayout secondaryLayout, ImageView wifiIcon, LottieAnimationView wifiAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.alertIcon = alertIcon;
        this.alertAnimation = alertAnimation;
        this.batteryIcon = batteryIcon;
        this.batteryAnimation = batteryAnimation;
        this.cameraIcon = cameraIcon;
        this.cameraAnimation = cameraAnimation;
        this.settingsIcon = settingsIcon;
        this.settingsAnimation = settingsAnimation;
        this.secondaryLayout = secondaryLayout;
        this.wifiIcon = wifiIcon;
        this.wifiAnimation = wifiAnimation;
    }
    public abstract void setDevice(@Nullable Device device);
    public abstract void setDeviceState(@Nullable LiveData<Alignment> deviceState);
    @Bindable
    public Device device;
    /**
     * deviceState is a LiveData, so the Alignment it holds can change after the binding receives
     * it.
     */
    @Bindable
    public LiveData<Alignment> deviceState;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final LottieAnimationView alertAnimation;
    @NonNull
    public final ImageView batteryIcon;
    @NonNull
    public final LottieAnimationView batteryAnimation;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final LottieAnimationView cameraAnimation;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final LottieAnimationView settingsAnimation;
    @NonNull
    public final RelativeLayout secondaryLayout;
    @NonNull
    public final ImageView wifiIcon;
    @NonNull
    public final LottieAnimationView wifiAnimation;
}
