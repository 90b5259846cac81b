/*
 * Abstract data-binding base for a device list screen. A concrete subclass passes the list and
 * toolbar views to the constructor, which keeps them as final fields, and implements the two
 * setters that supply the adapter and the owning fragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.setup.DeviceListFragment;

import app.ui.adapter.DeviceListWithSupportAdapter;

public abstract class DeviceListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public DeviceListWithSupportAdapter viewModel;

    public DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView deviceList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DeviceListWithSupportAdapter viewModel);

    public abstract void setFragment(@Nullable DeviceListFragment fragment);


}
