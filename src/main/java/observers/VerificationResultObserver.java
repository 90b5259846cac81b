package observers;

import androidx.lifecycle.Observer;

import app.tls.KeyStoreCrypto;

import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * The e-mail verification that SignUpFragment starts on its own screen (response code 001046):
 * a session stores the login and the user id, then asks for the MQTT setup, whose observer
 * finishes the sign-up; an error stops the loading state and tells the user.
 */
public class VerificationResultObserver implements Observer<Resource<UserSessionInfo>> {
    public final SignUpFragment fragment;

    public VerificationResultObserver(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<UserSessionInfo> result) {
        if (result == null || result.status == Status.LOADING) {
            return;
        }
        fragment.loading.setValue(false);
        fragment.sharedViewModel.validationResult.removeObserver(this);
        if (result.status == Status.SUCCESS) {
            if (result.data != null && result.data.getUserSessionInfo() != null) {
                fragment.uniqueRegistrationId = result.data.getUserSessionInfo().getUserId();
                fragment.prefsStore.editor.delegate.putString("prefs.login",
                        KeyStoreCrypto.encrypt(fragment.prefsStore.encryptionKey, fragment.signUpViewModel.getUsername()));
                fragment.prefsStore.editor.commit();
                fragment.mqttSetupDetails = fragment.mqttViewModel.getMqttSetupDetails(
                        result.data.getUserSessionInfo().getAuthToken(), true);
                fragment.mqttSetupDetails.observe(fragment.getViewLifecycleOwner(), fragment.mqttSetupObserver);
            }
        } else if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.valid_verify_code, 0);
        }
    }
}
