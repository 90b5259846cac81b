/*
 * A Runnable that asks the fragment's session view model to create a session for the current plan
 * and attaches the fragment's session observer to the returned LiveData.
 */
package com.jalbebex.android.app.ui.account;

public class SessionObserverRunnable implements Runnable {
    public final SocialLoginBaseFragment fragment;

    public SessionObserverRunnable(SocialLoginBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Must run on the main thread, because LiveData.observe throws otherwise, so onMessage
        // posts it through the main-thread executor.
        fragment.sessionViewModel.createSession(fragment.mUserProperty.currentPlan).observe(fragment.getViewLifecycleOwner(), fragment.userSessionObserver);

    }
}
