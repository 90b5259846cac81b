/*
 * Receives the result of a Facebook login status check and reports it as a Boolean on the given
 * LiveData: true once a token arrives. On error or failure it logs out of Facebook, removes the
 * stored social login key, posts false and logs the failed attempt through the owner's
 * userRepository.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.MutableLiveData;


import app.securestore.WrappedSharedPreferences;
import com.facebook.AccessToken;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;

public class FacebookTokenCallback implements LoginStatusCallback {
    public final SocialLoginHandler owner;
    public final MutableLiveData result;

    public FacebookTokenCallback(SocialLoginHandler socialLoginHandler, MutableLiveData mutableLiveData) {
        this.owner = socialLoginHandler;
        this.result = mutableLiveData;
    }

    @Override
    public void onCompleted(AccessToken accessToken) {
        // postValue lets this callback run off the main thread.
        this.result.postValue(Boolean.TRUE);
    }

    @Override
    public void onError(Exception exception) {
        // An error takes exactly the same path as a failure.
        onFailure();
    }

    @Override
    public void onFailure() {
        LoginManager.getInstance().logOut();
        WrappedSharedPreferences.EditorWrapper editor = this.owner.sessionManager.editor;
        editor.delegate.remove("prefs.social_login");
        // The removal is only persisted once committed.
        editor.commit();
        this.result.postValue(Boolean.FALSE);
        this.owner.userRepository.logSocialLogin(0, "FACEBOOK", "No access token could be retrieved for the user");
    }
}
