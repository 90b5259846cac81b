/*
 * Declares the view handles and bindable variables of a checkbox form with a title, a subtitle, a
 * divider and four checkboxes. The setters are left abstract for a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.event.DeviceEventStore;
import app.event.EventFilterViewModel;

public abstract class CheckboxFormBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final CheckBox first;
    @NonNull
    public final CheckBox fourth;
    @NonNull
    public final CheckBox second;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CheckBox third;
    @NonNull
    public final TextView titleText;
    @Bindable
    public EventFilterViewModel state;
    @Bindable
    public DeviceEventStore callback;
    @Bindable
    public Boolean saveVideo;
    @Bindable
    public Boolean emailPush;

    /**
     * The first TextView argument is stored as titleText and the second as subtitleText, whatever
     * their parameter names say.
     */
    public CheckboxFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descriptionText, TextView icon, TextView subtitleText,
                                  CheckBox first, View divider, CheckBox second, CheckBox third,
                                  CheckBox fourth) {
        // super must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = descriptionText;
        this.subtitleText = icon;
        this.first = first;
        this.divider = divider;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    //binding
    public abstract void setFormState(@Nullable EventFilterViewModel formState);

    //binding
    public abstract void setFormHandler(@Nullable DeviceEventStore formHandler);

    //binding
    public abstract void setRememberChecked(@Nullable Boolean rememberChecked);

    //binding
    public abstract void setNotifyChecked(@Nullable Boolean notifyChecked);
}
