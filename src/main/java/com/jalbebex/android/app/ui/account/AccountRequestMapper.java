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
    public final int mode;
    public final BtLoginViewModel viewModel;

    public AccountRequestMapper(BtLoginViewModel loginViewModel2, int i2) {
        this.mode = i2;
        this.viewModel = loginViewModel2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                BtLoginViewModel loginViewModel2 = this.viewModel;
                Login login = (Login) obj;
                Objects.requireNonNull(loginViewModel2);
                // The credentials are read from the view model's userName and password at call
                // time, not from the Login object.
                return login == null ? EmptyLiveData.create() : loginViewModel2.accountRepository.login(loginViewModel2.userName.getValue(), loginViewModel2.password.getValue(), login);
            case 1:
                BtLoginViewModel loginViewModel22 = this.viewModel;
                String str = (String) obj;
                Objects.requireNonNull(loginViewModel22);
                String str2 = "SECONDARY_NUMBER";
                if (str == null) {
                    return EmptyLiveData.create();
                }
                AccountRepository accountRepository = loginViewModel22.accountRepository;
                // isPrimaryNumber must hold a value before a resend is posted, or unboxing throws
                // here.
                if (loginViewModel22.isPrimaryNumber.getValue().booleanValue()) {
                    str2 = "PRIMARY_NUMBER";
                }
                // The channel is PRIMARY_NUMBER or SECONDARY_NUMBER. The purpose is LOGIN in the
                // registration flow and VERIFICATION otherwise.
                return accountRepository.resentVerificationCode(str, str2, loginViewModel22.isRegistrationFlow ? "LOGIN" : "VERIFICATION");
            case 2:
                BtLoginViewModel loginViewModel23 = this.viewModel;
                ValidateUpdatedEmail validateUpdatedEmail = (ValidateUpdatedEmail) obj;
                Objects.requireNonNull(loginViewModel23);
                return validateUpdatedEmail == null ? EmptyLiveData.create() : loginViewModel23.accountRepository.validateUpdatedEmail(null, validateUpdatedEmail);
            case 3:
                BtLoginViewModel loginViewModel24 = this.viewModel;
                Contact contact = (Contact) obj;
                Objects.requireNonNull(loginViewModel24);
                // Uses the current sessionId value, which is null if it was never set.
                return contact == null ? EmptyLiveData.create() : loginViewModel24.accountRepository.changeContactBeforeLogin(loginViewModel24.sessionId.getValue(), contact);
            default:
                BtLoginViewModel loginViewModel25 = this.viewModel;
                String str3 = (String) obj;
                Objects.requireNonNull(loginViewModel25);
                // Mode 4 and any unlisted mode resend the email code for LOGIN.
                return str3 == null ? EmptyLiveData.create() : loginViewModel25.accountRepository.resentVerificationCode(str3, "EMAIL", "LOGIN");
        }
    }
}
