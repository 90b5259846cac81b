/*
 * Abstract data-binding base for a success screen shown after device discovery. It keeps final
 * references to the done label, success icon, message label and background view, plus two
 * @Bindable variables: the screen's fragment and a WifiSetupViewModel. The constructor forwards
 * the binding component, root view and observable-field count to ViewDataBinding and stores the
 * four views. A concrete binding implements the two setters that assign the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import app.navigation2.WifiSetupViewModel;

public abstract class FragmentDeviceUpdateInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView doneLabel;
    @NonNull
    public final AppCompatImageView successIcon;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final View background;
    @Bindable
    public DeviceDiscoverSuccessFragment mFragment;
    @Bindable
    public WifiSetupViewModel mViewModel;

    public FragmentDeviceUpdateInfoBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, CardView doneButton, AppCompatTextView doneLabel, AppCompatTextView actionSuccessLabel, AppCompatImageView successIcon, TextView actionSuccessDetail, TextView messageLabel, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneLabel = doneLabel;
        this.successIcon = successIcon;
        this.messageLabel = messageLabel;
        this.background = background;
    }

    public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment);

    public abstract void setViewModel(@Nullable WifiSetupViewModel viewModel);

}
