/*
 * Abstract data-binding base for a device detail layout: the constructor stores five views for
 * subclasses and hands the component, root and local field count to ViewDataBinding. The @Bindable
 * fields hold the device, the progress and empty-state LiveData, the activity and the status
 * listener for a subclass to bind, and callers supply them through the abstract setters;
 * setAdapter and setCount have no matching field in this class.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.device.Device;

import app.livestream.StateListener;

public abstract class DeviceDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView actionView;

    @Bindable
    public Device device;
    @Bindable
    public LiveData<Boolean> showProgress;
    @Bindable
    public LiveData<Boolean> showEmpty;
    @Bindable
    public Activity activity;
    @Bindable
    public StateListener status;

    public DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoView,
            TextView titleView, ImageView iconView, TextView subtitleView,
            ImageView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    public abstract void setDevice(@Nullable Device Device);

    public abstract void setAdapter(@Nullable ArrayAdapter Adapter);

    public abstract void setShowProgress(@Nullable LiveData<Boolean> ShowProgress);

    public abstract void setShowEmpty(@Nullable LiveData<Boolean> ShowEmpty);

    public abstract void setCount(@Nullable MutableLiveData<Integer> Count);

    public abstract void setActivity(@Nullable Activity Activity);

    public abstract void setStatus(@Nullable StateListener Status);
}
