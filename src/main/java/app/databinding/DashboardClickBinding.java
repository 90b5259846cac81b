/*
 * Declares the binding of a clickable dashboard row: an included card binding plus a click
 * callback and a text. The getters read the protected fields, and the abstract setters leave
 * storing and applying each value to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

/**
 * The additional-information row of a single reading (layout_temperature_additional_information):
 * the included card and its click callback and text; TemperatureBinding binds them.
 */
public abstract class DashboardClickBinding extends ViewDataBinding {
    /**
     * Child binding of the included card, set once by the constructor.
     */
    @NonNull
    public final DashboardItemBinding contentBinding;

    /**
     * Both fields stay null until a subclass setter assigns them, so callers must handle a null
     * from the getters.
     */
    protected DashboardClickEventCallback callback;
    protected String text;

    public DashboardClickBinding(Object bindingComponent, View root, int localFieldCount,
            DashboardItemBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
    }

    @Nullable
    public DashboardClickEventCallback getCallback() {
        return callback;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setCallback(@Nullable DashboardClickEventCallback callback);

    public abstract void setText(@Nullable String text);
}
