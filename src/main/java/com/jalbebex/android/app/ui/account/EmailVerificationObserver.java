/*
 * Handles results for the email verification screen, with one class for two kinds of result chosen
 * by the integer passed at construction. Type 0 receives the verify result: on success it stores
 * the user's details in preferences, updates analytics, and starts the MQTT setup request on the
 * fragment; on error it shows a message. Any other type receives the resend-email result and shows
 * a snackbar for whether it worked. Every state change is read from and written back to the owning
 * fragment's public fields, so the fragment must set those fields before the observed data
 * arrives.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Objects;

import analytics.EventTracker;
import app.tls.KeyStoreCrypto;
import app.databinding.ResendEmailBinding;
import okhttp3.Headers;
import app.securestore.SecureSharedPreferences;
import app.support2.ErrorCodeMapper;

/**
 * Registered as a LiveData observer; the raw Observer type means each branch casts the emitted
 * value to the Resource type it expects.
 */
public final class EmailVerificationObserver implements Observer {

    /**
     * 0 selects the verify-result branch; every other value falls to the resend branch.
     */
    public final int observerType;
    public final EmailVerificationFragment fragment;

    public EmailVerificationObserver(EmailVerificationFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    /**
     * <p>Handle incoming data.
     *
     * @param data data
     */
    @Override
    public final void onChanged(Object data) {
        switch (this.observerType) {
            case 0:
                Resource<UserSessionInfo> summary = (Resource<UserSessionInfo>) data;
                int i = EmailVerificationFragment.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(fragment);
                long currentTimeMs = System.currentTimeMillis();
                // Time since the fragment's start mark, logged with the verify outcome; e.g. start
                // at 10,000 ms and a result at 13,500 ms logs 3,500 ms.
                long duration = currentTimeMs - fragment.startTime;
                if (summary.status == Status.SUCCESS) {
                    // A success whose data or inner session info is null skips all storage and
                    // MQTT setup but is still logged as a success below.
                    if (summary.data != null && ((UserSessionInfo) summary.data).getUserSessionInfo() != null) {
                        fragment.userId = ((UserSessionInfo) summary.data).getUserSessionInfo().getUserId();
                        fragment.hubbleAnalyticsManager.setUserId(fragment.userId);
                        SecureSharedPreferences.Editor secureEditor = fragment.prefsProvider.editor;
                        // The user name is encrypted with the provider's key before it is written,
                        // so the login preference never holds it in plain text.
                        String encryptedName = KeyStoreCrypto.encrypt(fragment.prefsProvider.encryptionKey,
                                fragment.userName);
                        secureEditor.delegate.putString("prefs.login", encryptedName);
                        secureEditor.commit();
                        EventTracker.getInstance().updateUser(fragment.email, fragment.userId, fragment.userName);
                        fragment.preferences.editor.delegate.putBoolean("prefs.crm_update", true);
                        fragment.preferences.editor.commit();
                        // The flag keeps a repeated success emission from tracking the sign-up a
                        // second time.
                        if (!fragment.sessionStarted) {
                            EventTracker.getInstance().trackSignUp(fragment.email);
                            fragment.sessionStarted = true;
                        }

                        // Each put is committed on its own before the next put is made.
                        fragment.preferences.editor.delegate.putString("prefs.email", fragment.email);
                        fragment.preferences.editor.commit();
                        fragment.preferences.editor.delegate.putString("prefs.name", fragment.userName);
                        fragment.preferences.editor.commit();
                        fragment.preferences.editor.delegate.putString("prefs.id", fragment.userId);
                        fragment.preferences.editor.commit();


                        // Login verify successful
                        String authToken = ((UserSessionInfo) summary.data).getUserSessionInfo().getAuthToken();
                        fragment.mqttSetupLiveData = fragment.mqttViewModel.getMqttSetupDetails(authToken, true);
                        // Observing with the view lifecycle owner removes this observer when the
                        // fragment's view is destroyed.
                        fragment.mqttSetupLiveData.observe(fragment.getViewLifecycleOwner(), fragment.mqttSetupObserver);
                    }
                    fragment.hubbleAnalyticsManager.logEmailVerify(duration, 1, null);
                    return;
                } else if (summary.status == Status.ERROR) {
                    fragment.viewModel.setLoading(true);
                    // The resend button is made clickable again only when the fragment is
                    // attached, visible and its binding is present.
                    if (fragment.isAdded() && fragment.isVisible() && !(fragment.binder == null || fragment.binder.value == null)) {
                        ((ResendEmailBinding) fragment.binder.value).resendButton.setClickable(true);
                    }
                    // A 401 is treated as a wrong code: the error is shown both on the email field
                    // and in a snackbar.
                    if (summary.code == 401) {
                        fragment.hubbleAnalyticsManager.logEmailVerify(duration, 0, String.valueOf(401));
                        ((ResendEmailBinding) fragment.binder.value).emailLayout.setError(fragment.getString(R.string.valid_verify_code));
                        SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.valid_verify_code, 0);
                        return;
                    } else if (summary.headers != null) {
                        Headers header = summary.headers;
                        fragment.hubbleAnalyticsManager.logEmailVerify(duration, 0, summary.headers.get("X-Response-Code"));
                        // The server's response code header is mapped to a message resource; 0
                        // means no mapping exists.
                        int errorMessageRes = ErrorCodeMapper.getErrorMessageRes(header.get("X-Response-Code"));
                        // Falls back to the generic invalid-code message when there is no mapping
                        // or no activity to show a mapped message in.
                        if (errorMessageRes == 0 || fragment.getActivity() == null) {
                            ((ResendEmailBinding) fragment.binder.value).emailLayout.setError(fragment.getString(R.string.valid_verify_code));
                            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.valid_verify_code, 0);
                            return;
                        }
                        SnackbarUtils.showSnackbar(fragment.getActivity(), errorMessageRes, 0);
                        return;
                    } else {
                        ((ResendEmailBinding) fragment.binder.value).emailLayout.setError(fragment.getString(R.string.valid_verify_code));
                        SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.valid_verify_code, 0);
                        return;
                    }
                } else {
                    // Any status other than SUCCESS or ERROR, such as LOADING, is ignored.
                    return;
                }
            default:
                Resource resendApiResponse = (Resource<ResendEmailDetails>) data;
                int i2 = EmailVerificationFragment.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(fragment);
                // Starts from the failure message and switches to the sent message only on a
                // confirmed success.
                boolean isEmailSentSuccessfully = false;
                int stringId = R.string.resent_verification_code_sent_fail;
                if (resendApiResponse == null) {
                    return;
                }
                // Success needs all three checks: a SUCCESS status, non-null data, and a 200
                // status inside the body. For example, SUCCESS with a body status of 500 shows the
                // failure message.
                if (resendApiResponse.status == Status.SUCCESS && resendApiResponse.data != null && ((ResendEmailDetails) resendApiResponse.data).getStatus() == 200) {
                    isEmailSentSuccessfully = true;
                    String uniqueRegistrationNumber = ((ResendEmailDetails) resendApiResponse.data).getUniqueRegistrationNumber();
                    fragment.viewModel.setUniqueRegistrationId(uniqueRegistrationNumber);
                }

                if (isEmailSentSuccessfully) {
                    stringId = R.string.resent_verification_code_sent;
                }
                // LOADING emissions show no snackbar, so the message appears once when the request
                // finishes.
                if (fragment.getActivity() != null && resendApiResponse.status != Status.LOADING) {
                    SnackbarUtils.showSnackbar(fragment.getActivity(), stringId, 0);
                }
                if (resendApiResponse.status == Status.ERROR) {
                    String str2 = null;
                    if (resendApiResponse.headers != null) {
                        str2 = resendApiResponse.headers.get("X-Response-Code");
                    }
                    // This response code gets a second snackbar about the email service, shown
                    // after the failure message above.
                    if (str2 != null && str2.equalsIgnoreCase("001047")) {
                        SnackbarUtils.showSnackbar(fragment.requireActivity(), R.string.email_service_down, 0);
                        fragment.viewModel.setLoading(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
