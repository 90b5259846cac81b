/*
 * Turns a Boolean LiveData value into an error on one TextInputLayout: true shows an "already
 * exists" message, and null or false clears the error. The kind given to the constructor picks the
 * text, 0 for the user-name message and any other value for the email message. The fragment
 * supplies the resources the text is read from.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

public final class FieldErrorObserver implements Observer {
    public final SignUpUserDetailsFragment fragment;
    public final TextInputLayout inputLayout;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        // Each branch calls bringToFront after setting or clearing the error, so the layout is
        // raised either way.
        if (this.kind != 0) {
            Boolean bool = (Boolean) obj;
            if (bool == null || !bool.booleanValue()) {
                inputLayout.setError(null);
                inputLayout.bringToFront();
                return;
            }
            inputLayout.setError(fragment.getResources().getText(R.string.email_exist));
            inputLayout.bringToFront();
            return;
        }
        Boolean bool2 = (Boolean) obj;
        if (bool2 == null || !bool2.booleanValue()) {
            inputLayout.setError(null);
            inputLayout.bringToFront();
            return;
        }
        inputLayout.setError(fragment.getResources().getText(R.string.user_name_exist));
        inputLayout.bringToFront();
    }

    public FieldErrorObserver(SignUpUserDetailsFragment signUpUserDetailsFragment, TextInputLayout textInputLayout, int kind) {
        this.kind = kind;
        this.fragment = signUpUserDetailsFragment;
        this.inputLayout = textInputLayout;
    }
}
