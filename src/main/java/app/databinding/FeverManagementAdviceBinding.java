/*
 * Declares a binding with a single ImageView and a bindable ThermometerDashboardAdapter. Its
 * abstract setAdapter is implemented by a subclass, which stores the adapter and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;

public abstract class FeverManagementAdviceBinding extends ViewDataBinding {

    @Bindable
    public ThermometerDashboardAdapter adapter;

    /**
     * The ImageView is supplied by the implementing class from the views it maps out of the
     * layout.
     */
    public FeverManagementAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;

    }

    public abstract void setAdapter(@Nullable ThermometerDashboardAdapter adapter);

    @NonNull
    public final ImageView imageView;
}
