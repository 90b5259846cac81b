/*
 * Maps each value posted to a BtLoginViewModel request input to the repository call it stands for,
 * and returns that call's LiveData for the view model's switchMap. The mode, fixed at
 * construction, picks the cast and the call. Any other data a call needs is read from the view
 * model at the moment the input changes, not observed.
 */
package com.jalbebex.android.app.ui.account;

import androidx.arch.core.util.Function;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;

import app.support2.EmptyLiveData;

import java.util.Objects;

/**
 * switchMap function for BtLoginViewModel, with mode choosing the request to issue. In every mode a
 * null input returns an empty LiveData, so no call is made.
 */
public final class AccountRequestMapper implements Function {
    /**
     * 0 logs in, 1 resends a code to a phone number, 2 validates an updated e-mail, and 3 changes
     * the contact before login. Any other value, such as the 4 the view model uses, resends the
     * code by e-mail with purpose LOGIN.
     */
    public final int mode;
    public final BtLoginViewModel viewModel;

    public AccountRequestMapper(BtLoginViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Login login = (Login) obj;
                Objects.requireNonNull(viewModel);
                return login == null ? EmptyLiveData.create() : viewModel.accountRepository.login(viewModel.userName.getValue(), viewModel.password.getValue(), login);
            case 1:
                String str = (String) obj;
                Objects.requireNonNull(viewModel);
                String str2 = "SECONDARY_NUMBER";
                if (str == null) {
                    return EmptyLiveData.create();
                }
                AccountRepository accountRepository = viewModel.accountRepository;
                // The flag is unboxed, so isPrimaryNumber must hold a value before a resend is
                // posted. True sends PRIMARY_NUMBER; false keeps SECONDARY_NUMBER.
                if (viewModel.isPrimaryNumber.getValue().booleanValue()) {
                    str2 = "PRIMARY_NUMBER";
                }
                // In the registration flow the purpose sent is LOGIN, otherwise VERIFICATION.
                return accountRepository.resentVerificationCode(str, str2, viewModel.isRegistrationFlow ? "LOGIN" : "VERIFICATION");
            case 2:
                ValidateUpdatedEmail validateUpdatedEmail = (ValidateUpdatedEmail) obj;
                Objects.requireNonNull(viewModel);
                return validateUpdatedEmail == null ? EmptyLiveData.create() : viewModel.accountRepository.validateUpdatedEmail(null, validateUpdatedEmail);
            case 3:
                Contact contact = (Contact) obj;
                Objects.requireNonNull(viewModel);
                return contact == null ? EmptyLiveData.create() : viewModel.accountRepository.changeContactBeforeLogin(viewModel.sessionId.getValue(), contact);
            default:
                String str3 = (String) obj;
                Objects.requireNonNull(viewModel);
                return str3 == null ? EmptyLiveData.create() : viewModel.accountRepository.resentVerificationCode(str3, "EMAIL", "LOGIN");
        }
    }
}
