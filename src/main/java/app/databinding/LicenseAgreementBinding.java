package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement;

/**
 * Base binding of the licence agreement screen (fragment_roo_license): the accept radio, the next
 * button and the toolbar, bound to the screen and its loading state. The card and its text are
 * passed in order but hold no expressions.
 */
public abstract class LicenseAgreementBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton acceptRadio;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public RooLicenseAgreement licenseAgreement;
    @Bindable
    public LiveData<Boolean> loading;

    public LicenseAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatRadioButton acceptRadio, AppCompatButton nextButton, CardView cardView,
            AppCompatTextView textView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptRadio = acceptRadio;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
    }

    public abstract void setLicenseAgreement(@Nullable RooLicenseAgreement licenseAgreement);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
