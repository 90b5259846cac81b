/*
 * Declares the binding for a device home layout. It holds three included child bindings for the
 * header, footer and content areas. It also carries nullable bindable variables for the device
 * list, online, battery, real-time data, selection, playback, recording and mute state, plus two
 * listeners. The constructor hands the root view and local field count to ViewDataBinding, then
 * stores the child bindings. Subclasses implement the abstract setters through which callers
 * supply each variable, and the public fields hold the values those setters receive.
 */
package app.databinding;

public abstract class DeviceHomeBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final DeviceListItemBinding header;
    @androidx.annotation.NonNull
    public final LayoutLuxUnlinkedBinding footer;
    @androidx.annotation.NonNull
    public final BatteryStatusBinding content;
    /**
     * The child bindings arrive already built for this root, so they are stored as final fields
     * that stay fixed for the binding's life; their non-null marking is not checked here.
     */
    public DeviceHomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , DeviceListItemBinding header
        , LayoutLuxUnlinkedBinding footer
        , BatteryStatusBinding content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.content = content;
    }
    /**
     * Every setter accepts null, matching the nullable variables, so a Boolean such as isOnline
     * can be null and how that is shown is left to the implementing subclass.
     */
    public abstract void setDevices(@androidx.annotation.Nullable java.util.List<app.model.DeviceItem> devices);
    public abstract void setIsOnline(@androidx.annotation.Nullable java.lang.Boolean isOnline);
    public abstract void setBattery(@androidx.annotation.Nullable com.pelrerex.sdk.binatone.domain.BatteryBean battery);
    public abstract void setResource(@androidx.annotation.Nullable com.jalbebex.sdk.model.vo.Resource resource);
    public abstract void setMideNix(@androidx.annotation.Nullable com.jalbebex.sdk.model.entity.MideNix mideNix);
    public abstract void setDeviceState(@androidx.annotation.Nullable app.device.ResourceListener deviceState);
    public abstract void setDeviceHandler(@androidx.annotation.Nullable app.device.LinkClickListener deviceHandler);
    public abstract void setIsSelected(@androidx.annotation.Nullable java.lang.Boolean isSelected);
    public abstract void setRealTimeData(@androidx.annotation.Nullable com.pelrerex.sdk.binatone.domain.RealTimeData realTimeData);
    public abstract void setIsRecording(@androidx.annotation.Nullable java.lang.Boolean isRecording);
    public abstract void setIsPlaying(@androidx.annotation.Nullable java.lang.Boolean isPlaying);
    public abstract void setIsMuted(@androidx.annotation.Nullable java.lang.Boolean isMuted);
    /**
     * Bindable marks each field as an observable property that data binding assigns an id to;
     * change notifications for a variable refer to that id.
     */
    @androidx.databinding.Bindable
    public java.util.List<app.model.DeviceItem> devices;
    @androidx.databinding.Bindable
    public java.lang.Boolean isOnline;
    @androidx.databinding.Bindable
    public com.pelrerex.sdk.binatone.domain.BatteryBean battery;
    @androidx.databinding.Bindable
    public com.jalbebex.sdk.model.vo.Resource resource;
    @androidx.databinding.Bindable
    public com.jalbebex.sdk.model.entity.MideNix mideNix;
    @androidx.databinding.Bindable
    public app.device.ResourceListener deviceState;
    @androidx.databinding.Bindable
    public app.device.LinkClickListener deviceHandler;
    @androidx.databinding.Bindable
    public com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData deviceData;
    @androidx.databinding.Bindable
    public java.lang.Boolean isSelected;
    @androidx.databinding.Bindable
    public com.pelrerex.sdk.binatone.domain.RealTimeData realTimeData;
    @androidx.databinding.Bindable
    public java.lang.Boolean isRecording;
    @androidx.databinding.Bindable
    public java.lang.Boolean isPlaying;
    @androidx.databinding.Bindable
    public java.lang.Boolean isMuted;
}
