/*
 * Abstract binding for a power instructions screen. It keeps references to the instruction text
 * and the toolbar, and declares two bindable variables, a fragment and a wifi setup view model,
 * whose setters a concrete subclass implements.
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

import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;
import app.navigation2.WifiSetupViewModel;

public abstract class FragmentPowerInstructionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView instructionText;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    public PowerInstructionsFragment fragment;
    @Bindable
    public WifiSetupViewModel viewModel;

    public FragmentPowerInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CardView cardView, AppCompatTextView instructionText, AppCompatTextView footerText, AppCompatTextView retryText,
    Guideline guideline2, AppCompatTextView chooseOtherNetText, AppCompatTextView catBtSupportLinkText, AppCompatTextView catBtMinFwText,
    Toolbar toolbar, AppCompatTextView messageText) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionText = instructionText;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable PowerInstructionsFragment Fragment);

    public abstract void setViewModel(@Nullable WifiSetupViewModel ViewModel);
}
