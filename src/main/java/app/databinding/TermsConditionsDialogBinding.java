/*
 * Abstract binding for a terms dialog that keeps two checkboxes and one text view as fields and
 * holds a SignUpViewModel set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.account.SignUpViewModel;

public abstract class TermsConditionsDialogBinding extends ViewDataBinding {

    /**
     * Six views are passed in, but only privacyCheckBox, termsCheckBox and termsText are stored;
     * the other three text views are kept in no field.
     */
    public TermsConditionsDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox privacyCheckBox, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText, AppCompatCheckBox termsCheckBox, AppCompatTextView termsText) {
        super(bindingComponent, root, localFieldCount);
        this.privacyCheckBox = privacyCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
    }
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
    @Bindable
    public SignUpViewModel viewModel;
    @NonNull
    public final AppCompatCheckBox privacyCheckBox;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatTextView termsText;
}
