/*
 * Declares a binding for the Wi-Fi password dialog layout. It holds references to the title,
 * divider, name input, subtitle and action views, and three bindable variables: the discovery
 * fragment, the remote device and the Wi-Fi setup view model. Setting the variables goes through
 * abstract setters that a subclass implements. The static inflate method builds the binding from
 * the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation2.WifiSetupViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;

public abstract class DialogWifiPasswordLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Receives every view the layout binding provides; only the views assigned below are kept as
     * fields.
     */
    public DialogWifiPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView titleText,
                                 View divider,
                                 AppCompatTextView topicLabel,
                                 TextInputEditText nameInputText,
                                 TextInputLayout nameInput,
                                 AppCompatTextView subtitleText,
                                 AppCompatTextView actionText
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        // The nameInput field holds the TextInputEditText, which is the inner text field, not its
        // TextInputLayout wrapper.
        this.nameInput = nameInputText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * The fragment, device and view-model variables are read by the layout's expressions once a
     * subclass setter stores them and requests a rebind.
     */
    @Bindable
    public DeviceDiscoverSuccessFragment fragment;
    @Bindable
    public RemoteDevice device;
    @Bindable
    public WifiSetupViewModel viewModel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;

    public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment);

    public abstract void setDevice(@Nullable RemoteDevice device);

    public abstract void setViewModel(@Nullable WifiSetupViewModel settingsViewModel);

    /**
     * Inflates dialog_wifi_password_layout with no parent, for the dialog that shows it.
     */
    @NonNull
    public static DialogWifiPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is returned unattached, and the
        // dialog that uses it adds it itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_wifi_password_layout, null, false);
    }
}
