/*
 * LiveData observer that forwards each Resource it receives to a thermometer screen, either the
 * dashboard fragment or a view holder, depending on which constructor built it. The flag and the
 * two strings given at construction travel unchanged with every update into that target's static
 * onResourceChanged handler. This lets one observer class serve both screens without a subclass
 * for each.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.viewHolder.ThermometerViewHolder;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;

public final class CallbackObserver implements Observer {
    /**
     * Branch selector for onChanged: the dashboard constructor stores 1 and the view holder
     * constructor stores 2.
     */
    public final int index;
    public final boolean flag;
    /**
     * Held as Object and cast back to the matching type in onChanged, according to index.
     */
    public final Object target;
    public final String firstText;
    public final String secondText;

    public CallbackObserver(boolean flag, ThermometerDashboardFragment thermometerDashboardFragment, String firstText, String secondText) {
        this.index = 1;
        this.flag = flag;
        this.target = thermometerDashboardFragment;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public CallbackObserver(boolean flag, ThermometerViewHolder thermometerViewHolder, String firstText, String secondText) {
        this.index = 2;
        this.flag = flag;
        this.target = thermometerViewHolder;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every update is cast to Resource before it is handed on, so the observed LiveData must
        // emit Resource values.
        switch (this.index) {
            case 0: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                String email = this.firstText;
                String userName = this.secondText;
                boolean flag = this.flag;
                Resource resource = (Resource) obj;
                if (resource.status == Status.SUCCESS) {
                    Object data = resource.data;
                    String primaryNumber = "";
                    String secondaryNumber;
                    if (data != null && ((ContactDetailsResponse) data).getContactDetails() != null
                            && ((ContactDetailsResponse) resource.data).getContactDetails().getPrimaryNumberValue() != null) {
                        if (((ContactDetailsResponse) resource.data).getContactDetails().getPrimaryNumberValue().getContactValue() != null) {
                            primaryNumber = ((ContactDetailsResponse) resource.data).getContactDetails().getPrimaryNumberValue().getContactValue();
                        }
                        if (((ContactDetailsResponse) resource.data).getContactDetails().getSecondaryNumberValue() != null
                                && ((ContactDetailsResponse) resource.data).getContactDetails().getSecondaryNumberValue().getContactValue() != null) {
                            secondaryNumber = ((ContactDetailsResponse) resource.data).getContactDetails().getSecondaryNumberValue().getContactValue();
                        } else {
                            secondaryNumber = null;
                        }
                    } else {
                        secondaryNumber = null;
                    }
                    Object contactData = resource.data;
                    boolean emailVerified = false;
                    boolean phoneVerified;
                    if (contactData != null && ((ContactDetailsResponse) contactData).getContactDetails() != null
                            && ((ContactDetailsResponse) resource.data).getContactDetails().getEmailValue() != null) {
                        email = ((ContactDetailsResponse) resource.data).getContactDetails().getEmailValue().getContactValue();
                        emailVerified = ((ContactDetailsResponse) resource.data).getContactDetails().getEmailValue().isVerified();
                        if (((ContactDetailsResponse) resource.data).getContactDetails().getPrimaryNumberValue() != null) {
                            phoneVerified = ((ContactDetailsResponse) resource.data).getContactDetails().getPrimaryNumberValue().isVerified();
                        } else {
                            phoneVerified = false;
                        }
                    } else {
                        phoneVerified = false;
                    }
                    // An unverified e-mail goes to e-mail verification, otherwise to phone number verification
                    if (!emailVerified) {
                        LoginNavArgs.LoginEmailVerificationAction actionToEmailVerification = new LoginNavArgs.LoginEmailVerificationAction(userName, loginFragment.loginViewModel.getPassword(), email, loginFragment.loginViewModel.getUniqueRegistrationId(), false, null);
                        Navigation.findNavController(loginFragment.requireActivity(), R.id.container).navigate(actionToEmailVerification);
                    } else if (!phoneVerified) {
                        Navigation.findNavController(loginFragment.requireActivity(), R.id.container).navigate(LoginNavArgs.actionToPrimaryNumberVerification(userName, loginFragment.loginViewModel.getPassword(), email, primaryNumber, secondaryNumber, loginFragment.loginViewModel.getUniqueRegistrationId(), true, flag, false));
                    } else {
                        Navigation.findNavController(loginFragment.requireActivity(), R.id.container).navigate(LoginNavArgs.actionToPrimaryNumberVerification(userName, loginFragment.loginViewModel.getPassword(), email, primaryNumber, secondaryNumber, loginFragment.loginViewModel.getUniqueRegistrationId(), false, flag, true));
                    }
                    loginFragment.loginViewModel.loginLiveData.removeObserver(loginFragment.loginObserver);
                    loginFragment.loginViewModel.onCleared();
                }
                return;
            }
            case 1:
                ThermometerDashboardFragment.onResourceChanged(this.flag, (ThermometerDashboardFragment) this.target, this.firstText, this.secondText, (Resource) obj);
                return;
            // Reached for index 2, the other value the constructors store.
            default:
                ThermometerViewHolder.onResourceChanged(this.flag, (ThermometerViewHolder) this.target, this.firstText, this.secondText, (Resource) obj);
                return;
        }
    }
}
