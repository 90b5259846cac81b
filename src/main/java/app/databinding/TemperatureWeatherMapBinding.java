/*
 * Declares the binding shape for a temperature weather-map layout. It keeps the image view handed
 * in by a subclass constructor and a bindable adapter field, and leaves setAdapter for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;

public abstract class TemperatureWeatherMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    /**
     * Marked bindable, so a change to it can be announced through notifyPropertyChanged.
     */
    @Bindable
    public ThermometerDashboardAdapter mAdapter;

    public TemperatureWeatherMapBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image, TextView title, TextView date) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setAdapter(@Nullable ThermometerDashboardAdapter adapter);
}
