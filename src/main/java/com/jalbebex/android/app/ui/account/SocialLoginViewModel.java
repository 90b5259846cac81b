/*
 * Exposes a social-provider login as LiveData: socialLoginRequest is the only input, the injected
 * AccountRepository makes the call, and the switchMap built in the constructor links the two. The
 * application and preferences fields are only stored here; this code does not read them.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;

import app.support2.EmptyLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import javax.inject.Inject;

import app.prefs.AppPreferences;

/**
 * Session sign-in with a social provider's token. Each request posted to socialLoginRequest
 * starts a new social login call, and loginResult follows that call.
 */
public class SocialLoginViewModel extends ViewModel {
    public final Application application;
    public final AccountRepository accountRepository;
    public final AppPreferences preferences;
    public final MutableLiveData<SocialLogin> socialLoginRequest = new MutableLiveData<>();
    public final LiveData<Resource<UserSessionInfo>> loginResult;

    @Inject
    public SocialLoginViewModel(AccountRepository accountRepository, Application application, AppPreferences preferences) {
        this.accountRepository = accountRepository;
        this.application = application;
        this.preferences = preferences;
        // switchMap stops following the previous repository LiveData when a new request is set, so
        // loginResult carries only the latest call. A null request switches to
        // EmptyLiveData.create() instead of calling the repository. The mapping runs only while
        // loginResult has an active observer.
        loginResult = Transformations.switchMap(socialLoginRequest, socialLogin -> socialLogin == null ? EmptyLiveData.create() : accountRepository.socialLogin(socialLogin));
    }
}
