/*
 * Reacts to LiveData results for the phone verification screen. Kind 0 takes a contact details
 * Resource and writes the primary number, the email and the email-verified flag into the
 * fragment's LiveData. Any other kind takes a resend-code status Resource and shows a success or
 * failure snackbar. Both handlers read only the emitted Resource and the fragment, and keep no
 * state between calls.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;

/**
 * Observer for the contact details and resend-code results of
 * BtPrimaryNumberVerificationFragment; {@code kind} selects the handler.
 */
public final class BtVerificationObserver implements Observer {

    /**
     * Set by the creator; only 0 is special, and every other value takes the resend-code path.
     */
    public final int kind;

    public final BtPrimaryNumberVerificationFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:


                Resource<ContactDetailsResponse> phoneResponse = (Resource<ContactDetailsResponse>) arg;


                // Non-success states, or a missing body or contact details, leave every value
                // unchanged.
                if (phoneResponse.status == Status.SUCCESS) {
                    if (phoneResponse.data != null && phoneResponse.data.getContactDetails() != null) {
                        if (phoneResponse.data.getContactDetails().getPrimaryNumberValue() != null && phoneResponse.data.getContactDetails().getPrimaryNumberValue().getContactValue() != null) {
                            // The primary number goes to the view model's secondaryPhone LiveData,
                            // and only when both the entry and its contact text are present.
                            fragment.primaryNumberViewModel.secondaryPhone.setValue(phoneResponse.data.getContactDetails().getPrimaryNumberValue().getContactValue());
                        }
                        // hasEmail follows the secondary entry's verified flag, so an unverified
                        // address sets email but leaves hasEmail false; no secondary entry clears
                        // both.
                        if (phoneResponse.data.getContactDetails().getSecondaryNumberValue() == null) {
                            fragment.email.setValue(null);
                            fragment.hasEmail.setValue(false);
                        } else {
                            boolean isEmailVerified = phoneResponse.data.getContactDetails().getSecondaryNumberValue().isVerified();
                            fragment.email.setValue(phoneResponse.data.getContactDetails().getSecondaryNumberValue().getContactValue());
                            fragment.hasEmail.setValue(isEmailVerified);
                        }
                    }
                }
                break;
            default:


                Resource<StatusResponse> commandResponse = (Resource<StatusResponse>) arg;


                // When change in state got post update for whether sms or email sent

                if (commandResponse != null) {
                    int messageResId;

                    // A resend counts as sent only for SUCCESS with a body whose status is 200; an
                    // error, a missing body or any other code gives the failure text.
                    boolean isCommandAck = false;
                    if (commandResponse.status == Status.SUCCESS) {
                        if (commandResponse.data != null && commandResponse.data.getStatus() == 200) {
                            isCommandAck = true;
                        }
                    }
                    messageResId = isCommandAck ? R.string.resent_verification_code_sent : R.string.resent_verification_code_sent_fail;

                    // LOADING shows nothing, and a detached fragment whose activity is null skips
                    // the snackbar.
                    if (fragment.getActivity() != null && commandResponse.status != Status.LOADING)
                        SnackbarUtils.showSnackbar(fragment.getActivity(), messageResId, Snackbar.LENGTH_SHORT);

                }
                break;
        }
    }

    public BtVerificationObserver(BtPrimaryNumberVerificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
