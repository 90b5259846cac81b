/*
 * Declares the data binding for one device settings row: five views inside a RelativeLayout
 * container, plus bindable slots for a StateListener view model, the Device, the hosting Activity
 * and two Boolean LiveData values for the enabled and visible state. A subclass implements the
 * setters, and the constructor stores each view once ViewDataBinding has been set up.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.device.Device;
import app.livestream.StateListener;

public abstract class DeviceSettingsBinding3 extends ViewDataBinding {



    @Bindable
    public StateListener mViewModel;

    @Bindable
    public Device mDevice;

    @Bindable
    public Activity mActivity;

    @Bindable
    public LiveData<Boolean> mEnabledLive;

    @Bindable
    public LiveData<Boolean> mVisibleLive;

    /**
     * Java requires the super call first, so ViewDataBinding is built before the final view fields
     * are assigned. Each view is then kept as a non-null public field for direct access.
     */
    public DeviceSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , ImageView arrowView
        , ImageView checkView
        , ImageView badgeView
        , RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.checkView = checkView;
        this.badgeView = badgeView;
        this.container = container;
    }
    /**
     * All seven setters accept null, so a caller can clear any variable, including the adapter and
     * the state LiveData.
     */
    public abstract void setAdapter(@Nullable ArrayAdapter adapter);
    public abstract void setEnabledLive(@Nullable LiveData<Boolean> enabled);
    public abstract void setStateLive(@Nullable MutableLiveData<Integer> state);
    public abstract void setViewModel(@Nullable StateListener viewModel);
    public abstract void setDevice(@Nullable Device device);
    public abstract void setActivity(@Nullable Activity activity);
    public abstract void setVisibleLive(@Nullable LiveData<Boolean> visible);
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final RelativeLayout container;
}
