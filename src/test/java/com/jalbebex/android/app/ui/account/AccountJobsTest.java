package com.jalbebex.android.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.facebook.AccessToken;
import com.facebook.FacebookSdkNotInitializedException;
import com.facebook.login.LoginResult;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;

import java.util.Collections;

import app.databinding.BtEmailVerificationBinding;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.Gson;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

import app.testing.Screens;
import app.testing.SignedIn;

import org.junit.After;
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

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    /** Job 1: a stored session opens the main screen; offline, the account lookup is skipped. */
    @Test
    public void storedSessionOpensTheMainScreen() {
        SignedIn.storeSession();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The session is read from the database on the app's background thread.
        SignedIn.until(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 2: a Google tap opens Google's sign-in (host); a Facebook token is handed on to the social sign-in. */
    @Test
    public void socialSignInHandsTheProvidersTokenOn() {
        AccountFragment account = accountScreen();
        // Google's button is drawn by its child view, which takes the tap.
        account.binding.googleButton.getChildAt(0).performClick();
        // The splash may have asked for the notification permission before; Google's sign-in comes after it.
        ShadowActivity.IntentForResult google = shadowOf(account.requireActivity()).getNextStartedActivityForResult();
        while (google.intent.getComponent() == null) {
            google = shadowOf(account.requireActivity()).getNextStartedActivityForResult();
        }
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());

        AccessToken token = new AccessToken("fb-token-1", "app-1", "fb-user-1", null, null, null, null, null, null, null);
        account.facebookCallback.onSuccess(new LoginResult(token, null, Collections.emptySet(), Collections.emptySet()));
        // The request fails at its hidden path (host), and its error path signs out of Facebook's SDK,
        // a host that is not set up here. The test waits for that failure, which would else come back
        // in a later test.
        for (int i = 0; i < 3600 && !failed(account); i++) {
            try {
                Thread.sleep(50);
                SignedIn.idle();
            } catch (FacebookSdkNotInitializedException host) {
                // the error path's call into Facebook's SDK
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(failed(account));
        SocialLogin login = account.socialLoginViewModel.socialLoginRequest.getValue();
        assertEquals("FACEBOOK", login.getSocialLoginType());
        assertEquals("fb-token-1", login.getIdToken());
        assertEquals(2, account.signInType);
    }

    private static boolean failed(AccountFragment account) {
        Resource<?> result = account.socialLoginViewModel.loginResult.getValue();
        return result != null && result.status == Status.ERROR;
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

    /** Job 3: an e-mail sign-in with valid input is sent to the server (host); a mistake is caught first. */
    @Test
    public void emailSignInSendsTheLoginToItsHost() {
        AccountFragment account = accountScreen();
        account.binding.emailSignUpButton.performClick();
        SignedIn.idle();
        LoginFragment login = (LoginFragment) shown(account);
        login.binding.passwordInput.setText("ab");
        login.binding.emailInput.setText("Secret123");
        login.binding.actionText.performClick();
        assertEquals(login.getString(R.string.username_empty_warning), Screens.snackbarText(login.requireActivity()));

        login.binding.passwordInput.setText("alice@example.org");
        login.binding.emailInput.setText("Secret123!");
        login.binding.actionText.performClick();
        assertEquals("alice@example.org", login.loginViewModel.getUsername());
        // The login path is a hidden string (null here): the request fails at its host.
        SignedIn.until(() -> login.resultLiveData.getValue().status == Status.ERROR);
    }

    /** Job 5: before sign-in, the unverified address is shown and a new link is asked of the server (host). */
    @Test
    public void contactVerificationAsksTheServerForANewLink() {
        AccountFragment account = accountScreen();
        Navigation.findNavController(account.requireActivity(), R.id.container).navigate(
                new LoginNavArgs.LoginEmailVerificationAction("reg-1", "alice", "alice@example.org", "7700900123", false));
        SignedIn.idle();
        BtEmailVerificationFragment verify = (BtEmailVerificationFragment) shown(account);
        assertEquals(verify.getString(R.string.email_verification_desc, "alice"), verify.binding.resendText.getText().toString());
        ((BtEmailVerificationBinding) verify.binding).resendCodeText.performClick();
        // The resend fails at its host; the address lookup's own failure may show its message after it.
        SignedIn.until(() -> verify.emailVerificationViewModel.statusResponse.getValue() != null
                && verify.emailVerificationViewModel.statusResponse.getValue().status == Status.ERROR);
    }

    /** Job 5: a code sent to the primary number is sent back as a phone login, with that number. */
    @Test
    public void codeLoginByPhoneIsSentAsAPhoneLogin() {
        AccountFragment account = accountScreen();
        Navigation.findNavController(account.requireActivity(), R.id.container).navigate(R.id.btDeviceDiscoveryFragment);
        SignedIn.idle();
        BtDeviceDiscoveryFragment login = (BtDeviceDiscoveryFragment) shown(account);
        login.discoveryViewModel.emailMode.setValue(false);
        login.discoveryViewModel.countryCode.setValue("44");
        login.discoveryViewModel.mobileNumber.setValue("7700900123");
        login.discoveryViewModel.pendingOperation.setValue("123456");
        login.binding.errorText.performClick();
        Login sent = login.discoveryViewModel.loginRequest.getValue();
        assertEquals("447700900123", sent.getPrimaryContactNumber());
        assertEquals("PRIMARY_NUMBER", sent.getContactType());
    }

    /** Job 6: sign-up's first page checks the name and address, then asks the server whether they are taken (host). */
    @Test
    public void signUpChecksTheNameWithTheServer() {
        AccountFragment account = accountScreen();
        Navigation.findNavController(account.requireActivity(), R.id.container).navigate(R.id.showSingUp);
        SignedIn.idle();
        SignUpFragment signUp = (SignUpFragment) shown(account);
        signUp.binding.avatarImage.performClick();
        assertEquals(signUp.getString(R.string.username_empty_warning), Screens.snackbarText(signUp.requireActivity()));

        signUp.signUpViewModel.username.setValue("bob_smith");
        signUp.signUpViewModel.email.setValue("bob@example.org");
        signUp.binding.avatarImage.performClick();
        assertTrue(signUp.loading.getValue());
        assertEquals(0, signUp.binding.pager.getCurrentItem());
    }

    /** Job 7: after sign-up the address to verify is shown, and a resend goes to the server (host). */
    @Test
    public void emailVerificationAfterSignUpResendsTheLink() {
        AccountFragment account = accountScreen();
        Navigation.findNavController(account.requireActivity(), R.id.container).navigate(
                new ShowEmailVerificationDirections("reg-2", "bob@example.org", null, "bob_smith", true, null));
        SignedIn.idle();
        EmailVerificationFragment verify = (EmailVerificationFragment) shown(account);
        assertEquals("bob@example.org", verify.binder.value.titleText.getText().toString());
        verify.binder.value.resendButton.performClick();
        assertEquals(verify.getString(R.string.verification_code_require), Screens.snackbarText(verify.requireActivity()));
        // The resend is the view the binding names descriptionText.
        verify.binder.value.descriptionText.performClick();
        SignedIn.until(() -> verify.viewModel.resendResult.getValue() != null
                && verify.viewModel.resendResult.getValue().status == Status.ERROR);
    }

    /** Job 8: the welcome pages end in a button that opens the main screen. */
    @Test
    public void welcomePagesLeadToTheMainScreen() {
        // After sign-up the new session is stored.
        SignedIn.storeSession();
        AccountFragment account = accountScreen();
        Navigation.findNavController(account.requireActivity(), R.id.container).navigate(R.id.showWelcome);
        SignedIn.idle();
        WelcomeFragment welcome = (WelcomeFragment) shown(account);
        int pages = welcome.binding.viewPager.getAdapter().getCount();
        for (int page = 1; page < pages; page++) {
            welcome.binding.viewPager.setCurrentItem(page);
            SignedIn.idle();
        }
        assertTrue(welcome.lastPageReached.getValue());
        welcome.binding.nextButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 9: a reset link is asked for a well-formed address only (host); another gets the field's warning. */
    @Test
    public void forgotPasswordSendsOnlyAnAddress() {
        AccountFragment account = accountScreen();
        account.binding.emailSignUpButton.performClick();
        SignedIn.idle();
        ((LoginFragment) shown(account)).binding.subtitleText.performClick();
        SignedIn.idle();
        ForgotPasswordFragment forgot = (ForgotPasswordFragment) shown(account);
        forgot.binding.emailAddrress.setText("not-an-email");
        forgot.binding.title.performClick();
        assertEquals(forgot.getString(R.string.email_warning_message), forgot.binding.emailLayout.getError().toString());
        assertEquals(null, forgot.viewModel.forgotPasswordRequest.getValue());

        forgot.binding.emailAddrress.setText("alice@example.org");
        forgot.binding.title.performClick();
        assertEquals("alice@example.org", new Gson().toJsonTree(forgot.viewModel.forgotPasswordRequest.getValue())
                .getAsJsonObject().get("login").getAsString());
        SignedIn.until(() -> forgot.viewModel.forgotPasswordResult.getValue() != null
                && forgot.viewModel.forgotPasswordResult.getValue().status == Status.ERROR);
    }

    /** Job 11: an in-app web page loads the address it is given, under its title. */
    @Test
    public void webPageLoadsItsAddress() {
        MainActivity main = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putString("url", "https://help.example/terms");
        args.putString("title", "Terms");
        WebPageFragment page = SignedIn.open(main, R.id.webPageFragment, args);
        assertEquals("https://help.example/terms", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("Terms", page.binding.mTitle);
    }

    private static Fragment shown(AccountFragment account) {
        return account.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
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
