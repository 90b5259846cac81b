/*
 * Abstract binding for a device registration screen built from a card, a toolbar and two included
 * step layouts, each of which is a binding itself. The constructor forwards the root and the local
 * field count to ViewDataBinding and keeps only those four views as fields. Bindable fields hold
 * the Wi-Fi setup view model and a visibility flag. Setters for loading, fragment and enabled are
 * also declared abstract, with no matching fields in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.WifiSetupViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public abstract class DeviceRegisterBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * An included layout's binding, so that step's views and variables are reached through this
     * object instead of directly.
     */
    @NonNull
    public final CardListBinding firstStepView;
    @NonNull
    public final DeviceRegisterErrorListBinding secondStepView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public WifiSetupViewModel viewModel;
    /**
     * Boxed Boolean, so null is a third possible state besides true and false.
     */
    @Bindable
    public Boolean visible;

    public DeviceRegisterBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardView,
            AppCompatTextView retryImage,
            AppCompatTextView cancelText,
            CardListBinding firstStepView,
            DeviceRegisterErrorListBinding secondStepView,
            Guideline endGuide,
            Guideline startGuide,
            AppCompatTextView titleText,
            LottieAnimationView progressView,
            AppCompatTextView secondStepText,
            AppCompatTextView descriptionText,
            Toolbar toolbar,
            AppCompatTextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstStepView = firstStepView;
        this.secondStepView = secondStepView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable WifiSetupViewModel wifiSetupViewModel);

    public abstract void setVisible(@Nullable Boolean visible);

    /**
     * Only the setter is declared; where the value is kept is up to the implementing class.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setFragment(@Nullable DeviceRegisterFragment fragment);

    public abstract void setEnabled(@Nullable Boolean enabled);
}
