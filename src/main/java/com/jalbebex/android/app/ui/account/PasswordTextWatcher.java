/*
 * Validates the password field after each edit, writing the outcome to the confirm password view
 * model's passwordValid flag and showing it as an error on the given TextInputLayout. Checks run
 * in order: length 8 to 30, then that the password differs from the username, then the character
 * pattern. The first check that fails sets false and shows its message. On success it also clears
 * the mismatch error on passwordLabel when the password and its confirmation already agree.
 */
package com.jalbebex.android.app.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

import java.util.regex.Pattern;

public class PasswordTextWatcher implements TextWatcher {
    public final ConfirmPasswordFragment owner;
    public final TextInputLayout residual;

    public PasswordTextWatcher(ConfirmPasswordFragment confirmPasswordFragment, TextInputLayout textInputLayout) {
        this.owner = confirmPasswordFragment;
        this.residual = textInputLayout;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Editable editable2 = editable;
        // Null or empty text is skipped, leaving the previous flag and error as they were.
        if (editable2 != null && editable2.length() != 0) {
            if (editable2.length() < 8 || editable2.length() > 30) {
                this.owner.viewModel.passwordValid.setValue(Boolean.FALSE);
                this.residual.setError(this.owner.getText(R.string.password_warning_message));
                this.residual.bringToFront();
            } else if (this.owner.viewModel.getPassword() != null && this.owner.viewModel.getPassword().equals(this.owner.viewModel.getUsername())) {
                this.owner.viewModel.passwordValid.setValue(Boolean.FALSE);
                this.residual.setError(this.owner.getText(R.string.password_not_same_username));
                this.residual.bringToFront();
            } else if (!Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})").matcher(editable2).find()) {
                this.owner.viewModel.passwordValid.setValue(Boolean.FALSE);
                this.residual.setError(this.owner.getText(R.string.password_warning_message));
                this.residual.bringToFront();
            } else {
                this.owner.viewModel.passwordValid.setValue(Boolean.TRUE);
                this.residual.setError(null);
                this.residual.bringToFront();
                // Only sets passwordMatch to true; a mismatch is not reported from here.
                if (this.owner.viewModel.getPassword() != null && this.owner.viewModel.getConfirmPassword() != null && this.owner.viewModel.getPassword().equals(this.owner.viewModel.getConfirmPassword())) {
                    this.owner.viewModel.passwordMatch.setValue(Boolean.TRUE);
                    this.owner.binding.passwordLabel.setError(null);
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
