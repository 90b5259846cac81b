package util;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import app.config.PermissionUtils;

/**
 * Shows the login name's error on its layout while it is typed, by the rules that
 * LoginViewModel.attemptLogin applies: a name that is no email address has 3 to 25 characters,
 * of letters, digits, dot, hyphen and underscore.
 */
public class InputErrorWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final String lengthError;
    public final String invalidError;

    public InputErrorWatcher(TextInputLayout layout, String lengthError, String invalidError) {
        this.layout = layout;
        this.lengthError = lengthError;
        this.invalidError = invalidError;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0 || PermissionUtils.isEmail(editable.toString())) {
            layout.setError(null);
        } else if (editable.length() < 3 || editable.length() > 25) {
            layout.setError(lengthError);
        } else if (!Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$").matcher(editable).find()) {
            layout.setError(invalidError);
        } else {
            layout.setError(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
