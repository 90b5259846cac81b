/*
 * Opens the e-mail sign-in screen through the start activity's navigation graph and checks three
 * things: its password validation, the layout of its three controls, and the path a
 * session-limited sign-in takes to the restriction dialog. openLogin builds a fresh activity for
 * each test, navigates to the login destination and idles the main looper before returning the
 * fragment. It keeps the activity in a field so the last test can reach its NavController.
 */
package com.jalbebex.android.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.support2.AnalyticsEvent;

import com.jalbebex.android.app.LoginRestrictionDialog;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-mail sign-in screen: its password check, and a sign-in that the account's session limit holds back. */
@RunWith(RobolectricTestRunner.class)
public class LoginJoinsTest {

    /**
     * Set by openLogin; read by the restriction test to find the navigation controller and the
     * dialog.
     */
    private StartActivity activity;

    private LoginFragment openLogin() {
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.container).navigate(R.id.loginFragment);
        // Runs the pending navigation so the login fragment is already the primary navigation
        // fragment when it is looked up below.
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void passwordErrorShowsOnlyForAWrongPassword() {
        LoginFragment login = openLogin();
        // the binding's emailLayout and emailInput hold the password (LoginBindingImpl binds them to it)
        assertNull(login.binding.emailLayout.getError());
        // A short value sets the password error and the longer mixed one clears it, so the error
        // follows each text change without any submit.
        login.binding.emailInput.setText("short");
        assertEquals(login.getString(R.string.password_error), login.binding.emailLayout.getError().toString());
        login.binding.emailInput.setText("Secret123");
        assertNull(login.binding.emailLayout.getError());
    }

    @Test
    public void userNamePasswordAndSignInLieApart() {
        LoginFragment login = openLogin();
        // passwordLayout holds the user name, emailLayout the password, actionText starts the sign-in
        Rect user = frame(login.binding.passwordLayout);
        Rect password = frame(login.binding.emailLayout);
        Rect signIn = frame(login.binding.actionText);
        // An empty frame would let the separation checks below pass without the views being laid
        // out.
        for (Rect r : new Rect[]{user, password, signIn}) {
            assertFalse(r.isEmpty());
        }
        assertFalse(Rect.intersects(user, password));
        assertFalse(Rect.intersects(user, signIn));
        assertFalse(Rect.intersects(password, signIn));
    }

    /**
     * The view's frame in window coordinates, e.g. a view at (16, 200) of size 300 by 48 gives
     * Rect(16, 200, 316, 248).
     */
    private static Rect frame(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void restrictedSignInShowsTheSessionLimit() {
        LoginFragment login = openLogin();
        login.loginViewModel.setUsername("alice@example.org");
        login.loginViewModel.isLoading.setValue(false);
        UserSessionInfo session = new UserSessionInfo();
        session.setTempAuthToken("temp-token-A");
        session.setMaxSessionsAllowed(2);
        session.setName("Alice");
        session.setPlanMigrationDetails(new ArrayList<>());
        // A successful result with response code 003031 and status 202 is handled as a restricted
        // sign-in: the temporary token is stored and the flag checked below is set, instead of a
        // session being opened.
        login.loginObserver.onChanged(new Resource<>(Status.SUCCESS, session, null,
                Headers.of("X-Response-Code", "003031"), 202));
        assertTrue(login.mUserProperty.isDeviceReady);
        assertEquals("temp-token-A", login.mUserProperty.currentPlan);

        // the plan fetch's answer (BackgroundJobIntentService) opens the restriction dialog
        EventBus.getDefault().post(new AnalyticsEvent(65537, 65537));
        NavController nav = Navigation.findNavController(activity, R.id.container);
        // The fragment hears it on the bus's background thread, then hands it to the main thread.
        app.testing.Host.waitFor(() -> nav.getCurrentDestination().getId() == R.id.loginRestrictionDialog);
        assertEquals(R.id.loginRestrictionDialog, nav.getCurrentDestination().getId());
        // The dialog is found among the nav host's child fragments, because a dialog destination
        // is not the primary navigation fragment.
        LoginRestrictionDialog dialog = (LoginRestrictionDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginRestrictionDialog).findFirst().get();
        // The message ends with the allowed session count set on the session above, 2.
        assertEquals("Restricted login message plan 2",
                dialog.loginRestrictionDialogBinding.messageText.toString());
    }
}
