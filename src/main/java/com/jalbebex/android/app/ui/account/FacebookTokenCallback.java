package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.MutableLiveData;

import com.facebook.login.r_2;

import securestore.SecurePreferences;
import social.AccessTokenCallback;

public class FacebookTokenCallback implements AccessTokenCallback {
    public final SocialLoginHandler owner;
    public final MutableLiveData result;

    public FacebookTokenCallback(SocialLoginHandler socialLoginHandler, MutableLiveData mutableLiveData) {
        this.owner = socialLoginHandler;
        this.result = mutableLiveData;
    }

    @Override
    public void onTokenFailure() {
        r_2.c().f();
        SecurePreferences.WrappedEditor editor = this.owner.sessionManager.editor;
        editor.delegate.remove("prefs.social_login");
        editor.commit();
        this.result.postValue(Boolean.FALSE);
        this.owner.userRepository.logSocialLogin(0, "FACEBOOK", "No access token could be retrieved for the user");
    }
}
