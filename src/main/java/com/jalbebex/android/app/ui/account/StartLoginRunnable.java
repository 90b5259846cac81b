/*
 * Starts a login attempt. It publishes a loading state that the layout's status binding shows,
 * then asks the view model to create a session and observes the result.
 */
package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class StartLoginRunnable implements Runnable {

    public final LoginFragment fragment;

    public StartLoginRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // setValue is used, not postValue, so this must run on the main thread.
        fragment.resultLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        fragment.binding.setStatus(fragment.resultLiveData);
        fragment.loginViewModel.createSession(fragment.mUserProperty.value)
                .observe(fragment.getViewLifecycleOwner(), fragment.sessionObserver);
    }
}
