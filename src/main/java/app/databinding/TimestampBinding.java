/*
 * Abstract binding for a layout driven by an identifier string and a timestamp. Subclasses
 * implement the two setters that store these values and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TimestampBinding extends ViewDataBinding {
    @Bindable
    public String mIdentifier;
    /**
     * A boxed Long, so the timestamp can be null when none is set.
     */
    @Bindable
    public Long mTimestamp;

    public TimestampBinding(Object component, View view, int visibility) {
        super(component, view, visibility);        }
    public abstract void setIdentifier(@Nullable String identifier);
    public abstract void setTimestamp(@Nullable Long timestamp);
}
