/*
 * Base fragment that exposes injected preferences and analytics objects; FacebookTokenCallback
 * uses them to clear the social login key and to log failures.
 */
package com.jalbebex.android.app.ui.account;

import javax.inject.Inject;

import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import analytics.AnalyticsEvents;

public class SocialLoginHandler extends BaseFragment {
    @Inject
    public AppPreferences sessionManager;
    @Inject
    public AnalyticsEvents userRepository;
}
