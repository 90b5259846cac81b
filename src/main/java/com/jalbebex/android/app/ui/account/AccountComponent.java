/*
 * Holds the social-login state for an account screen. A caller posts a SocialLogin into
 * socialLoginLiveData, and userSessionLiveData, built with switchMap, runs the repository's social
 * login for each new value and exposes the session result. Posting null switches the output to an
 * empty LiveData, so no request is made.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import javax.inject.Inject;
import app.support2.EmptyLiveData;

public class AccountComponent extends ViewModel {
    public MutableLiveData<SocialLogin> socialLoginLiveData;
    public LiveData<Resource<UserSessionInfo>> userSessionLiveData;


    public AccountRepository accountRepository;
    public Application application;
    public AppPreferences prefs;

    @Inject
    public AccountComponent(AccountRepository accountRepository, Application application, AppPreferences prefs) {
        this.accountRepository = accountRepository;
        this.application = application;
        this.prefs = prefs;
        socialLoginLiveData = new MutableLiveData<>();
        // switchMap drops the previous repository LiveData when a new SocialLogin arrives, so
        // observers only see the result of the latest login attempt.
        userSessionLiveData = Transformations.switchMap(socialLoginLiveData,
                socialLogin -> socialLogin == null ? EmptyLiveData.create() : accountRepository.socialLogin(socialLogin));
    }



}
