/*
 * Drives LoginViewModel under Robolectric with real AppPreferences and SecureSharedPreferences
 * over the test application, then reads the outcome of attemptLogin from two places: the
 * loginRequest LiveData and the snackbar text on a themed activity. Valid input publishes a Login
 * built from the stored token. Repeating the same input keeps that object, while a new user name
 * replaces it. Every rejected case runs on its own fresh view model and screen.
 */
package com.jalbebex.android.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.account.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.AppPreferences;
import app.securestore.SecureSharedPreferences;
import app.testing.Screens;

/** The sign-in form's checks: a request is published only for input that passes them all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginViewModelTest {
    private Application app;
    private AppPreferences prefs;
    private LoginViewModel viewModel;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // Each test builds its own view model and preferences, so a token or request from one test
        // never reaches another.
        viewModel = new LoginViewModel(null, app, prefs, new SecureSharedPreferences(app));
        activity = Screens.themedActivity();
    }

    @Test
    public void validInputPublishesOneLoginRequestWithTheStoredToken() {
        // commit() writes synchronously, so the token is stored before attemptLogin reads it. It
        // comes back below as the request's registration id.
        prefs.prefs.edit().putString("app_prefs_firebase_token", "fcm-token").commit();
        viewModel.setUsername("parent.one");
        viewModel.password.setValue("secret123");

        viewModel.attemptLogin(activity);
        Login login = viewModel.loginRequest.getValue();
        // The notification type and cert type come from the view model, not from the form: "GCM"
        // and 0.
        assertEquals("GCM", login.getNotificationType());
        assertEquals("fcm-token", login.getRegistrationId());
        assertEquals(0, login.getCertType());
        // No snackbar text means valid input raised no warning.
        assertNull(Screens.snackbarText(activity));

        viewModel.attemptLogin(activity);
        // With unchanged input a second attempt keeps the very same Login instance in loginRequest
        // rather than building a new one.
        assertSame(login, viewModel.loginRequest.getValue());
    }

    @Test
    public void anotherUserNameGetsItsOwnRequest() {
        viewModel.setUsername("parent.one");
        viewModel.password.setValue("secret123");
        viewModel.attemptLogin(activity);
        Login first = viewModel.loginRequest.getValue();

        viewModel.setUsername("parent.two");
        viewModel.attemptLogin(activity);
        // Changing only the user name is enough to make attemptLogin publish a new Login.
        assertNotSame(first, viewModel.loginRequest.getValue());
    }

    @Test
    public void eachFailingRuleShowsItsWarningAndSendsNothing() {
        // One case per rule. A two-letter name such as "ab" gets the same warning as an empty one.
        assertRejected("", "secret123", R.string.username_empty_warning);
        assertRejected("parent.one", "", R.string.password_empty_warning);
        assertRejected("ab", "secret123", R.string.username_empty_warning);
        assertRejected("parent one!", "secret123", R.string.invalid_user_name);
        assertRejected("parent.one", "short", R.string.password_error);
    }

    @Test
    public void anEmailSkipsTheUserNameRules() {
        // The "+", dots and "@" pass because an email bypasses the user-name checks. If the
        // request were refused, getValue() would be null and the next line would throw.
        viewModel.setUsername("a+long.name.of.the.parent@example.co.uk");
        viewModel.password.setValue("secret123");
        viewModel.attemptLogin(activity);
        assertEquals("GCM", viewModel.loginRequest.getValue().getNotificationType());
    }

    private void assertRejected(String username, String password, int warning) {
        // A fresh form and screen per case keep an earlier case's request or snackbar from
        // satisfying these asserts.
        LoginViewModel form = new LoginViewModel(null, app, prefs, new SecureSharedPreferences(app));
        Activity screen = Screens.themedActivity();
        form.setUsername(username);
        form.password.setValue(password);
        form.attemptLogin(screen);
        // The username/password pair is the assertion message, so a failure names its case.
        assertNull(username + "/" + password, form.loginRequest.getValue());
        assertEquals(app.getString(warning), Screens.snackbarText(screen));
    }
}
