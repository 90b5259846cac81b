/*
 * Declares the abstract binding for a temperature seek bar layout. It keeps the seek bar and four
 * text views (min, max, current and unit), plus bindable context, enabled flag, status range and
 * tracker values for concrete subclasses to set and bind.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.ui.wellness.thermometer.seekbar.CustomTemperatureSeekBar;

public abstract class TemperatureSeekbarLayoutBinding extends ViewDataBinding {

    @Bindable
    public Boolean mEnabled;

    @Bindable
    public FeverStatusRange mStatusRange;

    @Bindable
    public ChildAge mTracker;
    @NonNull
    public final CustomTemperatureSeekBar seekBar;
    @Bindable
    public Context mContext;
    @NonNull
    public final TextView minText;
    @NonNull
    public final TextView maxText;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final TextView unitText;


    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many local fields a
     * subclass can observe. The views are supplied by the subclass once it has mapped the layout.
     */
    public TemperatureSeekbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTemperatureSeekBar seekBar, TextView minText, TextView maxText, TextView currentText, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.minText = minText;
        this.maxText = maxText;
        this.currentText = currentText;
        this.unitText = unitText;
    }
    /**
     * The setters accept null; storing each value and rebinding are left to the concrete subclass.
     */
    public abstract void setContext(@Nullable Context context);
    public abstract void setStatusRange(@Nullable FeverStatusRange statusRange);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTracker(@Nullable ChildAge tracker);

}
