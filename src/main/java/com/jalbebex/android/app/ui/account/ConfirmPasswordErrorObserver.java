/*
 * Puts an error on the password layout when the observed value is false, choosing the message from
 * the fragment's email and password fields; true leaves any existing error untouched.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;

public class ConfirmPasswordErrorObserver implements Observer {

    public final ConfirmPasswordFragment fragment;

    public ConfirmPasswordErrorObserver(ConfirmPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object aBoolean) {
        if (!(boolean) (aBoolean)) {
            // An empty email field gives password_warning_message; a non-empty one gives the
            // confirm warning only when the texts differ.
            if (fragment.binding.edittextEmail.getText() != null && !fragment.binding.edittextEmail.getText().toString().isEmpty()) {
                if (fragment.binding.edittextPassword.getText() != null && !fragment.binding.edittextPassword.getText().toString().equals(fragment.binding.edittextEmail.getText().toString())) {
                    fragment.binding.passwordLabel.setError(fragment.getText(R.string.password_confirm_warning));
                }
            } else {
                fragment.binding.passwordLabel.setError(fragment.getText(R.string.password_warning_message));
            }

        }
    }
}
