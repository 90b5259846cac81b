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
        // Acts only on false. With emailInput filled, the confirm warning goes on passwordLayout
        // when the two fields differ; with it empty, the general warning is shown. A null value
        // throws on unboxing.
        if (!(boolean) (aBoolean)) {
            if (fragment.binding.emailInput.getText() != null && !fragment.binding.emailInput.getText().toString().isEmpty()) {
                if (fragment.binding.passwordInput.getText() != null && !fragment.binding.passwordInput.getText().equals(fragment.binding.emailInput.getText())) {
                    fragment.binding.passwordLayout.setError(fragment.getText(R.string.password_confirm_warning));
                }
            } else {
                fragment.binding.passwordLayout.setError(fragment.getText(R.string.password_warning_message));
            }

        }
    }
}
