/*
 * Declares the binding type for a temperature range item. It keeps the resizing text view and the
 * status view, and declares four bindable values whose setters are left abstract for an
 * implementing binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView;

public abstract class TemperatureRangeItemBinding extends ViewDataBinding {
    @NonNull
    public final AutoResizeTextView autoResizeText;
    @NonNull
    public final TextView statusView;
    @Bindable
    public String unit;
    @Bindable
    public String reading;
    @Bindable
    public Integer progress;
    @Bindable
    public Boolean highlighted;

    /**
     * Runs the base constructor, then stores just the two views.
     */
    public TemperatureRangeItemBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  AutoResizeTextView autoResizeText,
                                  TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoResizeText = autoResizeText;
        this.statusView = statusView;
    }

    /**
     * All four setters take reference types, so null is allowed at this level.
     */
    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setReading(@Nullable String reading);

    public abstract void setUnit(@Nullable String unit);
}
