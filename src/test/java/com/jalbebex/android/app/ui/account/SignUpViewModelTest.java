/*
 * Checks the sign-up form's focus-out validation by forcing usernameError and passwordError to
 * true. It then calls each field's focus listener with hasFocus false and a null view, as leaving
 * the field would. The flag must stay true for invalid text and clear for valid text. Thus "abc"
 * is refused and "parent_1" accepted. Letters alone ("abcdefgh") fail as a password, while letters
 * with digits ("abcd1234") pass.
 */
package com.jalbebex.android.app.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-up form: leaving a field clears its error only when its value is valid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpViewModelTest {

    @Test
    public void leavingAFieldClearsItsErrorOnlyForValidInput() {
        SignUpViewModel form = new SignUpViewModel(null);
        // The error is forced on first, so a listener that only clears can be told apart from one
        // that does nothing.
        form.usernameError.setValue(true);
        form.setUsername("abc");
        form.usernameFocusListener.onFocusChange(null, false);
        assertTrue(form.usernameError.getValue());
        form.setUsername("parent_1");
        form.usernameFocusListener.onFocusChange(null, false);
        assertFalse(form.usernameError.getValue());

        form.passwordError.setValue(true);
        form.setPassword("abcdefgh");
        form.passwordFocusListener.onFocusChange(null, false);
        assertTrue(form.passwordError.getValue());
        form.setPassword("abcd1234");
        form.passwordFocusListener.onFocusChange(null, false);
        assertFalse(form.passwordError.getValue());
    }
}
