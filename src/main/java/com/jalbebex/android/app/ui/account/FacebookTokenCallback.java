package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.MutableLiveData;


import securestore.SecurePreferences;
import social.AccessTokenCallback;
import com.facebook.login.LoginManager;

public class FacebookTokenCallback implements AccessTokenCallback {
    public final SocialLoginHandler owner;
    public final MutableLiveData result;

    public FacebookTokenCallback(SocialLoginHandler socialLoginHandler, MutableLiveData mutableLiveData) {
        this.owner = socialLoginHandler;
        this.result = mutableLiveData;
    }

    @Override
    public void onTokenFailure() {
        LoginManager.getInstance().logOut();
        SecurePreferences.WrappedEditor editor = this.owner.sessionManager.editor;
        editor.delegate.remove("prefs.social_login");
        editor.commit();
        this.result.postValue(Boolean.FALSE);
        this.owner.userRepository.logSocialLogin(0, "FACEBOOK", "No access token could be retrieved for the user");
    }
}
