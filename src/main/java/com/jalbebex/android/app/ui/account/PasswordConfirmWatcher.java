/*
 * Text watcher on the confirm-password field. After each edit that leaves text in the field, it
 * compares the view model's password with its confirm password. It then records the result in
 * passwordMatch and clears or sets the mismatch error on the layout.
 */
package com.jalbebex.android.app.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

public class PasswordConfirmWatcher implements TextWatcher {
    public final ConfirmPasswordFragment owner;
    public final TextInputLayout layout;

    public PasswordConfirmWatcher(
            ConfirmPasswordFragment owner, TextInputLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the field skips the check, so the previous match state and error stay.
        if (editable != null && editable.length() > 0) {
            // A null password counts as a mismatch, even when the confirm password is null too.
            if (owner.viewModel.getPassword() != null && owner.viewModel.getPassword().equals(owner.viewModel.getConfirmPassword())) {
                owner.viewModel.passwordMatch.setValue(true);
                layout.setError(null);
                layout.bringToFront();
            } else {
                owner.viewModel.passwordMatch.setValue(false);
                layout.setError(owner.getText(R.string.password_confirm_warning));
                layout.bringToFront();
            }
        }
    }

}
