package com.jalbebex.android.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;

import java.util.Collections;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

import app.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-11: the start, sign-in, sign-up and the screens around them, from the launcher's graph. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Job 1: a stored session opens the main screen; offline, the account lookup is skipped. */
    @Test
    public void storedSessionOpensTheMainScreen() {
        SignedIn.storeSession();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SignedIn.idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 2: a Google tap opens Google's sign-in (host); a Facebook token is handed on to the social sign-in. */
    @Test
    public void socialSignInHandsTheProvidersTokenOn() {
        AccountFragment account = accountScreen();
        account.binding.googleButton.performClick();
        ShadowActivity.IntentForResult google = shadowOf(account.requireActivity()).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.intent.getAction());

        AccessToken token = new AccessToken("fb-token-1", "app-1", "fb-user-1", null, null, null, null, null, null, null);
        account.facebookCallback.onSuccess(new LoginResult(token, null, Collections.emptySet(), Collections.emptySet()));
        SocialLogin login = account.socialLoginViewModel.socialLoginRequest.getValue();
        assertEquals("FACEBOOK", login.getSocialLoginType());
        assertEquals("fb-token-1", login.getIdToken());
        assertEquals(2, account.signInType);
    }

    /** Job 38: Save points the bootstrap lookup at the typed server (host); no address fails as a lookup does; Cancel closes. */
    @Test
    public void serverSettingLooksUpTheTypedServer() {
        AccountFragment account = accountScreen();
        for (int tap = 0; tap < 10; tap++) {
            account.binding.iconBottom.performClick();
        }
        SignedIn.idle();
        ServerConfigurationDialog dialog = (ServerConfigurationDialog) account.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServerConfigurationDialog).findFirst().get();
        assertEquals("http://localhost:8080/", dialog.binding.urlInput.getText().toString());

        dialog.binding.urlInput.setText("not a url");
        dialog.binding.saveButton.performClick();
        assertEquals(dialog.getString(R.string.fail_new_url_confirm), ShadowToast.getTextOfLatestToast());

        dialog.binding.urlInput.setText("http://server-a.local:8080/");
        dialog.binding.saveButton.performClick();
        assertEquals("server-a.local", dialog.bootStrapRepository.mHostSelectionInterceptor.accessToken);
        ShadowToast.reset();
        // The lookup's path is a hidden string (null here): it fails at its host, and the address is not kept.
        SignedIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(dialog.getString(R.string.fail_new_url_confirm), ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost:8080/", dialog.preferences.getString("prefs.bootstrap_server", null));

        dialog.binding.cancelButton.performClick();
        SignedIn.idle();
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    private static AccountFragment accountScreen() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.container);
        navController.navigate(R.id.showAccount);
        SignedIn.idle();
        return (AccountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
