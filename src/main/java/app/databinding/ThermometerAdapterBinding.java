/*
 * Declares a bindable ThermometerDashboardAdapter slot for a layout with two text views. The
 * constructor only passes the binding component, root and local field count to ViewDataBinding,
 * and subclasses implement setAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;

public abstract class ThermometerAdapterBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public ThermometerDashboardAdapter mAdapter;
    public ThermometerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAdapter(@Nullable ThermometerDashboardAdapter Adapter);
}
