/*
 * Declares the abstract binding for a device setup screen with a radio group. It holds the
 * inflated views of the layout as public final fields, including two nested bindings for the
 * header and the footer. It also holds six bindable variables that a concrete subclass fills
 * through the abstract setters. Callers reach the views directly through the fields and supply
 * data only through the setters declared here.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.DeviceFoundListener;
import app.navigation2.WifiSetupViewModel;

import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceRadioBinding extends ViewDataBinding {
    @NonNull
    public final CardTitleBinding footer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LayoutNewDeviceSetupBinding header;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout container;

    /**
     * The m-prefixed fields hold the current values of the layout variables. They are public and
     * non-final, and each may be null because every setter here accepts null.
     */
    @Bindable
    public WifiSetupViewModel mDeviceSettingItem;

    @Bindable
    public Context mContext;

    @Bindable
    public Device mDevice;

    @Bindable
    public DeviceFoundListener mDeviceSettings;

    @Bindable
    public String mTitle;

    @Bindable
    public Boolean mSelected;

    /**
     * The first three arguments go to ViewDataBinding, where the local field count sets how many
     * observable values the binding can track.
     */
    public DeviceRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, AppCompatRadioButton radioButton, ImageView icon,
                              TextView label, AppCompatTextView value, TextView valueText,
                              TextView textView, LayoutNewDeviceSetupBinding header,
                              AppCompatTextView appCompatTextView,
                              AppCompatTextView appCompatTextView4,
                              CardTitleBinding cardTitleBinding,
                              AppCompatRadioButton appCompatRadioButton, Guideline guideline,
                              TextView textView4, AppCompatTextView appCompatTextView1,
                              ImageView imageView, RadioGroup radioGroup,
                              AppCompatTextView appCompatTextView2, Toolbar toolbar,
                              AppCompatTextView appCompatTextView3, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.valueText = valueText;
        this.header = header;
        // The footer field is filled from the included card title binding and the arrow field from
        // the ImageView argument, so these field names differ from their parameter names.
        this.footer = cardTitleBinding;
        this.arrow = imageView;
        this.radioGroup = radioGroup;
        this.container = relativeLayout;
    }

    /**
     * Each abstract setter takes a nullable value for one layout variable, and the concrete
     * binding decides how the views are marked and redrawn.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setDeviceSettingItem(@Nullable WifiSetupViewModel deviceSettingItem);

    public abstract void setContext(@Nullable Context context);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setDeviceSettings(@Nullable DeviceFoundListener deviceSettings);
}
