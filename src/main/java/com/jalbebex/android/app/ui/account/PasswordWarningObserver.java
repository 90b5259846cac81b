/*
 * Puts the password warning message on the email layout of the confirm-password screen whenever
 * the validity flag emits false. A true value leaves the layout unchanged.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;

public class PasswordWarningObserver implements Observer {

    public final ConfirmPasswordFragment fragment;

    public PasswordWarningObserver(ConfirmPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object aBoolean) {
        if (!(boolean) (aBoolean)) {
            fragment.binding.emailLabel.setError(fragment.getText(R.string.password_warning_message));
        }
    }
}
