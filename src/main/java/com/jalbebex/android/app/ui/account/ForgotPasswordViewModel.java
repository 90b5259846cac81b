/*
 * Holds the forgot-password form input. Each request posted to forgotPasswordRequest becomes a
 * repository call, and that call's result is exposed as forgotPasswordResult.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;

import javax.inject.Inject;

public class ForgotPasswordViewModel extends ViewModel {

    public final LiveData<Resource<ForgotPasswordResponse>> forgotPasswordResult;

    public final MutableLiveData<ForgotPassword> forgotPasswordRequest = new MutableLiveData<>();

    /**
     * getInput returns this value, which stays null until something sets it.
     */
    public MutableLiveData<String> emailInput = new MutableLiveData<>();

    public String getInput() {
        return emailInput.getValue();
    }

    public AccountRepository accountRepository;

    @Inject
    public ForgotPasswordViewModel(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
        // switchMap starts one repository call per request value and follows only the newest
        // call's LiveData. It runs only while forgotPasswordResult has an active observer.
        forgotPasswordResult = Transformations.switchMap(forgotPasswordRequest,
                forgotPassword -> this.accountRepository.forgotPassword(forgotPassword));
    }
}
