/*
 * Abstract data binding for a thermometer dashboard item that exposes one icon ImageView and a
 * bindable ThermometerDashboardAdapter variable, which a subclass assigns through setAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;

public abstract class ThermometerDashboardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView icon;

    @Bindable
    public ThermometerDashboardAdapter adapter;

    /**
     * The icon reference is final, so it points to the same view for the life of the binding.
     */
    public ThermometerDashboardBinding(Object obj, View view, int variableId, ImageView icon) {
        super(obj, view, variableId);
        this.icon = icon;
    }

    public abstract void setAdapter(@Nullable ThermometerDashboardAdapter adapter);
}
